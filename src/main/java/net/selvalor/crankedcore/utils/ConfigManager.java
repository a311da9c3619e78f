/*
 * Maps each ConfigFile constant to an AbstractConfig that owns one YAML file in the plugin data
 * folder. setupFiles must run before getConfig, since until then the map is empty and getConfig
 * fails with a NullPointerException. Calling setupFiles again replaces each entry with a freshly
 * loaded one.
 */
package net.selvalor.crankedcore.utils;

import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import net.selvalor.crankedcore.CrankedCore;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds the plugin's extra YAML files, each written from the jar when the data folder lacks it.
 */
public class ConfigManager {

    private final CrankedCore plugin;
    private final Map<ConfigFile, AbstractConfig> configs = new EnumMap<>(ConfigFile.class);

    public ConfigManager(CrankedCore plugin) {
        this.plugin = plugin;
    }

    public void setupFiles() {
        for (ConfigFile configFile : ConfigFile.values()) {
            configs.put(configFile, new AbstractConfig(configFile.getFileName()));
        }
    }

    public FileConfiguration getConfig(ConfigFile configFile) {
        return getAbstractConfig(configFile).getConfig();
    }

    public AbstractConfig getAbstractConfig(ConfigFile configFile) {
        return configs.get(configFile);
    }

    public enum ConfigFile {
        SETTINGS("settings.yml"),
        BLOCKED_COMMANDS("blocked-commands.yml");

        private final String fileName;

        ConfigFile(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }
    }

    /**
     * Not static, so it reads the outer plugin for the data folder and the resource copy; each
     * instance belongs to a ConfigManager.
     */
    public class AbstractConfig {

        private final File file;
        private FileConfiguration config;

        public AbstractConfig(String fileName) {
            this.file = new File(plugin.getDataFolder(), fileName);
            if (!file.exists()) {
                // Passing false keeps an existing file, though the exists check above already
                // limits the copy to a missing file.
                plugin.saveResource(fileName, false);
            }
            reloadConfig();
        }

        public FileConfiguration getConfig() {
            return config;
        }

        public void reloadConfig() {
            config = YamlConfiguration.loadConfiguration(file);
        }

        /**
         * Writes the in-memory configuration; edits made through getConfig are lost on
         * reloadConfig unless saved first.
         */
        public void saveConfig() {
            try {
                config.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
