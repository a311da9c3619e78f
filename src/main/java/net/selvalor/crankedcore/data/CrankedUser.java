package net.selvalor.crankedcore.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lombok.Getter;
import lombok.Setter;

import net.selvalor.crankedcore.struct.gifts.Gift;
import net.selvalor.crankedcore.struct.kits.Kit;
import net.selvalor.storageutils.utils.KeyToSave;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Per-player saved data keyed by the UUID string. Lombok generates the accessors, but not
 * getGifts, which is written by hand.
 */
@Getter
@Setter
public class CrankedUser implements KeyToSave {

    // Player settings (aka toggles)

    //What color would you like in the chat?
    private ChatColor chatColor = ChatColor.WHITE;

    //Show loot table messages?
    private boolean isLootTableMessageEnabled;

    //Show land message on faction change in title?
    private boolean factionLandTitleEnabled;

    //Show kill message in center of screen?
    private boolean killTitleEnabled = true;

    //Should your combat tag timer be shown?
    private boolean isCombatTagTimerEnabled = true;

    //Should you be asked to confirm your C/I?
    private boolean ciConfirmEnabled;

    //Should you be notified when a boss dies?
    private boolean bossDeathMessagesEnabled;

    //Contains the kit keys and the time that the kit was last accessed.
    private HashMap<String, Long> kitCooldownMap = new HashMap<>();

    private List<Gift> gifts = new ArrayList<>();

    private UUID uuid;

    public CrankedUser(UUID uuid) {
        this.uuid = uuid;
    }

    public boolean alreadyHasOver5GiftsFromPlayer(Player sender) {
        // Recreated when null so the count never throws.
        if (gifts == null) gifts = new ArrayList<>();

        int giftsAmount = 0;
        for (Gift gift : gifts) {
            if (sender.getUniqueId().equals(gift.getSender())) giftsAmount++;
        }

        // True at five or more, so a sender with exactly five gifts already counts.
        return giftsAmount >= 5;
    }

    public void addGift(Player sender, ItemStack itemStack, String[] message) {
        // The reduce starts from "" and puts a space before each word, so {"hi","there"} becomes "
        // hi there" with a leading space. An empty array gives "".
        getGifts().add(new Gift(sender,itemStack , Arrays.stream(message).reduce("", (firstString, secondString) -> firstString + " " + secondString)));
    }

    public long getLastKitUsage(Kit kit) {
        Long value = kitCooldownMap.get(kit.getKey());
        // A kit never used returns 0, so its elapsed time counts from the epoch and any cooldown
        // has long passed.
        return value == null ? 0L : value;
    }

    public boolean hasCooldownOnKit(Kit kit) {
        long claimedTime = getLastKitUsage(kit);
        long currentTime = System.currentTimeMillis();
        long difference = currentTime - claimedTime;

        long cooldown = kit.getCooldown();
        // The elapsed time is in milliseconds, so kit.getCooldown() is compared as milliseconds.
        return difference < cooldown;
    }

    public void newCooldownOnKit(Kit kit) {
        kitCooldownMap.put(kit.getKey(), System.currentTimeMillis());
    }

    public long getSecondsTillKitAvailable(Kit kit) {
        long claimedTimeStamp = getLastKitUsage(kit);
        long currentTimeStamp = System.currentTimeMillis();
        long difference = currentTimeStamp - claimedTimeStamp;

        long cooldown = kit.getCooldown();
        // Truncates to whole seconds: 1500 ms left reports 1, and 999 ms left reports 0 while the
        // kit is still on cooldown.
        return difference >= cooldown ? 0 : TimeUnit.MILLISECONDS.toSeconds(cooldown - difference);
    }

    @Override
    public String getKey() {
        return uuid.toString();
    }

    @Override
    public void setKey(String s) {
        // Throws IllegalArgumentException if s is not a UUID string.
        this.uuid = UUID.fromString(s);
    }

    public Player getPlayer() {
        // Null when the player is offline.
        return Bukkit.getPlayer(uuid);
    }

    public List<Gift> getGifts() {
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        return gifts;
    }
}
