// Stand-in for CrankedUtils' SortUtils: a map ordered by value, highest first.
package net.selvalor.crankedutils.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SortUtils {
    public static <K, V extends Comparable<? super V>> Map<K, V> sort(Map<K, V> map) {
        List<Map.Entry<K, V>> entries = new ArrayList<>(map.entrySet());
        entries.sort(Collections.reverseOrder(Map.Entry.comparingByValue()));
        Map<K, V> sorted = new LinkedHashMap<>();
        for (Map.Entry<K, V> e : entries) sorted.put(e.getKey(), e.getValue());
        return sorted;
    }
}
