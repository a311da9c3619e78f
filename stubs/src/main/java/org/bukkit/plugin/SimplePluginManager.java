// Stand-in for the Bukkit 1.8.8 plugin API (org.bukkit.plugin), written for this plugin's calls.
// Listeners live here (not in HandlerLists): a handler for an event class gets the events of that class and of its
// subclasses that share its handler list (the nearest class declaring getHandlerList, as in Bukkit).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import org.bukkit.Server;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public final class SimplePluginManager implements PluginManager {
    private final Server server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();
    private final Map<Class<?>, Class<?>> handlerListOwners = new HashMap<Class<?>, Class<?>>();

    /**
     * The command map is ignored here, unlike Bukkit, which keeps it and registers each plugin's
     * commands when the plugin is enabled.
     */
    public SimplePluginManager(Server instance, SimpleCommandMap commandMap) {
        this.server = instance;
    }

    /** Stand-in only: a plugin the loader made joins the list. */
    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public void enablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            plugin.getPluginLoader().enablePlugin(plugin);
        }
    }

    public void disablePlugins() {
        Plugin[] all = getPlugins();
        for (int i = all.length - 1; i >= 0; i--) {
            disablePlugin(all[i]);
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        plugin.getPluginLoader().disablePlugin(plugin);
        server.getScheduler().cancelTasks(plugin);
        server.getServicesManager().unregisterAll(plugin);
        for (Iterator<Handler> it = handlers.iterator(); it.hasNext(); ) {
            if (it.next().plugin == plugin) {
                it.remove();
            }
        }
    }

    /**
     * There is no check that the plugin is enabled, unlike Bukkit, which throws
     * IllegalPluginAccessException for a disabled plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getDeclaredMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getMethods()));
        for (Method method : methods) {
            EventHandler eh = method.getAnnotation(EventHandler.class);
            if (eh == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                plugin.getLogger().severe(plugin.getDescription().getFullName() + " attempted to register an invalid EventHandler method signature \"" + method.toGenericString() + "\" in " + listener.getClass());
                continue;
            }
            method.setAccessible(true);
            Handler handler = new Handler(listener, method, params[0], eh, plugin);
            int i = handlers.size();
            while (i > 0 && handlers.get(i - 1).eh.priority().getSlot() > eh.priority().getSlot()) {
                i--;
            }
            handlers.add(i, handler);
        }
    }

    /**
     * Asynchronous events are not checked here, unlike Bukkit, which throws IllegalStateException
     * when one is fired from the primary thread or from inside synchronized code.
     */
    public void callEvent(Event event) {
        Class<?> owner = handlerListOwner(event.getClass());
        for (Handler handler : new ArrayList<Handler>(handlers)) {
            if (handler.owner != owner || !handler.type.isInstance(event)) {
                continue;
            }
            if (handler.eh.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                handler.plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + handler.plugin.getDescription().getFullName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * An event class with no getHandlerList in its chain falls back to itself here, unlike Bukkit,
     * which refuses to register a handler for it.
     */
    private Class<?> handlerListOwner(Class<?> type) {
        Class<?> owner = handlerListOwners.get(type);
        if (owner == null) {
            owner = type;
            for (Class<?> c = type; c != null && Event.class.isAssignableFrom(c); c = c.getSuperclass()) {
                try {
                    c.getDeclaredMethod("getHandlerList");
                    owner = c;
                    break;
                } catch (NoSuchMethodException e) {
                    // look further up
                }
            }
            handlerListOwners.put(type, owner);
        }
        return owner;
    }

    private final class Handler {
        final Listener listener;
        final Method method;
        final Class<?> type;
        final Class<?> owner;
        final EventHandler eh;
        final Plugin plugin;

        Handler(Listener listener, Method method, Class<?> type, EventHandler eh, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.type = type;
            this.owner = handlerListOwner(type);
            this.eh = eh;
            this.plugin = plugin;
        }
    }
}
