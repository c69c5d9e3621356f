// Stand-in for Bukkit's console sender, which holds every permission.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
	public ConsoleCommandSender() {
		super("CONSOLE");
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}
}
