// Stand-in of the game's start: plays the game's part for the mod, from the command line.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import melterio.Texture_saver;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

public class Main {
    /**
     * Unlike the game's Main, which launches the client, this main constructs the mod and builds a
     * scene from the arguments. It then posts one press, C if the keys token ends in c and X
     * otherwise, and prints the chat.
     */
    public static void main(String[] args) throws Exception {
        new Texture_saver();
        Minecraft mc = setUp(args);
        int key = args[1].endsWith("c") ? GLFW.GLFW_KEY_C : GLFW.GLFW_KEY_X;
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, GLFW.GLFW_PRESS));
        mc.f_91074_.chat.forEach(System.out::println);
    }

    // Builds the game from: pack folder, keys, then block, entity or item, its id and sprites, or none.
    public static Minecraft setUp(String... args) {
        // The game's Main has no such setup. It replaces the instance and clears the held keys,
        // but registry names added by earlier calls stay.
        Minecraft mc = Minecraft.instance = new Minecraft();
        mc.resources = new ResourceManager(Path.of(args[0]));
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer();
        InputConstants.HELD.clear();
        if (args[1].startsWith("alt+")) InputConstants.HELD.add(GLFW.GLFW_KEY_LEFT_ALT);
        if (args[2].equals("none")) return mc;
        ResourceLocation id = location(args[3]);
        // Sprites take turns between the faces and the quads with no cull face.
        Map<Direction, List<BakedQuad>> quads = new HashMap<>();
        for (int i = 4; i < args.length; i++) {
            Direction side = i % 2 == 1 ? null : Direction.values()[(i - 4) / 2 % 6];
            quads.computeIfAbsent(side, s -> new ArrayList<>()).add(new BakedQuad(sprite(args[i])));
        }
        switch (args[2]) {
            case "block" -> {
                Block block = new Block();
                ForgeRegistries.BLOCKS.names.put(block, id);
                BlockState state = new BlockState(block);
                mc.f_91073_.blocks.put(new BlockPos(0, 64, 0), state);
                mc.m_91289_().models.put(state, new BakedModel(sprite(args[4]), quads));
                mc.f_91077_ = new BlockHitResult(new BlockPos(0, 64, 0));
            }
            case "entity" -> {
                EntityType type = new EntityType();
                ForgeRegistries.ENTITY_TYPES.names.put(type, id);
                mc.m_91290_().renderers.put(type, entity -> location(args[4]));
                mc.f_91077_ = new EntityHitResult(new Entity(type));
            }
            default -> {
                Item item = new Item();
                ForgeRegistries.ITEMS.names.put(item, id);
                mc.m_91291_().models.put(item, new BakedModel(null, quads));
                mc.f_91074_.mainHand = new ItemStack(item);
            }
        }
        return mc;
    }

    private static ResourceLocation location(String name) {
        String[] parts = name.split(":", 2);
        return new ResourceLocation(parts[0], parts[1]);
    }

    private static TextureAtlasSprite sprite(String name) {
        return new TextureAtlasSprite(new SpriteContents(location(name)));
    }
}
