// Stand-in of the level's random source, only handed on.
package net.minecraft.util;

public class RandomSource {
}
