// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public interface EnchantmentHelper {
    static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) { return stack.enchantments(); }
}
