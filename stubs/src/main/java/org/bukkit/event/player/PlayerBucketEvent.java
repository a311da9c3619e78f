// Stand-in for the Bukkit 1.8.8 event API (org.bukkit.event.player), written for this plugin's calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * The bucket Material is discarded, unlike Bukkit, which keeps it for getBucket().
 */
public abstract class PlayerBucketEvent extends PlayerEvent implements Cancellable {
    private Block blockClicked;
    private BlockFace blockFace;
    private ItemStack itemInHand;
    private boolean cancel;

    public PlayerBucketEvent(Player who, Block blockClicked, BlockFace blockFace, Material bucket, ItemStack itemInHand) {
        super(who);
        this.blockClicked = blockClicked;
        this.blockFace = blockFace;
        this.itemInHand = itemInHand;
    }

    public Block getBlockClicked() {
        return blockClicked;
    }

    public BlockFace getBlockFace() {
        return blockFace;
    }

    public ItemStack getItemStack() {
        return itemInHand;
    }

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
