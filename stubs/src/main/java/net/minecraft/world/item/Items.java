// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public interface Items {
    Item ENCHANTED_BOOK = new Item("Enchanted Book");
}
