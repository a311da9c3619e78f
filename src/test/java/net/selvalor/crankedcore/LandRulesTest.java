/*
 * Checks land and world rules through scripted steps: claim limits near warzones, a pause on hits
 * after a door click, refused blocks under a player, blocked beds, boats and hoppers, slime
 * deaths, no hunger and unenchantable books.
 */
package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class LandRulesTest extends ServerTest {

    @Test
    void factionsClaimUpToThreeChunksNearAWarzone() {
        run("rg define spawn_warzone world 320 0 320 335 255 335 pvp allow", "rg define spawnwarzoneclaimlimiter world 288 0 288 367 255 367",
                "f warzone world 20 20", "join gus", "join hal", "gus: /f create Red", "hal: /f join Red");
        // Chunk 20,20 spans blocks 320–335, matching spawn_warzone; the three claims land in
        // chunks 21,20, 21,21 and 20,21, and chunk 19,20 at x 312 would be a fourth.
        for (String at : new String[] {"344 64 328", "344 64 344", "328 64 344"}) {
            List<String> out = run("tp gus world " + at, "gus: /f claim");
            assertHas(out, "[gus] You have claimed land near Spawn!");
            assertHas(out, "[hal] gus has claimed land near a warzone!");
        }
        List<String> out = run("tp gus world 312 64 328", "gus: /f claim");
        assertHas(out, "[gus] Your faction already has the maximum of 3 claims near this warzone!");
        assertLacks(out, "claimed land for Red");
        // A second warzone with its own limiter region accepts gus's claim even though Red already
        // has three near Spawn.
        run("rg define desert_warzone world 640 0 640 655 255 655 pvp allow", "rg define desertwarzoneclaimlimiter world 608 0 608 687 255 687",
                "f warzone world 40 40", "tp gus world 664 64 648");
        assertHas(run("gus: /f claim"), "[gus] You have claimed land near Desert!");
        // Warzones without a limiter region, including one whose region is named plainly warzone,
        // must not make the claim handler throw.
        run("rg define nether_warzone world 960 0 960 975 255 975 pvp allow", "f warzone world 60 60", "tp gus world 984 64 968",
                "rg define warzone world 1280 0 1280 1295 255 1295 pvp allow", "f warzone world 80 80");
        assertLacks(run("gus: /f claim", "tp gus world 1304 64 1288", "gus: /f claim"), "Could not pass event");
    }

    @Test
    void hitsRestForAMomentAfterADoorClick() throws InterruptedException {
        run("join dan", "join dot", "setblock world 2 64 2 WOODEN_DOOR", "hold dan 5", "use dan 2 64 2");
        assertHas(run("hit dan dot 1"), "dan hits dot: no damage");
        // The wait is real time, not server ticks, so hits resume by wall-clock time; 750 ms is
        // enough.
        Thread.sleep(750);
        assertHas(run("hit dan dot 1"), "dan hits dot for 1.0 (health 19.0)");
    }

    @Test
    void aRefusedBlockUnderThePlayerPullsThemDown() {
        // Warzone chunk 10,10 spans blocks 160–175: a block beside eve, or one at x 180 outside
        // the chunk, leaves her velocity alone, while the refused block right under her sets its y
        // to −1.
        run("f warzone world 10 10", "join eve", "give eve DIRT 3", "hold eve 1", "tp eve world 165.5 64 165.5", "place eve 167 63 165");
        assertEquals(0, player("eve").getVelocity().getY());
        run("tp eve world 180.5 64 165.5", "place eve 180 63 165");
        assertEquals(0, player("eve").getVelocity().getY());
        assertHas(run("tp eve world 165.5 64 165.5", "place eve 165 63 165"), "eve places DIRT at world 165 63 165: cancelled");
        assertEquals(-1, player("eve").getVelocity().getY());
    }

    @Test
    void noSleepingPlacingBedsOrBoats() {
        run("join bea", "give bea BED", "hold bea 1", "setblock world 6 64 6 BED_BLOCK", "give bea BOAT");
        assertHas(run("place bea 5 64 5"), "bea places BED at world 5 64 5: cancelled");
        assertHas(run("use bea 6 64 6"), "bea right-clicks BED_BLOCK at world 6 64 6 with BED: entering the bed was cancelled");
        assertHas(run("hold bea 2", "use bea 7 63 7"), "bea right-clicks AIR at world 7 63 7 with BOAT: cancelled");
    }

    @Test
    void hoppersAreNeitherPlacedNorFilled() {
        run("join hop", "join hob", "give hop HOPPER", "hold hop 1");
        assertHas(run("place hop 8 64 8"), "hop places HOPPER at world 8 64 8: cancelled");
        // hob dies by void damage above the nether hopper, and 5 ticks later the dropped bundle is
        // still on the ground for hop to pick up.
        run("setblock world_nether 40 64 40 HOPPER", "tp hob world_nether 40 65 40", "damage hob VOID 30", "tick 5", "tp hop world_nether 40 65 40");
        assertHas(run("pickup hop"), "hop picks up CHEST x1 name \"Starter Bundle\" lore [A bundle of items to get you started] nbt {lootbox=StarterBundle}");
    }

    @Test
    void slimesDoNotSplitAndHungerNeverComes() {
        // Size:3 in the summon tag shows as size 4.
        assertHas(run("summon Slime 50 64 50 {Size:3}", "kill @e[type=Slime]"), "Slime of size 4 dies");
        assertHas(run("join sam", "effect sam HUNGER 10 99", "tick 40", "inv sam"), " health: 20.0/20.0, food: 20");
    }

    @Test
    void booksAreNotEnchanted() {
        run("join fay", "setblock world 3 64 3 ENCHANTMENT_TABLE", "give fay BOOK", "hold fay 8");
        // Clicking the book in the enchant view is cancelled and closes it back to the player's
        // own crafting view.
        List<String> out = run("use fay 3 64 3", "click fay 30");
        assertHas(out, "fay clicks raw slot 30 of Enchant (LEFT, PICKUP_ALL): cancelled");
        assertHas(out, "[fay] You cannot currently inscribe enchantments onto books.");
        assertEquals("Crafting", player("fay").getOpenInventory().getTitle());
        // A book placed in by cursor gets as far as the enchant button, where the enchant is
        // cancelled and the view closes again.
        out = run("use fay 3 64 3", "cursor fay 30", "click fay 0", "button fay 0");
        assertHas(out, "fay enchants BOOK: cancelled");
        assertEquals("Crafting", player("fay").getOpenInventory().getTitle());
    }
}
