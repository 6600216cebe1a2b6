/*
 * Updates shared table data in place for rock player, pot donation and bid messages. Unlike the
 * controllers around it, it has no callbacks and notifies nobody. Each method looks up the table
 * or player in PokerData and returns without a change when it is missing.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class RockSubController {

    private final PokerData pokerData;

    public RockSubController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    public void handleRockPlayer(RockPlayerData rockPlayerData) {
        TableData tableData = pokerData.getTableData(rockPlayerData.getTableId());

        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }

        // Sets the rock flag on the player whose id matches and clears it on every other player at
        // the table, so only that player keeps it; null seats are skipped.
        for (PlayerData player : tableData.getTableInformation().getPlayers()) {
            if (player == null) {
                continue;
            }

            if (player.getId() == rockPlayerData.getPlayerId()) {
                player.setRock(true);
            } else {
                player.setRock(false);
            }
        }

    }

    public void handlePotDonation(PotDonationData potDonation) {
        TableData tableData = pokerData.getTableData(potDonation.getTableId());

        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        // The donation value replaces any earlier one; it is not added to it.
        tableData.setPotDonation(potDonation.getValue());
    }

    public void handleBidRock(PlayerBidActionData playerBidActionData) {
        // Looks the player up by table and player id in one call; the bid and the balance are
        // overwritten with the message values, not added to.
        PlayerData playerData = pokerData.getPlayer(playerBidActionData.getTableId(), playerBidActionData.getPlayerId());
        if (playerData == null) {
            return;
        }

        playerData.setMoneyBid(playerBidActionData.getMoneyBet());
        playerData.setMoney(playerBidActionData.getPlayerBalance());
    }
}
