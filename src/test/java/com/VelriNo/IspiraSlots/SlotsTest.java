/*
 * Runs the plug-in end to end on one server, started in a temporary plugins folder. It checks that
 * the copied config matches the bundled default and then captures standard output. Each test feeds
 * scripted lines to run and matches the printed messages, sounds and cancelled or done results.
 * Players stay in the shared server across tests, so each test uses its own player names.
 */
package com.VelriNo.IspiraSlots;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Handlers are static, so the tests share one server.
class SlotsTest {
	@TempDir
	static File plugins;
	static Path config, defaults = Paths.get("src/main/resources/config.yml");
	static Server server;
	static ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeAll
	static void firstStartCopiesDefaultConfig() throws Exception {
		server = new Server(plugins);
		config = plugins.toPath().resolve("SlotLock/config.yml");
		assertArrayEquals(Files.readAllBytes(defaults), Files.readAllBytes(config));
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	static String run(String... lines) throws IOException {
		// Clearing the buffer first makes each call return only the output of its own lines.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	static void reload(String from, String to) throws IOException {
		// The edit always starts from the bundled defaults, not the current file, so each reload
		// drops earlier edits; reload("[8]", "[3, 8]") makes clicks on slot 3 cancel as well as
		// slot 8.
		Files.write(config, new String(Files.readAllBytes(defaults)).replace(from, to).getBytes());
		run("slotlock reload");
	}

	@Test
	void helpPage() throws Exception {
		assertTrue(run("@h perm slotlock.help", "@h /slotlock", "@s perm slotlock.*", "@s /SlotLock").matches("(?s).*h] §a/SlotLock, shows.*s] §a/SlotLock, shows.*"));
	}

	@Test
	void reloadAppliesNewSlotsElseUsage() throws Exception {
		reload("[8]", "[3, 8]");
		assertTrue(run("@r click 3").endsWith("cancelled\n"));
		// An unknown subcommand gets the usage text from plugin.yml, with <command> replaced by
		// the typed label, for both the console and player r.
		assertEquals("[Console] /slotlock [reload]\n[r] /slotlock [reload]\n", run("slotlock foo", "@r perm slotlock.help", "@r /slotlock reload"));
	}

	@Test
	void noPermission() throws Exception {
		assertEquals("[g] §cNo permission!\n", run("@g /slotlock"));
	}

	@Test
	void clickOnLockedSlot() throws Exception {
		assertEquals("[a] sound ENTITY_VILLAGER_NO\n[a] §2[§aSlotLock§2]§2 ➤§a➤ §cThis slot is locked!\n@a click 8: cancelled\n", run("@a click 8"));
		// The click on chest slot 3 with hotbar key 8 is cancelled, because the key points at
		// locked slot 8.
		assertTrue(run("@f click chest 3 8").endsWith("cancelled\n"));
		// None of these is cancelled: slot 0 and hotbar key 0 are free, and players b and c hold
		// override permissions.
		assertFalse(run("@a click 0", "@a click chest 8 0", "@b perm slotlock.override.8", "@b click 8", "@c perm slotlock.*", "@c click 8").contains("cancel"));
	}

	@Test
	void dropFromLockedHeldSlot() throws Exception {
		assertTrue(run("@d hold 8", "@d drop", "@d hold 0", "@d drop").endsWith("drop this!\n@d drop: cancelled\n@d drop: done\n"));
	}

	@Test
	void swapFromLockedHeldSlot() throws Exception {
		// The cancelled pair appears twice because a swap from held slot 8 is refused whether or
		// not the off hand holds a shield.
		assertTrue(run("@w hold 8", "@w swap", "@w give 40 SHIELD", "@w swap", "@w hold 0", "@w swap").matches("(?s)(.*swap this!\n@w swap: cancelled\n){2}@w swap: done\n"));
	}

	@Test
	void unknownSoundStillCancelsClickThenThrows() throws Exception {
		reload("ENTITY_VILLAGER_NO", "NO_SUCH_SOUND");
		Player player = new Player("e");
		InventoryClickEvent click = new InventoryClickEvent(player.getInventory(), 8, -1, player);
		assertThrows(RuntimeException.class, () -> Bukkit.getPluginManager().callEvent(click));
		assertTrue(click.isCancelled());
		// Replacing the empty string with itself writes the defaults back, so later tests get the
		// normal sound again.
		reload("", "");
	}
}
