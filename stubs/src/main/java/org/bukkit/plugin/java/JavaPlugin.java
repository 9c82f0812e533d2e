// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/** The main class of a plug-in, named in its plugin.yml. */
public abstract class JavaPlugin implements Plugin {
    public void onEnable() {
    }

    public PluginCommand getCommand(String name) {
        return getServer().getPluginCommand(name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }
}
