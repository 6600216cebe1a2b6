package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Tells every registered callback that the app is ready; carries no data.
 */
public class AppIsReadyController extends DefaultController<AppIsReadyCallback> {

  /**
   * Takes the AppIsReady action from the Service side and forwards it to the registered callbacks.
   */
  @Override
  protected void handleAppReadyToUse() {
    AppIsReadyCallback appIsReadyCallback;
    while ((appIsReadyCallback = iterate()) != null) {
      appIsReadyCallback.onAppReady();
    }
  }
}
