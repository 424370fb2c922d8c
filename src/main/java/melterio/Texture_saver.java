/*
 * Client-side Forge mod that copies resource files out of the game's loaded resources into a
 * t_saver folder under the game directory when Alt+C or Alt+X is pressed. The key handler picks a
 * target, either a block or an entity from the HitResult or an item stack, and passes it to one of
 * three collectors. The collectors gather texture locations from baked model quads or from the
 * entity renderer, and build JSON locations from the registry id. Every file goes through
 * saveResource, which returns true only after a copy succeeds, so each collector's count is the
 * number of files actually written. The handler then reports the registry id and that count in a
 * Component message.
 */
package melterio;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

/**
 * Forge builds this class for mod id texture_saver. Apart from the constructor, all code is
 * static, so no state is kept between key presses.
 */
@Mod("texture_saver")
public class Texture_saver {

    public Texture_saver() {
        // Register the client event handler on the client only; a server has no client classes
        if (FMLEnvironment.dist == Dist.CLIENT) MinecraftForge.EVENT_BUS.register(ClientEvents.class);
    }

    /**
     * Holds the key handler for the Forge event bus. Its checks run in order and return early, so
     * the output folder is touched only for Alt+C or Alt+X.
     */
    @Mod.EventBusSubscriber(modid = "texture_saver", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientEvents {

        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // Only process on key press (not repeat or release)
            if (event.getAction() != GLFW.GLFW_PRESS) return;
            
            Minecraft mc = Minecraft.m_91087_();
            // The later code uses f_91074_ and f_91073_ without checking them again, so these
            // guards must stay ahead of it. The handler also does nothing while f_91080_ is set.
            if (mc.f_91074_ == null || mc.f_91080_ != null || mc.f_91073_ == null) return;
            
            // Check Alt modifier
            long window = mc.m_91268_().m_85439_();
            // Alt is read as the current key state on the window handle, so either the left or the
            // right Alt key counts.
            boolean altPressed = 
                InputConstants.m_84830_(window, GLFW.GLFW_KEY_LEFT_ALT) || 
                InputConstants.m_84830_(window, GLFW.GLFW_KEY_RIGHT_ALT);
            if (!altPressed) return;
            
            int key = event.getKey();
            boolean isC = key == GLFW.GLFW_KEY_C;
            boolean isX = key == GLFW.GLFW_KEY_X;
            
            if (!isC && !isX) return;
            
            // Prepare output directory
            Path gameDir = FMLPaths.GAMEDIR.get();
            Path outputDir = gameDir.resolve("t_saver");
            // The folder is created before any target is checked, so a press with nothing saved
            // still leaves t_saver behind. If creation fails, the stack trace is printed and no
            // message is sent.
            try {
                Files.createDirectories(outputDir);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            
            if (isC) {
                // Alt+C: save block or entity
                HitResult hit = mc.f_91077_;
                if (hit == null) return;
                
                // Hit types other than BLOCK and ENTITY fall through without saving anything or
                // sending a message.
                if (hit.m_6662_() == HitResult.Type.BLOCK) {
                    BlockHitResult blockHit = (BlockHitResult) hit;
                    BlockPos pos = blockHit.m_82425_();
                    BlockState state = mc.f_91073_.m_8055_(pos);
                    
                    // The count can be 0, for example when no resource is found, and the message
                    // is still sent.
                    int count = saveBlockTexturesAndModels(state, outputDir, mc);
                    
                    ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
                    // A block with no registry key is reported as unknown:block. In that case only
                    // its textures could have been counted.
                    String name = blockId != null ? blockId.toString() : "unknown:block";
                    mc.f_91074_.m_213846_(Component.m_237113_("[TextureSaver] Saved: " + name + " (" + count + " files)"));
                } else if (hit.m_6662_() == HitResult.Type.ENTITY) {
                    EntityHitResult entityHit = (EntityHitResult) hit;
                    Entity entity = entityHit.m_82443_();
                    
                    int count = saveEntityTextureAndModel(entity, outputDir, mc);
                    
                    ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
                    String name = entityId != null ? entityId.toString() : "unknown:entity";
                    mc.f_91074_.m_213846_(Component.m_237113_("[TextureSaver] Saved: " + name + " (" + count + " files)"));
                }
            } else if (isX) {
                // Alt+X: save item in main hand
                ItemStack stack = mc.f_91074_.m_21205_();
                // The handler returns here before anything is saved or reported.
                if (stack.m_41619_()) return;
                
                int count = saveItemTexturesAndModel(stack, outputDir, mc);
                
                ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
                String name = itemId != null ? itemId.toString() : "unknown:item";
                mc.f_91074_.m_213846_(Component.m_237113_("[TextureSaver] Saved: " + name + " (" + count + " files)"));
            }
        }
    }

    /**
     * Collects texture locations into a HashSet, so a texture shared by several faces is copied
     * once. It then tries the blockstate, block model and item model JSON. At most the number of
     * unique textures plus 3 files are counted.
     */
    private static int saveBlockTexturesAndModels(BlockState state, Path outputDir, Minecraft mc) {
        int count = 0;
        BlockRenderDispatcher dispatcher = mc.m_91289_();
        BakedModel model = dispatcher.m_110910_(state);
        RandomSource random = mc.f_91073_.m_213780_();
        
        // Collect all unique texture resource locations
        Set<ResourceLocation> textures = new HashSet<>();
        
        // Get particle texture (fallback texture)
        TextureAtlasSprite particle = model.m_6160_();
        // The particle sprite is added even when no quad uses it, so it is saved as well.
        if (particle != null && particle.m_245424_() != null) {
            textures.add(particle.m_245424_().m_246162_());
        }
        
        // Iterate through the faces of each direction
        for (Direction direction : Direction.values()) {
            // Quads are fetched for each of the six directions with the level's RandomSource, and
            // null-sprite quads are skipped.
            List<BakedQuad> quads = model.m_213637_(state, direction, random);
            for (BakedQuad quad : quads) {
                TextureAtlasSprite sprite = quad.m_173410_();
                if (sprite != null && sprite.m_245424_() != null) {
                    textures.add(sprite.m_245424_().m_246162_());
                }
            }
        }
        
        // Also check null side (quads without a cull face)
        for (BakedQuad quad : model.m_213637_(state, null, random)) {
            TextureAtlasSprite sprite = quad.m_173410_();
            if (sprite != null && sprite.m_245424_() != null) {
                textures.add(sprite.m_245424_().m_246162_());
            }
        }
        
        // Save textures
        for (ResourceLocation tex : textures) {
            // Only textures that copied successfully are counted, so the total can be below the
            // set's size.
            if (saveTexture(tex, outputDir, "block", mc)) {
                count++;
            }
        }
        
        // Save blockstates and block/item models
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        // With no registry key, no JSON is tried. For example, minecraft:stone yields
        // minecraft:blockstates/stone.json, models/block/stone.json and models/item/stone.json.
        if (blockId != null) {
            String ns = blockId.m_135827_();
            String path = blockId.m_135815_();
            
            // Blockstate file
            ResourceLocation blockstateRl = new ResourceLocation(ns, "blockstates/" + path + ".json");
            if (saveResource(blockstateRl, outputDir, "block/blockstate", mc)) count++;
            
            // Block model
            ResourceLocation modelBlockRl = new ResourceLocation(ns, "models/block/" + path + ".json");
            if (saveResource(modelBlockRl, outputDir, "block/model", mc)) count++;
            
            // Item model
            ResourceLocation modelItemRl = new ResourceLocation(ns, "models/item/" + path + ".json");
            // The item model is filed with the item models, so it leaves the block model of the
            // same name in place, and only an exact path match is found.
            if (saveResource(modelItemRl, outputDir, "item/model", mc)) count++;
        }
        
        return count;
    }

    /**
     * Saves the one texture the renderer gives for this entity, plus a JSON looked up by registry
     * id, so it returns 0, 1 or 2.
     */
    private static int saveEntityTextureAndModel(Entity entity, Path outputDir, Minecraft mc) {
        int count = 0;
        EntityRenderer<Entity> renderer = mc.m_91290_().m_114382_(entity);
        // Without a renderer, not even the model JSON is tried.
        if (renderer == null) return 0;
        
        // Get entity texture
        ResourceLocation texture = renderer.m_5478_(entity);
        if (texture != null && saveTexture(texture, outputDir, "entity", mc)) {
            count++;
        }
        
        // Save entity model JSON
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (entityId != null) {
            String ns = entityId.m_135827_();
            String path = entityId.m_135815_();
            
            // For example, an entity type minecraft:pig is looked up at
            // minecraft:models/entity/pig.json. A missing file just leaves the count unchanged.
            ResourceLocation modelRl = new ResourceLocation(ns, "models/entity/" + path + ".json");
            if (saveResource(modelRl, outputDir, "entity/model", mc)) count++;
        }
        
        return count;
    }

    /**
     * Mirrors the block collector, but takes the model from the item renderer with seed 0 and
     * passes null for the BlockState, since only an ItemStack is at hand.
     */
    private static int saveItemTexturesAndModel(ItemStack stack, Path outputDir, Minecraft mc) {
        int count = 0;
        
        // Get item model
        BakedModel model = mc.m_91291_().m_174264_(stack, mc.f_91073_, mc.f_91074_, 0);
        // Uses the level's RandomSource, so f_91073_ must be non-null, which onKeyInput ensures.
        RandomSource random = mc.f_91073_.m_213780_();
        
        // Collect unique textures
        Set<ResourceLocation> textures = new HashSet<>();
        
        // Check all directions
        for (Direction direction : Direction.values()) {
            // All six directions and then the null side are scanned, and duplicates collapse in
            // the set.
            List<BakedQuad> quads = model.m_213637_(null, direction, random);
            for (BakedQuad quad : quads) {
                TextureAtlasSprite sprite = quad.m_173410_();
                if (sprite != null && sprite.m_245424_() != null) {
                    textures.add(sprite.m_245424_().m_246162_());
                }
            }
        }
        
        // Check null side
        for (BakedQuad quad : model.m_213637_(null, null, random)) {
            TextureAtlasSprite sprite = quad.m_173410_();
            if (sprite != null && sprite.m_245424_() != null) {
                textures.add(sprite.m_245424_().m_246162_());
            }
        }
        
        // Save textures
        for (ResourceLocation tex : textures) {
            if (saveTexture(tex, outputDir, "item", mc)) {
                count++;
            }
        }
        
        // Save item model JSON
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (itemId != null) {
            String ns = itemId.m_135827_();
            String path = itemId.m_135815_();
            
            ResourceLocation modelRl = new ResourceLocation(ns, "models/item/" + path + ".json");
            if (saveResource(modelRl, outputDir, "item/model", mc)) count++;
        }
        
        return count;
    }

    /**
     * Turns a texture location into a .png file location. For example, minecraft:block/stone
     * becomes minecraft:textures/block/stone.png, and textures/entity/pig/pig gains only .png. A
     * path already ending in .png is used as it is.
     */
    private static boolean saveTexture(ResourceLocation textureRl, Path outputDir, String subfolder, Minecraft mc) {
        // Convert texture resource location to file path
        String path = textureRl.m_135815_();
        ResourceLocation fullRl;
        
        if (path.endsWith(".png")) {
            fullRl = textureRl;
        } else if (path.startsWith("textures/")) {
            fullRl = new ResourceLocation(textureRl.m_135827_(), path + ".png");
        } else {
            fullRl = new ResourceLocation(textureRl.m_135827_(), "textures/" + path + ".png");
        }
        
        return saveResource(fullRl, outputDir, subfolder, mc);
    }

    /**
     * Copies one resource to outputDir/subfolder/namespace/fileName. It returns false if the
     * lookup is empty or any exception is thrown, so callers count only completed copies.
     */
    private static boolean saveResource(ResourceLocation rl, Path outputDir, String subfolder, Minecraft mc) {
        try {
            Optional<Resource> optionalResource = mc.m_91098_().m_213713_(rl);
            if (optionalResource.isEmpty()) return false;
            
            Resource resource = optionalResource.get();
            // The namespace level keeps files from different namespaces apart, for example
            // block/minecraft and block/examplemod.
            Path targetDir = outputDir.resolve(subfolder).resolve(rl.m_135827_());
            Files.createDirectories(targetDir);
            
            // Only the last path segment is kept. For example, textures/block/stone.png becomes
            // stone.png. With no slash, lastIndexOf gives -1 and +1 gives 0, so the whole path is
            // used.
            String fileName = rl.m_135815_().substring(rl.m_135815_().lastIndexOf('/') + 1);
            Path targetFile = targetDir.resolve(fileName);
            
            try (InputStream is = resource.m_215507_()) {
                // REPLACE_EXISTING overwrites a file of the same name from an earlier press or an
                // earlier location in the same run. The try-with-resources closes the stream even
                // if the copy throws.
                Files.copy(is, targetFile, StandardCopyOption.REPLACE_EXISTING);
            }
            // The target directory is created before the copy, so a failed copy can still leave an
            // empty directory.
            return true;
        } catch (Exception e) {
            // Silently fail - many resources may not exist
            return false;
        }
    }
}
