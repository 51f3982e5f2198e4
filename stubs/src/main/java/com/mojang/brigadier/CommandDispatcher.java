// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.*;

public class CommandDispatcher<S> {
    private final Map<String, RequiredArgumentBuilder<S, ?>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // Keeps one argument per literal, and registering it again replaces the earlier one;
        // Brigadier merges them into a node tree.
        commands.put(command.literal(), command.argument());
    }

    public int execute(String input, S source) {
        String[] words = input.split(" ", 2);
        RequiredArgumentBuilder<S, ?> argument = find(words[0]);
        if (words.length < 2) {
            throw new IllegalArgumentException("Incomplete command: " + input);
        }
        StringReader reader = new StringReader(words[1]);
        Object value = argument.type().parse(reader);
        if (reader.canRead()) {
            throw new IllegalArgumentException("Unexpected text: " + words[1].substring(reader.getCursor()));
        }
        return argument.command().run(new CommandContext<>(source, Collections.singletonMap(argument.name(), value)));
    }

    public List<String> complete(String input, S source) {
        return find(input.split(" ")[0]).type().listSuggestions(new CommandContext<>(source, Map.of()), new SuggestionsBuilder()).join().list();
    }

    private RequiredArgumentBuilder<S, ?> find(String literal) {
        return Objects.requireNonNull(commands.get(literal), "Unknown command: " + literal);
    }
}
