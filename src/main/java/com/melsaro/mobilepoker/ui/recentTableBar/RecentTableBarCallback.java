/*
 * Callback through which a listener receives a new list of recent-table previews.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

public interface RecentTableBarCallback extends Callback {
    void updateRecentBar(List<RecentTablesDto> newTables);
}
