/*
 * Starts GameService under Robolectric, binds to it in-process, registers two navigation callbacks
 * and removes one, then sends a local navigation request and checks that it reached only the
 * callback still registered.
 */
package com.melsaro.mobilepoker.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData.NavigationItemType;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {

    /**
     * A screen bound through the LocalBinder gets a local navigation request through
     * ServiceActionReceiver and NavigationController; one that unbound again does not.
     */
    @Test
    public void startsInForegroundAndHandsLocalBroadcastsToBoundCallbacksOnly() {
        ServiceController<GameService> controller = Robolectric.buildService(GameService.class).create();
        // onBind is called directly instead of through bindService; the cast holds only if it
        // returns a GameService.LocalBinder.
        GameService service = ((GameService.LocalBinder) controller.get().onBind(new Intent())).getService();
        // A foreground notification must already exist after create and the first onBind, before
        // any screen has registered.
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        List<NavigationItemType> bound = new ArrayList<>();
        List<NavigationItemType> unbound = new ArrayList<>();
        NavigationCallback unboundScreen = (type, bundle) -> unbound.add(type);
        service.setCallback((NavigationCallback) (type, bundle) -> bound.add(type));
        // Registering and then removing this screen tests removeCallback itself, not merely a
        // callback that was never added.
        service.setCallback(unboundScreen);
        service.removeCallback(unboundScreen);

        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(NavigationItemType.CASHIER));
        // Runs the work queued on the main looper so that delivery finishes before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(NavigationItemType.CASHIER), bound);
        assertTrue(unbound.isEmpty());
        // Runs the service's onDestroy at the end of the test.
        controller.destroy();
    }
}
