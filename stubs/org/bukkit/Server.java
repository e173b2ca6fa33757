// Stand-in for a Bukkit server: loads the plug-in, then plays typed lines.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.inventivetalent.packetlistener.handler.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	// Stand-in for Minecraft's dig packet, which the swap-hand key sends.
	public static class PacketPlayInBlockDig {
		public enum EnumPlayerDigType { START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM, SWAP_HELD_ITEMS }

		private final EnumPlayerDigType c;

		public PacketPlayInBlockDig(EnumPlayerDigType c) { this.c = c; }
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			server.run(in.nextLine().trim());
		}
	}

	public void run(String line) {
		String[] words = line.split(" +");
		if (!line.startsWith("@")) {
			dispatch(new CommandSender("Console") {
				public boolean hasPermission(String name) { return true; }
			}, words);
			return;
		}
		Player player = players.computeIfAbsent(words[0].substring(1), Player::new);
		PlayerInventory inventory = player.getInventory();
		int held = inventory.getHeldItemSlot();
		boolean cancelled;
		switch (words[1]) {
			case "perm":
				player.permissions.add(words[2]);
				return;
			case "give":
				inventory.setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3])));
				return;
			case "hold":
				inventory.setHeldItemSlot(Integer.parseInt(words[2]));
				return;
			case "click":
				int at = words[2].equals("chest") ? 3 : 2;
				cancelled = call(new InventoryClickEvent(at > 2 ? new Inventory() {} : inventory, Integer.parseInt(words[at]), words.length > at + 1 ? Integer.parseInt(words[at + 1]) : -1, player));
				break;
			case "drop":
				// Nothing leaves the inventory even when the event is not cancelled, unlike a real
				// drop.
				cancelled = call(new PlayerDropItemEvent(player));
				break;
			case "swap":
				// Only packet handlers see this swap, and no PlayerSwapHandItemsEvent is called,
				// unlike a real server.
				ReceivedPacket packet = new ReceivedPacket(new PacketPlayInBlockDig(PacketPlayInBlockDig.EnumPlayerDigType.SWAP_HELD_ITEMS), player);
				PacketHandler.notifyHandlers(packet);
				cancelled = packet.isCancelled();
				if (!cancelled) {
					ItemStack item = inventory.getItem(held);
					inventory.setItem(held, inventory.getItemInOffHand());
					inventory.setItem(40, item);
				}
				break;
			default:
				dispatch(player, line.substring(line.indexOf('/') + 1).split(" +"));
				return;
		}
		System.out.println(line + (cancelled ? ": cancelled" : ": done"));
	}

	private boolean call(Event event) {
		pluginManager.callEvent(event);
		return ((Cancellable) event).isCancelled();
	}

	private void dispatch(CommandSender sender, String[] words) {
		String name = words[0].toLowerCase();
		Map<String, String> command = ((Map<String, Map<String, String>>) description.get("commands")).get(name);
		// Aliases and the permission key in plugin.yml are ignored here, unlike Bukkit, which
		// resolves aliases and checks a command's permission before calling onCommand.
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.get("usage").replace("<command>", words[0]));
		}
	}
}
