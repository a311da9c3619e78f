package net.selvalor.crankedcore.language;

import java.io.File;

import net.selvalor.crankedcore.CrankedCore;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads lang.yml from the data folder into the Language constants, writing the bundled file there
 * first when none exists yet.
 */
public class LanguageHandler {

    private final CrankedCore plugin;

    public LanguageHandler(CrankedCore plugin) {
        this.plugin = plugin;
    }

    public void load() {
        File file = new File(plugin.getDataFolder(), "lang.yml");
        if (!file.exists()) {
            plugin.saveResource("lang.yml", false);
        }
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        for (Language language : Language.values()) {
            if (config.isList(language.getPath())) {
                language.setValue(config.getStringList(language.getPath()));
            } else {
                language.setValue(config.getString(language.getPath()));
            }
        }
    }
}
