/*
 * An activity that finishes and removes its own task as soon as it is created.
 */
package com.melsaro.mobilepoker;

import android.app.Activity;
import android.os.Bundle;

public class KillAppActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finishAndRemoveTask();
  }
}
