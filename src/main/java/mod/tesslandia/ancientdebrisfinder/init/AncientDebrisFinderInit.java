/*
 * Holds the deferred item register under this mod's namespace and declares the one finder item,
 * built lazily from the DEBRIS material; nothing is registered until the mod constructor attaches
 * ITEMS to the mod event bus.
 */
package mod.tesslandia.ancientdebrisfinder.init;

import static mod.tesslandia.ancientdebrisfinder.AncientDebrisFinder.MODID;

import mod.tesslandia.ancientdebrisfinder.item.AncientDebrisFinderItem;
import mod.tesslandia.ancientdebrisfinder.item.ToolMaterial;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

//
// Registries
//
public class AncientDebrisFinderInit
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    // Items
    public static final RegistryObject<Item> ANCIENTDEBRISFINDER_OBJECT = ITEMS.register("ancientdebrisfinder", () ->new AncientDebrisFinderItem(ToolMaterial.DEBRIS));
}
