// Stand-in for CrankedUtils' NumberUtils: thousands grouping and "10k"/"5m"/"1b" amounts.
package net.selvalor.crankedutils.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {
    private static final DecimalFormatSymbols US = DecimalFormatSymbols.getInstance(Locale.US);

    /** 20000 -> "20,000", 1234.5 -> "1,234.5" (no currency sign). */
    public static String formatMoney(double amount) { return new DecimalFormat("#,##0.##", US).format(amount); }

    /** 75.34 -> "75.3", 1500 -> "1,500". */
    public static String formatNum(double number) { return new DecimalFormat("#,##0.#", US).format(number); }

    /** "10k" -> 10000, "5m" -> 5000000, "1.5b" -> 1500000000, "250" -> 250; anything else -> 0. */
    public static double getValueFromFormat(String text) {
        String s = text.trim().toLowerCase();
        double factor = 1;
        if (s.endsWith("k")) factor = 1e3;
        else if (s.endsWith("m")) factor = 1e6;
        else if (s.endsWith("b")) factor = 1e9;
        if (factor != 1) s = s.substring(0, s.length() - 1);
        try {
            return Double.parseDouble(s) * factor;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
