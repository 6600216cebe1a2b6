/*
 * Declares the two bounty events a table view reacts to, awarded and collected, each given the
 * table, the bounty ring data and a card configuration.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public interface DealerBountyCallback extends Callback {
  public void bountyAwarded(TableData tableData, BountyRingData data, CardConfig cardConfig);

  public void bountyCollected(TableData tableData, BountyRingData data, CardConfig cardConfig);
}
