/*
 * Lets the user pick an app language from a dialog and shows the current language's name inside a
 * clickable container. Two resource arrays work in parallel: languages_ids holds the codes and
 * languages_values holds the display names at the same indexes. init binds the click handler and
 * the label. The dialog stores the pending choice as a tag on its list view. On OK, selectLanguage
 * saves the code at that index and recreates the activity.
 */
package com.melsaro.mobilepoker.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.controllers.LanguageController;
import com.melsaro.mobilepoker.util.AlertDialogFragment;

public class LanguageViewController {

    private static final String LANGUAGE_DIALOG_TAG = "language_dialog_tag";

    public void init(View view, final FragmentActivity activity, String defaultLanguageCode){
        View languageContainer = view.findViewById(R.id.language_container);
        // Each click builds a fresh dialog preselected at the index of the currently stored code,
        // so reopening shows the saved language rather than an earlier unconfirmed choice.
        languageContainer.setOnClickListener(v -> {
            int selectedPosition = getSelectedLanguagePosition(activity, defaultLanguageCode);
            final AlertDialogFragment fragment = createLanguageDialog(activity, selectedPosition);
            fragment.setCallback(new AlertDialogFragment.AlertDialogCallback() {
                @Override
                public void onPositiveButtonClick(String text) {
                    // Only onSelectedItemChanged sets this tag, so confirming without changing the
                    // selection leaves it null and nothing is saved.
                    Integer position = (Integer) fragment.getListView().getTag();
                    if (position != null) {
                        selectLanguage(position, activity);
                    }
                }

                @Override
                public void onSelectedItemChanged(DialogInterface dialogInterface, int position) {
                    fragment.getListView().setTag(position);
                }
            });
            fragment.showDialog(activity.getSupportFragmentManager(), LANGUAGE_DIALOG_TAG);
        });
        ((TextView) languageContainer.findViewById(R.id.current_language)).setText(getSelectedLanguage(activity, defaultLanguageCode));
    }

    /**
     * position must be a valid index into languages_ids. The activity is recreated only after the
     * code has been stored.
     */
    final void selectLanguage(int position, Activity activity) {
        Resources resources = activity.getResources();
        LanguageController.Preferences.saveLanguageCode(activity,
                resources.getStringArray(R.array.languages_ids)[position]);
        activity.recreate();
    }

    private int getSelectedLanguagePosition(Context context, String defaultLanguageCode) {
        String[] languageCodes = context.getResources().getStringArray(R.array.languages_ids);
        String defaultLanguageCodeValue = LanguageController.Preferences.getLanguageCode(context, defaultLanguageCode);
        for (int i = 0; i < languageCodes.length; i++) {
            // If the stored code matches the second entry of languages_ids, this returns 1, and
            // getSelectedLanguage returns the second entry of languages_values.
            if (languageCodes[i].equals(defaultLanguageCodeValue)) {
                return i;
            }
        }
        // -1 means the stored code is absent, and it is passed unchanged to the dialog as its
        // preselected index.
        return -1;
    }

    private String getSelectedLanguage(Context context, String defaultLanguageCode) {
        String[] languageNames = context.getResources().getStringArray(R.array.languages_values);
        String[] languageCodes = context.getResources().getStringArray(R.array.languages_ids);
        String defaultLanguageCodeValue = LanguageController.Preferences.getLanguageCode(context, defaultLanguageCode);
        for (int i = 0; i < languageCodes.length; i++) {
            if (languageCodes[i].equals(defaultLanguageCodeValue)) {
                return languageNames[i];
            }
        }
        throw new IllegalArgumentException("Must implement values and ids in arrays.xml");
    }

    private AlertDialogFragment createLanguageDialog(Activity activity, int index) {
        return new AlertDialogFragment.Builder()
                .setTitle(activity.getResources().getString(R.string.language_dialog_title))
                .setPositiveBtnString(android.R.string.ok)
                .setNegativeBtnString(android.R.string.cancel)
                .setSingleChoiceItems(R.array.languages_values, index)
                .setCancelable(true).build();
    }
}
