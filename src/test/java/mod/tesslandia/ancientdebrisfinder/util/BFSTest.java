/*
 * Checks that the search returns the debris 9 steps away (3+4+2) rather than the one 10 steps
 * away, passes over the netherrack next to the start, and gives null for debris at z=17, one past
 * the 16-block range.
 */
package mod.tesslandia.ancientdebrisfinder.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;

class BFSTest
{
    @Test
    void findsTheNearerOfTwoAndNothingOutsideTheBox()
    {
        BFS bfs = new BFS(new BlockPos(0, 64, 0), 16, 16, 16);

        Node node = bfs.getNearestTarget("minecraft:ancient_debris",
                Main.level(List.of("10 64 0 minecraft:ancient_debris", "3 60 -2 minecraft:ancient_debris", "1 64 0 minecraft:netherrack")));
        assertEquals(new BlockPos(3, 60, -2), node.getPos());
        assertEquals(9, node.getDistanceFromStart());

        assertNull(bfs.getNearestTarget("minecraft:ancient_debris", Main.level(List.of("0 64 17 minecraft:ancient_debris"))));
    }
}
