// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

public record HolderSet<T>(List<Holder<T>> holders) implements Iterable<Holder<T>> {
    public Iterator<Holder<T>> iterator() { return holders.iterator(); }

    public Stream<Holder<T>> stream() { return holders.stream(); }
}
