/**
 * Picks localized Yes and No labels from a country code: MX, BR and SE get their own words, and
 * any other code gets English. The code must be non-null.
 */
public class Labels {

	public static String yesLabel(String strCountry) {
		if (strCountry.equals("MX")) {
			return "S\u00ed";
		} else if (strCountry.equals("BR")) {
			return "Sim";
		} else if (strCountry.equals("SE")) {
			return "Ja";
		}
		return "Yes";
	}

	public static String noLabel(String strCountry) {
		if (strCountry.equals("MX")) {
			return "No";
		} else if (strCountry.equals("BR")) {
			return "Sair";
		} else if (strCountry.equals("SE")) {
			return "Nej";
		}
		return "No";
	}
}
