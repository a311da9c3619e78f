/*
 * A subtype of CurrentCooldown that adds nothing; the name and duration in seconds go straight to
 * super.
 */
package net.selvalor.crankedcore.struct.cooldowns;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class GoldenAppleCooldown extends CurrentCooldown {

    public GoldenAppleCooldown(String name, int durationInSeconds) {
        super(name, durationInSeconds);
    }
}
