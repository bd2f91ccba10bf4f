// Stands in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public int m_128451_(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    public int[] m_128465_(String key) { return tags.get(key) instanceof int[] value ? value : new int[0]; }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128385_(String key, int[] value) { tags.put(key, value); }

    /**
     * Int arrays print as [3, 60, -2]; Minecraft's text form is [I;3,60,-2].
     */
    @Override
    public String toString() {
        return tags.entrySet().stream().map(tag -> tag.getKey() + ":" + (tag.getValue() instanceof int[] array ? Arrays.toString(array) : tag.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
