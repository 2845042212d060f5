/*
 * Runs the plugin on the stub server: each test writes a config, enables it with given players,
 * runs moneytop as a sender and checks what Alice was last shown.
 */
package de.nordevio.money_top;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MoneyTopTest {
    Player alice = new Player("Alice", 1500);

    String top(CommandSender sender, String config, Player... players) throws Exception {
        Files.writeString(Files.createDirectories(Path.of("plugins/MoneyTop")).resolve("config.yml"), config);
        MoneyTop plugin = (MoneyTop) Bukkit.enable(players);
        // The cache fills on an asynchronous timer, so this polls every 50 ms, about 5 s at most,
        // unless there are no players.
        for (int i = 0; i < 99 && players.length > 0 && plugin.getTopCache().getCachedTopList().isEmpty(); i++) {
            Thread.sleep(50);
        }
        plugin.getCommand("moneytop").executor.onCommand(sender, null, "moneytop", null);
        plugin.onDisable();
        // Alice's last message, whoever sent the command; an opened chest is recorded there as
        // text.
        return alice.seen;
    }

    @Test
    void ranksByBalanceInAChestOfHeads() throws Exception {
        // Dan's 5e15 reads 5000.0T and Alice's 1500 reads 1.5k; two heads fit one 9-slot row.
        assertEquals("Richest Players, 9 slots\n  §e#1 §fDan | §7Balance: §a5000.0T$\n  §e#2 §fAlice | §7Balance: §a1.5k$",
                top(alice, "", alice, new Player("Dan", 5e15)));
    }

    @Test
    void limitCountsListedPlayersAndChestRoundsUpToRows() throws Exception {
        Player[] players = new Player[12];
        for (int i = 0; i < 12; i++) {
            players[i] = new Player("P" + i, i);
        }
        // P11 is excluded and P0 falls past tenth place, so ten heads need two rows, 18 slots.
        assertTrue(top(alice, "excluded-players: [P11]\nmax-players-in-ranking: 10", players)
                .matches("Richest Players, 18 slots\n  §e#1 §fP10 (?s).*#10 §fP1 .*§a1\\.00\\$"));
    }

    @Test
    void emptyCacheConsoleAndNoEconomyGetNoChest() throws Exception {
        assertEquals("§cThe leaderboard is currently updating, please wait.", top(alice, ""));
        top(message -> fail(message), "", alice);
        Bukkit.getServicesManager().clear();
        MoneyTop plugin = new MoneyTop();
        plugin.onEnable();
        assertNull(plugin.getCommand("moneytop").executor);
    }
}
