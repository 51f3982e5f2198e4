// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public record ItemStack(Item item, ItemEnchantments enchantments) {
    public static final ItemStack EMPTY = new ItemStack(null, new ItemEnchantments(Map.of()));

    /**
     * Only a null item counts as empty here; Minecraft also checks air and a count of zero or
     * less.
     */
    public boolean isEmpty() { return item == null; }

    public boolean is(Item other) { return other.equals(item); }
}
