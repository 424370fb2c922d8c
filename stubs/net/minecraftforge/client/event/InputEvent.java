// Stand-in of Forge's input events.
package net.minecraftforge.client.event;

public class InputEvent {
    /**
     * Has no scan code or modifiers, unlike Forge's Key event.
     */
    public record Key(int getKey, int getAction) {
    }
}
