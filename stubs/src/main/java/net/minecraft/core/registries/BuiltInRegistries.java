// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.core.Registry;

public interface BuiltInRegistries {
    /**
     * Starts empty, unlike Minecraft's, which holds the vanilla argument types.
     */
    Registry<ArgumentTypeInfo> COMMAND_ARGUMENT_TYPE = new Registry<>();
}
