// Stand-in of the player: the item in the main hand, and the chat lines it was shown.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
    public ItemStack mainHand = new ItemStack(null);
    public final List<String> chat = new ArrayList<>();

    /**
     * Only records the text, where the game shows it in the chat.
     */
    public void m_213846_(Component message) {
        chat.add(message.text());
    }

    public ItemStack m_21205_() {
        return mainHand;
    }
}
