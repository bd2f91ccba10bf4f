// Stands in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    private final Item item;
    private CompoundTag tag;

    /**
     * Keeps no count, unlike Minecraft's stack.
     */
    public ItemStack(Item item) { this.item = item; }

    public CompoundTag m_41783_() { return tag; }
    public Item m_41720_() { return item; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
}
