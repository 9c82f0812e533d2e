// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.ScoreboardManager;

/** Static access to the one running server. */
public final class Bukkit {
    private static Server server;

    static void setServer(Server running) {
        // Each new Server simply overwrites this; Bukkit throws instead of redefining a server
        // that is already set.
        server = running;
    }

    public static Server getServer() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.getScoreboardManager();
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
