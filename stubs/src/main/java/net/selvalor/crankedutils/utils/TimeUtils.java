// Stand-in for CrankedUtils' TimeUtils: seconds as "1d 2h 3m 4s" (zero parts left out, "0s" for none).
package net.selvalor.crankedutils.utils;

public class TimeUtils {
    public static String formatSeconds(long seconds) {
        long[] sizes = {86400, 3600, 60, 1};
        String[] units = {"d", "h", "m", "s"};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < sizes.length; i++) {
            long n = seconds / sizes[i];
            seconds %= sizes[i];
            if (n > 0) out.append(out.length() > 0 ? " " : "").append(n).append(units[i]);
        }
        return out.length() == 0 ? "0s" : out.toString();
    }
}
