// Stand-in for Bukkit's Player, with a balance; prints and keeps what it was last sent or shown.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements OfflinePlayer, CommandSender {
    private final String name;
    public final double balance;
    public String seen;

    public Player(String name, double balance) {
        this.name = name;
        this.balance = balance;
    }

    public String getName() { return name; }

    public void sendMessage(String message) { System.out.println(name + " <- " + (seen = message)); }

    public void openInventory(Inventory inventory) { sendMessage(inventory.toString()); }
}
