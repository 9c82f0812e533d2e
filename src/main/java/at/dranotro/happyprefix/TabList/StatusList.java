/*
 * Rebuilds name-tag prefixes on the main scoreboard when the object is constructed: each online
 * player gets a team named after them, reused if it already exists, whose prefix is set from their
 * status or left empty.
 */
package at.dranotro.happyprefix.TabList;

import at.dranotro.happyprefix.utils.Config;
import at.dranotro.happyprefix.utils.Status;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class StatusList {
	private Team team;
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard(); 
	public StatusList() {
		Player players[] =new Player[Bukkit.getServer().getOnlinePlayers().size()];
		Bukkit.getOnlinePlayers().toArray(players);
		for (int i = 0; i<players.length; i++) {
			if(scoreboard.getTeam(players[i].getName())==null)
				team = scoreboard.registerNewTeam(players[i].getName());
			else
				team = scoreboard.getTeam(players[i].getName());
			// A cleared status is stored as the text "null", so a missing entry and a cleared one
			// both leave the prefix empty; a status of "&aHappy" becomes a dark gray bracket,
			// green "Happy", a closing bracket and white.
			if(!String.valueOf(Status.get("Stati." + players[i].getUniqueId())).equals("null") && Config.get("Prefix.Options.NameTagPrefix").equals(true)) {
				team.setPrefix(ChatColor.DARK_GRAY+"["+ChatColor.translateAlternateColorCodes('&',Status.get("Stati." + players[i].getUniqueId()).toString())+ChatColor.DARK_GRAY+"] "+ChatColor.WHITE);
			}else {
				team.setPrefix("");
			}
			team.addPlayer(players[i]);
		}	
	}
}
