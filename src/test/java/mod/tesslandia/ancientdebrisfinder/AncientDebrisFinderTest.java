/*
 * Drives the finder item through the stub game: loads the mod once, then right-clicks blocks in
 * small scripted worlds and checks the printed sounds and messages, the stack's stored tag and the
 * client model value. The use helper swaps System.out for a buffer around one click and puts it
 * back afterwards, so each assertion sees only that click's output. Every test reads the static
 * finder, so load must run first.
 */
package mod.tesslandia.ancientdebrisfinder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import mod.tesslandia.ancientdebrisfinder.item.AncientDebrisFinderItem;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AncientDebrisFinderTest
{
    private static Item finder;

    @BeforeAll
    static void load() throws Exception
    {
        // Constructs the mod and fires its registry events; only after this does the lookup on the
        // next line find the finder.
        Main.load();
        finder = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ancientdebrisfinder:ancientdebrisfinder"));
    }

    /** Right-clicks pos with the stack and returns what the game printed meanwhile. */
    private static String use(Level world, BlockPos pos, Player player, ItemStack stack)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush puts each println in the buffer before it is read back.
        System.setOut(new PrintStream(printed, true));
        try
        {
            stack.m_41720_().m_6225_(new UseOnContext(world, pos, player, stack));
        }
        finally
        {
            // Restored in finally so a throwing click cannot leave later output captured.
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void loadingRegistersTheFinderAndItsSounds()
    {
        assertTrue(finder instanceof AncientDebrisFinderItem && finder instanceof PickaxeItem);
        for (String sound : List.of("searching", "found", "not_found"))
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ancientdebrisfinder", sound)));
    }

    @Test
    void findingStoresTheNearestTargetOrTheNotFoundDistance()
    {
        Player player = new Player(0, 64, 0);
        ItemStack stack = new ItemStack(finder);
        // The only debris lies |3|+|60-64|+|-2| = 3+4+2 = 9 face steps from the click, the
        // distance checked below.
        String found = use(Main.level(List.of("3 60 -2 minecraft:ancient_debris")), new BlockPos(0, 64, 0), player, stack);
        assertTrue(found.matches("(?s).*ancientdebrisfinder:searching.*ancientdebrisfinder:found.*message: .*x=3, y=60, z=-2.*"), found);
        assertEquals(9, stack.m_41783_().m_128451_("distance"));
        assertArrayEquals(new int[] {3, 60, -2}, stack.m_41783_().m_128465_("nearesttarget"));

        // Same stack, empty world: the not-found sound plays and distance 1000 replaces the
        // earlier 9.
        assertTrue(use(Main.level(List.of()), new BlockPos(0, 64, 0), player, stack).contains("ancientdebrisfinder:not_found"));
        assertEquals(1000, stack.m_41783_().m_128451_("distance"));
        // An empty search from another spot also stores 1000, and show's clamp holds the model
        // value at 1.0.
        player.setPos(1, 12, 2);
        use(Main.level(List.of()), new BlockPos(1, 11, 2), player, stack);
        assertEquals(1.0F, Main.show(stack, new ClientLevel(), player));
        assertEquals(1000, stack.m_41783_().m_128451_("distance"));

        // On a client-side level the click prints nothing and writes no tag.
        ItemStack clientStack = new ItemStack(finder);
        assertEquals("", use(new ClientLevel(), new BlockPos(0, 64, 0), player, clientStack));
        assertNull(clientStack.m_41783_());
    }

    @Test
    void showingTurnsThePlayersDistanceIntoTheModelValue()
    {
        ItemStack stack = new ItemStack(finder);
        ((AncientDebrisFinderItem) finder).setDistance(stack, 20, new BlockPos(3, 60, -2));
        assertEquals(0.5625F, Main.show(stack, new ClientLevel(), new Player(0, 64, 0)));
        assertEquals(9, stack.m_41783_().m_128451_("distance"));

        // A stack with no stored target, or with only a Damage entry, reads 1.0.
        assertEquals(1.0F, Main.show(new ItemStack(finder), new ClientLevel(), new Player(0, 64, 0)));
        ItemStack damaged = new ItemStack(finder);
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Damage", 3);
        damaged.m_41751_(tag);
        assertEquals(1.0F, Main.show(damaged, new ClientLevel(), new Player(0, 64, 0)));
    }
}
