/*
 * Keeps a ranked snapshot of the richest offline players, which a repeating asynchronous task
 * rebuilds by sorting all known players by economy balance, dropping excluded names and keeping at
 * most the configured count. Each rebuilt list replaces the old one in one assignment, so readers
 * such as the command get either the previous or the new complete list, and an empty list until
 * the first run finishes.
 */
package de.nordevio.money_top.cache;

import de.nordevio.money_top.MoneyTop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.scheduler.BukkitRunnable;

public class TopCache {

    private final MoneyTop plugin;
    /**
     * Volatile because the timer thread writes it and other threads read it; it is only ever
     * swapped whole, never modified in place.
     */
    private volatile List<CachedPlayer> cachedTopList;
    private BukkitRunnable updateTask;

    public TopCache(MoneyTop plugin) {
        this.plugin = plugin;
        this.cachedTopList = new ArrayList<>();
    }

    /**
     * Cancels any earlier timer first so only one refresh loop runs; the zero delay starts the
     * first rebuild right away.
     */
    public void startUpdateTask(long intervalTicks) {
        if (updateTask != null) {
            updateTask.cancel();
        }

        updateTask = new BukkitRunnable() {
            @Override
            public void run() {
                updateCache();
            }
        };
        updateTask.runTaskTimerAsynchronously(plugin, 0L, intervalTicks);
    }

    public void stopUpdateTask() {
        if (updateTask != null) {
            updateTask.cancel();
        }
    }


    private void updateCache() {
        plugin.getLogger().info("Updating MoneyTop cache...");

        List<OfflinePlayer> allPlayers = new ArrayList<>(Arrays.asList(Bukkit.getOfflinePlayers()));
        List<String> blacklist = plugin.getConfig().getStringList("excluded-players");
        int maxResults = plugin.getConfig().getInt("max-players-in-ranking", 54);

        // Descending order (p2 before p1), so the richest player comes first; balances are looked
        // up again on every comparison.
        allPlayers.sort((p1, p2) -> Double.compare(plugin.getEconomy().getBalance(p2), plugin.getEconomy().getBalance(p1)));

        List<CachedPlayer> newList = new ArrayList<>();
        int count = 0;
        for (OfflinePlayer p : allPlayers) {
            if (count >= maxResults) {
                break;
            }

            // Excluded players are skipped before counting, so they do not use up one of the
            // maxResults places.
            if (blacklist.contains(p.getName())) {
                continue;
            }

            double balance = plugin.getEconomy().getBalance(p);
            String formattedBalance = formatMoney(balance);
            newList.add(new CachedPlayer(p, formattedBalance));
            count++;
        }

        cachedTopList = newList;
        plugin.getLogger().info("MoneyTop cache updated. Found " + newList.size() + " players.");
    }

    public List<CachedPlayer> getCachedTopList() {
        return cachedTopList;
    }

    /**
     * Under 1000 keeps two decimals (999.5 gives "999.50"); otherwise divides by 1000 per suffix
     * step, so 1234567 becomes 1234.567 then 1.234567, giving "1.2M". Scaling stops at "T", so
     * 5e15 gives "5000.0T"; the decimal separator follows the default locale.
     */
    private String formatMoney(double amount) {
        if (amount < 1000) {
            return String.format("%.2f", amount);
        }
        String[] suffixes = {"", "k", "M", "B", "T"};
        int index = 0;
        while (amount >= 1000 && index < suffixes.length - 1) {
            amount /= 1000.0;
            index++;
        }
        return String.format("%.1f%s", amount, suffixes[index]);
    }

    public static class CachedPlayer {
        private final OfflinePlayer player;
        private final String formattedMoney;

        public CachedPlayer(OfflinePlayer player, String formattedMoney) {
            this.player = player;
            this.formattedMoney = formattedMoney;
        }

        public OfflinePlayer getPlayer() {
            return player;
        }

        public String getFormattedMoney() {
            return formattedMoney;
        }
    }
}
