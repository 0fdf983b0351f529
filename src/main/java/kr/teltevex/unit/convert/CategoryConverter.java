/*
 * Supplies unit labels, base-unit conversions and reference texts for several converter
 * categories, all as static methods with no fields. A category's list method picks a label array
 * by the country code from LocaleCode. For most categories a pair of methods scales a value into
 * and out of one base unit, and a note method builds a reference string through NumericValue.
 * Converting between two labels of one category takes two calls: the unit → base method on the
 * source label, then the base → unit method on the target. Each lookup is an if-else chain of
 * String.equals called on the label or country code, so a null label or null country code throws
 * NullPointerException.
 */
package kr.teltevex.unit.convert;

import android.content.Context;

import kr.teltevex.unit.NumericValue;

/**
 * Unit lists, conversions and notes of the categories that UnitTab does not hold itself: the lists
 * and notes of power and flow (whose conversions UnitTab writes inline), the conversions of current
 * (whose list and notes are inline), and the lists, conversions and notes of density,
 * concentration, astronomy, angle, data, fuel, cooking, illuminance, prefix and blood sugar. For
 * UnitFragment it converts an area to m². As in UnitTab, the base → unit method of a category maps
 * a value in its base into the named unit and the unit → base method maps it back; the two are
 * inverse for every label in the lists. Labels are matched with exact String.equals: an unknown
 * label returns the value unchanged and an empty note. The int of a note is the digit style that
 * NumericValue.formatLocalized takes. The country lists follow LocaleCode, and "aa" (global) holds
 * every unit.
 */
public class CategoryConverter {

	/** [[ power: unit list by country; UnitTab converts power inline, base W ]] */
	public static String[] powerUnits(Context context) {
		// Only labels that UnitTab's inline power branches know. PS, cv and KM are the same
		// metric horsepower under German, Romance and Polish names.
		String country = LocaleCode.getCountryCode(context);
		// Country codes are compared exactly and case-sensitively, so only the lowercase
		// two-letter forms select a branch, and any other code, an empty one included, gets the
		// final default list. Here "de" and "at" get PS and no TR, which the default list keeps.
		if (country.equals("de") || country.equals("at")) {
			// Each call builds a new array, so a caller that sorts or edits the result does not
			// change what the next call returns.
			return new String[]{"W", "mW", "kW", "MW", "kcal/s", "kcal/h", "BTU/h", "kBTU/h", "HP", "PS", "dBm"};
		} else if (country.equals("pl")) {
			// The Polish list is the German one with the metric horsepower row labelled KM instead
			// of PS. powerNote prints the label back through its shared PS/cv/KM branch, so each
			// country sees its own name in the note.
			return new String[]{"W", "mW", "kW", "MW", "kcal/s", "kcal/h", "BTU/h", "kBTU/h", "HP", "KM", "dBm"};
		} else if (country.equals("fr") || country.equals("it")) {
			// France and Italy get both kcal/h and the frigorie label "kcal/h (fg)", which
			// powerNote describes as 1 kcal/h of cooling. Metric horsepower is labelled cv, and TR
			// is left out.
			return new String[]{"W", "mW", "kW", "MW", "kcal/s", "kcal/h", "kcal/h (fg)", "BTU/h", "kBTU/h", "HP", "cv",
				"dBm"};
		} else if (country.equals("br") || country.equals("mx")) {
			// Brazil and Mexico keep TR, which the French and Italian list lacks, and label metric
			// horsepower cv. There is no frigorie row.
			return new String[]{"W", "mW", "kW", "MW", "kcal/s", "kcal/h", "BTU/h", "kBTU/h", "TR", "HP", "cv", "dBm"};
		} else if (country.equals("us")) {
			// The US list puts the BTU rows and TR before the kcal rows and adds BHP, boiler
			// horsepower, about 9810.55 W by the note. It has no metric horsepower row at all.
			return new String[]{"W", "mW", "kW", "MW", "BTU/h", "kBTU/h", "TR", "HP", "BHP", "kcal/s", "kcal/h", "dBm"};
		} else if (country.equals("aa")) {
			// The global list holds 16 labels, the union of every branch above and the default. A
			// label added to any country list belongs here as well, to keep "aa" complete.
			return new String[]{"W", "mW", "kW", "MW", "kcal/s", "kcal/h", "kcal/h (fg)", "BTU/h", "kBTU/h", "TR", "HP",
				"PS", "cv", "KM", "dBm", "BHP"};
		}
		// Default for every other country, including "kr" and "jp", which have no power branch of
		// their own. PS stands for metric horsepower, and the frigorie and BHP rows are absent.
		return new String[]{"W", "mW", "kW", "MW", "kcal/s", "kcal/h", "BTU/h", "kBTU/h", "TR", "HP", "PS", "dBm"};
	}

	/** [[ power: note ]] */
	public static String powerNote(String fromUnit, int digitStyle) {
		// The figures are those of UnitTab's power factors: 4184 J per kcal, 1055.05585262 J per
		// BTU, 745.7 W per HP, 735.5 W per PS and 9810.55407 W per BHP.
		if (fromUnit.equals("W")) return "1 watt(W) = 1J/s";
		else if (fromUnit.equals("mW")) return "1W = " + NumericValue.formatLocalized(1000.0, digitStyle) + "mW";
		else if (fromUnit.equals("kW")) return "1kW = " + NumericValue.formatLocalized(1000.0, digitStyle) + "W";
		else if (fromUnit.equals("MW")) return "1MW = " + NumericValue.formatLocalized(1E06, digitStyle) + "W";
		else if (fromUnit.equals("kcal/s")) return "1kcal/s = " + NumericValue.formatLocalized(4184.0, digitStyle) + "W";
		else if (fromUnit.equals("kcal/h")) return "1kcal/h = " + NumericValue.formatLocalized(4184.0, digitStyle) + "J / "
			+ NumericValue.formatLocalized(3600.0, digitStyle) + "s \u2248 " + NumericValue.formatLocalized(1.1622, digitStyle) + "W";
		else if (fromUnit.equals("kcal/h (fg)")) return "1 frigorie(fg) = 1kcal/h of cooling" + NumericValue.lineBreak()
			+ "1kcal/h \u2248 " + NumericValue.formatLocalized(1.1622, digitStyle) + "W";
		else if (fromUnit.equals("BTU/h")) return "1BTU/h \u2248 " + NumericValue.formatLocalized(0.29307, digitStyle) + "W";
		else if (fromUnit.equals("kBTU/h")) return "1kBTU/h = " + NumericValue.formatLocalized(1000.0, digitStyle) + "BTU/h \u2248 "
			+ NumericValue.formatLocalized(293.07, digitStyle) + "W";
		else if (fromUnit.equals("TR")) return "1 ton of refrigeration(TR) = " + NumericValue.formatLocalized(12000.0, digitStyle)
			+ "BTU/h \u2248 " + NumericValue.formatLocalized(3514.5, digitStyle) + "W";
		else if (fromUnit.equals("HP")) return "1 horsepower(HP) \u2248 " + NumericValue.formatLocalized(745.7, digitStyle) + "W";
		else if (fromUnit.equals("PS") || fromUnit.equals("cv") || fromUnit.equals("KM"))
			return "1" + fromUnit + " (metric horsepower) \u2248 " + NumericValue.formatLocalized(735.5, digitStyle) + "W";
		else if (fromUnit.equals("dBm")) return "0dBm = 1mW" + NumericValue.lineBreak() + "30dBm = 1W";
		else if (fromUnit.equals("BHP")) return "1 boiler horsepower(BHP) \u2248 " + NumericValue.formatLocalized(9810.55, digitStyle) + "W";
		else return "";
	}

	/** [[ flow: unit list by country; UnitTab converts flow inline, base l/sec ]] */
	public static String[] flowUnits(Context context) {
		// "kr" and "jp" get the script-ℓ spellings, as in UnitConverter2.volumeUnits; UnitTab's
		// branches take both spellings.
		String country = LocaleCode.getCountryCode(context);
		// The Korean and Japanese list labels cubic feet per minute as plain "ft³/min", without
		// "(CFM)". It leaves out gal(UK)/min and adds ft³/hr and bbl/day, which the default list
		// lacks.
		if (country.equals("kr") || country.equals("jp")) {
			// flowNote's CFM branch accepts both "ft³/min" and "ft³/min (CFM)", so this shorter
			// label still gets the cubic-foot note.
			return new String[]{"\u2113/sec", "\u2113/min", "\u2113/hr", "m\u00b3/sec", "m\u00b3/min", "m\u00b3/hr", "m\u00b3/day",
				"ft\u00b3/sec", "ft\u00b3/min", "ft\u00b3/hr", "gal(US)/min", "bbl/day"};
		} else if (country.equals("us")) {
			// The US list starts with gal(US)/min and the cubic-foot rows, then the metric rows,
			// and ends with gal(UK)/min. Its 13 labels are the same set as the global list, in
			// another order.
			return new String[]{"gal(US)/min", "ft\u00b3/sec", "ft\u00b3/min (CFM)", "ft\u00b3/hr", "bbl/day", "l/sec", "l/min",
				"l/hr", "m\u00b3/sec", "m\u00b3/min", "m\u00b3/hr", "m\u00b3/day", "gal(UK)/min"};
		} else if (country.equals("aa")) {
			// The global list has every plain-l flow label plus ft³/hr and bbl/day. The ℓ
			// spellings of the Korean and Japanese branch are not repeated, since they differ only
			// in the litre glyph.
			return new String[]{"l/sec", "l/min", "l/hr", "m\u00b3/sec", "m\u00b3/min", "m\u00b3/hr", "m\u00b3/day", "ft\u00b3/sec",
				"ft\u00b3/min (CFM)", "ft\u00b3/hr", "gal(UK)/min", "gal(US)/min", "bbl/day"};
		}
		// Default list for every other country: 11 labels, without ft³/hr and bbl/day.
		return new String[]{"l/sec", "l/min", "l/hr", "m\u00b3/sec", "m\u00b3/min", "m\u00b3/hr", "m\u00b3/day", "ft\u00b3/sec",
			"ft\u00b3/min (CFM)", "gal(UK)/min", "gal(US)/min"};
	}

	/** [[ flow: note ]] */
	public static String flowNote(String fromUnit, int digitStyle) {
		// The note is keyed on the source label alone. 60 l/min follows from 60 s per minute, and
		// 3.6 m³/hr from 3600 l per hour divided by 1000 l per m³. Both litre spellings share each
		// litre branch, so the Korean and Japanese labels get the same text as the plain ones.
		if (fromUnit.equals("\u2113/sec") || fromUnit.equals("l/sec")) return "1l/sec = 60l/min = "
			+ NumericValue.formatLocalized(3.6, digitStyle) + "m\u00b3/hr";
		else if (fromUnit.equals("m\u00b3/sec")) return "1m\u00b3/sec = " + NumericValue.formatLocalized(1000.0, digitStyle) + "l/sec";
		else if (fromUnit.equals("ft\u00b3/sec")) return "1ft\u00b3 \u2248 " + NumericValue.formatLocalized(28.317, digitStyle) + "l";
		else if (fromUnit.equals("\u2113/min") || fromUnit.equals("l/min")) return "1l/min = 60l/hr";
		else if (fromUnit.equals("m\u00b3/min")) return "1m\u00b3/min = " + NumericValue.formatLocalized(1000.0, digitStyle) + "l/min";
		else if (fromUnit.equals("ft\u00b3/min") || fromUnit.equals("ft\u00b3/min (CFM)"))
			return "1 cubic foot per minute(CFM) \u2248 " + NumericValue.formatLocalized(28.317, digitStyle) + "l/min";
		else if (fromUnit.equals("\u2113/hr") || fromUnit.equals("l/hr")) return NumericValue.formatLocalized(1000.0, digitStyle)
			+ "l/hr = 1m\u00b3/hr";
		else if (fromUnit.equals("ft\u00b3/hr")) return "1ft\u00b3/hr \u2248 " + NumericValue.formatLocalized(28.317, digitStyle) + "l/hr";
		else if (fromUnit.equals("m\u00b3/hr")) return "1m\u00b3/hr = " + NumericValue.formatLocalized(1000.0, digitStyle) + "l/hr";
		else if (fromUnit.equals("m\u00b3/day")) return "1m\u00b3/day = " + NumericValue.formatLocalized(1000.0, digitStyle) + "l/day \u2248 "
			+ NumericValue.formatLocalized(41.667, digitStyle) + "l/hr";
		else if (fromUnit.equals("bbl/day")) return "1 oil barrel = 42gal(US) \u2248 " + NumericValue.formatLocalized(158.99, digitStyle) + "l";
		else if (fromUnit.equals("gal(UK)/min")) return "1gal(UK) \u2248 " + NumericValue.formatLocalized(4.546, digitStyle) + "l";
		else if (fromUnit.equals("gal(US)/min")) return "1gal(US) \u2248 " + NumericValue.formatLocalized(3.785, digitStyle) + "l";
		else return "";
	}

	/** [[ current: A → unit ]] */
	public static double currentFromAmperes(String toUnit, double value) {
		// The base is amperes. 1 stA = 3.335641e-10 A, the statvolt factor of UnitConverter2.
		if (toUnit.equals("mA")) return value * 1000.0;
		else if (toUnit.equals("A")) return value * 1.0;
		else if (toUnit.equals("kA")) return value / 1000.0;
		else if (toUnit.equals("EMU (abA)")) return value / 10.0;
		else if (toUnit.equals("ESU (stA)")) return value / 3.335641E-10;
		else return value;
	}

	/** [[ current: unit → A ]] */
	public static double currentToAmperes(String fromUnit, double value) {
		// Each branch undoes the matching branch of currentFromAmperes: a factor that multiplies
		// there divides here. For example, 2 kA gives 2000 A, and 2000 A passed back with "kA"
		// gives 2. One abampere is 10 A, so 3 abA gives 30 A.
		if (fromUnit.equals("mA")) return value / 1000.0;
		else if (fromUnit.equals("A")) return value * 1.0;
		else if (fromUnit.equals("kA")) return value * 1000.0;
		else if (fromUnit.equals("EMU (abA)")) return value * 10.0;
		else if (fromUnit.equals("ESU (stA)")) return value * 3.335641E-10;
		else return value;
	}

	/** [[ density: unit list by country ]] */
	public static String[] densityUnits(Context context) {
		// The country code is fetched on every call, and this class caches nothing, so each call
		// reflects whatever LocaleCode returns at that moment.
		String country = LocaleCode.getCountryCode(context);
		// In the Korean and Japanese list the litre rows use the script ℓ. The list leaves out
		// g/ml, lb/yd³, lb/gal (UK) and the ounce and slug rows.
		if (country.equals("kr") || country.equals("jp")) {
			// Both density conversions and densityNote accept "kg/ℓ" and "g/ℓ" alongside the
			// plain-l forms, so these rows convert as 1000 and 1 kg/m³ per unit.
			return new String[]{"kg/m\u00b3", "g/cm\u00b3", "kg/\u2113", "g/\u2113", "t/m\u00b3", "lb/ft\u00b3", "lb/in\u00b3",
				"lb/gal (US)"};
		} else if (country.equals("us")) {
			// The US list puts the pound, ounce and slug rows first and includes lb/yd³, oz/gal
			// (US) and slug/ft³, which the default list does not offer. It has 12 labels in all.
			return new String[]{"lb/ft\u00b3", "lb/in\u00b3", "lb/yd\u00b3", "lb/gal (US)", "oz/in\u00b3", "oz/gal (US)",
				"slug/ft\u00b3", "kg/m\u00b3", "g/cm\u00b3", "g/ml", "kg/l", "g/l"};
		} else if (country.equals("aa")) {
			// The global list has 14 labels: every plain-l spelling found in the other branches,
			// and nothing else.
			return new String[]{"kg/m\u00b3", "g/cm\u00b3", "g/ml", "kg/l", "g/l", "t/m\u00b3", "lb/ft\u00b3", "lb/in\u00b3",
				"lb/yd\u00b3", "lb/gal (US)", "lb/gal (UK)", "oz/in\u00b3", "oz/gal (US)", "slug/ft\u00b3"};
		}
		// Default list: 11 labels, without lb/yd³, oz/gal (US) and slug/ft³.
		return new String[]{"kg/m\u00b3", "g/cm\u00b3", "g/ml", "kg/l", "g/l", "t/m\u00b3", "lb/ft\u00b3", "lb/in\u00b3",
			"lb/gal (US)", "lb/gal (UK)", "oz/in\u00b3"};
	}

	/** [[ density: kg/m³ → unit ]] */
	public static double densityFromKgPerM3(String toUnit, double value) {
		// The base is kg/m³. The pound is 0.45359237 kg, the ounce 0.028349523125 kg and the slug
		// 14.593903 kg; the volumes in m³ are ft³ 0.028316846592, in³ 1.6387064e-5, yd³
		// 0.764554857984, gal (US) 0.003785411784 and gal (UK) 0.00454609. 1 lb/ft³ ≈ 16.018 kg/m³.
		if (toUnit.equals("kg/m\u00b3") || toUnit.equals("g/l") || toUnit.equals("g/\u2113")) return value * 1.0;
		else if (toUnit.equals("g/cm\u00b3") || toUnit.equals("g/ml") || toUnit.equals("kg/l") || toUnit.equals("kg/\u2113")
			|| toUnit.equals("t/m\u00b3")) return value / 1000.0;
		else if (toUnit.equals("lb/ft\u00b3")) return value / 0.45359237 * 0.028316846592;
		else if (toUnit.equals("lb/in\u00b3")) return value / 0.45359237 * 1.6387064E-05;
		else if (toUnit.equals("lb/yd\u00b3")) return value / 0.45359237 * 0.764554857984;
		else if (toUnit.equals("lb/gal (US)")) return value / 0.45359237 * 0.003785411784;
		else if (toUnit.equals("lb/gal (UK)")) return value / 0.45359237 * 0.00454609;
		else if (toUnit.equals("oz/in\u00b3")) return value / 0.028349523125 * 1.6387064E-05;
		else if (toUnit.equals("oz/gal (US)")) return value / 0.028349523125 * 0.003785411784;
		else if (toUnit.equals("slug/ft\u00b3")) return value / 14.593903 * 0.028316846592;
		else return value;
	}

	/** [[ density: unit → kg/m³ ]] */
	public static double densityToKgPerM3(String fromUnit, double value) {
		// This is the inverse of densityFromKgPerM3: multiply by the unit's mass in kg, then
		// divide by its volume in m³. For example, 1 lb/ft³ gives 0.45359237 / 0.028316846592 ≈
		// 16.018 kg/m³, the figure densityNote prints, and 1 g/cm³ gives 1000 kg/m³. The first two
		// branches group the labels whose factor is 1 or 1000.
		if (fromUnit.equals("kg/m\u00b3") || fromUnit.equals("g/l") || fromUnit.equals("g/\u2113")) return value * 1.0;
		else if (fromUnit.equals("g/cm\u00b3") || fromUnit.equals("g/ml") || fromUnit.equals("kg/l") || fromUnit.equals("kg/\u2113")
			|| fromUnit.equals("t/m\u00b3")) return value * 1000.0;
		else if (fromUnit.equals("lb/ft\u00b3")) return value * 0.45359237 / 0.028316846592;
		else if (fromUnit.equals("lb/in\u00b3")) return value * 0.45359237 / 1.6387064E-05;
		else if (fromUnit.equals("lb/yd\u00b3")) return value * 0.45359237 / 0.764554857984;
		else if (fromUnit.equals("lb/gal (US)")) return value * 0.45359237 / 0.003785411784;
		else if (fromUnit.equals("lb/gal (UK)")) return value * 0.45359237 / 0.00454609;
		else if (fromUnit.equals("oz/in\u00b3")) return value * 0.028349523125 / 1.6387064E-05;
		else if (fromUnit.equals("oz/gal (US)")) return value * 0.028349523125 / 0.003785411784;
		else if (fromUnit.equals("slug/ft\u00b3")) return value * 14.593903 / 0.028316846592;
		else return value;
	}

	/** [[ density: note ]] */
	public static String densityNote(String fromUnit, int digitStyle) {
		// Figures with decimals and the 1000 go through formatLocalized and so follow digitStyle,
		// while the leading 1s are literal text. For example, the 27.68 g/cm³ per lb/in³ comes
		// from 0.45359237 / 1.6387064e-5 ≈ 27680 kg/m³, divided by 1000.
		if (fromUnit.equals("kg/m\u00b3")) return "1g/cm\u00b3 = " + NumericValue.formatLocalized(1000.0, digitStyle) + "kg/m\u00b3"
			+ NumericValue.lineBreak() + "1kg/m\u00b3 = 1g/l";
		else if (fromUnit.equals("g/cm\u00b3") || fromUnit.equals("g/ml")) return "1g/cm\u00b3 = 1g/ml = 1kg/l = 1t/m\u00b3";
		else if (fromUnit.equals("kg/l") || fromUnit.equals("kg/\u2113")) return "1kg/l = 1g/cm\u00b3 = "
			+ NumericValue.formatLocalized(1000.0, digitStyle) + "kg/m\u00b3";
		else if (fromUnit.equals("g/l") || fromUnit.equals("g/\u2113")) return "1g/l = 1kg/m\u00b3";
		else if (fromUnit.equals("t/m\u00b3")) return "1t/m\u00b3 = 1g/cm\u00b3 = " + NumericValue.formatLocalized(1000.0, digitStyle) + "kg/m\u00b3";
		else if (fromUnit.equals("lb/ft\u00b3")) return "1lb/ft\u00b3 \u2248 " + NumericValue.formatLocalized(16.018, digitStyle) + "kg/m\u00b3";
		else if (fromUnit.equals("lb/in\u00b3")) return "1lb/in\u00b3 \u2248 " + NumericValue.formatLocalized(27.68, digitStyle) + "g/cm\u00b3";
		else if (fromUnit.equals("lb/yd\u00b3")) return "1lb/yd\u00b3 \u2248 " + NumericValue.formatLocalized(0.5933, digitStyle) + "kg/m\u00b3";
		else if (fromUnit.equals("lb/gal (US)")) return "1lb/gal(US) \u2248 " + NumericValue.formatLocalized(119.83, digitStyle) + "kg/m\u00b3";
		else if (fromUnit.equals("lb/gal (UK)")) return "1lb/gal(UK) \u2248 " + NumericValue.formatLocalized(99.776, digitStyle) + "kg/m\u00b3";
		else if (fromUnit.equals("oz/in\u00b3")) return "1oz/in\u00b3 \u2248 " + NumericValue.formatLocalized(1.73, digitStyle) + "g/cm\u00b3";
		else if (fromUnit.equals("oz/gal (US)")) return "1oz/gal(US) \u2248 " + NumericValue.formatLocalized(7.4892, digitStyle) + "kg/m\u00b3";
		else if (fromUnit.equals("slug/ft\u00b3")) return "1slug/ft\u00b3 \u2248 " + NumericValue.formatLocalized(515.38, digitStyle) + "kg/m\u00b3";
		else return "";
	}

	/** [[ concentration: unit list by country ]] */
	public static String[] concentrationUnits(Context context) {
		// ％ is the full-width percent sign. The mass-per-volume units are taken in water (1 kg/l),
		// so 1 mg/L counts as 1 ppm.
		String country = LocaleCode.getCountryCode(context);
		// Korea and Japan again use script-ℓ litre labels. This list has no ng/L or µg/kg rows.
		if (country.equals("kr") || country.equals("jp")) {
			// Callers must pass these exact code points. An ASCII "%" or a lowercase "mg/l" misses
			// every branch of the concentration conversions and comes back unchanged.
			return new String[]{"\uff05", "\u2030", "ppm", "ppb", "ppt", "g/\u2113", "mg/\u2113", "\u00b5g/\u2113", "mg/kg"};
		} else if (country.equals("aa")) {
			// The global list is the only one with ng/L and µg/kg. The conversions match them in
			// the same branches as ppt and ppb.
			return new String[]{"\uff05", "\u2030", "ppm", "ppb", "ppt", "g/L", "mg/L", "\u00b5g/L", "ng/L", "mg/kg", "\u00b5g/kg"};
		}
		// Default list for all other countries: the same nine rows as the Korean and Japanese
		// list, but spelled with an uppercase L.
		return new String[]{"\uff05", "\u2030", "ppm", "ppb", "ppt", "g/L", "mg/L", "\u00b5g/L", "mg/kg"};
	}

	/** [[ concentration: ppm → unit ]] */
	public static double concentrationFromPpm(String toUnit, double value) {
		// The base is ppm (parts per million). ppt is parts per trillion.
		if (toUnit.equals("\uff05")) return value / 1E04;
		else if (toUnit.equals("\u2030")) return value / 1000.0;
		else if (toUnit.equals("ppm") || toUnit.equals("mg/L") || toUnit.equals("mg/\u2113") || toUnit.equals("mg/kg")) return value * 1.0;
		else if (toUnit.equals("ppb") || toUnit.equals("\u00b5g/L") || toUnit.equals("\u00b5g/\u2113") || toUnit.equals("\u00b5g/kg"))
			return value * 1000.0;
		else if (toUnit.equals("ppt") || toUnit.equals("ng/L")) return value * 1E06;
		else if (toUnit.equals("g/L") || toUnit.equals("g/\u2113")) return value / 1000.0;
		else return value;
	}

	/** [[ concentration: unit → ppm ]] */
	public static double concentrationToPpm(String fromUnit, double value) {
		// This is the inverse of concentrationFromPpm. Each mass-per-volume label shares a branch
		// with the dimensionless part it equals in water, so µg/L sits with ppb (divide by 1000)
		// and ng/L with ppt (divide by 10⁶). For example, 2％ gives 20000 ppm, 500 ppb gives 0.5
		// ppm and 3 g/L gives 3000 ppm.
		if (fromUnit.equals("\uff05")) return value * 1E04;
		else if (fromUnit.equals("\u2030")) return value * 1000.0;
		else if (fromUnit.equals("ppm") || fromUnit.equals("mg/L") || fromUnit.equals("mg/\u2113") || fromUnit.equals("mg/kg")) return value * 1.0;
		else if (fromUnit.equals("ppb") || fromUnit.equals("\u00b5g/L") || fromUnit.equals("\u00b5g/\u2113") || fromUnit.equals("\u00b5g/kg"))
			return value / 1000.0;
		else if (fromUnit.equals("ppt") || fromUnit.equals("ng/L")) return value / 1E06;
		else if (fromUnit.equals("g/L") || fromUnit.equals("g/\u2113")) return value * 1000.0;
		else return value;
	}

	/** [[ concentration: note ]] */
	public static String concentrationNote(String fromUnit, int digitStyle) {
		// 1％ is 1/100, and 1/100 × 10⁶ is the 10⁴ ppm passed to formatLocalized. The ppt branch
		// writes 10¹² as superscript text instead of formatting a number.
		if (fromUnit.equals("\uff05")) return "1\uff05 = 1/100 = " + NumericValue.formatLocalized(1E04, digitStyle) + "ppm";
		else if (fromUnit.equals("\u2030")) return "1\u2030 = 1/" + NumericValue.formatLocalized(1000.0, digitStyle) + " = "
			+ NumericValue.formatLocalized(0.1, digitStyle) + "\uff05";
		else if (fromUnit.equals("ppm")) return "1 part per million(ppm) = 1/" + NumericValue.formatLocalized(1E06, digitStyle)
			+ NumericValue.lineBreak() + "1ppm \u2248 1mg/L (water)";
		else if (fromUnit.equals("ppb")) return "1 part per billion(ppb) = 1/" + NumericValue.formatLocalized(1E09, digitStyle)
			+ NumericValue.lineBreak() + "1ppb \u2248 1\u00b5g/L (water)";
		else if (fromUnit.equals("ppt")) return "1 part per trillion(ppt) = 1/10\u00b9\u00b2" + NumericValue.lineBreak()
			+ "1ppt \u2248 1ng/L (water)";
		else if (fromUnit.equals("g/L") || fromUnit.equals("g/\u2113")) return "1g/L = " + NumericValue.formatLocalized(1000.0, digitStyle)
			+ "mg/L \u2248 " + NumericValue.formatLocalized(0.1, digitStyle) + "\uff05 (water)";
		else if (fromUnit.equals("mg/L") || fromUnit.equals("mg/\u2113")) return "1mg/L \u2248 1ppm (water, 1kg/L)";
		else if (fromUnit.equals("\u00b5g/L") || fromUnit.equals("\u00b5g/\u2113")) return "1\u00b5g/L \u2248 1ppb (water, 1kg/L)";
		else if (fromUnit.equals("ng/L")) return "1ng/L \u2248 1ppt (water, 1kg/L)";
		else if (fromUnit.equals("mg/kg")) return "1mg/kg = 1ppm";
		else if (fromUnit.equals("\u00b5g/kg")) return "1\u00b5g/kg = 1ppb";
		else return "";
	}

	/** [[ astronomy: unit list ]] */
	public static String[] astronomyUnits() {
		// A fixed list with no country branch, so it needs no Context. All ten labels are matched
		// by both astronomyFromMeters and astronomyToMeters.
		return new String[]{"km", "AU", "light-second", "light-minute", "light-hour", "light-day", "light-year", "parsec",
			"kpc", "Mpc"};
	}

	/** [[ astronomy: m → unit ]] */
	public static double astronomyFromMeters(String toUnit, double value) {
		// The base is metres. c = 299792458 m/s, 1 AU = 149597870700 m, a light-year is c times a
		// Julian year (9.4607304725808e15 m) and 1 parsec = 648000/π AU ≈ 3.0857e16 m ≈ 3.2616
		// light-years.
		if (toUnit.equals("km")) return value / 1000.0;
		else if (toUnit.equals("AU")) return value / 149597870700.0;
		else if (toUnit.equals("light-second")) return value / 299792458.0;
		else if (toUnit.equals("light-minute")) return value / 299792458.0 / 60.0;
		else if (toUnit.equals("light-hour")) return value / 299792458.0 / 3600.0;
		else if (toUnit.equals("light-day")) return value / 299792458.0 / 86400.0;
		else if (toUnit.equals("light-year")) return value / 9.4607304725808E15;
		else if (toUnit.equals("parsec")) return value / 3.0856775814913673E16;
		else if (toUnit.equals("kpc")) return value / 3.0856775814913673E16 / 1000.0;
		else if (toUnit.equals("Mpc")) return value / 3.0856775814913673E16 / 1E06;
		else return value;
	}

	/** [[ astronomy: unit → m ]] */
	public static double astronomyToMeters(String fromUnit, double value) {
		// This is the inverse of astronomyFromMeters, multiplying where that method divides. The
		// light-minute, light-hour and light-day rows scale the light-second by 60, 3600 and 86400
		// s, so 1 light-day gives 299792458 × 86400 ≈ 2.59e13 m. kpc and Mpc scale the parsec by
		// 10³ and 10⁶.
		if (fromUnit.equals("km")) return value * 1000.0;
		else if (fromUnit.equals("AU")) return value * 149597870700.0;
		else if (fromUnit.equals("light-second")) return value * 299792458.0;
		else if (fromUnit.equals("light-minute")) return value * 299792458.0 * 60.0;
		else if (fromUnit.equals("light-hour")) return value * 299792458.0 * 3600.0;
		else if (fromUnit.equals("light-day")) return value * 299792458.0 * 86400.0;
		else if (fromUnit.equals("light-year")) return value * 9.4607304725808E15;
		else if (fromUnit.equals("parsec")) return value * 3.0856775814913673E16;
		else if (fromUnit.equals("kpc")) return value * 3.0856775814913673E16 * 1000.0;
		else if (fromUnit.equals("Mpc")) return value * 3.0856775814913673E16 * 1E06;
		else return value;
	}

	/** [[ astronomy: note ]] */
	public static String astronomyNote(String fromUnit, int digitStyle) {
		// Figures above about 1e9 are written as mantissa and exponent text, because formatLocalized
		// prints every digit.
		if (fromUnit.equals("km")) return "1km = " + NumericValue.formatLocalized(1000.0, digitStyle) + "m";
		else if (fromUnit.equals("AU")) return "1 astronomical unit(AU) = " + NumericValue.formatLocalized(149597870.7, digitStyle) + "km";
		else if (fromUnit.equals("light-second")) return "1 light-second = " + NumericValue.formatLocalized(299792.458, digitStyle) + "km";
		else if (fromUnit.equals("light-minute")) return "1 light-minute = 60 light-seconds \u2248 "
			+ NumericValue.formatLocalized(17987547.48, digitStyle) + "km";
		else if (fromUnit.equals("light-hour")) return "1 light-hour = 60 light-minutes \u2248 "
			+ NumericValue.formatLocalized(1.0793, digitStyle) + "e9 km";
		else if (fromUnit.equals("light-day")) return "1 light-day = 24 light-hours \u2248 " + NumericValue.formatLocalized(173.14, digitStyle) + "AU";
		else if (fromUnit.equals("light-year")) return "1 light-year(ly) \u2248 " + NumericValue.formatLocalized(9.4607, digitStyle) + "e12 km"
			+ NumericValue.lineBreak() + "1ly \u2248 " + NumericValue.formatLocalized(63241.077, digitStyle) + "AU";
		else if (fromUnit.equals("parsec")) return "1 parsec(pc) \u2248 " + NumericValue.formatLocalized(3.2616, digitStyle) + " light-years"
			+ NumericValue.lineBreak() + "1pc \u2248 " + NumericValue.formatLocalized(206264.806, digitStyle) + "AU";
		else if (fromUnit.equals("kpc")) return "1 kiloparsec(kpc) = " + NumericValue.formatLocalized(1000.0, digitStyle) + "pc";
		else if (fromUnit.equals("Mpc")) return "1 megaparsec(Mpc) = " + NumericValue.formatLocalized(1E06, digitStyle) + "pc";
		else return "";
	}

	/** [[ angle: unit list by country ]] */
	public static String[] angleUnits(Context context) {
		// Every list keeps "rad" at index 0, decimal degrees at 3 and degrees-minutes-seconds at
		// 4: UnitFragment4 finds the angle tab by "rad" and gives rows 3 and 4 degree entry. ％ is
		// slope percent.
		String country = LocaleCode.getCountryCode(context);
		// Only "aa" adds the NATO mil row, and every other country, an empty or unknown code
		// included, gets the nine-row default. The first nine labels are the same, in the same
		// order, in both lists, so the row positions agree.
		if (country.equals("aa")) {
			// A NATO mil is 1/6400 of a turn, so 1600 mil gives 90˚ in angleToDegrees and 90˚
			// gives 1600 mil in angleFromDegrees.
			return new String[]{"rad", "mrad", "grad", "deg", "deg min sec", "\uff05", "arcmin", "arcsec", "turn", "mil (NATO)"};
		}
		// Nine labels: the global list without its final mil row.
		return new String[]{"rad", "mrad", "grad", "deg", "deg min sec", "\uff05", "arcmin", "arcsec", "turn"};
	}

	/** [[ angle: degrees → unit ]] */
	public static double angleFromDegrees(String toUnit, double value) {
		// The base is decimal degrees, which is also what "deg min sec" returns; UnitFragment4
		// prints that row as d˚ m' s". Slope percent is 100 × tan, so 45˚ gives 100％; it inverts
		// within -90˚ to 90˚.
		if (toUnit.equals("rad")) return value * Math.PI / 180.0;
		else if (toUnit.equals("mrad")) return value * Math.PI / 180.0 * 1000.0;
		else if (toUnit.equals("grad")) return value / 0.9;
		else if (toUnit.equals("deg") || toUnit.equals("deg min sec")) return value * 1.0;
		else if (toUnit.equals("\uff05")) return Math.tan(value * Math.PI / 180.0) * 100.0;
		else if (toUnit.equals("arcmin")) return value * 60.0;
		else if (toUnit.equals("arcsec")) return value * 3600.0;
		else if (toUnit.equals("turn")) return value / 360.0;
		else if (toUnit.equals("mil (NATO)")) return value / 360.0 * 6400.0;
		else return value;
	}

	/** [[ angle: unit → degrees ]] */
	public static double angleToDegrees(String fromUnit, double value) {
		// This is the inverse of angleFromDegrees. For example, 100％ gives atan(1) = 45˚, 200 grad
		// gives 180˚ and 3200 mil (NATO) gives 180˚. A negative slope percent gives a negative
		// angle, since atan is odd.
		if (fromUnit.equals("rad")) return value * 180.0 / Math.PI;
		else if (fromUnit.equals("mrad")) return value / 1000.0 * 180.0 / Math.PI;
		else if (fromUnit.equals("grad")) return value * 0.9;
		else if (fromUnit.equals("deg") || fromUnit.equals("deg min sec")) return value * 1.0;
		else if (fromUnit.equals("\uff05")) return Math.atan(value / 100.0) * 180.0 / Math.PI;
		else if (fromUnit.equals("arcmin")) return value / 60.0;
		else if (fromUnit.equals("arcsec")) return value / 3600.0;
		else if (fromUnit.equals("turn")) return value * 360.0;
		else if (fromUnit.equals("mil (NATO)")) return value / 6400.0 * 360.0;
		else return value;
	}

	/** [[ angle: note ]] */
	public static String angleNote(String fromUnit, int digitStyle) {
		// Each text is fixed apart from its formatLocalized figures, and 57.2958 is 180/π rounded.
		// "deg" and "deg min sec" get different texts, though both convert as plain degrees.
		if (fromUnit.equals("rad")) return "1 radian(rad) = 180\u02da/\u03c0 \u2248 " + NumericValue.formatLocalized(57.2958, digitStyle) + "\u02da";
		else if (fromUnit.equals("mrad")) return "1rad = " + NumericValue.formatLocalized(1000.0, digitStyle) + "mrad";
		else if (fromUnit.equals("grad")) return "1 gradian(grad, gon) = " + NumericValue.formatLocalized(0.9, digitStyle) + "\u02da"
			+ NumericValue.lineBreak() + "360\u02da = 400grad";
		else if (fromUnit.equals("deg")) return "1 circle = 360\u02da" + NumericValue.lineBreak() + "1\u02da = 60' = "
			+ NumericValue.formatLocalized(3600.0, digitStyle) + "\"";
		else if (fromUnit.equals("deg min sec")) return "1\u02da = 60' (arcmin)" + NumericValue.lineBreak() + "1' = 60\" (arcsec)";
		else if (fromUnit.equals("\uff05")) return "slope \uff05 = 100 x tan(angle)" + NumericValue.lineBreak() + "45\u02da = 100\uff05";
		else if (fromUnit.equals("arcmin")) return "1\u02da = 60 arcmin";
		else if (fromUnit.equals("arcsec")) return "1\u02da = " + NumericValue.formatLocalized(3600.0, digitStyle) + " arcsec";
		else if (fromUnit.equals("turn")) return "1 turn = 360\u02da = 2\u03c0 rad";
		else if (fromUnit.equals("mil (NATO)")) return "1 turn = " + NumericValue.formatLocalized(6400.0, digitStyle) + "mil (NATO)";
		else return "";
	}

	/** [[ data: unit list by country ]] */
	public static String[] dataUnits(Context context) {
		// The rate labels count what moves in one second, so 1 MB stands level with 8 Mbit/s.
		String country = LocaleCode.getCountryCode(context);
		// Only the global "aa" list carries PB, PiB, kB/s and the plain kbit, Mbit and Gbit
		// amounts. Other countries get a fourteen-row default.
		if (country.equals("aa")) {
			// Twenty labels. Each rate label shares a conversion branch with its amount
			// counterpart, for example "Mbit/s" with "Mbit", so 1 Mbit/s and 1 Mbit both map to
			// 10⁶ bits.
			return new String[]{"bit", "Byte", "kB", "MB", "GB", "TB", "PB", "KiB", "MiB", "GiB", "TiB", "PiB", "kbit", "Mbit",
				"Gbit", "kbit/s", "Mbit/s", "Gbit/s", "kB/s", "MB/s"};
		}
		// Default list: fourteen labels, without PB, PiB, kB/s or the plain kbit, Mbit and Gbit
		// rows.
		return new String[]{"bit", "Byte", "kB", "MB", "GB", "TB", "KiB", "MiB", "GiB", "TiB", "kbit/s", "Mbit/s", "Gbit/s",
			"MB/s"};
	}

	/** [[ data: bit → unit ]] */
	public static double dataFromBits(String toUnit, double value) {
		// The base is bits. Decimal prefixes step by 1000 and binary ones (KiB…) by 1024.
		if (toUnit.equals("bit")) return value * 1.0;
		else if (toUnit.equals("Byte")) return value / 8.0;
		else if (toUnit.equals("kB") || toUnit.equals("kB/s")) return value / 8.0 / 1000.0;
		else if (toUnit.equals("MB") || toUnit.equals("MB/s")) return value / 8.0 / 1E06;
		else if (toUnit.equals("GB")) return value / 8.0 / 1E09;
		else if (toUnit.equals("TB")) return value / 8.0 / 1E12;
		else if (toUnit.equals("PB")) return value / 8.0 / 1E15;
		else if (toUnit.equals("KiB")) return value / 8.0 / 1024.0;
		else if (toUnit.equals("MiB")) return value / 8.0 / 1048576.0;
		else if (toUnit.equals("GiB")) return value / 8.0 / 1073741824.0;
		else if (toUnit.equals("TiB")) return value / 8.0 / 1099511627776.0;
		else if (toUnit.equals("PiB")) return value / 8.0 / 1125899906842624.0;
		else if (toUnit.equals("kbit") || toUnit.equals("kbit/s")) return value / 1000.0;
		else if (toUnit.equals("Mbit") || toUnit.equals("Mbit/s")) return value / 1E06;
		else if (toUnit.equals("Gbit") || toUnit.equals("Gbit/s")) return value / 1E09;
		else return value;
	}

	/** [[ data: unit → bit ]] */
	public static double dataToBits(String fromUnit, double value) {
		// This is the inverse of dataFromBits: a byte is 8 bits, and the prefix scale is 1000ⁿ for
		// kB to PB and 1024ⁿ for KiB to PiB. For example, 1 MiB gives 8 × 1048576 = 8388608 bits,
		// while 1 MB gives 8000000 bits.
		if (fromUnit.equals("bit")) return value * 1.0;
		else if (fromUnit.equals("Byte")) return value * 8.0;
		else if (fromUnit.equals("kB") || fromUnit.equals("kB/s")) return value * 8.0 * 1000.0;
		else if (fromUnit.equals("MB") || fromUnit.equals("MB/s")) return value * 8.0 * 1E06;
		else if (fromUnit.equals("GB")) return value * 8.0 * 1E09;
		else if (fromUnit.equals("TB")) return value * 8.0 * 1E12;
		else if (fromUnit.equals("PB")) return value * 8.0 * 1E15;
		else if (fromUnit.equals("KiB")) return value * 8.0 * 1024.0;
		else if (fromUnit.equals("MiB")) return value * 8.0 * 1048576.0;
		else if (fromUnit.equals("GiB")) return value * 8.0 * 1073741824.0;
		else if (fromUnit.equals("TiB")) return value * 8.0 * 1099511627776.0;
		else if (fromUnit.equals("PiB")) return value * 8.0 * 1125899906842624.0;
		else if (fromUnit.equals("kbit") || fromUnit.equals("kbit/s")) return value * 1000.0;
		else if (fromUnit.equals("Mbit") || fromUnit.equals("Mbit/s")) return value * 1E06;
		else if (fromUnit.equals("Gbit") || fromUnit.equals("Gbit/s")) return value * 1E09;
		else return value;
	}

	/** [[ data: note ]] */
	public static String dataNote(String fromUnit) {
		// UnitTab passes no digit style here, so the figures are plain text.
		if (fromUnit.equals("bit") || fromUnit.equals("Byte")) return "1 Byte = 8 bit";
		else if (fromUnit.equals("kB")) return "1kB = 1000 Byte";
		else if (fromUnit.equals("MB")) return "1MB = 1000kB";
		else if (fromUnit.equals("GB")) return "1GB = 1000MB";
		else if (fromUnit.equals("TB")) return "1TB = 1000GB";
		else if (fromUnit.equals("PB")) return "1PB = 1000TB";
		else if (fromUnit.equals("KiB")) return "1KiB = 1024 Byte";
		else if (fromUnit.equals("MiB")) return "1MiB = 1024KiB";
		else if (fromUnit.equals("GiB")) return "1GiB = 1024MiB";
		else if (fromUnit.equals("TiB")) return "1TiB = 1024GiB";
		else if (fromUnit.equals("PiB")) return "1PiB = 1024TiB";
		else if (fromUnit.equals("kbit")) return "1kbit = 1000 bit";
		else if (fromUnit.equals("Mbit")) return "1Mbit = 1000kbit";
		else if (fromUnit.equals("Gbit")) return "1Gbit = 1000Mbit";
		else if (fromUnit.equals("kbit/s")) return "1kbit/s = 1000 bit per second";
		else if (fromUnit.equals("Mbit/s")) return "1Mbit/s = 1000kbit/s" + NumericValue.lineBreak() + "1 second at 1Mbit/s = 1Mbit";
		else if (fromUnit.equals("Gbit/s")) return "1Gbit/s = 1000Mbit/s";
		else if (fromUnit.equals("kB/s")) return "1kB/s = 8kbit/s";
		else if (fromUnit.equals("MB/s")) return "1MB/s = 8Mbit/s" + NumericValue.lineBreak() + "1 second at 1MB/s = 1MB";
		else return "";
	}

	/** [[ fuel: unit list by country ]] */
	public static String[] fuelUnits(Context context) {
		// Korea and Japan get script-ℓ labels, the US and the UK each put their own
		// miles-per-gallon row first, and "aa" alone adds km/gal (US).
		String country = LocaleCode.getCountryCode(context);
		// Every ℓ label in this Korean and Japanese branch has a matching branch in
		// fuelFromKmPerLiter and fuelToKmPerLiter.
		if (country.equals("kr") || country.equals("jp")) {
			// Five rows, in the same order as the default list but with ℓ in place of l.
			return new String[]{"km/\u2113", "\u2113/100km", "mi/gal (US)", "mi/gal (UK)", "mi/\u2113"};
		} else if (country.equals("us")) {
			// In the US order, US and UK miles per gallon come first, then the metric rows.
			return new String[]{"mi/gal (US)", "mi/gal (UK)", "km/l", "l/100km", "mi/l"};
		} else if (country.equals("gb")) {
			// In the UK order, imperial miles per gallon comes first, then US, then l/100km before
			// km/l.
			return new String[]{"mi/gal (UK)", "mi/gal (US)", "l/100km", "km/l", "mi/l"};
		} else if (country.equals("aa")) {
			// The global list has six labels and is the only one with km/gal (US).
			return new String[]{"km/l", "l/100km", "mi/gal (US)", "mi/gal (UK)", "mi/l", "km/gal (US)"};
		}
		// Default list for every other country: five labels, with km/l first.
		return new String[]{"km/l", "l/100km", "mi/gal (US)", "mi/gal (UK)", "mi/l"};
	}

	/** [[ fuel: km/l → unit ]] */
	public static double fuelFromKmPerLiter(String toUnit, double value) {
		// The base is km/l. l/100km is the reciprocal kind, 100 / (km/l), so 0 km/l gives
		// Infinity. 1 mi = 1.609344 km, 1 gal (US) = 3.785411784 l, 1 gal (UK) = 4.54609 l.
		if (toUnit.equals("km/l") || toUnit.equals("km/\u2113")) return value * 1.0;
		else if (toUnit.equals("l/100km") || toUnit.equals("\u2113/100km")) return 100.0 / value;
		else if (toUnit.equals("mi/gal (US)")) return value / 1.609344 * 3.785411784;
		else if (toUnit.equals("mi/gal (UK)")) return value / 1.609344 * 4.54609;
		else if (toUnit.equals("mi/l") || toUnit.equals("mi/\u2113")) return value / 1.609344;
		else if (toUnit.equals("km/gal (US)")) return value * 3.785411784;
		else return value;
	}

	/** [[ fuel: unit → km/l ]] */
	public static double fuelToKmPerLiter(String fromUnit, double value) {
		// This is the inverse of fuelFromKmPerLiter. The l/100km branch is its own inverse, 100 /
		// value, so 5 l/100km gives 20 km/l and 20 km/l gives 5 l/100km. An input of 0 gives
		// Infinity, and a negative input gives a negative result. For example, 30 mi/gal (US)
		// gives 30 × 1.609344 / 3.785411784 ≈ 12.754 km/l.
		if (fromUnit.equals("km/l") || fromUnit.equals("km/\u2113")) return value * 1.0;
		else if (fromUnit.equals("l/100km") || fromUnit.equals("\u2113/100km")) return 100.0 / value;
		else if (fromUnit.equals("mi/gal (US)")) return value * 1.609344 / 3.785411784;
		else if (fromUnit.equals("mi/gal (UK)")) return value * 1.609344 / 4.54609;
		else if (fromUnit.equals("mi/l") || fromUnit.equals("mi/\u2113")) return value * 1.609344;
		else if (fromUnit.equals("km/gal (US)")) return value / 3.785411784;
		else return value;
	}

	/** [[ fuel: note ]] */
	public static String fuelNote(String fromUnit, int digitStyle) {
		// 2.3521 is 3.785411784 / 1.609344, the mi/gal (US) factor of fuelFromKmPerLiter, and the
		// 0.42514 in the mi/gal (US) branch is its reciprocal. The UK pair works the same way:
		// 4.54609 / 1.609344 ≈ 2.8248, whose reciprocal is 0.35401.
		if (fromUnit.equals("km/l") || fromUnit.equals("km/\u2113")) return "1km/l \u2248 " + NumericValue.formatLocalized(2.3521, digitStyle)
			+ "mi/gal(US)" + NumericValue.lineBreak() + "l/100km = 100 / (km/l)";
		else if (fromUnit.equals("l/100km") || fromUnit.equals("\u2113/100km")) return "l/100km = 100 / (km/l)"
			+ NumericValue.lineBreak() + "5l/100km = 20km/l";
		else if (fromUnit.equals("mi/gal (US)")) return "1mi/gal(US) \u2248 " + NumericValue.formatLocalized(0.42514, digitStyle) + "km/l"
			+ NumericValue.lineBreak() + "1gal(US) \u2248 " + NumericValue.formatLocalized(3.785, digitStyle) + "l";
		else if (fromUnit.equals("mi/gal (UK)")) return "1mi/gal(UK) \u2248 " + NumericValue.formatLocalized(0.35401, digitStyle) + "km/l"
			+ NumericValue.lineBreak() + "1gal(UK) \u2248 " + NumericValue.formatLocalized(4.546, digitStyle) + "l";
		else if (fromUnit.equals("mi/l") || fromUnit.equals("mi/\u2113")) return "1mi/l \u2248 " + NumericValue.formatLocalized(1.6093, digitStyle) + "km/l";
		else if (fromUnit.equals("km/gal (US)")) return "1km/gal(US) \u2248 " + NumericValue.formatLocalized(0.26417, digitStyle) + "km/l";
		else return "";
	}

	/** [[ cooking: unit list by country ]] */
	public static String[] cookingUnits(Context context) {
		// "teaspoon", "tablespoon" and "cup" are the metric 5, 15 and 250 ml; the US, Australian
		// and 200 ml cup measures carry their own labels.
		String country = LocaleCode.getCountryCode(context);
		// The Korean and Japanese list uses script-ℓ labels for ml, dl and l, and labels the 200
		// ml cup "cup (200mℓ)". The conversions and cookingNote match both spellings of that cup.
		if (country.equals("kr") || country.equals("jp")) {
			// Eight labels. There is no 250 ml "cup" row here, only the 200 ml cup and the US cup.
			return new String[]{"m\u2113", "d\u2113", "\u2113", "teaspoon", "tablespoon", "cup (200m\u2113)", "cup (US)", "fl oz (US)"};
		} else if (country.equals("us")) {
			// The US list has the US customary measures from teaspoon to gallon, then ml and l:
			// nine labels, with no metric spoons.
			return new String[]{"teaspoon (US)", "tablespoon (US)", "fl oz (US)", "cup (US)", "pint (US)", "quart (US)",
				"gallon (US)", "ml", "l"};
		} else if (country.equals("gb")) {
			// The UK list has ten labels: metric spoons and cup, the imperial fl oz, pint and
			// gallon, and the US fl oz and cup.
			return new String[]{"ml", "l", "teaspoon", "tablespoon", "fl oz (UK)", "cup", "pint (UK)", "gallon (UK)",
				"fl oz (US)", "cup (US)"};
		} else if (country.equals("au") || country.equals("nz")) {
			// For Australia and New Zealand the 20 ml "tablespoon (AU)" replaces the 15 ml
			// tablespoon, which this list leaves out.
			return new String[]{"ml", "l", "teaspoon", "tablespoon (AU)", "cup", "fl oz (UK)", "fl oz (US)", "cup (US)"};
		} else if (country.equals("aa")) {
			// The global list has 18 labels, covering every plain-l label of the other branches.
			return new String[]{"ml", "dl", "l", "teaspoon", "tablespoon", "tablespoon (AU)", "cup", "cup (200ml)",
				"teaspoon (US)", "tablespoon (US)", "fl oz (US)", "cup (US)", "pint (US)", "quart (US)", "gallon (US)",
				"fl oz (UK)", "pint (UK)", "gallon (UK)"};
		}
		// Default list: nine labels, metric measures first, then the US fl oz and cup and the UK
		// fl oz.
		return new String[]{"ml", "dl", "l", "teaspoon", "tablespoon", "cup", "fl oz (US)", "cup (US)", "fl oz (UK)"};
	}

	/** [[ cooking: ml → unit ]] */
	public static double cookingFromMilliliters(String toUnit, double value) {
		// The base is millilitres. The US measures come from the US gallon of 3785.411784 ml
		// (cup 1/16, fl oz 1/128, tablespoon 1/256, teaspoon 1/768) and the UK ones from the
		// imperial gallon of 4546.09 ml (pint 1/8, fl oz 1/160).
		if (toUnit.equals("ml") || toUnit.equals("m\u2113")) return value * 1.0;
		else if (toUnit.equals("dl") || toUnit.equals("d\u2113")) return value / 100.0;
		else if (toUnit.equals("l") || toUnit.equals("\u2113")) return value / 1000.0;
		else if (toUnit.equals("teaspoon")) return value / 5.0;
		else if (toUnit.equals("tablespoon")) return value / 15.0;
		else if (toUnit.equals("tablespoon (AU)")) return value / 20.0;
		else if (toUnit.equals("cup")) return value / 250.0;
		else if (toUnit.equals("cup (200ml)") || toUnit.equals("cup (200m\u2113)")) return value / 200.0;
		else if (toUnit.equals("teaspoon (US)")) return value / 3785.411784 * 768.0;
		else if (toUnit.equals("tablespoon (US)")) return value / 3785.411784 * 256.0;
		else if (toUnit.equals("fl oz (US)")) return value / 3785.411784 * 128.0;
		else if (toUnit.equals("cup (US)")) return value / 3785.411784 * 16.0;
		else if (toUnit.equals("pint (US)")) return value / 3785.411784 * 8.0;
		else if (toUnit.equals("quart (US)")) return value / 3785.411784 * 4.0;
		else if (toUnit.equals("gallon (US)")) return value / 3785.411784;
		else if (toUnit.equals("fl oz (UK)")) return value / 4546.09 * 160.0;
		else if (toUnit.equals("pint (UK)")) return value / 4546.09 * 8.0;
		else if (toUnit.equals("gallon (UK)")) return value / 4546.09;
		else return value;
	}

	/** [[ cooking: unit → ml ]] */
	public static double cookingToMilliliters(String fromUnit, double value) {
		// This is the inverse of cookingFromMilliliters. Metric measures multiply by their size in
		// ml. US measures take 3785.411784 ml divided by how many of them make a US gallon, and UK
		// measures do the same with 4546.09 ml. For example, 1 cup (US) gives 3785.411784 / 16 ≈
		// 236.59 ml, and 2 pint (UK) gives 2 × 4546.09 / 8 ≈ 1136.52 ml.
		if (fromUnit.equals("ml") || fromUnit.equals("m\u2113")) return value * 1.0;
		else if (fromUnit.equals("dl") || fromUnit.equals("d\u2113")) return value * 100.0;
		else if (fromUnit.equals("l") || fromUnit.equals("\u2113")) return value * 1000.0;
		else if (fromUnit.equals("teaspoon")) return value * 5.0;
		else if (fromUnit.equals("tablespoon")) return value * 15.0;
		else if (fromUnit.equals("tablespoon (AU)")) return value * 20.0;
		else if (fromUnit.equals("cup")) return value * 250.0;
		else if (fromUnit.equals("cup (200ml)") || fromUnit.equals("cup (200m\u2113)")) return value * 200.0;
		else if (fromUnit.equals("teaspoon (US)")) return value * 3785.411784 / 768.0;
		else if (fromUnit.equals("tablespoon (US)")) return value * 3785.411784 / 256.0;
		else if (fromUnit.equals("fl oz (US)")) return value * 3785.411784 / 128.0;
		else if (fromUnit.equals("cup (US)")) return value * 3785.411784 / 16.0;
		else if (fromUnit.equals("pint (US)")) return value * 3785.411784 / 8.0;
		else if (fromUnit.equals("quart (US)")) return value * 3785.411784 / 4.0;
		else if (fromUnit.equals("gallon (US)")) return value * 3785.411784;
		else if (fromUnit.equals("fl oz (UK)")) return value * 4546.09 / 160.0;
		else if (fromUnit.equals("pint (UK)")) return value * 4546.09 / 8.0;
		else if (fromUnit.equals("gallon (UK)")) return value * 4546.09;
		else return value;
	}

	/** [[ cooking: note ]] */
	public static String cookingNote(String fromUnit, int digitStyle) {
		// The ml and l labels share one note, since the same relation covers both. The US and UK
		// figures are rounded from the gallon fractions used in the conversions, for example
		// 3785.411784 / 128 ≈ 29.574 ml per US fl oz and 4546.09 / 160 ≈ 28.413 ml per UK fl oz.
		if (fromUnit.equals("ml") || fromUnit.equals("m\u2113") || fromUnit.equals("l") || fromUnit.equals("\u2113"))
			return "1l = " + NumericValue.formatLocalized(1000.0, digitStyle) + "ml";
		else if (fromUnit.equals("dl") || fromUnit.equals("d\u2113")) return "1dl = 100ml";
		else if (fromUnit.equals("teaspoon")) return "1 teaspoon = 5ml";
		else if (fromUnit.equals("tablespoon")) return "1 tablespoon = 3 teaspoons = 15ml";
		else if (fromUnit.equals("tablespoon (AU)")) return "1 tablespoon (AU) = 4 teaspoons = 20ml";
		else if (fromUnit.equals("cup")) return "1 metric cup = 250ml";
		else if (fromUnit.equals("cup (200ml)") || fromUnit.equals("cup (200m\u2113)")) return "1 cup = 200ml";
		else if (fromUnit.equals("teaspoon (US)")) return "1 teaspoon (US) \u2248 " + NumericValue.formatLocalized(4.929, digitStyle) + "ml"
			+ NumericValue.lineBreak() + "3 teaspoons = 1 tablespoon";
		else if (fromUnit.equals("tablespoon (US)")) return "1 tablespoon (US) = 1/2fl oz (US) \u2248 "
			+ NumericValue.formatLocalized(14.787, digitStyle) + "ml";
		else if (fromUnit.equals("fl oz (US)")) return "1fl oz (US) \u2248 " + NumericValue.formatLocalized(29.574, digitStyle) + "ml";
		else if (fromUnit.equals("cup (US)")) return "1 cup (US) = 8fl oz (US) \u2248 " + NumericValue.formatLocalized(236.59, digitStyle) + "ml";
		else if (fromUnit.equals("pint (US)")) return "1 pint (US) = 2 cups (US) = 16fl oz (US)";
		else if (fromUnit.equals("quart (US)")) return "1 quart (US) = 2 pints (US) \u2248 " + NumericValue.formatLocalized(946.35, digitStyle) + "ml";
		else if (fromUnit.equals("gallon (US)")) return "1 gallon (US) = 4 quarts (US) \u2248 " + NumericValue.formatLocalized(3.785, digitStyle) + "l";
		else if (fromUnit.equals("fl oz (UK)")) return "1fl oz (UK) \u2248 " + NumericValue.formatLocalized(28.413, digitStyle) + "ml";
		else if (fromUnit.equals("pint (UK)")) return "1 pint (UK) = 20fl oz (UK) \u2248 " + NumericValue.formatLocalized(568.26, digitStyle) + "ml";
		else if (fromUnit.equals("gallon (UK)")) return "1 gallon (UK) = 8 pints (UK) = " + NumericValue.formatLocalized(4.54609, digitStyle) + "l";
		else return "";
	}

	/** [[ illuminance: unit list ]] */
	public static String[] illuminanceUnits() {
		// A fixed list with no country branch. Each paired name, lux with lm/m², phot with lm/cm²
		// and foot-candle with lm/ft², converts the same way because the pair shares one branch.
		return new String[]{"lux", "klx", "lm/m\u00b2", "phot", "lm/cm\u00b2", "foot-candle", "lm/ft\u00b2", "nox"};
	}

	/** [[ illuminance: lux → unit ]] */
	public static double illuminanceFromLux(String toUnit, double value) {
		// The base is lux. A foot-candle is one lumen on 0.09290304 m², about 10.764 lux.
		if (toUnit.equals("lux") || toUnit.equals("lm/m\u00b2")) return value * 1.0;
		else if (toUnit.equals("klx")) return value / 1000.0;
		else if (toUnit.equals("phot") || toUnit.equals("lm/cm\u00b2")) return value / 1E04;
		else if (toUnit.equals("foot-candle") || toUnit.equals("lm/ft\u00b2")) return value * 0.09290304;
		else if (toUnit.equals("nox")) return value * 1000.0;
		else return value;
	}

	/** [[ illuminance: unit → lux ]] */
	public static double illuminanceToLux(String fromUnit, double value) {
		// This is the inverse of illuminanceFromLux. A foot-candle divides by 0.09290304 m² per
		// ft², so 1 fc ≈ 10.764 lx. 1 phot is 10⁴ lx and 1 nox is 0.001 lx.
		if (fromUnit.equals("lux") || fromUnit.equals("lm/m\u00b2")) return value * 1.0;
		else if (fromUnit.equals("klx")) return value * 1000.0;
		else if (fromUnit.equals("phot") || fromUnit.equals("lm/cm\u00b2")) return value * 1E04;
		else if (fromUnit.equals("foot-candle") || fromUnit.equals("lm/ft\u00b2")) return value / 0.09290304;
		else if (fromUnit.equals("nox")) return value / 1000.0;
		else return value;
	}

	/** [[ illuminance: note ]] */
	public static String illuminanceNote(String fromUnit, int digitStyle) {
		// Each paired name, lux with lm/m², phot with lm/cm² and foot-candle with lm/ft², shares
		// one note, and the figures follow digitStyle through formatLocalized.
		if (fromUnit.equals("lux") || fromUnit.equals("lm/m\u00b2")) return "1 lux(lx) = 1lm/m\u00b2";
		else if (fromUnit.equals("klx")) return "1klx = " + NumericValue.formatLocalized(1000.0, digitStyle) + "lx";
		else if (fromUnit.equals("phot") || fromUnit.equals("lm/cm\u00b2")) return "1 phot(ph) = 1lm/cm\u00b2 = "
			+ NumericValue.formatLocalized(1E04, digitStyle) + "lx";
		else if (fromUnit.equals("foot-candle") || fromUnit.equals("lm/ft\u00b2")) return "1 foot-candle(fc) = 1lm/ft\u00b2 \u2248 "
			+ NumericValue.formatLocalized(10.764, digitStyle) + "lx";
		else if (fromUnit.equals("nox")) return "1 nox = " + NumericValue.formatLocalized(0.001, digitStyle) + "lx";
		else return "";
	}

	/** [[ prefix: unit list ]] */
	public static String[] prefixUnits() {
		// UnitTab starts this tab on row 10, the unprefixed entry.
		return new String[]{"y(yocto)", "z(zepto)", "a(atto)", "f(femto)", "p(pico)", "n(nano)", "\u00b5(micro)", "m(milli)",
			"c(centi)", "d(deci)", "(no prefix)", "da(deca)", "h(hecto)", "k(kilo)", "M(mega)", "G(giga)", "T(tera)",
			"P(peta)", "E(exa)", "Z(zetta)", "Y(yotta)"};
	}

	/** [[ prefix: unprefixed → prefixed ]] */
	public static double prefixFromUnprefixed(String toUnit, double value) {
		// The base is the unprefixed quantity; each branch divides by the prefix's power of ten.
		if (toUnit.equals("y(yocto)")) return value / 1E-24;
		else if (toUnit.equals("z(zepto)")) return value / 1E-21;
		else if (toUnit.equals("a(atto)")) return value / 1E-18;
		else if (toUnit.equals("f(femto)")) return value / 1E-15;
		else if (toUnit.equals("p(pico)")) return value / 1E-12;
		else if (toUnit.equals("n(nano)")) return value / 1E-09;
		else if (toUnit.equals("\u00b5(micro)")) return value / 1E-06;
		else if (toUnit.equals("m(milli)")) return value / 1E-03;
		else if (toUnit.equals("c(centi)")) return value / 1E-02;
		else if (toUnit.equals("d(deci)")) return value / 1E-01;
		else if (toUnit.equals("(no prefix)")) return value * 1.0;
		else if (toUnit.equals("da(deca)")) return value / 1E01;
		else if (toUnit.equals("h(hecto)")) return value / 1E02;
		else if (toUnit.equals("k(kilo)")) return value / 1E03;
		else if (toUnit.equals("M(mega)")) return value / 1E06;
		else if (toUnit.equals("G(giga)")) return value / 1E09;
		else if (toUnit.equals("T(tera)")) return value / 1E12;
		else if (toUnit.equals("P(peta)")) return value / 1E15;
		else if (toUnit.equals("E(exa)")) return value / 1E18;
		else if (toUnit.equals("Z(zetta)")) return value / 1E21;
		else if (toUnit.equals("Y(yotta)")) return value / 1E24;
		else return value;
	}

	/** [[ prefix: prefixed → unprefixed ]] */
	public static double prefixToUnprefixed(String fromUnit, double value) {
		// This is the inverse of prefixFromUnprefixed, multiplying by the prefix's power of ten.
		// For example, 3 k(kilo) gives 3000 and 5 m(milli) gives 0.005. Results carry ordinary
		// double rounding, since powers below 1 such as 1E-03 have no exact binary form.
		if (fromUnit.equals("y(yocto)")) return value * 1E-24;
		else if (fromUnit.equals("z(zepto)")) return value * 1E-21;
		else if (fromUnit.equals("a(atto)")) return value * 1E-18;
		else if (fromUnit.equals("f(femto)")) return value * 1E-15;
		else if (fromUnit.equals("p(pico)")) return value * 1E-12;
		else if (fromUnit.equals("n(nano)")) return value * 1E-09;
		else if (fromUnit.equals("\u00b5(micro)")) return value * 1E-06;
		else if (fromUnit.equals("m(milli)")) return value * 1E-03;
		else if (fromUnit.equals("c(centi)")) return value * 1E-02;
		else if (fromUnit.equals("d(deci)")) return value * 1E-01;
		else if (fromUnit.equals("(no prefix)")) return value * 1.0;
		else if (fromUnit.equals("da(deca)")) return value * 1E01;
		else if (fromUnit.equals("h(hecto)")) return value * 1E02;
		else if (fromUnit.equals("k(kilo)")) return value * 1E03;
		else if (fromUnit.equals("M(mega)")) return value * 1E06;
		else if (fromUnit.equals("G(giga)")) return value * 1E09;
		else if (fromUnit.equals("T(tera)")) return value * 1E12;
		else if (fromUnit.equals("P(peta)")) return value * 1E15;
		else if (fromUnit.equals("E(exa)")) return value * 1E18;
		else if (fromUnit.equals("Z(zetta)")) return value * 1E21;
		else if (fromUnit.equals("Y(yotta)")) return value * 1E24;
		else return value;
	}

	/** [[ prefix: note ]] */
	public static String prefixNote(String fromUnit, int digitStyle) {
		// Powers beyond 10⁹ are written only as powers, because formatLocalized shows six decimals
		// at most.
		if (fromUnit.equals("y(yocto)")) return "1 yocto(y) = 10\u207b\u00b2\u2074";
		else if (fromUnit.equals("z(zepto)")) return "1 zepto(z) = 10\u207b\u00b2\u00b9";
		else if (fromUnit.equals("a(atto)")) return "1 atto(a) = 10\u207b\u00b9\u2078";
		else if (fromUnit.equals("f(femto)")) return "1 femto(f) = 10\u207b\u00b9\u2075";
		else if (fromUnit.equals("p(pico)")) return "1 pico(p) = 10\u207b\u00b9\u00b2";
		else if (fromUnit.equals("n(nano)")) return "1 nano(n) = 10\u207b\u2079 = 1/" + NumericValue.formatLocalized(1E09, digitStyle);
		else if (fromUnit.equals("\u00b5(micro)")) return "1 micro(\u00b5) = 10\u207b\u2076 = " + NumericValue.formatLocalized(1E-06, digitStyle);
		else if (fromUnit.equals("m(milli)")) return "1 milli(m) = 10\u207b\u00b3 = " + NumericValue.formatLocalized(0.001, digitStyle);
		else if (fromUnit.equals("c(centi)")) return "1 centi(c) = 10\u207b\u00b2 = " + NumericValue.formatLocalized(0.01, digitStyle);
		else if (fromUnit.equals("d(deci)")) return "1 deci(d) = 10\u207b\u00b9 = " + NumericValue.formatLocalized(0.1, digitStyle);
		else if (fromUnit.equals("(no prefix)")) return "1 = 10\u2070";
		else if (fromUnit.equals("da(deca)")) return "1 deca(da) = 10\u00b9 = 10";
		else if (fromUnit.equals("h(hecto)")) return "1 hecto(h) = 10\u00b2 = 100";
		else if (fromUnit.equals("k(kilo)")) return "1 kilo(k) = 10\u00b3 = " + NumericValue.formatLocalized(1000.0, digitStyle);
		else if (fromUnit.equals("M(mega)")) return "1 mega(M) = 10\u2076 = " + NumericValue.formatLocalized(1E06, digitStyle);
		else if (fromUnit.equals("G(giga)")) return "1 giga(G) = 10\u2079 = " + NumericValue.formatLocalized(1E09, digitStyle);
		else if (fromUnit.equals("T(tera)")) return "1 tera(T) = 10\u00b9\u00b2";
		else if (fromUnit.equals("P(peta)")) return "1 peta(P) = 10\u00b9\u2075";
		else if (fromUnit.equals("E(exa)")) return "1 exa(E) = 10\u00b9\u2078";
		else if (fromUnit.equals("Z(zetta)")) return "1 zetta(Z) = 10\u00b2\u00b9";
		else if (fromUnit.equals("Y(yotta)")) return "1 yotta(Y) = 10\u00b2\u2074";
		else return "";
	}

	/** [[ blood sugar: unit list ]] */
	public static String[] bloodSugarUnits() {
		// Three fixed labels. Only Hb-A1c is converted with an offset rather than a plain factor.
		return new String[]{"mg/dL", "mmol/L", "Hb-A1c"};
	}

	/** [[ blood sugar: mg/dL → unit ]] */
	public static double bloodSugarFromMgPerDl(String toUnit, double value) {
		// The base is glucose in mg/dL. mmol/L uses 18.0156 mg/dL (glucose, 180.156 g/mol).
		// Hb-A1c (％) is not linear: it comes from the ADAG relation eAG (mg/dL) = 28.7 × A1c -
		// 46.7, so 100 mg/dL gives about 5.11％ and 7％ gives 154.2 mg/dL.
		if (toUnit.equals("mg/dL")) return value * 1.0;
		else if (toUnit.equals("mmol/L")) return value / 18.0156;
		else if (toUnit.equals("Hb-A1c")) return (value + 46.7) / 28.7;
		else return value;
	}

	/** [[ blood sugar: unit → mg/dL ]] */
	public static double bloodSugarToMgPerDl(String fromUnit, double value) {
		// This is the inverse of bloodSugarFromMgPerDl. Hb-A1c applies 28.7 × value − 46.7
		// directly, so 7 gives 154.2 mg/dL, 5 gives 96.8 mg/dL, and an A1c below about 1.63 gives
		// a negative result. mmol/L multiplies by 18.0156, so 5.5 mmol/L gives about 99.09 mg/dL.
		if (fromUnit.equals("mg/dL")) return value * 1.0;
		else if (fromUnit.equals("mmol/L")) return value * 18.0156;
		else if (fromUnit.equals("Hb-A1c")) return value * 28.7 - 46.7;
		else return value;
	}

	/** [[ blood sugar: note ]] */
	public static String bloodSugarNote(String fromUnit, int digitStyle) {
		// mg/dL and mmol/L share the mmol-factor note. The Hb-A1c note formats 28.7, 46.7 and the
		// 154.2 mg/dL for 7％ through formatLocalized, so the text follows digitStyle.
		if (fromUnit.equals("mg/dL") || fromUnit.equals("mmol/L")) return "1mmol/L = " + NumericValue.formatLocalized(18.0156, digitStyle)
			+ "mg/dL (glucose)";
		else if (fromUnit.equals("Hb-A1c")) return "eAG(mg/dL) = " + NumericValue.formatLocalized(28.7, digitStyle) + " x A1c(\uff05) - "
			+ NumericValue.formatLocalized(46.7, digitStyle) + NumericValue.lineBreak() + "A1c 7\uff05 \u2248 "
			+ NumericValue.formatLocalized(154.2, digitStyle) + "mg/dL";
		else return "";
	}

	/** [[ area: unit → m² ]] */
	public static double areaToSquareMeters(String fromUnit, double value) {
		// The inverse, branch by branch, of the m² → unit factors in UnitFragment.rebuildRows; a
		// factor changed there must change here. The two reciprocal units take 1/m² and 1/ft²
		// back to m², and 0 gives Infinity as it does there.
		if (fromUnit.equals("cm\u00b2")) return value / 10000.0;
		else if (fromUnit.equals("dm\u00b2")) return value / 100.0;
		else if (fromUnit.equals("m\u00b2")) return value * 1.0;
		else if (fromUnit.equals("1/m\u00b2")) return 1.0 / value;
		else if (fromUnit.equals("a") || fromUnit.equals("ar")) return value * 100.0;
		else if (fromUnit.equals("dunam")) return value * 1000.0;
		else if (fromUnit.equals("ha")) return value * 10000.0;
		else if (fromUnit.equals("km\u00b2")) return value * 1E06;
		else if (fromUnit.equals("mm\u00b2")) return value / 1E06;
		else if (fromUnit.equals("in\u00b2")) return value / 1E06 * 645.16;
		else if (fromUnit.equals("ft\u00b2")) return value / 1E06 * 92903.04000000001;
		else if (fromUnit.equals("1/ft\u00b2")) return 0.09290304 / value;
		else if (fromUnit.equals("yd\u00b2")) return value / 1E06 * 836127.36;
		else if (fromUnit.equals("Gunta")) return value * 121.0 / 1E06 * 836127.36;
		else if (fromUnit.equals("Cent (dismil)")) return value * 43560.0 / 1E08 * 92903.04000000001;
		else if (fromUnit.equals("Bigha (Kaccha)")) return value * 9075.0 / 1E06 * 92903.04000000001;
		else if (fromUnit.equals("acre")) return value * 43560.0 / 1E06 * 92903.04000000001;
		else if (fromUnit.equals("mile\u00b2")) return value * 2.589988110336E06;
		else if (fromUnit.equals("\ud3c9") || fromUnit.equals("\u576a") || fromUnit.equals("py")) return value / 0.3025;
		else if (fromUnit.equals("\u7573 (\u6c5f\u6238\u9593)")) return value * 1.5488;
		else if (fromUnit.equals("\u53cd")) return value * 300.0 / 0.3025;
		else if (fromUnit.equals("\u753a\u6b69")) return value * 3000.0 / 0.3025;
		else if (fromUnit.equals("\u0e15\u0e32\u0e23\u0e32\u0e07\u0e27\u0e32")) return value * 4.0;
		else if (fromUnit.equals("\u0e44\u0e23\u0e48")) return value * 400.0 * 4.0;
		else if (fromUnit.equals("square")) return value / 10000.0 * 92903.04000000001;
		else if (fromUnit.equals("rood")) return value / 4.0 * 43560.0 / 1E06 * 92903.04000000001;
		else if (fromUnit.equals("perch\u00b2")) return value / 160.0 * 43560.0 / 1E06 * 92903.04000000001;
		else if (fromUnit.equals("n\u00f6l")) return value * 3.59665125;
		else if (fromUnit.equals("kh")) return value * 5754.642;
		else if (fromUnit.equals("cuerda")) return value * 3930.395625;
		else if (fromUnit.equals("marla")) return value * 25.29285264;
		else if (fromUnit.equals("kanal")) return value * 20.0 * 25.29285264;
		else if (fromUnit.equals("manzana")) return value * 6987.37169025;
		else if (fromUnit.equals("arpent\u00b2")) return value * 3418.74;
		else if (fromUnit.equals("vara\u00b2")) return value * 0.69872881;
		else if (fromUnit.equals("feddan")) return value * 4200.0;
		else return value;
	}
}
