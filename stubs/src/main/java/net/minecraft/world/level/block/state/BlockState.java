// Stand-in for the game's BlockState: a block by its id, tagged by the tag files on the class path.
package net.minecraft.world.level.block.state;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public record BlockState(ResourceLocation id) {
	public boolean m_204336_(TagKey tag) {
		ResourceLocation location = tag.location();
		try (InputStream in = BlockState.class.getResourceAsStream("/data/" + location.namespace() + "/tags/blocks/" + location.path() + ".json")) {
			if (in == null)
				return false;
			for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values"))
				if (value.getAsString().equals(id.toString()))
					return true;
			return false;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
