// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/**
	 * Returns nothing, where Bukkit returns how many received the message.
	 */
	public static void broadcastMessage(String message) {
		server.console.sendMessage(message);
		for (CommandSender player : server.players.values()) {
			player.sendMessage(message);
		}
	}
}
