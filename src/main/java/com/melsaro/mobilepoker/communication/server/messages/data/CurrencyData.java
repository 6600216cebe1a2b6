/*
 * Describes a currency and turns stored amounts into display strings. Fields mapped by Jackson set
 * the multiplier, decimal count and symbol. Three unannotated flags change every formatting path:
 * isTournament skips division and symbols, shouldHideRealCurrency blanks the name and drops the
 * symbol, and globalShortenNumberEnabled lets FormattingUtil shorten numbers. Each overload chain
 * of getUserFriendlyValue and getUserFriendlyValueWitRespectToTournament ends in one
 * three-argument method. getValueFromUserFriendly maps a displayed amount back to the stored unit.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.io.Serializable;
import java.util.Locale;

public class CurrencyData implements Serializable {

    public static final int ALL_CURRENCIES = -1;
    public static final String CURRENCY_ICON_PREFIX = "currency_";

    @JsonProperty(value = "Id")
    private int id;
    @JsonProperty(value = "Code")
    private String code;
    @JsonProperty(value = "Name")
    private String name;
    @JsonProperty(value = "Symbol")
    private String symbol;
    @JsonProperty(value = "SymbolAfter")
    private boolean addSymbolAfterValue;
    /**
     * Divisor between stored and shown amounts; it starts at 1, so an unset multiplier leaves
     * values unchanged.
     */
    @JsonProperty(value = "Multiplier")
    private int multiplier = 1;
    @JsonProperty(value = "NbDecimalVisible")
    private int numOfDecimal;
    @JsonProperty(value = "Iso")
    private String iso;
    @JsonProperty(value = "WithdrawMax")
    private double withdrawMax;
    @JsonProperty(value = "WithdrawMin")
    private double withdrawMin;
    @JsonProperty(value = "DepositMax")
    private double depositMax;
    @JsonProperty(value = "DepositMin")
    private double depositMin;
    /**
     * These three flags carry no JsonProperty annotation; the setters below and the copy
     * constructor set them.
     */
    private boolean isTournament;
    private boolean shouldHideRealCurrency;
    private boolean globalShortenNumberEnabled;

    public CurrencyData() {

    }

    /**
     * Copies every field one by one; all are primitives or Strings, so the copy shares no mutable
     * state with other.
     */
    public CurrencyData(CurrencyData other) {
        this.id = other.id;
        this.code = other.code;
        this.name = other.name;
        this.symbol = other.symbol;
        this.addSymbolAfterValue = other.addSymbolAfterValue;
        this.multiplier = other.multiplier;
        this.numOfDecimal = other.numOfDecimal;
        this.iso = other.iso;
        this.isTournament = other.isTournament;
        this.shouldHideRealCurrency = other.shouldHideRealCurrency;
        this.depositMax = other.depositMax;
        this.withdrawMax = other.withdrawMax;
        this.depositMin = other.depositMin;
        this.withdrawMin = other.withdrawMin;
        this.globalShortenNumberEnabled = other.globalShortenNumberEnabled;
    }

    public void setTournament(boolean tournament) {
        isTournament = tournament;
    }

    public boolean shouldShortenNumbers() {
        return globalShortenNumberEnabled;
    }

    public void setGlobalShortenNumberEnabled(boolean globalShortenNumberEnabled) {
        this.globalShortenNumberEnabled = globalShortenNumberEnabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() { return code; }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns an empty string instead of the name while the real currency is hidden.
     */
    public String getName() {
        if (shouldHideRealCurrency) {
            return "";
        } else {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setAddSymbolAfterValue(boolean addSymbolAfterValue) {
        this.addSymbolAfterValue = addSymbolAfterValue;
    }

    public double getWithdrawMin() {
        return withdrawMin;
    }

    public void setWithdrawMin(double withdrawMin) {
        this.withdrawMin = withdrawMin;
    }

    public double getWithdrawMax() {
        return withdrawMax;
    }

    public void setWithdrawMax(double withdrawMax) {
        this.withdrawMax = withdrawMax;
    }

    public double getDepositMin() {
        return depositMin;
    }

    public void setDepositMin(double depositMin) {
        this.depositMin = depositMin;
    }

    public double getDepositMax() {
        return depositMax;
    }

    public void setDepositMax(double depositMax) {
        this.depositMax = depositMax;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setNumOfDecimal(int numOfDecimal) {
        this.numOfDecimal = numOfDecimal;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setShouldHideRealCurrency(boolean shouldHideRealCurrency) {
        this.shouldHideRealCurrency = shouldHideRealCurrency;
    }

    public String getUserFriendlyValueWitRespectToTournament(double value) {
        return getUserFriendlyValueWitRespectToTournament(value, false);
    }

    public String getUserFriendlyValueWitRespectToTournament(double value, boolean appendCurrencySymbol) {
        return getUserFriendlyValueWitRespectToTournament(value, appendCurrencySymbol, true);
    }

    /**
     * Shortening happens only when both the global flag and forceMention are true. Cash values
     * with a multiplier other than 1 go through getUserFriendlyValue with no symbol, so the symbol
     * is added just once below. Tournament values, and any value with multiplier 1, are formatted
     * without division.
     */
    public String getUserFriendlyValueWitRespectToTournament(double value, boolean appendCurrencySymbol, boolean forceMention) {
        boolean shouldShortenValues = globalShortenNumberEnabled && forceMention;
        String userFriendlyValue;


        if (multiplier != 1 && !isTournament) {
            userFriendlyValue = getUserFriendlyValue(value, false, shouldShortenValues);
        } else {
            userFriendlyValue = FormattingUtil.getFormattedValue(value, shouldShortenValues);
        }

        // addSymbolAfterValue decides the side: symbol "$" and text "5.5" give "5.5$" or "$5.5".
        if (!isTournament && appendCurrencySymbol && !shouldHideRealCurrency) {

            userFriendlyValue = addSymbolAfterValue ? userFriendlyValue + symbol
                    : (symbol + userFriendlyValue);
        }

        return userFriendlyValue;
    }

    /**
     * Uses Java's default double-to-string with no multiplier or pattern, so 550 with a leading
     * "$" gives "$550.0".
     */
    public String getRealValue(double value, boolean appendCurrencySymbol) {
        String realCurrencyValue;

        if (appendCurrencySymbol && !shouldHideRealCurrency) {
            realCurrencyValue = addSymbolAfterValue ? value + symbol : (symbol + value);
        } else {
            realCurrencyValue = String.valueOf(value);
        }

        return realCurrencyValue;
    }

    public String getUserFriendlyValue(double value) {
        return getUserFriendlyValue(value, false);
    }

    public String getUserFriendlyValue(double value, boolean appendCurrencySymbol) {
        return getUserFriendlyValue(value, appendCurrencySymbol, true);
    }

    public String getUserFriendlyValue(double value, boolean appendCurrencySymbol, boolean allowShorteningValues) {
        boolean shortenValues = globalShortenNumberEnabled && allowShorteningValues;
        String pattern;

        // The remainder test picks the pattern. For example, with multiplier 100 and numOfDecimal
        // 2, 500 picks "#.#" and 550 picks "#.##". When numOfDecimal is 0 or less, a value that is
        // not a whole multiple gets "#".
        if (value % multiplier == 0) {
            pattern = "#.#";
        } else if (numOfDecimal > 0) {
            // Builds numOfDecimal NUL characters and replaces each with '#', so 3 yields "#.###".
            pattern = "#." + new String(new char[numOfDecimal]).replace("\0", "#");
        } else {
            pattern = "#";

        }

        // Division comes after the pattern choice because the remainder test needs the unscaled
        // value; 550 with multiplier 100 becomes 5.5.
        value = value / multiplier;

        String formattedValue = FormattingUtil.getFormattedValue(pattern, value, shortenValues);


        // Same symbol placement as the tournament-aware method, built with String.format in the
        // default locale.
        if (appendCurrencySymbol && !shouldHideRealCurrency) {
            formattedValue = addSymbolAfterValue ?
                    String.format(Locale.getDefault(), "%s%s", formattedValue, symbol) :
                    String.format(Locale.getDefault(), "%s%s", symbol, formattedValue);
        }
        return formattedValue;
    }

    /**
     * Reverses the division for cash, 5.5 times 100 giving 550; cash products are rounded to the
     * nearest unit, while tournament values are cast, which truncates toward zero.
     */
    public long getValueFromUserFriendly(double userFriendlyValue) {
        double value = isTournament ? userFriendlyValue : userFriendlyValue * multiplier;
        return isTournament ? (long) value : Math.round(value);
    }

    /**
     * Formats the stake and twice the stake separately, so each half may pick its own pattern.
     * With multiplier 100 and stake 50, the halves are 50 and 100, scaled to 0.5 and 1.
     */
    public String getStakeTitle(double stake) {
        return getUserFriendlyValue(stake) + " / " + getUserFriendlyValue(2 * stake);
    }
}
