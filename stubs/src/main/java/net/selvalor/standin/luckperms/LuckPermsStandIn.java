// Stand-in for the server's LuckPerms plugin: each player's parent group (default at first), the console
// command `lp user <name|uuid> parent set <group>`, and the API's LuckPerms, UserManager, User and
// InheritanceNode answered through java.lang.reflect.Proxy over that state.
package net.selvalor.standin.luckperms;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import com.earth2me.essentials.EssentialsStandIn;
import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.luckperms.api.model.user.UserManager;
import net.luckperms.api.node.Node;
import net.luckperms.api.node.NodeType;
import net.luckperms.api.node.types.InheritanceNode;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.ServicePriority;

public class LuckPermsStandIn {
    private static final Map<UUID, String> groups = new HashMap<>();

    public static void enable(Plugin host) {
        // Only getUserManager and its getUser are answered here; every other API call throws
        // UnsupportedOperationException, unlike LuckPerms, which implements the whole API.
        LuckPerms api = proxy(LuckPerms.class, "LuckPerms", (m, a) -> m.getName().equals("getUserManager") ? proxy(UserManager.class, "UserManager", (m2, a2) -> {
            if (!m2.getName().equals("getUser")) return unsupported(m2);
            if (a2[0] instanceof UUID) return getUser((UUID) a2[0]);
            Player p = Bukkit.getPlayerExact((String) a2[0]);
            return p == null ? null : getUser(p.getUniqueId());
        }) : unsupported(m));
        try {
            Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
            register.setAccessible(true);
            register.invoke(null, api);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Bukkit.getServicesManager().register(LuckPerms.class, api, host, ServicePriority.Normal);

        EssentialsStandIn.command("lp", Collections.singletonList("luckperms"), (sender, args) -> {
            // Any sender may run this, with no permission check, unlike LuckPerms, which checks a
            // player's permission for the command.
            if (args.length < 5 || !args[0].equalsIgnoreCase("user") || !args[2].equalsIgnoreCase("parent") || !args[3].equalsIgnoreCase("set")) {
                sender.sendMessage("[LP] Usage: lp user <name|uuid> parent set <group>");
                return;
            }
            UUID id;
            try {
                id = UUID.fromString(args[1]);
            } catch (IllegalArgumentException notUuid) {
                id = Bukkit.getOfflinePlayer(args[1]).getUniqueId();
            }
            Player p = Bukkit.getPlayer(id);
            // Any group name is stored, lower-cased, even one never created, whereas LuckPerms
            // refuses to set a parent group that does not exist.
            setGroup(id, args[4]);
            sender.sendMessage("[LP] " + (p == null ? args[1] : p.getName()) + " now only inherits permissions from " + getGroup(id) + " in context global.");
        });
    }

    /** Stand-in extra: the player's parent (primary) group, "default" at first. */
    public static String getGroup(UUID id) {
        String group = groups.get(id);
        return group == null ? "default" : group;
    }

    /** Stand-in extra: what `lp user ... parent set <group>` does. */
    public static void setGroup(UUID id, String group) {
        groups.put(id, group.toLowerCase());
    }

    /** Stand-in extra: the API User of that player, over this state (also LuckPermsProvider.get().getUserManager().getUser(id)). */
    public static User getUser(UUID id) {
        return proxy(User.class, "User(" + id + ")", (m, a) -> {
            switch (m.getName()) {
                case "getUniqueId":
                    return id;
                case "getUsername":
                case "getFriendlyName":
                    Player p = Bukkit.getPlayer(id);
                    return p == null ? null : p.getName();
                case "getPrimaryGroup":
                    return getGroup(id);
                case "getNodes":
                    // Only the single parent-group node is listed, unlike LuckPerms, where
                    // getNodes also returns the user's permission and other nodes.
                    Collection<Node> nodes = Collections.<Node>singletonList(inheritance(getGroup(id)));
                    if (a == null) return nodes;
                    NodeType<?> type = (NodeType<?>) a[0];
                    return nodes.stream().filter(type::matches).map(type::cast).collect(Collectors.toList());
                default:
                    return unsupported(m);
            }
        });
    }

    private static InheritanceNode inheritance(String group) {
        return proxy(InheritanceNode.class, "group." + group, (m, a) -> {
            switch (m.getName()) {
                case "getGroupName":
                    return group;
                case "getKey":
                    return "group." + group;
                case "getType":
                    return NodeType.INHERITANCE;
                case "getValue":
                    return true;
                case "isNegated":
                case "hasExpiry":
                    return false;
                default:
                    return unsupported(m);
            }
        });
    }

    private interface Handler {
        Object answer(Method m, Object[] args);
    }

    /** A proxy of type answering through handler; equals/hashCode/toString go by the given name. */
    private static <T> T proxy(Class<T> type, String name, Handler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, m, a) -> {
            switch (m.getName()) {
                case "toString":
                    return name;
                case "hashCode":
                    return name.hashCode();
                case "equals":
                    return a[0] != null && Proxy.isProxyClass(a[0].getClass()) && name.equals(a[0].toString());
                default:
                    return handler.answer(m, a);
            }
        }));
    }

    private static Object unsupported(Method m) {
        throw new UnsupportedOperationException("LuckPerms stand-in: " + m.getName());
    }
}
