// Stands in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation key, T value) {
        values.put(key, value);
        keys.put(value, key);
    }

    public ResourceLocation getKey(T value) { return keys.get(value); }
    /**
     * Unknown keys give null; Forge's defaulted block registry gives air.
     */
    public T getValue(ResourceLocation key) { return values.get(key); }
    public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
