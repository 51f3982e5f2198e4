// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    public static <T> T register(Registry<? super T> registry, String name, T value) {
        // A repeated name replaces the value here; Minecraft's registry throws on a duplicate key.
        registry.values.put(ResourceLocation.parse(name), value);
        return value;
    }

    public T get(ResourceLocation id) { return values.get(id); }

    public ResourceLocation getKey(T value) {
        return values.keySet().stream().filter(id -> values.get(id) == value).findFirst().orElse(null);
    }

    public Stream<T> stream() { return values.values().stream(); }

    public Iterator<T> iterator() { return values.values().iterator(); }
}
