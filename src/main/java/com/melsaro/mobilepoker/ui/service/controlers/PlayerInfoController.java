/*
 * Forwards player info, player note and folded-card messages to every callback that iterate()
 * yields, looping until it returns null. Note and info messages pass their fields through
 * unchanged. The folded-cards handler first checks that the message's table exists in the shared
 * PokerData and is the active table. It then builds a CardConfig from the table's game variant and
 * the user's settings before passing it on.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowNoteForPlayerData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class PlayerInfoController extends DefaultController<PlayerInfoCallback> {
    /**
     * Shared poker state, read here for table lookup, the active table id and settings; this class
     * never writes it.
     */
    private final PokerData pokerData;

    public PlayerInfoController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleShowNoteForPlayer(LocalShowNoteForPlayerData localMessage) {
        PlayerInfoCallback callback;
        while ((callback = iterate()) != null) {
            callback.onShowNote(localMessage.getNote(), localMessage.getPlayerId());
        }
    }

    @Override
    protected void handlePlayerInfo(LocalPlayerInfoData localMessage) {
        PlayerInfoCallback callback;
        while ((callback = iterate()) != null) {
            callback.onPlayerInfo(localMessage.isMe(), localMessage.getPlayerData(), localMessage.getNote(), localMessage.getCurrencyData());
        }
    }

    @Override
    protected void handlePlayerShowFoldedCards(LocalPlayerShowFoldedCardsData localMessage) {
        TableData tableData = pokerData.getTableData(localMessage.getTableId());
        // A message for an unknown table, or for a table that is not the active one, is dropped
        // and no callback runs.
        if (tableData != null && localMessage.getTableId() == pokerData.getActiveTableId()) {

            int gameVariant = tableData.getVariant();
            // The side-by-side layout needs both the user setting and a Hold'em variant, so a
            // non-Hold'em table gets false whatever the setting says.
            boolean cardsNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(gameVariant);
            boolean enlargeCards = PokerUtil.getShouldEnlargeCards(gameVariant);
            // One CardConfig is built per message, and that same object goes to every callback.
            CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(enlargeCards)
                    .setCardsNextToEachOther(cardsNextToEachOther);

            PlayerInfoCallback callback;
            while ((callback = iterate()) != null) {
                callback.onShowFoldedCards(localMessage.getPlayerData(), cardConfig, localMessage.isShowCards());
            }
        }
    }
}
