// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

public class PlayerInventory implements Inventory {
	private final ItemStack[] items = new ItemStack[41];
	private int heldItemSlot;

	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack getItemInOffHand() { return items[40]; }
	public int getHeldItemSlot() { return heldItemSlot; }
	/**
	 * This takes any value, where Bukkit rejects slots outside 0 to 8.
	 */
	public void setHeldItemSlot(int slot) { heldItemSlot = slot; }
}
