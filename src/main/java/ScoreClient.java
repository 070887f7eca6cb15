/*
 * Fetches and sends scores with HTTP GET requests. Both public calls go through request, which
 * opens the connection, stores the response code in status and reads the whole body through read.
 * In its finally block, request hands the connection and stream to a StreamCloser and calls its
 * start, whether the read succeeded or threw. loadScores splits the reply into names and values,
 * and submit keeps the raw reply and the number in it.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Talks to the score server. Its lists come as "name~~score~~" repeated, or "null~~null" when
 * empty.
 */
final class ScoreClient
{
    String[] names;
    int[] values;
    int status;
    String reply;
    int playerScore;

    void loadScores(String url, String appId) throws IOException
    {
        Vector parts = new Vector();
        String data = request(url + "?appid=" + appId).trim();
        int from = 0;
        // Each piece that ends in "~~" becomes a part, and text after the last "~~" is dropped.
        // For example, "ann~~300~~bob~~900~~" gives ann, 300, bob and 900, which is two rows.
        // "null~~null" gives the single part "null", which the next check clears.
        for (int to = data.indexOf("~~"); to >= 0; to = data.indexOf("~~", from))
        {
            parts.addElement(data.substring(from, to));
            from = to + 2;
        }
        if (data.equals("null~~null"))
            parts.removeAllElements();
        // Halving drops an unpaired last part. A score that is not a whole number makes parseInt
        // throw NumberFormatException.
        names = new String[parts.size() / 2];
        values = new int[parts.size() / 2];
        for (int i = 0; i < names.length; i++)
        {
            names[i] = (String)parts.elementAt(2 * i);
            values[i] = Integer.parseInt((String)parts.elementAt(2 * i + 1));
        }
    }

    /**
     * Sends score under MenuScreen.g_sPlayerName; the server answers with the score it recorded.
     */
    void submit(String url, String gameId, int score) throws IOException
    {
        reply = request(url + "?gameid=" + gameId + "&name=" + MenuScreen.g_sPlayerName + "&score=" + score);
        // A reply that is not a whole number throws NumberFormatException, and reply still holds
        // the text.
        playerScore = Integer.parseInt(reply.trim());
    }

    private String request(String url) throws IOException
    {
        StreamCloser closer = new StreamCloser();
        try
        {
            closer.connection = (HttpConnection)Connector.open(url);
            status = closer.connection.getResponseCode();
            closer.inputStream = closer.connection.openInputStream();
            return read(closer.inputStream);
        }
        finally
        {
            closer.start();
        }
    }

    static String read(InputStream in) throws IOException
    {
        ExposedByteStream body = new ExposedByteStream(256);
        for (int b = in.read(); b != -1; b = in.read())
        {
            body.write(b);
        }
        return new String(body.getBuffer(), 0, body.getCount(), "UTF-8");
    }
}
