/*
 * Runs one full server life: a player joins and gets the /list and /discord replies, then console
 * stop disables CrankedCore v1.0 and halts the server.
 */
package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void startsServesAndStopsCleanly() {
        List<String> out = run("join alice", "alice: /list", "alice: /discord");
        assertHas(out, "[alice] CrankedPvP List [1 Online]");
        assertHas(out, "[alice] discord.gg/example");
        out = run("stop");
        assertHas(out, "[CrankedCore] Disabling CrankedCore v1.0");
        assertFalse(server.isRunning());
        // No line of the server's output may contain Exception, and all five YAML files must exist
        // in the plugin folder after stop.
        assertTrue(server.getOutput().stream().noneMatch(l -> l.contains("Exception")));
        for (String file : new String[] {"config.yml", "lang.yml", "settings.yml", "blocked-commands.yml", "auto-messages.yml"})
            assertTrue(new File(folder, "plugins/CrankedCore/" + file).isFile(), file);
    }
}
