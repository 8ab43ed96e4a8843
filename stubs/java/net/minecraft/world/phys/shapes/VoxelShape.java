// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.phys.shapes;

import java.util.List;
import java.util.stream.Collectors;

/** A union of boxes in block units, printed in sixteenths. */
public record VoxelShape(List<Box> boxes) {
    public record Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        /** A quarter turn clockwise seen from above, about the block's centre. */
        Box turn() { return new Box(1 - maxZ, minY, minX, 1 - minZ, maxY, maxX); }

        @Override
        public String toString() {
            return "[" + n(minX) + "," + n(minY) + "," + n(minZ) + " -> " + n(maxX) + "," + n(maxY) + "," + n(maxZ) + "]";
        }

        private static String n(double v) { return (v * 16 % 1 == 0) ? String.valueOf((int) (v * 16)) : String.valueOf(v * 16); }
    }

    @Override
    public String toString() { return boxes.stream().map(Box::toString).collect(Collectors.joining(" + ")); }
}
