/*
 * Locks the player-inventory slots listed under Slots-Locked. Clicks, drops and hand swaps that
 * touch such a slot are cancelled, with a sound and a configured chat message, unless the player
 * has slotlock.override.<slot> or slotlock.*. Enabling installs a packet handler that turns the
 * client's dig packet for the swap-hand action into a PlayerSwitchHandEvent, writes the default
 * config if none exists, and registers the listeners. Each listener reads the config again on
 * every event, so /slotlock reload takes effect at once.
 */
package com.VelriNo.IspiraSlots;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.inventivetalent.packetlistener.handler.PacketHandler;
import org.inventivetalent.packetlistener.handler.PacketOptions;
import org.inventivetalent.packetlistener.handler.ReceivedPacket;
import org.inventivetalent.packetlistener.handler.SentPacket;

public class Slots extends JavaPlugin implements Listener {

	@Override
	public void onEnable(){
		   // Sees packets received from clients. When a listener cancels the event, the packet is
		   // cancelled so the server never performs the swap.
		   PacketHandler.addHandler(new PacketHandler() {
		            @Override
		            public void onSend(SentPacket packet) {
		            }

		            @PacketOptions(forcePlayer = true)
		            @Override
		            public void onReceive(ReceivedPacket packet) {
		                if ("PacketPlayInBlockDig".equals(packet.getPacketName())) {
		                    // Field c holds the dig action enum, and only its ordinal is compared,
		                    // so the match depends on the order of that enum's constants.
		                    Enum<?> stateOfDigging = (Enum<?>) packet.getPacketValue("c");
		                    // dig action 6 is the swap-hand key
		                    if (stateOfDigging.ordinal() == 6) {
		                        ItemStack itemInOffHand = packet.getPlayer().getInventory().getItemInOffHand();
		                        // For example, pressing the key with a sword in the main hand and
		                        // an empty off hand gives assign = true.
		                        PlayerSwitchHandEvent e = new PlayerSwitchHandEvent(packet.getPlayer(), itemInOffHand == null || itemInOffHand.getType() == Material.AIR);
		                        Bukkit.getPluginManager().callEvent(e);
		                        if (e.isCancelled()) {
		                            packet.setCancelled(true);
		                        }
		                    }
		                }
		            }
		        });
		createConfig();
		// Registers the three @EventHandler methods, including the one for the custom event.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	/**
	 * Writes the bundled config.yml only when no file exists, so an edited file is kept. Any
	 * exception is printed and enabling goes on.
	 */
	private void createConfig() {
		try {
			if (!getDataFolder().exists()) {
				getDataFolder().mkdirs();
			}
			File file = new File(getDataFolder(), "config.yml");
			if (!file.exists()) {
				getLogger().info("Config.yml not found, creating!");
				saveDefaultConfig();
			} else {
				getLogger().info("Config.yml found, loading!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * With slotlock.help or slotlock.*, no arguments prints help and "reload" (which also needs
	 * slotlock.reload or slotlock.*) reloads. Any other argument returns false, and Bukkit then
	 * shows the usage.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("slotlock") && (sender.hasPermission("slotlock.help") || sender.hasPermission("slotlock.*"))){
			if(args.length == 0){
				sender.sendMessage("§b§m--------§r§2[§aSlot§bLock§2]§b§m----------");
				sender.sendMessage("§aConfigure config.yml!");
				sender.sendMessage("§aYou can change messages and set Slots!");
				sender.sendMessage("§aDont worry there is info!");
				sender.sendMessage("§b§m--------§r§2[§aCommands§2]§b§m---------");
				sender.sendMessage("§a/SlotLock, shows this.");
				sender.sendMessage("§a/SlotLock Reload, Reloads the config.");
				sender.sendMessage("§b§m--------§r§2[§aPermissions§2]§b§m-------");
				sender.sendMessage("§aslotlock.* has all permissions.");
				sender.sendMessage("§aslotlock.override.* overrides all slot locks.");
				sender.sendMessage("§aslotlock.override.(slot) overrides the slot.");
				sender.sendMessage("§aslotlock.help gives access to /slotlock");
				sender.sendMessage("§aslotlock.reload gives access to /slotlock reload.");
				sender.sendMessage("§b§m--------------------------");
				sender.sendMessage("§2  Author: §aSample§2Dev");
				sender.sendMessage("§b§m--------------------------");
				return true;
			}
			if(args[0].equalsIgnoreCase("reload") && (sender.hasPermission("slotlock.reload") || sender.hasPermission("slotlock.*"))){
				// Re-reads config.yml from disk. The listeners call getConfig on each event, so
				// new locks apply right away.
				reloadConfig();
				sender.sendMessage("§b§m--------§r§2[§aSlot§bLock§2]§b§m----------");
				sender.sendMessage("        §aConfig Reloaded!");
				sender.sendMessage("§b§m--------------------------");
				sender.sendMessage("§2Author: §aSample§2Dev");
				return true;
			}
			return false;
		}
		// Reached for any other command name, or when the sender has neither help permission.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
		return true;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		// Read again on every click, so a reload needs no restart.
		List<Integer> locked = this.getConfig().getIntegerList("Slots-Locked");
		// Uses the clicked slot when it is a locked slot of a player inventory, and otherwise the
		// hotbar number key, which is -1 when no key was used. For example, clicking locked slot 3
		// gives 3, and pressing key 2 over a chest slot gives 1, which catches a swap into hotbar
		// slot 1.
		int slot = e.getClickedInventory() instanceof PlayerInventory && locked.contains(e.getSlot()) ? e.getSlot() : e.getHotbarButton();
		// A value of -1 means neither case applied, so the click goes through.
		if(slot >= 0){
			// Slots-Locked holds slot indexes of the player inventory; slot 8, for
			// example, is freed by slotlock.override.8.
			if(locked.contains(slot)){
				if(!e.getWhoClicked().hasPermission("slotlock.override." + slot)){
					if(!e.getWhoClicked().hasPermission("slotlock.*")){
						// The click is cancelled first, and the feedback follows.
						e.setCancelled(true);
						((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.valueOf(this.getConfig().getString("Sound")), 10, 10);
						// The message is Prefix, FirstColor, an arrow, SecondColor, an arrow, then
						// the Inventory text, with each part's & codes turned into colors.
						e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("FirstColor")) + " ➤" + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SecondColor")) + "➤ " +ChatColor.translateAlternateColorCodes('&', getConfig().getString("Inventory")));
					}
				}
			}
		}
	}

	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent e){
		// Checks the held hotbar slot; for example, with 0 listed, dropping while slot 0 is held
		// is cancelled.
		if(this.getConfig().getIntegerList("Slots-Locked").contains(e.getPlayer().getInventory().getHeldItemSlot())){
			if(!e.getPlayer().hasPermission("slotlock.override." + e.getPlayer().getInventory().getHeldItemSlot())){
				if(!e.getPlayer().hasPermission("slotlock.*")){
					e.setCancelled(true);
					// Sound must name a Sound constant, because valueOf throws for any other name.
					// The volume and pitch are both 10.
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.valueOf(this.getConfig().getString("Sound")), 10, 10);
					e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("FirstColor")) + " ➤" + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SecondColor")) + "➤ " +ChatColor.translateAlternateColorCodes('&', getConfig().getString("Drop")));
				}
			}
		}
	}
	@EventHandler
	public void onPlayerSwitchHand(PlayerSwitchHandEvent e){
		// Same check as for drops, on the slot held when the swap key is pressed. Cancelling here
		// makes the packet handler cancel the packet.
		if(this.getConfig().getIntegerList("Slots-Locked").contains(e.getPlayer().getInventory().getHeldItemSlot())){
			if(!e.getPlayer().hasPermission("slotlock.override." + e.getPlayer().getInventory().getHeldItemSlot())){
				if(!e.getPlayer().hasPermission("slotlock.*")){
					e.setCancelled(true);
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.valueOf(this.getConfig().getString("Sound")), 10, 10);
					// Same message layout as for clicks, ending with the Offhand text.
					e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("FirstColor")) + " ➤" + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SecondColor")) + "➤ " +ChatColor.translateAlternateColorCodes('&', getConfig().getString("Offhand")));
				}
			}
		}
	}
}
