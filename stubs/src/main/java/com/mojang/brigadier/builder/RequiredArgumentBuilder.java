// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public record RequiredArgumentBuilder<S, T>(String name, ArgumentType<T> type, Command<S> command) {
    /**
     * Returns a copy; Brigadier sets the command on the same builder.
     */
    public RequiredArgumentBuilder<S, T> executes(Command<S> command) {
        return new RequiredArgumentBuilder<>(name, type, command);
    }
}
