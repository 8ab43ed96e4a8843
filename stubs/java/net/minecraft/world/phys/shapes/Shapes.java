// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;

public final class Shapes {
    /**
     * Every box is kept as listed, overlaps included, while the game merges them into one
     * optimised shape.
     */
    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<VoxelShape.Box> boxes = new ArrayList<>(first.boxes());
        for (VoxelShape s : others) boxes.addAll(s.boxes());
        return new VoxelShape(List.copyOf(boxes));
    }

    /** The north-facing shape turned to each horizontal facing. */
    public static Map<Direction, VoxelShape> rotateHorizontal(VoxelShape north) {
        Map<Direction, VoxelShape> all = new EnumMap<>(Direction.class);
        VoxelShape shape = north;
        for (Direction d = Direction.NORTH; !all.containsKey(d); d = d.getClockWise()) {
            all.put(d, shape);
            shape = new VoxelShape(shape.boxes().stream().map(VoxelShape.Box::turn).toList());
        }
        return all;
    }
}
