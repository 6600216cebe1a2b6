/*
 * Base fragment that keeps a game service connection open while it is started and builds its
 * screen controllers once that connection hands over poker data. The connection is opened in
 * onStart and closed in onStop. When it connects, controllers are created from the settings and
 * then initialized with the full data. The subclass hook runs only if the user is logged in or
 * logging in. A flag records whether the fragment is between onResume and onPause so subclasses
 * can check it. The layout and string translations come from the hosting StockActivity.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public abstract class StockFragment extends Fragment implements GameServiceConnection.GameServiceConnectionListener, StockInterface, ErrorCallback {

    private GameServiceConnection gameServiceConnection = new GameServiceConnection(this);
    private boolean isSafeToCommit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the instance built at field initialization with a fresh one, so each onCreate
        // starts with its own connection object.
        gameServiceConnection = new GameServiceConnection(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopConnection in onStop, so a stop/start cycle reconnects each time the
        // fragment becomes visible again.
        gameServiceConnection.startConnection(getContext(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
        gameServiceConnection.stopConnection(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is true only from onResume until the next onPause; isSafeToCommit reads it.
        isSafeToCommit = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isSafeToCommit = false;
    }

    @Override
    public void startActivity(Intent intent) {
        // Goes straight to the host activity; getActivity returns null when the fragment is not
        // attached, so calling this then throws.
        getActivity().startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout resource is chosen per screen orientation by the subclass; attachToRoot is
        // false because the fragment manager adds the returned view itself.
        return inflater.inflate(getLayout(getStockActivity().getScreenOrientation()), container, false);
    }


    @Override
    public void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection) {
        ScreenOrientation screenOrientation = getStockActivity().getScreenOrientation();
        // Order matters: controllers are created from the settings first, and only then
        // initialized with the full poker data.
        createControllers(screenOrientation, pokerData.getSettings());
        initControllers(screenOrientation, pokerData);
        // Controllers are set up even without a login; only the subclass hook depends on login
        // state.
        if(pokerConnection.isUserLoggedIn() || pokerConnection.isUserLoggingIn()) {
            onGameServiceConnected(pokerData);
        }
    }
    /**
     * Subclass hook, reached only through the connection callback above when the user is logged in
     * or logging in.
     */
    protected void onGameServiceConnected(PokerData pokerData) {
    }

    @Override
    public void onGameServiceDisconnected() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after onStop has already stopped the connection, since onDestroy follows onStop
        // in the lifecycle.
        gameServiceConnection = null;
    }

    protected String getStringTranslation(TranslatableData[] translatableData){
        return getStockActivity().getLanguageController().getStringTranslation(translatableData);
    }

    protected boolean isSafeToCommit(){
        return isSafeToCommit;
    }

    protected abstract int getLayout(ScreenOrientation screenOrientation);

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation, SettingsData settingsData) {
    }

    protected StockActivity getStockActivity() {
        // The host must be a StockActivity; any other activity makes this cast throw
        // ClassCastException.
        return (StockActivity) getActivity();
    }

    @Override
    public void error(ErrorType errorType, final String message) {
    }
}
