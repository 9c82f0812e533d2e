// Stand-in for a Bukkit server, not a real one: it loads the plug-in named by plugin.yml on the
// class path, hands it commands and events, and prints what the players would see.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final PluginManager pluginManager = new PluginManager();

    /** Becomes the running server, then creates and enables the main class that plugin.yml names. */
    @SuppressWarnings("unchecked")
    public Server() throws IOException, ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new PluginCommand(name));
        }
        // Only onEnable runs; Bukkit calls onLoad first and onDisable at shutdown, neither of
        // which this stub ever calls.
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        System.out.println("[server] enabled " + description.get("name") + " " + description.get("version"));
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayer(String name) {
        // Exact match ignoring case, else null; Bukkit's getPlayer also falls back to an online
        // name that starts with the given text.
        return players.get(name.toLowerCase());
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Prints a line that every online player sees, and keeps it with their messages. */
    private void broadcast(String line) {
        System.out.println("[to all] " + line);
        for (Player player : players.values()) {
            player.messages.add(line);
        }
    }

    public Player join(String name, boolean op) {
        Player player = new Player(name, op);
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcast(event.getJoinMessage());
        }
        return player;
    }

    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player.getName().toLowerCase());
        if (event.getQuitMessage() != null) {
            broadcast(event.getQuitMessage());
        }
    }

    public void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        // Formats with the name and the message as typed; Bukkit uses the player's display name
        // and the event's current message.
        broadcast(String.format(event.getFormat(), player.getName(), message));
    }

    /** Runs "label args..." as the player typed it after the slash. */
    public void command(Player player, String line) {
        String[] words = line.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            player.sendMessage("Unknown command.");
            return;
        }
        try {
            if (!command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                player.sendMessage("/" + command.getName());
            }
        } catch (RuntimeException e) {
            player.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    /** Suggestions for the last word of "label args..."; where the completer has none, the online players' names. */
    public List<String> tabComplete(Player player, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        List<String> suggestions = command == null || command.getTabCompleter() == null ? null
                : command.getTabCompleter().onTabComplete(player, command, words[0], args);
        if (suggestions == null) {
            suggestions = new ArrayList<>();
            String last = words[words.length - 1].toLowerCase();
            for (Player online : players.values()) {
                if (online.getName().toLowerCase().startsWith(last)) {
                    suggestions.add(online.getName());
                }
            }
        }
        return suggestions;
    }

    /** A click on a slot of the inventory the player has open; slot -999 lies outside it. */
    public InventoryClickEvent click(Player player, int slot, ClickType click) {
        Inventory top = player.getOpenInventory().getTopInventory();
        InventoryClickEvent event = new InventoryClickEvent(player, slot == -999 ? null : top, slot, click);
        pluginManager.callEvent(event);
        return event;
    }

    public void close(Player player) {
        pluginManager.callEvent(new InventoryCloseEvent(player.getOpenInventory().getTopInventory()));
        player.closeInventory();
    }

    /** Each online player's name tag: their team's prefix, then their name. */
    public List<String> nameTags() {
        List<String> tags = new ArrayList<>();
        for (Player player : players.values()) {
            Team team = scoreboardManager.getMainScoreboard().getEntryTeam(player.getName());
            tags.add((team == null ? "" : team.getPrefix()) + player.getName());
        }
        return tags;
    }

    /** One typed action; the README lists them. */
    public void action(String line) {
        String[] words = line.split(" ");
        Player player = getPlayer(words[words[0].equals("quit") && words.length > 1 ? 1 : 0]);
        String rest = line.substring(Math.min(line.length(), words[0].length() + 1));
        if (words[0].equals("join") && words.length > 1) {
            join(words[1], line.endsWith(" op"));
        } else if (line.equals("names")) {
            nameTags().forEach(tag -> System.out.println("[name tag] " + tag));
        } else if (player == null) {
            System.out.println("[server] no such action or player: " + line);
        } else if (words[0].equals("quit")) {
            quit(player);
        } else if (rest.startsWith("/")) {
            command(player, rest.substring(1));
        } else if (rest.startsWith("tab /")) {
            System.out.println("[suggestions to " + player.getName() + "] " + tabComplete(player, rest.substring(5)));
        } else if (rest.matches("click -?\\d+ (left|right)")) {
            boolean cancelled = click(player, Integer.parseInt(words[2]), ClickType.valueOf(words[3].toUpperCase())).isCancelled();
            System.out.println("[server] " + player.getName() + "'s click was " + (cancelled ? "cancelled" : "not cancelled"));
        } else if (rest.equals("close")) {
            close(player);
        } else {
            chat(player, rest);
        }
    }

    /** Reads typed actions, one a line, until the input ends. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (!line.isBlank()) {
                try {
                    server.action(line);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
