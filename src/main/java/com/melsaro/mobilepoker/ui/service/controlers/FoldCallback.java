/*
 * Receives a fold notification for a table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public interface FoldCallback extends Callback {

    void onFold(TableData tableData);
}
