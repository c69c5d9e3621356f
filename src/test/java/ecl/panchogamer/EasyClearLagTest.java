/*
 * Drives the plug-in through the stub server and checks what it prints. Each test starts a fresh
 * server, which loads the plug-in into a temporary plugins folder while standard output is
 * captured. The tests then feed console lines or ticks and compare the printed messages. run
 * clears the capture before each line, so it returns only that line's output. editConfig rewrites
 * the saved config.yml and loads the plug-in again on a new server, so the edit takes effect.
 */
package ecl.panchogamer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EasyClearLagTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * Kept so stop can put the real console back after each test.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Autoflush is on so every println reaches out before the test reads it.
		System.setOut(new PrintStream(out, true, UTF_8));
		server = new Server();
		server.load(getClass().getClassLoader(), plugins.getRoot());
	}

	@After
	public void stop() {
		System.setOut(console);
	}

	private String run(String line) {
		out.reset();
		server.run(line);
		return out.toString(UTF_8);
	}

	private void editConfig(String from, String to) throws Exception {
		Path config = plugins.getRoot().toPath().resolve("EasyClearLag/config.yml");
		Files.writeString(config, Files.readString(config).replace(from, to));
		// Calling start again builds a new Server and plug-in that read the edited file; the new
		// server has an empty world and its own scheduler.
		start();
	}

	@Test
	public void enableWritesTheConfigAndKeepsAnEditedOne() throws Exception {
		// Read straight from out because nothing has reset it since start printed the enable
		// messages.
		assertEquals("CONSOLE: §a§lEnabling Plugin EasyClearLag\nCONSOLE: §b§lCreated by:§9§l SampleDev\nCONSOLE: §c§lVersion: §51.0\n", out.toString(UTF_8));
		editConfig("&a[EasyClearLag]", "&6[Lag]");
		assertTrue(run("lag info").startsWith("CONSOLE: §c*=*=*=*=*=*=*=*=*=*=*=§6[Lag]=*="));
	}

	@Test
	public void lagAloneHintsOnlyWithItsPermission() {
		assertEquals("CONSOLE: §aUse the command §7/§6lag§c help §afor more help\n", run("lag"));
		// A stub player holds no permission, so not even the usage hint is printed.
		assertEquals("", run("player Steve lag"));
	}

	@Test
	public void clearRemovesOnlyItemsAndTellsEveryoneTheCount() throws Exception {
		run("summon item 3");
		run("summon zombie 2");
		assertEquals("", run("player Steve lag clear"));
		String removed = "§a[EasyClearLag] §7Removed 3 dropped items\n";
		assertEquals("CONSOLE: " + removed + "Steve: " + removed, run("lag clear"));
		// Three items were removed and the two zombies remain.
		assertEquals(2, server.getWorld("world").getEntities().size());
		editConfig("World: world", "World: nether");
		// Once the configured world is nether, a name the stub server resolves to null, clear
		// prints nothing.
		assertEquals("", run("lag clear"));
	}

	@Test
	public void helpAndInfoShowTheirPagesInAnyCaseOnlyWithTheirPermission() {
		assertTrue(run("lag HeLp").contains("\nCONSOLE: §7/§alag§c clear§5 >>>§6 Clear the lag of the worlds\n"));
		assertTrue(run("lag info").contains("\nCONSOLE: §6Plugin Version: §51.0\n"));
		assertEquals("", run("lag foo"));
		assertEquals("", run("player Steve lag help") + run("player Steve lag info"));
	}

	@Test
	public void automaticClearWarnsThenClearsEvery300Seconds() throws Exception {
		run("summon item 2");
		Map<Integer, String> seen = new LinkedHashMap<>();
		// 12020 ticks cover two 6000-tick cycles and the removal 20 ticks after each.
		for (int tick = 1; tick <= 12020; tick++) {
			out.reset();
			server.tick();
			if (out.size() > 0) {
				seen.put(tick, out.toString(UTF_8));
			}
		}
		// Only three ticks are checked by text: the warnings at 2420 and 6000 and the removal at
		// 6020; each printing tick recurs 6000 ticks later.
		assertEquals("[2420, 4820, 5420, 5960, 5980, 6000, 6020, 8420, 10820, 11420, 11960, 11980, 12000, 12020]", seen.keySet().toString());
		assertEquals("CONSOLE: §cDropped items will be removed in 180 seconds\nCONSOLE: §cDropped items will be removed in 1 second\n"
				+ "CONSOLE: §cRemoving dropped items...\nCONSOLE: §a[EasyClearLag] §7Removed 2 dropped items\n", seen.get(2420) + seen.get(6000) + seen.get(6020));
		editConfig("World: world", "World: nether");
		for (int tick = 1; tick <= 6020; tick++) {
			server.tick();
		}
		// out is not reset in this loop, so this checks only the last output: the removal notice,
		// with no count line after it.
		assertTrue(out.toString(UTF_8).endsWith("§cRemoving dropped items...\n"));
	}
}
