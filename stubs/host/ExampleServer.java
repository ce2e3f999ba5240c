// Example host: loads the mod; players join, die and respawn.
package host;

import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

/**
 * Runs the mod without a game: it takes the main class named in fabric.mod.json, calls
 * onInitialize, then fires the join, allow-death and after-respawn listeners by hand for each
 * named player, where a real server raises them from play.
 */
public final class ExampleServer {
	private static final MinecraftServer SERVER = new MinecraftServer();

	public static void main(String[] args) throws Exception {
		load();
		for (String name : args) {
			ServerPlayer player = player(name);
			print("joined", join(player));
			die(player);
			print("died", player);
			print("respawned", player = respawn(player));
			print("joined again", join(player));
		}
	}

	public static void load() throws Exception {
		String json = new String(ExampleServer.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		String main = json.split("\"main\"")[1].split("\"")[1];
		((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
	}

	public static ServerPlayer player(String name) {
		return new ServerPlayer(SERVER, UUID.nameUUIDFromBytes(name.getBytes()), name);
	}

	public static ServerPlayer join(ServerPlayer player) {
		ServerPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(new ServerGamePacketListenerImpl(player), new PacketSender() {}, SERVER));
		return player;
	}

	public static void die(ServerPlayer player) {
		if (ServerLivingEntityEvents.ALLOW_DEATH.listeners().stream().allMatch(listener -> listener.allowDeath(player, new DamageSource(), 20))) {
			held(player).forEach(stack -> player.drop(stack, true));
			Arrays.fill(player.getInventory().slots(), ItemStack.EMPTY);
		}
	}

	public static ServerPlayer respawn(ServerPlayer oldPlayer) {
		ServerPlayer player = new ServerPlayer(SERVER, oldPlayer.getUUID(), oldPlayer.name());
		ServerPlayerEvents.AFTER_RESPAWN.listeners().forEach(listener -> listener.afterRespawn(oldPlayer, player, false));
		return player;
	}

	public static List<ItemStack> held(ServerPlayer player) {
		return Arrays.stream(player.getInventory().slots()).filter(stack -> !stack.isEmpty()).toList();
	}

	private static void print(String step, ServerPlayer player) {
		System.out.println(player.name() + " " + step + ": holds " + held(player) + "; at feet " + player.droppedAtFeet());
	}
}
