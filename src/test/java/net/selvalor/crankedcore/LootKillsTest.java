/*
 * Checks loot protection and kill announcements by reading the scripted output lines; count
 * tallies lines that match a regex in full, so one kind of message can be counted exactly.
 */
package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class LootKillsTest extends ServerTest {

    private static final String BUNDLE = "CHEST x1 name \"Starter Bundle\" lore [A bundle of items to get you started] nbt {lootbox=StarterBundle}";
    /**
     * 59 or 60 is allowed since the seconds left depend on how many ticks pass before the refusal.
     */
    private static final String REFUSED = "\\[cal] Loot Protection ➥ You cannot pick this item up for (59|60)s!";

    private static long count(List<String> out, String regex) {
        return out.stream().filter(l -> l.matches(regex)).count();
    }

    @Test
    void dropsAreTheKillersForAMinute() {
        run("join ann", "join ben", "join cal", "tp ann world 100 64 100", "tp cal world 100 64 100");
        assertHas(run("hit ben ann 30"), "[ben] Loot Protection ➥ The player ann's loot is protected for 60 seconds!");
        List<String> out = run("pickup cal", "pickup cal");
        // Both pickups are cancelled, but only the first sends the refusal text; 60 ticks later
        // one more is sent.
        assertEquals(2, count(out, "cal picks up CHEST .*: cancelled"));
        assertEquals(1, count(out, REFUSED));
        assertEquals(1, count(run("tick 60", "pickup cal"), REFUSED));
        assertHas(run("tp ben world 100 64 100", "pickup ben"), "ben picks up " + BUNDLE);
        // 60 + 1140 = 1200 ticks, i.e. 60 seconds since the kill, when protection ends.
        assertHas(run("tick 1140"), "[ben] Loot Protection ➥ The player ann's loot is no longer protected!");
    }

    @Test
    void aDeathWithNoKillerProtectsForTheLastHitter() {
        run("join dee", "join eli", "hit eli dee 2", "tick 101");
        assertHas(run("damage dee VOID 30"), "[eli] Loot Protection ➥ The player dee's loot is protected for 60 seconds!");
    }

    @Test
    void killsAreAnnouncedOncePer100Ticks() {
        run("join kim", "join lou", "join max", "give lou DIAMOND_SWORD", "hold lou 1");
        List<String> out = run("hit lou kim 30");
        assertHas(out, "[max] lou[0] killed kim[0] using Diamond Sword (hover: DIAMOND_SWORD x1)");
        assertHas(out, "Effect STEP_SOUND (152) at world 0 64 0");
        assertHas(out, "Lightning (effect) at world 0 64 0");
        assertHas(out, "[lou] (title) +1 KILL / kim");
        // A second kill within 100 ticks is not announced; after tick 100 kills are announced
        // again, and the empty slot 2 reads as fists.
        assertLacks(run("hit lou max 30"), "killed max");
        assertHas(run("tick 100", "hold lou 2", "hit lou kim 30"), "[kim] lou[2] killed kim[0] using their fists!");
    }
}
