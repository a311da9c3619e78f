/*
 * Checks the plugin's packet and admin behaviour by sending packets on demand through console
 * lines and matching the lines that describe them. Tab completion of command names is refused for
 * non-operators; helmets with mask or star-item data are rewritten into their display item in
 * equipment, window and slot packets, while the real inventory keeps the true helmet. The admin
 * tests cover the /adminitems menu and its alias, each button opening a plugin menu, and
 * /debugplayer reports on armour sets, star items and masks.
 */
package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.selvalor.crankedmasks.CrankedMasks;
import org.bukkit.GameMode;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class PacketsAdminTest extends ServerTest {

    /** The line of out that starts with prefix (fails when there is none). */
    private static String line(List<String> out, String prefix) {
        // Compares by prefix rather than whole line, because some packet lines end in a skull
        // texture that the test does not spell out.
        return out.stream().filter(l -> l.startsWith(prefix)).findFirst().orElseThrow(() -> new AssertionError("no \"" + prefix + "\" in:\n" + String.join("\n", out)));
    }

    @Test
    void tabCompleteHidesCommandNamesFromNonOps() {
        // tina is not an operator: bare command names and help, version or bukkit with an argument
        // are cancelled, while "/help  2" with two spaces and an argument to /warp pass. otto is
        // an operator, so his completions all pass.
        List<String> out = run("join tina", "join otto", "op otto", "tab tina /he", "tab tina /?", "tab tina /help 2",
                "tab tina /ver", "tab tina /bukkit x", "tab tina /help  2", "tab tina /warp sp", "tab otto /he", "tab otto /ver x");
        for (String text : new String[] {"/he", "/?", "/help 2", "/ver", "/bukkit x"}) assertHas(out, "TAB_COMPLETE " + text + " cancelled");
        for (String text : new String[] {"/help  2", "/warp sp", "/he", "/ver x"}) assertHas(out, "TAB_COMPLETE " + text + " passed");
    }

    @Test
    void maskedHelmetShowsAsMaskHeadToOthersAndWearer() {
        List<String> out = run("join mara", "join milo", "give mara IRON_HELMET:30 1 {\"masks\":\"ghost,miner\"}", "wear mara 1",
                "packet milo equipment mara", "packet mara window", "packet mara slot", "inv mara");
        // The helmet has 30 damage out of iron's 165, so 135 remain and 135 / 165 is 81.82%; the
        // names of both masks join into the item name.
        String shown = "SKULL_ITEM:3 x1 name \"Multi-Mask (Ghost, Miner)\" lore [Durability: 135 / 165 (81.82%)] nbt {masks=ghost,miner} skull-texture ";
        line(out, "ENTITY_EQUIPMENT slot 4: " + shown);
        // The wearer's own window packet shows the mask in armour slot 5, while the inventory
        // listing below still holds the real iron helmet.
        line(out, "slot 5: " + shown);
        line(out, "SET_SLOT slot 5: " + shown);
        assertHas(out, " helmet: IRON_HELMET x1 damage 30 nbt {masks=ghost,miner}");
    }

    @Test
    void starItemHelmetShowsAsStarItem() {
        List<String> out = run("join sven", "join sara", "give sven DIAMOND_HELMET:100 1 {\"staritem\":\"ruby_helmet\"}", "wear sven 1",
                "packet sara equipment sven", "packet sven window", "packet sven slot", "inv sven");
        // The diamond helmet has 363 durability and 100 damage, which leaves 263; the star item
        // shows as red stained glass with no skull texture.
        String shown = "STAINED_GLASS:14 x1 lore [Durability: 263 / 363 (72%)] nbt {staritem=ruby_helmet}";
        assertHas(out, "ENTITY_EQUIPMENT slot 4: " + shown);
        assertHas(out, "slot 5: " + shown);
        assertHas(out, "SET_SLOT slot 5: " + shown);
        assertHas(out, " helmet: DIAMOND_HELMET x1 damage 100 nbt {staritem=ruby_helmet}");
    }

    @Test
    void plainNamedAndCreativeHelmets() {
        List<String> out = run("join pia", "join pete", "give pia GOLD_HELMET", "wear pia 1", "packet pete equipment pia", "packet pia window");
        // A helmet with no mask or star-item data is sent unchanged.
        assertHas(out, "ENTITY_EQUIPMENT slot 4: GOLD_HELMET x1");
        assertHas(out, "slot 5: GOLD_HELMET x1");
        // A named helmet with one mask keeps its name and shows that mask's own texture.
        run("give pia GOLD_HELMET 1 {\"masks\":\"ghost\"}", "wear pia 1");
        ItemStack helmet = player("pia").getInventory().getHelmet();
        ItemMeta meta = helmet.getItemMeta();
        meta.setDisplayName("Crown");
        helmet.setItemMeta(meta);
        player("pia").getInventory().setHelmet(helmet);
        String texture = CrankedMasks.getInstance().getMasksRegister().getMaskFromID("ghost").getTexture();
        // The name is set on the real item before the packet is sent, and a fresh gold helmet
        // shows full durability, 77 of 77.
        assertHas(run("packet pete equipment pia"), "ENTITY_EQUIPMENT slot 4: SKULL_ITEM:3 x1 name \"Crown\" lore [Durability: 77 / 77 (100%)] nbt {masks=ghost} skull-texture " + texture);
        // In creative mode the wearer's own window and slot packets are left alone; others still see the mask.
        player("pia").setGameMode(GameMode.CREATIVE);
        // Creative mode turns off the rewrite for the wearer's own packets; the prefix check on
        // pete's equipment packet shows that other viewers still see the skull.
        out = run("packet pia window", "packet pia slot", "packet pete equipment pia");
        assertHas(out, "slot 5: GOLD_HELMET x1 name \"Crown\" nbt {masks=ghost}");
        assertHas(out, "SET_SLOT slot 5: GOLD_HELMET x1 name \"Crown\" nbt {masks=ghost}");
        line(out, "ENTITY_EQUIPMENT slot 4: SKULL_ITEM:3");
    }

    @Test
    void adminItemsOpensEachPluginMenu() {
        assertHas(run("join ada", "ada: /adminitems"), "[ada] You don't have permission to execute this command!");
        // The refused command opens no menu, so the view is still the player's own crafting view.
        assertEquals("Crafting", player("ada").getOpenInventory().getTitle());
        run("op ada");
        String[] menus = {"Admin Armor", "Admin Weapons", "Star Items", "Masks"};
        for (int i = 0; i < 4; i++) {
            run(i == 0 ? "ada: /adminitems" : "ada: /aitems");
            assertEquals("Admin Items", player("ada").getOpenInventory().getTitle());
            // The menu is one row of 9 slots; button i opens menus[i], and /aitems opens the same
            // menu as /adminitems.
            assertEquals(9, player("ada").getOpenInventory().getTopInventory().getSize());
            run("click ada " + i);
            assertEquals(menus[i], player("ada").getOpenInventory().getTitle());
        }
        // The test expects ada's inventory after this click to hold both Heroic Spectre upgrade
        // items.
        run("ada: /aitems", "click ada 2");
        List<String> out = run("inv ada");
        assertTrue(out.stream().anyMatch(l -> l.contains("Heroic Spectre Armor Upgrade")), String.join("\n", out));
        assertTrue(out.stream().anyMatch(l -> l.contains("Heroic Spectre Weapon Upgrade")), String.join("\n", out));
    }

    @Test
    void debugPlayerReportsSetStarItemsAndMasks() {
        List<String> out = run("join dora", "join dirk", "op dora", "give dora IRON_HELMET 1 {\"masks\":\"ghost,miner\"}", "wear dora 1", "dora: /debugplayer");
        assertHas(out, "[dora] Set Information: none");
        assertHas(out, "[dora] Mask: Ghost, Miner");
        // Three Spectre pieces are counted but do not complete the set, so Set Information still
        // reads none.
        for (String piece : new String[] {"HELMET", "CHESTPLATE", "LEGGINGS"}) run("give dirk DIAMOND_" + piece + " 1 {\"armorset\":\"spectre\"}", "wear dirk 1");
        out = run("give dirk GOLD_SWORD 1 {\"staritem\":\"golden_knife\"}", "hold dirk 1", "dora: /debugplayer dirk");
        assertHas(out, "[dora] Set Information: none");
        assertHas(out, "[dora]  * Spectre : 3");
        assertHas(out, "[dora]  * Golden Knife");
        // The boots make four pieces and complete the set; dirk is not an operator, so his own
        // /debugplayer prints no report.
        out = run("give dirk DIAMOND_BOOTS 1 {\"armorset\":\"spectre\"}", "wear dirk 2", "dora: /debugplayer dirk", "dirk: /debugplayer");
        assertHas(out, "[dora] Set Information: Spectre");
        assertHas(out, "[dora]  * Spectre : 4");
        assertLacks(out, "[dirk] Set Information");
    }
}
