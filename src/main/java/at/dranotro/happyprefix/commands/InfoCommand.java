/*
 * Handles the operator-only info command that edits three messages, JoinMessage, QuitMessage and
 * JoinTitle, stored in Config under Info.Format for the text and Info.Options for the on/off flag.
 * The first argument picks the action and the second picks the message key. Console senders and
 * non-operators are turned away before any argument is read. Every path returns true, so Bukkit
 * never prints the command's usage line.
 */
package at.dranotro.happyprefix.commands;

import at.dranotro.happyprefix.utils.Config;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InfoCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {	
		if(!(sender instanceof Player)) {
			sender.sendMessage("- Only players can use this command");
			return true;
		}
		Player player = (Player) sender;
		if(!player.isOp()) {
			player.sendMessage(ChatColor.YELLOW+"- You need to be an opperator to use this commands");
		}else {
			// This is checked first so that reading args[0] in the branches below cannot go out of
			// bounds.
			if(args.length == 0) {
				player.sendMessage(ChatColor.YELLOW+"- /happyinfo help"+ChatColor.WHITE+": for help");
			}else if(args[0].equals("help") || args[0].equals("h")) {
				player.sendMessage(ChatColor.GREEN+"--------------------HappyInfo Help--------------------");
				player.sendMessage(ChatColor.YELLOW+"- /happyinfo help" + ChatColor.WHITE + ": for help");
				player.sendMessage(ChatColor.YELLOW+"- /happyinfo options <which> <true/false>" + ChatColor.WHITE + ": change the settings");
				player.sendMessage(ChatColor.YELLOW+"- /happyinfo get <which>" + ChatColor.WHITE + ": to display your own status");
				player.sendMessage(ChatColor.YELLOW+"- /happyinfo set <which> <text>" + ChatColor.WHITE + ": to set a status");
				player.sendMessage(ChatColor.YELLOW+"- /happyinfo clear <which>" + ChatColor.WHITE + ": to clear the status");
			}else if(args[0].equals("get")) {
				if(args.length>1 && (args[1].equals("JoinMessage")||args[1].equals("QuitMessage")||args[1].equals("JoinTitle"))) {
					// The stored format is cast to String, and its & color codes are turned into
					// section-sign codes before it is shown.
					player.sendMessage(ChatColor.YELLOW+"- The "+args[1]+" is: " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&',(String)Config.get("Info.Format."+args[1])));
				}else {
					player.sendMessage(ChatColor.YELLOW+"- /happyinfo get <which>");
				}
			}else if(args[0].equals("clear")) {
				if(args.length>1 && (args[1].equals("JoinMessage")||args[1].equals("QuitMessage")||args[1].equals("JoinTitle"))) {
					try {
						// Clearing empties the text and also switches the message off, so it stays
						// off until options sets it true again.
						Config.set("Info.Format."+args[1], "");
						Config.set("Info.Options."+args[1], false);
					} catch (IOException e) {
						e.printStackTrace();
					}

					player.sendMessage(ChatColor.YELLOW + "- " + args[1] + " was succesfull cleared");
				}else {
					player.sendMessage(ChatColor.YELLOW + "- /happyinfo clear <which>");
				}	
			}else if(args[0].equals("set")) {				
				if(args.length>1 && (args[1].equals("JoinMessage")||args[1].equals("QuitMessage")||args[1].equals("JoinTitle"))) {
					try {
						String info="";
						// Words from index 2 on are joined with single spaces, so "set JoinMessage
						// Hi {0}" stores "Hi {0}". With no words the text becomes empty, but the
						// on/off flag is left unchanged.
						for(int i = 2; i<args.length; i++) {
							info = info + args[i] + " ";
						}

						Config.set("Info.Format."+args[1], info.trim());
					} catch (IOException e) {
						e.printStackTrace();
					}
					player.sendMessage(ChatColor.YELLOW + "- " + args[1] + " was succesfull set");
				}else {
					player.sendMessage(ChatColor.YELLOW+"- /happyinfo set <which> <text>");
					player.sendMessage(ChatColor.YELLOW+"- Add a '{0}' to the text as a variable for the players name");
				}
			}else if(args[0].equals("options")) {				
				// The options action needs three arguments, one more than get, set and clear.
				if(args.length>2 && (args[1].equals("JoinMessage")||args[1].equals("QuitMessage")||args[1].equals("JoinTitle"))) {
					// Only the exact lowercase strings are accepted; anything else shows the usage
					// and returns early, so the success line below is not sent.
					if(args[2].equals("true")) {
						try {
							Config.set("Info.Options."+args[1], true);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else if(args[2].equals("false")) {
						try {
							Config.set("Info.Options."+args[1], false);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else {
						player.sendMessage(ChatColor.YELLOW+"- /happyinfo options <which> <true/false>");
						return true;
					}

					player.sendMessage(ChatColor.YELLOW + "- " + args[1] + " was succesfull set to "+ChatColor.RED+args[2]);
				}else {
					player.sendMessage(ChatColor.YELLOW+"- /happyinfo options <which> <true/false>");
				}
			}else {
				player.sendMessage(ChatColor.YELLOW+"- /happyinfo help"+ChatColor.WHITE+": for help");
			}
		}	
		return true;
	}
}
