// Stand-in for EssentialsX's main class (com.earth2me.essentials), written for this plugin's calls.
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.earth2me.essentials.api.IWarps;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Essentials {
    private static Essentials instance;
    private final Map<UUID, User> users = new HashMap<>();
    private final Warps warps = new Warps();
    private final EssentialsTimer timer = new EssentialsTimer();

    /** Stand-in extra: the running Essentials (what the plugin manager would hand out as "Essentials"). */
    public static Essentials getInstance() {
        if (instance == null) instance = new Essentials();
        return instance;
    }

    public User getUser(Player base) {
        User user = users.get(base.getUniqueId());
        if (user == null) users.put(base.getUniqueId(), user = new User(base));
        return user;
    }

    public World getWorld(String name) {
        return Bukkit.getWorld(name);
    }

    public EssentialsTimer getTimer() {
        return timer;
    }

    public IWarps getWarps() {
        return warps;
    }

    Iterable<User> getUsers() {
        return users.values();
    }
}
