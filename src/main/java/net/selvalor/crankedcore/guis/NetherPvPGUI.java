/*
 * Lists the players waiting in the Nether PvP queue as skull items in a paginated menu, with a
 * button to join that queue. The queue is read once, in the constructor, so joins and leaves only
 * show when a new NetherPvPGUI is built. Left-clicking a skull calls acceptMatch on
 * NetherPvPQueueManager, and the skull owner leaves the queue only when that call reports a
 * started match. Right-clicking a skull runs the invsee command as the clicking player.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.struct.netherpvp.NetherPvPQueueManager;
import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.Clickable;
import net.selvalor.crankedutils.utils.GuiUtil;
import net.selvalor.crankedutils.utils.LuckpermUtils;
import net.selvalor.crankedutils.utils.SoundUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.crankedutils.utils.items.SkullUtils;
import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class NetherPvPGUI {
    private final PaginatedGui gui;
    private final NetherPvPQueueManager netherPvPQueueManager = CrankedCore.getInstance().getNetherPvPQueueManager();

    public NetherPvPGUI(){
        // With four rows and a page size of 27, the queued players flow through the first three
        // rows and the fourth row is left for controls.
        this.gui = Gui.paginated()
                .title(Component.text("Nether PvP"))
                .disableAllInteractions()
                .pageSize(27)
                .rows(4)
                .create();

        this.gui.setDefaultClickAction((event) -> {
            event.setCancelled(true);
        });

        // The filler covers the whole bottom row first. The setItem calls below then overwrite
        // columns 1, 5 and 9 of row 4 with the previous, join and next buttons.
        this.gui.getFiller().fillBottom(GuiUtil.createFillerGuiItem());

        // Page navigation
        this.gui.setItem(4, 1, new GuiItem(GuiUtil.createPreviousItem(), (event) ->{
            this.gui.previous();
        }));

        this.gui.setItem(4, 9, new GuiItem(GuiUtil.createNextItem(), (event) -> {
            this.gui.next();
        }));

        this.gui.setItem(4, 5, getJoinQueueItem());

        // Add the queued players to the GUI
        for(Player player : this.netherPvPQueueManager.getPlayersFromPvpQueue()){
            this.gui.addItem(getPlayerItem(player));
        }
    }

    private GuiItem getJoinQueueItem(){
        return new GuiItem(
                new ItemBuilder(Material.FIREBALL)
                    .setName("&4&lNether Arena 1v1")
                    .setLore(
                            "&fFight to the death in a 1v1 match",
                            "&fat the Nether Warp Arena",
                            "",
                            "&cInformation:",
                            "&f" + '\u2022' + " Located at &c/warp nether",
                            "&f" + '\u2022' + " Holy White Scrolls are &cdisabled",
                            "",
                            "&cClick to &4&lCREATE&c a match!"
                    )
                    .colorize()
                    .build(),
                (event) -> {
                    // The clicker is the one who gets queued, taken from the event rather than
                    // captured when the menu was built.
                    Player player = (Player) event.getWhoClicked();

                    // A player who is already queued gets no feedback, and this button does not
                    // add them again.
                    if(netherPvPQueueManager.isPlayerInPvPQueue(player)){
                        return;
                    }

                    // The player is queued before the inventory closes and before the broadcast
                    // and personal messages go out.
                    netherPvPQueueManager.addPlayerToPvpQueue(player);
                    player.closeInventory();
                    SoundUtils.playSuccessSound(player);
                    Bukkit.broadcastMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + " " + LuckpermUtils.getDisplayName(player) + "&f has created a NetherPvP match, go defeat them (&c/netherpvp&f)!"));
                    player.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 You have successfully created a NetherPvP match, make sure you stay in &aSafezone&7 for the match to start!"));
                    // The clickable message runs /netherpvp leave for the player, giving them a
                    // way out of the queue they just joined.
                    Clickable clickable = new Clickable("&c[Click here to leave]", "&7&o/netherpvp leave", "/netherpvp leave");
                    clickable.sendToPlayer(player);
                });
    }

    /**
     * player is the queued skull owner, captured by the handler, and playerWhoClicked is whoever
     * clicks the skull. The two are compared by reference to stop self-matches and self-invsee.
     */
    private GuiItem getPlayerItem(Player player){
        return new GuiItem(new ItemBuilder(SkullUtils.getSkullFromPlayer(player))
                .setName(CC.Red + player.getName())
                .setLore(
                        "",
                        "&aLeft-Click&7 to accept match",
                        "&cRight-Click&7 to view inventory"
                )
                .colorize()
                .build(), (event -> {

            Player playerWhoClicked = (Player) event.getWhoClicked();

            if(event.getClick().isLeftClick()){

                // check for owner trying to accept his own match
                if(player == playerWhoClicked){
                    SoundUtils.playErrorSound(playerWhoClicked);
                    playerWhoClicked.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 You cannot accept your own match"));
                    return;
                }

                // Try accept match
                boolean matchStarted = netherPvPQueueManager.acceptMatch(player, playerWhoClicked);

                // Remove player from queue
                if(matchStarted){
                    // Removal depends on the boolean from acceptMatch, so when no match starts,
                    // the owner stays in the queue.
                    netherPvPQueueManager.removePlayerFromPvpQueue(player);
                }
            }else if(event.getClick().isRightClick()){
                // check for owner trying to view his own invsee
                if(player == playerWhoClicked){
                    SoundUtils.playErrorSound(playerWhoClicked);
                    playerWhoClicked.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 You cannot invsee yourself"));
                    return;
                }

                // Show inv
                playerWhoClicked.closeInventory();
                // The menu is closed first, and the inventory view then comes from whatever
                // handles the invsee command.
                playerWhoClicked.performCommand("invsee " + player.getName());
            }
        }));
    }

    public PaginatedGui getGui(){
        return this.gui;
    }
}
