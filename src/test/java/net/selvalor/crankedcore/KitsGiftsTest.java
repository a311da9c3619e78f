/*
 * Drives kit, gift, chat-colour and first-join behaviour through scripted steps and checks
 * messages, inventory slots, open menu titles and kit files on disk. slot and open read a named
 * player's inventory item and open view title once the steps have run.
 */
package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class KitsGiftsTest extends ServerTest {

    private static ItemStack slot(String name, int slot) {
        return player(name).getInventory().getItem(slot);
    }

    private static String open(String name) {
        return player(name).getOpenInventory().getTitle();
    }

    @Test
    void adminCreatesGivesAndDeletesKits() {
        // Each kit is stored as its own JSON file under the plugin's kits folder, so creating and
        // deleting starter can be checked on disk.
        File file = new File(folder, "plugins/CrankedCore/kits/starter.json");
        List<String> out = run("join ann", "op ann", "give ann DIAMOND_SWORD", "join ben", "ann: /ckit",
                "ann: /ckit create starter 60 1", "ann: /ckit create starter 60 1", "ann: /ckit give starter ben");
        assertHas(out, "[ann] Kits Admin");
        assertHas(out, "[ann] The kit has been created!");
        assertHas(out, "[ann] A kit with that name already exists!");
        assertTrue(file.isFile());
        assertEquals(Material.DIAMOND_SWORD, slot("ben", 1).getType());
        out = run("ann: /ckit delete starter", "ann: /ckit give starter ben");
        assertHas(out, "[ann] Deleted the kit!!");
        assertHas(out, "[ann] There is no kit with that name!");
        assertFalse(file.exists());
    }

    @Test
    void kitCommandGivesKitThenRefuses() {
        // dan is refused before holding cranked.kit.pvp; /kits then redeems the bow, and /gkit on
        // the same kit hits the cooldown, so slot 2 stays empty.
        List<String> out = run("join kim", "op kim", "give kim BOW", "kim: /ckit create pvp 60 5", "join dan",
                "dan: /kit pvp", "perm dan cranked.kit.pvp", "dan: /kits pvp", "dan: /gkit pvp", "dan: /kit nope");
        assertHas(out, "[dan] You do not have permission to access this kit");
        assertEquals(Material.BOW, slot("dan", 1).getType());
        assertNull(slot("dan", 2));
        assertHas(out, "[dan] You are currently on coolkdown for this kit");
        assertHas(out, "[dan] That is not a valid kit name");
    }

    @Test
    void kitsMenuRedeemsAndPreviews() {
        // Only menurank is permitted: slot 3 opens Rank Kits, slot 0 redeems once, so 2 apples
        // remain after the second click, a right-click previews, and clicking slot 35 of the
        // preview leaves Rank Kits open.
        List<String> out = run("join mia", "op mia", "give mia GOLDEN_APPLE 2", "mia: /ckit create menurank 60 0",
                "mia: /ckit create menugod 60 1 true", "join cal", "perm cal cranked.kit.menurank",
                "cal: /kit", "click cal 3", "click cal 0", "click cal 0", "click cal 0 right", "click cal 35");
        assertHas(out, "cal clicks raw slot 3 of Cranked Kits Menu (LEFT, PICKUP_ALL): cancelled");
        assertHas(out, "cal clicks raw slot 35 of Previewing Menurank Kit (LEFT, PICKUP_ALL): cancelled");
        assertEquals("Rank Kits", open("cal"));
        assertEquals(4, player("cal").getOpenInventory().getTopInventory().getItem(0).getDurability());
        assertEquals(2, slot("cal", 1).getAmount());
        // cal lacks permission for menugod, so opening Godly Kits from slot 5 and clicking its kit
        // leaves the apple count at 2.
        out = run("cal: /kit", "click cal 5", "click cal 0", "click cal 0 right", "click cal 35");
        assertHas(out, "cal clicks raw slot 35 of Previewing Menugod Kit (LEFT, PICKUP_ALL): cancelled");
        assertEquals("Godly Kits", open("cal"));
        assertEquals(2, slot("cal", 1).getAmount());
    }

    @Test
    void giftsAreSentAndClaimed() {
        // A gift to oneself and one from empty slot 8 are refused; the 7 diamonds in slot 1 move
        // to bo once he clicks slot 10 in /gifts.
        List<String> out = run("join amy", "join bo", "give amy DIAMOND 7", "amy: /gift amy hi", "hold amy 8",
                "amy: /gift bo hi", "hold amy 1", "amy: /gift bo Happy birthday", "bo: /gifts", "click bo 10");
        assertHas(out, "[amy] You cannot gift yourself!");
        assertHas(out, "[amy] You cannot have an empty hand!");
        assertHas(out, "[bo] You have received a gift from amy! Open it with /gifts.");
        assertHas(out, "[amy] You have sent a gift to bo!");
        assertNull(slot("amy", 1));
        assertEquals(7, slot("bo", 1).getAmount());
        run("bo: /gifts");
        assertNull(player("bo").getOpenInventory().getTopInventory().getItem(10));
        // Five pending gifts from amy reach the limit, so the sixth is refused and its diamond
        // stays in amy's slot 1.
        for (int i = 0; i < 5; i++) run("give amy DIAMOND", "amy: /gift bo x");
        assertHas(run("give amy DIAMOND", "amy: /gift bo x"), "[amy] That player already has 5 gifts from you!");
        assertEquals(Material.DIAMOND, slot("amy", 1).getType());
    }

    @Test
    void chatColorMenuSetsChatColour() {
        assertHas(run("join cy", "cy: /chatcolor"), "[cy] You do not have permission to do this!");
        run("perm cy astrocore.chatcolor", "cy: /chatcolor", "click cy 0", "cy: hello");
        // The colour picked in slot 0 is prefixed to the message text, so the chat line reads
        // "<cy> " followed by that code and the text.
        assertTrue(player("cy").getMessages().contains("<cy> \u00a7chello"));
    }

    @Test
    void firstJoinGivesStarterBundleAndSpawn() {
        Location spawn = server.getWorld("world").getSpawnLocation();
        // Two ticks after joining eve is still where she was sent; one tick more and she is at
        // spawn with a single Starter Bundle.
        run("join eve", "tp eve world 100 70 100", "tick 2");
        assertEquals(100, player("eve").getLocation().getX());
        run("tick 1");
        assertEquals(spawn, player("eve").getLocation());
        assertEquals("\u00a7a\u00a7lStarter Bundle", slot("eve", 0).getItemMeta().getDisplayName());
        assertEquals(1, slot("eve", 0).getAmount());
        // After quitting and rejoining, slot 0 is empty: no second bundle is given.
        run("quit eve", "join eve", "tick 3");
        assertNull(slot("eve", 0));
    }
}
