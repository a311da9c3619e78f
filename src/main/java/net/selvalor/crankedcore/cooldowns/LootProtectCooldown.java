/*
 * Loot-protection cooldown that forwards the given name and duration in seconds unchanged to
 * CurrentCooldown.
 */
package net.selvalor.crankedcore.cooldowns;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class LootProtectCooldown extends CurrentCooldown {

    public LootProtectCooldown(String name, int durationInSeconds) {
        super(name, durationInSeconds);
    }

}
