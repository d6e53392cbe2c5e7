// Stand-in for the game's ServerAdvancementManager.
package net.minecraft.server;

import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	/**
	 * Builds a new Advancement per call; the game returns its loaded instance.
	 */
	public Advancement m_136041_(ResourceLocation id) {
		JsonObject file = DataPacks.read(id, "advancements");
		return file == null ? null : new Advancement(id, List.copyOf(file.getAsJsonObject("criteria").keySet()));
	}
}
