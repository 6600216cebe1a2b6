/*
 * A Callback sub-interface with one method for each replay event: play, pause, next and stop.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Told how the replay of a recorded hand moves on.
 */
public interface HandReplayCallback extends Callback {

    void onHandReplayPlay();

    void onHandReplayPaused();

    void onHandReplayNext();

    void onHandReplayStopped();
}
