// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public interface Enchantments {
	List<ResourceKey<Enchantment>> ALL = new ArrayList<>();
	/**
	 * Keys carry bare names such as sharpness, without the minecraft namespace that Minecraft's
	 * keys have, and key also appends each one to ALL.
	 */
	ResourceKey<Enchantment> UNBREAKING = key("unbreaking"), MENDING = key("mending"), SHARPNESS = key("sharpness"),
			FIRE_ASPECT = key("fire_aspect"), LOOTING = key("looting"), SWEEPING_EDGE = key("sweeping_edge"),
			KNOCKBACK = key("knockback"), WIND_BURST = key("wind_burst"), DENSITY = key("density"), BREACH = key("breach"),
			IMPALING = key("impaling"), LOYALTY = key("loyalty"), CHANNELING = key("channeling"), POWER = key("power"),
			FLAME = key("flame"), PUNCH = key("punch"), INFINITY = key("infinity"), QUICK_CHARGE = key("quick_charge"),
			MULTISHOT = key("multishot"), PIERCING = key("piercing"), EFFICIENCY = key("efficiency"), LUNGE = key("lunge");

	private static ResourceKey<Enchantment> key(String name) { ALL.add(new ResourceKey<>(name)); return ALL.get(ALL.size() - 1); }
}
