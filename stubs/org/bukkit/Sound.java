// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound { ENTITY_VILLAGER_NO }
