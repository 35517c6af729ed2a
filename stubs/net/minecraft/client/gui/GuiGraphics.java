// Stand-in: paints on an image, and keeps the strings drawn.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class GuiGraphics {
    public final BufferedImage image;
    public final java.util.List<String> strings = new ArrayList<>();
    private final Graphics2D g;
    public GuiGraphics(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); g = image.createGraphics(); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { g.setColor(new Color(color, true)); g.fillRect(x1, y1, x2 - x1, y2 - y1); }

    /**
     * Font and shadow are ignored, and text is drawn in the AWT default font.
     */
    public int m_280056_(Object font, String text, int x, int y, int color, boolean shadow) {
        strings.add(text);
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + 8);
        return x + g.getFontMetrics().stringWidth(text);
    }
}
