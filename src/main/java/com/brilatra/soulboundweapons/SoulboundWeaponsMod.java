/*
 * Wires the manager into Fabric server events: a weapon check when a player joins, a stash before
 * each player death, and a restore after respawn.
 */
package com.brilatra.soulboundweapons;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.world.entity.player.Player;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoulboundWeaponsMod implements ModInitializer {
	public static final String MOD_ID = "soulbound_weapons";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
				server.execute(() -> SoulboundWeaponManager.ensureSoulboundWeapon(handler.getPlayer())));

		// Fired before the death drops: a player's own weapon is stashed so it does not fall with them.
		ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
			if (entity instanceof Player player) {
				SoulboundWeaponManager.stashSoulboundItems(player);
			}
			// Returning true always lets the death go ahead; the hook is used only for its side
			// effect.
			return true;
		});

		// Called with the new player entity, which is the one whose inventory receives the stashed
		// weapon.
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) ->
				SoulboundWeaponManager.restoreSoulboundWeapon(newPlayer));

		LOGGER.info("Soulbound Weapons SMP mod loaded.");
	}
}
