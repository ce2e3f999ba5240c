// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public record Registry<T>(List<ResourceKey<T>> keys) {
	public Optional<Holder<T>> get(ResourceKey<T> key) { return Optional.of(key).filter(keys::contains).map(Holder::new); }
}
