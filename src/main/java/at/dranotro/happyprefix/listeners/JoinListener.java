/*
 * On each join, ensures the player has a status entry and that every option key exists, then
 * applies the configured join message and title and creates a StatusList. New players get the
 * literal text "null", which ChatListener treats as no prefix. Defaults are written only for
 * missing keys, so edited settings survive. The later Config.get calls depend on this step,
 * because they call equals and toString directly on the results.
 */
package at.dranotro.happyprefix.listeners;

import at.dranotro.happyprefix.TabList.StatusList;
import at.dranotro.happyprefix.utils.Config;
import at.dranotro.happyprefix.utils.Status;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    @EventHandler
    public void OnJoin(PlayerJoinEvent e) {

        Player p = e.getPlayer();

        if(!Status.contains("Stati." + p.getUniqueId())) {
            try {
                Status.set("Stati." + p.getUniqueId(), "null");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // One combined check skips all writes when everything is present; inside, each key is
        // tested again so only the missing ones are set, e.g. a config lacking only JoinTitle gets
        // just that key.
        if(!Config.contains("Prefix.Options.ChatPrefix") || !Config.contains("Prefix.Options.MaxLength") ||
           !Config.contains("Prefix.Options.NameTagPrefix") ||!Config.contains("Info.Format.JoinMessage") ||
           !Config.contains("Info.Format.QuitMessage") ||!Config.contains("Info.Format.JoinTitle")
         ||!Config.contains("Info.Options.JoinMessage") ||!Config.contains("Info.Options.QuitMessage") ||
                !Config.contains("Info.Options.JoinTitle")) {
            try {
                // MaxLength defaults to 10, inside the 1 to 64 range that the options menu keeps,
                // since it is shown as a stack size.
                if(!Config.contains("Prefix.Options.MaxLength")) Config.set("Prefix.Options.MaxLength", 10);
                if(!Config.contains("Prefix.Options.ChatPrefix")) Config.set("Prefix.Options.ChatPrefix", true);
                if(!Config.contains("Prefix.Options.NameTagPrefix")) Config.set("Prefix.Options.NameTagPrefix", true);
                if(!Config.contains("Info.Format.JoinMessage")) Config.set("Info.Format.JoinMessage", "&c{0} &ehas entered the server");
                if(!Config.contains("Info.Format.QuitMessage")) Config.set("Info.Format.QuitMessage", "&c{0} &ehas left the server");
                if(!Config.contains("Info.Format.JoinTitle")) Config.set("Info.Format.JoinTitle", "&aWelcome back!");
                // The three info features start disabled, so join and quit broadcasts and the
                // title are left alone until switched on.
                if(!Config.contains("Info.Options.JoinMessage")) Config.set("Info.Options.JoinMessage", false);
                if(!Config.contains("Info.Options.QuitMessage")) Config.set("Info.Options.QuitMessage", false);
                if(!Config.contains("Info.Options.JoinTitle")) Config.set("Info.Options.JoinTitle", false);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        if(Config.get("Info.Options.JoinMessage").equals(true)) {
            // {0} is replaced by the player's name before '&' codes become colours; e.g. the
            // default yields "&cPlayer1 &ehas entered the server" for a player named Player1.
            // Without the placeholder the format is used as written.
            if(Config.get("Info.Format.JoinMessage").toString().contains("{0}")) {
                e.setJoinMessage( ChatColor.translateAlternateColorCodes('&', Config.get("Info.Format.JoinMessage").toString().replace("{0}", p.getName())));
            }else {
                e.setJoinMessage( ChatColor.translateAlternateColorCodes('&', Config.get("Info.Format.JoinMessage").toString()));
            }
        }

        if(Config.get("Info.Options.JoinTitle").equals(true)) {
            if(Config.get("Info.Format.JoinTitle").toString().contains("{0}")) {
                // The title line is left empty and the formatted text is shown as the subtitle.
                p.sendTitle("", ChatColor.translateAlternateColorCodes('&', Config.get("Info.Format.JoinTitle").toString().replace("{0}", p.getName())));
            }else {
                p.sendTitle("", ChatColor.translateAlternateColorCodes('&', Config.get("Info.Format.JoinTitle").toString()));
            }
        }

        // The instance is not kept, so any effect comes from its constructor; the same call
        // follows closing the options menu.
        new StatusList();

    }

}
