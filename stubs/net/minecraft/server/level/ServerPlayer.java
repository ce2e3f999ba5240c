// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public record ServerPlayer(MinecraftServer server, UUID getUUID, String name, Inventory getInventory, Random getRandom, List<ItemStack> droppedAtFeet) implements Player {
	public ServerPlayer(MinecraftServer server, UUID uuid, String name) { this(server, uuid, name, new Inventory(), new Random(), new ArrayList<>()); }
	public Component getName() { return Component.literal(name); }
	public RegistryAccess registryAccess() { return server.registryAccess(); }
	/**
	 * Only records the stack in droppedAtFeet and ignores throwRandomly, where Minecraft spawns an
	 * item entity in the world.
	 */
	public void drop(ItemStack stack, boolean throwRandomly) { droppedAtFeet.add(stack); }
}
