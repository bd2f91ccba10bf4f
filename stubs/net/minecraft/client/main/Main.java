// Stands in for the game: loads the mod as Forge would, then lets a user act as the player.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Main {
    /**
     * Unlike the game's launcher, this opens no window: it loads the mod, reads a world file named
     * by the first argument, then takes use, move and show commands from standard input and prints
     * each result.
     */
    public static void main(String[] args) throws Exception {
        load();
        Level server = level(Files.readAllLines(Path.of(args[0])));
        ClientLevel client = new ClientLevel();
        Player player = new Player(0, 64, 0);
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("ancientdebrisfinder:ancientdebrisfinder")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "use" -> {
                        BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                        stack.m_41720_().m_6225_(new UseOnContext(server, pos, player, stack));
                        System.out.println("tag " + stack.m_41783_());
                    }
                    case "move" -> player.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                    case "show" -> System.out.println("distance " + show(stack, client, player));
                    default -> System.out.println("unknown command: " + line);
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("can't read: " + line);
            }
        }
    }

    /** Finds the class that mods.toml's modId names, constructs it and fires the registry events, blocks first. */
    public static void load() throws Exception {
        // Only the first modId in mods.toml is loaded, found by scanning compiled classes under
        // the same root; Forge loads every declared mod.
        ClassLoader loader = Main.class.getClassLoader();
        Matcher toml = Pattern.compile("modId\\s*=\\s*\"(.+)\"").matcher(new String(loader.getResourceAsStream("META-INF/mods.toml").readAllBytes()));
        if (!toml.find()) throw new IllegalStateException("mods.toml names no modId");
        String modId = toml.group(1);
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        Class<?> modClass = null;
        for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
            Class<?> candidate = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""), false, loader);
            if (candidate.isAnnotationPresent(Mod.class) && candidate.getAnnotation(Mod.class).value().equals(modId)) modClass = candidate;
        }
        if (modClass == null) throw new IllegalStateException("no @Mod class for modId " + modId);
        modClass.getDeclaredConstructor().newInstance();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Only blocks, items and sound events get a registry event, in that order; Forge fires one
        // for every registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS)) {
            bus.post(registry);
            registry.getKeys().stream().filter(key -> key.namespace().equals(modId)).forEach(key -> System.out.println("registered " + key));
        }
    }

    /** A server level holding a world file's blocks, one `X Y Z namespace:path` a line. */
    public static Level level(List<String> lines) {
        Level level = new Level(false);
        for (String line : lines) {
            if (line.isBlank()) continue;
            String[] words = line.trim().split("\\s+");
            ResourceLocation id = new ResourceLocation(words[3]);
            if (ForgeRegistries.BLOCKS.getValue(id) == null) ForgeRegistries.BLOCKS.register(id, new Block());
            level.setBlock(new BlockPos(Integer.parseInt(words[0]), Integer.parseInt(words[1]), Integer.parseInt(words[2])), ForgeRegistries.BLOCKS.getValue(id));
        }
        return level;
    }

    /** The client draws the stack: the item's "distance" property, clamped to 0..1. */
    public static float show(ItemStack stack, ClientLevel level, Player player) {
        float value = ItemProperties.getProperty(stack.m_41720_(), new ResourceLocation("distance")).m_142187_(stack, level, player, 0);
        return Math.max(0, Math.min(1, value));
    }
}
