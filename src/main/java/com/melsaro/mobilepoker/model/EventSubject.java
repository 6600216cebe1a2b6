/*
 * Describes who or what a table history entry is about. The display name is built from a string
 * resource, a literal name or both, and an id picks a highlight color. The id is a player rank
 * from 0 to 9, TABLE_COLOR_ID for table events, or NEW_HAND_EVENT_ID when a caller passes that
 * value as the rank.
 */
package com.melsaro.mobilepoker.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class EventSubject {
    public static final int SUBJECT_NAME_HAND = R.string.subject_name_hand_number;
    public static final int SUBJECT_NAME_DEALER = R.string.subject_name_dealer;
    public static final int SUBJECT_NAME_DRAWING_ROUND_1 = R.string.subject_name_drawing_round_1;
    public static final int SUBJECT_NAME_DRAWING_ROUND_2 = R.string.subject_name_drawing_round_2;
    public static final int SUBJECT_NAME_DRAWING_ROUND_3 = R.string.subject_name_drawing_round_3;

    public static final int SUBJECT_NAME_BETTING_ROUND_1 = R.string.subject_name_betting_round_1;
    public static final int SUBJECT_NAME_BETTING_ROUND_2 = R.string.subject_name_betting_round_2;
    public static final int SUBJECT_NAME_BETTING_ROUND_3 = R.string.subject_name_betting_round_3;
    public static final int SUBJECT_NAME_BETTING_ROUND_4 = R.string.subject_name_betting_round_4;

    public static final int SUBJECT_NAME_NEW_HAND = R.string.subject_name_new_hand;
    public static final int SUBJECT_NAME_TOURNAMENT = R.string.subject_name_tournament;

    public static final int NEW_HAND_EVENT_ID = -2;
    /**
     * Both negative ids lie outside the ranks 0 to 9 that getColor maps to player colors.
     */
    private static final int TABLE_COLOR_ID = -1;
    private int id;
    private int nameResId;
    private String name;

    public EventSubject(int nameResId) {
        this.nameResId = nameResId;
        this.id = TABLE_COLOR_ID;
    }

    public EventSubject(int nameResId, int playerRank) {
        this.nameResId = nameResId;
        this.id = playerRank;
    }

    /**
     * Leaves nameResId at 0, so getSubjectNameString shows only the player's name.
     */
    public EventSubject(PlayerData playerData) {
        this.name = playerData.getName();
        this.id = playerData.getRank();
    }

    public EventSubject(int nameResId, String name) {
        this.nameResId = nameResId;
        this.name = name;
        this.id = TABLE_COLOR_ID;
    }

    public String getSubjectNameString(Context context) {
        // A nameResId of 0 means there is no resource. If both parts are present, the result is
        // the resource text followed directly by the name, with no space. If one part is empty,
        // only the other is returned. The result is null when nameResId is 0 and the name is
        // empty.
        String nameString = null;

        if (nameResId != 0) {
            nameString = context.getString(nameResId);
        }

        if (TextUtils.isEmpty(name)) {
            return nameString;
        }

        if (TextUtils.isEmpty(nameString)) {
            return name;
        }

        return nameString + name;
    }

    public int getColor() {
        // Returns a color resource id, not a color value; LogEvent resolves it. Unknown ids, such
        // as a rank of 10, are logged and fall back to blue, the same color as rank 0.
        switch (id) {
            case TABLE_COLOR_ID:
                return R.color.table_event;
            case 0:
                return R.color.blue;
            case 1:
                return R.color.red;
            case 2:
                return R.color.orange;
            case 3:
                return R.color.green;
            case 4:
                return R.color.purple;
            case 5:
                return R.color.yellow;
            case 6:
                return R.color.pink;
            case 7:
                return R.color.indigo;
            case 8:
                return R.color.cyan;
            case 9:
                return R.color.lime;
            case NEW_HAND_EVENT_ID:
                return R.color.new_hand_event;
            default:
                Log.e(EventSubject.class.getSimpleName(),
                        "Unknown color for player rank: " + id);
                return R.color.blue;
        }
    }
}
