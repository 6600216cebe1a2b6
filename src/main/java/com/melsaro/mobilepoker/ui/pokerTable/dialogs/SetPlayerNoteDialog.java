/*
 * Lets the player edit a note on another player and sends it to the server. show reuses or creates
 * the fragment, marks it non-cancelable and passes the player id and current note as arguments.
 * onDialogViewCreated pre-fills the text field and, on save, sends a SetPlayerNoteRequest with the
 * edited text, while cancel closes the dialog without sending anything.
 */
package com.melsaro.mobilepoker.ui.pokerTable.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetPlayerNoteRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class SetPlayerNoteDialog extends StockAlertDialogFragment{
    private static final String TAG = "SetPlayerNoteDialog";
    private static final String PLAYER_ID_EXTRA = "player_id_extra";
    private static final String NOTE_EXTRA = "note_extra";

    public static void show(int playerId, String note, FragmentManager fragmentManager){
        SetPlayerNoteDialog dialog = (SetPlayerNoteDialog)
                fragmentManager.findFragmentByTag(TAG);

        if(dialog == null){
            dialog = new SetPlayerNoteDialog();
        }

        // Made non-cancelable so the dialog closes only through the save or cancel buttons.
        dialog.setCancelable(false);

        // Only a dialog that is not yet added gets new arguments and is shown, so a second call
        // while it is open leaves the first note in place.
        if(!dialog.isAdded()){
            Bundle args = new Bundle();
            args.putInt(PLAYER_ID_EXTRA, playerId);
            args.putString(NOTE_EXTRA, note);
            dialog.setArguments(args);

            try{
                dialog.show(fragmentManager, TAG);
            }catch (Exception e){
                Log.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.set_player_note_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int playerId = args.getInt(PLAYER_ID_EXTRA);
        String note = args.getString(NOTE_EXTRA);

        EditText playerNote = (EditText) dialogView.findViewById(R.id.player_note);
        playerNote.setText(note);

        dialogView.findViewById(R.id.set_player_note).setOnClickListener((v)->{
            MessageHandlerProvider.getMessageHandler().sendMessage(
                    SetPlayerNoteRequest.create(playerId, playerNote.getText().toString()));
            dismiss();
        });

        dialogView.findViewById(R.id.cancel).setOnClickListener((v)->{
            dismiss();
        });

        return dialogBuilder.create();
    }
}
