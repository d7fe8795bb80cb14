/*
 * Formats numbers and prices as text and keeps an amount field's input in a valid decimal shape.
 * formateDecimal picks a fixed pattern by decimal count, formateMoneyType applies the locale's
 * currency format, and setPoint attaches a watcher that rewrites the field's text as the user
 * types.
 */
package library;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class DecimalHelper {

    /**
     * Supports 0 to 3 places; any other value, including a negative one, falls back to one place.
     * The patterns pad with zeros and keep one integer digit, e.g. 3 places turns 0.5 into
     * "0.500".
     */
    public static DecimalFormat formateDecimal(int decimalPlace) {
        return decimalPlace == 0 ? new DecimalFormat("##0")
                : decimalPlace == 1 ? new DecimalFormat("##0.0")
                : decimalPlace == 2 ? new DecimalFormat("##0.00")
                : decimalPlace == 3 ? new DecimalFormat("##0.000") : new DecimalFormat("##0.0");
    }

    /**
     * Same pattern choice as above, applied directly; DecimalFormat rounds half-even, so with 0
     * places 0.5 gives "0" and 1.5 gives "2".
     */
    public static String formateDecimal(int decimalPlaces, double number) {
        DecimalFormat decimalFormat = decimalPlaces == 0 ? new DecimalFormat("##0")
                : decimalPlaces == 1 ? new DecimalFormat("##0.0")
                : decimalPlaces == 2 ? new DecimalFormat("##0.00")
                : decimalPlaces == 3 ? new DecimalFormat("##0.000") : new DecimalFormat("##0.0");
        return decimalFormat.format(number);
    }


    public static void setPoint(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Keeps at most two digits after the point: "12.345" has 3 digits after index 2,
                // so it is cut to subSequence(0, 5) = "12.34" with the cursor moved to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        // setText fires this watcher again, but the shortened text already meets
                        // every rule here, so nothing changes on that pass.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A field holding only "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading 0 may only be followed by a point: typing "05" resets the field to "0"
                // with the cursor at 1, and the return skips nothing further.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }
        });
    }

    public static String formateMoneyType(String price, Locale locale) {
        // parseDouble throws NumberFormatException for non-numeric text.
        Double money = Double.parseDouble(price);
        // Symbol and grouping come from the locale, e.g. Locale.US formats "1234.5" as
        // "$1,234.50".
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        return format.format(money);
    }

    public static String formateMoneyType(Double price, Locale locale) {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        return format.format(price);
    }
}
