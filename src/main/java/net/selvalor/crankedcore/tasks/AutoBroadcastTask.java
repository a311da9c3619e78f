/*
 * Holds a rotating list of chat messages, each a list of lines, and on every run sends the next
 * message to all online players. Call setupMessages before the task is scheduled so the list is
 * filled. reload rebuilds the list from the file, and the rotation index carries on from where it
 * was.
 */
package net.selvalor.crankedcore.tasks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

public class AutoBroadcastTask extends BukkitRunnable {

    /**
     * Index of the message sent last. It is advanced before each read, so with three messages the
     * runs send indexes 1, 2, 0, 1 and so on.
     */
    private int currentMessage = 0;
    /**
     * Each inner list is one message, with one entry per chat line, in the key order of the
     * Messages section.
     */
    private List<List<String>> messages = new ArrayList<>();

    private final CrankedCore plugin;

    public AutoBroadcastTask(final CrankedCore plugin) {
        this.plugin = plugin;
    }

    /**
     * Wraps to 0 once the index reaches the size, which also keeps it in range after a reload that
     * shrinks the list. Callers must make sure the list is not empty.
     */
    private List<String> getNextMessage() {
        currentMessage++;
        if (currentMessage>=messages.size()) {
            currentMessage = 0;
        }
        return messages.get(currentMessage);
    }

    public void setupMessages() {
        File file = new File(plugin.getDataFolder(), "auto-messages.yml");
        // On first start, the bundled default file is copied into the plugin folder so the load
        // below has a file to read.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            plugin.saveResource("auto-messages.yml", false);
        }

        YamlConfiguration yamlConfiguration = new YamlConfiguration();
        try {
            yamlConfiguration.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
            // If loading fails, nothing is added and run stays silent while the list is empty.
            return;
        }

        // Adds to the list without clearing it, so a second call would add every message again.
        // reload clears first.
        for (String key : yamlConfiguration.getConfigurationSection("Messages").getKeys(false)) {
            messages.add(yamlConfiguration.getStringList("Messages." + key));
        }
    }

    public void reload() {
        // The old messages are cleared before loading, so a failed load leaves the list empty.
        // Unlike setupMessages, this method does not recreate a missing file.
        messages.clear();
        File file = new File(plugin.getDataFolder(), "auto-messages.yml");
        YamlConfiguration yamlConfiguration = new YamlConfiguration();
        try {
            yamlConfiguration.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
            return;
        }
        for (String key : yamlConfiguration.getConfigurationSection("Messages").getKeys(false)) {
            messages.add(yamlConfiguration.getStringList("Messages." + key));
        }
    }

    @Override
    public void run() {
        // Guards getNextMessage, which would fail on an empty list.
        if (messages.isEmpty()) return;
        List<String> message = getNextMessage();
        plugin.getServer().getOnlinePlayers().forEach(player -> {
            message.forEach(line -> player.sendMessage(CC.translate(line)));
        });
    }
}
