/*
 * Receives the local customize-skin message exactly as it was sent.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;

public interface CustomizeSkinCallback extends Callback {
  public void parameterChanged(LocalCustomizeSkinData m);
}
