package at.dranotro.happyprefix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.dranotro.happyprefix.utils.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;

public class HappyPrefixTest {
	Server server;
	Player alice;
	Player bob;

	/** Starts the server on empty plugins/HappyPrefix files, as on a first start; Alice is an operator. */
	@Before
	public void start() throws Exception {
		// On a first run the plugins folder is missing, so Files.walk throws NoSuchFileException
		// and the catch below ignores it.
		try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
			// Reverse order puts plugins/HappyPrefix/config.yml before plugins/HappyPrefix and
			// that before plugins, so files go before their folders, which File.delete could not
			// remove while they still hold files.
			files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		} catch (java.nio.file.NoSuchFileException none) {
		}
		server = new Server();
		// The operator joins first, so the second join line is the operator's newest message,
		// which the join test relies on.
		alice = server.join("Alice", true);
		bob = server.join("Bob", false);
	}

	static String last(Player player) {
		return player.messages.get(player.messages.size() - 1);
	}

	/** The last line the player saw, without colours. */
	static String seen(Player player) {
		return ChatColor.stripColor(last(player));
	}

	String said(Player player, String command) {
		server.command(player, command);
		return seen(player);
	}

	Inventory open(Player player) {
		return player.getOpenInventory().getTopInventory();
	}

	@Test
	public void theLoadedPluginWritesItsFilesAndPutsASetPrefixBeforeChatLines() {
		assertTrue(new File("plugins/HappyPrefix/config.yml").exists());
		assertTrue(new File("plugins/HappyPrefix/status.yml").exists());
		said(alice, "happyprefix set &aVIP");
		server.chat(alice, "hello");
		// Expected: the prefix's &a turned into §a, wrapped in dark-gray brackets (§8), then white
		// (§f) before the default <name> message format, as the other player receives it.
		assertEquals("\u00a78[\u00a7aVIP\u00a78] \u00a7f<Alice> hello", last(bob));
	}

	@Test
	public void aJoinSetsTheDefaultsAndSendsTheSwitchedOnMessageAndTitle() throws Exception {
		assertEquals("Bob joined the game", seen(alice));
		assertEquals("- Your Status is null.", said(bob, "happyprefix get"));
		// Compared as an object, so the stored default must be the Integer 10.
		assertEquals(10, Config.get("Prefix.Options.MaxLength"));
		// In both entries {0} becomes the joining player's name, as the two assertions at the end
		// show.
		said(alice, "happyinfo set JoinMessage Hi {0}");
		said(alice, "happyinfo options JoinMessage true");
		said(alice, "happyinfo set JoinTitle &aHello {0}");
		said(alice, "happyinfo options JoinTitle true");
		Config.set("Info.Options.QuitMessage", null);
		Player carol = server.join("Carol", false);
		assertEquals("Hi Carol", seen(alice));
		// Titles are recorded as title|subtitle, so here the title is empty and the greeting with
		// its §a colour is the subtitle.
		assertEquals(Arrays.asList("|\u00a7aHello Carol"), carol.titles);
	}

	@Test
	public void aQuitSendsTheQuitMessageWhereSwitchedOn() {
		server.quit(bob);
		assertEquals("Bob left the game", seen(alice));
		said(alice, "happyinfo options QuitMessage true");
		server.quit(server.join("Carol", false));
		assertEquals("Carol has left the server", seen(alice));
	}

	@Test
	public void chatLinesCarryThePrefixUntilClearedOrSwitchedOff() {
		said(bob, "happyprefix set &aVIP");
		server.chat(bob, "a");
		assertEquals("[VIP] <Bob> a", seen(alice));
		said(alice, "happyprefix options");
		// Slot 2 of the options menu is the chat-prefix switch: the first left click turns the
		// prefix off and the second turns it back on, so the last plain line comes from clear
		// alone.
		server.click(alice, 2, ClickType.LEFT);
		server.chat(bob, "b");
		assertEquals("<Bob> b", seen(alice));
		server.click(alice, 2, ClickType.LEFT);
		said(bob, "happyprefix clear");
		server.chat(bob, "c");
		assertEquals("<Bob> c", seen(alice));
	}

	@Test
	public void helpListsTheOperatorCommandsToOperators() {
		// Only the final help line is compared: operators see the target form of clear, others the
		// plain form.
		assertEquals("- /happyprefix clear <name>: to clear the status", said(alice, "happyprefix help"));
		assertEquals("- /happyprefix clear: to clear the status", said(bob, "happyprefix help"));
	}

	@Test
	public void setChangesOnesOwnOrAsOperatorAnothersStatusWithinTheLongestAllowed() {
		// Colour codes don't count toward the limit of 10: &a plus ten letters passes, while
		// eleven plain letters fail.
		assertEquals("- You have successfully changed your status.", said(bob, "happyprefix set &aABCDEFGHIJ"));
		assertEquals("- The entered prefix is to long!", said(bob, "happyprefix set ABCDEFGHIJK"));
		said(bob, "happyprefix set B Alice");
		assertEquals("- Your Status is B.", said(bob, "happyprefix get"));
		// The target name is matched ignoring case, and the reply uses the name the player joined
		// with.
		assertEquals("- You have successfully changed the status of Bob.", said(alice, "happyprefix set &bMOD bob"));
		assertEquals("- Your Status is MOD.", said(bob, "happyprefix get"));
		assertEquals("- Zed is not online.", said(alice, "happyprefix set A Zed"));
		assertEquals("- /happyprefix help: for help", said(alice, "happyprefix set"));
	}

	@Test
	public void getShowsOnesOwnOrAnothersStatus() {
		said(alice, "happyprefix set &cA");
		assertEquals("- Your Status is A.", said(alice, "happyprefix get"));
		assertEquals("- Alice's Status is A.", said(bob, "happyprefix get alice"));
		assertEquals("- Zed is not online.", said(bob, "happyprefix get Zed"));
	}

	@Test
	public void clearRemovesOnesOwnOrAsOperatorAnothersStatus() {
		said(alice, "happyprefix set A");
		said(bob, "happyprefix set B");
		assertEquals("- You have successfully removed the status of Bob.", said(alice, "happyprefix clear Bob"));
		assertEquals("- Bob's Status is null.", said(alice, "happyprefix get Bob"));
		assertEquals("- You have successfully removed your status.", said(alice, "happyprefix clear"));
		assertEquals("- Your Status is null.", said(alice, "happyprefix get"));
		assertEquals("- Zed is not online.", said(alice, "happyprefix clear Zed"));
	}

	@Test
	public void optionsOpensTheSettingsAsTheConfigHasThemForOperatorsOnly() {
		assertEquals("- /happyprefix help: for help", said(bob, "happyprefix options"));
		server.command(alice, "happyprefix options");
		// The menu mirrors config: slot 4's stack amount is the longest allowed prefix, 10, and
		// slot 6 holds a lime dye.
		assertEquals("ChatPrefix Active", ChatColor.stripColor(open(alice).getItem(2).getItemMeta().getDisplayName()));
		assertEquals(10, open(alice).getItem(4).getAmount());
		assertEquals(Material.LIME_DYE, open(alice).getItem(6).getType());
	}

	@Test
	public void clicksInTheOptionsAreCancelledAndChangeTheSettings() {
		said(bob, "happyprefix set B");
		server.command(alice, "happyprefix options");
		// A click outside the menu (-999) is left alone, while a click on a menu slot is
		// cancelled.
		assertFalse(server.click(alice, -999, ClickType.LEFT).isCancelled());
		assertTrue(server.click(alice, 0, ClickType.LEFT).isCancelled());
		// A right click on slot 6 swaps lime dye for red dye, but name tags keep the prefix until
		// the menu closes.
		server.click(alice, 6, ClickType.RIGHT);
		assertEquals(Material.RED_DYE, open(alice).getItem(6).getType());
		assertEquals("[B] Bob", ChatColor.stripColor(server.nameTags().get(1)));
		server.close(alice);
		assertEquals("Bob", server.nameTags().get(1));

		server.command(alice, "happyprefix options");
		server.click(alice, 4, ClickType.RIGHT);
		assertEquals(11, open(alice).getItem(4).getAmount());
		// Sixty more right clicks would reach 71, yet the stored length stops at 64.
		for (int i = 0; i < 60; i++) {
			server.click(alice, 4, ClickType.RIGHT);
		}
		assertEquals(64, Config.get("Prefix.Options.MaxLength"));
		// Seventy left clicks from 64 would pass zero, but the amount stays at 1.
		for (int i = 0; i < 70; i++) {
			server.click(alice, 4, ClickType.LEFT);
		}
		assertEquals(1, open(alice).getItem(4).getAmount());
	}

	@Test
	public void nameTagsShowTheStatusUntilItIsCleared() {
		said(bob, "happyprefix set &aVIP");
		// Name tags use the same bracketed prefix as chat; index 1 is the second player to join.
		assertEquals("\u00a78[\u00a7aVIP\u00a78] \u00a7fBob", server.nameTags().get(1));
		said(bob, "happyprefix clear");
		assertEquals("Bob", server.nameTags().get(1));
	}

	@Test
	public void happyinfoEditsTheEntriesForOperatorsOnly() {
		assertEquals("- You need to be an opperator to use this commands", said(bob, "happyinfo get JoinTitle"));
		assertEquals("- JoinTitle was succesfull set", said(alice, "happyinfo set JoinTitle Hi {0}"));
		assertEquals("- The JoinTitle is: Hi {0}", said(alice, "happyinfo get JoinTitle"));
		assertEquals("- JoinTitle was succesfull set to true", said(alice, "happyinfo options JoinTitle true"));
		assertEquals(true, Config.get("Info.Options.JoinTitle"));
		// Clearing an entry empties its text and sets its option to false.
		assertEquals("- JoinTitle was succesfull cleared", said(alice, "happyinfo clear JoinTitle"));
		assertEquals(false, Config.get("Info.Options.JoinTitle"));
		assertEquals("- The JoinTitle is: ", said(alice, "happyinfo get JoinTitle"));
	}

	@Test
	public void happyinfoAnswersAMissingOrUnknownEntryOrValueWithItsUsageAlone() {
		// Counting lines proves that each bad call sends exactly one line, its usage.
		int before = alice.messages.size();
		assertEquals("- /happyinfo get <which>", said(alice, "happyinfo get"));
		assertEquals("- /happyinfo clear <which>", said(alice, "happyinfo clear Nothing"));
		assertEquals("- /happyinfo options <which> <true/false>", said(alice, "happyinfo options JoinTitle yes"));
		assertEquals(before + 3, alice.messages.size());
		assertEquals(false, Config.get("Info.Options.JoinTitle"));
	}

	@Test
	public void happyinfoCompletesEachPosition() {
		assertEquals(Arrays.asList("help", "get", "set", "clear", "options"), server.tabComplete(alice, "happyinfo "));
		assertEquals(Arrays.asList("JoinMessage", "QuitMessage", "JoinTitle"), server.tabComplete(alice, "happyinfo get "));
		assertEquals(Arrays.asList("true", "false"), server.tabComplete(alice, "happyinfo options JoinTitle "));
		// The completer offers nothing after help, so the server falls back to online names
		// starting with B.
		assertEquals(Arrays.asList("Bob"), server.tabComplete(alice, "happyinfo help B"));
	}
}
