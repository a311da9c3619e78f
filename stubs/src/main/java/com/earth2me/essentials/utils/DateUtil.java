// Stand-in for EssentialsX's DateUtil (com.earth2me.essentials.utils), written for this plugin's calls.
package com.earth2me.essentials.utils;

public class DateUtil {
    private static final String[] NAMES = {"year", "month", "day", "hour", "minute", "second"};
    private static final long[] MILLIS = {31536000000L, 2592000000L, 86400000L, 3600000L, 60000L, 1000L};

    /** The time between now and date, largest units first, at most three of them: "1 minute 5 seconds". */
    public static String formatDateDiff(long date) {
        long diff = Math.abs(System.currentTimeMillis() - date);
        StringBuilder sb = new StringBuilder();
        int units = 0;
        for (int i = 0; i < NAMES.length && units < 3; i++) {
            long n = diff / MILLIS[i];
            diff -= n * MILLIS[i];
            if (n == 0) continue;
            sb.append(units++ == 0 ? "" : " ").append(n).append(' ').append(NAMES[i]).append(n == 1 ? "" : "s");
        }
        return units == 0 ? "now" : sb.toString();
    }
}
