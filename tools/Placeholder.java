import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Writes a plain placeholder PNG: one solid shape (rect or circle) in one colour, with the word of
 * a button that has none, in black or white, whichever reads on the colour.
 * usage: java tools/Placeholder.java OUT.png SIZE rect|circle RRGGBB [WORD]
 */
public class Placeholder {
    public static void main(String[] args) throws Exception {
        int size = Integer.parseInt(args[1]);
        Color colour = new Color(Integer.parseInt(args[3], 16));
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(colour);
        if (args[2].equals("circle")) {
            g.fillOval(0, 0, size, size);
        } else {
            g.fillRect(0, 0, size, size);
        }
        if (args.length > 4) {
            double luminance = 0.299 * colour.getRed() + 0.587 * colour.getGreen() + 0.114 * colour.getBlue();
            g.setColor(luminance > 150 ? Color.BLACK : Color.WHITE);
            int room = args[2].equals("circle") ? size * 8 / 10 : size * 9 / 10;
            Font font = new Font("DejaVu Sans", Font.BOLD, size / 2);
            FontMetrics metrics = g.getFontMetrics(font);
            while (metrics.stringWidth(args[4]) > room && font.getSize() > 6) {
                font = font.deriveFont((float) font.getSize() - 1);
                metrics = g.getFontMetrics(font);
            }
            g.setFont(font);
            g.drawString(args[4], (size - metrics.stringWidth(args[4])) / 2,
                    (size - metrics.getHeight()) / 2 + metrics.getAscent());
        }
        g.dispose();
        ImageIO.write(image, "png", new File(args[0]));
    }
}
