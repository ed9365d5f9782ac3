/*
 * Holds a message-center number. When the given number begins with 00420 or +420, it is replaced
 * by the first line of the /smsc.txt resource. A missing resource, an I/O error or an empty file
 * keeps the given number.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SmscConfig {
	private String number;
	private boolean isCzech;
	
	public SmscConfig(String number) {
		this.number=number;
		isCzech=isCzechNumber(number);
		if (isCzech) {
			String loadedNumber=null;
			try {
				loadedNumber=loadSmscFromResource();
			} catch (IOException e) {
			}
			if (loadedNumber!=null)
				this.number=loadedNumber;
		}
	}
	
	private boolean isCzechNumber(String number) {
		if (number==null) return false;
		return ((number.startsWith("00420"))||(number.startsWith("+420")));
	}
	
	private String loadSmscFromResource() throws IOException {
		InputStream is=getClass().getResourceAsStream("/smsc.txt");
		if (is==null) {
			return null;
		}
		InputStreamReader reader=new InputStreamReader(is);
		String smsc=readLine(reader);
		reader.close();
		return smsc;
	}
	
	/**
	 * Reads up to the first newline and drops carriage returns. It returns null only when the
	 * stream is already at its end, so a leading blank line yields an empty string that replaces
	 * the number.
	 */
	private String readLine(InputStreamReader from) throws IOException {
		int inchar=from.read();
		if (inchar==-1)
			return null;
		StringBuffer str=new StringBuffer("");
		while ((inchar!=-1)&&(inchar!='\n')) {
			if (inchar!='\r')
				str.append((char)inchar);
			inchar=from.read();
		}
		return str.toString();
	}

	public String getNumber() {
		return this.number;
	}
}
