package at.dranotro.happyprefix;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class StartTest {
	/** A server started on empty plugins/HappyPrefix files, as on a first start. */
	static Server freshServer() throws Exception {
		Path dir = new File("plugins/HappyPrefix").toPath();
		if (Files.exists(dir)) {
			try (Stream<Path> files = Files.walk(dir)) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		return new Server();
	}

	static String last(Player player) {
		return player.messages.get(player.messages.size() - 1);
	}

	@Test
	public void theLoadedPluginPutsASetPrefixBeforeChatLines() throws Exception {
		Server server = freshServer();
		Player alice = server.join("Alice", false);
		server.command(alice, "happyprefix set &aVIP");
		server.chat(alice, "hello");
		assertEquals("\u00a78[\u00a7aVIP\u00a78] \u00a7f<Alice> hello", last(alice));
	}
}
