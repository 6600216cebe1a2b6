/*
 * Shows a cancelable dialog that lists version changelog entries in a RecyclerView. show() reuses
 * the fragment registered under TAG, or creates one, and shows it only when it is not already
 * added. onDialogViewCreated keeps the list view, and onGameServiceConnected later passes
 * PokerData's version logs to updateUI, so the view must exist before the service callback runs.
 * Each row is bound through viewBinder and bindItem, which translates the changes text and turns
 * escaped tab and newline sequences into real ones.
 */
package com.melsaro.mobilepoker.ui.dialogs.version_changelog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

import java.util.List;

public class VersionChangelogDialog extends StockAlertDialogFragment {

    private static final String TAG = "VersionChangelogDialog";

    private RecyclerView versionsRecyclerView;

    @Override
    protected int getLayout() {
        return R.layout.version_changelog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Kept in a field because updateUI reads it later; if the service callback ran before
        // this, updateUI would dereference null.
        versionsRecyclerView = view.findViewById(R.id.versionsRecyclerView);
        return builder.create();
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        List<VersionLog> versionLogs = pokerData.getVersionLogs();
        updateUI(versionLogs);
    }

    private void updateUI(List<VersionLog> versionLogs) {

        // The divider is built with the layout manager's own orientation, so the lines fall
        // between rows of the vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        versionsRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(versionsRecyclerView.getContext(),
                layoutManager.getOrientation());
        versionsRecyclerView.addItemDecoration(dividerItemDecoration);

        ListRecyclerAdapter<VersionLog> adapter = new ListRecyclerAdapter<>(
                new VersionChangelogItemHolderFactory(), viewBinder);

        versionsRecyclerView.setAdapter(adapter);
        // The adapter is attached before it receives the data, so the list is drawn from the logs
        // handed over here.
        adapter.notify(versionLogs);
    }

    /**
     * Routes binding to bindItem only for ItemViewHolder instances; holders of any other class are
     * left unbound.
     */
    private final RecyclerViewBinder<VersionLog> viewBinder = new RecyclerViewBinder<VersionLog>() {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, VersionLog data, int position) {
            if (holder instanceof VersionChangelogItemHolderFactory.ItemViewHolder) {
                bindItem((VersionChangelogItemHolderFactory.ItemViewHolder) holder, data);
            }
        }

        @Override
        public int getItemType(int pos) {
            // Always 1, the view type that VersionChangelogItemHolderFactory maps to the version
            // item layout.
            return 1;
        }
    };

    private void bindItem(VersionChangelogItemHolderFactory.ItemViewHolder holder, final VersionLog versionLog) {
        holder.versionNameTextView.setText(versionLog.getVersionName());
        String changes = getStringTranslation(versionLog.getChanges());
        // TextUtils.isEmpty is true for both null and "", so neither case reaches replace; the
        // null or empty text is set on the view unchanged.
        if (!TextUtils.isEmpty(changes)) {
            // Replaces the two-character sequence backslash plus n with a real line break; for
            // example, the characters A, backslash, n, B display as A and B on separate lines.
            changes = changes.replace("\\n", "\n");
            changes = changes.replace("\\t", "\t");
        }
        holder.changesTextView.setText(changes);
    }

    public static void show(FragmentManager fm) {
        // Looking up by TAG first keeps a single instance per FragmentManager instead of stacking
        // a new dialog on each call.
        VersionChangelogDialog fragment = (VersionChangelogDialog) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new VersionChangelogDialog();
        }
        fragment.setCancelable(true);

        // An instance that is already added is not shown again, so repeated calls while it is open
        // do nothing.
        if (!fragment.isAdded()) {
            try {
                fragment.show(fm, TAG);
            } catch (Exception e) {
                // A failure from show is logged at debug level and not rethrown, so the caller
                // continues as if the dialog had opened.
                Log.d(TAG, e.getMessage());
            }
        }
    }
}
