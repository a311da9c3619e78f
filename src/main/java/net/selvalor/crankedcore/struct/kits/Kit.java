/*
 * A kit definition saved under a String key: a fixed array of items, a cooldown, a gkit flag and a
 * weight that sets the sort order. Access needs the permission "cranked.kit." plus the key, and
 * supplyKit hands each item to the player.
 */
package net.selvalor.crankedcore.struct.kits;

import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.crankedutils.utils.StringUtils;
import net.selvalor.storageutils.struct.NewKeyToSave;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class Kit implements NewKeyToSave<String>, Comparable<Kit>, Cloneable{
	
	private final ItemStack[] lootList;
	private final long cooldown;
	private final boolean gkit;
	
	private final int weight;
	/**
	 * Not final because the storage interface may assign it through setKey.
	 */
	private String key;
	
	@Override
	public String getKey() {
		return key;
	}

	@Override
	public void setKey(String s) {
		this.key = s;
	}
	
	/**
	 * Each item goes through PlayerUtils.giveOrDropProtectedItem with 5, one at a time in array
	 * order.
	 */
	public void supplyKit(Player player) {

		for (ItemStack itemStack : lootList) {
			PlayerUtils.giveOrDropProtectedItem(player, itemStack, 5);
		}

	}

	/**
	 * For example, key "starter" gives "cranked.kit.starter".
	 */
	public String getPermission() {
		return "cranked.kit." + key;
	}
	
	public String getDisplayName() {
		return StringUtils.toNiceString(getKey());
	}
	
	public boolean hasAccess(Player player) {
		return player.hasPermission(getPermission());
	}
	
	@Override
	public Kit clone() {
		try {
			return (Kit) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	public int compareTo(@NotNull Kit o) {
		return Integer.compare(getWeight(), o.getWeight());
	}
	
	public ItemStack[] getLootList() {
		return lootList;
	}

	public long getCooldown() {
		return cooldown;
	}

	public boolean isGkit() {
		return gkit;
	}

	public int getWeight() {
		return weight;
	}

	public Kit(ItemStack[] lootList, long cooldown, boolean gkit, int weight, String key) {
		this.lootList = lootList;
		this.cooldown = cooldown;
		this.gkit = gkit;
		this.weight = weight;
		this.key = key;
	}
}
