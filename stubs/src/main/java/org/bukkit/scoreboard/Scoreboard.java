// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        Team team = new Team();
        teams.put(name, team);
        return team;
    }

    /** The team that holds this entry (a player's name), or null. */
    public Team getEntryTeam(String entry) {
        for (Team team : teams.values()) {
            if (team.hasEntry(entry)) {
                return team;
            }
        }
        return null;
    }
}
