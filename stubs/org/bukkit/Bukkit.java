// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	/**
	 * Assigned directly by Server's constructor, without the already-set check that
	 * Bukkit.setServer makes.
	 */
	static Server server;

	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
