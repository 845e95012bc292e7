/*
 * Lets a block report its BlockSettings and a type string, with an optional hook for changing the
 * settings.
 */
package me.calrotia.blockscreate.interfaces;

import me.calrotia.blockscreate.models.BlockSettings;

public interface ICustomBlock {
    BlockSettings getSettings();

    String type();

    /**
     * Does nothing by default. Implementers override it only when they need to change the
     * settings.
     */
    default void modifySettings(BlockSettings settings) {

    }
}
