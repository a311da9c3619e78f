/*
 * Renames the item in the player's hand with a rainbowified version of the typed text, and a
 * "print" subcommand writes the same rainbowified text to the server console with its color codes
 * stripped. Both paths join and space the arguments the same way before handing them to
 * StringUtils.rainbowify.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.StringUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("rainbowify")
@Alias("gayify")
public class RainbowifyCommand extends CommandBase {
    @Default
    @Permission("cranked.admin")
    public void defaultCommand(Player player, String[] strings) {
        if (ItemUtils.isAirOrNull(player.getItemInHand())) return;
		// Joining with "_" and then turning every "_" into a space gives the same result as
		// joining with spaces, and underscores the player typed also become spaces, so ["a_b",
		// "c"] becomes "a b c".
		String finalString = String.join("_", strings);
		finalString = finalString.replace("_", " ");
		ItemBuilder itemBuilder = new ItemBuilder(player.getItemInHand());
		itemBuilder.setName(StringUtils.rainbowify(finalString));

		player.setItemInHand(itemBuilder.colorizeName().build());
    }

	@SubCommand("print")
	@Permission("cranked.admin")
	public void printCommand(CommandSender commandSender,String[] strings) {
		String finalString = String.join("_", strings);
		// Every occurrence of "print" is removed wherever it appears, not only a leading word, so
		// "reprint this" becomes "re this".
		finalString = finalString.replace("print", "").replace("_", " ");
		// stripColor removes the color codes that rainbowify adds, so the console shows plain
		// text.
		System.out.println(ChatColor.stripColor(StringUtils.rainbowify(finalString)));
	}
}
