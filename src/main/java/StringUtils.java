/*
 * String helpers: a case-insensitive test for "true" and a literal, non-regex split.
 */
import java.util.Vector;

public class StringUtils {
	public static boolean parseBoolean(String value) {
		String cmp=value.toLowerCase();
		if (cmp.equals("true")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Empty pieces are kept: split("a,,b", ",") gives a, an empty string and b, and a string with
	 * no delimiter gives one element.
	 */
	public static String[] split(String str,String delimeter) {
		Vector v = new Vector();
		int end = str.indexOf(delimeter);
		while(end >= 0) {
			v.addElement(str.substring(0, end));
			str = str.substring(end + delimeter.length());
			end = str.indexOf(delimeter);
		}
		v.addElement(str);
		
		String[] strArray = new String[v.size()];		
		if (v.size() > 0) {
			for (int i=0;i<v.size();i++)
				strArray[i] = (String)v.elementAt(i);
		}
		return strArray;
	}
}
