// Stand-in for the game's BlockState: a block by its id, tagged by the tag files on the class path.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.DataPacks;
import net.minecraft.tags.TagKey;

public record BlockState(ResourceLocation id) {
	public boolean m_204336_(TagKey tag) {
		JsonObject file = DataPacks.read(tag.location(), "tags/blocks");
		return file != null && file.getAsJsonArray("values").contains(new JsonPrimitive(id.toString()));
	}
}
