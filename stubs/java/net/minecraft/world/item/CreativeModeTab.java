// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator items;

    private CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator items) {
        this.title = title;
        this.icon = icon;
        this.items = items;
    }

    public Component getDisplayName() { return title; }

    public ItemStack getIconItem() { return icon.get(); }

    /** The stacks the tab shows, in the order the generator gives them. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> shown = new ArrayList<>();
        // The generator runs again on each call with empty parameters; the game builds the list
        // when the tab is refreshed and keeps it.
        items.accept(new ItemDisplayParameters(), shown::add);
        return shown;
    }

    public record ItemDisplayParameters() {}

    public interface Output {
        void accept(ItemStack stack);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator items;

        public Builder title(Component title) { this.title = title; return this; }

        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }

        public Builder displayItems(DisplayItemsGenerator items) { this.items = items; return this; }

        public CreativeModeTab build() { return new CreativeModeTab(title, icon, items); }
    }
}
