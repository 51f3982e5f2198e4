// Stand-in for the game client: loads the mod as NeoForge would and plays input, a line a tick.
package net.minecraft.client.main;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;
import torvifen.enchantment_lookup.EnchantmentLookup;

public class Main {
    private static final Registry<Enchantment> ENCHANTMENTS = new Registry<>();
    private static CommandDispatcher<CommandSourceStack> dispatcher;

    /**
     * Takes a world file path and then plays standard input line by line, unlike Minecraft's Main,
     * which parses launch options and runs the game window.
     */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/enchantments.json");
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Main::play);
    }

    public static void start(String world) throws IOException {
        IEventBus modBus = BusBuilder.builder().build();
        new EnchantmentLookup(modBus);
        Language.load(EnchantmentLookup.class.getAnnotation(Mod.class).value());
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        JsonObject enchantments = JsonParser.parseReader(new FileReader(world)).getAsJsonObject();
        for (String id : enchantments.keySet()) {
            JsonObject e = enchantments.getAsJsonObject(id);
            Registry.register(ENCHANTMENTS, id, new Enchantment(Component.nullToEmpty(e.get("name").getAsString()), e.get("max_level").getAsInt(),
                    holders(e, "supported_items", Item::new), holders(e, "exclusive_set", other -> ENCHANTMENTS.get(ResourceLocation.parse(other)))));
        }
        Minecraft.getInstance().level = new ClientLevel(new RegistryAccess(Map.of(Registries.ENCHANTMENT, ENCHANTMENTS)));
        Minecraft.getInstance().player = new Player();
        dispatcher = NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent()).getDispatcher();
    }

    // Holders are read when asked, so a set can name a later enchantment.
    private static <T> HolderSet<T> holders(JsonObject enchantment, String member, Function<String, T> value) {
        return new HolderSet<>(enchantment.getAsJsonArray(member).asList().stream().map(name -> (Holder<T>) () -> value.apply(name.getAsString())).toList());
    }

    public static void play(String line) {
        run(() -> input(line));
        // Each line gets exactly one client tick here; Minecraft ticks on a timer, not per input.
        run(() -> NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()));
    }

    private static void run(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            System.out.println("Error: " + e.getMessage());
        }
    }

    private static void input(String line) {
        String[] words = line.split(" ");
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), new CommandSourceStack());
        } else if (line.startsWith("tab /")) {
            dispatcher.complete(line.substring(5), new CommandSourceStack()).forEach(System.out::println);
        } else if (words[0].equals("hold")) {
            Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>();
            for (int i = 2; i + 1 < words.length; i += 2) {
                Enchantment enchantment = Objects.requireNonNull(ENCHANTMENTS.get(ResourceLocation.parse(words[i])), "Unknown enchantment: " + words[i]);
                levels.put(() -> enchantment, Integer.parseInt(words[i + 1]));
            }
            Item item = words.length < 2 ? null : words[1].equals("enchanted_book") ? Items.ENCHANTED_BOOK : new Item(words[1]);
            Minecraft.getInstance().player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, new ItemEnchantments(levels)));
        } else if (words[0].equals("press")) {
            // Each character's code is taken as a key code, unlike Minecraft, which reads keys
            // from the window.
            words[1].chars().forEach(KeyMapping::click);
        }
    }
}
