// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

public record Inventory(String title, ItemStack[] items) {
    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    public String toString() {
        String text = title + ", " + items.length + " slots";
        for (ItemStack item : items) {
            text += item == null ? "" : "\n  " + item.getItemMeta();
        }
        return text;
    }
}
