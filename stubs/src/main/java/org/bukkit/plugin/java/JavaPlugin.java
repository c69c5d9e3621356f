// Stand-in for Bukkit's JavaPlugin: the data folder, commands and config.yml of a loaded plug-in.
package org.bukkit.plugin.java;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private ClassLoader loader;
	private File configFile;
	private FileConfiguration config;

	public void init(ClassLoader loader, File dataFolder) {
		this.loader = loader;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public File getDataFolder() {
		return configFile.getParentFile();
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		try {
			if (config == null) {
				config = new FileConfiguration(configFile.exists() ? new Yaml().load(Files.readString(configFile.toPath())) : null,
						new Yaml().load(loader.getResourceAsStream("config.yml")));
			}
			return config;
		} catch (IOException e) {
			// A failed read of config.yml throws here in this stub, unlike Bukkit, which logs the
			// failure and gives an empty config.
			throw new RuntimeException(e);
		}
	}

	public void saveConfig() {
		save(new ByteArrayInputStream(getConfig().saveToString().getBytes()));
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			save(loader.getResourceAsStream("config.yml"));
		}
	}

	private void save(InputStream content) {
		try {
			configFile.getParentFile().mkdirs();
			Files.copy(content, configFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			// A failed write throws here, unlike Bukkit, which logs it.
			throw new RuntimeException(e);
		}
	}
}
