// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

/** Its prefix shows before the name tag of each of its members. */
public class Team {
    private final Set<String> entries = new HashSet<>();
    private String prefix = "";

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void addPlayer(Player player) {
        entries.add(player.getName());
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }
}
