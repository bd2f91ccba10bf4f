// Stands in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Minecraft builds this from a hand and hit result.
 */
public record UseOnContext(Level m_43725_, BlockPos m_8083_, Player m_43723_, ItemStack m_43722_) {
}
