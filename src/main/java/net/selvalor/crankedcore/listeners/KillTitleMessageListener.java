/*
 * Broadcasts a kill message to every online player when one player kills another, plays death and
 * lightning effects, and can show the killer a title. A per-killer list acts as a lockout: a
 * killer found in it gets no message, effects or title, and a scheduled task removes them 100
 * ticks after they were added.
 */
package net.selvalor.crankedcore.listeners;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedutils.HoverText;
import net.selvalor.crankedutils.utils.AnimationUtils;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.JSONMessage;
import net.selvalor.crankedutils.utils.LuckpermUtils;
import net.selvalor.crankedutils.utils.TitleUtils;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class KillTitleMessageListener implements Listener {

    private List<UUID> killCooldown = new ArrayList<>();

    @EventHandler
    public void killMsg(EntityDeathEvent e) {
        if(!(e.getEntity() instanceof Player) || e.getEntity().getKiller() == null)
            return;

        Player killer = e.getEntity().getKiller();
        Player died = (Player) e.getEntity();
        UUID kuuid = killer.getUniqueId();
        if(killCooldown.contains(kuuid))
            return;

        // Adding before scheduling removal means kills in the next 100 ticks (5 seconds at 20
        // ticks per second) are ignored for this killer, and the contains check above keeps the
        // same UUID from being added twice.
        killCooldown.add(kuuid);
        Bukkit.getScheduler().runTaskLater(CrankedCore.getInstance(), () -> {
            killCooldown.remove(kuuid);
        }, 100L);


        JSONMessage message = new JSONMessage("", ChatColor.GRAY);
        FPlayer fkiller = FPlayers.getInstance().getByPlayer(killer);
        FPlayer fdied = FPlayers.getInstance().getByPlayer(died);

        // Kill counts come from each player's factions record, so the text reads like Steve[3]
        // killed Alex[1] using, followed by the weapon.
        message.addText(CC.translate(
                "&c" + killer.getName()
                + "&4[" + fkiller.getKills() + "&4]"
                + "&e killed " +
                "&c" + died.getName() +
                "&4[" + fdied.getKills() + "&4] &eusing "));

        if(killer.getItemInHand() != null && killer.getItemInHand().getType() != Material.AIR)
            message.addItem(killer.getItemInHand(), HoverText.formatColors(ChatColor.WHITE + getFormattedName(killer.getItemInHand())).getText());
        else
            message.addText(this.getFormattedName(null));
        for(Player player : Bukkit.getOnlinePlayers())
            message.sendToPlayer(player);

        AnimationUtils.sendDeathEffect(died);
        AnimationUtils.sendLightning(killer, died.getLocation());


        // The title goes only to killers whose stored user has kill titles turned on, and the
        // victim is named by their permissions display name.
        if(CrankedCore.getInstance().getCrankedUserManager().getCrankedUser(killer.getUniqueId()).isKillTitleEnabled())
            TitleUtils.sendTitle(killer, CC.translate("&a&l+1 KILL"), LuckpermUtils.getDisplayName(died), 20, 50, 20);
    }


    /**
     * Builds the weapon label: null or air gives their fists!, a custom display name comes next,
     * TNT is special-cased because the generic path would give Tnt, and anything else becomes its
     * enum name in words, e.g. DIAMOND_SWORD to Diamond Sword.
     */
    private String getFormattedName(ItemStack hand){
        if(hand == null || hand.getType() == Material.AIR)
            return "their fists!";

        if(hand.hasItemMeta() && hand.getItemMeta().hasDisplayName())
            return hand.getItemMeta().getDisplayName();


        if(hand.getType() == Material.TNT)
            return "TNT";

        return StringUtils.capitaliseAllWords(hand.getType().name().toLowerCase().replace("_", " "));
    }
}
