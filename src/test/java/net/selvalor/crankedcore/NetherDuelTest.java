/*
 * Tests the NetherPvP duel system end to end through the /netherpvp menu, in which slot 31 queues
 * a match and slot 0 holds the first queued head. They cover creating and accepting a match, with
 * the region, faction and full-arena refusals; the rules inside a match on commands, drops and
 * teleports; the ways a match ends (death, leave, quit, kick, the 300-second timeout and admin
 * commands); and how a queued entry leaves the queue. Two further tests check the 10% nether
 * damage bonus and the move to spawn on joining inside a nether pvp region. The server is shared,
 * so most tests leave the arena and queue empty at the end.
 */
package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Nether duels (/netherpvp), the nether damage buff and the nether join rule. */
class NetherDuelTest extends ServerTest {
    /**
     * N is the message prefix every player-facing NetherPvP line carries after the "[name]" tag;
     * SPAWN is the spawn in the same text form that at() produces.
     */
    private static final String N = " NetherPvP \u27a5 ", SPAWN = "world 0.5 64.0 0.5";

    /** The creator queues a match from the menu's fireball; the accepter left-clicks the first head. */
    private static List<String> duel(String creator, String accepter) {
        // Opens the menu for each player in turn; the creator's fireball click must come before
        // the accepter opens the menu, or slot 0 would hold no head.
        return run(creator + ": /netherpvp", "click " + creator + " 31", accepter + ": /netherpvp", "click " + accepter + " 0");
    }

    private static String at(String name) {
        Location l = player(name).getLocation();
        // Coordinates are printed as doubles, so a block-centred spawn reads "world 0.5 64.0 0.5"
        // and a whole-block teleport reads "0.0".
        return l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ();
    }

    /** The first queued head the viewer sees in the menu. */
    private static ItemStack head(String viewer) {
        run(viewer + ": /netherpvp");
        // Slot 0 is empty, and this returns null, when no match is queued.
        return player(viewer).getOpenInventory().getTopInventory().getItem(0);
    }

    @Test
    void fireballCreatesOneMatchAndHeadsAreClicked() {
        List<String> out = run("join c1", "join c2", "c1: /netherpvp", "click c1 31");
        assertHas(out, "[c2]" + N + "c1 has created a NetherPvP match, go defeat them (/netherpvp)!");
        assertHas(out, "[c1] [Click here to leave] (hover: /netherpvp leave) (click: /netherpvp leave)");
        // Clicking the fireball again must not announce a second match; a left click on one's own
        // head is an accept and a right click is an invsee, and both are refused.
        out = run("c1: /netherpvp", "click c1 31", "click c1 0", "click c1 0 right");
        assertLacks(out, "has created");
        assertHas(out, "[c1]" + N + "You cannot accept your own match");
        assertHas(out, "[c1]" + N + "You cannot invsee yourself");
        // c1 leaves only after c2 has opened the view, so the view opened by the right click is
        // still open when its title is checked.
        run("c2: /netherpvp", "click c2 0 right", "c1: /netherpvp leave");
        assertEquals("c1's Inventory", player("c2").getOpenInventory().getTitle());
    }

    @Test
    void acceptStartsTheMatchUnlessRefused() {
        // The region spans x and z 1000 to 1010 with pvp allowed, so a3 at 1005 stands inside it;
        // a1 and a2 share the faction duelers for the faction refusal.
        run("join a1", "join a2", "join a3", "join a4", "rg define duelwz world 1000 0 1000 1010 255 1010 pvp allow",
                "a1: /f create duelers", "a2: /f join duelers", "tp a3 world 1005 64 1005");
        List<String> out = duel("a1", "a3");
        assertHas(out, "[a3]" + N + "You cannot accept a match while in a pvp enabled region");
        assertHas(out, "[a1]" + N + "This match cannot start because a3 is in a pvp enabled region");
        out = run("tp a3 world 0 64 0", "tp a1 world 1005 64 1005", "a3: /netherpvp", "click a3 0", "tp a1 world 0 64 0");
        assertHas(out, "[a3]" + N + "This match cannot start because a1 is in a pvp enabled region");
        assertHas(run("a2: /netherpvp", "click a2 0"), "[a2]" + N + "You cannot accept a match from someone in your faction");
        // The effects given here must be stripped when the match starts, as the empty-effects
        // check below shows.
        out = run("effect a1 SLOW 60", "effect a3 POISON 60", "a3: /netherpvp", "click a3 0");
        assertHas(out, "[a1]" + N + "This NetherPvP match has now started, it will automatically end in 5 mins");
        assertHas(out, "[a3]" + N + "This NetherPvP match has now started, it will automatically end in 5 mins");
        // The two players are placed at mirrored arena points, 10.5 and -10.5 on x and z in
        // world_nether.
        assertEquals("world_nether 10.5 64.0 10.5", at("a1"));
        assertEquals("world_nether -10.5 64.0 -10.5", at("a3"));
        assertTrue(player("a1").getActivePotionEffects().isEmpty() && player("a3").getActivePotionEffects().isEmpty());
        // Once a1's match has started, it no longer sits in the queue that a4 sees.
        assertNull(head("a4"));
        assertHas(duel("a4", "a2"), "[a2]" + N + "You cannot accept a match while the arena is full");
        run("a1: /netherpvp leave", "a4: /netherpvp leave");
    }

    @Test
    void matchRefusesCommandsDropsAndTeleportsAndLeaveIsALoss() {
        run("join r1", "join r2", "give r1 DIAMOND_SWORD", "hold r1 1");
        duel("r1", "r2");
        // The overworld teleport is refused, but the teleport inside world_nether goes through, as
        // the position check after it shows.
        List<String> out = run("r1: /spawn", "drop r1", "tp r1 world 0 64 0", "tp r1 world_nether 0 64 0");
        assertHas(out, "[r1] You cannot execute this command in a nether pvp duel");
        assertHas(out, "r1 drops DIAMOND_SWORD x1: cancelled");
        assertHas(out, "[r1] You cannot teleport during a pvp match");
        // r1 leaving counts as a loss, and the winner r2 is returned to spawn.
        assertEquals("world_nether 0.0 64.0 0.0", at("r1"));
        out = run("r1: /netherpvp leave");
        assertHas(out, "[r1]" + N + "You have lost a NetherPvP match against: r2");
        assertHas(out, "[r2]" + N + "You have won a NetherPvP match against: r1");
        assertEquals(SPAWN, at("r2"));
    }

    @Test
    void deathGivesTheWinnerTheDropsAndQuitOrKickKills() {
        run("join k1", "join k2", "join k3", "give k2 DIAMOND_SWORD");
        duel("k1", "k2");
        // 30 damage is more than k2's 20 health; k2's sword goes into a NETHER_PVP collection for
        // k1 rather than onto the ground, so no item entity stays in the nether.
        List<String> out = run("hit k1 k2 30", "collect k1");
        assertHas(out, "[k3] NetherPvP \u27a5k1 has defeated k2 in a NetherPvP Match, L in the chat!");
        assertHas(out, "- NETHER_PVP k2's NetherPvP Items");
        assertHas(out, "  DIAMOND_SWORD x1");
        assertTrue(Bukkit.getWorld("world_nether").getEntities().stream().noneMatch(e -> e instanceof Item));
        assertEquals(SPAWN, at("k1"));
        duel("k1", "k2");
        // Quitting mid-match kills the player, which ends the match as a loss.
        out = run("quit k2");
        assertHas(out, "[k1]" + N + "You have won a NetherPvP match against: k2");
        assertHas(out, "k2 died");
        duel("k1", "k3");
        assertHas(run("kick k1"), "[k3]" + N + "You have won a NetherPvP match against: k1");
    }

    @Test
    void matchEndsAfter300SecondsOrByAdmin() {
        run("join t1", "join t2", "tick 5");
        duel("t1", "t2");
        // After resetarena has ended the match, teleporting t1 out and waiting 1000 ticks does not
        // move t1 back to spawn.
        run("netherpvp resetarena", "tp t1 world 0 64 0", "tick 1000");
        assertEquals("world 0.0 64.0 0.0", at("t1"));
        duel("t1", "t2");
        // 5900 ticks is under the 6000-tick (300 s) limit, so there is no cancel yet; 200 more
        // ticks pass the limit and both players return to spawn.
        assertLacks(run("tick 5900"), "canceled");
        assertHas(run("tick 200"), "[t1]" + N + "This NetherPvP match has been canceled");
        assertEquals(SPAWN, at("t1"));
        assertEquals(SPAWN, at("t2"));
        duel("t1", "t2");
        assertHas(run("netherpvp cancelMatch"), "[t2]" + N + "This NetherPvP match has been canceled");
        assertEquals(SPAWN, at("t2"));
    }

    @Test
    void queueIsLeftByLeaveCombatQuitAndReset() {
        run("join q1", "join q2", "join q3", "q1: /netherpvp", "click q1 31");
        assertHas(run("q1: /netherpvp leave"), "[q1]" + N + "You have removed your NetherPvP match");
        assertNull(head("q3"));
        run("q1: /netherpvp", "click q1 31", "hit q2 q1 1");
        assertNull(head("q3"));
        run("q1: /netherpvp", "click q1 31", "quit q1");
        assertNull(head("q3"));
        // q2 is not an operator, so its resetqueue leaves q1's entry in place; the console's
        // resetqueue just below clears it.
        run("join q1", "q1: /netherpvp", "click q1 31", "q2: /netherpvp resetqueue");
        assertNotNull(head("q3"));
        run("netherpvp resetqueue");
        assertNull(head("q3"));
    }

    @Test
    void netherHitsDealTenPercentMore() {
        // d2 is hit for 3 in the overworld and d3 for 3 in the nether, where 3 × 1.1 = 3.3, so the
        // health is 20 − 3 = 17 and 20 − 3.3 = 16.7.
        run("join d1", "join d2", "join d3", "hit d1 d2 3", "tp d1 world_nether 100 64 100", "tp d3 world_nether 100 64 100", "hit d1 d3 3");
        assertEquals(17.0, player("d2").getHealth(), 1e-9);
        assertEquals(16.7, player("d3").getHealth(), 1e-9);
    }

    @Test
    void joiningInANetherPvPRegionMovesToSpawnUnlessStaff() {
        // Both players log out inside the nether pvp region at 210 64 210; j2 is an operator, so
        // only j1 is moved to spawn on rejoining.
        run("rg define netherwz world_nether 200 0 200 220 255 220 pvp allow", "join j1", "join j2", "op j2",
                "tp j1 world_nether 210 64 210", "tp j2 world_nether 210 64 210", "quit j1", "quit j2");
        assertHas(run("join j1"), "[j1] (!) You have been force teleported to spawn due to logging out in the nether warzone.");
        assertEquals(SPAWN, at("j1"));
        run("join j2");
        assertEquals("world_nether 210.0 64.0 210.0", at("j2"));
    }
}
