// Stand-in for the Bukkit server, its console and an in-memory economy.
package org.bukkit;

import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static final ServicesManager services = new ServicesManager();
    private static OfflinePlayer[] players;

    /**
     * Gives whatever enable last stored, null before any call, where Bukkit returns the known
     * players.
     */
    public static OfflinePlayer[] getOfflinePlayers() { return players; }

    /**
     * Ignores the owner and does not check the size, unlike Bukkit, which needs a multiple of 9.
     */
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(title, new ItemStack[size]); }

    public static ServicesManager getServicesManager() { return services; }

    public static JavaPlugin enable(Player... players) throws Exception {
        Bukkit.players = players;
        services.put(Economy.class, (Economy) player -> ((Player) player).balance);
        String main = new Yaml().<Map<String, String>>load(Bukkit.class.getResourceAsStream("/plugin.yml")).get("main");
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Map<String, CommandSender> senders = new HashMap<>(Map.of("console", System.out::println));
        Player[] players = new Player[args.length];
        for (int i = 0; i < args.length; i++) {
            String[] pair = args[i].split("=");
            senders.put(pair[0], players[i] = new Player(pair[0], Double.parseDouble(pair[1])));
        }
        JavaPlugin plugin = enable(players);
        Scanner console = new Scanner(System.in);
        for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop"); ) {
            String[] words = line.split(" +");
            Command command = words.length > 1 ? plugin.getCommand(words[1]) : null;
            if (command == null || command.executor == null || !senders.containsKey(words[0])) System.out.println("Unknown command.");
            else command.executor.onCommand(senders.get(words[0]), command, words[1], Arrays.copyOfRange(words, 2, words.length));
        }
        plugin.onDisable();
    }
}
