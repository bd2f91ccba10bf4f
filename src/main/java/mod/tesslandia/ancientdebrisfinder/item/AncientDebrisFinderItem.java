/*
 * A pickaxe that, when used on a block on the server, asks the BFS helper for the nearest ancient
 * debris block, plays a sound, and writes the result into the stack's NBT under "distance" and
 * "nearesttarget". On the client a "distance" item property reloads that NBT, recomputes the
 * Manhattan distance from the holding player to the stored target, writes it back, and returns
 * distance/16 capped at 1 for model selection. The distance, target and counter fields sit on the
 * single item instance, so all stacks share them, and each method reloads them from the stack's
 * NBT before relying on them.
 */
package mod.tesslandia.ancientdebrisfinder.item;

import static mod.tesslandia.ancientdebrisfinder.AncientDebrisFinder.LOGGER;

import javax.annotation.Nullable;

import mod.tesslandia.ancientdebrisfinder.init.ForgeModSounds;
import mod.tesslandia.ancientdebrisfinder.util.BFS;
import mod.tesslandia.ancientdebrisfinder.util.Node;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;

    public class AncientDebrisFinderItem extends PickaxeItem {

        /**
         * 1000 means no target; a value of 0 with a null target is what the property function
         * treats as not yet loaded from NBT.
         */
        private int distance;
        /**
         * Shared by every stack of this item, so it may still hold another stack's target until it
         * is reloaded from NBT.
         */
        private BlockPos nearestTarget;
        /**
         * Only gates the debug log so it fires on the first property evaluation.
         */
        private int propertyCounter;

        /**
         * Loads the stack's stored distance and target into the shared fields, then returns the
         * distance. With no tag or no stored distance, it falls back to 1000 and no target.
         */
        public int getDistance(ItemStack itemStack)
        {
            CompoundTag nbt = itemStack.m_41783_();
            // The stack must hold this item type, or the cast throws ClassCastException.
            AncientDebrisFinderItem ancientDebrisFinderItem = (AncientDebrisFinderItem) itemStack.m_41720_();

            if (nbt != null && nbt.m_128441_("distance"))
            {
                ancientDebrisFinderItem.setDistance(nbt.m_128451_("distance"));
                // Only a 3-element array replaces the field, so a stored empty array (no target)
                // leaves the previous in-memory target as it was.
                if (nbt.m_128465_("nearesttarget") != null)
                {
                    int[] targetArr = nbt.m_128465_("nearesttarget");
                    if (targetArr != null && targetArr.length == 3)
                        ancientDebrisFinderItem.setNearestTarget(targetArr[0],targetArr[1],targetArr[2]);
                }
            }
            else
            {
                // same values as a search that finds nothing
                ancientDebrisFinderItem.setDistance(1000);
                ancientDebrisFinderItem.setNearestTarget(null);
            }
            // Returns the field that was just loaded, e.g. a stored distance of 7 returns 7.
            return ancientDebrisFinderItem.getDistance();
        }
        public int getDistance() {return this.distance;}
        /**
         * Writes the distance and target into the stack's tag and leaves the item fields
         * untouched; readers then use the getDistance(ItemStack) and getNearestTarget(ItemStack)
         * methods.
         */
        public void setDistance(ItemStack itemStack, int distance, BlockPos targetBlock)
        {
            CompoundTag nbt = itemStack.m_41783_();
            // A stack that has never been searched has no tag yet, so one is created here.
            if (nbt == null) nbt = new CompoundTag();
            nbt.m_128405_("distance", distance);

            // A null target is stored as an empty array, which readers treat as no target.
            int[] posArr = new int[targetBlock != null ? 3 : 0];
            if(targetBlock != null)
            {
                posArr[0] = targetBlock.m_123341_();
                posArr[1] = targetBlock.m_123342_();
                posArr[2] = targetBlock.m_123343_();
            }

            nbt.m_128385_("nearesttarget", posArr);

            // Attaching the tag is required when it was created above; otherwise the values
            // written would not belong to the stack.
            itemStack.m_41751_(nbt);

        }

        public void setNearestTarget(int x, int y, int z) {
            this.nearestTarget = new BlockPos(x,y,z);
        }
        public void setNearestTarget(BlockPos target) {this.nearestTarget = target;}

    /**
     * Registers the client-only "distance" item property for this item; the constructor runs it
     * once through DistExecutor on the client.
     */
    @OnlyIn(Dist.CLIENT)
    public void updateProperty()
    {
        // A ResourceLocation with no namespace resolves under minecraft, so model overrides must
        // refer to the property as "distance".
        ItemProperties.register(this, new ResourceLocation("distance"), new ClampedItemPropertyFunction() {
            @OnlyIn(Dist.CLIENT)
            public float m_142187_(@Nullable ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity, int seed)
            {
                AncientDebrisFinderItem ancientDebrisFinderItem = (AncientDebrisFinderItem) stack.m_41720_();

                // Seeds the shared target from this stack's NBT so that the work below uses this
                // stack's target rather than one left by another stack; it becomes null with no
                // tag, no key or an empty array.
                BlockPos pos = ancientDebrisFinderItem.getNearestTarget(stack);
                ancientDebrisFinderItem.setNearestTarget(pos);

                // The constructor resets the counter to 0 after registration, so only the very
                // first evaluation logs.
                if (ancientDebrisFinderItem.getPropertyCounter() == 0) LOGGER.debug("^^^ call: nbt " + " distance: " + getDistance(stack) + " and ancientDebrisFinderItem distance: " + ancientDebrisFinderItem.getDistance() + " nbt nearestTarget: " + pos + " ancientDebrisFinderItem nearestTarget: " + ancientDebrisFinderItem.getNearestTarget());

                ancientDebrisFinderItem.increment();

                // get values when loading a new world or returning to world after exiting
                if (ancientDebrisFinderItem.getDistance() == 0 && ancientDebrisFinderItem.getNearestTarget() == null)
                {
                    CompoundTag nbt = stack.m_41783_();
                    if (nbt != null)
                    {
                        ancientDebrisFinderItem.setDistance(nbt.m_128451_("distance"));
                        int[] posArr = nbt.m_128465_("nearesttarget");
                        if (posArr != null && posArr.length == 3)
                        {
                            ancientDebrisFinderItem.setNearestTarget(posArr[0], posArr[1], posArr[2]);
                        }
                    }
                }

                // recompute the Manhattan distance from the holding player to the target
                BlockPos newPos = null;
                // Only a player holder gives a position; for any other holder, or none, the stored
                // distance is left unchanged.
                Player player = entity instanceof Player ? (Player) entity : null;
                // The player's double coordinates become a block position by flooring, e.g. x 10.7
                // becomes 10.
                if (player != null) newPos = new BlockPos(player.m_20185_(), player.m_20186_(), player.m_20189_());
                if (newPos != null && ancientDebrisFinderItem.getNearestTarget() != null)
                {
                    // Manhattan distance: a player at (10,20,30) and a target at (13,18,30) give
                    // 3+2+0 = 5.
                    int newDistance = Math.abs(newPos.m_123341_() - ancientDebrisFinderItem.getNearestTarget().m_123341_()) + Math.abs(newPos.m_123342_() - ancientDebrisFinderItem.getNearestTarget().m_123342_()) + Math.abs(newPos.m_123343_() - ancientDebrisFinderItem.getNearestTarget().m_123343_());

                    if (newDistance != ancientDebrisFinderItem.getDistance())
                    {
                        LOGGER.debug("New distance: " + newDistance + " vs. old distance: " +  ancientDebrisFinderItem.getDistance());
                        LOGGER.debug("  Entity POS: " + newPos);
                        LOGGER.debug("  Target POS: " + ancientDebrisFinderItem.getNearestTarget());
                        LOGGER.debug("  xTarget POS: " +  AncientDebrisFinderItem.this.getNearestTarget());
                    }

                    // The fields are updated first and then written to the stack, so that
                    // getDistance(stack) in the return reads the new value back.
                    AncientDebrisFinderItem.this.setDistance(newDistance);
                    AncientDebrisFinderItem.this.setNearestTarget(ancientDebrisFinderItem.getNearestTarget());
                    AncientDebrisFinderItem.this.setDistance(stack,  ancientDebrisFinderItem.getDistance(),  ancientDebrisFinderItem.getNearestTarget());
                }

                // getDistance(stack) reloads from NBT: a distance of 5 gives 5/16 = 0.3125, while
                // 16 or more, including the 1000 no-target value and a stack with no tag, gives
                // 1.0.
                return Math.min(1.0F, AncientDebrisFinderItem.this.getDistance(stack) / 16.0F);
            }
        });
        // The counter becomes 1 here; the constructor sets it back to 0 right after this call.
        increment();
    }

    public void setDistance(int distance) {this.distance = distance;}

    public BlockPos getNearestTarget() {return nearestTarget;}
    /**
     * Reads only the stack's NBT and never touches the fields; it returns null when there is no
     * tag, no key, or an array that is not of length 3.
     */
    public BlockPos getNearestTarget(ItemStack itemStack)
    {
        BlockPos returnPos = null;
        CompoundTag nbt = itemStack.m_41783_();
        if (nbt != null && nbt.m_128465_("nearesttarget") != null)
        {
            int[] posArr = nbt.m_128465_("nearesttarget");
            if (posArr != null && posArr.length == 3)
                returnPos = new BlockPos(posArr[0], posArr[1], posArr[2]);
        }
        return returnPos;
    }

    /**
     * Called on the server from the use handler. It asks the BFS helper for the nearest
     * "minecraft:ancient_debris" node starting at pos, then stores the result in both the shared
     * fields and the stack's NBT and plays the found or not-found sound at pos. It returns whether
     * a node was found.
     */
    public boolean search(Level world, BlockPos pos, ItemStack itemStack) {
        BFS bfs = new BFS(pos, 16, 16, 16);
        Node targetNode = bfs.getNearestTarget("minecraft:ancient_debris", world);
        AncientDebrisFinderItem ancientDebrisFinderItem = (AncientDebrisFinderItem) itemStack.m_41720_();

        if (targetNode != null) {
            // searching code affects the distance and nearesttarget properties directly
            // these properties affect the ClampedItemPropertyFunction that sets the render parameter for the property model
            ancientDebrisFinderItem.setNearestTarget(targetNode.getPos());
            // This is the node's distance from the start as the BFS helper reports it; the client
            // property later replaces it with the player-to-target Manhattan distance.
            ancientDebrisFinderItem.setDistance(targetNode.getDistanceFromStart());
            // store distance and target in the stack's NBT so the item property can read them
            ancientDebrisFinderItem.setDistance(itemStack, ancientDebrisFinderItem.getDistance(), ancientDebrisFinderItem.getNearestTarget());

            LOGGER.debug("Found Target Block at " + ancientDebrisFinderItem.getNearestTarget() + " | Distance: " + ancientDebrisFinderItem.getDistance());
            LOGGER.debug("  Starting POS: " + pos);
            LOGGER.debug("  ancientDebrisFinderItem Target POS: " + ancientDebrisFinderItem.getNearestTarget());
            LOGGER.debug("  this Target POS: " + getNearestTarget());

            // Passing a null player sends the sound to every nearby player, including the one
            // using the item.
            world.m_5594_(null, pos, ForgeModSounds.foundEvent.get(), SoundSource.PLAYERS, 0.7F, 0.7F);

            return true;
        } else
        {
            world.m_5594_(null, pos, ForgeModSounds.not_FoundEvent.get(), SoundSource.PLAYERS, 0.7F, 0.7F);

            LOGGER.debug("Not found");
            ancientDebrisFinderItem.setNearestTarget(null);
            // 1000 matches the getDistance(ItemStack) fallback for an empty stack and maps to a
            // property value of 1.0.
            ancientDebrisFinderItem.setDistance(1000);

            // The target is null here, so an empty array is stored and readers treat the stack as
            // having no target.
            ancientDebrisFinderItem.setDistance(itemStack, 1000, ancientDebrisFinderItem.getNearestTarget());

            return false;
        }
    }

    /**
     * Handles using the item on a block. Only when the level is not client-side does it play the
     * searching sound, run search from the clicked block and send the player the target position
     * when one is found. It always returns PASS, whatever the outcome.
     */
    @Override
    public InteractionResult  m_6225_(UseOnContext context) {
        Level world = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack itemStack = context.m_43722_();

        // search only on server
        if (!world.f_46443_) {
            // The start time feeds only the debug log of how long the search took.
            long startTime = System.currentTimeMillis();
            AncientDebrisFinderItem ancientDebrisFinderItem = (AncientDebrisFinderItem) itemStack.m_41720_();
            world.m_5594_(null, pos, ForgeModSounds.searchingEvent.get(), SoundSource.PLAYERS, 0.7F, 0.7F);

            // true if a target was found
            if (search(world, pos, itemStack))
            {
                // tell the player where the target is
                player.m_213846_(Component.m_237113_("Ancient Debris Finder: target at " + ancientDebrisFinderItem.getNearestTarget()));
                // getDistance(itemStack) reloads the fields from the NBT that search just wrote,
                // so this logs the stored distance and its property value.
                LOGGER.debug("Checking getDistance: " + getDistance(itemStack) + " | " + Math.min(1.0F, getDistance(itemStack) / 16.0F));
            }
            long endTime = System.currentTimeMillis();
            LOGGER.debug("Execution time: " + (endTime - startTime));
        }

        return InteractionResult.PASS;
    }

    private void increment() { this.propertyCounter++; }
    private int getPropertyCounter() {return this.propertyCounter;}

        /**
         * Builds a pickaxe from the given material with attack modifier 2 and speed -3.2, placed
         * in a creative tab.
         */
        public AncientDebrisFinderItem(ToolMaterial tier)
        {
            super(tier, 2, -3.2F, new Item.Properties().m_41491_(CreativeModeTab.f_40756_));
            // runWhenOn keeps the client-only property code from running on a dedicated server.
            DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> updateProperty());

            // This must come after the property registration above, which incremented the counter;
            // setting it back to 0 lets the first property evaluation log.
            this.propertyCounter= 0;
    }
}
