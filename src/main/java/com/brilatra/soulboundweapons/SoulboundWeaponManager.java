/*
 * Gives each player one randomly chosen, heavily enchanted weapon tagged with their UUID, and
 * keeps it with them across death. A join hook calls ensureSoulboundWeapon, which builds the stack
 * through createRandomSoulboundWeapon, applyInsaneEnchants and markSoulbound. On death,
 * stashSoulboundItems moves the owner's tagged stacks out of the inventory into PENDING_RESTORE,
 * and restoreSoulboundWeapon hands the entry back on respawn. The map is shared static state keyed
 * by player UUID, so a stash must come before the matching restore.
 */
package com.brilatra.soulboundweapons;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class SoulboundWeaponManager {
	private static final String SOULBOUND_TAG = "Soulbound";
	private static final String OWNER_TAG = "Owner";

	/**
	 * Enchantment levels reused across the weapon branches below, e.g. SHARPNESS 8 for sword, axe
	 * and spear.
	 */
	private static final int SHARPNESS = 8;
	private static final int DAMAGE = 7;
	private static final int UTILITY = 5;
	private static final int MINOR = 4;
	private static final int DURABILITY = 5;

	/**
	 * Drawn with a uniform index, so each of the seven items has a 1 in 7 chance.
	 */
	private static final Item[] WEAPON_POOL = {
			Items.TRIDENT,
			Items.BOW,
			Items.NETHERITE_SWORD,
			Items.NETHERITE_AXE,
			Items.CROSSBOW,
			Items.NETHERITE_SPEAR,
			Items.MACE
	};

	// Soulbound weapons taken from players, waiting to be handed back on respawn
	private static final Map<UUID, ItemStack> PENDING_RESTORE = new ConcurrentHashMap<>();

	private SoulboundWeaponManager() {
	}

	/**
	 * Skips players who already hold their weapon or have one waiting in PENDING_RESTORE, so
	 * rejoining never grants a second one.
	 */
	public static void ensureSoulboundWeapon(ServerPlayer player) {
		if (hasSoulboundWeapon(player)) {
			return;
		}

		ItemStack weapon = createRandomSoulboundWeapon(player);
		// With a full inventory the weapon is dropped at the player rather than lost.
		if (!player.getInventory().add(weapon)) {
			player.drop(weapon, false);
		}
		SoulboundWeaponsMod.LOGGER.info("Gave {} a soulbound {}", player.getName().getString(), weapon.getItem());
	}

	/**
	 * Only stacks whose owner tag matches this player are pulled; weapons bound to others stay and
	 * fall with the normal death drops.
	 */
	public static void stashSoulboundItems(Player player) {
		for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
			ItemStack stack = player.getInventory().getItem(slot);
			if (isSoulboundWeapon(stack, player)) {
				// A copy is stored before the slot is emptied, so clearing the slot does not
				// affect the saved stack.
				PENDING_RESTORE.put(player.getUUID(), stack.copy());
				player.getInventory().setItem(slot, ItemStack.EMPTY);
			}
		}
	}

	public static void restoreSoulboundWeapon(ServerPlayer player) {
		// Removing the entry, rather than reading it, means a later respawn without a new stash
		// finds nothing and cannot hand the weapon out twice.
		ItemStack weapon = PENDING_RESTORE.remove(player.getUUID());
		if (weapon == null || weapon.isEmpty()) {
			return;
		}
		if (!player.getInventory().add(weapon)) {
			player.drop(weapon, false);
		}
	}

	public static boolean hasSoulboundWeapon(Player player) {
		for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
			if (isSoulboundWeapon(player.getInventory().getItem(slot), player)) {
				return true;
			}
		}
		// A weapon stashed at death but not yet restored still counts as held.
		return PENDING_RESTORE.containsKey(player.getUUID());
	}

	/**
	 * A stack qualifies only if its custom data has Soulbound set to true and an Owner string that
	 * parses to this player's UUID; a missing tag or a malformed UUID gives false rather than an
	 * exception.
	 */
	public static boolean isSoulboundWeapon(ItemStack stack, Player player) {
		if (stack.isEmpty()) {
			return false;
		}
		CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
		if (customData == null) {
			return false;
		}
		CompoundTag tag = customData.copyTag();
		if (!tag.getBoolean(SOULBOUND_TAG).orElse(false)) {
			return false;
		}
		return tag.getString(OWNER_TAG).map(value -> {
			try {
				return UUID.fromString(value).equals(player.getUUID());
			} catch (IllegalArgumentException ignored) {
				return false;
			}
		}).orElse(false);
	}

	private static ItemStack createRandomSoulboundWeapon(ServerPlayer player) {
		// For example, nextInt(7) returning 4 selects CROSSBOW.
		Item weaponItem = WEAPON_POOL[player.getRandom().nextInt(WEAPON_POOL.length)];
		ItemStack stack = new ItemStack(weaponItem);
		applyInsaneEnchants(stack, player);
		markSoulbound(stack, player);
		return stack;
	}

	private static void markSoulbound(ItemStack stack, ServerPlayer player) {
		CompoundTag tag = new CompoundTag();
		tag.putBoolean(SOULBOUND_TAG, true);
		tag.putString(OWNER_TAG, player.getUUID().toString());
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		stack.set(DataComponents.CUSTOM_NAME, Component.literal("Soulbound Weapon")
				.withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
		List<Component> lore = new ArrayList<>();
		lore.add(Component.literal("Bound to " + player.getName().getString()).withStyle(ChatFormatting.GRAY));
		lore.add(Component.literal("Kept on death").withStyle(ChatFormatting.DARK_PURPLE));
		stack.set(DataComponents.LORE, new ItemLore(lore));
	}

	private static void applyInsaneEnchants(ItemStack stack, ServerPlayer player) {
		// The lookup throws if the enchantment registry is absent, and add throws if any key is
		// missing, so the weapon is never built with a partial set.
		Registry<Enchantment> registry = player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
		ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);

		Item item = stack.getItem();
		// Unbreaking and Mending go on every weapon; each branch then adds its own set, e.g. the
		// sword ends with eight enchantments and the trident with five.
		add(enchantments, registry, Enchantments.UNBREAKING, DURABILITY);
		add(enchantments, registry, Enchantments.MENDING, 1);

		if (item == Items.NETHERITE_SWORD) {
			add(enchantments, registry, Enchantments.SHARPNESS, SHARPNESS);
			add(enchantments, registry, Enchantments.FIRE_ASPECT, MINOR);
			add(enchantments, registry, Enchantments.LOOTING, UTILITY);
			add(enchantments, registry, Enchantments.SWEEPING_EDGE, UTILITY);
			add(enchantments, registry, Enchantments.KNOCKBACK, MINOR);
			add(enchantments, registry, Enchantments.WIND_BURST, 2);
		} else if (item == Items.MACE) {
			add(enchantments, registry, Enchantments.DENSITY, DAMAGE);
			add(enchantments, registry, Enchantments.BREACH, UTILITY);
			add(enchantments, registry, Enchantments.WIND_BURST, UTILITY);
			add(enchantments, registry, Enchantments.FIRE_ASPECT, MINOR);
		} else if (item == Items.TRIDENT) {
			add(enchantments, registry, Enchantments.IMPALING, DAMAGE);
			add(enchantments, registry, Enchantments.LOYALTY, UTILITY);
			add(enchantments, registry, Enchantments.CHANNELING, 1);
		} else if (item == Items.BOW) {
			add(enchantments, registry, Enchantments.POWER, DAMAGE);
			add(enchantments, registry, Enchantments.FLAME, 1);
			add(enchantments, registry, Enchantments.PUNCH, MINOR);
			add(enchantments, registry, Enchantments.INFINITY, 1);
		} else if (item == Items.CROSSBOW) {
			add(enchantments, registry, Enchantments.QUICK_CHARGE, UTILITY);
			add(enchantments, registry, Enchantments.MULTISHOT, 1);
			add(enchantments, registry, Enchantments.PIERCING, UTILITY);
		} else if (item == Items.NETHERITE_AXE) {
			add(enchantments, registry, Enchantments.SHARPNESS, SHARPNESS);
			add(enchantments, registry, Enchantments.EFFICIENCY, 7);
			add(enchantments, registry, Enchantments.FIRE_ASPECT, MINOR);
		} else if (item == Items.NETHERITE_SPEAR) {
			add(enchantments, registry, Enchantments.SHARPNESS, SHARPNESS);
			add(enchantments, registry, Enchantments.FIRE_ASPECT, MINOR);
			add(enchantments, registry, Enchantments.LOOTING, UTILITY);
			add(enchantments, registry, Enchantments.KNOCKBACK, MINOR);
			add(enchantments, registry, Enchantments.LUNGE, UTILITY);
		}

		// The mutable builder is frozen and written as one component, replacing any enchantments
		// the new stack had.
		stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
	}

	private static void add(
			ItemEnchantments.Mutable enchantments,
			Registry<Enchantment> registry,
			ResourceKey<Enchantment> enchantment,
			int level) {
		// Resolves the key to the registry holder that ItemEnchantments needs; set replaces any
		// level already recorded for that enchantment.
		Holder<Enchantment> holder = registry.get(enchantment).orElseThrow();
		enchantments.set(holder, level);
	}

}
