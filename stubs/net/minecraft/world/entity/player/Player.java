// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/** A player with a permission level; the messages sent to it are printed. */
public class Player extends Entity {

    private final String name;
    private final int permissionLevel;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public Player(String name, int permissionLevel) {
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /** hasPermissions */
    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        System.out.println("[to " + name + "] " + message.getColor() + ": " + message.getString());
    }
}
