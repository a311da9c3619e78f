package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;

class SavedDataTest extends ServerTest {

    private static void restart() {
        server.shutdown();
        server = CraftServer.start(folder);
    }

    // Two restarts: triumph-gui registers its click listener once per JVM, with the first server that opens a
    // menu, so menus are used only after the first restart (a real restart starts a new JVM).
    @Test
    void kitsUsersAndBlockedCommandsSurviveRestarts() {
        run("join ann", "op ann", "give ann BOW", "ann: /ckit create keep 60 1", "ann: /blockedcommand add list",
                "join bo", "perm bo cranked.kit.keep", "bo: /kit keep", "join al", "give al DIAMOND 4", "hold al 1",
                "al: /gift bo Happy birthday");
        restart();
        List<String> out = run("join bo", "perm bo cranked.kit.keep", "bo: /kit keep", "bo: /list", "bo: /gifts",
                "click bo 10", "join cy", "perm cy cranked.kit.keep", "cy: /kit keep", "perm bo astrocore.chatcolor",
                "bo: /chatcolor", "click bo 1");
        assertHas(out, "[bo] You are currently on coolkdown for this kit");
        assertHas(out, "[bo] (!) /list is a blocked command!");
        assertEquals(Material.DIAMOND, player("bo").getInventory().getItem(0).getType());
        assertEquals(4, player("bo").getInventory().getItem(0).getAmount());
        assertEquals(Material.BOW, player("cy").getInventory().getItem(1).getType());
        restart();
        run("join bo", "bo: hi");
        assertTrue(player("bo").getMessages().contains("<bo> \u00a7ahi"));
    }
}
