// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends HashMap<String, Object> {
	public FileConfiguration(File file, InputStream defaults) {
		try (InputStream in = defaults) {
			putAll(new Yaml().load(in));
			putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
		} catch (IOException e) {
			// An unreadable file leaves the defaults, as in Bukkit.
		}
	}

	public String getString(String path) { return Objects.toString(get(path), null); }

	/**
	 * This gives null when the path is missing, where Bukkit gives an empty list.
	 */
	public List<Integer> getIntegerList(String path) { return (List<Integer>) get(path); }
}
