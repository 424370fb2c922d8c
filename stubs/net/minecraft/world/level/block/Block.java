// Stand-in of a block.
package net.minecraft.world.level.block;

public class Block {
}
