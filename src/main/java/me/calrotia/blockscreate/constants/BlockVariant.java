/*
 * Lists the block shapes a configuration can name, and maps each name to the IBlockVariant
 * registered for it. fromString turns text into a constant, and createVariant finds that
 * constant's handler in the BlocksCreate variants registry.
 */
package me.calrotia.blockscreate.constants;

import me.calrotia.blockscreate.BlocksCreate;
import me.calrotia.blockscreate.interfaces.IBlockVariant;

public enum BlockVariant {
    EMPTY,
    STAIRS,
    SLAB,
    WALL,
    FENCE,
    FENCE_GATE,
    VERTICAL_SLAB,
    VERTICAL_STAIRS,
    MID_SLAB,
    QUARTER,
    MID_VERTICAL_SLAB,
    TINY_SLAB,
    OCTAVE;

    /**
     * A null or blank input gives EMPTY. Any other input is upper-cased before matching, so
     * "vertical_slab" and "Vertical_Slab" both give VERTICAL_SLAB. A name with no matching
     * constant, such as "roof", gives null instead of an exception, so callers must check for
     * null.
     */
    public static BlockVariant fromString(String variant) {
        if (variant == null || variant.isBlank()) return EMPTY;
        try {
            return BlockVariant.valueOf(variant.toUpperCase());
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    public IBlockVariant createVariant() {
        // The lookup key is the lower-cased constant name, so MID_SLAB looks up "mid_slab" and
        // EMPTY looks up "empty".
        return BlocksCreate.getVariantsRegistry().get().get(this.name().toLowerCase());
    }
}
