// Stand-in for PacketListenerAPI's SentPacket.
package org.inventivetalent.packetlistener.handler;

public class SentPacket {}
