/*
 * Broadcasts a looking-for-faction message to the whole server. Each player is rate-limited by a
 * cooldown stored in CooldownUtils under the key "lff".
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.cooldowns.LFFCooldown;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@Command("lff")
@Alias({"lookingforfaction"})
public class LFFCommand extends CommandBase
{

    @Default
    public void onCommand(Player player)
    {
        // While the cooldown is running, the player sees the remaining time in place of %time%,
        // and nothing is broadcast.
        if (CooldownUtils.isCooldownActive(player, "lff"))
        {
            player.sendMessage(CC.translate(Language.LOOKING_FOR_FACTION_COOLDOWN.getMessage().replace("%time%", CooldownUtils.getFormattedCooldown(player, "lff"))));
            return;
        }

        // The cooldown is registered before the broadcast, and 60 is the length passed to
        // LFFCooldown.
        CooldownUtils.registerCooldown(player, new LFFCooldown("lff", 60));
        Bukkit.broadcastMessage(Language.LOOKING_FOR_FACTION.getMessage().replace("%player_displayname%", player.getDisplayName()));
    }
}
