/*
 * Holds two rotation choices, HORIZONTAL and NONE, and nothing else.
 */
package me.calrotia.blockscreate.constants;

public enum BlockRotationType {
    HORIZONTAL,
    NONE
}
