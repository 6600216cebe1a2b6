/*
 * Checks a user-entered cashier field against a pipe-separated rule string, using tokens such as
 * number, any, min:N, max:N and a length range like 1-6. validate builds an anchored regex from
 * the rules and, for numbers, also checks the min and max bounds. At the same time it builds a
 * readable error message that getErrorMessage returns. The message is instance state shared by
 * validate and checkMinMax, so it reflects only the latest call that checked rules.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIValidationController {
    /**
     * Null until the first validate call that checks rules. A call with checkRules false leaves
     * the previous message in place.
     */
    private String errorMessage;

    public UIValidationController() {
        this.errorMessage = null;
    }

    public boolean validate(String value, String validationRules, boolean checkRules) {
        // With rule checking off, every value passes, including empty and null values.
        if (!checkRules) {
            return true;
        }

        boolean isValid = false;

        StringBuilder regex = new StringBuilder();
        boolean isNotEmpty = !TextUtils.isEmpty(value);
        // Reset on each checked call; the rule branches below build the message up piece by piece.
        errorMessage = "";

        regex.append("^");

        if (validationRules.contains("number")) {
            // The class accepts digits, '/', '.' and ','. For example, "12.5" matches this class,
            // but if a min or max rule is present, Long.parseLong throws on it and the value is
            // rejected.
            regex.append("[\\d/./,]");
            errorMessage = "Must be a number";
            try {
                // An empty value skips the bounds check and stays invalid. The bounds are checked
                // before the regex, so an out-of-range number fails here.
                if (isNotEmpty && checkMinMax(validationRules, value))
                    isValid = true;
            } catch (NumberFormatException e) {
                isValid = false;
            }
        } else if (validationRules.contains("any")) {
            regex.append(".");
            errorMessage = "Any char";
            isValid = isNotEmpty;
        } else {
            isValid = isNotEmpty;
        }

        boolean hasFixedLenght = false;

        if (validationRules.contains("-")) {
            // Only the first rule that contains '-' sets the length. For example, "number|1-6"
            // gives the quantifier {1,6} and adds "Length: 1 - 6" to the message.
            String[] twoRules = validationRules.split("\\|");
            for (String rule : twoRules) {
                if (rule.contains("-")) {
                    String[] subRule = rule.split("-");
                    regex.append("{").append(subRule[0]).append(",").append(subRule[1]).append("}");
                    hasFixedLenght = true;

                    if (!TextUtils.isEmpty(errorMessage)) {
                        errorMessage += ", ";
                    }
                    errorMessage += "Length: " + subRule[0] + " - " + subRule[1];
                    break;
                }
            }
        }

        if (!hasFixedLenght) {
            // Without a length range, any positive number of characters is allowed. For example,
            // "any" becomes ^.+$.
            regex.append("+");
        }

        regex.append("$");

        if (isValid) {
            if (!TextUtils.isEmpty(regex)) {
                // Worked example: the rules "number|1-6|min:10|max:500" with value "250" pass min
                // and max, build ^[\d/./,]{1,6}$ and match, so the result is true.
                Pattern p = Pattern.compile(regex.toString());
                Matcher m = p.matcher(value);
                isValid = m.matches();
            }
        }

        return isValid;
    }

    /**
     * Parses the value as a long against the first min: rule and the first max: rule. Each rule it
     * finds appends its bound to errorMessage whether or not the check passes. A value that is not
     * a long throws NumberFormatException, which validate treats as invalid.
     */
    private boolean checkMinMax(String validationRules, String value) {
        boolean isMinOk = true;
        boolean isMaxOk = true;

        if (validationRules.contains("min:")) {
            String[] twoRules = validationRules.split("\\|");
            for (String rule : twoRules) {
                if (rule.contains("min:")) {
                    // Splitting "min:10" on "min:" gives ["", "10"], so index 1 holds the bound.
                    String[] subRule = rule.split("min:");
                    if (Long.parseLong(value) >= Long.parseLong(subRule[1])) {
                        isMinOk = true;
                    }
                    else {
                        isMinOk = false;
                    }

                    if (!TextUtils.isEmpty(errorMessage)) {
                        errorMessage += ", ";
                    }
                    errorMessage += "Min value: " + subRule[1];

                    break;
                }
            }
        }

        if (validationRules.contains("max:")) {
            String[] twoRules = validationRules.split("\\|");
            for (String rule : twoRules) {
                if (rule.contains("max:")) {
                    String[] subRule = rule.split("max:");
                    // The max comparison runs only when the min check passed, but the max text is
                    // still appended to the message.
                    if (isMinOk) {
                        if (Long.parseLong(value) <= Long.parseLong(subRule[1])) {
                            isMaxOk = true;
                        }
                        else {
                            isMaxOk = false;
                        }
                    }

                    if (!TextUtils.isEmpty(errorMessage)) {
                        errorMessage += ", ";
                    }
                    errorMessage += "Max value: " + subRule[1];

                    break;
                }
            }
        }

        return isMinOk && isMaxOk;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
