// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.network;

public class PacketDistributor<T> {

    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() {
        return new PacketTarget(this);
    }

    public record PacketTarget(PacketDistributor<?> distributor) {
    }
}
