// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public record RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
    public <T> Registry<T> registryOrThrow(ResourceKey<Registry<T>> key) {
        // A missing key throws NullPointerException here; Minecraft throws IllegalStateException.
        return (Registry<T>) Objects.requireNonNull(registries.get(key));
    }
}
