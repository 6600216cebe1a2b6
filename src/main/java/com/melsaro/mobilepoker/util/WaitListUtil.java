/*
 * Links wait-list nicknames with PlayerData. It builds name-only PlayerData objects from
 * nicknames, and checks whether a nickname is present in a PlayerData list or a plain nickname
 * list using exact, case-sensitive equality.
 */
package com.melsaro.mobilepoker.util;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

import java.util.ArrayList;
import java.util.List;

public class WaitListUtil {

    /**
     * A null list gives an empty result; the output keeps the input order.
     */
    public static ArrayList<PlayerData> getPlayerDataArrayFromNames(List<String> nicknames) {
        ArrayList<PlayerData> players = new ArrayList<>();
        if (nicknames != null) {
            for (String nickname : nicknames) {
                PlayerData playerData = new PlayerData();
                playerData.setName(nickname);
                players.add(playerData);
            }
        }

        return players;
    }

    /**
     * Stops at the first match; playerNickname and the list must both be non-null.
     */
    public static boolean isPlayerInPlayerList(String playerNickname, List<PlayerData> playerDataList) {
        boolean isPlayerInList = false;
        for (PlayerData playerData : playerDataList) {
            if (playerNickname.equals(playerData.getName())) {
                isPlayerInList = true;
                break;
            }
        }

        return isPlayerInList;
    }

    /**
     * Same check, over plain nickname strings.
     */
    public static boolean isPlayerInList(String playerNickname, List<String> nicknames) {
        boolean isPlayerInList = false;
        for (String nickname : nicknames) {
            if (playerNickname.equals(nickname)) {
                isPlayerInList = true;
                break;
            }
        }

        return isPlayerInList;
    }
}
