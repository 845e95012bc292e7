/*
 * Holds an axis-aligned box as min and max corners and flattens it to six numbers.
 */
package me.calrotia.blockscreate.models;

public record BlockShape(
        double minX,
        double minY,
        double minZ,
        double maxX,
        double maxY,
        double maxZ) {

    /**
     * The order is min x, y, z, then max x, y, z.
     */
    public double[] toArray() {
        return new double[] { minX, minY, minZ, maxX, maxY, maxZ };
    }
}
