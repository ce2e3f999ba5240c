// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public record RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
	/**
	 * Throws NoSuchElementException, where Minecraft throws IllegalStateException.
	 */
	public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) { return (Registry<T>) Optional.ofNullable(registries.get(key)).orElseThrow(); }
}
