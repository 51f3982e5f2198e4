// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public record Item(String name) {
    /**
     * Gives the name as literal text, not a translation key.
     */
    public Component getDescription() { return Component.nullToEmpty(name); }
}
