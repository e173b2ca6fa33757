/*
 * A cancellable Bukkit event that Slots raises when a player presses the swap-hand key. It carries
 * that player and the assign flag. Listeners may cancel it, and the packet handler in Slots then
 * cancels the client packet that asked for the swap.
 */
package com.VelriNo.IspiraSlots;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerSwitchHandEvent extends Event implements Cancellable {
    private Player player;
    /**
     * True when the off hand held nothing (null or AIR) at the moment the key was pressed.
     */
    private boolean assign;
    private boolean cancelled;

    public PlayerSwitchHandEvent(Player player, boolean assign) {
        this.player = player;
        this.assign = assign;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isAssign() {
        return assign;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    /**
     * Bukkit finds listeners through the static getHandlerList, so one list is shared by every
     * instance and getHandlers returns that same object.
     */
    private static HandlerList handlerList = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }
}
