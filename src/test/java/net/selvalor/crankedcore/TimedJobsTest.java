/*
 * Drives the plugin's timed jobs through console lines: giveaways, the reboot countdown, the
 * rotating broadcast messages, the proxy patch's fake players and the Citizens reloads after
 * enable. Time moves only through "tick n", so each test counts ticks and checks which player
 * lines they printed. By these tests' numbers a 60-second giveaway or reboot spans 1200 ticks plus
 * a small offset, traced below.
 */
package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.selvalor.combatlog.CombatTagAPI;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class TimedJobsTest extends ServerTest {

    /**
     * Counts matching lines instead of checking presence, so a message printed twice or not at all
     * fails an exact-count assertion.
     */
    private static long count(List<String> out, String text) {
        return out.stream().filter(l -> l.contains(text)).count();
    }

    @Test
    void giveawayRunsCountsDownAndGivesThePrize() {
        // Cancelling first clears any giveaway still running, which would otherwise make the start
        // below fail with "already a giveaway running".
        run("join gadmin", "op gadmin", "gadmin: /ga cancel", "join galice", "join gbob", "give gadmin DIAMOND_SWORD", "hold gadmin 1");
        assertHas(run("galice: /giveaway"), "[galice] * /giveaway join - Join an active giveaway");
        // A player without op sees no start usage line; the op does.
        assertLacks(run("galice: /ga"), "/giveaway start");
        assertHas(run("gadmin: /ga"), "[gadmin] * /giveaway start <winners> <timeInS> - Start a giveaway");
        List<String> out = run("gadmin: /giveaway start 2 60");
        assertHas(out, "[gadmin] (!) You have started the giveaway with prize: Diamond Sword with 2 winners and will last 60s.");
        assertHas(out, "[galice]  * Prize: Diamond Sword (hover: DIAMOND_SWORD x1)");
        assertHas(out, "[galice] [Click here to join the giveaway] (hover: /giveaway join) (click: /giveaway join)");
        assertHas(run("gadmin: /giveaway start 1 60"), "[gadmin] (!) There is already a giveaway running!");
        assertHas(run("galice: /giveaway join"), "[galice] (!) You have successfully joined the giveaway");
        assertHas(run("galice: /giveaway join"), "[galice] (!) You have already joined this giveaway!");
        // gbob joins and then quits, and five fake joins are added, so entries reach 7: galice,
        // gbob and the five fakes.
        run("gbob: /ga join", "quit gbob", "gadmin: /giveaway addfakejoins 5");
        out = run("tick 1200");
        // Each listed second is announced exactly once, and no other second is: nine Time Left
        // lines in all.
        for (int s : new int[] {45, 30, 15, 10, 5, 4, 3, 2, 1}) assertEquals(1, count(out, "[galice]  * Time Left: " + s + "s"), s + "s");
        assertEquals(9, count(out, "[galice]  * Time Left:"));
        assertHas(out, "[galice]  * Entries: 7");
        assertLacks(out, "Giveaway Ended");
        // The countdown reached 1s within 1200 ticks without ending; only tick 1201 ends it,
        // naming galice, the one entrant still online, and putting the prize in galice's
        // inventory.
        out = run("tick 1");
        assertHas(out, "[galice]  * Winners: galice");
        assertHas(out, "[galice] (!) Congratulations, you have won the giveaway that had a total of 7 entries!");
        assertTrue(player("galice").getInventory().contains(Material.DIAMOND_SWORD));
        // Nothing about the giveaway prints after the end, so its countdown has stopped.
        assertLacks(run("tick 400"), "Giveaway");
    }

    @Test
    void giveawayRefusals() {
        // Slot 8 leaves the hand empty for the hand check below; the cancel clears any giveaway
        // left running.
        run("join rgadmin", "op rgadmin", "hold rgadmin 8", "rgadmin: /giveaway cancel");
        assertHas(run("rgadmin: /giveaway join"), "[rgadmin] (!) There is currently no giveaway running!");
        assertHas(run("rgadmin: /giveaway cancel"), "[rgadmin] (!) There is currently no giveaway running!");
        // Winners below 1 and times below 60 seconds are refused before the empty hand is, which
        // is why "0 60" and "1 59" get their own messages despite the empty hand.
        assertHas(run("rgadmin: /giveaway start 0 60"), "[rgadmin] (!) Winners must be over 0");
        assertHas(run("rgadmin: /giveaway start 1 59"), "[rgadmin] (!) Time must be atleast 60 seconds");
        assertHas(run("rgadmin: /giveaway start 1 60"), "[rgadmin] (!) Please hold the item you would like to giveaway!");
        run("hold rgadmin 0", "rgadmin: /giveaway start 1 60");
        // A cancelled giveaway stops counting: 1300 ticks, past its 60 seconds, print nothing
        // about it.
        assertHas(run("rgadmin: /giveaway cancel"), "[rgadmin] (!) Giveaway has been cancelled!");
        assertLacks(run("tick 1300"), "Giveaway");
        run("rgadmin: /giveaway start 1 60");
        // Without entrants the giveaway still ends at tick 1201, with a no-entry message, and a
        // new start is then accepted.
        assertHas(run("tick 1201"), "[rgadmin] (!) No one has entered the giveaway!");
        assertHas(run("rgadmin: /giveaway start 1 60"), "[rgadmin] (!) You have started the giveaway with prize: Starter Bundle with 1 winners and will last 60s.");
        run("rgadmin: /giveaway cancel");
    }

    @Test
    void rebootCountsDownAndShutsDown() {
        run("join ra", "join rb");
        assertHas(run("reboot"), "Usage: /reboot <start/cancel>");
        assertHas(run("reboot cancel"), "There is no reboot scheduled.");
        assertHas(run("reboot start 45"), "A reboot has been scheduled in 45 seconds.");
        assertHas(run("reboot cancel"), "The reboot has been cancelled.");
        assertLacks(run("tick 100"), "reboots in");
        // A second start while a 100-second reboot is pending announces 60 seconds, and the timing
        // below follows the 60-second one.
        run("reboot start 100", "tick 20");
        assertHas(run("reboot start 60", "tick 20"), "[ra] Reboot The server reboots in 60 seconds!");
        // Announcements come every 20 ticks from tick 20, so 5 seconds falls at 20 + 55 × 20 =
        // 1120 ticks, inside this run.
        List<String> out = run("tick 1100");
        for (int s : new int[] {45, 30, 15, 10, 5}) assertHas(out, "[ra] Reboot The server reboots in " + s + " seconds!");
        CraftPlayer rb = player("rb");
        // rb is put in combat just before the end, to check that shutdown clears the tag.
        run("hit ra rb 1");
        assertTrue(CombatTagAPI.isInCombat(rb));
        out = run("tick 99");
        // 4 down to 1 fall at ticks 1140 to 1200, and the server still runs at 1219; tick 1220
        // disables the plugin.
        for (int s = 4; s > 0; s--) assertHas(out, "[ra] Reboot The server reboots in " + s + " seconds!");
        assertTrue(server.isRunning());
        assertHas(run("tick 1"), "[CrankedCore] Disabling CrankedCore v1.0");
        assertFalse(server.isRunning());
        assertFalse(CombatTagAPI.isInCombat(rb));
        // The server stopped, so a new one is started on the same folder to leave one running.
        server = CraftServer.start(folder);
    }

    @Test
    void autoBroadcastTakesTurnsAndReloads() throws Exception {
        run("join ab", "op ab");
        // 3600 ticks show each configured message exactly once, so the two take turns every 1800
        // ticks.
        List<String> out = run("tick 1800");
        out.addAll(run("tick 1800"));
        assertEquals(1, count(out, "[ab] CrankedPvP Vote daily for rewards!"));
        assertEquals(1, count(out, "[ab] CrankedPvP Join our Discord: /discord"));
        Files.write(new File(folder, "plugins/CrankedCore/auto-messages.yml").toPath(), "Messages:\n  a:\n  - '&aReloaded line'\n".getBytes());
        run("ab: /cc reload");
        assertHas(run("tick 1800"), "[ab] Reloaded line");
    }

    @Test
    void proxyPatchAddsAndRemovesFakePlayers() {
        run("join pp", "op pp", "tick 100");
        // end removes every fake player, whose names start with Player, and halts the job: 100
        // ticks print no Spoofed line.
        run("pp: /proxypatch end");
        assertTrue(server.getOnlinePlayers().stream().noneMatch(p -> p.getName().startsWith("Player")));
        assertLacks(run("tick 100"), "Spoofed");
        assertHas(run("pp: /proxypatch start"), "[pp] Attempting to fix proxy for: 103 players");
        // After start nothing is added for 59 ticks; the next 181 ticks add between 1 and 10
        // players.
        assertLacks(run("tick 59"), "Spoofed");
        long added = count(run("tick 181"), " added.");
        assertTrue(added > 0 && added <= 10, "added " + added);
        List<String> out = run("pp: /proxypatch restart");
        assertHas(out, "[pp] Attempting to fix proxy for: 103 players");
        assertEquals(added, count(out, " removed."));
        // stop, unlike end, leaves the added players online and halts adding: the count holds over
        // 100 ticks.
        run("pp: /proxypatch start", "tick 100", "pp: /proxypatch stop");
        long online = server.getOnlinePlayers().size();
        assertLacks(run("tick 100"), "Spoofed");
        assertEquals(online, server.getOnlinePlayers().size());
    }

    @Test
    void citizensReloadsTwiceAfterEnable() {
        // After a fresh enable, Citizens reloads on tick 200 and again on tick 202, and on no tick
        // between.
        server.shutdown();
        server = CraftServer.start(folder);
        assertLacks(run("tick 199"), "Citizens reloaded.");
        assertEquals(1, count(run("tick 1"), "Citizens reloaded."));
        assertLacks(run("tick 1"), "Citizens reloaded.");
        assertEquals(1, count(run("tick 1"), "Citizens reloaded."));
    }
}
