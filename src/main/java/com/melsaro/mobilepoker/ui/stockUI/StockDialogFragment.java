/*
 * Base dialog fragment whose host must be a StockActivity, since it casts getActivity to one. It
 * creates a game service connection in onActivityCreated, starts it in onStart and stops it in
 * onStop, and calls the subclass hook only when the user is logged in or logging in.
 * isSafeToCommit is true between onResume and onPause, and dismiss uses it to fall back to
 * dismissAllowingStateLoss. onCreateView copies the activity's system UI visibility onto the
 * dialog window so immersive mode survives showing the dialog.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * DialogFragment which is used for easier creation of another DialogFragments.
 */
public abstract class StockDialogFragment extends DialogFragment implements GameServiceConnection.GameServiceConnectionListener, Callback {

    private GameServiceConnection gameServiceConnection;
    /**
     * True only between onResume and onPause, when a normal dismiss transaction can be committed.
     */
    private boolean isSafeToCommit = false;

    protected ScreenOrientation screenOrientation;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here so it exists before onStart starts it; the orientation is copied from the
        // host, which must be a StockActivity or the cast throws.
        gameServiceConnection = new GameServiceConnection(this);
        screenOrientation = getStockActivity().getScreenOrientation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog must be non-null here, so the fragment has to be shown as a dialog rather than
        // embedded in a layout.
        hackImmersiveMode();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private StockActivity getStockActivity() {
        return ((StockActivity) getActivity());
    }

    /**
     * This should fix the immersive mode for dialog.
     * Ensure that your activity's window has
     * {@link View#SYSTEM_UI_FLAG_FULLSCREEN} and {@link View#SYSTEM_UI_FLAG_IMMERSIVE_STICKY},
     * and that your activity uses the {@link android.app.Activity#onWindowFocusChanged(boolean)}
     * callback to re-set these flags if they change.
     */
    private void hackImmersiveMode() {
        final Window dialogWindow = getDialog().getWindow();
        // The window stays unfocusable while it is added, so showing it does not give focus to the
        // dialog and the activity's copied system UI flags stay in effect. Once it is shown, the
        // flag is cleared so the dialog can take input, and updateViewLayout applies the changed
        // attributes. Any exception is swallowed, for example when the fragment is detached before
        // the listener runs.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialogWindow.getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
        getDialog().setOnShowListener(dialog -> {
            try{
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                WindowManager windowManager = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
                windowManager.updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Subclasses may override this to supply a different dialog background.
     */
    protected Drawable getBackground() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.add_chips_field, getContext().getTheme());
    }

    /**
     * Looks for a View with id R.id.dialog_background. If it is found sets the dialog background to it.
     * If a View with id R.id.dialog_background is not found, then the dialog background is set to the given view.
     *
     * @param view The view
     */
    protected void setDialogBackground(View view) {
        View dialogBackground = view.findViewById(R.id.dialog_background);
        if (dialogBackground != null) {
            dialogBackground.setBackground(getBackground());
        } else {
            view.setBackground(getBackground());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isSafeToCommit = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isSafeToCommit = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        gameServiceConnection.startConnection(getContext(), this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // The soft keyboard is hidden before the connection stops, so it does not stay open after
        // the dialog goes.
        AndroidUtil.hideSoftKeyboard(getActivity());
        gameServiceConnection.stopConnection(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gameServiceConnection = null;
    }

    @Override
    public final void onGameServiceConnected(@NonNull final PokerData pokerData, @NonNull final PokerConnection pokerConnection) {
        // Unlike StockActivity, a logged-out state sends no logout request; the hook is simply not
        // called.
        if (pokerConnection.isUserLoggedIn() || pokerConnection.isUserLoggingIn())
            onGameServiceConnected(pokerData);
    }

    protected void onGameServiceConnected(@NonNull final PokerData pokerData) {
    }

    @Override
    public void onGameServiceDisconnected() {
    }

    @Override
    public void dismiss() {
        // Outside the resumed window the state may already be saved, where a normal dismiss would
        // throw IllegalStateException, so state loss is allowed instead. Nothing happens when the
        // fragment has no FragmentManager.
        if (isSafeToCommit) {
            super.dismiss();
        } else if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    protected String getStringTranslation(TranslatableData[] translatableData) {
        // Translations come from the host activity's LanguageController.
        return getStockActivity().getLanguageController().getStringTranslation(translatableData);
    }

    protected abstract int getLayout();
}
