/*
 * Builds on ErrorCallback; success arrives as onSelfExclude with no data.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Receives the result of a self-exclusion request; a failure arrives through error().
 */
public interface SelfExclusionCallback extends ErrorCallback {

    void onSelfExclude();
}
