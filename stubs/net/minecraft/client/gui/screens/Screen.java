// Stand-in of an open screen, such as the chat or a menu.
package net.minecraft.client.gui.screens;

public class Screen {
}
