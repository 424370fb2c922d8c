// Stand-in of an item stack: empty when it holds no item.
package net.minecraft.world.item;

public record ItemStack(Item m_41720_) {
    /**
     * Empty only with no item, where the game also counts air or a count of zero as empty.
     */
    public boolean m_41619_() {
        return m_41720_ == null;
    }
}
