/*
 * Dialog fragment that shows a section pager whose adapter comes from a subclass. The adapter is
 * fetched once in onCreate. When the game service connects, a pager controller is set up on the
 * root view with the current settings and screen orientation.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.ui.lobby.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerUIController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public abstract class StockPagerDialogFragment extends StockDialogFragment {

    private SectionPagerAdapter sectionPagerAdapter = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once for each fragment instance; a recreated fragment asks the subclass for a
        // new adapter.
        sectionPagerAdapter = getSectionPagerAdapter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayout(), container);
        setDialogBackground(rootView);
        return rootView;
    }

    protected abstract SectionPagerAdapter getSectionPagerAdapter();

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // A subclass returning null from getSectionPagerAdapter is only caught here, once the
        // service connects, not back in onCreate.
        if(sectionPagerAdapter != null) {
            new SectionPagerUIController().init(sectionPagerAdapter, getView(), pokerData.getSettings(), screenOrientation);
        } else {
            throw new IllegalStateException("SectionPagerAdapter must be implemented!");
        }
    }

}
