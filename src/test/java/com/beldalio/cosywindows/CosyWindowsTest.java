/*
 * Plays each feature as text commands through a ConsoleHost and checks the printed output. The mod
 * is loaded once for the class, and each test gets a fresh world, so positions can repeat between
 * tests. run joins the output of several commands line by line, and has asserts that given pieces
 * of that text appear. Expected block states, outlines, sounds and counts therefore come straight
 * from the host's printout.
 */
package com.beldalio.cosywindows;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each feature played through the console host, with the mod loaded as the host loads it. */
class CosyWindowsTest {
    private ConsoleHost host;

    @BeforeAll
    static void load() throws Exception { ConsoleHost.load(); }

    @BeforeEach
    void newWorld() { host = new ConsoleHost(); }

    /**
     * Each command's output ends with a newline, so a check can match across command boundaries
     * with "\n", as several expected strings do.
     */
    private String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(host.run(line)).append('\n');
        return out.toString();
    }

    private static void has(String out, String... parts) {
        // The failure message is built lazily and shows the whole output, so a failing check
        // prints what the host actually said.
        for (String part : parts) assertTrue(out.contains(part), () -> "missing \"" + part + "\" in:\n" + out);
    }

    @Test
    void startRegistersEverything() {
        // These are exact totals, so adding or removing any block, item or sound breaks this
        // check.
        has(run("start"), "16 sounds, 4 door set types, 110 blocks, 110 items", "window_flower_box for 6 blocks",
                "entity type cosywindows:seat", "tab cosywindows:windows", "entity renderer for cosywindows:seat",
                "block entity renderer for cosywindows:window_flower_box", "tint for cosywindows:bay_window_cushion");
    }

    @Test
    void tabListsItemsThenCushionColours() {
        String out = run("tab");
        // Slot 60 is the undyed cushion and 61 the first coloured one. The brass doorbell comes
        // after the coloured cushions, at slot 76.
        has(out, "Cosy Windows, icon cosywindows:front_door_oak, 125 stacks", "0: 1 cosywindows:overhead_window_oak\n",
                "60: 1 cosywindows:bay_window_cushion\n", "61: 1 cosywindows:bay_window_cushion {color=WHITE}", "76: 1 cosywindows:brass_doorbell");
        // Pink must not appear anywhere in the tab.
        assertFalse(out.contains("color=PINK"));
    }

    @Test
    void sashWindowFacesPlayerAndOpens() {
        // Placed with the player looking east, the window faces west, as getStateForPlacement
        // turns the look direction around.
        has(run("place 0 0 0 sash_window_oak east"), "sash_window_oak[facing=west,open=false]", "shape [6,0,0 -> 10,16,16]");
        has(run("use 0 0 0"), "open=true", "[6,8,0 -> 10,16,16]", "sound cosywindows:block.sash.open");
        has(run("use 0 0 0"), "open=false", "sound cosywindows:block.sash.close");
        // With no direction given, the window ends up facing south.
        has(run("place 2 0 0 arched_window_oak", "use 2 0 0"), "arched_window_oak[facing=south,open=true]", "sound cosywindows:block.window.open");
    }

    @Test
    void casementRowJoinsAndOpensTogether() {
        run("place 0 0 0 overhead_window_oak south", "place 1 0 0 overhead_window_oak south", "place 2 0 0 overhead_window_oak south");
        // The fourth window faces east, not north, so it stays single even though it sits beside
        // the run. Using the left end opens all three north-facing windows.
        has(run("place 3 0 0 overhead_window_oak west", "use 0 0 0", "show 1 0 0", "show 2 0 0"),
                "3 0 0: cosywindows:overhead_window_oak[facing=east,open=false,connect=single]",
                "0 0 0: cosywindows:overhead_window_oak[facing=north,open=true,connect=left]",
                "1 0 0: cosywindows:overhead_window_oak[facing=north,open=true,connect=middle]",
                "2 0 0: cosywindows:overhead_window_oak[facing=north,open=true,connect=right]");
        // Breaking the middle window makes updateShape recompute CONNECT on both neighbours. Each
        // becomes single and keeps open=true.
        has(run("break 1 0 0", "show 0 0 0", "show 2 0 0"), "0 0 0: cosywindows:overhead_window_oak[facing=north,open=true,connect=single]",
                "2 0 0: cosywindows:overhead_window_oak[facing=north,open=true,connect=single]");
    }

    @Test
    void bayRunStopsAtEightAndAtOtherBlocks() {
        for (int x = 0; x <= 10; x++) run("place " + x + " 0 0 bay_window_oak");
        String use = run("place -1 0 0 bay_window_spruce", "use 1 0 0");
        // Splitting on "sound" gives two pieces only when exactly one sound was printed, so the
        // whole run plays a single sound at the clicked block.
        assertTrue(use.split("sound").length == 2, use);
        // The click at x 1 opens the run from x 0 through x 9. The window at x 10 and the spruce
        // window at -1 stay shut; the spruce one differs in block, so it never joins.
        has(run("show 9 0 0", "show 10 0 0", "show -1 0 0", "show 0 0 0", "show 4 0 0"), "9 0 0: cosywindows:bay_window_oak[facing=south,open=true",
                "10 0 0: cosywindows:bay_window_oak[facing=south,open=false", "-1 0 0: cosywindows:bay_window_spruce[facing=south,open=false",
                "0 0 0: cosywindows:bay_window_oak[facing=south,open=true,connect=right]\n  shape [0,0,0 -> 16,2,14] + [0,2,0 -> 16,16,2] +",
                "4 0 0: cosywindows:bay_window_oak[facing=south,open=true,connect=middle]\n  shape [0,0,0 -> 16,2,14] + [0,14,0");
    }

    @Test
    void tallCasementTwoHighTogether() {
        // Using the upper half opens the lower one too, because the lower half copies OPEN from
        // its partner in updateShape.
        has(run("place 0 0 0 tall_casement_window_oak", "use 0 1 0", "show 0 0 0"), "0 1 0: cosywindows:tall_casement_window_oak[facing=south,open=true,half=upper]",
                "0 0 0: cosywindows:tall_casement_window_oak[facing=south,open=true,half=lower]");
        // With its upper half gone, the lower half turns into air.
        has(run("break 0 1 0", "show 0 0 0"), "0 0 0: minecraft:air");
        // The sash window above leaves no air for the upper half, so getStateForPlacement returns
        // null.
        has(run("place 0 1 5 sash_window_oak", "place 0 0 5 tall_casement_window_oak"), "cannot place");
    }

    @Test
    void skylightOpensInTopOfBlock() {
        has(run("place 0 0 0 skylight_oak"), "shape [0,12,0 -> 16,16,16]");
        // The open skylight keeps only two thin strips at opposite edges of the top.
        has(run("use 0 0 0"), "open=true", "[0,12,14.5 -> 16,16,16] + [0,12,0 -> 16,16,1.5]", "block.window.open");
    }

    @Test
    void shutterOpensWithItsSounds() {
        has(run("place 0 0 0 window_shutter_oak"), "facing=south,open=false]\n  shape [0,0,0 -> 16,16,2]");
        // The open outline is half as thick as the closed one, 1 sixteenth against 2.
        has(run("use 0 0 0"), "open=true]\n  shape [0,0,0 -> 16,16,1]", "block.shutter.open");
        has(run("use 0 0 0"), "block.shutter.close");
    }

    @Test
    void wallPiecesFaceAwayFromTheWall() {
        // As with windows, the given direction yields the opposite facing; the sill's outline is
        // turned for east.
        has(run("place 0 0 0 window_sill_oak west"), "window_sill_oak[facing=east]\n  shape [0,12,0 -> 7,16,16]");
        has(run("place 2 0 0 brass_doorbell south"), "brass_doorbell[facing=north,powered=false]\n  shape [5,4,14.5 -> 11,12,16]");
        has(run("place 4 0 0 window_shutter_oak west"), "window_shutter_oak[facing=east,open=false]\n  shape [0,0,0 -> 2,16,16]");
        // Clicking with an up direction hits a Y-axis face, which WallPieceBlock refuses, so
        // nothing is placed.
        has(run("place 6 0 0 window_flower_box_oak up"), "cannot place window_flower_box_oak");
    }

    @Test
    void flowerBoxPlantsTakesBackAndKeepsContents() {
        run("place 0 0 0 window_flower_box_oak");
        has(run("use 0 0 0 poppy"), "Slot=0, id=minecraft:poppy", "holding empty", "block.flower_box.plant", "particles minecraft:happy_villager",
                "to clients: ClientboundBlockEntityDataPacket");
        run("use 0 0 0 sunflower", "use 0 0 0 cornflower");
        // After three flowers the box refuses a fourth, and the allium stays in hand.
        has(run("use 0 0 0 allium"), "message: This flower box is full", "holding 1 minecraft:allium");
        // The box contents survive a reload of the block, in slot order.
        has(run("reload"), "reloaded 0 0 0: {Items=[{Slot=0, id=minecraft:poppy, count=1}, {Slot=1, id=minecraft:sunflower, count=1}, {Slot=2, id=minecraft:cornflower");
        String back = run("use 0 0 0 stick", "inv");
        // The stick takes back the flower in the highest slot, so the cornflower returns to the
        // inventory and two flowers remain.
        has(back, "{Items=[{Slot=0, id=minecraft:poppy, count=1}, {Slot=1, id=minecraft:sunflower, count=1}]}", "1 minecraft:cornflower");
        has(run("use 0 0 0 empty", "use 0 0 0 empty", "use 0 0 0 empty"), "message: This flower box is empty");
        String broken = run("use 0 0 0 dandelion", "break 0 0 0", "tick 1");
        // Exactly one "drop" is printed after the box with one dandelion is broken and one tick
        // passes.
        assertTrue(broken.split("drop").length == 2, broken);
    }

    @Test
    void flowerBoxRendererCrossesFlowersAlongTheBox() {
        // The lilac counts as a tall flower under BoxFlowers.isTall, so it is drawn twice, crossed
        // at yaw 45 and -45, at scale 0.62 against the poppy's 0.50. Slot 0 sits at x 0.25 and
        // slot 1 at x 0.5.
        has(run("place 0 0 0 window_flower_box_oak south", "use 0 0 0 poppy", "use 0 0 0 lilac", "render 0 0 0"),
                "draw minecraft:lilac at 0.500 1.250 0.781 yaw 45.0 scale 0.62", "draw minecraft:lilac at 0.500 1.250 0.781 yaw -45.0 scale 0.62",
                "draw minecraft:poppy at 0.250 1.190 0.781 yaw 45.0 scale 0.50");
        // For a west-facing box, the slot spacing runs along z instead of x, and the yaws turn by
        // -90.
        has(run("place 2 0 0 window_flower_box_oak west", "use 2 0 0 poppy", "render 2 0 0"), "draw minecraft:poppy at 0.219 1.190 0.250 yaw -45.0",
                "yaw -135.0");
    }

    @Test
    void cushionDyesSeatsAndTints() {
        // Stack 71 of the tab is placed directly, giving a blue cushion facing west.
        has(run("give tab:71", "place 0 0 0 tab:71 east", "tint 0 0 0"), "bay_window_cushion[facing=west,color=blue]", "tint #FF4A69B8");
        // The dye is used up and the colour and tint change.
        has(run("use 0 0 0 red_dye", "tint 0 0 0"), "holding empty", "color=red]", "tint #FFC5484A");
        // Sneaking with dye in the inventory passes, and the colour stays red.
        has(run("give red_dye", "sneak on", "use 0 0 0"), "pass, holding 1 minecraft:red_dye\n0 0 0: cosywindows:bay_window_cushion[facing=west,color=red]");
        // The seat's y of 0.22 is the block's y of 0 plus the cushion's seatHeight, as set in
        // Sittable.sit.
        has(run("sneak off", "use 0 0 0 empty", "entities"), "success_server", "riding cosywindows:seat", "cosywindows:seat at 0.50 0.22 0.50 passengers 1");
        // A player already riding the seat cannot sit again.
        assertFalse(run("use 0 0 0").contains("success"));
        // Once the cushion is broken, SeatEntity.tick finds no Sittable block beneath it and
        // discards itself after one tick.
        assertFalse(run("break 0 0 0", "tick 1", "entities").contains("seat"));
    }

    @Test
    void doorbellRingsOnceUntilReleased() {
        run("place 0 0 0 brass_doorbell");
        has(run("use 0 0 0"), "powered=true]", "light 6", "sound cosywindows:block.doorbell.chime", "particles minecraft:note", "game event minecraft:block_activate");
        // The bell is still held down after 15 ticks, so a second use plays no chime.
        assertFalse(run("tick 15", "use 0 0 0").contains("chime"));
        // It is released by the sixteenth tick.
        has(run("tick 1", "show 0 0 0"), "powered=false]");
        has(run("use 0 0 0"), "chime");
    }

    @Test
    void plainDoorsHaveOwnSoundsAndRedstone() {
        has(run("place 0 0 0 screen_door_oak", "use 0 0 0"), "block.screen_door.open");
        // Power at 3 1 0 sits beside the upper half and still opens the door.
        has(run("place 2 0 0 cottage_door_oak", "power 3 1 0 on", "show 2 0 0"), "block.door.open", "2 0 0: cosywindows:cottage_door_oak[facing=north,open=true,hinge=left,powered=true");
        has(run("power 3 1 0 off", "show 2 1 0"), "block.door.close", "open=false,hinge=left,powered=false,half=upper");
        // Breaking the upper half removes the lower half too.
        has(run("break 2 1 0", "show 2 0 0"), "2 0 0: minecraft:air");
    }

    @Test
    void frenchDoorOpensItsPartner() {
        run("place 0 0 0 french_door_oak", "place 1 0 0 french_door_oak hinge=right", "place 2 0 0 french_door_oak");
        // Doors at x 0 and x 1 have opposite hinges and pair up, so using the upper half at x 0
        // also opens x 1; the door at x 2 stays shut.
        has(run("use 0 1 0", "show 1 0 0", "show 2 0 0"), "1 0 0: cosywindows:french_door_oak[facing=north,open=true", "2 0 0: cosywindows:french_door_oak[facing=north,open=false");
        // Sneaking works the door alone: x 0 closes while x 1 stays open.
        has(run("sneak on", "use 0 0 0", "show 1 0 0"), "1 0 0: cosywindows:french_door_oak[facing=north,open=true");
        // Three pairs that do not match: same hinges, different facings, and a different door
        // block.
        run("sneak off", "place 5 0 0 french_door_oak", "place 6 0 0 french_door_oak", "place 5 0 3 french_door_oak", "place 6 0 3 french_door_oak east hinge=right",
                "place 5 0 6 french_door_oak", "place 6 0 6 front_door_oak hinge=right", "use 5 0 0", "use 5 0 3", "use 5 0 6");
        assertFalse(run("show 6 0 0", "show 6 0 3", "show 6 0 6").contains("open=true"));
    }

    @Test
    void dutchDoorHalvesOpenAlone() {
        run("place 0 0 0 dutch_door_oak");
        // The upper half opens alone, with its sound at pitch 1.1.
        has(run("use 0 1 0", "show 0 0 0"), "0 1 0: cosywindows:dutch_door_oak[facing=north,open=true", "pitch 1.1", "0 0 0: cosywindows:dutch_door_oak[facing=north,open=false");
        has(run("use 0 1 0", "use 0 0 0", "show 0 1 0"), "0 0 0: cosywindows:dutch_door_oak[facing=north,open=true", "0 1 0: cosywindows:dutch_door_oak[facing=north,open=false");
        run("use 0 0 0");
        String power = run("power 1 0 0 on");
        // Redstone opens both halves with a single sound.
        assertTrue(power.split("sound").length == 2, power);
        has(run("show 0 0 0", "show 0 1 0"), "0 0 0: cosywindows:dutch_door_oak[facing=north,open=true,hinge=left,powered=true",
                "0 1 0: cosywindows:dutch_door_oak[facing=north,open=true,hinge=left,powered=true");
        // Breaking the lower half removes the upper one.
        has(run("break 0 0 0", "show 0 1 0"), "0 1 0: minecraft:air");
    }

    @Test
    void slidingDoorsShowPanelThenStrip() {
        has(run("place 0 0 0 sliding_barn_door_oak"), "shape [0,0,13 -> 16,16,16]");
        // The open outline is SlidingDoorBlock.strip(2, 13), parked at the side of the panel's
        // depth.
        has(run("use 0 0 0"), "shape [0,0,13 -> 2,16,16]", "block.barn_door.open");
        // This door faces west, so both the panel and the strip are turned from their north-facing
        // shapes.
        has(run("place 2 0 0 sliding_glass_door_oak east", "use 2 0 0"), "shape [0,0,0 -> 3,16,16]", "shape [0,0,0 -> 4,16,3]", "block.sliding_glass.open");
    }
}
