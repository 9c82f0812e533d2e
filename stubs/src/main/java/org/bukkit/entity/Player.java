// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A player on the stand-in server: what they are sent is kept for tests and printed. */
public class Player implements HumanEntity, CommandSender {
    public final List<String> messages = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    private final String name;
    private final boolean op;
    private final InventoryView ownView;
    private InventoryView view;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
        ownView = view = new InventoryView(new Inventory(36, name));
    }

    public String getName() {
        return name;
    }

    /** Derived from the name, as on a server in offline mode, so that a status outlives a rejoin. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isOp() {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle) {
        titles.add(title + "|" + subtitle);
        System.out.println("[title to " + name + "] " + title + " | " + subtitle);
    }

    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(inventory);
        updateInventory();
        return view;
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    public void closeInventory() {
        view = ownView;
    }

    public void updateInventory() {
        System.out.println("[inventory to " + name + "] " + view.getTopInventory());
    }
}
