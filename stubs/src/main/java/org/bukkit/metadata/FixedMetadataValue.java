// Stand-in for Bukkit 1.8.8's FixedMetadataValue: a value set by a plugin.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Plugin owner;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.owner = owningPlugin;
    }

    public Plugin getOwningPlugin() { return owner; }
}
