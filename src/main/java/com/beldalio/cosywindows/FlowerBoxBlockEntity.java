/*
 * Stores a flower box's flowers in three slots, filling from the first slot and emptying from the
 * last, so flowers come back out in reverse order. Each change marks the entity dirty and, on the
 * server, sends a block update so clients receive the contents through getUpdatePacket and
 * getUpdateTag. The items are saved and loaded with the world and dropped when the block is
 * removed.
 */
package com.beldalio.cosywindows;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

public class FlowerBoxBlockEntity extends BlockEntity {

    public static final int SLOTS = 3;

    /**
     * Never holds null; empty slots are ItemStack.EMPTY.
     */
    private NonNullList<ItemStack> flowers = NonNullList.withSize(SLOTS, ItemStack.EMPTY);

    public FlowerBoxBlockEntity(BlockPos pos, BlockState state) {
        super(CosyWindows.FLOWER_BOX_BE, pos, state);
    }

    public NonNullList<ItemStack> flowers() {
        // Returns the live list, so changes made through it skip changed() and are not sent to
        // clients.
        return flowers;
    }

    public int count() {
        int n = 0;
        // Counts filled slots, from 0 to SLOTS.
        for (ItemStack s : flowers) if (!s.isEmpty()) n++;
        return n;
    }

    /** Plants one flower in the first empty slot. Returns true if it took it. */
    public boolean plant(ItemStack stack) {
        for (int i = 0; i < SLOTS; i++) {
            if (flowers.get(i).isEmpty()) {
                // Stores a one-item copy; the caller's stack is not reduced, so the caller must
                // consume it.
                flowers.set(i, stack.copyWithCount(1));
                changed();
                return true;
            }
        }
        return false;
    }

    /** Takes the last flower planted, or an empty stack when the box is bare. */
    public ItemStack pick() {
        // Scans from the last slot down; for example, with slots [A, B, empty] this returns B and
        // leaves [A, empty, empty].
        for (int i = SLOTS - 1; i >= 0; i--) {
            if (!flowers.get(i).isEmpty()) {
                ItemStack out = flowers.get(i);
                flowers.set(i, ItemStack.EMPTY);
                changed();
                return out;
            }
        }
        return ItemStack.EMPTY;
    }

    public void changed() {
        setChanged();
        // Only the server pushes the new contents out to clients.
        if (level != null && !level.isClientSide()) {
            BlockState state = getBlockState();
            level.sendBlockUpdated(worldPosition, state, state, Block.UPDATE_ALL);
        }
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        if (level != null) {
            Containers.dropContents(level, pos, flowers);
            // Clears the slots after dropping so the same items cannot be dropped a second time.
            for (int i = 0; i < flowers.size(); i++) flowers.set(i, ItemStack.EMPTY);
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Starts from a fresh list so slots missing from the saved data end up empty instead of
        // keeping old items.
        flowers = NonNullList.withSize(SLOTS, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, flowers);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, flowers);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends only this entity's custom saved data, so clients receive the slots written by
        // saveAdditional.
        return saveCustomOnly(registries);
    }
}
