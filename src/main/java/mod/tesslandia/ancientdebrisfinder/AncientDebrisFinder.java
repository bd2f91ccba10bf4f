/*
 * Entry point of the mod: the constructor turns off this mod's logging, then attaches the item and
 * sound deferred registers to the mod event bus so that their entries are created when Forge runs
 * registration.
 */
package mod.tesslandia.ancientdebrisfinder;

import mod.tesslandia.ancientdebrisfinder.init.AncientDebrisFinderInit;
import mod.tesslandia.ancientdebrisfinder.init.ForgeModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

@Mod(AncientDebrisFinder.MODID)
public class AncientDebrisFinder {

    // Directly reference a log4j logger.
    public static final String MODID = "ancientdebrisfinder";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public AncientDebrisFinder()
    {
        // Set log message visibility
        Configurator.setLevel(MODID, Level.OFF);
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // register the items and sounds
        AncientDebrisFinderInit.ITEMS.register(modEventBus);
        ForgeModSounds.REGISTRY.register(modEventBus);

        // The level was set to OFF just above on the logger named MODID, and LOGGER uses that same
        // name, so this line and every LOGGER call in the item print nothing.
        LOGGER.debug("Created Ancient Debris Finder");
    }
}
