// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit.scoreboard;

public class ScoreboardManager {
    private final Scoreboard mainScoreboard = new Scoreboard();

    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }
}
