/*
 * Named LFF cooldown that forwards its name and duration in seconds unchanged to CurrentCooldown.
 */
package net.selvalor.crankedcore.cooldowns;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class LFFCooldown extends CurrentCooldown {

    public LFFCooldown(String name, int durationInSeconds) {
        super(name, durationInSeconds);
    }

}
