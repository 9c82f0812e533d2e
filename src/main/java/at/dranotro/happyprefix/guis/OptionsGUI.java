/*
 * Builds a nine-slot menu that shows and edits three config values: a name tag whose stack size
 * equals the maximum prefix length, and two dye toggles for the chat and name-tag prefixes. Each
 * call rebuilds the shared static inventory from Config. OptionsInventoryListener matches clicks
 * against that field and calls this method again after every change, so the menu shows the new
 * value.
 */
package at.dranotro.happyprefix.guis;

import at.dranotro.happyprefix.ItemCreator;
import at.dranotro.happyprefix.utils.Config;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class OptionsGUI {

    public static final String Option_GUI_NAME = ChatColor.GOLD + "" + ChatColor.BOLD + "Options";
    /**
     * Static and replaced on every openGUI call; both listeners identify this menu by comparing
     * against it.
     */
    public static Inventory optionsInventory;

    public void openGUI(Player p) {
        optionsInventory = Bukkit.createInventory(null, 9, Option_GUI_NAME);


        ItemStack filler = new ItemCreator().ItemCreator(Material.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>(), 1);

        // Every slot gets a blank pane first; slots 2, 4 and 6 are then overwritten, leaving the
        // rest as inert filler.
        for(int i = 0; i < 9; i++) {
            optionsInventory.setItem(i, filler);
        }

        ArrayList<String> lore = new ArrayList<>();

        lore.add(ChatColor.BLUE + "Right-click to lengthen,");
        lore.add(ChatColor.BLUE + "left-click to shorten");
        // The config value becomes the stack amount, so the count shown is the current limit; for
        // example, 10 shows a stack of ten.
        optionsInventory.setItem(4, new ItemCreator().ItemCreator(Material.NAME_TAG, ChatColor.DARK_PURPLE + "Max Prefix length", lore, (Integer) Config.get("Prefix.Options.MaxLength")));

        // equals(true) compares against a boxed Boolean, so only a stored true counts as active;
        // false or any other value shows the red dye.
        if(Config.get("Prefix.Options.ChatPrefix").equals(true)) {
            optionsInventory.setItem(2, new ItemCreator().ItemCreator(Material.LIME_DYE, ChatColor.GREEN + "ChatPrefix Active", new ArrayList<>(), 1));
        }else {
            optionsInventory.setItem(2, new ItemCreator().ItemCreator(Material.RED_DYE, ChatColor.GRAY + "ChatPrefix Deactivated", new ArrayList<>(), 1));
        }

        if(Config.get("Prefix.Options.NameTagPrefix").equals(true)) {
            optionsInventory.setItem(6, new ItemCreator().ItemCreator(Material.LIME_DYE, ChatColor.GREEN + "NameTagPrefix Active", new ArrayList<>(), 1));
        }else {
            optionsInventory.setItem(6, new ItemCreator().ItemCreator(Material.RED_DYE, ChatColor.GRAY + "NameTagPrefix Deactivated", new ArrayList<>(), 1));
        }

        //open inventory
        if(p.getOpenInventory().getTopInventory().equals(optionsInventory)) {
            p.updateInventory();
        }else {
            p.openInventory(optionsInventory);
        }
    }

}
