/*
 * Pairs an amount with its currency description and account type, and turns that raw amount into
 * display text by handing the formatting to the currency object.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;

import java.io.Serializable;
import java.util.Locale;

public class CurrencyBalanceData implements Serializable {
    private CurrencyData currencyData;
    private AccountType accountType;
    private long value;

    public CurrencyBalanceData(CurrencyData currencyData, AccountType accountType, long value) {
        this.currencyData = currencyData;
        this.accountType = accountType;
        this.value = value;
    }

    public AccountType getType() {
        return accountType;
    }

    public long getValue() {
        return value;
    }

    public int getCurrencyId() {
        return currencyData.getId();
    }

    /**
     * Like getCurrencyId and getValueFromUserFriendly, this reads currencyData directly, so these
     * calls need a non-null currency; only getFriendlyValue and getRealValue fall back when it is
     * null.
     */
    public String getUserFriendlyValue() {
        return currencyData.getUserFriendlyValue(value);
    }

    /**
     * Converts the argument, not the stored value, because the parameter shadows the field.
     */
    public long getValueFromUserFriendly(long value) {
        return currencyData.getValueFromUserFriendly(value);
    }

    public String getCurrencyNamePretty(Context context) {
        final String result;

        // Both labels are read before the switch whatever the type is. A null accountType makes
        // the switch throw, and any type other than the three cases yields null.
        final String available = context.getString(R.string.available);
        final String loyaltyPoints = context.getString(R.string.loyalty_points);

        switch (accountType) {
            case POINTS:
                result = String.format(Locale.getDefault(), "%s", loyaltyPoints);
                break;
            case CASH_ON_TABLE:
                result = currencyData.getName();
                break;
            case CASH:
                result = String.format(Locale.getDefault(), "%s", available);
                break;
            default:
                result = null;

        }
        return result;
    }

    public String getFriendlyValue(boolean addSign) {
        // Without a currency the raw number is shown as it is, so 1500 gives "1500" and addSign
        // has no effect.
        return currencyData == null ? String.valueOf(value) : currencyData.getUserFriendlyValue(value, addSign);
    }

    public String getRealValue(boolean addSign) {
        return currencyData == null ? String.valueOf(value) : currencyData.getRealValue(value, addSign);
    }
}
