// Stand-in for Minecraft's SingletonArgumentInfo.
package net.minecraft.commands.synchronization;

import java.util.function.Supplier;

public record SingletonArgumentInfo<A>(Supplier<A> constructor) implements ArgumentTypeInfo {
    public static <A> SingletonArgumentInfo<A> contextFree(Supplier<A> constructor) {
        return new SingletonArgumentInfo<>(constructor);
    }
}
