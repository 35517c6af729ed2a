// Stand-in.
package net.minecraft;

/**
 * Holds only eight of Minecraft's formatting codes.
 */
public enum ChatFormatting { RED, GOLD, YELLOW, GREEN, AQUA, BLUE, LIGHT_PURPLE, BOLD }
