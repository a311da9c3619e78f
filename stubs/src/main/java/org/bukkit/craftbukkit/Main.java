// The stand-in server's main class: starts a server in the current folder, then runs console lines from stdin
// between ticks, 20 ticks a second, until `stop` or the end of input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class Main {
    public static void main(String[] args) throws Exception {
        CraftServer server = CraftServer.start(new File("."));
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                String line;
                while ((line = in.readLine()) != null) queue.add(line);
            } catch (Exception ignored) {
            }
            queue.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        while (server.isRunning()) {
            String line;
            while (server.isRunning() && (line = queue.poll()) != null) server.console(line);
            if (!server.isRunning()) break;
            server.tick(1);
            next += 50_000_000L;
            long sleep = next - System.nanoTime();
            if (sleep > 0) Thread.sleep(sleep / 1_000_000, (int) (sleep % 1_000_000));
            else next = System.nanoTime();
        }
        System.exit(0);
    }
}
