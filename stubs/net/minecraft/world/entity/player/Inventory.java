// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public record Inventory(ItemStack[] slots) {
	public Inventory() { this(new ItemStack[36]); Arrays.fill(slots, ItemStack.EMPTY); }
	public int getContainerSize() { return slots.length; }
	public ItemStack getItem(int slot) { return slots[slot]; }
	public void setItem(int slot, ItemStack stack) { slots[slot] = stack; }

	/**
	 * Puts the whole stack into the first empty slot without merging it into matching stacks,
	 * unlike Minecraft's add.
	 */
	public boolean add(ItemStack stack) {
		int slot = Arrays.asList(slots).indexOf(ItemStack.EMPTY);
		if (slot >= 0) {
			slots[slot] = stack;
		}
		return slot >= 0;
	}
}
