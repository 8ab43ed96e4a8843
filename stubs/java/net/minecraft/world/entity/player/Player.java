// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    private boolean sneaking;

    public Player(Level level) { super(null, level); }

    public Inventory getInventory() { return inventory; }

    public ItemStack getMainHandItem() { return inventory.getSelectedItem(); }

    public boolean isShiftKeyDown() { return sneaking; }

    public void setShiftKeyDown(boolean sneaking) { this.sneaking = sneaking; }

    /**
     * The text is logged and the overlay flag is ignored; the game shows it to the player in chat
     * or the action bar.
     */
    public void displayClientMessage(Component message, boolean overlay) { level().log("message: " + message.getString()); }
}
