/*
 * Reads a resource byte by byte, XORing each with a key that runs from 1 to 127 and then wraps
 * back to 1. End of stream or any error returns -1, and close ignores errors.
 */
import java.io.InputStream;

public class XorInputStream {

	private InputStream is;
	private int key;
	
	public XorInputStream (String strPath) {
		is=getClass().getResourceAsStream(strPath);
		key = 1;
	}
	
	public int readByte () {
		try {
			int b = is.read();
			if (b < 0) {
				return b;
			}
			int newByte = b ^ key;
			key++;
			if (key==128)
				key=1;
			return newByte;
		} catch (Exception ex) {
			return -1;
		}
	}
	
	public void close() {
		try {
			is.close();
		} catch (Exception e) {
		}
	}
}
