// Stand-in for Bukkit's SkullMeta (no skin).
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.OfflinePlayer;

public class SkullMeta {
    private String name;
    private List<String> lore;

    /**
     * Keeps no owner and returns void; Bukkit's returns a boolean.
     */
    public void setOwningPlayer(OfflinePlayer owner) {}

    public void setDisplayName(String name) { this.name = name; }

    public void setLore(List<String> lore) { this.lore = lore; }

    public String toString() { return name + " | " + String.join(" | ", lore); }
}
