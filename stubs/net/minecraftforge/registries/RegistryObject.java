// Stands in for Forge's RegistryObject.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ResourceLocation key;
    private final IForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation key, IForgeRegistry<? super T> registry) {
        this.key = key;
        this.registry = registry;
    }

    /**
     * Gives null before registration; Forge's throws.
     */
    @SuppressWarnings("unchecked")
    public T get() { return (T) registry.getValue(key); }
}
