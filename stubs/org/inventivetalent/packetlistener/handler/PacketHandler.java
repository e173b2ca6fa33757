// Stand-in for PacketListenerAPI's PacketHandler.
package org.inventivetalent.packetlistener.handler;

import java.util.*;

public abstract class PacketHandler {
	private static final List<PacketHandler> handlers = new ArrayList<>();

	public static void addHandler(PacketHandler handler) { handlers.add(handler); }
	public static void notifyHandlers(ReceivedPacket packet) { handlers.forEach(handler -> handler.onReceive(packet)); }
	/**
	 * Nothing here calls this, whereas the library calls it for outgoing packets.
	 */
	public abstract void onSend(SentPacket packet);
	public abstract void onReceive(ReceivedPacket packet);
}
