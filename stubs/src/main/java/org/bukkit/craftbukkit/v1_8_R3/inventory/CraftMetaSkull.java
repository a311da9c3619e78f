// Stand-in for CraftBukkit 1.8.8's CraftMetaSkull: the owner lives in the private field `profile`
// (plugin code sets it by reflection with a GameProfile carrying a "textures" property).
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Objects;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    private GameProfile profile;

    CraftMetaSkull() {
    }

    CraftMetaSkull(CraftMetaItem other) {
        super(other);
        if (other instanceof CraftMetaSkull) profile = ((CraftMetaSkull) other).profile;
    }

    public String getOwner() {
        return profile == null ? null : profile.getName();
    }

    public boolean hasOwner() {
        return profile != null && profile.getName() != null;
    }

    public boolean setOwner(String owner) {
        if (owner != null && owner.length() > 16) return false;
        // Builds a bare profile with no UUID or textures, whereas CraftBukkit first looks the name
        // up in the server's user cache and uses the cached profile when found.
        profile = owner == null ? null : new GameProfile(null, owner);
        return true;
    }

    /** The value of the profile's "textures" property, or null. */
    public String getTexture() {
        if (profile == null) return null;
        for (Property property : profile.getProperties().get("textures")) return property.getValue();
        return null;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && profile == null;
    }

    @Override
    public CraftMetaSkull clone() {
        return new CraftMetaSkull(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        CraftMetaSkull m = (CraftMetaSkull) o;
        return (profile == null) == (m.profile == null) && Objects.equals(getOwner(), m.getOwner())
                && (profile == null || Objects.equals(profile.getId(), m.profile.getId()))
                && Objects.equals(getTexture(), m.getTexture());
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(getTexture());
    }
}
