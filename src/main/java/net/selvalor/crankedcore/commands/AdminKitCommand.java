/*
 * Admin /ckit command that works through the plugin's KitManager. It shows help, gives a kit to a
 * player, deletes a kit, resets a kit's cooldown on cached users, and creates a kit from the
 * sender's inventory. Every subcommand lowercases the kit name before any lookup or insert.
 * Subcommands that change the set of kits call saveAll and then purge on the manager, in that
 * order.
 */
package net.selvalor.crankedcore.commands;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedcore.struct.kits.Kit;
import net.selvalor.crankedcore.struct.kits.KitManager;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("ckit")
public class AdminKitCommand extends CommandBase {

    /**
     * Fetched once at construction, so the plugin must have created its kit manager before this
     * command is built.
     */
    private final KitManager kitManager;

    public AdminKitCommand(CrankedCore plugin) {
        this.kitManager = plugin.getKitManager();
    }

    @Default
    @Permission("cranked.admin")
    public void defaultCommand(CommandSender commandSender) {
        Language.ADMINKIT_HELP.send(commandSender);
    }

    @SubCommand("give")
    @WrongUsage("&7/ckit &4give &c<kit> <player>")
    @Permission("cranked.admin")
    public void kitGive(CommandSender sender, String kitName, Player target) {
        // Lowercasing matches the keys that kitCreate stores, since that method lowercases too.
        kitName = kitName.toLowerCase();

        Kit kit = kitManager.getFromCache(kitName);
        if (kit == null) {
            Language.KIT_INVALID_NAME.send(sender);
            return;
        }

        // A separate variable is needed because kitName is reassigned above, so it is not
        // effectively final and the lambda can't capture it.
        String finalKitStringed = kitName;
        Language.KIT_RECEIVED.send(sender, str -> str.replace("%kit%", finalKitStringed));
        // The success message goes to the sender before the kit is supplied to the target.
        kit.supplyKit(target);
    }

    @SubCommand("delete")
    @WrongUsage("&7/ckit &4delete &c<name>")
    @Permission("cranked.admin")
    public void kitDelete(CommandSender sender, String kitName) {
        kitName = kitName.toLowerCase();

        Kit kit = kitManager.getFromCache(kitName);

        if (kit == null) {
            Language.KIT_INVALID_NAME.send(sender);
            return;
        }

        // The kit is dropped from the cache first, so saveAll persists the set without it; purge
        // runs only after saving.
        kitManager.removeFromCache(kitName);
        sender.sendMessage(CC.Green + "Deleted the kit!!");
        kitManager.saveAll();
        kitManager.purge();
    }

    @SubCommand("resetcooldown")
    @WrongUsage("&7/ckit &4resetcooldown &c<kit>")
    @Permission("cranked.admin")
    public void resetCooldownCommand(CommandSender commandSender, String kitName) {
        kitName = kitName.toLowerCase();

        Kit kit = kitManager.getFromCache(kitName);
        if (kit == null) {
            Language.KIT_INVALID_NAME.send(commandSender);
            return;
        }

        // Removes the cooldown entry keyed by kit.getKey() from each user currently held in the
        // user manager's cache.
        CrankedCore.getInstance().getCrankedUserManager().getCacheValues().forEach(user -> user.getKitCooldownMap().remove(kit.getKey()));
        commandSender.sendMessage(CC.Green + "Reset the kit's cooldown for every player!");
    }

    @SubCommand("create")
    @WrongUsage("&7/ckit &4create &c<name> <cooldown-in-seconds> <weight> [gkit]")
    @Permission("cranked.admin")
    public void kitCreate(Player sender, String kitName, Integer cooldownInSeconds, Integer weight, @Optional Boolean gkit) {
        // gkit is optional, and a missing value is treated as false.
        if (gkit == null)
            gkit = false;
        kitName = kitName.toLowerCase();
        // e.g. a cooldown argument of 60 becomes 60000 ms.
        long cooldownInMs = TimeUnit.SECONDS.toMillis(cooldownInSeconds);

        if (kitManager.containsKey(kitName)) {
            Language.ADMINKIT_ALREADY_EXISTS.send(sender);
            return;
        }

        // Empty slots come back as null and are dropped, and each item is cloned so the kit holds
        // its own stacks. An empty inventory gives a kit with zero items.
        ItemStack[] itemStacks = Arrays.stream(sender.getInventory().getContents())
                .filter(Objects::nonNull)
                .map(ItemStack::clone)
                .toArray(ItemStack[]::new);

        kitManager.addToCache(new Kit(itemStacks, cooldownInMs, gkit, weight, kitName));
        kitManager.saveAll();
        kitManager.purge();
        Language.ADMINKIT_CREATED.send(sender);
    }

}
