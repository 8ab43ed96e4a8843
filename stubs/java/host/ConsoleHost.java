// Stand-in for the game (Minecraft) and Fabric Loader, not the real thing: a console host that
// loads the mod through fabric.mod.json and plays one player's typed actions in one level.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import com.mojang.blaze3d.vertex.PoseStack;

/**
 * Runs the mod's startup and one player's actions in one level from typed commands. Unlike the
 * game, each action is a direct call on blocks, items, block entities or renderers, and the
 * level's recorded events are printed after each command.
 */
public class ConsoleHost {
    private static String modId;
    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player(level);

    /** Loads the mod once: its entrypoints from fabric.mod.json, main then client, and its en_us.json. */
    public static synchronized void load() throws Exception {
        if (modId != null) return;
        Items.bootstrap();
        String mod = resource("fabric.mod.json");
        modId = first(mod, "\"id\"\\s*:\\s*\"([^\"]+)\"");
        // Values are taken as written between the quotes, so JSON escape sequences are not decoded
        // and a value containing an escaped quote is cut short, unlike the game's language loader.
        Matcher text = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(resource("assets/" + modId + "/lang/en_us.json"));
        while (text.find()) Component.LANGUAGE.put(text.group(1), text.group(2));
        ((ModInitializer) entrypoint(mod, "main")).onInitialize();
        ((ClientModInitializer) entrypoint(mod, "client")).onInitializeClient();
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = ConsoleHost.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String first(String json, String regex) {
        Matcher m = Pattern.compile(regex).matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static Object entrypoint(String mod, String side) throws Exception {
        // Only the first class listed for a side is created, and only plain string entries match.
        // Fabric Loader creates every entrypoint listed under a side.
        return Class.forName(first(mod, "\"" + side + "\"\\s*:\\s*\\[\\s*\"([^\"]+)\"")).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        load();
        ConsoleHost host = new ConsoleHost();
        System.out.println(host.run("start"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (!line.isBlank()) System.out.println(host.run(line.trim()));
        }
    }

    /** Runs one command; returns what it printed, then what the level saw happen meanwhile. */
    public String run(String line) {
        List<String> out = new ArrayList<>();
        try {
            command(line.split("\\s+"), out);
        } catch (RuntimeException e) {
            out.add("error: " + e.getMessage());
        }
        out.addAll(level.events);
        level.events.clear();
        return String.join("\n", out);
    }

    private void command(String[] a, List<String> out) {
        switch (a[0]) {
            case "start" -> start(out);
            case "place" -> place(pos(a), a, out);
            case "use" -> use(pos(a), a.length > 4 ? a[4] : null, out);
            case "sneak" -> player.setShiftKeyDown(a[1].equals("on"));
            case "power" -> level.setSignal(pos(a), a[4].equals("on"));
            case "tick" -> { for (int i = Integer.parseInt(a.length > 1 ? a[1] : "1"); i > 0; i--) level.tick(); }
            // Unlike breaking a block in the game, this drops nothing and runs no player destroy
            // hooks. It only sets air with full updates.
            case "break" -> level.setBlock(pos(a), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            case "show" -> show(pos(a), out);
            case "give" -> player.getInventory().add(stack(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "inv" -> player.getInventory().items.stream().filter(s -> !s.isEmpty()).forEach(s -> out.add(s.toString()));
            case "entities" -> level.getEntities().forEach(e -> out.add(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()) + String.format(Locale.ROOT, " at %.2f %.2f %.2f passengers %d", e.getX(), e.getY(), e.getZ(), e.getPassengers().size())));
            case "dismount" -> player.stopRiding();
            case "tab" -> tab(a.length > 1 ? a[1] : modId + ":windows", out);
            case "render" -> render(pos(a), out);
            case "tint" -> tint(level.getBlockState(pos(a)), out);
            case "reload" -> reload(out);
            default -> out.add("unknown command: " + a[0]);
        }
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private void start(List<String> out) {
        Set<Object> setTypes = new HashSet<>();
        for (Block b : BuiltInRegistries.BLOCK) if (b instanceof DoorBlock d && mine(BuiltInRegistries.BLOCK, b)) setTypes.add(d.type());
        out.add("loaded " + modId + ": " + count(BuiltInRegistries.SOUND_EVENT) + " sounds, " + setTypes.size() + " door set types, "
                + count(BuiltInRegistries.BLOCK) + " blocks, " + count(BuiltInRegistries.ITEM) + " items, "
                + count(BuiltInRegistries.BLOCK_ENTITY_TYPE) + " block entity types, " + count(BuiltInRegistries.ENTITY_TYPE) + " entity types, "
                + count(BuiltInRegistries.CREATIVE_MODE_TAB) + " tabs");
        for (Identifier id : BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet()) {
            long blocks = 0;
            for (Block b : BuiltInRegistries.BLOCK) if (BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id).isValid(b.defaultBlockState())) blocks++;
            out.add("block entity type " + id + " for " + blocks + " blocks");
        }
        BuiltInRegistries.ENTITY_TYPE.keySet().forEach(id -> out.add("entity type " + id));
        BuiltInRegistries.CREATIVE_MODE_TAB.keySet().forEach(id -> out.add("tab " + id));
        BuiltInClientRegistries.ENTITY_RENDERER.keySet().forEach(id -> out.add("client: entity renderer for " + id));
        BuiltInClientRegistries.BLOCK_ENTITY_RENDERER.keySet().forEach(id -> out.add("client: block entity renderer for " + id));
        for (Block b : BuiltInRegistries.BLOCK) {
            if (!BlockColorRegistry.get(b).isEmpty()) out.add("client: tint for " + BuiltInRegistries.BLOCK.getKey(b));
        }
    }

    private static <T> boolean mine(Registry<T> registry, T value) { return registry.getKey(value).namespace().equals(modId); }

    private static <T> long count(Registry<T> registry) {
        long n = 0;
        for (T value : registry) if (mine(registry, value)) n++;
        return n;
    }

    private static Identifier id(String name) { return name.contains(":") ? Identifier.parse(name) : Identifier.fromNamespaceAndPath(modId, name); }

    /** N of the named item, or of the tab's Kth stack (tab:K), components kept. */
    private static ItemStack stack(String name, int n) {
        if (name.startsWith("tab:")) {
            ItemStack shown = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("windows")).getDisplayItems().get(Integer.parseInt(name.substring(4)));
            return shown.copyWithCount(n);
        }
        Item item = BuiltInRegistries.ITEM.getValue(id(name));
        if (item == null) item = BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(name));
        if (item == null) throw new IllegalArgumentException("no item " + name);
        return new ItemStack(item, n);
    }

    /** Places as a player would: the item's block at pos, looking LOOK (default north), clicking the face toward the player. */
    private void place(BlockPos pos, String[] a, List<String> out) {
        ItemStack stack = stack(a[4], 1);
        if (!(stack.getItem() instanceof BlockItem item)) throw new IllegalArgumentException(a[4] + " places no block");
        int next = 5;
        Direction look = Direction.NORTH;
        if (a.length > 5 && !a[5].contains("=")) look = Direction.valueOf(a[next++].toUpperCase(Locale.ROOT));
        Direction horizontal = look.getAxis() == Direction.Axis.Y ? Direction.NORTH : look;
        BlockState state = item.getBlock().getStateForPlacement(new BlockPlaceContext(level, player, stack, pos, look.getOpposite(), horizontal));
        if (state == null) {
            out.add("cannot place " + a[4] + " there");
            return;
        }
        for (; next < a.length; next++) state = with(state, a[next].split("="));
        // Unlike placing with a block item in the game, nothing checks whether the state can
        // survive here or would collide with entities, and the held stack is not used up.
        level.setBlock(pos, state, Block.UPDATE_ALL);
        item.getBlock().setPlacedBy(level, pos, state, player, stack);
        show(pos, out);
    }

    private static BlockState with(BlockState state, String[] kv) {
        for (Property<?> p : state.values().keySet()) {
            if (p.getName().equals(kv[0])) return set(state, p, kv[1]);
        }
        throw new IllegalArgumentException("no property " + kv[0]);
    }

    private static <T> BlockState set(BlockState state, Property<T> p, String value) {
        return state.setValue(p, p.getValue(value).orElseThrow(() -> new IllegalArgumentException("no value " + value + " for " + p)));
    }

    /** A click with the held item (first put in hand when named; "empty" empties the hand). */
    private void use(BlockPos pos, String itemName, List<String> out) {
        List<ItemStack> slots = player.getInventory().items;
        int hand = player.getInventory().selected;
        if ("empty".equals(itemName)) slots.set(hand, ItemStack.EMPTY);
        else if (itemName != null) slots.set(hand, stack(itemName, 1));
        BlockState state = level.getBlockState(pos);
        // The hit always reports the north face, whatever side the player stands on.
        BlockHitResult hit = new BlockHitResult(pos, Direction.NORTH);
        InteractionResult result = InteractionResult.TRY_WITH_EMPTY_HAND;
        // Unlike the game, sneaking does not skip the block's item interaction. If both block
        // calls pass, the held item's own use on the block is never tried.
        if (!player.getMainHandItem().isEmpty()) result = state.useItemOn(player.getMainHandItem(), level, player, InteractionHand.MAIN_HAND, hit);
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND) result = state.useWithoutItem(level, player, hit);
        out.add(result.name().toLowerCase(Locale.ROOT) + ", holding " + player.getMainHandItem()
                + (player.isPassenger() ? ", riding " + BuiltInRegistries.ENTITY_TYPE.getKey(player.getVehicle().getType()) : ""));
        show(pos, out);
    }

    private void show(BlockPos pos, List<String> out) {
        BlockState state = level.getBlockState(pos);
        out.add(pos + ": " + state);
        if (state.isAir()) return;
        out.add("  shape " + state.getShape(level, pos));
        if (state.getLightEmission() > 0) out.add("  light " + state.getLightEmission());
        BlockEntity be = level.getBlockEntity(pos);
        if (be != null) out.add("  block entity " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(be.getType()) + " " + be.saveCustomOnly(level.registryAccess()));
    }

    private static void tint(BlockState state, List<String> out) {
        BlockColorRegistry.get(state.getBlock()).forEach(t -> out.add(String.format("tint #%08X", t.color(state))));
    }

    private static void tab(String name, List<String> out) {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id(name));
        List<ItemStack> shown = tab.getDisplayItems();
        out.add(tab.getDisplayName().getString() + ", icon " + tab.getIconItem().getItem() + ", " + shown.size() + " stacks");
        for (int i = 0; i < shown.size(); i++) out.add("  " + i + ": " + shown.get(i));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render(BlockPos pos, List<String> out) {
        BlockEntity be = level.getBlockEntity(pos);
        BlockEntityRendererProvider provider = be == null ? null
                : BuiltInClientRegistries.BLOCK_ENTITY_RENDERER.getValue(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(be.getType()));
        if (provider == null) {
            out.add("nothing to render");
            return;
        }
        BlockEntityRenderer renderer = provider.create(new BlockEntityRendererProvider.Context(new ItemModelResolver()));
        BlockEntityRenderState state = renderer.createRenderState();
        // The game passes the camera position here. This host passes null for it and for the break
        // progress, with zero partial ticks.
        renderer.extractRenderState(be, state, 0, null, null);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        collector.draws.forEach(d -> out.add("draw " + d));
    }

    /** Saves and loads every block entity, as leaving and coming back to the world does. */
    private void reload(List<String> out) {
        for (Map.Entry<BlockPos, BlockEntity> e : level.blockEntities().entrySet()) {
            BlockEntity old = e.getValue();
            BlockEntity fresh = old.getType().create(e.getKey(), old.getBlockState());
            fresh.setLevel(level);
            fresh.loadCustomOnly(old.saveCustomOnly(level.registryAccess()));
            e.setValue(fresh);
            out.add("reloaded " + e.getKey() + ": " + fresh.saveCustomOnly(level.registryAccess()));
        }
    }
}
