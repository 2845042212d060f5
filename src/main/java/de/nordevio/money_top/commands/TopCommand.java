/*
 * Answers the leaderboard command for players by reading the cached ranking and showing it as a
 * chest inventory of player heads, one slot per rank in order. An empty cache gives a configurable
 * "updating" message instead of an empty window.
 */
package de.nordevio.money_top.commands;

import de.nordevio.money_top.MoneyTop;
import de.nordevio.money_top.cache.TopCache;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class TopCommand implements CommandExecutor {

    private final MoneyTop plugin;

    public TopCommand(MoneyTop plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            List<TopCache.CachedPlayer> topList = plugin.getTopCache().getCachedTopList();

            if (topList.isEmpty()) {
                player.sendMessage(plugin.getConfig().getString("messages.cache-updating", "§cThe leaderboard is currently updating, please wait."));
                return true;
            }

            int numPlayers = topList.size();
            // Rounds up to whole rows of nine, as inventories need: 10 players gives (10+8)/9 = 2
            // rows, 18 slots; then clamped to 9 to 54.
            int guiSize = ((numPlayers + 8) / 9) * 9;

            guiSize = Math.max(9, Math.min(guiSize, 54));

            String title = plugin.getConfig().getString("gui-title", "Richest Players");
            Inventory gui = Bukkit.createInventory(null, guiSize, title);

            // Stopping at guiSize drops ranks beyond 54 when the configured maximum is larger;
            // slot i holds rank i+1.
            for (int i = 0; i < numPlayers && i < guiSize; i++) {
                TopCache.CachedPlayer cached = topList.get(i);
                ItemStack head = new ItemStack(Material.PLAYER_HEAD);
                SkullMeta meta = (SkullMeta) head.getItemMeta();
                meta.setOwningPlayer(cached.getPlayer());

                // Set display name & lore
                meta.setDisplayName("§e#" + (i + 1) + " §f" + cached.getPlayer().getName());
                List<String> lore = new ArrayList<>();
                // The configured lore text has %money% swapped for the preformatted cache string
                // such as "1.2M".
                lore.add(plugin.getConfig().getString("messages.hover-text", "§7Balance: §a%money%$").replace("%money%", cached.getFormattedMoney()));
                meta.setLore(lore);

                head.setItemMeta(meta);
                gui.setItem(i, head);
            }
            player.openInventory(gui);
            return true;
        }
        // Non-player senders such as the console get no reply, yet true still keeps Bukkit from
        // printing the usage text.
        return true;
    }
}
