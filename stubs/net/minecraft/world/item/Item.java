// Stand-in of an item.
package net.minecraft.world.item;

public class Item {
}
