// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() { return string; }

    public int getCursor() { return cursor; }

    public boolean canRead() { return cursor < string.length(); }

    public char peek() { return string.charAt(cursor); }

    public void skip() { cursor++; }

    public void expect(char c) {
        if (!canRead() || peek() != c) {
            // Brigadier attaches the reader's cursor context; this stub gives only a message.
            throw new CommandSyntaxException("Expected '" + c + "'");
        }
        skip();
    }
}
