// Stand-in for the game's data packs: each JSON file under data/ on the class path, read once.
package net.minecraft.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class DataPacks {
	private static final Map<String, JsonObject> FILES = new HashMap<>();

	public static JsonObject read(ResourceLocation id, String folder) {
		return FILES.computeIfAbsent("/data/" + id.namespace() + "/" + folder + "/" + id.path() + ".json", path -> {
			try (InputStream in = DataPacks.class.getResourceAsStream(path)) {
				return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
