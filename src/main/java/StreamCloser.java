/*
 * On its own thread, passes the held connection, output stream and input stream to al.close, in
 * that order.
 */
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.HttpConnection;

final class StreamCloser extends Thread {

	HttpConnection connection;
	OutputStream outputStream;
	InputStream inputStream;
	
	public final void run() {
		al.close(connection);
		al.close(outputStream);
		al.close(inputStream);
	}
	
	
}
