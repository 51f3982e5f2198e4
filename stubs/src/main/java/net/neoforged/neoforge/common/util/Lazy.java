// Stand-in for NeoForge's Lazy.
package net.neoforged.neoforge.common.util;

import java.util.function.Supplier;

public class Lazy<T> implements Supplier<T> {
    private final Supplier<T> supplier;
    private T value;

    private Lazy(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> Lazy<T> of(Supplier<T> supplier) { return new Lazy<>(supplier); }

    public T get() {
        // A null result reruns the supplier; NeoForge's runs it once.
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
