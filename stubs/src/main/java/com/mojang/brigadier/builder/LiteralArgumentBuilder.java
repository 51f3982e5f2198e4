// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

public record LiteralArgumentBuilder<S>(String literal, RequiredArgumentBuilder<S, ?> argument) {
    /**
     * Replaces the single argument; Brigadier adds another child.
     */
    public LiteralArgumentBuilder<S> then(RequiredArgumentBuilder<S, ?> argument) {
        return new LiteralArgumentBuilder<>(literal, argument);
    }
}
