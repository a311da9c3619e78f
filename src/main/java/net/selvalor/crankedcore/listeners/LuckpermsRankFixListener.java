/*
 * On every join, moves players who lack the staff chat permission off old rank groups by mapping
 * each old group name to a new one through console lp commands.
 */
package net.selvalor.crankedcore.listeners;

import java.util.List;
import java.util.stream.Collectors;

import net.selvalor.crankedutils.utils.LuckpermUtils;
import net.luckperms.api.model.user.User;
import net.luckperms.api.node.NodeType;
import net.luckperms.api.node.types.InheritanceNode;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LuckpermsRankFixListener implements Listener {

    // Moves non-staff players from old rank groups onto their replacement groups
    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        User user = LuckpermUtils.getLpUser(event.getPlayer());
        // Only group names from the user's own inheritance nodes are collected.
        List<String> ranks = user.getNodes(NodeType.INHERITANCE).stream().map(InheritanceNode::getGroupName).collect(Collectors.toList());

        // Each check is independent and parent set replaces all of the user's parents, so a player
        // holding several old groups ends on whichever mapping is dispatched last; for member plus
        // youtube that is media.
        if(ranks.contains("member") && !event.getPlayer().hasPermission("crankedcore.staffchat")){
            // The command runs as the console, so the player needs no permission of their own for
            // it.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + user.getUniqueId() + " parent set explorer");
        }

        if(ranks.contains("gunner") && !event.getPlayer().hasPermission("crankedcore.staffchat")){
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + user.getUniqueId() + " parent set corrupt");
        }

        if(ranks.contains("quartermaster") && !event.getPlayer().hasPermission("crankedcore.staffchat")){
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + user.getUniqueId() + " parent set medusa");
        }

        if(ranks.contains("captain") && !event.getPlayer().hasPermission("crankedcore.staffchat")){
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + user.getUniqueId() + " parent set dracula");
        }

        if(ranks.contains("kraken") && !event.getPlayer().hasPermission("crankedcore.staffchat")){
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + user.getUniqueId() + " parent set satan");
        }

        // kraken and kraken+ both map to satan, so either one gives the same result.
        if(ranks.contains("kraken+") && !event.getPlayer().hasPermission("crankedcore.staffchat")){
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + user.getUniqueId() + " parent set satan");
        }

        if(ranks.contains("youtube") && !event.getPlayer().hasPermission("crankedcore.staffchat")){
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + user.getUniqueId() + " parent set media");
        }
    }
}
