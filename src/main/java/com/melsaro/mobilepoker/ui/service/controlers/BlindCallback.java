/*
 * A Callback sub-interface; blindInformation delivers the structure as a list of BlindData
 * entries.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;

import java.util.List;

/**
 * Receives a tournament's blind structure.
 */
public interface BlindCallback extends Callback {

    void blindInformation(List<BlindData> blindDataList);
}
