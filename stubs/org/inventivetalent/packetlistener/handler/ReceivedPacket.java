// Stand-in for PacketListenerAPI's ReceivedPacket.
package org.inventivetalent.packetlistener.handler;

import java.lang.reflect.Field;
import org.bukkit.entity.Player;

public class ReceivedPacket {
	private final Object packet;
	private final Player player;
	private boolean cancelled;

	public ReceivedPacket(Object packet, Player player) {
		this.packet = packet;
		this.player = player;
	}

	public String getPacketName() { return packet.getClass().getSimpleName(); }

	public Object getPacketValue(String field) {
		try {
			Field declared = packet.getClass().getDeclaredField(field);
			declared.setAccessible(true);
			return declared.get(packet);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
