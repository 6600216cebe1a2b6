/*
 * Plays a multiplier-reveal animation and then closes itself. showDialog stores the chosen
 * multiplier and the possible ones as arguments. onDialogViewCreated builds a recycler list of the
 * possibilities with the chosen one appended last, starts the logo pulse and rays animation, and
 * schedules a smooth scroll to that last item. A scroll listener notices when the last item comes
 * into view and posts a delayed dismiss on the same handler, so the dialog needs no user input and
 * can't be cancelled.
 */
package com.melsaro.mobilepoker.ui.pokerTable.dialogs;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.spin_and_go.Multiplier;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.spin_and_go.MultiplierItemHolderFactory;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.spin_and_go.SpinAndGoLayoutManager;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SpinAndGoSpinnerDialog extends StockAlertDialogFragment {

    public static String TAG = SpinAndGoSpinnerDialog.class.getSimpleName();
    private static final String CHOSEN_MULTIPLIER = "multiplier";
    private static final String POSSIBLE_MULTIPLIERS = "possible_multipliers";
    private static final long DISMISS_DELAY = 2000;
    private static final long SCROLL_DELAY = 1000;
    private static final int LOGO_ANIMATION_DURATION = 900;
    private static final float SCALE_SIZE = 1.1f;

    /**
     * Posts on the looper of the thread that constructs the dialog; both the delayed scroll and
     * the delayed dismiss go through it.
     */
    private final Handler handler = new Handler();
    private RecyclerView multipliersRecyclerView;
    /**
     * Index of the chosen multiplier, the last list entry; scrolling targets it, and reaching it
     * triggers the dismiss.
     */
    private int positionToStopAt;

    public static void showDialog(FragmentManager fm, int chosenMultiplier, ArrayList<Integer> possibleMultipliers) {
        SpinAndGoSpinnerDialog dialog = (SpinAndGoSpinnerDialog) fm.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new SpinAndGoSpinnerDialog();
        }
        // Only a dialog that is not yet added is filled and shown, so repeated calls don't stack
        // spinners; show failures are logged.
        if (!dialog.isAdded()) {
            Bundle b = new Bundle();
            b.putInt(CHOSEN_MULTIPLIER, chosenMultiplier);
            b.putIntegerArrayList(POSSIBLE_MULTIPLIERS, possibleMultipliers);
            dialog.setArguments(b);

            try {
                dialog.show(fm, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.spin_and_go_dialog_layout;
    }

    @Override
    protected Drawable getBackground() {
        // Supplies the rays drawable as the dialog background, resolved against the current theme.
        return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.spin_rays, getContext().getTheme());
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        int chosenMultiplier = getArguments().getInt(CHOSEN_MULTIPLIER);
        ArrayList<Integer> possibleMultipliers = getArguments().getIntegerArrayList(POSSIBLE_MULTIPLIERS);
        multipliersRecyclerView = (RecyclerView) dialogView.findViewById(R.id.multipliersRecyclerView);

        SpinAndGoLayoutManager layoutManager = new SpinAndGoLayoutManager(getContext());
        multipliersRecyclerView.setLayoutManager(layoutManager);

        MultiplierItemHolderFactory factory = new MultiplierItemHolderFactory();

        // A single item type, 0, means every holder comes from MultiplierItemHolderFactory, which
        // is what makes the cast in onBindViewHolder hold.
        RecyclerViewBinder<Multiplier> binder = new RecyclerViewBinder<Multiplier>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, Multiplier item, int position) {
                bindItem(((MultiplierItemHolderFactory.MultiplierItemViewHolder) holder), item);
            }

            @Override
            public int getItemType(int position) {
                return 0;
            }
        };
        ListRecyclerAdapter<Multiplier> recyclerAdapter = new ListRecyclerAdapter<>(factory, binder);
        List<Multiplier> listOfMultipliers = Multiplier.getListOfMultipliers(possibleMultipliers);
        // The chosen multiplier goes last, so the spinner stops on it
        listOfMultipliers.add(new Multiplier(chosenMultiplier));
        recyclerAdapter.notify(listOfMultipliers);
        // If getListOfMultipliers returns n entries, the chosen one sits at index n; e.g. 5
        // possibilities put it at index 5.
        positionToStopAt = listOfMultipliers.size() - 1;
        multipliersRecyclerView.setAdapter(recyclerAdapter);

        setAnimations(dialogView);
        // Non-cancelable because the dialog dismisses itself once the spin ends.
        setCancelable(false);

        setupRecyclerViewScrolling();

        return dialogBuilder.create();
    }

    private void setupRecyclerViewScrolling() {
        // The scroll starts 1,000 ms after setup, and the dismiss follows 2,000 ms after the
        // target becomes the last visible item.
        handler.postDelayed(() -> multipliersRecyclerView.smoothScrollToPosition(positionToStopAt), SCROLL_DELAY);
        multipliersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Checks the last visible position rather than the first, so the dismiss is
                // scheduled as soon as the chosen item enters view at the trailing edge.
                if (lm != null && lm.findLastVisibleItemPosition() == positionToStopAt) {
                    dismissAfterDelay();
                }

            }
        });
    }

    private void dismissAfterDelay() {
        handler.postDelayed(this::dismiss, DISMISS_DELAY);
    }

    private void bindItem(MultiplierItemHolderFactory.MultiplierItemViewHolder holder, Multiplier item) {
        // The text comes from the multiplier's toString and the background from the drawable
        // resource the multiplier names.
        holder.textView.setText(item.toString());
        Drawable background = ResourcesCompat.getDrawable(getContext().getResources(),
                item.getBackgroundResId(),
                getContext().getTheme()
        );
        holder.container.setBackground(background);
    }

    private void setAnimations(View view) {
        ImageView logoView = view.findViewById(R.id.spinAndGoLogo);
        ImageView raysView = view.findViewById(R.id.spinAndGoContainer);
        // The rays image must carry an AnimationDrawable for this cast to succeed.
        AnimationDrawable animationDrawable = (AnimationDrawable) raysView.getDrawable();
        animationDrawable.start();

        // The logo scales to 1.1 over 900 ms and then reverses, repeating endlessly, which gives a
        // continuous pulse until the dialog closes.
        ObjectAnimator logoAnimation = ObjectAnimator.ofPropertyValuesHolder(logoView,
                PropertyValuesHolder.ofFloat("scaleX", SCALE_SIZE),
                PropertyValuesHolder.ofFloat("scaleY", SCALE_SIZE));
        logoAnimation.setDuration(LOGO_ANIMATION_DURATION);
        logoAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        logoAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        logoAnimation.start();
    }
}
