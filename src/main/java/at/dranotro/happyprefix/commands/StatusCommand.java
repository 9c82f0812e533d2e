/*
 * Handles the prefix command, which lets any player read, set or clear a status and lets operators
 * target other online players or open the options GUI. Statuses are kept in Status under
 * Stati.<uuid> with their & codes intact. After each set or clear, a new StatusList is built so
 * the name tags on the main scoreboard pick up the change.
 */
package at.dranotro.happyprefix.commands;

import at.dranotro.happyprefix.TabList.StatusList;
import at.dranotro.happyprefix.guis.OptionsGUI;
import at.dranotro.happyprefix.utils.Config;
import at.dranotro.happyprefix.utils.Status;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatusCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {	
		if(!(sender instanceof Player)) {
			sender.sendMessage("- Only players can use this command");
			return true;
		}
		Player player = (Player) sender;
		// The target defaults to the sender and is only replaced when an operator names another
		// player, or, for get, when anyone names one.
		Player playerTwo = player;
		if(args.length==0) {
			player.sendMessage(ChatColor.YELLOW+"- /happyprefix help"+ChatColor.WHITE+": for help");
		}else if(args[0].equals("help") || args[0].equals("h")) {			
			if(player.isOp()) {
				player.sendMessage(ChatColor.GREEN+"--------------------HappyPrefix Operator Help--------------------");
				player.sendMessage(ChatColor.YELLOW+"- /happyprefix help" + ChatColor.WHITE + ": for help");
				player.sendMessage(ChatColor.YELLOW+"- /happyprefix options" + ChatColor.WHITE + ": change the settings");
				player.sendMessage(ChatColor.YELLOW+"- /happyprefix get <name>" + ChatColor.WHITE + ": to display a Players status");
				player.sendMessage(ChatColor.YELLOW+"- /happyprefix set <prefix> <name>" + ChatColor.WHITE + ": to set a status");
				player.sendMessage(ChatColor.YELLOW+"- /happyprefix clear <name>" + ChatColor.WHITE + ": to clear the status");
			}else {
				player.sendMessage(ChatColor.GREEN+"--------------------HappyPrefix Help--------------------");
				player.sendMessage(ChatColor.YELLOW+"- /happyprefix help" + ChatColor.WHITE + ": for help");
				player.sendMessage(ChatColor.YELLOW+"- /happyprefix get <name>" + ChatColor.WHITE + ": to display your own status");
				player.sendMessage(ChatColor.YELLOW+"- /happyprefix set <prefix>" + ChatColor.WHITE + ": to set a status");
				player.sendMessage(ChatColor.YELLOW+"- /happyprefix clear" + ChatColor.WHITE + ": to clear the status");
			}
		}else if(args[0].equals("get")) {
			if(args.length>=2) {
				// Bukkit.getPlayer looks up online players only, so an offline name is reported
				// and the command stops.
				playerTwo = Bukkit.getPlayer(args[1]);
				if(playerTwo == null) {
					player.sendMessage(ChatColor.YELLOW + "- " + args[1] + " is not online.");
					return true;
				}
				player.sendMessage(ChatColor.YELLOW + "- "+playerTwo.getName()+"'s Status is " + ChatColor.translateAlternateColorCodes('&', String.valueOf(Status.get("Stati." + playerTwo.getUniqueId()))) + ".");
			}else {
				// String.valueOf turns a missing entry into "null", the same text that clear
				// stores, so both cases show as null.
				player.sendMessage(ChatColor.YELLOW + "- Your Status is " + ChatColor.translateAlternateColorCodes('&', String.valueOf(Status.get("Stati." + player.getUniqueId()))) + ".");
			}
		}else if(args[0].equals("set") && args.length>=2) {
			// For non-operators a third argument is ignored and the sender's own status is set.
			if(player.isOp() && args.length>=3) {
				playerTwo = Bukkit.getPlayer(args[2]);
				if(playerTwo == null) {
					player.sendMessage(ChatColor.YELLOW + "- " + args[2] + " is not online.");
					return true;
				}
			}

			String st = args[1];
			// Length is measured without color codes: "&aHi" becomes "§aHi" and then "Hi", which
			// counts as 2 against Prefix.Options.MaxLength, while the unstripped args[1] is what
			// gets stored.
			st =ChatColor.stripColor(st.replace("&", "§"));
			if(st.length()<=(int)Config.get("Prefix.Options.MaxLength")) {
				try {
					Status.set("Stati." + playerTwo.getUniqueId(),args[1]);					
					if(playerTwo!=player) {
						player.sendMessage(ChatColor.YELLOW + "- You have successfully changed the status of "+playerTwo.getName()+".");
					}else {
						player.sendMessage(ChatColor.YELLOW + "- You have successfully changed your status.");
					}
					// Constructing StatusList re-applies the prefix of every online player.
					new StatusList();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}else {
				player.sendMessage(ChatColor.YELLOW + "- The entered prefix is to long!");
			}
		}else if(args[0].equals("clear")) {
			// Without operator rights, or when no name is given, the sender's own status is
			// cleared.
			if(player.isOp() && args.length>=2) {
				playerTwo = Bukkit.getPlayer(args[1]);
				if(playerTwo == null) {
					player.sendMessage(ChatColor.YELLOW + "- " + args[1] + " is not online.");
					return true;
				}
				player.sendMessage(ChatColor.YELLOW + "- You have successfully removed the status of "+playerTwo.getName()+".");
			}else {
				player.sendMessage(ChatColor.YELLOW + "- You have successfully removed your status.");
			}
			try{
				// The text "null" marks a cleared status, and StatusList reads it as no prefix.
				Status.set("Stati." + playerTwo.getUniqueId(),"null");		
				new StatusList();
				}catch (IOException e2) {
				    			e2.printStackTrace();
				    		}
}else if(args[0].equals("options") && player.isOp()) {
			if(player.isOp()) {
				new OptionsGUI().openGUI(player);					
			}
		}else {
			// This branch is also reached by set with no prefix and by options from a
			// non-operator.
			player.sendMessage(ChatColor.YELLOW+"- /happyprefix help"+ChatColor.WHITE+": for help");
		}
		return true;
	}
}
