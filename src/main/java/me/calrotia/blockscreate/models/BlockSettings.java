/*
 * Per-block configuration read by Gson, with JSON keys taken from the SerializedName annotations
 * and other fields matched by name. DefaultBlock reads these values through the getters, for
 * example the display name, the opacity, connected sides, the rotation type and the drops. Because
 * DefaultBlock keeps a final reference to one instance, updates arrive through copyFrom, which
 * overwrites that instance in place.
 */
package me.calrotia.blockscreate.models;

import com.google.gson.annotations.SerializedName;

import me.calrotia.blockscreate.constants.BlockRotationType;

public class BlockSettings {

	private String id;
	@SerializedName("display_name")
	private String displayName;
	private String model;
	private Textures texture;
	private float strength;
	private float resistance;
	@SerializedName("falling_block")
	private boolean fallingBlock;
	@SerializedName("light_emission")
	private int lightEmission;
	private boolean emissive;
	private boolean collision;
	private boolean occlude;
	private float slipperiness;
	@SerializedName("jump_factor")
	private float jumpFactor;
	@SerializedName("speed_factor")
	private float speedFactor;
	@SerializedName("opacity_light")
	private int opacityLight;
	@SerializedName("connected_sides")
	private boolean connectedSides;
	private BlockDrop drops;
	/**
	 * The JSON key is matched exactly, including the capital T, so a lowercase rotation_type key
	 * would leave this field null.
	 */
	@SerializedName("rotation_Type")
	private BlockRotationType rotationType;
	private BlockShape[] shapes;
	@SerializedName("render_type")
	private String renderType;
	private Sounds sounds;
	private String[] variants;
	@SerializedName("water_loggeable")
	private boolean waterLoggeable;

	// Transient
	private transient String editorId;

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public float getStrength() {
		return strength;
	}

	public float getResistance() {
		return resistance;
	}

	public boolean isFallingBlock() {
		return fallingBlock;
	}

	public int getLightEmission() {
		return lightEmission;
	}

	public boolean isEmissive() {
		return emissive;
	}

	public boolean isCollision() {
		return collision;
	}

	public boolean isOcclude() {
		return occlude;
	}

	public float getSlipperiness() {
		return slipperiness;
	}

	public float getJumpFactor() {
		return jumpFactor;
	}

	public float getSpeedFactor() {
		return speedFactor;
	}

	public int getOpacityLight() {
		return opacityLight;
	}

	public boolean isConnectedSides() {
		return connectedSides;
	}

	public BlockDrop getDrops() {
		return drops;
	}

	public BlockRotationType getRotationType() {
		return rotationType;
	}

	/**
	 * Returns the array itself, not a copy, so changing its elements changes these settings.
	 */
	public BlockShape[] getBlockShapes() {
		return shapes;
	}

	public String getRenderType() {
		return renderType;
	}

	public Sounds getSounds() {
		return sounds;
	}

	public String[] getVariants() {
		return variants;
	}

	public boolean isWaterLoggeable() {
		return waterLoggeable;
	}

	/**
	 * Only the down face is returned. Textures.getDown does no fallback, and texture must be
	 * non-null here.
	 */
	public String getTexture() {
		return texture.getDown();
	}

	public Textures getTextures() {
		return texture;
	}

	public String getModel() {
		return model;
	}

	public void setEditorId(String editorId) {
		this.editorId = editorId;
	}

	public String getEditorId() {
		return editorId;
	}

	/**
	 * A shallow copy: texture, drops, shapes, sounds and variants are shared with other, not
	 * duplicated. editorId is copied as well, even though it is transient and never comes from
	 * JSON. Every field is assigned, so a new field must be added here, or modifySettings will
	 * silently keep its old value.
	 */
	public void copyFrom(BlockSettings other) {
		this.id = other.id;
		this.displayName = other.displayName;
		this.model = other.model;
		this.texture = other.texture;
		this.strength = other.strength;
		this.resistance = other.resistance;
		this.fallingBlock = other.fallingBlock;
		this.lightEmission = other.lightEmission;
		this.emissive = other.emissive;
		this.collision = other.collision;
		this.occlude = other.occlude;
		this.slipperiness = other.slipperiness;
		this.jumpFactor = other.jumpFactor;
		this.speedFactor = other.speedFactor;
		this.opacityLight = other.opacityLight;
		this.connectedSides = other.connectedSides;
		this.drops = other.drops;
		this.rotationType = other.rotationType;
		this.shapes = other.shapes;
		this.renderType = other.renderType;
		this.sounds = other.sounds;
		this.variants = other.variants;
		this.waterLoggeable = other.waterLoggeable;
		this.editorId = other.editorId;
	}

}
