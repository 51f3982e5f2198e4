// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    public static <T> T register(Registry<? super T> registry, String name, T value) {
        ResourceLocation id = ResourceLocation.parse(name);
        registry.values.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) { return values.get(id); }

    public ResourceLocation getKey(T value) { return ids.get(value); }

    public Stream<T> stream() { return values.values().stream(); }

    public Iterator<T> iterator() { return values.values().iterator(); }
}
