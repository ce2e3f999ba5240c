// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key) {
	/**
	 * Prints just the key's location, unlike Minecraft's holders.
	 */
	public String toString() { return key.location(); }
}
