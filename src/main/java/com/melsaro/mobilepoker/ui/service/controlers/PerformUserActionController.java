/*
 * Handles user actions at the poker table. Some actions become server or local requests; the rest
 * are left to PerformActionCallback listeners. Each listener iteration first runs
 * performServerAction, which reads the active table, its id and the member's player entry from
 * PokerData. doAction is called only when that method returns false.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class PerformUserActionController extends DefaultController<PerformActionCallback> {

    private final PokerData pokerData;

    public PerformUserActionController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleUserInteractionPerform(LocalUserInteractionPerformActionData performActionData) {
        PerformActionCallback callback;
        while ((callback = super.iterate()) != null) {
            // performServerAction runs again for each listener, not once per message. With two
            // registered listeners, a SIT_OUT sends two status requests; with none, nothing is
            // sent.
            if (!performServerAction(performActionData.getPerformActionType()))
                callback.doAction(performActionData.getPerformActionType());
        }

    }

    /**
     * @return true if the action was fully handled here and the callback must not perform it
     */
    private boolean performServerAction(LocalUserInteractionPerformActionData.PerformActionType performActionType) {
        int tableId = pokerData.getActiveTableId();
        TableData tableData = pokerData.getActiveTable();
        // The player is looked up by the active table id and the member profile id. The result is
        // null when PokerData holds no entry for that pair.
        PlayerData playerData = pokerData.getPlayer(pokerData.getActiveTableId(), pokerData.getMemberProfile().getId());
        PlayerStatus newStatus;
        // Only GO_BACK with an active table and no player returns true. Every other path returns
        // false, so listeners still run doAction even after a request was sent here.
        switch (performActionType) {
            case SIT_OUT:
                if (playerData != null) {
                    // This is a toggle: READY is sent as SIT_OUT_NEXT_HAND, and any other status
                    // value is answered with READY. Nothing is sent when the player lookup
                    // returned null.
                    if (playerData.getStatus() == PlayerStatus.READY.getValue()) {
                        newStatus = PlayerStatus.SIT_OUT_NEXT_HAND;
                        MessageHandlerProvider.getMessageHandler().sendMessage(ChangePlayerStatusRequest.create(tableId, newStatus.getValue()));
                    } else {
                        newStatus = PlayerStatus.READY;
                        MessageHandlerProvider.getMessageHandler().sendMessage(ChangePlayerStatusRequest.create(tableId, newStatus.getValue()));
                    }
                }
                break;
            // With an active table, asks locally to leave that table's id. Without one, it calls
            // navigate with FINISH_ACTIVITY.
            case LEAVE_TABLE:
                if (tableData != null) {
                    int activeTableId = tableData.getTableInformation().getId();
                    MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLeaveTableRequest.create(activeTableId));
                } else {
                    LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.FINISH_ACTIVITY);
                }
                break;
            case GO_BACK:
                if (tableData == null) {
                    LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.FINISH_ACTIVITY);
                } else {
                    // With a table but no player entry, going back sends a leave request for the
                    // active table id and returns true, so listeners skip doAction.
                    if (playerData == null) {
                        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLeaveTableRequest.create(tableId));
                        return true;
                    }
                }
                break;
        }
        return false;
    }

}
