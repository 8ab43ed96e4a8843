// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;

/** Records each draw with its transform instead of drawing it. */
public class SubmitNodeCollector {
    public record Draw(ItemStack stack, Matrix4f pose, int light) {
        public Vector3f position() { return pose.getTranslation(new Vector3f()); }

        public float scale() { return pose.getScale(new Vector3f()).y; }

        /** Degrees about the vertical axis. */
        public float yaw() { return (float) Math.toDegrees(Math.atan2(pose.m20(), pose.m00())); }

        @Override
        public String toString() {
            Vector3f p = position();
            return String.format(Locale.ROOT, "%s at %.3f %.3f %.3f yaw %.1f scale %.2f", stack.getItem(), p.x, p.y, p.z, yaw(), scale());
        }
    }

    public final List<Draw> draws = new ArrayList<>();

    public void submitItem(PoseStack pose, ItemStack stack, int light, int overlay) {
        draws.add(new Draw(stack, new Matrix4f(pose.pose()), light));
    }
}
