import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws text from a font image. Glyph i is the widths[i] x offsets[i] cell at (ptrX[i], ptrY[i])
 * of the image, for the character chars[i]; it advances by its width plus charSpacing. A character
 * the font lacks, such as the space, advances by width. Every caller draws one line, so
 * lineSpacing has nothing to space.
 */
final class BitmapFont
{
    private Image m_Image;
    private byte m_bWidth;
    private byte[] m_abChars;
    private byte[] m_abWidths;
    private byte[] m_abHeights;
    private int[] m_aiPtrX;
    private int[] m_aiPtrY;
    private byte m_bCharSpacing;
    private int m_iScreenWidth;
    private int m_iScreenHeight;
    private int m_iHeight;

    BitmapFont(String image, byte width, byte[] chars, byte[] widths, byte[] offsets, int[] ptrX, int[] ptrY,
               byte lineSpacing, byte charSpacing, int screenWidth, int screenHeight)
    {
        try
        {
            m_Image = Image.createImage(image);
        }
        catch (IOException e)
        {
            System.out.println("font " + image + " " + e);
        }
        m_bWidth = width;
        m_abChars = chars;
        m_abWidths = widths;
        m_abHeights = offsets;
        m_aiPtrX = ptrX;
        m_aiPtrY = ptrY;
        m_bCharSpacing = charSpacing;
        m_iScreenWidth = screenWidth;
        m_iScreenHeight = screenHeight;
        for (int i = 0; i < offsets.length; i++)
        {
            if (offsets[i] > m_iHeight)
                m_iHeight = offsets[i];
        }
    }

    private int glyph(char c)
    {
        for (int i = 0; i < m_abChars.length; i++)
        {
            if ((byte)c == m_abChars[i])
                return i;
        }
        return -1;
    }

    private int stringWidth(String text)
    {
        int w = 0;
        for (int i = 0; i < text.length(); i++)
        {
            int n = glyph(text.charAt(i));
            w += (n < 0) ? m_bWidth : m_abWidths[n] + m_bCharSpacing;
        }
        return w;
    }

    /**
     * Draws text at x, y placed by a TOP, VCENTER or BOTTOM with a LEFT or HCENTER anchor, inside
     * the clip the caller has set, which it then restores.
     */
    void drawText(Graphics g, String text, int x, int y, int anchor, boolean clipped)
    {
        if ((anchor & Graphics.HCENTER) != 0)
            x -= stringWidth(text) / 2;
        if ((anchor & Graphics.VCENTER) != 0)
            y -= m_iHeight / 2;
        else if ((anchor & Graphics.BOTTOM) != 0)
            y -= m_iHeight;

        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        for (int i = 0; i < text.length() && x < m_iScreenWidth && y < m_iScreenHeight; i++)
        {
            int n = glyph(text.charAt(i));
            if (n < 0)
            {
                x += m_bWidth;
                continue;
            }
            g.clipRect(x, y, m_abWidths[n], m_abHeights[n]);
            g.drawImage(m_Image, x - m_aiPtrX[n], y - m_aiPtrY[n], Graphics.TOP | Graphics.LEFT);
            g.setClip(clipX, clipY, clipW, clipH);
            x += m_abWidths[n] + m_bCharSpacing;
        }
    }
}
