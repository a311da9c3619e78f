package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ItemJobsTest extends ServerTest {

    private static void see(List<String> out, String... texts) {
        String all = String.join("\n", out);
        for (String t : texts) assertTrue(all.contains(t), () -> "no \"" + t + "\" in:\n" + all);
    }

    private static ItemStack hand(String name) {
        return player(name).getItemInHand();
    }

    private static Material at(int x, int y, int z) {
        return server.getWorld("world").getBlockAt(x, y, z).getType();
    }

    /** What the lines printed on the console, System.out included. */
    private static String stdout(String... lines) {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run(lines);
        } finally {
            System.setOut(old);
        }
        return bytes.toString();
    }

    @Test
    void bankNotes() {
        List<String> out = run("join na", "na: /withdraw", "eco give na 50000", "na: /withdraw 20000", "na: /withdraw 5",
                "na: /withdraw 1.5", "na: /withdraw 40000", "inv na");
        see(out, "[na] Bank Notes", "[na] You have withdrawn $20,000!", "[na] You must withdraw at least $10,000 per bank note.",
                "[na] You cannot withdraw decimals!", "[na] You do not have enough money!", " balance: 30000.0",
                "slot 1: PAPER x1 name \"Bank Note\" lore [Amount: $20,000 | Signer: na] nbt {MONEY_NOTE={moneyAmount=20000}}");
        out = run("na: /note 10k", "na: /withdraw all", "hold na 1", "use na", "inv na");
        see(out, "[na] You have withdrawn $10,000!", "[na] You have deposited 2 notes worth $20,000 each!", " balance: 40000.0",
                "slot 2: PAPER x1 name \"Bank Note\" lore [Amount: $10,000");
    }

    @Test
    void xpBottles() {
        List<String> out = run("join xa", "xa: /xpbottle", "xp xa 500", "xa: /xpbottle 100", "xa: /xpbottle 10", "xa: /xpbottle 401", "inv xa");
        see(out, "[xa] Experience Bottles", "[xa] You have withdrawn 100 experience!", "at least 25 XP points per bottle",
                "[xa] You do not have enough experience!", "slot 1: EXP_BOTTLE x1 name \"Experience Bottle\"", "{EXP_BOTTLE={expAmount=100}}");
        assertEquals(400, player("xa").getTotalExperience());
        see(run("xa: /xpbottle all", "hold xa 1", "use xa"), "[xa] You have deposited 100 experience!");
        assertEquals(100, player("xa").getTotalExperience());
    }

    @Test
    void pots() {
        List<String> out = run("join pa", "eco give pa 1000", "pa: /pots", "eco give pa 2000", "pa: /pots", "inv pa");
        see(out, "[pa] 35 potions cost $2625, you cannot afford that!", "[pa] You have received 35 potions for $2625!",
                " balance: 375.0", "slot 35: POTION:16421 x1");
    }

    @Test
    void fix() {
        List<String> out = run("join fa", "fa: /ci", "fa: /fix", "give fa DIAMOND_SWORD:100 1",
                "give fa GOLD_SWORD:20 1 {\"staritem\":\"golden_knife\"}", "give fa STONE 1", "give fa DIAMOND_HELMET:50 1",
                "wear fa 3", "fa: /fix hand", "hold fa 1", "fa: /fix", "hold fa 2", "fa: /fix");
        see(out, "You must be holding an item to fix", "Your item has been successfully repaired",
                "You cannot repair the Golden Knife", "You cannot fix an item that cannot take damage");
        assertEquals(0, player("fa").getInventory().getItem(0).getDurability());
        assertEquals(20, player("fa").getInventory().getItem(1).getDurability());
        run("give fa DIAMOND_SWORD:100 1", "fa: /fix all");
        assertEquals(100, player("fa").getInventory().getItem(3).getDurability());
        see(run("perm fa cranked.fix.all", "fa: /fix all"), "All items in your inventory have been repaired");
        assertEquals(0, player("fa").getInventory().getItem(3).getDurability());
        assertEquals(0, player("fa").getInventory().getHelmet().getDurability());
    }

    @Test
    void renameLoreAndRainbow() {
        run("join ra", "op ra", "ra: /ci", "give ra DIAMOND_SWORD 1", "ra: /rename &aBig Sword", "ra: /lore add &7one two",
                "ra: /lore add three");
        assertEquals("§aBig Sword", hand("ra").getItemMeta().getDisplayName());
        assertEquals("[§7one two, three]", hand("ra").getItemMeta().getLore().toString());
        see(run("ra: /lore delete 1"), "[ra] Successfully removed lore line from your item");
        assertEquals("[three]", hand("ra").getItemMeta().getLore().toString());
        run("ra: /lore delete", "ra: /rainbowify Hi yo");
        assertTrue(hand("ra").getItemMeta().getLore().isEmpty());
        String name = hand("ra").getItemMeta().getDisplayName();
        assertTrue(name.startsWith("§") && org.bukkit.ChatColor.stripColor(name).equals("Hi yo"), name);
        assertTrue(stdout("ra: /rainbowify print Hello there").contains("Hello there\n"));
    }

    @Test
    void moreAndCheckNbt() {
        run("join ma", "op ma", "ma: /ci", "give ma STONE 3", "ma: /more", "give ma DIAMOND_SWORD 1", "hold ma 1",
                "ma: /rename Blade", "ma: /more");
        assertEquals(64, player("ma").getInventory().getItem(0).getAmount());
        assertEquals(64, hand("ma").getAmount());
        String logs = stdout("ma: /more logs");
        assertTrue(logs.contains("/more logs\n") && logs.contains(" ma §f=>§r Blade") && !logs.contains("STONE"), logs);
        List<String> out = run("give ma GOLD_SWORD 1 {\"staritem\":\"golden_knife\",\"n\":5,\"c\":{\"a\":\"x\"}}", "hold ma 2", "ma: /checknbt");
        see(out, "[ma] NBT Tag Checker\n[ma]  * Compound: c\n[ma]   ➥ Key: a | String:x\n[ma]  * No Compound Keys",
                "Key: staritem | String: golden_knife", "Key: n | Integer:5");
    }

    @Test
    void crystals() {
        List<String> out = run("join ca", "op ca", "ca: /ci", "ca: /crystal sharpness 3", "ca: /crystal sharpness 3",
                "give ca DIAMOND_SWORD 1", "give ca STONE 1", "cursor ca 36", "click ca 37", "click ca 38", "ca: /crystal sharpness 9");
        assertEquals(3, player("ca").getInventory().getItem(1).getEnchantmentLevel(org.bukkit.enchantments.Enchantment.DAMAGE_ALL));
        assertEquals(1, player("ca").getInventory().getItem(2).getAmount());
        assertTrue(player("ca").getItemOnCursor().getEnchantments().isEmpty());
        see(out, "[ca] WARNING you redeemed a crystal above the max level");
        assertLacks(run("ca: /crystal nope 1"), "[ca]");
    }
}
