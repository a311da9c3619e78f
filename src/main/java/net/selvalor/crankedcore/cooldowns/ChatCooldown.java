/*
 * Chat cooldown type that passes its name and duration in seconds unchanged to CurrentCooldown.
 */
package net.selvalor.crankedcore.cooldowns;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class ChatCooldown extends CurrentCooldown {

    public ChatCooldown(String name, int durationInSeconds) {
        super(name, durationInSeconds);
    }

}
