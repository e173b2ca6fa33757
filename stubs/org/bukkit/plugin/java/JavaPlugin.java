// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private File dataFolder;
	private FileConfiguration config;

	public void init(File dataFolder) { this.dataFolder = dataFolder; }
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public File getDataFolder() { return dataFolder; }
	public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }
	public Server getServer() { return Bukkit.getServer(); }

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveDefaultConfig() throws IOException {
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			// This throws if the file already exists, where Bukkit leaves the file alone.
			Files.copy(in, new File(dataFolder, "config.yml").toPath());
		}
	}

	public void reloadConfig() {
		config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
	}
}
