/*
 * Prefixes each chat line with the sender's stored status when the ChatPrefix option is true,
 * translating '&' colour codes and wrapping it in dark gray brackets. String.valueOf turns a
 * missing status into "null", which matches the text JoinListener stores for new players, so those
 * players chat unchanged.
 */
package at.dranotro.happyprefix.listeners;

import at.dranotro.happyprefix.utils.Config;
import at.dranotro.happyprefix.utils.Status;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {

        Player p = e.getPlayer();
        String status_txt = String.valueOf(Status.get("Stati." + p.getUniqueId()));

        if(status_txt.equals("null")) {
            return;
        }else {
            if(Config.get("Prefix.Options.ChatPrefix").equals(true)) {
                // The prefix is prepended to the event's existing format, so the original name and
                // message placeholders stay in place.
                e.setFormat( ChatColor.DARK_GRAY + "[" + ChatColor.translateAlternateColorCodes('&', status_txt) + ChatColor.DARK_GRAY + "] " + ChatColor.WHITE + e.getFormat());
            }
        }
    }
}
