/*
 * Enables the plug-in: it loads its two YAML stores, wires the happyprefix command to one executor
 * and happyinfo to another executor plus a tab completer, and registers the join, quit, chat and
 * options-menu listeners with the server's plugin manager.
 */
package at.dranotro.happyprefix;

import at.dranotro.happyprefix.TabCompleter.InfoCompleter;
import at.dranotro.happyprefix.commands.InfoCommand;
import at.dranotro.happyprefix.commands.StatusCommand;
import at.dranotro.happyprefix.listeners.ChatListener;
import at.dranotro.happyprefix.listeners.JoinListener;
import at.dranotro.happyprefix.listeners.OptionsInventoryListener;
import at.dranotro.happyprefix.listeners.QuitListener;
import at.dranotro.happyprefix.utils.Config;
import at.dranotro.happyprefix.utils.Status;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		// Loads config.yml and status.yml, which the static methods of Config and Status read.
		new Config();
		new Status();

		// Wired after both stores load, so no command can run before Config holds its file.
		getCommand("happyprefix").setExecutor(new StatusCommand());
		getCommand("happyinfo").setExecutor(new InfoCommand());
		getCommand("happyinfo").setTabCompleter(new InfoCompleter());

		PluginManager pluginManager = getServer().getPluginManager();
		pluginManager.registerEvents(new JoinListener(), this);
		pluginManager.registerEvents(new QuitListener(), this);
		pluginManager.registerEvents(new ChatListener(), this);
		pluginManager.registerEvents(new OptionsInventoryListener(), this);
	}
}
