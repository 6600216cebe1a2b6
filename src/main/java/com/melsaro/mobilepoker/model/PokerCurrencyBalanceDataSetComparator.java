/*
 * Orders currency balances by type value, then by currency id, both ascending; a null argument
 * sorts after any non-null one.
 */
package com.melsaro.mobilepoker.model;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;

import java.util.Comparator;

public class PokerCurrencyBalanceDataSetComparator implements Comparator<CurrencyBalanceData>{
    @Override
    public int compare(CurrencyBalanceData t1, CurrencyBalanceData t2) {
        if(t1 == null)
            return 1;
        if(t2 == null)
            return -1;
        // Example: with the same type value 1 and currency ids 3 and 7, the result is -1, so id 3
        // comes first.
        if(t1.getType().getValue()< t2.getType().getValue())
            return -1;
        if(t1.getType().getValue() > t2.getType().getValue())
            return 1;
        if(t1.getCurrencyId() < t2.getCurrencyId())
            return -1;
        if(t1.getCurrencyId() > t2.getCurrencyId())
            return 1;
        else
            return 0;
    }
}
