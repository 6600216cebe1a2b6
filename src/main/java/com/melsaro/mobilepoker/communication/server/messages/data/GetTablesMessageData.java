/*
 * Request body for a table list that always carries a currency id; filters stay null unless the
 * two-argument constructor builds them.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

public class GetTablesMessageData {

    @JsonProperty(value = "Currency")
    int currency;


    @JsonProperty(value = "Filters")
    Filters filters;

    public GetTablesMessageData(int currency) {
        this.currency = currency;
    }

    /**
     * Starts from Filters for TableType.ALL and sets only the private-table flag, from
     * isMixedChecked.
     */
    public GetTablesMessageData(int currency, boolean isMixedChecked) {
        this.currency = currency;
        this.filters = new Filters(TableType.ALL);
        filters.setShowPrivate(isMixedChecked);
    }
}
