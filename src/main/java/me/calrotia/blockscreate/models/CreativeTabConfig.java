/*
 * Creative tab settings read by Gson: a display name from the display_name key, plus an icon and a
 * namespace, each exposed read-only.
 */
package me.calrotia.blockscreate.models;

import com.google.gson.annotations.SerializedName;

public class CreativeTabConfig {

	@SerializedName("display_name")
	private String displayName;
	private String icon;
    private String namespace;

	public String getDisplayName() {
		return displayName;
	}

	public String getIcon() {
		return icon;
	}

    public String getNamespace() {
        return namespace;
    }

}
