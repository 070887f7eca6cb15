import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Fetches the top ten on its own thread for the Hall of Fame page and hands them to
 * MenuScreen.parseScores. The connection and stream stay set while it reads, so the page's back
 * key can close them.
 */
final class ScoreConnection extends Thread
{
    static HttpConnection g_Connection;
    static InputStream g_Stream;

    ScoreConnection(int type)
    {
        start();
    }

    public void run()
    {
        try
        {
            g_Connection = (HttpConnection)Connector.open("http://scores.example/site/Scores/?appid=YOUR_APP_ID");
            g_Stream = g_Connection.openInputStream();
            MenuScreen.parseScores(ScoreClient.read(g_Stream));
        }
        catch (Exception e)
        {
            System.out.println("score connection " + e);
        }
        MenuScreen.g_bDataLoaded = true;
    }
}
