/*
 * Replaces the leave broadcast with the configured quit message when its option is true,
 * substituting the player's name for {0} and translating '&' colour codes. It relies on
 * JoinListener having ensured that both keys exist.
 */
package at.dranotro.happyprefix.listeners;

import at.dranotro.happyprefix.utils.Config;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {

        Player p = e.getPlayer();

        if(Config.get("Info.Options.QuitMessage").equals(true)) {
            if(Config.get("Info.Format.QuitMessage").toString().contains("{0}")) {
                e.setQuitMessage( ChatColor.translateAlternateColorCodes('&', Config.get("Info.Format.QuitMessage").toString().replace("{0}", p.getName())));
            }else {
                e.setQuitMessage( ChatColor.translateAlternateColorCodes('&', Config.get("Info.Format.QuitMessage").toString()));
            }
        }
    }
}
