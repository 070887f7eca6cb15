import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {

	  public ExposedByteStream(int size) {
		super(size);
	  }
	  
	  // returns the internal buffer without copying it
	  public final byte[] getBuffer() {
	    // Only the first getCount() bytes are valid; growing the stream replaces this array.
	    return buf;
	  }

	  // number of valid bytes in the buffer
	  public final int getCount() {
	    return count;
	  }
	}
