/*
 * Drives Texture_saver end to end against the stub game. Each test writes files into a temporary
 * resource pack and builds a scene through Main.setUp from a command-line-style string. It then
 * posts one key event on the Forge bus and checks the chat lines the player was shown and the
 * files found under t_saver in the game folder. Each game call builds a fresh Minecraft and resets
 * the held keys, but the static registries' name maps keep their entries across calls.
 */
package melterio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.lwjgl.glfw.GLFW.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Texture_saverTest {
    @TempDir
    Path dir;

    @BeforeEach
    void start() throws Exception {
        new Texture_saver();
        FMLPaths.GAMEDIR.path = dir;
        // Created up front so saved() can walk it even when a press writes nothing, because
        // Files.walk throws on a missing start folder.
        Files.createDirectories(dir.resolve("t_saver"));
        // Every test has this texture, which is why scenes naming minecraft:block/dirt or
        // textures/block/dirt.png still find one file when the target has no registry name.
        pack("textures/block/dirt.png", "dirt");
    }

    @Test
    void altCOnBlockSavesItsTexturesBlockstateAndModels() throws Exception {
        pack("blockstates/stone.json", "states");
        pack("models/block/stone.json", "block model");
        pack("models/item/stone.json", "item model");
        pack("textures/block/stone.png", "stone");
        pack("textures/block/stone_top.png", "stone top");
        // Tokens after the id are sprites: dirt at index 4 is the particle sprite and also a
        // DOWN-face quad, stone_top at 5 goes to the null face, and stone at 6 goes to UP. Three
        // textures plus the blockstate, block model and item model make six files.
        Minecraft mc = game("alt+c block minecraft:stone minecraft:block/dirt minecraft:block/stone_top minecraft:block/stone");
        assertEquals(said("minecraft:stone (6 files)"), press(mc, GLFW_KEY_C, GLFW_PRESS));
        assertEquals(Map.of("block/minecraft/dirt.png", "dirt", "block/minecraft/stone.png", "stone",
                "block/minecraft/stone_top.png", "stone top", "block/blockstate/minecraft/stone.json", "states",
                "block/model/minecraft/stone.json", "block model", "item/model/minecraft/stone.json", "item model"), saved());
    }

    @Test
    void altCOnEntitySavesItsTextureAndModel() throws Exception {
        pack("textures/entity/cow/cow.png", "cow");
        pack("models/entity/cow.json", "cow model");
        Minecraft mc = game("alt+c entity minecraft:cow minecraft:textures/entity/cow/cow.png");
        assertEquals(said("minecraft:cow (2 files)"), press(mc, GLFW_KEY_C, GLFW_PRESS));
        // The cow subfolder is dropped, so textures/entity/cow/cow.png lands at
        // entity/minecraft/cow.png, and the model read from models/entity/cow.json goes under
        // entity/model.
        assertEquals(Map.of("entity/minecraft/cow.png", "cow", "entity/model/minecraft/cow.json", "cow model"), saved());
    }

    @Test
    void altXSavesTheHeldItemsTexturesAndModel() throws Exception {
        pack("textures/item/apple.png", "apple");
        pack("models/item/apple.json", "apple model");
        Minecraft mc = game("alt+x item minecraft:apple minecraft:item/apple");
        assertEquals(said("minecraft:apple (2 files)"), press(mc, GLFW_KEY_X, GLFW_PRESS));
        assertEquals(Map.of("item/minecraft/apple.png", "apple", "item/model/minecraft/apple.json", "apple model"), saved());
    }

    @Test
    void pressesThatSaveNothing() throws Exception {
        // Each case below gives a press one reason to do nothing: a release, no alt held because
        // the keys token lacks the alt+ prefix, a key other than C, an open screen, no hit at all,
        // a MISS hit, and an empty main hand for X.
        String block = "block minecraft:dirt minecraft:block/dirt";
        assertNothingSaved(game("alt+c " + block), GLFW_KEY_C, GLFW_RELEASE);
        assertNothingSaved(game("c " + block), GLFW_KEY_C, GLFW_PRESS);
        assertNothingSaved(game("alt+c " + block), GLFW_KEY_V, GLFW_PRESS);
        Minecraft mc = game("alt+c " + block);
        mc.f_91080_ = new Screen();
        assertNothingSaved(mc, GLFW_KEY_C, GLFW_PRESS);
        assertNothingSaved(game("alt+c none"), GLFW_KEY_C, GLFW_PRESS);
        mc = game("alt+c none");
        // HitResult has one abstract method, so a lambda serves as a hit whose type is MISS.
        mc.f_91077_ = () -> HitResult.Type.MISS;
        assertNothingSaved(mc, GLFW_KEY_C, GLFW_PRESS);
        assertNothingSaved(game("alt+x none"), GLFW_KEY_X, GLFW_PRESS);
    }

    @Test
    void spriteNamesBecomeTexturePathsEachSavedOnceAndMissingFilesAreNotCounted() throws Exception {
        pack("textures/item/apple.png", "apple");
        pack("textures/item/pear.png", "pear");
        pack("textures/item/plum.png", "plum");
        // Sprite names resolve three ways: item/apple gets textures/ and .png added,
        // textures/item/pear gets .png, and textures/item/plum.png is used as is. The repeated
        // apple is saved once and item/missing has no file, so the count is 3.
        Minecraft mc = game("alt+x item minecraft:fruit minecraft:item/apple minecraft:textures/item/pear"
                + " minecraft:textures/item/plum.png minecraft:item/apple minecraft:item/missing");
        assertEquals(said("minecraft:fruit (3 files)"), press(mc, GLFW_KEY_X, GLFW_PRESS));
        assertEquals(Map.of("item/minecraft/apple.png", "apple", "item/minecraft/pear.png", "pear",
                "item/minecraft/plum.png", "plum"), saved());
    }

    @Test
    void entityWithoutRendererAndTargetsWithoutRegistryName() throws Exception {
        Minecraft mc = game("alt+c entity minecraft:cow minecraft:textures/block/dirt.png");
        mc.m_91290_().renderers.clear();
        assertEquals(said("minecraft:cow (0 files)"), press(mc, GLFW_KEY_C, GLFW_PRESS));
        assertEquals(Map.of(), saved());
        mc = game("alt+c entity minecraft:cow minecraft:textures/block/dirt.png");
        // The registries are static and shared by every game, so clearing the names leaves the
        // target unnamed. The message then falls back to unknown plus the kind, and the dirt
        // texture still counts.
        ForgeRegistries.ENTITY_TYPES.names.clear();
        assertEquals(said("unknown:entity (1 files)"), press(mc, GLFW_KEY_C, GLFW_PRESS));
        mc = game("alt+c block minecraft:dirt minecraft:block/dirt");
        ForgeRegistries.BLOCKS.names.clear();
        // Dirt is both the particle sprite and the DOWN quad here, yet it counts once.
        assertEquals(said("unknown:block (1 files)"), press(mc, GLFW_KEY_C, GLFW_PRESS));
        mc = game("alt+x item minecraft:dirt minecraft:block/dirt");
        ForgeRegistries.ITEMS.names.clear();
        assertEquals(said("unknown:item (1 files)"), press(mc, GLFW_KEY_X, GLFW_PRESS));
    }

    private void pack(String path, String text) throws Exception {
        // Files sit under assets/minecraft, the layout against which the stub ResourceManager
        // resolves a namespace and path.
        Path file = dir.resolve("pack/assets/minecraft").resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    private Minecraft game(String line) {
        // Prepends the pack folder and splits on spaces, so the line follows setUp's order: keys,
        // then the kind, id and sprites, or none.
        return Main.setUp((dir.resolve("pack") + " " + line).split(" "));
    }

    private static List<String> press(Minecraft mc, int key, int action) throws Exception {
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, action));
        // Returns the player's live chat list, so it holds every line this game has shown, not
        // only the lines from this press.
        return mc.f_91074_.chat;
    }

    private static List<String> said(String what) {
        return List.of("[TextureSaver] Saved: " + what);
    }

    private void assertNothingSaved(Minecraft mc, int key, int action) throws Exception {
        assertEquals(List.of(), press(mc, key, action));
        assertEquals(Map.of(), saved());
    }

    private Map<String, String> saved() throws Exception {
        Path out = dir.resolve("t_saver");
        Map<String, String> saved = new TreeMap<>();
        try (Stream<Path> files = Files.walk(out)) {
            // Keys are paths relative to t_saver, so the expected maps name each file as it sits
            // in the output folder.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                saved.put(out.relativize(file).toString(), Files.readString(file));
            }
        }
        return saved;
    }
}
