// Minecraft stand-in.
package net.minecraft.world.item;

public interface Items {
	Item TRIDENT = new Item("trident"), BOW = new Item("bow"), NETHERITE_SWORD = new Item("netherite_sword"),
			NETHERITE_AXE = new Item("netherite_axe"), CROSSBOW = new Item("crossbow"),
			NETHERITE_SPEAR = new Item("netherite_spear"), MACE = new Item("mace");
}
