// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	protected final String name;
	public final Set<String> permissions = new HashSet<>();

	public CommandSender(String name) { this.name = name; }
	public boolean hasPermission(String name) { return permissions.contains(name); }
	/**
	 * Unlike Bukkit, this prints to standard output.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
