// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.locale.Language;

public record Component(String key, String text) {
    public static Component translatable(String key) { return new Component(key, ""); }

    public static Component nullToEmpty(String text) { return new Component(null, Objects.toString(text, "")); }

    /**
     * Returns a copy, while Minecraft's append changes this component.
     */
    public Component append(String more) { return new Component(key, text + more); }

    public String getString() { return (key == null ? "" : Language.get(key)) + text; }
}
