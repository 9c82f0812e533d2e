/*
 * Builds an item stack of a given material and amount, carrying a display name and lore set
 * through its item meta.
 */
package at.dranotro.happyprefix;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ItemMeta;

public class ItemCreator {
	public ItemStack ItemCreator(Material material, String name, ArrayList<String> lore, int amount) {
		ItemStack item = new ItemStack(material, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
