/*
 * Pager dialog that hosts the gift tabs chosen by `GiftsSectionPagerAdapter`. It opens through
 * `show`, which keeps one instance per fragment manager.
 */
package com.melsaro.mobilepoker.ui.dialogs.gifts;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.stockUI.StockPagerDialogFragment;

public class GiftsDialog extends StockPagerDialogFragment {

    private static final String TAG = GiftsDialog.class.getSimpleName();

    /**
     * Finds an existing dialog by `TAG` and does nothing if it is already added. Exceptions from
     * `show` are logged and dropped.
     */
    public static void show(@NonNull FragmentManager fragmentManager) {
        GiftsDialog dialog = (GiftsDialog) fragmentManager.findFragmentByTag(TAG);

        if (dialog == null) {
            dialog = new GiftsDialog();
        }

        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception ex) {
                Log.d(TAG, ex.getMessage());
            }
        }
    }

    @NonNull
    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        // Uses the child fragment manager, so the tab fragments belong to this dialog.
        return new GiftsSectionPagerAdapter(getChildFragmentManager());
    }

    @Override
    protected int getLayout() {
        return R.layout.gifts_dialog_layout;
    }
}
