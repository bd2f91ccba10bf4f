// Stands in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final BlockState air = new BlockState(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air")));

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, new BlockState(block)); }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, air); }

    /**
     * Prints the sound id and position instead of playing the sound to nearby players.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound.location() + " at " + pos);
    }
}
