// Minecraft stand-in.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * Declares only four of Minecraft's item components.
 */
public interface DataComponents {
	DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("custom_data");
	DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
	DataComponentType<ItemLore> LORE = new DataComponentType<>("lore");
	DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>("enchantments");
}
