package mod.tesslandia.ancientdebrisfinder.util;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Breadth-first search over every block in the box start ± range, through the six face
 * neighbours, so a node's step count is its Manhattan distance from the start.
 */
public class BFS
{
    private static final int[][] STEPS = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

    private final BlockPos start;
    private final int xRange;
    private final int yRange;
    private final int zRange;

    public BFS(BlockPos start, int xRange, int yRange, int zRange)
    {
        this.start = start;
        this.xRange = xRange;
        this.yRange = yRange;
        this.zRange = zRange;
    }

    /**
     * Returns the nearest block whose registry id is blockId, the start included, or null when the
     * box holds none.
     */
    public Node getNearestTarget(String blockId, Level world)
    {
        ResourceLocation target = new ResourceLocation(blockId);
        Queue<Node> queue = new ArrayDeque<>();
        Set<BlockPos> seen = new HashSet<>();
        queue.add(new Node(start, 0));
        seen.add(start);
        while (!queue.isEmpty())
        {
            Node node = queue.poll();
            BlockPos pos = node.getPos();
            if (target.equals(ForgeRegistries.BLOCKS.getKey(world.m_8055_(pos).m_60734_()))) return node;
            for (int[] step : STEPS)
            {
                BlockPos next = new BlockPos(pos.m_123341_() + step[0], pos.m_123342_() + step[1], pos.m_123343_() + step[2]);
                if (Math.abs(next.m_123341_() - start.m_123341_()) <= xRange
                        && Math.abs(next.m_123342_() - start.m_123342_()) <= yRange
                        && Math.abs(next.m_123343_() - start.m_123343_()) <= zRange
                        && seen.add(next))
                    queue.add(new Node(next, node.getDistanceFromStart() + 1));
            }
        }
        return null;
    }
}
