/*
 * Turns clicks in the options menu into config changes. Slots 2 and 6 flip the chat and name-tag
 * prefix flags, and slot 4 steps the maximum prefix length by one. Each change calls
 * OptionsGUI.openGUI so the menu redraws with the new value. The menu is recognised by comparing
 * against OptionsGUI's static inventory field. Closing that menu constructs a StatusList, as a
 * join does.
 */
package at.dranotro.happyprefix.listeners;

import at.dranotro.happyprefix.TabList.StatusList;
import at.dranotro.happyprefix.guis.OptionsGUI;
import at.dranotro.happyprefix.utils.Config;

import java.io.IOException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class OptionsInventoryListener implements Listener {

    @EventHandler
    public void OnGUIClick(InventoryClickEvent e) {

        if(!(e.getWhoClicked() instanceof Player)) {
            return;
        }

        Player p = (Player) e.getWhoClicked();

        // clicks outside any inventory have no clicked inventory
        if(e.getClickedInventory() == null || !e.getClickedInventory().equals(OptionsGUI.optionsInventory)) {
            return;
        }
        // Cancelling stops players from taking or moving the display items.
        e.setCancelled(true);


        // getSlot is the index within the clicked inventory, matching the slots OptionsGUI fills;
        // filler slots hit no case and do nothing.
        switch(e.getSlot()) {
            case 2:
                try {
                    if(Config.get("Prefix.Options.ChatPrefix").equals(true)) {
                        Config.set("Prefix.Options.ChatPrefix", false);
                    }else {
                        Config.set("Prefix.Options.ChatPrefix", true);
                    }
                    new OptionsGUI().openGUI(p);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            case 4:
                try {
                    // The new length comes from the clicked stack's amount, not from Config, so it
                    // steps from what the menu shows: a stack of 10 becomes 9 on left click or 11
                    // on right click, kept within 1 to 64. Other click types change nothing but
                    // still redraw the menu.
                    if(e.getClick().equals(ClickType.LEFT)) {
                        if(e.getCurrentItem().getAmount() > 1) {
                            Config.set("Prefix.Options.MaxLength", e.getCurrentItem().getAmount()-1);
                        }

                    }else if(e.getClick().equals(ClickType.RIGHT)) {
                        if(e.getCurrentItem().getAmount() < 64) {
                            Config.set("Prefix.Options.MaxLength", e.getCurrentItem().getAmount()+1);
                        }
                    }
                    new OptionsGUI().openGUI(p);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            case 6:
                try {
                    if(Config.get("Prefix.Options.NameTagPrefix").equals(true)) {
                        Config.set("Prefix.Options.NameTagPrefix", false);
                    }else {
                        Config.set("Prefix.Options.NameTagPrefix", true);
                    }
                    new OptionsGUI().openGUI(p);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
        }

    }

    @EventHandler
    public void OnGUIClose(InventoryCloseEvent e) {

        // Only closing the most recently built menu instance matches here.
        if(!e.getInventory().equals(OptionsGUI.optionsInventory)) {
            return;
        }

        new StatusList();
    }
}
