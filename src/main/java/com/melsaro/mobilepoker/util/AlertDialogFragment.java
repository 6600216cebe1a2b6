/*
 * Shows Android alert and progress dialogs whose whole configuration travels in the fragment's
 * arguments Bundle. Builder writes that Bundle, and getLayout and onDialogViewCreated read it back
 * to choose one of three layouts and fill either the view or the AlertDialog.Builder. Button and
 * list clicks are forwarded to an AlertDialogCallback, which comes from setCallback or from the
 * host context in onAttach and is cleared in onDetach. Indeterminate dialogs are shown and
 * dismissed through static helpers that key each fragment by INDETERMINATE_TAG plus an
 * IndeterminateDialogType name, so one type can be shown, looked up and cancelled without holding
 * a reference.
 */
package com.melsaro.mobilepoker.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class AlertDialogFragment extends StockAlertDialogFragment {

    /**
     * Each constant names its own indeterminate dialog slot; its name() is appended to
     * INDETERMINATE_TAG to form the fragment tag, e.g. "_INDETERMINATE_" + "CONNECTION".
     */
    public enum IndeterminateDialogType {
        CONNECTION,
        AUTHENTICATING,
        CREATE_ACCOUNT,
        VERIFYING
    }

    /**
     * Only onPositiveButtonClick is abstract; the other methods default to no-ops, so a host
     * overrides just what it needs. The tag passed in is the value given to Builder.setTag, or
     * null if none was set.
     */
    public interface AlertDialogCallback {
        void onPositiveButtonClick(String tag);

        default void onNegativeButtonClick(String tag) {
        }

        default void onSecondPositiveButtonClick(String tag) {
        }

        default void onSelectedItemChanged(DialogInterface dialog, int id) {
        }
    }
    private static final String TAG = "AlertDialogFragment";

    private static final String INDETERMINATE_TAG = "_INDETERMINATE_";

    /**
     * Keys for the arguments Bundle; build writes every one and the dialog only reads them back,
     * so the configuration survives the fragment being re-created from its arguments.
     */
    private static final String PARAM_TITLE = "com.melsaro.mobilepoker.util.AlertDialogFragment.PARAM_TITLE";
    private static final String PARAM_MESSAGE = "com.melsaro.mobilepoker.util.AlertDialogFragment.PARAM_MESSAGE";
    private static final String PARAM_POSITIVE_BTN_STRING = "com.melsaro.mobilepoker.util.AlertDialogFragment.PARAM_POSITIVE_BTN_STRING";
    private static final String PARAM_SECOND_POSITIVE_BTN_STRING = "com.melsaro.mobilepoker.util.AlertDialogFragment.PARAM_SECOND_POSITIVE_BTN_STRING";
    private static final String PARAM_NEGATIVE_BTN_STRING = "com.melsaro.mobilepoker.util.AlertDialogFragment.PARAM_NEGATIVE_BTN_STRING";
    private static final String PARAM_ICON = "com.melsaro.mobilepoker.util.AlertDialogFragment.PARAM_ICON";
    private static final String PARAM_CANCELABLE = "com.melsaro.mobilepoker.util.AlertDialogFragment.PARAM_CANCELABLE";
    private static final String PARAM_TAG = "com.melsaro.mobilepoker.util.AlertDialogFragment.tag_param";
    private static final String PARAM_VALUES = "com.melsaro.mobilepoker.util.AlertDialogFragment.values_param";
    private static final String PARAM_CHECKED_ITEM = "com.melsaro.mobilepoker.util.AlertDialogFragment.checked_item_param";
    private static final String PARAM_IS_PROGRESS_DIALOG = "com.melsaro.mobilepoker.util.AlertDialogFragment.is_progress_dialog_param";
    private static final String PARAM_INDETERMINATE = "com.melsaro.mobilepoker.util.AlertDialogFragment.indeterminate_param";
    private static final String PARAM_MAX_PROGRESS = "com.melsaro.mobilepoker.util.AlertDialogFragment.max_progress_param";

    /**
     * In the int fields 0 means "not set": createAlertDialog skips the list and each button whose
     * resource id is 0. The default maxProgress of 100 is what the determinate layout shows as the
     * total.
     */
    public static class Builder {
        private String tag;
        private String title = "";
        private String message = "";
        private int positiveBtnString = 0;
        private int secondPositiveBtnString = 0;
        private int negativeBtnString = 0;
        private int icon = 0;
        private boolean cancelable = false;
        private int values = 0;
        private int checkedItem = 0;
        private boolean isProgress = false;
        private boolean isIndeterminate = false;
        private int maxProgress = 100;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeBtnString(int negativeBtnString) {
            this.negativeBtnString = negativeBtnString;
            return this;
        }

        public Builder setPositiveBtnString(int positiveBtnString) {
            this.positiveBtnString = positiveBtnString;
            return this;
        }

        public Builder setSecondPositiveBtnString(int secondPositiveBtnString) {
            this.secondPositiveBtnString = secondPositiveBtnString;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * values is an array resource id and checkedItem the preselected index; a nonzero values
         * replaces the message with a single-choice list.
         */
        public Builder setSingleChoiceItems(int values, int checkedItem) {
            this.values = values;
            this.checkedItem = checkedItem;
            return this;
        }

        public Builder setIsProgressDialog(boolean isProgressDialog) {
            this.isProgress = isProgressDialog;
            return this;
        }

        public Builder setIsIndeterminate(boolean isIndeterminate) {
            this.isIndeterminate = isIndeterminate;
            return this;
        }

        public Builder setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
            return this;
        }

        /**
         * Each call creates a new fragment and a new Bundle, so the same Builder can build several
         * dialogs.
         */
        public AlertDialogFragment build() {
            AlertDialogFragment dialogFragment = new AlertDialogFragment();

            Bundle args = new Bundle();
            args.putString(PARAM_MESSAGE, message);
            args.putString(PARAM_TITLE, title);
            args.putInt(PARAM_POSITIVE_BTN_STRING, positiveBtnString);
            args.putInt(PARAM_SECOND_POSITIVE_BTN_STRING, secondPositiveBtnString);
            args.putInt(PARAM_NEGATIVE_BTN_STRING, negativeBtnString);
            args.putInt(PARAM_ICON, icon);
            args.putInt(PARAM_VALUES, values);
            args.putInt(PARAM_CHECKED_ITEM, checkedItem);
            args.putBoolean(PARAM_CANCELABLE, cancelable);
            args.putString(PARAM_TAG, tag);
            args.putBoolean(PARAM_IS_PROGRESS_DIALOG, isProgress);
            args.putBoolean(PARAM_INDETERMINATE, isIndeterminate);
            args.putInt(PARAM_MAX_PROGRESS, maxProgress);
            dialogFragment.setArguments(args);

            return dialogFragment;
        }
    }

    /**
     * Returns null when no fragment has the tag; a fragment of another class under that tag makes
     * the cast throw ClassCastException.
     */
    public static AlertDialogFragment findFragmentByTag(String tag, FragmentManager fm) {
        return (AlertDialogFragment) fm.findFragmentByTag(tag);
    }

    /**
     * Dismisses only a fragment that is found and currently added; otherwise does nothing.
     */
    public static void cancel(FragmentManager fm, String tag) {
        AlertDialogFragment dialogFragment = (AlertDialogFragment) fm.findFragmentByTag(tag);
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Reuses a fragment already registered under this type's tag, so message only applies when a
     * new one is built; an existing dialog keeps its old text. Any exception from show, such as an
     * IllegalStateException after the activity saved its state, is logged and dropped.
     */
    public static void createIndeterminate(FragmentActivity activity, final String message, final IndeterminateDialogType type) {
        AlertDialogFragment dialogFragment = findFragmentByTag(INDETERMINATE_TAG + type.name(),
                activity.getSupportFragmentManager());
        if (dialogFragment == null) {
            dialogFragment = new AlertDialogFragment.Builder()
                    .setIsIndeterminate(true)
                    .setIsProgressDialog(true)
                    .setCancelable(false)
                    .setMessage(message)
                    .build();
        }

        if (!dialogFragment.isAdded()) {
            try {
                dialogFragment.setCancelable(false);
                dialogFragment.show(activity.getSupportFragmentManager(), INDETERMINATE_TAG + type.name());
            } catch (Exception e) {
                Log.d(INDETERMINATE_TAG, e.getMessage());
            }
        }
    }

    public static void cancelIndeterminate(FragmentActivity activity, final IndeterminateDialogType type) {
        cancel(activity.getSupportFragmentManager(), INDETERMINATE_TAG + type.name());
    }

    /**
     * Does nothing when the fragment is already added or fm is null.
     */
    public void showDialog(FragmentManager fm, String tag) {
        if (!isAdded()) {
            if (fm == null) {
                return;
            }
            show(fm, tag);
        }
    }

    /**
     * Chosen from two flags: progress plus indeterminate gives the spinner layout, progress alone
     * gives the horizontal bar, and indeterminate without progress falls through to the plain
     * alert layout.
     */
    @Override
    protected int getLayout() {
        if (getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG) && getArguments().getBoolean(PARAM_INDETERMINATE)) {
            return R.layout.progress_dialog_fragment_indeterminate_layout;
        } else if (getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG)) {
            return R.layout.progress_dialog_fragment_horizontal_layout;
        } else {
            return R.layout.alert_dialog_fragment_layout;
        }
    }

    /**
     * Progress dialogs fill only the inflated view and set nothing on the builder, so they get no
     * title or buttons from the arguments.
     */
    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        setCancelable(getArguments().getBoolean(PARAM_CANCELABLE));

        if (getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG)) {
            createProgressDialog(view);
        } else {
            createAlertDialog(builder);
        }

        return builder.create();
    }

    /**
     * The indeterminate layout shows PARAM_MESSAGE, while the horizontal one shows PARAM_TITLE as
     * its message and starts its labels at "0" and the maximum, e.g. "0" and "100" with Builder
     * defaults.
     */
    private void createProgressDialog(final View view) {
        if (getArguments().getBoolean(PARAM_INDETERMINATE)) {
            TextView progressMessage = view.findViewById(android.R.id.message);
            progressMessage.setText(getArguments().getString(PARAM_MESSAGE));
        } else {
            TextView progressNumber = view.findViewById(R.id.progress_percent);
            progressNumber.setText(String.valueOf(0));
            progressNumber = view.findViewById(R.id.progress_number);
            progressNumber.setText(String.valueOf(getArguments().getInt(PARAM_MAX_PROGRESS)));
            TextView progressMessage = view.findViewById(R.id.progress_message);
            progressMessage.setText(getArguments().getString(PARAM_TITLE));
        }
    }

    private void createAlertDialog(AlertDialog.Builder builder) {
        builder.setTitle(getArguments().getString(PARAM_TITLE));
        builder.setIcon(getArguments().getInt(PARAM_ICON));

        // The list and the message are exclusive: with a list set, PARAM_MESSAGE is never shown.
        int values = getArguments().getInt(PARAM_VALUES);
        if (values != 0) {
            DialogInterface.OnClickListener onSelectItemListener =
                    (dialog, id) -> {
                        if (alertDialogCallback != null) {
                            alertDialogCallback.onSelectedItemChanged(dialog, id);
                        }
                    };
            builder.setSingleChoiceItems(values, getArguments().getInt(PARAM_CHECKED_ITEM), onSelectItemListener);
        } else {
            builder.setMessage(getArguments().getString(PARAM_MESSAGE));
        }

        // Each button listener calls the callback with the stored tag and then dismisses, so the
        // dialog closes even when no callback is present.
        int positiveBtn = getArguments().getInt(PARAM_POSITIVE_BTN_STRING);
        if (positiveBtn != 0) {
            DialogInterface.OnClickListener positiveBtnListener =
                    (dialog, id) -> {
                        if (alertDialogCallback != null) {
                            alertDialogCallback.onPositiveButtonClick(getArguments().getString(PARAM_TAG));
                        }
                        dismiss();
                    };
            builder.setPositiveButton(getResources().getString(positiveBtn), positiveBtnListener);
        }

        int secondPositiveBtn = getArguments().getInt(PARAM_SECOND_POSITIVE_BTN_STRING);
        if (secondPositiveBtn != 0) {
            DialogInterface.OnClickListener secondPositiveBtnListener =
                    (dialog, id) -> {
                        if (alertDialogCallback != null) {
                            alertDialogCallback.onSecondPositiveButtonClick(getArguments().getString(PARAM_TAG));
                        }
                        dismiss();
                    };
            // The second positive action is placed on the neutral button slot.
            builder.setNeutralButton(getResources().getString(secondPositiveBtn), secondPositiveBtnListener);
        }

        int negativeBtn = getArguments().getInt(PARAM_NEGATIVE_BTN_STRING);
        if (negativeBtn != 0) {
            DialogInterface.OnClickListener negativeButtonListener =
                    (dialog, id) -> {
                        if (alertDialogCallback != null) {
                            alertDialogCallback.onNegativeButtonClick(getArguments().getString(PARAM_TAG));
                        }
                        dismiss();
                    };
            builder.setNegativeButton(getResources().getString(negativeBtn), negativeButtonListener);
        }
    }

    /**
     * Cleared in onDetach, so a callback given through setCallback lasts only until the fragment
     * detaches.
     */
    private AlertDialogCallback alertDialogCallback;

    /**
     * The host context is used only when no callback was set before attaching; a host that does
     * not implement AlertDialogCallback is logged and leaves the field null, so clicks just
     * dismiss.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (alertDialogCallback == null) {
            try {
                alertDialogCallback = (AlertDialogCallback) context;
            } catch (ClassCastException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        alertDialogCallback = null;
    }

    public void setCallback(AlertDialogCallback callback) {
        alertDialogCallback = callback;
    }

    /**
     * Valid only after the dialog exists; gives the single-choice list view.
     */
    public View getListView() {
        return ((AlertDialog) getDialog()).getListView();
    }

    /**
     * Ignored unless the fragment is added and shows a determinate progress dialog. The value is
     * applied as given to both the bar and the label, e.g. 42 shows "42" whatever the maximum is.
     */
    public void updateProgress(int progress) {
        if (isAdded() && getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG) && !getArguments().getBoolean(PARAM_INDETERMINATE)) {
            ProgressBar progressBar = getDialog().findViewById(R.id.progress_bar);
            progressBar.setProgress(progress);
            TextView progressNumber = getDialog().findViewById(R.id.progress_percent);
            progressNumber.setText(String.valueOf(progress));
        }
    }
}
