// Stand-in for Bukkit's ServicesManager.
package org.bukkit.plugin;

public class ServicesManager extends java.util.HashMap<Class<?>, Object> {
    /**
     * Keeps one provider per service, not Bukkit's ranked registrations.
     */
    public <T> T load(Class<T> service) { return service.cast(get(service)); }
}
