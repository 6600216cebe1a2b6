/*
 * Forwards each local customize-skin message to every registered CustomizeSkinCallback, passing
 * the same data object without reading or changing it.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;

public class CustomizeSkinController extends DefaultController<CustomizeSkinCallback> {

  @Override
  protected void handleCustomizeSkin(LocalCustomizeSkinData m) {
    CustomizeSkinCallback controller;
    while ((controller = iterate()) != null) {
      controller.parameterChanged(m);
    }
  }
}
