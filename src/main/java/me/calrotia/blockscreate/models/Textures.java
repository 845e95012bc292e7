/*
 * Holds per-face texture ids, with down as the base face. build turns them into a model textures
 * JSON object. getUp and getNorth fall back to down, but east, south and west do not.
 */
package me.calrotia.blockscreate.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Textures {

	private String down;
	private String up;
	private String north;
	private String east;
	private String south;
	private String west;

	public String getDown() {
		return down;
	}

	public String getUp() {
		return up != null ? up : this.down;
	}

	public String getNorth() {
		return north != null ? north : this.down;
	}

	public String getEast() {
		return east;
	}

	public String getSouth() {
		return south;
	}

	public String getWest() {
		return west;
	}

	public JsonElement build() {
		return build(null);
	}

	public JsonElement build(JsonObject modelTextures) {
		String singleTextureId = "all";
		if (modelTextures != null) {
            // Picks the first key other than particle, in the object's key order. For example,
            // {"particle":…, "cross":…} gives cross; if only particle exists, "all" is kept.
            String textureModelId = modelTextures.asMap().keySet().stream().filter(s -> !s.equals("particle")).findFirst().orElse(null);
			if (textureModelId != null) singleTextureId = textureModelId;
		}
		var textures = new JsonObject();

		// Only a single down texture is written under the chosen key. Otherwise each non-null face
		// is written under its own face name.
		if (this.isSingle()) {
			textures.addProperty(singleTextureId, this.down);
		} else {
			if (this.down != null) textures.addProperty("down", this.down);
			if (this.up != null) textures.addProperty("up", this.up);
			if (this.north != null) textures.addProperty("north", this.north);
			if (this.east != null) textures.addProperty("east", this.east);
			if (this.south != null) textures.addProperty("south", this.south);
			if (this.west != null) textures.addProperty("west", this.west);
		}
		// particle is always set to down, even when down is null.
		textures.addProperty("particle", this.down);
		return textures;
	}

	public boolean isSingle() {
		return this.down != null && this.up == null && this.north == null && this.east == null && this.south == null && this.west == null;
	}

}
