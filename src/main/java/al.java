import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas that runs the game. Its thread ticks every TICK_DELAY ms: the menu's
 * update while g_iGameState is 0, else the game's; then a repaint of the same one; then the keys
 * pressed before the tick are cleared.
 */
public final class al extends Canvas implements Runnable
{
    private static final int TICK_DELAY = 70;

    /**
     * Key bits: digit n is 1 << n, 0x400 up, 0x800 down, 0x1000 left, 0x2000 right, 0x4000 fire,
     * 0x8000 left soft key, 0x10000 right soft key, 0x20000 and 0x40000 the two delete keys.
     * g_iKeys holds the keys pressed since the last tick, g_iKeysHeld the keys held down.
     */
    static int g_iKeys;
    static int g_iKeysHeld;

    static boolean g_bGameActive;
    static GameScene g_Game;
    // 0 runs the menu, 1 the game
    static int g_iGameState;
    static int g_iOnOffSelection;
    static boolean g_bImagesLoaded;
    static MenuScreen menuScreen;

    private static MainMidlet g_Midlet;
    private static boolean g_bRunning;
    // keys pressed since the current tick began, handed to g_iKeys by the next one
    private static int g_iKeysPressed;

    public al(MainMidlet midlet)
    {
        g_Midlet = midlet;
        setFullScreenMode(true);
        menuScreen = new MenuScreen(this);
        g_bRunning = true;
        new Thread(this).start();
    }

    public void run()
    {
        while (g_bRunning)
        {
            long start = System.currentTimeMillis();
            synchronized (this)
            {
                g_iKeys = g_iKeysPressed;
                g_iKeysPressed = 0;
            }
            if (g_iGameState == 0)
            {
                menuScreen.update();
            }
            else
            {
                g_bGameActive = true;
                g_Game.update();
            }
            repaint();
            serviceRepaints();
            g_iKeys = 0;
            long wait = TICK_DELAY - (System.currentTimeMillis() - start);
            try
            {
                Thread.sleep(wait > 0 ? wait : 1);
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    protected void paint(Graphics g)
    {
        if (g_iGameState == 0)
        {
            menuScreen.paint(g);
        }
        else
        {
            g_Game.paint(g);
        }
    }

    protected synchronized void keyPressed(int keyCode)
    {
        g_iKeysPressed |= keyBit(keyCode);
        g_iKeysHeld |= keyBit(keyCode);
    }

    protected void keyReleased(int keyCode)
    {
        g_iKeysHeld &= ~keyBit(keyCode);
    }

    private static int keyBit(int keyCode)
    {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
        {
            return 1 << (keyCode - KEY_NUM0);
        }
        switch (keyCode)
        {
            case -1: return 0x400;
            case -2: return 0x800;
            case -3: return 0x1000;
            case -4: return 0x2000;
            case -5: return 0x4000;
            case -6: return 0x8000;
            case -7: return 0x10000;
            case -8: return 0x20000;
            case 127: return 0x40000;
        }
        return 0;
    }

    static void quitApp()
    {
        g_bRunning = false;
        g_Midlet.exit();
    }

    static void close(HttpConnection connection)
    {
        try
        {
            if (connection != null)
                connection.close();
        }
        catch (IOException e)
        {
        }
    }

    static void close(OutputStream stream)
    {
        try
        {
            if (stream != null)
                stream.close();
        }
        catch (IOException e)
        {
        }
    }

    static void close(InputStream stream)
    {
        try
        {
            if (stream != null)
                stream.close();
        }
        catch (IOException e)
        {
        }
    }

    void showError(Exception e)
    {
        Display.getDisplay(g_Midlet).setCurrent(new Alert("Error", e.getMessage(), null, AlertType.ERROR), this);
    }
}
