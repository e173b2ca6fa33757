// Stand-in for PacketListenerAPI's PacketOptions.
package org.inventivetalent.packetlistener.handler;

public @interface PacketOptions {
	boolean forcePlayer();
}
