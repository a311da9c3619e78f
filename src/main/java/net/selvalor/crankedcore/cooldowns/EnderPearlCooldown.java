/*
 * Ender pearl cooldown always named by the fixed ENDERPEARL_COOLDOWN_KEY, so callers give only its
 * duration in seconds.
 */
package net.selvalor.crankedcore.cooldowns;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class EnderPearlCooldown extends CurrentCooldown {

    public static final String ENDERPEARL_COOLDOWN_KEY = "enderpearl-cooldown";

    public EnderPearlCooldown(int durationInSeconds) {
        super(ENDERPEARL_COOLDOWN_KEY, durationInSeconds);
    }

}
