/*
 * Registers the mod's sounds, door block set types, window and door blocks with their items, the
 * flower box block entity type, a seat entity and a creative tab. onInitialize must keep its
 * order: sounds, then the door set types built from them, then blocks, then the block entity type
 * that needs the flower box blocks. Each block goes through block, which also registers a matching
 * BlockItem and appends it to TAB. The tab later lists TAB in that order. The seat entity is
 * registered when the class loads, ahead of onInitialize.
 */
package com.beldalio.cosywindows;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.sounds.BlockSoundSet;
import net.minecraft.world.level.block.sounds.BlockSoundSets;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CosyWindows implements ModInitializer {

    public static final String MOD_ID = "cosywindows";

    /**
     * Every registry name in this class goes through here, so each block, item, sound and entity
     * lands in the MOD_ID namespace.
     */
    public static Identifier id(String path) { return Identifier.fromNamespaceAndPath(MOD_ID, path); }

    /**
     * Filled by item in registration order and read by the tab's display callback, so the tab
     * order follows the order of block calls in onInitialize.
     */
    public static final List<Item> TAB = new ArrayList<>();

    /** Mechanism sounds, registered in {@link #onInitialize()}. */
    public static SoundEvent WINDOW_OPEN, WINDOW_CLOSE, SASH_OPEN, SASH_CLOSE, SHUTTER_OPEN, SHUTTER_CLOSE, DOOR_OPEN, DOOR_CLOSE, SCREEN_OPEN, SCREEN_CLOSE, GLASS_SLIDE_OPEN, GLASS_SLIDE_CLOSE, BARN_OPEN, BARN_CLOSE, FLOWER_PLANT, DOORBELL_CHIME;

    /** One shared block set per door kind, each with its own open and close sounds. */
    public static BlockSetType WOOD_DOOR, SCREEN_DOOR, GLASS_SLIDER, BARN_SLIDER;

    /** Per-finish block sets, one block for each {@link Finish}. */
    public static final Map<Finish, Block> OVERHEAD = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> BAY = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> CASEMENT = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> TALL_CASEMENT = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> SASH = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> ARCHED = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> SKYLIGHT = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> SHUTTER = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> FLOWER_BOX = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> SLIDING_GLASS = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> BARN_DOOR = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> FRONT_DOOR = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> CRAFTSMAN_DOOR = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> COTTAGE_DOOR = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> FRENCH_DOOR = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> DUTCH_DOOR = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> SCREEN = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> SILL = new EnumMap<>(Finish.class);
    /**
     * CUSHION and DOORBELL, like the sound and block set fields, stay null until onInitialize has
     * run.
     */
    public static Block CUSHION;
    public static Block DOORBELL;

    /**
     * Set during onInitialize and valid only for the blocks in FLOWER_BOX.
     */
    public static BlockEntityType<FlowerBoxBlockEntity> FLOWER_BOX_BE;
    /** Invisible seat entity used for sitting; it cannot be summoned by command. */
    public static final ResourceKey<EntityType<?>> SEAT_KEY = ResourceKey.create(Registries.ENTITY_TYPE, id("seat"));
    /**
     * Registered in the static initializer rather than onInitialize, so it exists as soon as this
     * class loads. The entity is 0.25 by 0.25 with a client tracking range of 10.
     */
    public static final EntityType<SeatEntity> SEAT = Registry.register(BuiltInRegistries.ENTITY_TYPE, SEAT_KEY,
            EntityType.Builder.of(SeatEntity::new, MobCategory.MISC).sized(0.25f, 0.25f).noSummon().clientTrackingRange(10).build(SEAT_KEY));

    /** North-facing window shapes shared by the window blocks. */
    static final VoxelShape SILL_NUB = Block.box(0, 0, 3, 16, 1.5, 6);
    /**
     * Block.box works in sixteenths of a block: PANE is a full-width slab from z 6 to 10, plus the
     * low nub in front of it from z 3 to 6.
     */
    static final VoxelShape PANE = Shapes.or(Block.box(0, 0, 6, 16, 16, 10), SILL_NUB);
    /**
     * Two 1.5-unit posts at the left and right edges of the pane slab.
     */
    static final VoxelShape SIDES = Shapes.or(Block.box(0, 0, 6, 1.5, 16, 10), Block.box(14.5, 0, 6, 16, 16, 10));
    static final VoxelShape BOTTOM = Block.box(0, 0, 3, 16, 1.5, 10);
    static final VoxelShape TOP = Block.box(0, 14.5, 6, 16, 16, 10);
    /**
     * The frame without its centre: the bottom, top and side pieces unioned, passed as the open
     * shape to the joined windows.
     */
    static final VoxelShape RING = Shapes.or(BOTTOM, TOP, SIDES);

    /**
     * Registers a sound event in the mod namespace whose id equals its registry name.
     */
    private static SoundEvent sound(String name) {
        Identifier id = id(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * Builds a block set whose door sounds are the given pair, with wooden trapdoor, pressure
     * plate and button sounds for the rest. Close is passed before open in the argument list.
     */
    private static BlockSetType doorType(SoundEvent open, SoundEvent close) {
        return new BlockSetType(true, true, true, BlockSetType.PressurePlateSensitivity.EVERYTHING,
                BlockSoundSets.WOOD, close, open,
                SoundEvents.WOODEN_TRAPDOOR_CLOSE, SoundEvents.WOODEN_TRAPDOOR_OPEN,
                SoundEvents.WOODEN_PRESSURE_PLATE_CLICK_OFF, SoundEvents.WOODEN_PRESSURE_PLATE_CLICK_ON,
                SoundEvents.WOODEN_BUTTON_CLICK_OFF, SoundEvents.WOODEN_BUTTON_CLICK_ON);
    }

    @Override
    public void onInitialize() {
        // Sounds first: the door block sets and the blocks take them.
        WINDOW_OPEN = sound("block.window.open");
        WINDOW_CLOSE = sound("block.window.close");
        SASH_OPEN = sound("block.sash.open");
        SASH_CLOSE = sound("block.sash.close");
        SHUTTER_OPEN = sound("block.shutter.open");
        SHUTTER_CLOSE = sound("block.shutter.close");
        DOOR_OPEN = sound("block.door.open");
        DOOR_CLOSE = sound("block.door.close");
        SCREEN_OPEN = sound("block.screen_door.open");
        SCREEN_CLOSE = sound("block.screen_door.close");
        GLASS_SLIDE_OPEN = sound("block.sliding_glass.open");
        GLASS_SLIDE_CLOSE = sound("block.sliding_glass.close");
        BARN_OPEN = sound("block.barn_door.open");
        BARN_CLOSE = sound("block.barn_door.close");
        FLOWER_PLANT = sound("block.flower_box.plant");
        DOORBELL_CHIME = sound("block.doorbell.chime");
        // The door set types must come after the sounds they take, or they would hold null.
        WOOD_DOOR = doorType(DOOR_OPEN, DOOR_CLOSE);
        SCREEN_DOOR = doorType(SCREEN_OPEN, SCREEN_CLOSE);
        GLASS_SLIDER = doorType(GLASS_SLIDE_OPEN, GLASS_SLIDE_CLOSE);
        BARN_SLIDER = doorType(BARN_OPEN, BARN_CLOSE);

        // North-facing bay outline: a 2-unit floor from z 2 to 16, a back wall from z 14 to 16,
        // and a 2-unit top from z 4 to 16. The open shape is the same minus the back wall.
        VoxelShape bayClosed = Shapes.or(Block.box(0, 0, 2, 16, 2, 16), Block.box(0, 2, 14, 16, 16, 16), Block.box(0, 14, 4, 16, 16, 16));
        VoxelShape bayOpen = Shapes.or(Block.box(0, 0, 2, 16, 2, 16), Block.box(0, 14, 4, 16, 16, 16));

        // Panel against the back of the block, shared by the sliding doors.
        VoxelShape slabPanel = Block.box(0, 0, 13, 16, 16, 16);
        // Each pass registers every window kind for one finish before moving to the next, so the
        // tab groups windows by finish.
        for (Finish f : Finish.values()) {
            OVERHEAD.put(f, block("overhead_window_" + f.id(), p -> new JoinedWindowBlock(p, PANE, RING, WINDOW_OPEN, WINDOW_CLOSE), window(f)));
            // bayClosed doubles as the side shape, so LEFT and RIGHT units keep the closed outline
            // even when open.
            BAY.put(f, block("bay_window_" + f.id(), p -> new BayWindowBlock(p, bayClosed, bayOpen, bayClosed, WINDOW_OPEN, WINDOW_CLOSE), window(f)));
            CASEMENT.put(f, block("casement_window_" + f.id(), p -> new JoinedWindowBlock(p, PANE, RING, WINDOW_OPEN, WINDOW_CLOSE), window(f)));
            // Tall casements, shutters and flower boxes pop off when pushed by a piston rather
            // than moving.
            TALL_CASEMENT.put(f, block("tall_casement_window_" + f.id(), p -> new TallWindowBlock(p, PANE, Shapes.or(BOTTOM, SIDES), Shapes.or(TOP, SIDES), WINDOW_OPEN, WINDOW_CLOSE), window(f).pushReaction(PushReaction.POPPED)));
            // The sash's open shape keeps the upper half of the pane, from y 8 to 16, along with
            // the bottom and sides.
            SASH.put(f, block("sash_window_" + f.id(), p -> new WindowBlock(p, PANE, Shapes.or(Block.box(0, 8, 6, 16, 16, 10), BOTTOM, SIDES), SASH_OPEN, SASH_CLOSE), window(f)));
            ARCHED.put(f, block("arched_window_" + f.id(), p -> new WindowBlock(p, PANE, Shapes.or(Block.box(0, 10, 6, 16, 16, 10), RING), WINDOW_OPEN, WINDOW_CLOSE), window(f)));
            // Skylights sit in the top 4 units of the block: closed is a full slab from y 12 to
            // 16, and open is a 1.5-unit rim around its four edges at that height.
            SKYLIGHT.put(f, block("skylight_" + f.id(), p -> new SkylightBlock(p,
                    Block.box(0, 12, 0, 16, 16, 16),
                    Shapes.or(Block.box(0, 12, 0, 16, 16, 1.5), Block.box(0, 12, 14.5, 16, 16, 16), Block.box(0, 12, 0, 1.5, 16, 16), Block.box(14.5, 12, 0, 16, 16, 16)),
                    WINDOW_OPEN, WINDOW_CLOSE), window(f)));
            // The two shutter boxes are 2 and 1 units thick against the back face.
            SHUTTER.put(f, block("window_shutter_" + f.id(), p -> new ShutterBlock(p,
                    Block.box(0, 0, 14, 16, 16, 16),
                    Block.box(0, 0, 15, 16, 16, 16)), window(f).pushReaction(PushReaction.POPPED)));
            FLOWER_BOX.put(f, block("window_flower_box_" + f.id(), p -> new FlowerBoxBlock(p, Block.box(1, 9, 9, 15, 16, 16)), window(f).pushReaction(PushReaction.POPPED)));
            SILL.put(f, block("window_sill_" + f.id(), p -> new SillBlock(p, Block.box(0, 12, 9, 16, 16, 16)), window(f)));
        }

        // Cushion and doorbell are single blocks registered between the window loop and the door
        // loop, so they appear between them in the tab.
        CUSHION = block("bay_window_cushion", p -> new CushionBlock(p, Block.box(0, 0, 0, 16, 4, 16), DyeColor.PINK),
                props(MapColor.WOOL, 0.6F, BlockSoundSets.WOOL).ignitedByLava());

        // Wall-mounted bell push; it gives off light while powered.
        DOORBELL = block("brass_doorbell", p -> new DoorbellBlock(p, Block.box(5, 4, 14.5, 11, 12, 16)),
                props(MapColor.GOLD, 0.5F, BlockSoundSets.METAL).noCollision().pushReaction(PushReaction.POPPED)
                        .lightLevel(state -> state.getValue(DoorbellBlock.POWERED) ? 6 : 0));

        // Doors get their own finish loop after the windows, using the door properties: strength
        // 3.0 and popped by pistons.
        for (Finish f : Finish.values()) {
            // Both sliding doors share slabPanel and differ only in block set type and the strip
            // arguments.
            SLIDING_GLASS.put(f, block("sliding_glass_door_" + f.id(), p -> new SlidingDoorBlock(GLASS_SLIDER, p, slabPanel, SlidingDoorBlock.strip(3, 12)), door(f)));
            BARN_DOOR.put(f, block("sliding_barn_door_" + f.id(), p -> new SlidingDoorBlock(BARN_SLIDER, p, slabPanel, SlidingDoorBlock.strip(2, 13)), door(f)));
            FRONT_DOOR.put(f, block("front_door_" + f.id(), p -> new CosyDoorBlock(WOOD_DOOR, p), door(f)));
            CRAFTSMAN_DOOR.put(f, block("craftsman_door_" + f.id(), p -> new CosyDoorBlock(WOOD_DOOR, p), door(f)));
            COTTAGE_DOOR.put(f, block("cottage_door_" + f.id(), p -> new CosyDoorBlock(WOOD_DOOR, p), door(f)));
            FRENCH_DOOR.put(f, block("french_door_" + f.id(), p -> new FrenchDoorBlock(WOOD_DOOR, p), door(f)));
            DUTCH_DOOR.put(f, block("dutch_door_" + f.id(), p -> new DutchDoorBlock(WOOD_DOOR, p), door(f)));
            SCREEN.put(f, block("screen_door_" + f.id(), p -> new CosyDoorBlock(SCREEN_DOOR, p), door(f)));
        }

        // Must follow the loop that fills FLOWER_BOX, since Set.copyOf takes a snapshot of the
        // blocks present at this point.
        FLOWER_BOX_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("window_flower_box"),
                new BlockEntityType<>(FlowerBoxBlockEntity::new, Set.copyOf(FLOWER_BOX.values())));

        // The icon supplier and the display callback are lambdas, so they read FRONT_DOOR and TAB
        // when invoked, not here.
        ResourceKey<CreativeModeTab> tab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("windows"));
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, tab, FabricCreativeModeTab.builder()
                .title(Component.translatable("itemGroup.cosywindows.windows"))
                .icon(() -> new ItemStack(FRONT_DOOR.get(Finish.OAK)))
                .displayItems((params, output) -> {
                    for (Item item : TAB) {
                        // Dyeable blocks also get a stack for every colour
                        // other than their default one.
                        output.accept(new ItemStack(item));
                        // For a dyeable item the default colour is skipped. The item yields one
                        // plain stack and one coloured stack for each of the other 15 DyeColor
                        // values.
                        if (item instanceof BlockItem bi && Dyeable.has(bi.getBlock().defaultBlockState())) {
                            DyeColor defaultColour = bi.getBlock().defaultBlockState().getValue(Dyeable.COLOR);
                            for (DyeColor color : DyeColor.values()) {
                                if (color != defaultColour) output.accept(Dyeable.coloured(new ItemStack(item), color));
                            }
                        }
                    }
                })
                .build());
    }

    /** Every per-finish block set, keyed by its registry name prefix. */
    public static Map<String, Map<Finish, Block>> finishSets() {
        // LinkedHashMap keeps this insertion order for callers that iterate. A fresh outer map is
        // built on each call, but its values are the live static maps. Keys equal the prefixes
        // used in onInitialize, so a key plus "_" plus a finish id gives a registry path.
        Map<String, Map<Finish, Block>> all = new LinkedHashMap<>();
        all.put("overhead_window", OVERHEAD);
        all.put("bay_window", BAY);
        all.put("casement_window", CASEMENT);
        all.put("tall_casement_window", TALL_CASEMENT);
        all.put("sash_window", SASH);
        all.put("arched_window", ARCHED);
        all.put("skylight", SKYLIGHT);
        all.put("window_shutter", SHUTTER);
        all.put("window_flower_box", FLOWER_BOX);
        all.put("window_sill", SILL);
        all.put("sliding_glass_door", SLIDING_GLASS);
        all.put("sliding_barn_door", BARN_DOOR);
        all.put("front_door", FRONT_DOOR);
        all.put("craftsman_door", CRAFTSMAN_DOOR);
        all.put("cottage_door", COTTAGE_DOOR);
        all.put("french_door", FRENCH_DOOR);
        all.put("dutch_door", DUTCH_DOOR);
        all.put("screen_door", SCREEN);
        return all;
    }

    /** Registers an item and adds it to the creative tab list. */
    private static Item item(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(name));
        // The key goes into the properties before the factory runs, and the item is registered
        // under that same key.
        Item item = Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
        TAB.add(item);
        return item;
    }

    private static Block block(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties props) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, id(name));
        // setId must be applied before the factory builds the block, since the block is
        // constructed from these properties.
        Block block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(props.setId(key)));
        // Each block gets an item of the same name, which item also appends to TAB.
        Item item = item(name, p -> new BlockItem(block, p.useBlockDescriptionPrefix()));
        ((BlockItem) item).registerBlocks(Item.BY_BLOCK, item);
        return block;
    }

    // Shared block settings: map colour, strength and sound, never occluding.
    private static BlockBehaviour.Properties props(MapColor colour, float strength, ResourceKey<BlockSoundSet> sound) {
        // noOcclusion applies to every block made from these properties, windows, doors, cushion
        // and doorbell alike.
        return BlockBehaviour.Properties.of().mapColor(colour).strength(strength).sound(sound).noOcclusion();
    }

    private static MapColor colour(Finish finish) {
        // The switch has no default, so every Finish constant needs a case here or the class does
        // not compile.
        return switch (finish) {
            case OAK -> MapColor.WOOD;
            case SPRUCE -> MapColor.PODZOL;
            case BIRCH -> MapColor.SAND;
            case DARK_OAK -> MapColor.COLOR_BROWN;
            case CREAM -> MapColor.QUARTZ;
            case CHARCOAL -> MapColor.COLOR_BLACK;
        };
    }

    private static BlockBehaviour.Properties window(Finish finish) {
        // Windows break faster than doors: strength 1.5 here against 3.0 in door.
        return props(colour(finish), 1.5F, BlockSoundSets.WOOD).ignitedByLava();
    }

    private static BlockBehaviour.Properties door(Finish finish) {
        return props(colour(finish), 3.0F, BlockSoundSets.WOOD).ignitedByLava()
                .pushReaction(PushReaction.POPPED); // doors break when pushed by a piston
    }
}
