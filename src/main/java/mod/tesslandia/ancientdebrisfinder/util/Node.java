package mod.tesslandia.ancientdebrisfinder.util;

import net.minecraft.core.BlockPos;

/**
 * A block reached by the search, with the number of steps it took from the start.
 */
public class Node
{
    private final BlockPos pos;
    private final int distanceFromStart;

    public Node(BlockPos pos, int distanceFromStart)
    {
        this.pos = pos;
        this.distanceFromStart = distanceFromStart;
    }

    public BlockPos getPos() {return pos;}
    public int getDistanceFromStart() {return distanceFromStart;}
}
