// Minecraft stand-in.
package net.minecraft.server;

import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantments;

public record MinecraftServer(RegistryAccess registryAccess) {
	public MinecraftServer() { this(new RegistryAccess(Map.of(Registries.ENCHANTMENT, new Registry<>(Enchantments.ALL)))); }
	/**
	 * Runs the task at once on the caller, whereas Minecraft's server may queue it for its own
	 * thread.
	 */
	public void execute(Runnable task) { task.run(); }
}
