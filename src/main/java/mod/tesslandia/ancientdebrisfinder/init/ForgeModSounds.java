/*
 * Declares the three sounds the finder plays (searching, found and not found) through a deferred
 * register keyed to the mod id. Each supplier builds a SoundEvent whose location matches its
 * registry name, so the sound definitions must use those same names. The register only takes
 * effect once the mod constructor attaches it to the mod event bus.
 */
package mod.tesslandia.ancientdebrisfinder.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "ancientdebrisfinder", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ForgeModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ancientdebrisfinder");

    /**
     * The item's use handler plays this on the server before each search starts.
     */
    public static final RegistryObject<SoundEvent> searchingEvent =
            REGISTRY.register("searching", () -> new SoundEvent(new ResourceLocation("ancientdebrisfinder", "searching")));
    /**
     * Played by search at the clicked block when a debris block is found.
     */
    public static final RegistryObject<SoundEvent> foundEvent =
            REGISTRY.register("found", () -> new SoundEvent(new ResourceLocation("ancientdebrisfinder", "found")));
    /**
     * Played by search when no debris block is found, alongside the reset of the distance to 1000.
     */
    public static final RegistryObject<SoundEvent> not_FoundEvent =
            REGISTRY.register("not_found", () -> new SoundEvent(new ResourceLocation("ancientdebrisfinder", "not_found")));

    public ForgeModSounds() {
    }
}
