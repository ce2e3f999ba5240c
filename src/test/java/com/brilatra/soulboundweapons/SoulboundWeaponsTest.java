/*
 * Drives the soulbound weapon mod through the example host and checks that joining gives one
 * named, lored weapon whose extra enchantments depend on which of seven items it is. It also
 * checks that a full inventory sends that weapon to the feet and that only a stack flagged for its
 * own owner counts. At death that weapon stays behind while other stacks drop, and it comes back
 * on the first respawn only. The mod is loaded once, and players are built by name, so the same
 * name always gives the same UUID.
 */
package com.brilatra.soulboundweapons;

import static com.brilatra.soulboundweapons.SoulboundWeaponManager.*;
import static host.ExampleServer.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import org.junit.jupiter.api.*;

class SoulboundWeaponsTest {
	/**
	 * Expected per-item enchantments, compared as the printed map after unbreaking and mending, so
	 * order and spacing must match exactly.
	 */
	private static final Map<Item, String> TYPE_SETS = Map.of(
			NETHERITE_SWORD, "sharpness=8, fire_aspect=4, looting=5, sweeping_edge=5, knockback=4, wind_burst=2",
			MACE, "density=7, breach=5, wind_burst=5, fire_aspect=4",
			TRIDENT, "impaling=7, loyalty=5, channeling=1",
			BOW, "power=7, flame=1, punch=4, infinity=1",
			CROSSBOW, "quick_charge=5, multishot=1, piercing=5",
			NETHERITE_AXE, "sharpness=8, efficiency=7, fire_aspect=4",
			NETHERITE_SPEAR, "sharpness=8, fire_aspect=4, looting=5, knockback=4, lunge=5");

	@BeforeAll
	static void start() throws Exception {
		// Runs the mod's initializer once for the whole class, so every test shares whatever it
		// set up.
		load();
	}

	@Test
	void joinGivesOneBoundWeaponEnchantedForItsType() {
		Set<Item> drawn = new HashSet<>();
		// The item is drawn at random, so this stops once all seven have been seen or after 200
		// players; the set check after the loop then fails if any item never came up.
		for (int i = 0; drawn.size() < 7 && i < 200; i++) {
			// Joining twice must still leave exactly one weapon.
			ServerPlayer player = join(join(player("P" + i)));
			ItemStack weapon = held(player).get(0);
			assertEquals(1, held(player).size());
			assertTrue(isSoulboundWeapon(weapon, player));
			assertEquals("Soulbound Weapon", weapon.get(CUSTOM_NAME).getString());
			assertEquals("[Bound to P" + i + "[GRAY], Kept on death[DARK_PURPLE]]", weapon.get(LORE).lines().toString());
			// For a bow this expects {unbreaking=5, mending=1, power=7, flame=1, punch=4,
			// infinity=1}.
			assertEquals("{unbreaking=5, mending=1, " + TYPE_SETS.get(weapon.getItem()) + "}", weapon.get(ENCHANTMENTS).levels().toString());
			drawn.add(weapon.getItem());
		}
		assertEquals(TYPE_SETS.keySet(), drawn);
	}

	@Test
	void fullInventoryDropsTheWeaponAtTheFeet() {
		ServerPlayer player = player("Full");
		// Fills every slot, because add returns false only once no slot is empty.
		while (player.getInventory().add(new ItemStack(BOW))) {
		}
		assertTrue(isSoulboundWeapon(join(player).droppedAtFeet().get(0), player));
	}

	@Test
	void onlyTheOwnersFlaggedStackCounts() {
		ServerPlayer alex = join(player("Alex"));
		ServerPlayer steve = player("Steve");
		// The copy still names Alex as owner, so Steve holding it does not count as having a
		// weapon.
		steve.getInventory().add(held(alex).get(0).copy());
		assertTrue(hasSoulboundWeapon(alex));
		assertFalse(hasSoulboundWeapon(steve));
		// Each stack from here on fails one condition: empty, no custom data, flag false, no
		// Owner, or an Owner that is not a UUID.
		assertFalse(isSoulboundWeapon(ItemStack.EMPTY, alex));
		assertFalse(isSoulboundWeapon(new ItemStack(BOW), alex));
		assertFalse(isSoulboundWeapon(tagged(false, alex.getUUID().toString()), alex));
		assertFalse(isSoulboundWeapon(tagged(true, null), alex));
		assertFalse(isSoulboundWeapon(tagged(true, "garbled"), alex));
	}

	private static ItemStack tagged(boolean soulbound, String owner) {
		CompoundTag tag = new CompoundTag();
		tag.putBoolean("Soulbound", soulbound);
		// A null owner leaves the Owner key out entirely.
		if (owner != null) {
			tag.putString("Owner", owner);
		}
		ItemStack stack = new ItemStack(BOW);
		stack.set(CUSTOM_DATA, CustomData.of(tag));
		return stack;
	}

	@Test
	void ownWeaponIsKeptThroughDeathAndHandedBackOnce() {
		ItemStack othersCopy = held(join(player("Other"))).get(0).copy();
		ServerPlayer player = join(player("Mortal"));
		ItemStack own = held(player).get(0);
		player.getInventory().add(othersCopy);
		player.getInventory().add(new ItemStack(BOW));
		die(player);
		// The second join must add nothing, and only the other player's copy and the plain bow are
		// at the feet, matched by value.
		assertEquals(List.of(othersCopy, new ItemStack(BOW)), join(player).droppedAtFeet());
		assertTrue(held(player).isEmpty());
		ServerPlayer respawned = respawn(player);
		assertEquals(List.of(own), held(respawned));
		// A second respawn brings nothing back.
		assertTrue(held(respawn(respawned)).isEmpty());
	}
}
