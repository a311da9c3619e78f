// Stand-in for the Bukkit 1.8.8 plugin API (org.bukkit.plugin.java), written for this plugin's calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.CodeSource;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {
    private boolean isEnabled;
    private JavaPluginLoader loader;
    private Server server;
    private File dataFolder;
    private ClassLoader classLoader;
    private PluginDescriptionFile description;
    private FileConfiguration newConfig;
    private File configFile;
    private Logger logger;

    /**
     * The class loader is not checked here, unlike Bukkit, which throws IllegalStateException
     * unless the plugin was loaded by its PluginClassLoader.
     */
    public JavaPlugin() {
    }

    final void init(JavaPluginLoader loader, PluginDescriptionFile description, File dataFolder, ClassLoader classLoader) {
        this.loader = loader;
        this.server = loader.server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        this.configFile = new File(dataFolder, "config.yml");
        final String prefix = "[" + description.getName() + "] ";
        // This anonymous logger prints through the stub server or standard output, unlike Bukkit's
        // PluginLogger, which forwards records to the server's logger.
        logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            private final SimpleFormatter formatter = new SimpleFormatter();

            public void publish(LogRecord record) {
                String line = prefix + formatter.formatMessage(record);
                if (Bukkit.getServer() instanceof CraftServer) {
                    ((CraftServer) Bukkit.getServer()).print(line);
                } else {
                    System.out.println(line);
                }
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace();
                }
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public final PluginLoader getPluginLoader() {
        return loader;
    }

    public final Server getServer() {
        return server;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final String getName() {
        return description.getName();
    }

    public Logger getLogger() {
        return logger;
    }

    public FileConfiguration getConfig() {
        if (newConfig == null) {
            reloadConfig();
        }
        return newConfig;
    }

    public void reloadConfig() {
        newConfig = YamlConfiguration.loadConfiguration(configFile);
        InputStream defConfigStream = getResource("config.yml");
        if (defConfigStream != null) {
            newConfig.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream, StandardCharsets.UTF_8)));
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "Could not save config to " + configFile, ex);
        }
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            saveResource("config.yml", false);
        }
    }

    public void saveResource(String resourcePath, boolean replace) {
        if (resourcePath == null || resourcePath.equals("")) {
            throw new IllegalArgumentException("ResourcePath cannot be null or empty");
        }
        resourcePath = resourcePath.replace('\\', '/');
        InputStream in = getResource(resourcePath);
        if (in == null) {
            throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + getName());
        }
        File outFile = new File(dataFolder, resourcePath);
        outFile.getParentFile().mkdirs();
        try {
            if (!outFile.exists() || replace) {
                OutputStream out = new FileOutputStream(outFile);
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();
            } else {
                logger.log(Level.WARNING, "Could not save " + outFile.getName() + " to " + outFile + " because " + outFile.getName() + " already exists.");
            }
            in.close();
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "Could not save " + outFile.getName() + " to " + outFile, ex);
        }
    }

    public InputStream getResource(String filename) {
        try {
            URL url = classLoader.getResource(filename);
            if (url == null) {
                return null;
            }
            URLConnection connection = url.openConnection();
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (IOException ex) {
            return null;
        }
    }

    protected final void setEnabled(boolean enabled) {
        if (isEnabled != enabled) {
            isEnabled = enabled;
            if (isEnabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String toString() {
        return description.getFullName();
    }

    /** The plugin whose own class loader loaded the class; on the shared class path (tests), the first plugin
     * that is not one of the server's stand-ins. */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        ClassLoader serverLoader = JavaPlugin.class.getClassLoader();
        Plugin[] plugins = Bukkit.getPluginManager().getPlugins();
        for (Plugin plugin : plugins) {
            if (plugin instanceof JavaPlugin && clazz.getClassLoader() != serverLoader && ((JavaPlugin) plugin).classLoader == clazz.getClassLoader()) {
                return (JavaPlugin) plugin;
            }
        }
        for (Plugin plugin : plugins) {
            if (plugin instanceof JavaPlugin && !sameSource(plugin.getClass(), JavaPlugin.class)) {
                return (JavaPlugin) plugin;
            }
        }
        throw new IllegalArgumentException(clazz + " is not provided by a plugin");
    }

    private static boolean sameSource(Class<?> a, Class<?> b) {
        CodeSource sa = a.getProtectionDomain().getCodeSource();
        CodeSource sb = b.getProtectionDomain().getCodeSource();
        return sa == null ? sb == null : sb != null && String.valueOf(sa.getLocation()).equals(String.valueOf(sb.getLocation()));
    }
}
