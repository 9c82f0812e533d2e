/*
 * Suggests completions for the info command by argument position: sub-commands first, then one of
 * three message keys, then true or false after options.
 */
package at.dranotro.happyprefix.TabCompleter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class InfoCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		// The last element of args is the word being typed, so a length of 1 means the sub-command
		// is being completed.
		if(args.length == 1) {
			List<String> secArgs=new ArrayList<String>();
			secArgs.add("help");
			secArgs.add("get");
			secArgs.add("set");
			secArgs.add("clear");
			secArgs.add("options");
			return secArgs;
		}
		else if(args.length == 2 && !args[0].equals("help")) {
			List<String> secArgs=new ArrayList<String>();
			secArgs.add("JoinMessage");
			secArgs.add("QuitMessage");
			secArgs.add("JoinTitle");
			return secArgs;
		}else if (args.length == 3 && args[0].equals("options")) {
			List<String> secArgs=new ArrayList<String>();
			secArgs.add("true");
			secArgs.add("false");
			return secArgs;
		}
		else {return null;}
	}

}
