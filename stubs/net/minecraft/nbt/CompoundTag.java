// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public record CompoundTag(Map<String, Object> values) {
	public CompoundTag() { this(new LinkedHashMap<>()); }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }
	/**
	 * Unlike Minecraft, a numeric value never reads as a boolean here.
	 */
	public Optional<Boolean> getBoolean(String key) { return values.get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty(); }
	public Optional<String> getString(String key) { return values.get(key) instanceof String value ? Optional.of(value) : Optional.empty(); }
	public CompoundTag copy() { return new CompoundTag(new LinkedHashMap<>(values)); }
}
