// Stand-in for a Minecraft server: one world, plug-ins loaded from plugins/, console lines read from standard input.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A class with one fixed world here, whereas Bukkit's Server is an interface.
 */
public class Server {
	final ConsoleCommandSender console = new ConsoleCommandSender();
	final Map<String, CommandSender> players = new HashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();
	private final Map<String, Command> commands = new HashMap<>();

	public Server() {
		Bukkit.server = this;
	}

	/**
	 * Only the name world resolves here, where Bukkit looks the name up among all loaded worlds.
	 */
	public World getWorld(String name) {
		return name.equals("world") ? world : null;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public void load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		plugin.init(loader, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public synchronized void tick() {
		scheduler.tick();
	}

	public synchronized void run(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("summon")) {
			for (int i = words.length > 2 ? Integer.parseInt(words[2]) : 1; i > 0; i--) {
				if (words[1].equals("item")) {
					new Item(world.entities);
				} else {
					new Entity(world.entities);
				}
			}
			return;
		}
		CommandSender sender = console;
		if (words[0].equals("player")) {
			sender = players.computeIfAbsent(words[1], CommandSender::new);
			words = Arrays.copyOfRange(words, 2, words.length);
		}
		Command command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File plugins = new File("plugins");
		plugins.mkdirs();
		for (File jar : plugins.listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), plugins);
		}
		Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
		System.exit(0);
	}
}
