/*
 * Listener fed by MixTableController. One method takes stored mixed-table details; the other takes
 * the active table's data after a variant change.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

public interface MixTableDetailsCallback extends Callback {

    void onMixTableDetails(MixTableDetailsData mixTableDetailsData);

    void mixTableVariantUpdated(TableData tableData);
}
