// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {

        private boolean packetHandled;

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
