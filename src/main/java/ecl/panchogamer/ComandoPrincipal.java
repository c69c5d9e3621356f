/*
 * Handles the lag command, where the first argument picks clear, help or info, and each needs its
 * own permission. The clear branch removes the dropped items in the world named by the World
 * config key and broadcasts how many it removed, the same steps the plugin's timed task runs. A
 * missing permission, an unknown subcommand or an unknown world ends with false.
 */
package ecl.panchogamer;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

public class ComandoPrincipal implements CommandExecutor {

	/**
	 * Kept so each call reads the current config for prefix, world name and messages.
	 */
	private EasyClearLag plugin;
	public ComandoPrincipal(EasyClearLag plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(args == null || args.length == 0) {
			if(sender.hasPermission("ecl.cmd.lag")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aUse the command &7/&6lag&c help &afor more help"));
			}
			// Returning false makes Bukkit also print the command's usage text, even after the
			// hint above.
			return false;
		}
		
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix"));
		
		if(args[0].equalsIgnoreCase("clear")) {
			if(sender.hasPermission("ecl.cmd.clear")) {
				
				 World world = Bukkit.getServer().getWorld(plugin.getConfig().getString("World"));
				 if(world == null) {
				 	// A World value that names no loaded world ends the command with false and no
				 	// message.
				 	return false;
				 }
				 List<Entity> entList = world.getEntities();//get all entities in the world

				
				
				        int i = 0;
				        for(Entity current : entList){
				            // Only Item entities, item stacks lying on the ground, are removed;
				            // mobs, players and other entities stay.
				            if (current instanceof Item) {
				                current.remove();
				                i++;
				            }
				        }
				         String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("EntitesRemoved"));
				         
				         // The count replaces %entities%, so removing 12 items turns "%entities%"
				         // into "12"; every online player sees it, not just the sender.
				         Bukkit.broadcastMessage(prefix + msg.replace("%entities%", i + ""));
				         return true;
			}
		}
		
		
		if(args[0].equalsIgnoreCase("help")) {
			
			if(sender.hasPermission("ecl.cmd.help")) {
			
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c*=*=*=*=*=*=*=*=*=*=*="+prefix+"=*=*=*=*=*=*=*=*=*="));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7/&alag&c clear&5 >>>&6 Clear the lag of the worlds"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7/&alag&c help&5 >>>&6 Show this page"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7/&alag&c info&5 >>>&6 Show the info page"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c*=*=*=*=*=*=*=*=*=*=*="+prefix+"=*=*=*=*=*=*=*=*=*="));
				return true;
			}
		}
		
      if(args[0].equalsIgnoreCase("info")) {
			
			if(sender.hasPermission("ecl.cmd.info")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c*=*=*=*=*=*=*=*=*=*=*="+prefix+"=*=*=*=*=*=*=*=*=*="));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Plugin Version: &51.0"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Plugin made by: &9SampleDev"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c*=*=*=*=*=*=*=*=*=*=*="+prefix+"=*=*=*=*=*=*=*=*=*="));
				return true;
			}
		}
		// An unknown subcommand, or a known one without its permission, ends here with no denial
		// message.
		return false;
	}

	
	
}
