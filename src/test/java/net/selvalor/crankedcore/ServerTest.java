package net.selvalor.crankedcore;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the stand-in server with the plugin once per test class (each class has its own JVM),
 * in a new folder; tests feed it console lines, as an admin would type them.
 */
public abstract class ServerTest {

    protected static File folder;
    protected static CraftServer server;

    @BeforeAll
    static void start() throws IOException {
        folder = Files.createTempDirectory("server").toFile();
        server = CraftServer.start(folder);
    }

    @AfterAll
    static void stop() {
        if (server.isRunning()) server.shutdown();
    }

    /** Runs the console lines and answers everything they printed. */
    protected static List<String> run(String... lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines) out.addAll(server.console(line));
        return out;
    }

    protected static CraftPlayer player(String name) {
        return server.getPlayerExact(name);
    }

    protected static void assertHas(List<String> out, String line) {
        assertTrue(out.contains(line), () -> "no line \"" + line + "\" in:\n" + String.join("\n", out));
    }

    protected static void assertLacks(List<String> out, String text) {
        assertTrue(out.stream().noneMatch(l -> l.contains(text)), () -> "\"" + text + "\" in:\n" + String.join("\n", out));
    }
}
