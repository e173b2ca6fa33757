// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final Inventory clickedInventory;
	private final int slot, hotbarButton;
	private final Player whoClicked;
	private boolean cancelled;

	/**
	 * Bukkit's constructor takes a view, a slot type and click details instead.
	 */
	public InventoryClickEvent(Inventory clickedInventory, int slot, int hotbarButton, Player whoClicked) {
		this.clickedInventory = clickedInventory;
		this.slot = slot;
		this.hotbarButton = hotbarButton;
		this.whoClicked = whoClicked;
	}

	public Inventory getClickedInventory() { return clickedInventory; }
	public int getSlot() { return slot; }
	public int getHotbarButton() { return hotbarButton; }
	/**
	 * This returns Player, where Bukkit returns HumanEntity.
	 */
	public Player getWhoClicked() { return whoClicked; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
	public HandlerList getHandlers() { return handlers; }
	public static HandlerList getHandlerList() { return handlers; }
}
