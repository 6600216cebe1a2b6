/*
 * Describes one input field of a payment gateway form, read from JSON: its name, hint texts,
 * validation regex, view type, required and caching switches, choice values and an amount-field
 * mark. currentValue holds what the user entered and is not JSON-mapped. getParsedInputType turns
 * the inputType string into Android InputType flags for an input view.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.text.InputType;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class PaymentGatewayFieldData implements Serializable {

    public static final String TEXT = "text";
    public static final String DROPDOWN = "dropdown";

    @JsonProperty(value = "inputType")
    String inputType;
    @JsonProperty(value = "fieldName")
    String fieldName;
    @JsonProperty(value = "hint")
    TranslatableData[] hints;
    @JsonProperty(value = "regex")
    String regex;
    @JsonProperty(value = "typeOfView")
    String typeOfView;
    @JsonProperty(value = "required")
    boolean required;
    /**
     * Stays true when the JSON omits it.
     */
    @JsonProperty(value = "shouldCacheIt")
    boolean shouldCacheIt = true;
    @JsonProperty(value = "values")
    List<String> values;
    @JsonProperty(value = "isAmountField")
    boolean isAmountField;

    private String currentValue;

    public PaymentGatewayFieldData() {
    }

    /**
     * Copies field by field. hints and values are assigned by reference, so the copy shares the
     * same array and list with other. currentValue is carried over too.
     */
    public PaymentGatewayFieldData(PaymentGatewayFieldData other) {
        this.fieldName = other.fieldName;
        this.hints = other.hints;
        this.regex = other.regex;
        this.typeOfView = other.typeOfView;
        this.required = other.required;
        this.shouldCacheIt = other.shouldCacheIt;
        this.inputType = other.inputType;
        this.currentValue = other.currentValue;
        this.values = other.values;
        this.isAmountField = other.isAmountField;
    }

    public String getFieldName() {
        return fieldName;
    }

    public TranslatableData[] getHints() {
        return hints;
    }

    public void setHint(TranslatableData[] hint) {
        this.hints = hint;
    }

    public String getRegex() {
        return regex;
    }

    public String getTypeOfView() {
        return typeOfView;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean shouldCacheIt() {
        return shouldCacheIt;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public boolean isAmountField() {
        return isAmountField;
    }

    /**
     * Matches the exact, case-sensitive strings "textCapWords", "textCapSentences" and "number";
     * null or any other string falls back to plain TYPE_CLASS_TEXT.
     */
    public int getParsedInputType() {
        if (inputType != null) {
            switch (inputType) {
                case "textCapWords":
                    // The cap flags are returned together with TYPE_CLASS_TEXT.
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                case "textCapSentences":
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                // Returns TYPE_CLASS_NUMBER without the decimal or signed flags.
                case "number":
                    return InputType.TYPE_CLASS_NUMBER;
            }
        }

        return InputType.TYPE_CLASS_TEXT;
    }
}
