// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;

/**
 * As a record, two stacks with the same item and components are equal, while Minecraft's ItemStack
 * keeps identity equality.
 */
public record ItemStack(Item getItem, Map<DataComponentType<?>, Object> components) {
	public static final ItemStack EMPTY = new ItemStack(null);

	public ItemStack(Item item) { this(item, new LinkedHashMap<>()); }
	public boolean isEmpty() { return getItem == null; }
	public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
	public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
	public ItemStack copy() { return new ItemStack(getItem, new LinkedHashMap<>(components)); }
}
