/*
 * Turns doubles into display strings. formatNumber picks a DecimalFormat pattern from the static
 * formatMode, which every caller shares and setFormatMode sets, then applies a separator style.
 * formatLocalized applies the same styles to one fixed pattern. usesCommaDecimal and separator
 * read SmartUnit.digitKind.
 */
package kr.teltevex.unit;

import java.text.DecimalFormat;
import java.util.Locale;

public class NumericValue {

	protected String text;
	protected double value;
	/**
	 * Mode 0 picks patterns by magnitude; 3 to 9 set the maximum fraction digits; 11 to 13 force
	 * scientific form; other modes use five fraction digits.
	 */
	private static int formatMode;

	protected NumericValue() {
		text = "0";
		value = 0;
	}

	protected NumericValue(String text, double value) {
		this.text = text;
		this.value = value;
	}

	public static String lineBreak() {
		return "\n";
	}

	public static String separator() {
		// A semicolon is used when a comma is the decimal mark, so list commas can't pass for
		// decimals.
		return usesCommaDecimal() ? " ; " : ", ";
	}

	protected static String formatNumber(double value, int style) {
		String result;
		DecimalFormat decimalFormat;
		// Negatives of any size take the else branch. Example: 12345.678 is at least 10000, so
		// four fraction digits give 12,345.678 under a US locale.
		if(formatMode == 0) {
			if(value >= 1000) {
				if(value >= 10000000000.0)
					decimalFormat = new DecimalFormat("#.0000E0");
				else if(value >= 100000000.0)
					decimalFormat = new DecimalFormat("#,###");
				else if(value >= 10000000.0)
					decimalFormat = new DecimalFormat("#,###.#");
				else if(value >= 1000000.0)
					decimalFormat = new DecimalFormat("#,###.##");
				else if(value >= 100000.0)
					decimalFormat = new DecimalFormat("#,###.###");
				else if(value >= 10000.0)
					decimalFormat = new DecimalFormat("#,###.####");
				else
					decimalFormat = new DecimalFormat("#,###.#####");
				result = decimalFormat.format(value);
			} else {
				// Six fraction digits would show these values as 0.
				if ((value < 0.000001) && (value > -0.000001) && (value != 0))
					decimalFormat = new DecimalFormat("#.0####E0");
				else
					decimalFormat = new DecimalFormat("#,###.######");
				result = decimalFormat.format(value);
			}
		} else {
			switch(formatMode) {
				case 3:
					decimalFormat = new DecimalFormat("#,###.###");
					break;
				case 4:
					decimalFormat = new DecimalFormat("#,###.####");
					break;
				case 5:
					decimalFormat = new DecimalFormat("#,###.#####");
					break;
				case 6:
					decimalFormat = new DecimalFormat("#,###.######");
					break;
				case 7:
					decimalFormat = new DecimalFormat("#,###.#######");
					break;
				case 8:
					decimalFormat = new DecimalFormat("#,###.########");
					break;
				case 9:
					decimalFormat = new DecimalFormat("#,###.#########");
					break;
				case 11:
					decimalFormat = new DecimalFormat("#.0E0");
					break;
				case 12:
					decimalFormat = new DecimalFormat("#.00E0");
					break;
				case 13:
					decimalFormat = new DecimalFormat("#.000E0");
					break;
				default:
					decimalFormat = new DecimalFormat("#,###.#####");
			}
			result = decimalFormat.format(value);
			// Modes below 10 only: values under 0.1^(mode+1), e.g. 0.000003 in mode 4, or results
			// over 18 characters, e.g. 1e15 in mode 3, switch to scientific form.
			if(formatMode < 10 && value != 0) {
				if(value < Math.pow(0.1, formatMode + 1) && value > -Math.pow(0.1, formatMode + 1)) {
					decimalFormat = new DecimalFormat("#.0####E0");
					result = decimalFormat.format(value);
				} else if(result.length() > 18) {
					switch(formatMode) {
						case 5:
							decimalFormat = new DecimalFormat("#.0#####E0");
							break;
						case 6:
							decimalFormat = new DecimalFormat("#.0######E0");
							break;
						case 7:
							decimalFormat = new DecimalFormat("#.0#######E0");
							break;
						case 8:
							decimalFormat = new DecimalFormat("#.0########E0");
							break;
						case 9:
							decimalFormat = new DecimalFormat("#.0#########E0");
							break;
						default:
							decimalFormat = new DecimalFormat("#.0#####E0");
					}
					result = decimalFormat.format(value);
				}
			}
		}
		// Assumes comma grouping and a point decimal: 2 groups with spaces, 1 also uses a comma
		// decimal, 3 swaps the marks via a temporary colon; unlisted styles keep the text.
		switch(style) {
			case 2:
				result = result.replace(",", " ");
				break;
			case 1:
				result = result.replace(",", " ").replace(".", ",");
				break;
			case 3:
				result = result.replace(".", ":")
					.replace(",", ".").replace(":", ",");
				break;
			case 5:
				if(value >= 100000 && result.lastIndexOf("E") == -1 && value <= Integer.MAX_VALUE) { // digits above the thousands grouped in pairs
					// Example: 12,345,678 gives 12345678 / 100000 = 123, grouped as 1,23, plus the
					// last six characters 45,678, for 1,23,45,678.
					result = groupDigits((int) (value / 100000)) + "," +
						result.substring(result.lastIndexOf(".") > 0 ? result.lastIndexOf(".") - 6 : result.length() - 6, result.length());
				}
		}
		return result;
	}

	protected static void setFormatMode(int mode) {
		NumericValue.formatMode = mode;
	}

	public static String formatLocalized(double value, int style) {
		// Style 0 keeps the device locale; other styles set the JVM default to US so the
		// separators match the replacements, then restore it.
		Locale locale = Locale.getDefault();
		if(style > 0)
			Locale.setDefault(Locale.US);
		DecimalFormat decimalFormat = new DecimalFormat("#,###.######");
		String result = decimalFormat.format(value);
		switch(style) {
			case 2:
				result = result.replace(",", " ");
				break;
			case 1:
				result = result.replace(",", " ").replace(".", ",");
				break;
			case 3:
				result = result.replace(".", ":")
					.replace(",", ".").replace(":", ",");
				break;
			case 5:
				if(value >= 100000 && result.lastIndexOf("E") == -1 && value <= Integer.MAX_VALUE) { // digits above the thousands grouped in pairs
					result = groupDigits((int) (value / 100000)) + "," + result
						.substring(result.lastIndexOf(".") > 0 ? result.lastIndexOf(".") - 6 : result.length() - 6,
							result.length());
				}
		}
		if(style > 0)
			Locale.setDefault(locale);
		return result;
	}

	private static String groupDigits(int integer) {
		String result;
		// Example: 12345 becomes 1,23,45; 10203 keeps its padded zeros as 1,02,03.
		if(integer <= 99)
			result =  "" + integer;
		else if(integer <= 9999) // ##,##
			result = (integer / 100) + "," + new DecimalFormat("00").format(integer % 100);
		else // #,##,##
			result = (integer / 10000) + "," + new DecimalFormat("00").format((integer %
				10000) / 100) + "," + new DecimalFormat("00").format(integer % 100);
		return result;
	}

	public static boolean usesCommaDecimal() {
		// Kind 0 probes the default locale by formatting 0.1; kinds 1 and 3 mean a comma decimal;
		// other kinds mean a point.
		return SmartUnit.digitKind == 0 ? new DecimalFormat("#.#").format(0.1).contains(",") :
			SmartUnit.digitKind == 1 || SmartUnit.digitKind == 3;
	}

}
