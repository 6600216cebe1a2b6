/*
 * Shows a popup with an optional banner image, a title, an optional description and an optional
 * register button that opens a tournament's details. showPopupDialog packs its inputs into the
 * fragment arguments and shows the dialog under a fixed tag unless an instance is already added.
 * onDialogViewCreated reads the same keys back to fill the layout and hides each optional part
 * whose value is missing. Picasso loads the banner from the given URL.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.squareup.picasso.Picasso;

public class PopupDialog extends StockAlertDialogFragment {
    private final static String TAG = "PopupDialog";
    /**
     * Every argument key is the class's simple name with a suffix appended, so the keys stay
     * distinct within the Bundle.
     */
    private final static String POPUP_URL_EXTRAS = PopupDialog.class.getSimpleName() + "url_extras";
    private final static String POPUP_TITLE_EXTRAS = PopupDialog.class.getSimpleName() + "title_extras";
    private final static String POPUP_DESCRIPTION_EXTRAS = PopupDialog.class.getSimpleName() + "description_extras";
    private final static String POPUP_ID_TOURNAMENT_EXTRAS = PopupDialog.class.getSimpleName() + "id_tournament_extras";

    public static void showPopupDialog(FragmentManager fragmentManager, String url, String name, String description, int idTournament) {
        PopupDialog popupDialog = (PopupDialog) fragmentManager.findFragmentByTag(TAG);

        if (popupDialog == null) popupDialog = new PopupDialog();

        // A popup that is already showing keeps its current content, and the new arguments are
        // dropped.
        if (!popupDialog.isAdded()) {
            final Bundle args = new Bundle();
            args.putString(POPUP_URL_EXTRAS, url);
            args.putString(POPUP_TITLE_EXTRAS, name);
            args.putString(POPUP_DESCRIPTION_EXTRAS, description);
            args.putInt(POPUP_ID_TOURNAMENT_EXTRAS, idTournament);
            popupDialog.setArguments(args);

            // Any exception from show is caught and only logged at debug level, so the caller gets
            // no signal that the popup failed to appear.
            try {
                popupDialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View contentView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        Bundle args = getArguments();

        ImageView image = contentView.findViewById(R.id.popupDialogBanner);
        String url = args.getString(POPUP_URL_EXTRAS);
        // A null or empty URL hides the banner, so no space is reserved for an image.
        if (!TextUtils.isEmpty(url)) {
            image.setVisibility(View.VISIBLE);
            // fit() makes Picasso scale the image to the ImageView's measured size.
            Picasso.get().load(url).fit().into(image);
        } else {
            image.setVisibility(View.GONE);
        }

        TextView title = contentView.findViewById(R.id.popupTitle);
        title.setText(args.getString(POPUP_TITLE_EXTRAS));

        TextView description = contentView.findViewById(R.id.popupDescription);
        String popupDescription = args.getString(POPUP_DESCRIPTION_EXTRAS);
        // A null or empty description removes the view from the layout rather than showing blank
        // text.
        if(TextUtils.isEmpty(popupDescription)){
            description.setVisibility(View.GONE);
        }
        else {
            description.setText(popupDescription);
            description.setVisibility(View.VISIBLE);
        }

        AppCompatButton registerBtn = contentView.findViewById(R.id.popupRegisterBtn);
        Drawable registerBtnBackground = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sign_up_button, getContext().getTheme());
        registerBtn.setBackgroundDrawable(registerBtnBackground);

        // The id is 0 when the key is missing or when the caller passed 0; either way there is no
        // tournament to open, so the register button is hidden.
        final int id = args.getInt(POPUP_ID_TOURNAMENT_EXTRAS, 0);
        if (id == 0) {
            registerBtn.setVisibility(View.GONE);
        } else {
            registerBtn.setVisibility(View.VISIBLE);
            registerBtn.setOnClickListener(v -> {
                // Opens the details of this id as a TOURNAMENT table and then closes the popup.
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOpenTableDetailsRequest.create(id, TableType.TOURNAMENT));
                dismiss();
            });
        }

        ImageView cancel = contentView.findViewById(R.id.popupCancel);
        Drawable cancelDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.top_bar_exit, getContext().getTheme());
        cancel.setBackground(cancelDrawable);
        // The cancel image acts as the close control and only dismisses the dialog.
        cancel.setOnClickListener(v -> dismiss());

        return builder.create();
    }
}
