// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public interface Player extends LivingEntity {
	Inventory getInventory();
	UUID getUUID();
	Component getName();
}
