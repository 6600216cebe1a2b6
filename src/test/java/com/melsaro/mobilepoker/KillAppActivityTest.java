/*
 * Checks under Robolectric that KillAppActivity finishes itself during onCreate, since only
 * create() runs before isFinishing is asserted.
 */
package com.melsaro.mobilepoker;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KillAppActivityTest {

    @Test
    public void finishesItselfWhenCreated() {
        KillAppActivity activity = Robolectric.buildActivity(KillAppActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
