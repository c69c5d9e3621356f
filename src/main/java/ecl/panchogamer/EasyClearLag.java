/*
 * Plugin entry point: on enable it writes the default config if none exists, binds the lag command
 * to ComandoPrincipal and starts a repeating task. The task counts down, warns players, and clears
 * dropped items in one configured world. The task and the command share only config values such as
 * World, Prefix and EntitesRemoved.
 */
package ecl.panchogamer;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyClearLag extends JavaPlugin implements Listener{
	
	 /**
	  * Set to the config file's path on every registerConfig call, whether or not the file
	  * existed.
	  */
	 public String rutaConfig;
	
	 
	public void registerConfig() {
		 File config = new File(this.getDataFolder(),"config.yml");
		 rutaConfig = config.getPath();
		 // An existing config.yml is left as it is, so user edits survive restarts; only a missing
		 // file gets the bundled defaults written.
		 if(!config.exists())
		    {
		        this.getConfig().options().copyDefaults(true);
		        this.getConfig().options().copyDefaults();
		        this.saveConfig();
		        this.saveDefaultConfig();
		        return;
		    }}
	
	@Override
	public void onEnable() {
		registerConfig();
		getCommand("lag").setExecutor(new ComandoPrincipal(this));
		ConsoleCommandSender cs = Bukkit.getConsoleSender();
		cs.sendMessage(ChatColor.translateAlternateColorCodes('&',"&a&lEnabling Plugin EasyClearLag"));
		cs.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&lCreated by:&9&l SampleDev"));
		cs.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&lVersion: &51.0"));
		// Read once here, so a changed Prefix reaches the timed clear message only after the next
		// enable, while the command rereads it on each use.
		String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
		// Runs once per second; items are cleared when the countdown reaches zero
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			// Seconds left until the next clear; only this task's run method reads or changes it.
			private int countdown = 300;
		    public void run() {
		        // Warnings go out at 180, 60, 30, 3, 2 and 1 seconds left, and each reads its text
		        // from the config at that moment.
		        switch (countdown) {
		        case 3:
		            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
		                    getConfig().getString("CountDownMessage").replace("%sec%", "3") + " " + getConfig().getString("Verbs.Seconds.Plural")));
		            
		            break;
		        case 2:
		            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
		                    getConfig().getString("CountDownMessage").replace("%sec%", "2") + " " + getConfig().getString("Verbs.Seconds.Plural")));
		             
		            break;
		        // One second left takes the Singular word instead of Plural.
		        case 1:
		            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
		                    getConfig().getString("CountDownMessage").replace("%sec%", "1") + " " + getConfig().getString("Verbs.Seconds.Singular")));
		            
		            break;
		        case 0:
		            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("RemovingEntities")));
		            
		            World world = Bukkit.getServer().getWorld(getConfig().getString("World"));
					 if(world == null) {
					 	// With no matching world nothing is removed, but the reset after the
					 	// switch still runs, so the cycle goes on.
					 	break;
					 }
					 List<Entity> entList = world.getEntities();//get all entities in the world

					
					
					        int i = 0;
					        for(Entity current : entList){
					            if (current instanceof Item) {
					                current.remove();
					                i++;
					            }
					        }
					         String msg = ChatColor.translateAlternateColorCodes('&', getConfig().getString("EntitesRemoved"));
					         
					         Bukkit.broadcastMessage(prefix + msg.replace("%entities%", i + ""));
		            break;
		        case 180:
		            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
		                    getConfig().getString("CountDownMessage").replace("%sec%", "180") + " " + getConfig().getString("Verbs.Seconds.Plural")));
		             
		            break;
		        case 60:
		            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
		                    getConfig().getString("CountDownMessage").replace("%sec%", "60") + " " + getConfig().getString("Verbs.Seconds.Plural")));
		            
		            break;
		        case 30:
		            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
		                    getConfig().getString("CountDownMessage").replace("%sec%", "30") + " " + getConfig().getString("Verbs.Seconds.Plural")));
		            
		            break;
		        default:
		            break;
		        }

		        // At 0 the counter is set to 300, and the next line lowers it to 299. Later cycles
		        // run 299 down to 0 (300 runs), while the first starts at 300 (301 runs).
		        if (countdown==0) {
		            countdown = 300;
		        }
		        countdown--;
		    }
		}, 20L, 20L);
		
		
	}
}
