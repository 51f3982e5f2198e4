// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private ItemStack mainHand = ItemStack.EMPTY;

    public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }

    /**
     * Prints the text, ignoring actionBar; Minecraft shows chat or the action bar.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println(message.getString());
    }
}
