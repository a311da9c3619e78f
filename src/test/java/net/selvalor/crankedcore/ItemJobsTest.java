/*
 * Runs item commands through scripted steps on a test server and checks output text, block types,
 * item data and console prints. Each test joins fresh players, feeds script lines to run and hands
 * the output to see, which needs every expected fragment somewhere in it, in any order. Later run
 * calls in a test continue from the state earlier calls left, so balances and slots carry over.
 */
package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class ItemJobsTest extends ServerTest {

    /**
     * Joining with newlines lets one fragment span adjacent lines, as "SWORD x1\n" or the
     * multi-line NBT checker text does; on failure the message shows the whole output.
     */
    private static void see(List<String> out, String... texts) {
        String all = String.join("\n", out);
        for (String t : texts) assertTrue(all.contains(t), () -> "no \"" + t + "\" in:\n" + all);
    }

    /**
     * Takes flat x,y,z triples and returns each block type with a leading space, e.g. at(201, 64,
     * 201, 201, 70, 201) gives " AIR AIR"; a count not divisible by 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String at(int... xyz) {
        String s = "";
        for (int i = 0; i < xyz.length; i += 3) s += " " + server.getWorld("world").getBlockAt(xyz[i], xyz[i + 1], xyz[i + 2]).getType();
        return s;
    }

    private static String stdout(String... lines) {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        run(lines);
        System.setOut(old);
        return bytes.toString();
    }

    @Test
    void bankNotes() {
        // Balance trace: 50,000 given, 20,000 withdrawn leaves 30,000; 5 is under the 10,000
        // minimum, 1.5 has decimals and 40,000 exceeds the balance, so it stays 30,000.
        see(run("join na", "na: /withdraw", "eco give na 50000", "na: /withdraw 20000", "na: /withdraw 5", "na: /withdraw 1.5",
                "na: /withdraw 40000", "inv na"), "[na] Bank Notes", "withdrawn $20,000!", "at least $10,000",
                "withdraw decimals!", "not have enough money!",
                " balance: 30000.0", "slot 1: PAPER x1 name \"Bank Note\" lore [Amount: $20,000 | Signer: na] nbt {MONEY_NOTE={moneyAmount=20000}}");
        // /note 10k leaves 20,000, /withdraw all makes a second 20,000 note that stacks with the
        // first in slot 1, and using that stack deposits 2 × 20,000, so 0 becomes 40,000.
        see(run("na: /note 10k", "na: /withdraw all", "hold na 1", "use na", "inv na"), "withdrawn $10,000!",
                "deposited 2 notes worth $20,000 each!", " balance: 40000.0", "lore [Amount: $10,000");
    }

    @Test
    void xpBottles() {
        // XP trace: 500 given, 100 bottled leaves 400; 10 is below the 25-point minimum and 401
        // exceeds 400, so both are refused.
        see(run("join xa", "xa: /xpbottle", "xp xa 500", "xa: /xpbottle 100", "xa: /xpbottle 10", "xa: /xpbottle 401", "inv xa"),
                "[xa] Experience Bottles", "withdrawn 100 experience!", "at least 25 XP points", "not have enough experience!",
                "EXP_BOTTLE x1 name \"Experience Bottle\"", "{EXP_BOTTLE={expAmount=100}}", "total 400");
        // /xpbottle all takes the remaining 400, so depositing the slot-1 bottle of 100 leaves
        // exactly 100.
        see(run("xa: /xpbottle all", "hold xa 1", "use xa", "inv xa"), "deposited 100 experience!", "total 100");
    }

    @Test
    void pots() {
        // $1000 is short of the $2625 price; after $2000 more the balance is 3000, and 3000 − 2625
        // = 375.
        see(run("join pa", "eco give pa 1000", "pa: /pots", "eco give pa 2000", "pa: /pots", "inv pa"), "35 potions cost $2625, you cannot",
                "received 35 potions for $2625!", " balance: 375.0", "slot 35: POTION:16421 x1");
    }

    @Test
    void fix() {
        // A line ending in "x1\n" has no damage suffix, so the diamond sword was fully repaired;
        // stone cannot take damage, the golden knife is refused and /fix all needs a permission.
        see(run("join fa", "fa: /ci", "fa: /fix", "give fa DIAMOND_SWORD:9 1", "give fa GOLD_SWORD:2 1 {\"staritem\":\"golden_knife\"}", "give fa STONE 1",
                "give fa IRON_HELMET:5 1", "wear fa 3", "fa: /fix hand", "hold fa 1", "fa: /fix", "hold fa 2", "fa: /fix", "give fa IRON_AXE:7 1",
                "fa: /fix all", "inv fa"), "must be holding an item", "successfully repaired", "cannot repair the Golden Knife",
                "cannot fix an item that cannot take", "permission", "SWORD x1\n", "damage 2", "damage 5", "damage 7");
        see(run("perm fa cranked.fix.all", "fa: /fix all"), "All items in your inventory");
        see(run("inv fa"), "AXE x1\n", "HELMET x1\n", "GOLD_SWORD x1 damage 2");
    }

    @Test
    void renameLoreAndRainbow() {
        run("join ra", "op ra", "ra: /ci", "give ra STONE 1", "ra: /rename &aBig Sword", "ra: /lore add &7one two", "ra: /lore add three");
        ItemMeta meta = player("ra").getItemInHand().getItemMeta();
        assertEquals("§aBig Sword[§7one two, three]", meta.getDisplayName() + meta.getLore());
        see(run("ra: /lore delete 1", "inv ra"), "removed lore line", "name \"Big Sword\" lore [three]\n");
        run("ra: /lore delete", "ra: /rainbowify Hi yo");
        assertTrue(player("ra").getItemInHand().getItemMeta().getDisplayName().matches("§.H§.i §.y§.o"));
        assertLacks(run("inv ra"), "lore");
        see(run("ra: /lore delete"), "This item has no lore");
        assertTrue(stdout("ra: /rainbowify print Hello there").matches("(?s).*\n ?Hello there\n.*"));
    }

    @Test
    void moreAndCheckNbt() {
        run("join ma", "op ma", "ma: /ci", "give ma STONE 3", "ma: /more", "give ma DIAMOND_SWORD 1", "hold ma 1", "ma: /rename Blade", "ma: /more");
        see(run("inv ma"), "STONE x64", "SWORD x64");
        String logs = stdout("ma: /more logs");
        // Splitting on => gives two parts only when the log holds exactly one entry, the renamed
        // Blade, so the stone's /more was not logged.
        assertTrue(logs.contains("\n/more logs\n") && logs.contains(" ma §f=>§r Blade\n") && logs.split("=>").length == 2, logs);
        see(run("give ma GOLD_SWORD 1 {\"staritem\":\"golden_knife\",\"n\":5,\"c\":{\"a\":\"x\"}}", "hold ma 2", "ma: /checknbt"),
                "[ma] NBT Tag Checker\n[ma]  * Compound: c\n[ma]   ➥ Key: a | String:x\n[ma]  * No Compound Keys",
                "Key: staritem | String: golden_knife", "Key: n | Integer:5");
    }

    @Test
    void crystals() {
        // Raw slots 36–38 are hotbar slots 0–2 in the player's own view: the two crystals in slot
        // 0 go to the cursor, clicking the sword at 37 applies one, and clicking the stone at 38
        // swaps the last crystal into slot 2.
        see(run("join ca", "op ca", "ca: /ci", "ca: /crystal sharpness 3", "ca: /crystal sharpness 3", "give ca IRON_SWORD 1", "give ca STONE 1",
                "cursor ca 36", "click ca 37", "click ca 38", "ca: /crystal sharpness 9", "inv ca"), "slot 1: IRON_SWORD x1 enchants {DAMAGE_ALL=3}\n",
                "slot 2: PRISMARINE_CRYSTALS x1 name \"Sharpness Crystal (Level III)\"", "cursor: STONE x1\n", "above the max level");
        assertLacks(run("ca: /crystal nope 1"), "[ca]");
    }

    @Test
    void sandWand() {
        // The wand is refused without a faction and outside own territory; after claiming, one use
        // clears both the sand and the gravel six blocks above it, leaving 2 uses.
        see(run("join sa", "op sa", "sa: /ci", "sa: /sandwand 3", "tp sa world 200 64 200", "setblock world 201 64 201 SAND",
                "setblock world 201 70 201 GRAVEL", "use sa 201 64 201", "sa: /f create SandF", "use sa 201 64 201", "sa: /f claim",
                "use sa 201 64 201", "tick 1", "inv sa"), "need a faction", "only use this in your own territory",
                "wand removed 2 blocks!", "sandWandUses=2}");
        assertEquals(" AIR AIR", at(201, 64, 201, 201, 70, 201));
        see(run("give sa STONE 1", "setblock world 201 64 201 SAND", "use sa 201 64 201", "hold sa 1", "tick 1", "inv sa", "hold sa 0"),
                "slot 0: IRON_HOE x1 name \"Sand Wand (1 uses)\"", "slot 1: STONE x1");
        List<String> lastUse = run("sa: /ci", "sa: /sandwand 1", "setblock world 201 64 201 SAND", "use sa 201 64 201", "inv sa");
        assertLacks(lastUse, "Error");
        see(lastUse, "hand (slot 0): nothing");
    }

    @Test
    void iceWandAndBuckets() {
        run("join ia", "op ia", "ia: /ci", "ia: /f create IceF", "tp ia world 290 64 290", "ia: /f claim", "join ib", "ib: /f create IceG",
                "tp ib world 306 64 290", "ib: /f claim", "ia: /icewand 1 2", "setblock world 301 64 301 ICE", "setblock world 302 65 302 ICE",
                "setblock world 303 64 301 ICE", "setblock world 307 64 291 ICE", "setblock world 330 64 330 ICE", "use ia 307 64 291", "use ia 301 64 301");
        // Radius 1: 302,65,302 is one block from the clicked 301,64,301 on each axis and melts,
        // 303,64,301 is two away in x and stays ice, 307,64,291 lies in IceG's claim and
        // 330,64,330 is not clicked yet.
        assertEquals(" ICE WATER WATER ICE ICE", at(307, 64, 291, 301, 64, 301, 302, 65, 302, 303, 64, 301, 330, 64, 330));
        see(run("inv ia"), "(1 uses)", "iceWandUses=1,");
        see(run("use ia 330 64 330", "ia: /icewand 1 0", "use ia 303 64 301", "setblock world 303 64 301 ICE", "use ia 303 64 301", "inv ia"),
                "(Unlimited uses)");
        assertEquals(" WATER WATER", at(330, 64, 330, 303, 64, 301));
        see(run("ia: /ci", "ia: /mlb 2", "give ia STONE 1", "use ia 290 63 290", "hold ia 1", "tick 1", "inv ia", "hold ia 0"),
                "slot 0: LAVA_BUCKET x1 name \"Magical Lava Bucket (1 uses)\"", "lavaBucketUses=1}", "slot 1: STONE x1");
        // The lava bucket's last use leaves a plain bucket; the water bucket's click at 307 lies
        // in IceG's claim, so its uses stay 2.
        see(run("use ia 291 63 290", "inv ia", "ia: /ci", "ia: /mwb 2", "use ia 307 63 290", "inv ia"), "hand (slot 0): BUCKET x1", "waterBucketUses=2}");
        see(run("use ia 292 63 290", "inv ia"), "(1 uses)", "waterBucketUses=1}");
        assertEquals(" LAVA LAVA AIR WATER", at(290, 64, 290, 291, 64, 290, 307, 64, 290, 292, 64, 290));
    }

    @Test
    void godset() {
        see(run("join ga", "op ga", "ga: /ci", "ga: /godset", "give ga DIAMOND_SWORD 1", "ga: /quickenchant", "give ga DIAMOND_BOOTS 1", "hold ga 1",
                "ga: /godset", "inv ga"), "not an armor piece or a weapon", "item has been enchanted!",
                "[Featherweight III | Lifesteal V] nbt {enchants={featherweight=3, lifesteal=5}, protected=1}",
                "[Overload III] nbt {enchants={overload=3}, protected=1}");
    }

    @Test
    void giveallAndClearInventory() {
        run("join gv", "op gv", "gv: /ci", "join g1 9.9.9.9", "join g2 9.9.9.9", "join g3 9.9.9.9");
        List<String> out = run("gv: /giveall", "gv: /giveall 1", "give gv DIAMOND 2", "gv: /giveall 1");
        see(out, "[gv] /giveall [Max Alts]", "You must be holding", "[g1] Everyone has received 2x Diamond!", "[g2] Everyone");
        assertLacks(out, "[g3]");
        see(run("give g3 STONE 1", "g3: /ci g1", "inv g3"), "[g3] You do not have permission", "slot 1: STONE x1");
        see(run("gv: /ci g1", "inv g1"), "[g1] (!) Your inventory has been fully", "[gv] (!) You have cleared g1's", "hand (slot 0): nothing\n h");
        CrankedCore.getInstance().getCrankedUserManager().getCrankedUser(player("g2").getUniqueId()).setCiConfirmEnabled(true);
        see(run("g2: /ci", "inv g2"), "[g2] (!) Type /ci again", "slot 1: DIAMOND x2");
        see(run("g2: /ci", "inv g2"), "[g2] (!) Successfully cleared", "hand (slot 0): nothing\n h");
    }

    @Test
    void healAndBless() {
        // Health trace: 20 − 10 = 10, healed to 20, second /heal blocked; 1200 ticks is 60 seconds
        // at 20 per second, then 20 − 5 = 15 and /heal restores 20.
        see(run("join ha", "damage ha CONTACT 10", "ha: /heal", "ha: /heal", "tick 1200", "damage ha CONTACT 5", "inv ha", "ha: /heal", "inv ha"),
                "[ha] You have been healed!", "heal again in 1m.", "health: 15.0/20.0", "health: 20.0/20.0");
        see(run("join hb", "effect hb POISON 30 1", "effect hb SPEED 30 1", "effect ha SLOW 30 1", "hb: /bless", "hb: /bless ha", "inv hb", "inv ha"),
                "[hb] You have been blessed!", "[hb] You do not have permission", "effects: SPEED", "effects: SLOW");
        see(run("perm hb bless.other", "hb: /bless ha", "inv ha"), "[ha] You have been blessed!", "effects: none");
    }

    @Test
    void goldenApplesAndPearls() {
        // One eat leaves 2 apples and the second is cancelled; clicking raw slot 38 onto 37 merges
        // the 8 pearls into slot 1 for 24, one throw leaves 23, the next is on cooldown, and 300
        // ticks later a throw leaves 22.
        see(run("join ap", "ap: /ci", "give ap GOLDEN_APPLE 3", "give ap ENDER_PEARL 16", "give ap ENDER_PEARL 8", "eat ap", "eat ap", "cursor ap 38",
                "click ap 37", "hold ap 1", "use ap", "use ap", "inv ap", "tick 300", "use ap", "inv ap"),
                "another golden apple for 30 seconds.", "a golden apple for another 30s.", "GOLDEN_APPLE: cancelled",
                "slot 0: GOLDEN_APPLE x2", "enderpearl for another 15s!", "slot 1: ENDER_PEARL x23", "slot 1: ENDER_PEARL x22");
    }
}
