/*
 * Records one gift sent by a player: the item, a message, the sender's UUID and name, and the time
 * it was created. For a GUI it builds a player-head icon, chosen at random from a fixed set, whose
 * lore shows the sender, the time elapsed since sending and the message. The elapsed time is
 * recomputed from the stored creation time on every call.
 */
package net.selvalor.crankedcore.struct.gifts;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.selvalor.crankedutils.utils.TimeUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.crankedutils.utils.items.SkullUtils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Gift {

    /**
     * Built once when the class loads; selectRandomHead picks from these seven heads.
     */
    private static final List<ItemStack> GIFT_HEADS = Arrays.asList(
            SkullUtils.getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNmNlZjlhYTE0ZTg4NDc3M2VhYzEzNGE0ZWU4OTcyMDYzZjQ2NmRlNjc4MzYzY2Y3YjFhMjFhODViNyJ9fX0="),
            SkullUtils.getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMWI2NzMwZGU3ZTViOTQxZWZjNmU4Y2JhZjU3NTVmOTQyMWEyMGRlODcxNzU5NjgyY2Q4ODhjYzRhODEyODIifX19"),
            SkullUtils.getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZDA4Y2U3ZGViYTU2YjcyNmE4MzJiNjExMTVjYTE2MzM2MTM1OWMzMDQzNGY3ZDVlM2MzZmFhNmZlNDA1MiJ9fX0="),
            SkullUtils.getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODRlMWM0MmYxMTM4M2I5ZGM4ZTY3ZjI4NDZmYTMxMWIxNjMyMGYyYzJlYzdlMTc1NTM4ZGJmZjFkZDk0YmI3In19fQ=="),
            SkullUtils.getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMTBjNzVhMDViMzQ0ZWEwNDM4NjM5NzRjMTgwYmE4MTdhZWE2ODY3OGNiZWE1ZTRiYTM5NWY3NGQ0ODAzZDFkIn19fQ=="),
            SkullUtils.getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYWMzODIxZDRmNjFiMTdmODJmMGQ3YThlNTMxMjYwOGZmNTBlZGUyOWIxYjRkYzg5ODQ3YmU5NDI3ZDM2In19fQ=="),
            SkullUtils.getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZWQ5N2Y0ZjQ0ZTc5NmY3OWNhNDMwOTdmYWE3YjRmZTkxYzQ0NWM3NmU1YzI2YTVhZDc5NGY1ZTQ3OTgzNyJ9fX0=")

    );

    //just for GUI
    private final String senderName;

    /**
     * The UUID identifies the sender, while senderName keeps the name as it was when the gift was
     * made.
     */
    private final UUID sender;
    private final ItemStack itemStack;
    private final String message;
    /**
     * Wall-clock milliseconds at construction; getFormatedTime measures against it.
     */
    private final long time;


    public Gift(Player sender, ItemStack itemStack, String message) {
        this.sender = sender.getUniqueId();
        this.senderName = sender.getName();
        this.itemStack = itemStack;
        this.message = message;
        this.time = System.currentTimeMillis();
    }

    /**
     * The elapsed milliseconds are divided by 1000 with integer division, so 90,999 ms becomes 90
     * seconds before TimeUtils formats it.
     */
    public String getFormatedTime() {
        return TimeUtils.formatSeconds((System.currentTimeMillis() - time) / 1000);
    }

    /**
     * Each call picks a new random head and recomputes the elapsed time, so the icon and "ago"
     * text may differ between calls.
     */
    public ItemStack createGuiGiftItem() {
        return new ItemBuilder(selectRandomHead())
                .setName("&fGift From: &a" + getSenderName()).setLore(new String[]{
                        "",
                        "&7Gift Time: &f" + getFormatedTime() + " ago",
                        "&7Gift Message:&f" + getMessage(),
                        "",
                        "&e&l(!) &f&nClick&f to reveal your present"
                }).colorize().build();

    }

    /**
     * nextInt(size) gives an index from 0 to size - 1, so every head in GIFT_HEADS can be chosen.
     * A new Random is made on each call.
     */
    public ItemStack selectRandomHead() {
        Random rand = new Random();
        return GIFT_HEADS.get(rand.nextInt(GIFT_HEADS.size()));
    }

    public String getSenderName() {
        return senderName;
    }

    public UUID getSender() {
        return sender;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }
}
