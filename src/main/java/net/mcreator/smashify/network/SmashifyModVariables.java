/*
 * Gives each Player entity two numbers, SmashCount and SmashTimer, held in a Forge capability, and
 * copies them to that player's client. The attach listener adds one provider per player as the
 * entity is made. That provider hands out the same PlayerVariables object on every lookup, so all
 * readers and writers share it. syncPlayerVariables snapshots the object into a message, the
 * channel writes it as two doubles, and the handler reads them back into the client player's copy.
 */
package net.mcreator.smashify.network;

import java.util.function.Supplier;

import net.mcreator.smashify.SmashifyMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The mod's per-player variables, held in a capability that every player gets when it is made.
 */
@Mod.EventBusSubscriber
public class SmashifyModVariables {
	/**
	 * The key for getCapability lookups; the provider below compares against it by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Non-player entities get no provider, so lookups on them come back empty and orElse(null)
		// yields null.
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation(SmashifyMod.MODID, "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional, so lookups for other keys on a player
			// fall through to other providers.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public double SmashCount = 0;
		public double SmashTimer = 0;

		public void syncPlayerVariables(Entity entity) {
			// On the client the player is not a ServerPlayer and there is no connection to send
			// on, so there the call does nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				SmashifyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		/**
		 * A snapshot: changes made to the player's variables after the message is built are not
		 * carried by it.
		 */
		private final double SmashCount;
		private final double SmashTimer;

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.SmashCount = data.SmashCount;
			this.SmashTimer = data.SmashTimer;
		}

		/**
		 * Reads in the order buffer writes, count then timer; the two methods must change together
		 * or the values arrive swapped.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.SmashCount = buffer.readDouble();
			this.SmashTimer = buffer.readDouble();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeDouble(message.SmashCount);
			buffer.writeDouble(message.SmashTimer);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Writes into the local client player's own capability, whichever player the message
			// was sent for; ifPresent skips the copy when that player has no variables.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.SmashCount = message.SmashCount;
				variables.SmashTimer = message.SmashTimer;
			}));
			context.setPacketHandled(true);
		}
	}
}
