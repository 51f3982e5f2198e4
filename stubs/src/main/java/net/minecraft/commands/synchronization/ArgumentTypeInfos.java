// Stand-in for Minecraft's ArgumentTypeInfos.
package net.minecraft.commands.synchronization;

import net.minecraft.core.Registry;

public class ArgumentTypeInfos {
    /**
     * Ignores the class, which Minecraft also maps to the info.
     */
    private static ArgumentTypeInfo register(Registry<ArgumentTypeInfo> registry, String name, Class<?> type, ArgumentTypeInfo info) {
        return Registry.register(registry, name, info);
    }
}
