/*
 * Boots the stub client once from the sample world file, then feeds it typed lines and compares
 * what it prints. All tests share one client, so registries, key mappings and the held item carry
 * over between lines and tests.
 */
package torvifen.enchantment_lookup;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.Arrays;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import org.junit.jupiter.api.*;

class EnchantmentLookupTest {
    @BeforeAll
    static void start() throws IOException {
        Main.start("stubs/enchantments.json");
    }

    // Returns what the chat printed.
    private static String play(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        // Chat messages and error lines both go through System.out.println, so swapping the stream
        // captures them until it is put back.
        System.setOut(new PrintStream(chat));
        Arrays.stream(lines).forEach(Main::play);
        System.setOut(console);
        return chat.toString();
    }

    @Test
    void loadingRegistersBothArgumentTypes() {
        // The stub registry starts empty, so a count of 2 means loading the mod added exactly two
        // types.
        assertEquals(2, BuiltInRegistries.COMMAND_ARGUMENT_TYPE.stream().count());
    }

    @Test
    void keyShowsHeldEnchantments() {
        // 'K' has char code 75, equal to InputConstants.KEY_K, and each played line is followed by
        // a tick, so the press is handled within this call.
        assertEquals("Level: 3\nName: Sharpness\nMax level: 5\nFrom: minecraft\nCan enchant:\n  Iron Sword\n  Iron Axe\n"
                + "Can't be combined with:\n  Smite\n", play("hold enchanted_book minecraft:sharpness 3", "press K"));
        assertEquals("Level: 1\nName: Infinity\nMax level: 1\nFrom: minecraft\nCan't be combined with:\n  Mending\n",
                play("hold bow minecraft:infinity 1", "press K"));
    }

    @Test
    void lookupEnchantmentShowsAnyEnchantment() {
        assertEquals("Name: Frost Bite\nMax level: 3\nFrom: magic\nCan enchant:\n  Iron Sword\n",
                play("/LookupEnchantment magic:frost_bite(Frost Bite)"));
    }

    @Test
    void lookupEnchantmentFromListsTheNamespace() {
        assertEquals("Frost Bite magic:frost_bite\n", play("/LookupEnchantmentFrom magic"));
    }

    @Test
    void tabSuggestsBothArguments() {
        assertEquals("minecraft\nmagic\n", play("tab /LookupEnchantmentFrom "));
        assertTrue(play("tab /LookupEnchantment ").startsWith("minecraft:sharpness(Sharpness)\n"));
    }

    @Test
    void badCommandsPrintAnErrorAndTheClientGoesOn() {
        // Parsing stops after ')', so the leftover text begins at the space and prints with two
        // spaces; the second line lacks ')'; the third shows later commands still run.
        assertEquals("Error: Unexpected text:  x\nError: Expected ')'\nFrost Bite magic:frost_bite\n",
                play("/LookupEnchantment minecraft:smite(Smite) x", "/LookupEnchantment minecraft:smite", "/LookupEnchantmentFrom magic"));
    }
}
