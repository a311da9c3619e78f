// Stand-in for the Bukkit 1.8.8 plugin API (org.bukkit.plugin), written for this plugin's calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleServicesManager implements ServicesManager {
    private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new HashMap<Class<?>, List<RegisteredServiceProvider<?>>>();

    /**
     * No ServiceRegisterEvent is fired here, unlike Bukkit, which calls it after adding the
     * provider.
     */
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        List<RegisteredServiceProvider<?>> registered = providers.get(service);
        if (registered == null) {
            registered = new ArrayList<RegisteredServiceProvider<?>>();
            providers.put(service, registered);
        }
        registered.add(new RegisteredServiceProvider<T>(service, provider, priority, plugin));
        Collections.sort(registered);
    }

    /**
     * No ServiceUnregisterEvent is fired here, unlike Bukkit.
     */
    public void unregisterAll(Plugin plugin) {
        for (List<RegisteredServiceProvider<?>> registered : providers.values()) {
            for (int i = registered.size() - 1; i >= 0; i--) {
                if (registered.get(i).getPlugin() == plugin) {
                    registered.remove(i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        List<RegisteredServiceProvider<?>> registered = providers.get(service);
        return registered == null || registered.isEmpty() ? null : (RegisteredServiceProvider<T>) registered.get(0);
    }
}
