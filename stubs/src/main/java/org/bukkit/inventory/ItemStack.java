// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Returns the shared meta; Bukkit's getItemMeta returns a copy.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public String toString() {
        return type + " x" + amount + " \"" + meta.getDisplayName() + "\" " + String.join(" / ", meta.getLore());
    }
}
