// Stand-in for the maker's Collect plugin: where collected items came from.
package net.selvalor.collect.struct;

public enum CollectType {
    NETHER_PVP
}
