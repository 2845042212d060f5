/*
 * Saves the default config and loads the Vault economy; only when one is found does it create the
 * top cache, start its timed update and bind the moneytop command, and disabling stops that
 * update.
 */
package de.nordevio.money_top;

import de.nordevio.money_top.cache.TopCache;
import de.nordevio.money_top.commands.TopCommand;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MoneyTop extends JavaPlugin {

    private Economy economy;
    private TopCache topCache;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        economy = Bukkit.getServicesManager().load(Economy.class);
        if (economy == null) {
            getLogger().severe("No Vault economy found.");
            return;
        }

        topCache = new TopCache(this);
        // Times 20 turns seconds into ticks, so the default 300 gives 6000.
        topCache.startUpdateTask(getConfig().getInt("update-interval", 300) * 20L);
        getCommand("moneytop").setExecutor(new TopCommand(this));
    }

    @Override
    public void onDisable() {
        if (topCache != null) {
            topCache.stopUpdateTask();
        }
    }

    public Economy getEconomy() {
        return economy;
    }

    public TopCache getTopCache() {
        return topCache;
    }
}
