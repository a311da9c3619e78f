/*
 * Covers the staff and information commands: staff chat and its toggle, blocked commands with
 * operator bypass and saving to a file, alert, discord, list and stats, the looking-for-faction
 * cooldown, /near, /invsee, reload, join handling, the rank move, vanished walk speed, the
 * performance commands, warps and the spawner shop. Commands are typed as console lines and
 * checked through the printed output, the player objects, or the files in the plugin's data
 * folder. data() and assertMatch are the two helpers: the first resolves a file in that folder,
 * the second matches whole output lines against a regex. The server is shared across tests, so
 * every test uses its own player names.
 */
package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.InventoryView;
import org.junit.jupiter.api.Test;

class StaffInfoTest extends ServerTest {

    private static File data(String name) {
        // Resolves a file in the plugin's data folder inside the temporary server folder, so tests
        // can read saved data or rewrite it before a reload.
        return new File(folder, "plugins/CrankedCore/" + name);
    }

    private static void assertMatch(List<String> out, String regex) {
        // String.matches needs the whole line to match, so each pattern must cover the full
        // "[name] ..." line.
        assertTrue(out.stream().anyMatch(l -> l.matches(regex)), regex);
    }

    @Test
    void staffChatReachesStaffOnlyAndToggles() {
        run("join sca", "join scb", "perm sca crankedcore.staffchat", "perm scb crankedcore.staffchat", "join scx");
        List<String> out = run("sca: /sc hello all");
        // The one-shot /sc form prints its message with a trailing space.
        assertHas(out, "[scb] [Staff] sca: hello all ");
        assertLacks(out, "[scx]");
        assertHas(run("sca: /staffchat"), "[sca] You are now talking in staff chat.");
        out = run("sca: secret plan");
        assertHas(out, "[scb] [Staff] sca: secret plan");
        assertLacks(out, "[scx]");
        assertHas(run("sca: /sc"), "[sca] You are no longer talking in staff chat.");
        assertHas(run("sca: open talk"), "[scx] <sca> open talk");
        // The command's @Permission answers first, with the command framework's own refusal.
        out = run("scx: /sc hi");
        assertHas(out, "[scx] You don't have permission to execute this command!");
        assertLacks(out, "[Staff]");
    }

    @Test
    void blockedCommandsBlockBypassListAndSave() throws Exception {
        run("op bca", "join bca", "join bcb");
        assertHas(run("bca: /blockedcommand add fly"), "[bca] (!) You have blocked /fly!");
        // Blocking matches the command name whatever arguments follow, so "/fly now" is refused
        // too.
        assertHas(run("bcb: /fly now"), "[bcb] (!) /fly now is a blocked command!");
        assertHas(run("bca: /fly"), "[bca] (!) /fly is a blocked command but since you are OP'ed you have bypassed the blocker! ");
        assertHas(run("bca: /blockedcommand list"), "[bca] /fly");
        assertTrue(new String(Files.readAllBytes(data("blocked-commands.yml").toPath())).contains("- fly"));
        // Names are stored in lower case, so adding "FLY" finds the existing "fly" entry.
        assertHas(run("bca: /blockedcommand add FLY"), "[bca] (!) /fly is already blocked!");
        assertHas(run("bca: /blockedcommand remove gm"), "[bca] (!) /gm is not a blocked command!");
        assertHas(run("bca: /blockedcommand remove fly"), "[bca] (!) You have unblocked /fly!");
        assertLacks(run("bcb: /fly"), "blocked");
    }

    @Test
    void alertDiscordListAndStats() {
        run("op ina", "join ina", "join inb");
        assertHas(run("ina: /cbc server restart soon"), "[inb] Alert ➥ server restart soon");
        assertHas(run("inb: /discord"), "[inb] discord.gg/example");
        // The count comes from the live server, because earlier tests in the class may leave other
        // players online.
        assertHas(run("inb: /list"), "[inb] CrankedPvP List [" + server.getOnlinePlayers().size() + " Online]");
        List<String> out = run("ina: /cstats");
        assertHas(out, "[ina] DEATHS: 0");
        assertHas(out, "[ina] CHEST_OPENED: 0");
        // /cstats lists the death and chest counters but has no mining entry.
        assertLacks(out, "MINE_BLOCK");
        assertLacks(out, "Exception");
    }

    @Test
    void lookingForFactionThenSixtySecondCooldown() {
        run("join lfa", "join lfb");
        // The broadcast uses the display name with its colour code stripped, so it reads "Sir
        // lfa".
        player("lfa").setDisplayName(ChatColor.GOLD + "Sir lfa");
        assertHas(run("lfa: /lff"), "[lfb] Sir lfa is looking for a faction!");
        assertHas(run("lfa: /lff"), "[lfa] You can use this again in 1m.");
        // The cooldown is 1200 ticks (60 s); one tick before it ends, the long alias
        // /lookingforfaction is still held back, and the next tick frees it.
        run("tick 1199");
        assertLacks(run("lfa: /lookingforfaction"), "looking for a faction");
        run("tick 1");
        assertHas(run("lfa: /lff"), "[lfb] Sir lfa is looking for a faction!");
    }

    @Test
    void nearListsVisiblePlayersNearestFirst() {
        // Each player stands on x at the given value with z = 1000, so a distance from nra at 1000
        // is the x difference: 30, 160, 120, 70 and 250.
        String[][] at = {{"nra", "1000"}, {"nrb", "1030"}, {"nrc", "1160"}, {"nrd", "1120"}, {"nre", "1070"}, {"nrf", "1250"},
                {"nrv", "1010"}, {"nrg", "1010"}};
        for (String[] p : at) run("join " + p[0], "tp " + p[0] + " world " + p[1] + " 64 1000");
        run("op nrv", "nrv: /vanish", "give nrg DIAMOND_HELMET 1 {\"masks\":\"ghost\"}", "wear nrg 1",
                "npc create Guard", "tp Guard world 1010 64 1000");
        run("nra: /near");
        // The expected order is nearest first, with a colour for each distance band; nrf at 250 m
        // falls outside, and the vanished nrv, the ghost-masked nrg and the Guard NPC are all left
        // out.
        assertTrue(player("nra").getMessages().contains(ChatColor.translateAlternateColorCodes('&',
                "&c&l(!)&c Nearby Players: &enrb&f(&430m&f), &enre&f(&c70m&f), &enrd&f(&e120m&f), &enrc&f(&f160m&f)")));
        // 32 players at one spot are enough to trigger the crowd refusal instead of a list.
        for (int i = 0; i < 32; i++) run("join crowd" + i, "tp crowd" + i + " world 5000 64 5000");
        assertHas(run("crowd0: /near"), "[crowd0] There are too many players near you!");
    }

    @Test
    void invseeShowsSlotsAndArmourReadOnly() {
        run("join iva", "join ivb", "give ivb STONE 5", "give ivb IRON_HELMET 1", "wear ivb 2", "iva: /invsee ivb");
        InventoryView view = player("iva").getOpenInventory();
        assertEquals("ivb's Inventory", view.getTitle());
        // Slot 38 of the view shows ivb's helmet.
        assertEquals(5, view.getItem(1).getAmount());
        assertEquals(Material.IRON_HELMET, view.getItem(38).getType());
        // The click must not move anything, so ivb still has the full stack of 5 in slot 1.
        run("click iva 1");
        assertEquals(5, player("ivb").getInventory().getItem(1).getAmount());
    }

    @Test
    void invseeRefusesSelfAndGhostMask() {
        run("join iwa", "join iwb", "give iwb DIAMOND_HELMET 1 {\"masks\":\"ghost\"}", "wear iwb 1");
        assertHas(run("iwa: /invsee iwa"), "[iwa] You cannot invsee yourself!");
        assertHas(run("iwa: /invsee iwb"), "[iwa] You cannot invsee a player wearing the ghost mask!");
        assertFalse(player("iwa").getOpenInventory().getTitle().contains("iwb"));
        // Once the target is an operator, the ghost mask no longer stops the invsee.
        run("op iwb", "iwa: /invsee iwb");
        assertEquals("iwb's Inventory", player("iwa").getOpenInventory().getTitle());
    }

    @Test
    void reloadReadsFilesAgain() throws Exception {
        run("op rla", "join rla", "join rlb");
        File lang = data("lang.yml");
        // The files are rewritten while the server runs, so only the reload can pick up the
        // changes: the new lang text, one auto-message and /heal as the sole blocked command.
        Files.write(lang.toPath(), new String(Files.readAllBytes(lang.toPath())).replace("Reloaded CrankedCore", "Fresh reload").getBytes());
        Files.write(data("auto-messages.yml").toPath(), "Messages:\n  tip:\n  - '&aNew tip'\n".getBytes());
        Files.write(data("blocked-commands.yml").toPath(), "blocked:\n- heal\n".getBytes());
        List<String> out = run("rla: /cc reload");
        assertHas(out, "[rla] Reloading CrankedCore...");
        assertMatch(out, "\\[rla\\] Fresh reload in \\d+ms\\.");
        assertHas(run("rlb: /heal"), "[rlb] (!) /heal is a blocked command!");
        // After the reload, the single auto-message tip is broadcast once 1800 ticks (90 s) have
        // passed.
        assertHas(run("tick 1800"), "[rlb] New tip");
    }

    @Test
    void joinSendsMotdLaterAndResetsSpeeds() {
        run("join moa");
        // Joining resets fly speed to 0.2, and the welcome message waits 10 ticks: nothing shows
        // after 9, and it shows on the 10th.
        assertEquals(0.2f, player("moa").getFlySpeed());
        assertLacks(run("tick 9"), "Welcome moa");
        List<String> out = run("tick 1");
        assertHas(out, "[moa] CrankedPvP");
        assertMatch(out, "\\[moa\\] Welcome moa! There are \\d+ players online\\.");
    }

    @Test
    void joinMovesOldRanksExceptStaff() {
        // The names come in pairs of old rank then new rank, so the loop reads i and i + 1; the
        // old satan group appears twice, once for kraken and once for kraken+.
        String[] ranks = {"member", "explorer", "gunner", "corrupt", "quartermaster", "medusa", "captain", "dracula",
                "kraken", "satan", "kraken+", "satan", "youtube", "media"};
        for (int i = 0; i < ranks.length; i += 2) {
            run("lp user lp" + i + " parent set " + ranks[i]);
            assertHas(run("join lp" + i), "[LP] lp" + i + " now only inherits permissions from " + ranks[i + 1] + " in context global.");
        }
        // An operator keeps the old captain rank, so joining prints no permission change.
        run("lp user lpstaff parent set captain", "op lpstaff");
        assertLacks(run("join lpstaff"), "[LP]");
    }

    @Test
    void vanishedSpeedStaysDefault() {
        // The same speed command sets vsb to 0.5 but leaves vanished vsa at 0.2.
        run("op vsa", "join vsa", "join vsb", "vsa: /vanish", "speed vsa 0.5", "speed vsb 0.5");
        assertEquals(0.2f, player("vsa").getWalkSpeed());
        assertEquals(0.5f, player("vsb").getWalkSpeed());
    }

    @Test
    void performanceCommandsShowStats() {
        run("join psa");
        // All four names, in any case, print the same report, in which the server reports 20 TPS
        // and 0 ms ping.
        for (String cmd : new String[] {"/ping", "/TPS", "/mem", "/lag"}) {
            List<String> out = run("psa: " + cmd);
            assertHas(out, "[psa] SampleCraft Performance");
            assertMatch(out, "\\[psa\\] \\* Uptime: .+");
            assertHas(out, "[psa] * Server \"TPS\": 20");
            assertHas(out, "[psa] * Ping: 0ms");
        }
        // With an argument, /ping does not print the report.
        assertLacks(run("psa: /ping x"), "Performance");
    }

    @Test
    void warpGuiAndWarpAliases() {
        String[] warps = {"desert", "crates", "flat", "koth", "nether"};
        run("op wpa", "join wpa");
        for (String w : warps) run("wpa: /setwarp " + w);
        run("wpa: /setwarp arcade", "wpa: /setwarp icanhasbukkit");
        for (int i = 0; i < warps.length; i++)
            assertHas(run("wpa: /warp" + (i % 2 == 0 ? "" : "s"), "click wpa " + i), "[wpa] Warping to " + warps[i] + ".");
        assertHas(run("wpa: /Desert"), "[wpa] Warping to desert.");
        // koth has a menu slot but no command of its own, and arcade and icanhasbukkit exist only
        // as warps, so typing them as commands warps nowhere.
        for (String w : new String[] {"koth", "arcade", "icanhasbukkit"}) assertLacks(run("wpa: /" + w), "Warping");
    }

    @Test
    void spawnerShopSellsStacksForMoney() {
        run("join ssa", "ssa: /spawnershop 2");
        assertEquals("Spawner Shop (2)", player("ssa").getOpenInventory().getTitle());
        assertHas(run("click ssa 0"), "[ssa] (!) You do not have enough money to buy this!");
        assertEquals(null, player("ssa").getInventory().getItem(1));
        run("eco give ssa 100000");
        // With the 100000 balance, two spawners cost $100,000, which leaves exactly 0; the first
        // click failed and put nothing in slot 1.
        assertHas(run("click ssa 0"), "[ssa] - $100,000");
        assertEquals(0, CrankedCore.getInstance().getEconomy().getBalance(player("ssa")), 0.001);
        assertEquals(Material.MOB_SPAWNER, player("ssa").getInventory().getItem(1).getType());
        assertEquals(2, player("ssa").getInventory().getItem(1).getAmount());
        assertHas(run("ssa: /spawnershop 0"), "[ssa] (!) Please enter a valid amount!");
        // Amounts are refused at 0 and above 100,000.
        assertHas(run("ssa: /spawnershop 100001"), "[ssa] (!) Please enter an amount below 100,000!");
    }
}
