// Minecraft stand-in.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public record ServerGamePacketListenerImpl(ServerPlayer getPlayer) {
}
