// Stand-in for Bukkit 1.8.8's MetadataValue (entity metadata, e.g. Citizens' "NPC" or a "vanished" flag).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    Plugin getOwningPlugin();
}
