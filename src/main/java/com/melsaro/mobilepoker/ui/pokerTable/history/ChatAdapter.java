/*
 * Displays chat messages in a RecyclerView, backed by an in-memory MatrixCursor whose rows hold a
 * color resource id, a sender name and a message text. Incoming ChatData is either appended one
 * row at a time or replaced as a whole list, and each row's color is chosen from the sender's rank
 * when the row is added. Binding moves the cursor to the requested position, reads the three
 * columns by name, resolves the color resource and applies it to both the name and the message
 * text.
 */
package com.melsaro.mobilepoker.ui.pokerTable.history;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    private static final String COLUMN_PLAYER_COLOR_ID = "playerColorId";
    private static final String COLUMN_PLAYER_NAME = "playerName";
    private static final String COLUMN_PLAYER_MESSAGE = "playerMessage";
    /**
     * A rank of -1 matches no case in getPlayerColorForPosition, so a sender with this rank is
     * drawn in grey.
     */
    public static final int NO_RANK = -1;

    /**
     * These are the sender ranks 0 through 9 that each get their own text color; any other rank
     * falls through to grey.
     */
    private static final int TYPE_BLUE_TEXT = 0;
    private static final int TYPE_RED_TEXT = 1;
    private static final int TYPE_ORANGE_TEXT = 2;
    private static final int TYPE_GREEN_TEXT = 3;
    private static final int TYPE_PURPLE_TEXT = 4;
    private static final int TYPE_YELLOW_TEXT = 5;
    private static final int TYPE_PINK_TEXT = 6;
    private static final int TYPE_INDIGO_TEXT = 7;
    private static final int TYPE_CYAN_TEXT = 8;
    private static final int TYPE_LIME_TEXT = 9;

    /**
     * The order here must match the order of values in every addRow array: color id, then name,
     * then message.
     */
    private final String[] columns = new String[]{COLUMN_PLAYER_COLOR_ID, COLUMN_PLAYER_NAME, COLUMN_PLAYER_MESSAGE};
    /**
     * A full-list update swaps in a new cursor rather than clearing this one, so binding always
     * reads from whichever instance is current.
     */
    private MatrixCursor cursor;

    public ChatAdapter( ){
        cursor = new MatrixCursor(columns);
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater
                .inflate(R.layout.chat_item_view, parent, false);
        return new ChatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        // moveToPosition returns false for a position outside the cursor's rows, and in that case
        // the holder keeps whatever it showed before.
        if (cursor.moveToPosition(position)) {
            onBindViewHolder(holder, cursor);
        }
    }

    /**
     * Columns are looked up by name, so the result does not depend on their order in the columns
     * array.
     */
    public void onBindViewHolder(ChatViewHolder holder, Cursor cursor) {
        final String personName = cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_NAME));
        final String playerMessage = cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_MESSAGE));
        // The color id was added as an Integer, and MatrixCursor hands it back as a string here,
        // so it is parsed back to the resource id before getColor resolves it to an actual color
        // value.
        final int colorId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_COLOR_ID)));
        final int color = holder.name.getContext().getResources().getColor(colorId);
        holder.name.setText(personName);
        holder.name.setTextColor(color);

        holder.message.setText(playerMessage);
        holder.message.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    /**
     * Appends one message as the last row and notifies only that position; with 4 rows already
     * present, the new row becomes position 4 (getItemCount() is 5 after addRow, minus 1).
     */
    public void updateData(ChatData data) {
        final int playerColorId = getPlayerColorForPosition(data.getSenderData().getRank());
        cursor.addRow(new Object[]{playerColorId, data.getSenderData().getName(), data.getMessageText()});
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Rebuilds only when the incoming list's size differs from the current row count, so a list of
     * the same length, even with different contents, leaves the display as it is. On a rebuild the
     * old cursor is closed before it is replaced, rows are added in list order, and the whole list
     * is refreshed.
     */
    public void updateData(ArrayList<ChatData> chatData) {
        if(chatData.size() != cursor.getCount()){
            cursor.close();
            cursor = new MatrixCursor(columns);
            for (ChatData data : chatData) {
                final int playerColorId = getPlayerColorForPosition(data.getSenderData().getRank());
                cursor.addRow(new Object[]{playerColorId, data.getSenderData().getName(), data.getMessageText()});
            }
            notifyDataSetChanged();
        }
    }


    /**
     * The argument is the sender's rank: rank 3 gives R.color.green, while rank 10 or -1 reaches
     * the final return and gives R.color.grey.
     */
    private int getPlayerColorForPosition(int position) {
        switch (position){
            case TYPE_BLUE_TEXT:
                return R.color.blue;
            case TYPE_RED_TEXT:
                return R.color.red;
            case TYPE_ORANGE_TEXT:
                return R.color.orange;
            case TYPE_GREEN_TEXT:
                return R.color.green;
            case TYPE_PURPLE_TEXT:
                return R.color.purple;
            case TYPE_YELLOW_TEXT:
                return R.color.yellow;
            case TYPE_PINK_TEXT:
                return R.color.pink;
            case TYPE_INDIGO_TEXT:
                return R.color.indigo;
            case TYPE_CYAN_TEXT:
                return R.color.cyan;
            case TYPE_LIME_TEXT:
                return R.color.lime;
        }
        return R.color.grey;
    }

    /**
     * Looks up the name and message TextViews once per inflated item, so binding only sets their
     * text and color.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView message;

        ChatViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);
        }
    }
}
