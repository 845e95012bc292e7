/*
 * Describes what a broken block should drop: the item id, how many, whether the correct tool is
 * needed, and a list of item ids. All fields are filled by Gson from the keys named in the
 * annotations.
 */
package me.calrotia.blockscreate.models;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockDrop {

	private String item;
	private int count;
	@SerializedName("requires_corrected_tool")
	private boolean requiresTool;
	@SerializedName("require_item_tool")
	private String[] requireItemTool;

	public String getItem() {
		return item;
	}

	public int getCount() {
		return count;
	}

	public boolean isRequiresTool() {
		return requiresTool;
	}

	public String[] getRequireItemTools() {
		return requireItemTool;
	}

	/**
	 * Returns the first listed id that equals the held stack's registry key string, or null when
	 * none matches. The list must be present, because Arrays.stream throws on a null array.
	 */
	public String getRequireItemTool(ItemStack itemStack) {
		return Arrays.stream(requireItemTool)
				.filter(item -> ForgeRegistries.ITEMS.getKey(itemStack.m_41720_())
						.toString()
						.equals(item)
				)
				.findFirst()
				.orElse(null);
	}

}
