/*
 * Drives a shared test server through console lines and checks the player-facing rules these
 * behaviours promise: staff chat mode, chat colour with a chat cooldown, last-hitter loot credit,
 * weather and damage exemptions with dropped items that outlive the despawn time, refused
 * minecarts and brewing stands, /seeall, join flight and damage ticks, and kit cooldown resets.
 * Each test joins players with unique names, because all tests in the class share one running
 * server and its state. Assertions read the printed lines that run returns, or inspect the player
 * objects directly.
 */
package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MissingPartsTest extends ServerTest {

    @Test
    void staffChatModeSpeaksToStaffOnly() {
        // After /sc with no message toggles sc1 into staff chat, plain chat goes to staff holders
        // only; sc2 has no permission, so neither the staff line nor the public form may appear.
        List<String> out = run("join sc1", "join sc2", "perm sc1 crankedcore.staffchat", "sc1: /sc", "sc1: secret");
        assertHas(out, "[sc1] [Staff] sc1: secret");
        assertLacks(out, "[sc2] [Staff]");
        assertLacks(out, "<sc1> secret");
    }

    @Test
    void chatShowsThePickedColourOnceEveryThreeSeconds() {
        // Slot 0 of the colour menu is the colour that shows as the section-sign code c in front
        // of the message cc2 receives.
        run("join cc1", "join cc2", "perm cc1 astrocore.chatcolor", "cc1: /chatcolor", "click cc1 0", "cc1: hi");
        assertTrue(player("cc2").getMessages().contains("<cc1> \u00a7chi"), () -> player("cc2").getMessages().toString());
        List<String> out = run("cc1: again");
        assertHas(out, "[cc1] You can chat again in 3s.");
        assertLacks(out, "<cc1> again");
        // The cooldown is 60 ticks (3 s) from the first message; the refusal rounds up, so after
        // 59 ticks the single tick left still reads 1s, and one more tick frees chat.
        assertHas(run("tick 59", "cc1: later"), "[cc1] You can chat again in 1s.");
        assertHas(run("tick 1", "cc1: later"), "[cc2] <cc1> later");
    }

    @Test
    void lastHitterGetsTheLootOfAPlayerWhoDiesWithNoKiller() {
        String note = "[lh1] Loot Protection \u27a5 The player lh2's loot is protected for 60 seconds!";
        // The killer credit of a hit lasts 100 ticks; after it only the last hit names lh1.
        assertHas(run("join lh1", "join lh2", "hit lh1 lh2 5", "tick 101", "damage lh2 LAVA 30"), note);
        // The entry went with that death: dying again names nobody.
        assertLacks(run("give lh2 DIAMOND", "damage lh2 LAVA 30"), note);
    }

    @Test
    void noRainNoDespawnNoFallOrDrowningDamage() {
        // Fall and drowning damage are both cancelled, so health stays at its full 20, and turning
        // on rain leaves the world clear.
        List<String> out = run("join ar", "damage ar FALL 5", "damage ar DROWNING 5", "weather world rain");
        assertHas(out, "ar takes FALL damage: no damage");
        assertHas(out, "ar takes DROWNING damage: no damage");
        assertHas(out, "Weather in world: clear");
        assertEquals(20, player("ar").getHealth());
        // The lava death drops the 7 ingots at 500 64 500; 6001 ticks is past the 6000-tick age at
        // which items normally despawn, so two pickups back at that spot must still recover all 7.
        run("give ar GOLD_INGOT 7", "tp ar world 500 64 500", "damage ar LAVA 30", "tick 6001", "tp ar world 500 64 500", "pickup ar", "pickup ar");
        assertTrue(player("ar").getInventory().containsAtLeast(new ItemStack(Material.GOLD_INGOT), 7));
    }

    @Test
    void minecartsAndBrewingStandsAreRefused() {
        List<String> out = run("join mc", "give mc MINECART", "hold mc 1", "setblock world 5 64 5 RAILS", "use mc 5 64 5");
        // Counting exact matches checks that the refusal is sent once per right-click, not once
        // for each handler that sees it.
        assertEquals(1, out.stream().filter("[mc] Minecart placement is currently disabled."::equals).count(), () -> String.join("\n", out));
        assertHas(out, "mc right-clicks RAILS at world 5 64 5 with MINECART: cancelled");
        out.clear();
        // The brewing stand item sits in hotbar slot 2 after the minecart; both placing it and
        // opening a stand set by setblock must be cancelled.
        out.addAll(run("give mc BREWING_STAND_ITEM", "hold mc 2", "place mc 3 64 3", "setblock world 4 64 4 BREWING_STAND", "use mc 4 64 4"));
        assertHas(out, "[mc] You cannot place brewing stands!");
        assertHas(out, "mc places BREWING_STAND_ITEM at world 3 64 3: cancelled");
        assertHas(out, "mc right-clicks BREWING_STAND at world 4 64 4 with BREWING_STAND_ITEM: opening the brewing stand was cancelled");
    }

    @Test
    void seeAllListsTheOnlinePlayersToAdmins() {
        List<String> out = run("op sa1", "join sa1", "join sa2", "sa1: /seeall", "sa2: /seeall");
        assertTrue(out.stream().anyMatch(l -> l.startsWith("[sa1] Online [") && l.contains("sa1, sa2")), () -> String.join("\n", out));
        assertHas(out, "[sa2] You don't have permission to execute this command!");
    }

    @Test
    void joiningPlayersMayFlyAndHave19NoDamageTicks() {
        run("join fly");
        assertTrue(player("fly").getAllowFlight());
        assertEquals(19, player("fly").getMaximumNoDamageTicks());
    }

    @Test
    void resetCooldownLetsEveryoneTakeTheKitAgain() {
        // The kit's contents come from ka's inventory, here one diamond; kb holds the per-kit
        // permission, so the first /kit succeeds and the second hits the cooldown.
        run("op ka", "join ka", "join kb", "give ka DIAMOND", "ka: /ckit create starter 3600 1", "perm kb cranked.kit.starter", "kb: /kit starter");
        assertHas(run("kb: /kit starter"), "[kb] You are currently on coolkdown for this kit");
        assertHas(run("ka: /ckit resetcooldown starter"), "[ka] Reset the kit's cooldown for every player!");
        assertLacks(run("kb: /kit starter"), "coolkdown");
        // Two diamonds prove that the kit was handed out a second time after the reset, once
        // before it and once after.
        assertTrue(player("kb").getInventory().containsAtLeast(new ItemStack(Material.DIAMOND), 2));
        assertHas(run("ka: /ckit resetcooldown nokit"), "[ka] There is no kit with that name!");
    }
}
