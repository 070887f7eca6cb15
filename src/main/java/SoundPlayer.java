import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Plays one clip at a time through the device's Manager. A clip the device can't play, or a
 * device without audio, is only printed: sound never stops a page or the game.
 */
final class SoundPlayer
{
    boolean bSoundOn;
    // 0 to 100 in steps of 10
    int iVolume = 50;

    private Player[] m_Players;
    private Player m_Current;
    private boolean m_bFresh;

    SoundPlayer(String[] paths, String[] types)
    {
        m_Players = new Player[paths.length];
    }

    /**
     * Replaces the clip in slot index; refresh() starts it.
     */
    void load(int index, String path, String type)
    {
        stop();
        try
        {
            if (m_Players[index] != null)
                m_Players[index].close();
            m_Players[index] = null;
            m_Current = null;
            Player p = Manager.createPlayer(getClass().getResourceAsStream(path), type);
            p.realize();
            m_Players[index] = p;
            m_Current = p;
            m_bFresh = true;
        }
        catch (Exception e)
        {
            System.out.println("sound " + path + " " + e);
        }
    }

    /**
     * Starts the freshly loaded clip once, when sound is on.
     */
    void refresh()
    {
        if (m_bFresh && bSoundOn && m_Current != null)
        {
            m_bFresh = false;
            applyVolume();
            try
            {
                m_Current.start();
            }
            catch (Exception e)
            {
                System.out.println("sound " + e);
            }
        }
    }

    void stop()
    {
        try
        {
            if (m_Current != null)
                m_Current.stop();
        }
        catch (Exception e)
        {
            System.out.println("sound " + e);
        }
    }

    void applyVolume()
    {
        try
        {
            if (m_Current != null)
            {
                VolumeControl vc = (VolumeControl)m_Current.getControl("VolumeControl");
                if (vc != null)
                {
                    vc.setLevel(iVolume);
                    vc.setMute(!bSoundOn);
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("sound " + e);
        }
    }
}
