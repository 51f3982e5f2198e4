/*
 * A client-side mod that prints enchantment details to the player's chat. Pressing the key
 * mapping, which defaults to K, reads every enchantment on the main-hand stack and prints each
 * one's level and details. The two client commands either print one chosen enchantment or list the
 * enchantments whose registry id has a given namespace. Each path goes through sendEnchantment or
 * reads the enchantment registry of the current client level, so a world must be loaded. The two
 * custom command argument types are registered by reflection during registry events.
 */
package torvifen.enchantment_lookup;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraft.commands.synchronization.SingletonArgumentInfo;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod(EnchantmentLookup.MODID)
public class EnchantmentLookup {
    public static final String MODID = "enchantment_lookup";

    /**
     * Looks up the registry again on each call, through the loaded client level's registry access,
     * instead of caching it. It depends on Minecraft.getInstance().level being set, and
     * registryOrThrow throws if the enchantment registry is absent.
     */
    private static Registry<Enchantment> getEnchantmentRegistry() {
        return Minecraft.getInstance().level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
    }

    /**
     * Command registration and tick handling are game-bus events, so they go on
     * NeoForge.EVENT_BUS. Key mapping and registry events fire on the mod bus passed in here.
     */
    public EnchantmentLookup(IEventBus modBus) {
        NeoForge.EVENT_BUS.addListener(EnchantmentLookup::onRegisterClientCommand);
        NeoForge.EVENT_BUS.addListener(EnchantmentLookup::onClientTick);
        modBus.addListener(EnchantmentLookup::registerBindings);
        modBus.addListener(EnchantmentLookup::onRegister);
    }

    /**
     * Lazy builds the mapping on the first get(). registerBindings and onClientTick therefore
     * share one instance, so presses counted by the registered mapping are the ones consumed each
     * tick.
     */
    public static final Lazy<KeyMapping> ENCHANTMENT_LOOKUP = Lazy.of(() -> new KeyMapping(
            "enchantment-lookup.lookup_enchantment",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_K,
            "enchantment-lookup"
    ));

    /**
     * Prints the display name, the maximum level and the namespace of the enchantment's registry
     * id, for example "minecraft" for minecraft:sharpness. The supported items are added only for
     * books, and the incompatible enchantments only if there are any.
     */
    private static void sendEnchantment(Player player, Enchantment enchantment, boolean isEnchantedBook) {
        player.displayClientMessage(
                Component.translatable("enchantment-lookup.name").append(enchantment.description().getString()), false);
        player.displayClientMessage(
                Component.translatable("enchantment-lookup.max_level").append(String.valueOf(enchantment.getMaxLevel())), false);
        player.displayClientMessage(
                Component.translatable("enchantment-lookup.from").append(getEnchantmentRegistry().getKey(enchantment).getNamespace()), false);

        if (isEnchantedBook) {
            player.displayClientMessage(Component.translatable("enchantment-lookup.can_enchanted_items"), false);
            // Each supported item is printed on its own line, indented two spaces.
            enchantment.getSupportedItems().forEach(item -> player.displayClientMessage(Component.nullToEmpty("  " + item.value().getDescription().getString()), false));
        }

        // Stream.toList() returns an unmodifiable list, so it is copied into an ArrayList;
        // removeIf on the original would throw.
        List<Holder<Enchantment>> exclusiveSet = new ArrayList<>(enchantment.exclusiveSet().stream().toList());
        // The exclusive set may include the enchantment itself, and removing it keeps the
        // enchantment from being listed as incompatible with itself. Entries are compared by their
        // values, not their holders.
        exclusiveSet.removeIf(e -> e.value().equals(enchantment));
        if (!exclusiveSet.isEmpty()) {
            player.displayClientMessage(Component.translatable("enchantment-lookup.enchantments_that_cannot_be_combined"), false);
            exclusiveSet.forEach(
                    exclusiveEnchantment -> player.displayClientMessage(
                            Component.nullToEmpty("  " + exclusiveEnchantment.value().description().getString()),
                            false
                    )
            );
        }
    }

    @SubscribeEvent
    public static void registerBindings(RegisterKeyMappingsEvent event) {
        event.register(ENCHANTMENT_LOOKUP.get());
    }

    @SubscribeEvent
    public static void onRegisterClientCommand(RegisterClientCommandsEvent event) {
        // /LookupEnchantment takes one enchantment argument. Chat output is queued on the client
        // thread through execute, and true is passed so the supported items list appears. The
        // command returns 1 to signal success.
        event.getDispatcher().register(
                Commands.literal("LookupEnchantment").then(
                        Commands.argument("enchantment", new EnchantmentArgumentType()).executes(
                                context -> {
                                    Minecraft.getInstance().execute(() -> sendEnchantment(
                                            Minecraft.getInstance().player,
                                            EnchantmentArgumentType.getEnchantment(context, "enchantment"),
                                            true
                                    ));
                                    return 1;
                                }
                        )
                )
        );

        // /LookupEnchantmentFrom walks the whole registry and prints "Description namespace:path"
        // for each match. For example, with "minecraft" it prints a line such as "Sharpness
        // minecraft:sharpness". A namespace with no matches prints nothing.
        event.getDispatcher().register(
                Commands.literal("LookupEnchantmentFrom").then(
                        Commands.argument("namespace", new NamespaceArgumentType()).executes(
                                context -> {
                                    Minecraft.getInstance().execute(() -> getEnchantmentRegistry().forEach(
                                            enchantment -> {
                                                if (getEnchantmentRegistry().getKey(enchantment).getNamespace().equals(context.getArgument("namespace", String.class))) {
                                                    Minecraft.getInstance().player.displayClientMessage(
                                                            Component.nullToEmpty(
                                                                    new StringBuilder(enchantment.description().getString())
                                                                            .append(" ")
                                                                            .append(getEnchantmentRegistry().getKey(enchantment).toString())
                                                                            .toString()
                                                            ),
                                                            false
                                                    );
                                                }
                                            }
                                    ));
                                    return 1;
                                }
                        )
                )
        );
    }

    /**
     * Encodes an enchantment as "id(Description)" text. Parsing, examples and suggestions all use
     * this one form, so a suggested value parses back to the same enchantment.
     */
    public static class EnchantmentArgumentType implements ArgumentType<Enchantment> {

        /**
         * Returns the Enchantment that parse stored for the argument under this name.
         */
        static public <S> Enchantment getEnchantment(CommandContext<S> context, String name) {
            return context.getArgument(name, Enchantment.class);
        }

        // Reads an argument of the form "namespace:path(Description)" and looks up the id before '('
        @Override
        public Enchantment parse(StringReader reader) throws CommandSyntaxException {
            // The start is saved so the whole token can be cut out once scanning ends.
            int argBeginning = reader.getCursor();
            if (!reader.canRead()) {
                reader.skip();
            }

            // Scanning runs to ')' rather than to a space, so a description with spaces, such as
            // "Fire Aspect", stays inside one argument.
            while (reader.canRead() && reader.peek() != ')') {
                reader.skip();
            }
            // Consumes the ')' and throws CommandSyntaxException if the input ended before one.
            reader.expect(')');

            // For "minecraft:fire_aspect(Fire Aspect)", id is that whole string, and the text
            // before '(' gives "minecraft:fire_aspect" for the registry lookup.
            String id = reader.getString().substring(argBeginning, reader.getCursor());
            return getEnchantmentRegistry().get(ResourceLocation.parse(id.substring(0, id.indexOf('('))));
        }

        @Override
        public Collection<String> getExamples() {
            Registry<Enchantment> registry = getEnchantmentRegistry();
            List<String> examples = new ArrayList<>();
            // The descriptions come from getString on the translated component, so the examples
            // follow the client's language.
            for (Enchantment e : registry) {
                examples.add(registry.getKey(e).toString() + "("
                        + e.description().getString()
                        + ")");
            }
            return examples;
        }

        @Override
        public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
            Registry<Enchantment> registry = getEnchantmentRegistry();
            // Every registry entry is offered, using the same "id(Description)" text as
            // getExamples.
            for (Enchantment e : registry) {
                builder.suggest(registry.getKey(e).toString() + "("
                        + e.description().getString()
                        + ")");
            }
            return builder.buildFuture();
        }
    }

    /**
     * Reads one word up to a space as a namespace. It does not check the word against the
     * registry; a namespace with no enchantments just gives an empty listing.
     */
    public static class NamespaceArgumentType implements ArgumentType<String> {
        @Override
        public String parse(StringReader reader) {
            int argBeginning = reader.getCursor();
            if (!reader.canRead()) {
                reader.skip();
            }

            // Stops at the first space or at the end of input; the space itself is left unread.
            while (reader.canRead() && reader.peek() != ' ') {
                reader.skip();
            }

            return reader.getString().substring(argBeginning, reader.getCursor());
        }

        @Override
        public Collection<String> getExamples() {
            // Each namespace appears once, however many enchantments use it, and in the order the
            // registry first yields it.
            return getEnchantmentRegistry().stream().map(e -> getEnchantmentRegistry().getKey(e).getNamespace()).distinct().collect(Collectors.toList());
        }

        @Override
        public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
            // Suggestions reuse the examples, so only namespaces present in the enchantment
            // registry are offered.
            this.getExamples().forEach(builder::suggest);
            return builder.buildFuture();
        }
    }

    /**
     * ArgumentTypeInfos.register is reached by reflection and made accessible, then invoked with a
     * null receiver because it is static. It registers each argument class under "enchantment" or
     * "namespace", with context-free info that builds a fresh instance.
     */
    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {
        try {
            // The parameter types must match the declared signature exactly, or
            // NoSuchMethodException is thrown.
            Method method = ArgumentTypeInfos.class.getDeclaredMethod("register", Registry.class, String.class, Class.class, ArgumentTypeInfo.class);
            method.setAccessible(true);
            method.invoke(null, BuiltInRegistries.COMMAND_ARGUMENT_TYPE,
                    "enchantment", EnchantmentArgumentType.class, SingletonArgumentInfo.contextFree(EnchantmentArgumentType::new));
            method.invoke(null, BuiltInRegistries.COMMAND_ARGUMENT_TYPE,
                    "namespace", NamespaceArgumentType.class, SingletonArgumentInfo.contextFree(NamespaceArgumentType::new));
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // InvocationTargetException wraps any exception thrown inside register. All three
            // failures are printed, and loading continues without the missing registration.
            e.printStackTrace();
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // consumeClick is looped so every press queued since the last tick is handled once; two
        // presses in one tick print the details twice.
        while (ENCHANTMENT_LOOKUP.get().consumeClick()) {
            Player player = Minecraft.getInstance().player;
            ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
            // An empty main hand prints nothing.
            if (!stack.isEmpty()) {
                // The helper reads stored enchantments for enchanted books and applied
                // enchantments for other items, so both kinds of stack work.
                EnchantmentHelper.getEnchantmentsForCrafting(stack).keySet().forEach(
                        e -> {
                            player.displayClientMessage(
                                    Component.translatable("enchantment-lookup.level").append(
                                                    String.valueOf(EnchantmentHelper.getEnchantmentsForCrafting(stack).getLevel(e))
                                            )
                                    , false);
                            // The list of items the enchantment can go on is shown only when the
                            // held item is an enchanted book.
                            sendEnchantment(player, e.value(), stack.is(Items.ENCHANTED_BOOK));
                        }
                );
            }
        }
    }
}
