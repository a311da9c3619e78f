/*
 * A subtype of CurrentCooldown that adds nothing; the name and duration in seconds pass to super.
 */
package net.selvalor.crankedcore.struct.cooldowns;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class HealCooldown extends CurrentCooldown {

    public HealCooldown(String name, int durationInSeconds) {
        super(name, durationInSeconds);
    }
}
