package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Marker for every object that a bound screen hands to GameService.setCallback; each
 * DefaultController keeps the callbacks of its own sub-interface.
 */
public interface Callback {
}
