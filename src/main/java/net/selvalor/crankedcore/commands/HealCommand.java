/*
 * Restores a player to full health, at most once per cooldown. The cooldown length is parsed from
 * the heal_cooldown language value on every call. An active "healCooldown" entry in CooldownUtils
 * blocks the heal and reports the time left.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedcore.struct.cooldowns.HealCooldown;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("heal")
@Alias("eheal")
public class HealCommand extends CommandBase {

    @Default
    public void defaultCommand(CommandSender sender) {
        Player player = (Player) sender;

        int cooldown = Integer.parseInt(Language.heal_cooldown.getValue());

        if (CooldownUtils.isCooldownActive(player, "healCooldown")) {
            player.sendMessage(CC.translate(Language.HEAL_COOLDOWN.getMessage().replace("%left%", CooldownUtils.getFormattedCooldown(player, "healCooldown"))));
            return;
        }

        player.setHealth(player.getMaxHealth());
        Language.HEALED.send(player);

        // The cooldown starts only after a successful heal, so a blocked attempt does not restart
        // it.
        CooldownUtils.registerCooldown(player, new HealCooldown("healCooldown", cooldown));
    }
}
