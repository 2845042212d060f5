// Stand-in for Bukkit's JavaPlugin: plugin.yml and plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final String name = (String) description.get("name");
    private final Path configFile = Path.of("plugins", name, "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public abstract void onEnable();

    public abstract void onDisable();

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            if (Files.notExists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null until saveDefaultConfig runs, whereas Bukkit loads the file on first call and adds the
     * jar's config.yml as defaults.
     */
    public FileConfiguration getConfig() { return config; }

    public Logger getLogger() { return Logger.getLogger(name); }

    public Command getCommand(String name) {
        return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, n -> new Command()) : null;
    }
}
