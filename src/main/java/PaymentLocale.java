public class PaymentLocale {

	// Terms block of the default payment screen: heading, then two lines, joined by '\u00b6'.
	public static String getLocaleText(String strCountry) {
		if (strCountry.equals("CZ")) {
			return "Podpora:\u00b6info@tunapay.com\u00b6TunaPay.com";
		}
		return null;
	}
}
