// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.util.*;

public class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    /**
     * Reads en_us only, while Minecraft loads the selected language.
     */
    public static void load(String modId) {
        TEXTS.putAll(new Gson().fromJson(new InputStreamReader(Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")), Map.class));
    }

    public static String get(String key) { return TEXTS.getOrDefault(key, key); }
}
