/*
 * Maps unit labels to conversion factors, explanatory text and country-specific label lists for
 * radiation dose, pressure, time zones, viscosity, energy, torque, voltage, volume and mass. Each
 * method is static, keeps no state and picks a branch by exact String.equals on its label, so the
 * strings returned by the list methods must match the branch strings character for character.
 * Converter pairs work through a base unit (Sv, poise, volts, GMT hour): one maps a label into the
 * base, the other maps the base out to a label. Unmatched labels pass the number through unchanged
 * or give empty note text.
 */
package kr.teltevex.unit.convert;

import android.content.Context;

import kr.teltevex.unit.NumericValue;

/**
 * A null unit label or zone makes any of these methods throw NullPointerException, because each
 * one calls equals on that argument first; the numeric and empty-string fallbacks only cover
 * non-null labels that match no branch.
 */
public class UnitConverter2 {

	/** [[ 방사선량 변환 : Sv → 단위 ]] */
	public static double radiationFromSv(String toUnit, double value) {
		// Multiplies a value in sieverts by the size of the target unit relative to Sv, so 0.002
		// Sv to "mSv (mGy)" gives 2.0 and 0.05 Sv to "rem (rad)" gives 5.0. Each factor is the
		// reciprocal of the divisor in radiationToSv, so the two round-trip, and an unmatched
		// label returns the value as if it were already Sv.
		if (toUnit.equals("\u03bcSv")) return value * 1E06;
		else if (toUnit.equals("mSv (mGy)")) return value * 1000.0;
		else if (toUnit.equals("Sv (Gy)")) return value * 1.0;
		else if (toUnit.equals("rem (rad)")) return value * 100.0;
		else if (toUnit.equals("CTDI")) return value * 10.0;
		else return value;
	}

	/** [[ 표준시간대 설명 ]] */
	public static String timeZoneNote(String zone) {
		// Plain labels and their abbreviated forms, such as "GMT-8h" and "GMT-8h (PST)", return
		// the same text, so every variant that timeZones hands out resolves here. A label with
		// other spacing, case or suffix returns an empty string.
		if (zone.equals("GMT-11h")) return "GMT-11h : Midway";
		else if (zone.equals("GMT-10h")) return "GMT-10h : Hawaii";
		else if (zone.equals("GMT-9h")) return "GMT-9h : -";
		else if (zone.equals("GMT-8h") || zone.equals("GMT-8h (PST)")) return "GMT-8h (PST) : Alaska";
		else if (zone.equals("GMT-7h") || zone.equals("GMT-7h (PDT)")) return "GMT-7h (PDT) : Arizona, Tijuana";
		else if (zone.equals("GMT-6h")) return "GMT-6h : Mountain Time, Central America";
		else if (zone.equals("GMT-5h") || zone.equals("GMT-5h (EST)")) return "GMT-5h : Central Time, Mexico City, Bogota";
		else if (zone.equals("GMT-4h") || zone.equals("GMT-4h (EDT)")) return "GMT-4h : Eastern Time, Atlantic Time";
		else if (zone.equals("GMT-3h")) return "GMT-3h : Santiago, Brasilia, Sao Paulo";
		else if (zone.equals("GMT-2h")) return "GMT-2h : Greenland, South Georgia";
		else if (zone.equals("GMT-1h")) return "GMT-1h : Cape Verde";
		else if (zone.equals("GMT+0h")) return "GMT+0h : London, Iceland, Senegal";
		else if (zone.equals("GMT+1h") || zone.equals("GMT+1h (CET)")) return "GMT+1h : W.Africa Time, Paris";
		else if (zone.equals("GMT+2h")) return "GMT+2h : Amsterdam, Berlin, Cape Town";
		else if (zone.equals("GMT+3h")) return "GMT+3h : Moscow, Istanbul, Kuwait";
		else if (zone.equals("GMT+4h")) return "GMT+4h : Dubai";
		else if (zone.equals("GMT+5h")) return "GMT+5h : Islamabad";
		else if (zone.equals("GMT+5:30h") || zone.equals("GMT+5:30h (IST)")) return "GMT+5:30h : New Delhi, Mumbai";
		else if (zone.equals("GMT+6h")) return "GMT+6h : Astana";
		else if (zone.equals("GMT+7h")) return "GMT+7h : Bangkok, Jakarta";
		else if (zone.equals("GMT+8h")) return "GMT+8h : Beijing, Hong Kong, Taipei";
		else if (zone.equals("GMT+9h") || zone.equals("GMT+9h (KST)") || zone.equals("GMT+9h (JST)")) return "GMT+9h : Tokyo, Seoul";
		else if (zone.equals("GMT+10h")) return "GMT+10h : Sydney, Guam";
		else if (zone.equals("GMT+11h")) return "GMT+11h : Vladivostok";
		else if (zone.equals("GMT+12h")) return "GMT+12h : Fiji, Auckland";
		else return "";
	}

	/** [[ 압력 단위 설명 ]] */
	public static String pressureNote(String fromUnit, int digitStyle) {
		// This method returns display text only. The digitStyle argument only sets how formatLocalized
		// prints the embedded numbers; fixed text such as "760mmHg" is not rounded. The branches
		// that use lineBreak return two lines.
		if (fromUnit.equals("atm")) return "1 standard atmosphere(atm) = " + NumericValue.formatLocalized(101325.0, digitStyle) + "Pa";
		else if (fromUnit.equals("Pa")) return "1 pascal(Pa) = 1N/m\u00b2" + NumericValue.lineBreak() + "1atm = "
			+ NumericValue.formatLocalized(101325.0, digitStyle) + "Pa";
		else if (fromUnit.equals("hPa (mbar)")) return "1 hecto pascal = 100Pa = 1 milli bar(mbar)";
		else if (fromUnit.equals("kPa")) return "1kPa = 1kN/m\u00b2 = " + NumericValue.formatLocalized(1000.0, digitStyle) + "Pa";
		else if (fromUnit.equals("MPa")) return "1MPa = " + NumericValue.formatLocalized(1E06, digitStyle) + "Pa = 1 N/mm\u00b2";
		else if (fromUnit.equals("bar")) return "1bar = " + NumericValue.formatLocalized(1000.0, digitStyle) + "hPa" + NumericValue.lineBreak()
			+ "1atm =" + NumericValue.formatLocalized(1.01325, digitStyle) + "bar";
		else if (fromUnit.equals("N/cm\u00b2")) return "1N/cm\u00b2 = 10kPa";
		else if (fromUnit.equals("kgf/cm\u00b2") || fromUnit.equals("kgf/cm\u00b2 (at)"))
			return "1kgf/cm\u00b2 = 1at \u2248 " + NumericValue.formatLocalized(0.96784, digitStyle) + "atm";
		else if (fromUnit.equals("kgf/m\u00b2")) return "1atm \u2248 " + NumericValue.formatLocalized(1.033, digitStyle) + "kgf/cm\u00b2 = "
			+ NumericValue.formatLocalized(10330.0, digitStyle) + "kgf/m\u00b2";
		else if (fromUnit.equals("kgf/mm\u00b2")) return "1kgf/mm\u00b2 = 100kgf/cm\u00b2 = " + NumericValue.formatLocalized(1E06, digitStyle) + "kgf/m\u00b2";
		else if (fromUnit.equals("psi (lbf/in\u00b2)")) return "1atm \u2248 " + NumericValue.formatLocalized(14.7, digitStyle) + "psi (lbf/in\u00b2)";
		else if (fromUnit.equals("osi (oz/in\u00b2)")) return "1 osi (oz/in\u00b2) \u2248 " + NumericValue.formatLocalized(4.31, digitStyle) + "mb"
			+ NumericValue.lineBreak() + "1 psi = 16 osi";
		else if (fromUnit.equals("ksi")) return "1ksi = " + NumericValue.formatLocalized(1000.0, digitStyle) + " pound-force/in\u00b2 = "
			+ NumericValue.formatLocalized(1000.0, digitStyle) + "psi ";
		else if (fromUnit.equals("psf (lbf/ft\u00b2)")) return "1 psi (lbf/in\u00b2) = 144 psf (lbf/ft\u00b2)";
		else if (fromUnit.equals("mmHg (Torr)")) return "1atm = 760mmHg = 760Torr";
		else if (fromUnit.equals("cmHg")) return "1atm = 760mmHg = 76cmHg";
		else if (fromUnit.equals("mTorr") || fromUnit.equals("\u00b5mHg (mTorr)"))
			return NumericValue.formatLocalized(1000.0, digitStyle) + "mTorr = 1mmHg = 1Torr";
		else if (fromUnit.equals("inchHg")) return "1atm = 760mmHg x inch/" + NumericValue.formatLocalized(25.4, digitStyle) + "mm";
		else if (fromUnit.equals("mmH\u2082O")) return "1atm \u2248 " + NumericValue.formatLocalized(10332.0, digitStyle) + "mmH\u2082O";
		else if (fromUnit.equals("cmH\u2082O")) return "1atm \u2248 " + NumericValue.formatLocalized(1033.2, digitStyle) + "cmH\u2082O";
		else if (fromUnit.equals("mH\u2082O")) return "1atm \u2248 " + NumericValue.formatLocalized(10.332, digitStyle) + "meter water";
		else if (fromUnit.equals("inchH\u2082O")) return "1atm \u2248 " + NumericValue.formatLocalized(10332.0, digitStyle) + "mmH\u2082O x inch/"
			+ NumericValue.formatLocalized(25.4, digitStyle) + "mm";
		else if (fromUnit.equals("ftH\u2082O")) return "1atm \u2248 " + NumericValue.formatLocalized(10332.0, digitStyle) + "mmH\u2082O x ft/"
			+ NumericValue.formatLocalized(304.8, digitStyle) + "mm";
		else if (fromUnit.equals("mca")) return "Metros de coluna d'\u00e1gua";
		else return "";
	}

	/** [[ 방사선량 단위 목록 ]] */
	public static String[] radiationUnits() {
		// Each label here has a branch in radiationToSv, radiationFromSv and radiationNote; a new
		// entry needs a branch in all three, or the converters pass the value through and the note
		// is empty. A fresh array is built on each call.
		return new String[]{"\u03bcSv", "mSv (mGy)", "Sv (Gy)", "rem (rad)", "CTDI"};
	}

	/** [[ 국가별 압력 단위 목록 ]] */
	public static String[] pressureUnits(Context context) {
		// LocaleCode.getCountryCode must not return null, because the comparisons below call
		// equals on it. Any code not matched here gets the list at the end.
		String country = LocaleCode.getCountryCode(context);
		// Matching is case-sensitive, so only lowercase codes select a country list. Every label
		// in these lists has a branch in pressureNote, including the aliases "kgf/cm² (at)" and
		// "µmHg (mTorr)" that only the "aa" list uses.
		if (country.equals("kr")) {
			// Apart from "aa", this is the only list that offers "N/cm²".
			return new String[]{"atm", "Pa", "hPa (mbar)", "kPa", "MPa", "bar", "N/cm\u00b2", "psi (lbf/in\u00b2)",
				"psf (lbf/ft\u00b2)", "ksi", "kgf/cm\u00b2", "kgf/m\u00b2", "mmHg (Torr)", "cmHg", "inchHg",
				"mmH\u2082O", "cmH\u2082O", "inchH\u2082O", "mTorr"};
		} else if (country.equals("nz")) {
			// Compared with the "kr" list this one adds "mH₂O" and "ftH₂O" and leaves out "N/cm²"
			// and "mTorr".
			return new String[]{"atm", "Pa", "hPa (mbar)", "kPa", "MPa", "bar", "psi (lbf/in\u00b2)",
				"psf (lbf/ft\u00b2)", "ksi", "kgf/cm\u00b2", "kgf/m\u00b2", "mmHg (Torr)", "cmHg", "inchHg",
				"mmH\u2082O", "cmH\u2082O", "mH\u2082O", "inchH\u2082O", "ftH\u2082O"};
		} else if (country.equals("br")) {
			// The only list with "mca", whose pressureNote text contains no number; it also adds
			// "kgf/mm²" and leaves out "ksi" and "mTorr".
			return new String[]{"atm", "Pa", "hPa (mbar)", "kPa", "MPa", "bar", "psi (lbf/in\u00b2)",
				"psf (lbf/ft\u00b2)", "kgf/cm\u00b2", "kgf/m\u00b2", "kgf/mm\u00b2", "mmHg (Torr)", "cmHg",
				"inchHg", "mmH\u2082O", "cmH\u2082O", "mca", "inchH\u2082O"};
		} else if (country.equals("mx")) {
			// Adds "osi (oz/in²)" ahead of psi and leaves out "ksi" and "mTorr".
			return new String[]{"atm", "Pa", "hPa (mbar)", "kPa", "MPa", "bar", "osi (oz/in\u00b2)",
				"psi (lbf/in\u00b2)", "psf (lbf/ft\u00b2)", "kgf/cm\u00b2", "kgf/m\u00b2", "mmHg (Torr)", "cmHg",
				"inchHg", "mmH\u2082O", "cmH\u2082O", "inchH\u2082O"};
		} else if (country.equals("us")) {
			// Orders inchHg before mmHg and inchH₂O before mmH₂O, unlike the other lists; the
			// pressure methods here match by label, not by position.
			return new String[]{"atm", "Pa", "hPa (mbar)", "kPa", "MPa", "bar", "osi (oz/in\u00b2)",
				"psi (lbf/in\u00b2)", "psf (lbf/ft\u00b2)", "ksi", "kgf/cm\u00b2", "kgf/m\u00b2", "inchHg",
				"mmHg (Torr)", "cmHg", "inchH\u2082O", "mmH\u2082O", "cmH\u2082O", "mTorr"};
		} else if (country.equals("aa")) {
			// Holds every label found in the other lists except "mca", with the aliases "kgf/cm²
			// (at)" and "µmHg (mTorr)" in place of "kgf/cm²" and "mTorr".
			return new String[]{"atm", "Pa", "hPa (mbar)", "kPa", "MPa", "bar", "osi (oz/in\u00b2)",
				"psi (lbf/in\u00b2)", "psf (lbf/ft\u00b2)", "ksi", "N/cm\u00b2", "kgf/cm\u00b2 (at)", "kgf/m\u00b2",
				"kgf/mm\u00b2", "\u00b5mHg (mTorr)", "mmHg (Torr)", "cmHg", "inchHg", "mmH\u2082O", "cmH\u2082O",
				"mH\u2082O", "inchH\u2082O", "ftH\u2082O"};
		}
		// Same labels and order as the "kr" list without "N/cm²".
		return new String[]{"atm", "Pa", "hPa (mbar)", "kPa", "MPa", "bar", "psi (lbf/in\u00b2)", "psf (lbf/ft\u00b2)",
			"ksi", "kgf/cm\u00b2", "kgf/m\u00b2", "mmHg (Torr)", "cmHg", "inchHg", "mmH\u2082O", "cmH\u2082O",
			"inchH\u2082O", "mTorr"};
	}

	/** [[ GMT 시각 → 해당 시간대 시각 ]] */
	public static double gmtToLocalHour(String zone, double hour) {
		// Adds the zone's offset to a GMT hour; the half-hour zone adds 5.5, so 10.0 at "GMT+5:30h
		// (IST)" gives 15.5. The sum is returned as is, not brought back into 0 to 24: 3.0 at
		// "GMT-5h (EST)" gives -2.0 and 20.0 at "GMT+9h (KST)" gives 29.0. Each branch negates the
		// matching one in localToGmtHour, and an unmatched label acts as offset 0.
		if (zone.equals("GMT-11h")) return hour - 11.0;
		else if (zone.equals("GMT-10h")) return hour - 10.0;
		else if (zone.equals("GMT-9h")) return hour - 9.0;
		else if (zone.equals("GMT-8h") || zone.equals("GMT-8h (PST)")) return hour - 8.0;
		else if (zone.equals("GMT-7h") || zone.equals("GMT-7h (PDT)")) return hour - 7.0;
		else if (zone.equals("GMT-6h")) return hour - 6.0;
		else if (zone.equals("GMT-5h") || zone.equals("GMT-5h (EST)")) return hour - 5.0;
		else if (zone.equals("GMT-4h") || zone.equals("GMT-4h (EDT)")) return hour - 4.0;
		else if (zone.equals("GMT-3h")) return hour - 3.0;
		else if (zone.equals("GMT-2h")) return hour - 2.0;
		else if (zone.equals("GMT-1h")) return hour - 1.0;
		else if (zone.equals("GMT+0h")) return hour;
		else if (zone.equals("GMT+1h") || zone.equals("GMT+1h (CET)")) return hour + 1.0;
		else if (zone.equals("GMT+2h")) return hour + 2.0;
		else if (zone.equals("GMT+3h")) return hour + 3.0;
		else if (zone.equals("GMT+4h")) return hour + 4.0;
		else if (zone.equals("GMT+5h")) return hour + 5.0;
		else if (zone.equals("GMT+5:30h") || zone.equals("GMT+5:30h (IST)")) return hour + 5.5;
		else if (zone.equals("GMT+6h")) return hour + 6.0;
		else if (zone.equals("GMT+7h")) return hour + 7.0;
		else if (zone.equals("GMT+8h")) return hour + 8.0;
		else if (zone.equals("GMT+9h") || zone.equals("GMT+9h (KST)") || zone.equals("GMT+9h (JST)")) return hour + 9.0;
		else if (zone.equals("GMT+10h")) return hour + 10.0;
		else if (zone.equals("GMT+11h")) return hour + 11.0;
		else if (zone.equals("GMT+12h")) return hour + 12.0;
		else return hour;
	}

	/** [[ 방사선량 단위 설명 ]] */
	public static String radiationNote(String fromUnit, int digitStyle) {
		// Only the "μSv" and "mSv (mGy)" branches pass numbers through formatLocalized, so
		// digitStyle has no effect on the rest; the "rem (rad)" branch returns two lines joined by
		// NumericValue.lineBreak().
		if (fromUnit.equals("\u03bcSv")) return "1Sv = " + NumericValue.formatLocalized(1E06, digitStyle) + "\u03bcSv";
		else if (fromUnit.equals("mSv (mGy)")) return "1Sv = " + NumericValue.formatLocalized(1000.0, digitStyle) + "mSv";
		else if (fromUnit.equals("Sv (Gy)")) return "1 Sivert(Sv) = 1 Grey(Gy)";
		else if (fromUnit.equals("rem (rad)")) return "1Sv = 100rem" + NumericValue.lineBreak() + "1Gy = 100rad";
		else if (fromUnit.equals("CTDI")) return "1 CTDI (CT dose index) \u2248 100mGy";
		else return "";
	}

	/** [[ 점도 단위 목록 ]] */
	public static String[] viscosityUnits() {
		// Each of these seven labels has a branch in viscosityToPoise, viscosityFromPoise and
		// viscosityNote. The labels use the middle dot and superscript two, so a label typed with
		// a plain period or "2" would fall through to the pass-through branches.
		return new String[]{"cP", "P (g/cm\u00b7s)", "dyn\u00b7s/cm\u00b2", "kg/m\u00b7s",
			"Pa\u00b7s (N\u00b7s/m\u00b2)", "mPa\u00b7s", "lb/ft\u00b7s"};
	}

	/** [[ 표준시간대 목록 (국가에 따라 약칭 표시) ]] */
	public static String[] timeZones(Context context) {
		// The country code only renames one entry and never adds or removes a zone, so every
		// country gets 25 labels in the same order.
		String country = LocaleCode.getCountryCode(context);
		// Positions are fixed: index 17 is "GMT+5:30h" and index 21 is "GMT+9h", and the overrides
		// below rely on that; inserting or removing an entry before them would rename the wrong
		// zone. The array is a new literal per call, so an override never carries over to another
		// call.
		String[] zones = {"GMT-11h", "GMT-10h", "GMT-9h", "GMT-8h (PST)", "GMT-7h (PDT)", "GMT-6h", "GMT-5h (EST)",
			"GMT-4h (EDT)", "GMT-3h", "GMT-2h", "GMT-1h", "GMT+0h", "GMT+1h (CET)", "GMT+2h", "GMT+3h", "GMT+4h",
			"GMT+5h", "GMT+5:30h", "GMT+6h", "GMT+7h", "GMT+8h", "GMT+9h", "GMT+10h", "GMT+11h", "GMT+12h"};
		// At most one override applies. Each variant it writes is matched by timeZoneNote,
		// gmtToLocalHour and localToGmtHour, which treat it the same as the plain label.
		if (country.equals("in")) zones[17] = "GMT+5:30h (IST)";
		else if (country.equals("kr")) zones[21] = "GMT+9h (KST)";
		else if (country.equals("jp")) zones[21] = "GMT+9h (JST)";
		return zones;
	}

	/** [[ 점도 변환 : poise → 단위 ]] */
	public static double viscosityFromPoise(String toUnit, double value) {
		// Metric cases are powers of ten: 1 P gives 100 cP, 100 mPa·s or 0.1 Pa·s. Imperial ones
		// divide by grams per pound and multiply by centimetres per foot, so 1 P gives 30.48 /
		// 453.59237 ≈ 0.0672 lb/ft·s; the force-based ones also divide by standard gravity
		// 9.80665, giving about 0.0102 kgf·s/m² and 0.00209 lbf·s/ft². Unmatched labels return the
		// poise value.
		if (toUnit.equals("cP")) return value * 100.0;
		else if (toUnit.equals("P (g/cm\u00b7s)")) return value * 1.0;
		else if (toUnit.equals("dyn\u00b7s/cm\u00b2")) return value * 1.0;
		else if (toUnit.equals("kg/m\u00b7s")) return value / 10.0;
		else if (toUnit.equals("Pa\u00b7s (N\u00b7s/m\u00b2)")) return value / 10.0;
		else if (toUnit.equals("mPa\u00b7s")) return value * 100.0;
		else if (toUnit.equals("lb/ft\u00b7s")) return value / 453.59237 * 30.48;
		else if (toUnit.equals("kgf\u00b7s/m\u00b2")) return value / 10.0 / 9.80665;
		else if (toUnit.equals("lbf\u00b7s/ft\u00b2")) return value / 453.59237 * 9.290304 / 9.80665;
		else return value;
	}

	/** [[ 에너지 단위 설명 ]] */
	public static String energyNote(String fromUnit, int digitStyle) {
		// This returns display text only, and an unknown label returns "". digitStyle only affects the
		// numbers passed through formatLocalized.
		if (fromUnit.equals("J")) return "1 joule(J) = 1N x 1m = 1Ws";
		else if (fromUnit.equals("kJ")) return "1kJ = " + NumericValue.formatLocalized(1000.0, digitStyle) + "J";
		else if (fromUnit.equals("cal")) return "1cal(th) = " + NumericValue.formatLocalized(4.184, digitStyle) + "J" + NumericValue.lineBreak()
			+ "1cal(IT) = " + NumericValue.formatLocalized(4.1868, digitStyle) + "J";
		else if (fromUnit.equals("kcal (Cal)")) return "1kcal(th) = 1000cal" + NumericValue.lineBreak() + "1kcal = 1Cal = "
			+ NumericValue.formatLocalized(1000.0, digitStyle) + "cal";
		else if (fromUnit.equals("kW\u00b7h")) return "1kWh = 1000J/s x 3600sec";
		else if (fromUnit.equals("kgf\u00b7m")) return "1kgf\u00b7m \u2248 1kg x " + NumericValue.formatLocalized(9.8, digitStyle) + "m/s\u00b2 x 1m = "
			+ NumericValue.formatLocalized(9.8, digitStyle) + "J";
		else if (fromUnit.equals("in\u00b7lbf")) return "1 inch-pound force \u2248 1lb x " + NumericValue.formatLocalized(9.8, digitStyle) + "m/s\u00b2 x 1in";
		else if (fromUnit.equals("ft\u00b7lbf")) return "1 foot-pound force(ft\u00b7lbf) \u2248 1lb x " + NumericValue.formatLocalized(9.8, digitStyle) + "m/s\u00b2 x 1ft";
		else if (fromUnit.equals("BTU")) return "1 British thermal unit (IT) \u2248 " + NumericValue.formatLocalized(1055.0, digitStyle) + "J";
		else if (fromUnit.equals("kg legna equiv.")) return "1 kg di legna equivalente \u2248 " + NumericValue.formatLocalized(18.5, digitStyle) + "MJ";
		else if (fromUnit.equals("toe")) return "1 tonne of oil equivalent (toe) \u2248 " + NumericValue.formatLocalized(41.86, digitStyle) + "GJ";
		else if (fromUnit.equals("eV")) return "1 electron Volt (eV) \u2248 " + NumericValue.formatLocalized(1.6, digitStyle) + "e-19";
		else return "";
	}

	/** [[ 번호 단위 목록 ]] */
	public static String[] numberedUnits() {
		// Returns five fixed labels as a new array on each call.
		return new String[]{"unit 1", "unit 2", "unit 3", "unit 4", "unit 5"};
	}

	/** [[ 국가별 토크 단위 목록 ]] */
	public static String[] torqueUnits(Context context) {
		// Matching is by exact, case-sensitive equals on the country code, so a null code throws
		// NullPointerException and any unmatched code gets the final list.
		String country = LocaleCode.getCountryCode(context);
		if (country.equals("jp")) {
			// Differs from the "aa" list only in its first label, "cN·m" in place of "N·cm";
			// torqueNote gives both the same text.
			return new String[]{"cN\u00b7m", "N\u00b7m", "daN\u00b7m", "kN\u00b7m", "kgf\u00b7m", "ozf\u00b7in",
				"lbf\u00b7in", "lbf\u00b7ft", "gf\u00b7cm", "kgf\u00b7cm"};
		} else if (country.equals("aa")) {
			// Same as the "jp" list except it starts with "N·cm".
			return new String[]{"N\u00b7cm", "N\u00b7m", "daN\u00b7m", "kN\u00b7m", "kgf\u00b7m", "ozf\u00b7in",
				"lbf\u00b7in", "lbf\u00b7ft", "gf\u00b7cm", "kgf\u00b7cm"};
		}
		// Eight labels: the "jp" list without its first entry and without "kgf·cm".
		return new String[]{"N\u00b7m", "daN\u00b7m", "kN\u00b7m", "kgf\u00b7m", "ozf\u00b7in", "lbf\u00b7in",
			"lbf\u00b7ft", "gf\u00b7cm"};
	}

	/** [[ 전압 변환 : V → 단위 ]] */
	public static double voltageFromVolts(String toUnit, double value) {
		// The ESU factor 0.003335641 is about 1 / 299.79, so 1 V gives about 0.00334 stV and 1000
		// V about 3.34 stV, while 1 V gives 1E08 abV. voltageToVolts divides by the same
		// constants, so the pair round-trips up to floating-point error; an unmatched label
		// returns the volts unchanged.
		if (toUnit.equals("mV")) return value * 1000.0;
		else if (toUnit.equals("V")) return value * 1.0;
		else if (toUnit.equals("kV")) return value / 1000.0;
		else if (toUnit.equals("MV")) return value / 1E06;
		else if (toUnit.equals("EMU (abV)")) return value * 1E08;
		else if (toUnit.equals("ESU (stV)")) return value * 0.003335641;
		else return value;
	}

	/** [[ 토크 단위 설명 ]] */
	public static String torqueNote(String fromUnit, int digitStyle) {
		// "N·cm" and "cN·m" share one branch because they are the same size, and "ozf·in" and
		// "lbf·in" share text too. Only branches that call formatLocalized depend on digitStyle;
		// an unknown label returns an empty string.
		if (fromUnit.equals("N\u00b7cm") || fromUnit.equals("cN\u00b7m")) return "1N\u00b7100cm = 1N\u00b7m" + NumericValue.lineBreak() + "cN\u00b7m = N\u00b7cm";
		else if (fromUnit.equals("N\u00b7m")) return "1N\u00b7m = 1N x 1m";
		else if (fromUnit.equals("daN\u00b7m")) return "1daN\u00b7m = 10N\u00b7m";
		else if (fromUnit.equals("kN\u00b7m")) return "1kN\u00b7m = " + NumericValue.formatLocalized(1000.0, digitStyle) + "N\u00b7m";
		else if (fromUnit.equals("kgf\u00b7m")) return "1kg\u00b7force \u2248 1kg x " + NumericValue.formatLocalized(9.8, digitStyle) + "m/s\u00b2 = "
			+ NumericValue.formatLocalized(9.8, digitStyle) + "N";
		else if (fromUnit.equals("gf\u00b7cm")) return "1kgf\u00b7m = 1000gf\u00b7100cm = " + NumericValue.formatLocalized(100000.0, digitStyle) + " gf\u00b7cm";
		else if (fromUnit.equals("kgf\u00b7cm")) return "1kgf\u00b7m = 1kgf\u00b7100cm = " + NumericValue.formatLocalized(100000.0, digitStyle) + " gf\u00b7cm";
		else if (fromUnit.equals("ozf\u00b7in") || fromUnit.equals("lbf\u00b7in")) return "1 pound = 16 ounces" + NumericValue.lineBreak() + "1in = "
			+ NumericValue.formatLocalized(2.54, digitStyle) + "cm";
		else if (fromUnit.equals("lbf\u00b7ft")) return "1 pound = 16 ounces" + NumericValue.lineBreak() + "1ft = 12in";
		else return "";
	}

	/** [[ 전압 단위 목록 ]] */
	public static String[] voltageUnits() {
		// Each label has a branch in voltageFromVolts, voltageToVolts and voltageNote; a new array
		// is returned per call.
		return new String[]{"mV", "V", "kV", "MV", "EMU (abV)", "ESU (stV)"};
	}

	/** [[ 국가별 부피 단위 목록 ]] */
	public static String[] volumeUnits(Context context) {
		// Several codes can share one list, such as "de", "hu", "pl" and "tr". Every label in
		// every list has a branch in both volumeToLiters and volumeNote, so a new label must be
		// added to both, or it converts as if already in litres and shows no note.
		String country = LocaleCode.getCountryCode(context);
		if (country.equals("kr")) {
			return new String[]{"m\u2113 (cc)", "d\u2113", "\u2113", "mm\u00b3", "cm\u00b3", "m\u00b3", "in\u00b3",
				"ft\u00b3", "yd\u00b3", "gal (\u82f1)", "gal (\u7f8e)", "bbl", "\ub418", "\ub9d0"};
		} else if (country.equals("jp")) {
			return new String[]{"m\u2113 (cc)", "d\u2113", "\u2113 (\u30ea\u30c3\u30c8\u30eb)", "mm\u00b3", "cm\u00b3",
				"m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (\u82f1)", "gal (\u7c73)", "bbl", "\u5408",
				"\u5347", "\u6597"};
		} else if (country.equals("in")) {
			// The only list with "brass", which volumeToLiters converts as 100 ft³, about 2831.7
			// L.
			return new String[]{"ml (cc)", "dl", "L (litre)", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3", "in\u00b3",
				"ft\u00b3", "yd\u00b3", "gal (UK)", "gal (US)", "bbl", "pt (UK)", "pt (US)", "fl oz (US)", "brass"};
		} else if (country.equals("de") || country.equals("hu") || country.equals("pl") || country.equals("tr")) {
			// Apart from "aa", the only list with "hl", converted as 100 L.
			return new String[]{"ml (cc)", "dl", "L (litre)", "hl", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3",
				"in\u00b3", "ft\u00b3", "yd\u00b3", "gal (UK)", "gal (US)", "bbl", "pt (UK)", "pt (US)", "fl oz (US)"};
		} else if (country.equals("ro")) {
			return new String[]{"ml (cc)", "dl", "L (litre)", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3",
				"in\u00b3", "ft\u00b3", "yd\u00b3", "gal (UK)", "gal (US)", "bbl", "pt (UK)", "pt (US)",
				"fl oz (US)", "bu\u0219el"};
		} else if (country.equals("mx") || country.equals("co") || country.equals("pe") || country.equals("nz")) {
			// Puts "gal (US)" ahead of "gal (UK)" and offers "qt (US)" but no "pt (UK)".
			return new String[]{"ml (cc)", "dl", "L (litre)", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3", "in\u00b3",
				"ft\u00b3", "yd\u00b3", "gal (US)", "gal (UK)", "bbl", "qt (US)", "pt (US)", "fl oz (US)"};
		} else if (country.equals("ca")) {
			// Adds "cl" and "bushel" to the metric and imperial labels; "bushel" converts at
			// 35239.07 ml, about 35.24 L.
			return new String[]{"ml (cc)", "cl", "dl", "L (litre)", "mm\u00b3", "cm\u00b3", "dm\u00b3",
				"m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (US)", "gal (UK)", "bbl", "qt (US)",
				"pt (US)", "pt (UK)", "fl oz (US)", "bushel"};
		} else if (country.equals("us")) {
			// The only list with the "L (liter)" spelling and "acre-foot"; barrels are split into
			// "bbl (oil)" and "bbl (fluid)", about 158.99 L and 119.24 L.
			return new String[]{"ml (cc)", "dl", "L (liter)", "in\u00b3", "ft\u00b3", "yd\u00b3", "m\u00b3",
				"dm\u00b3", "cm\u00b3", "mm\u00b3", "bbl (oil)", "bbl (fluid)", "gal (US)", "gal (UK)",
				"qt (US)", "pt (US)", "pt (UK)", "fl oz (US)", "bushel", "acre-foot"};
		} else if (country.equals("aa")) {
			// The only list with "1/L", which volumeToLiters treats as a reciprocal rather than a
			// scale factor, and with "fl oz (UK)".
			return new String[]{"ml (cc)", "cl", "dl", "L (litre)", "hl", "mm\u00b3", "cm\u00b3", "dm\u00b3",
				"m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "fl oz (UK)", "pt (UK)", "gal (UK)",
				"fl oz (US)", "pt (US)", "qt (US)", "gal (US)", "bbl (oil)", "bbl (fluid)", "bushel", "1/L"};
		}
		// Same as the "de" group's list without "hl", plus "cl".
		return new String[]{"ml (cc)", "cl", "dl", "L (litre)", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3",
			"in\u00b3", "ft\u00b3", "yd\u00b3", "gal (UK)", "gal (US)", "bbl", "pt (UK)", "pt (US)",
			"fl oz (US)"};
	}

	/** [[ 방사선량 변환 : 단위 → Sv ]] */
	public static double radiationToSv(String fromUnit, double value) {
		// Divides by the factors radiationFromSv multiplies by: 2000 μSv gives 0.002 Sv and 5 rem
		// gives 0.05 Sv, and "CTDI" uses 10 per Sv in both directions.
		if (fromUnit.equals("\u03bcSv")) return value / 1E06;
		else if (fromUnit.equals("mSv (mGy)")) return value / 1000.0;
		else if (fromUnit.equals("Sv (Gy)")) return value * 1.0;
		else if (fromUnit.equals("rem (rad)")) return value / 100.0;
		else if (fromUnit.equals("CTDI")) return value / 10.0;
		else return value;
	}

	/** [[ 점도 단위 설명 ]] */
	public static String viscosityNote(String fromUnit, int digitStyle) {
		// Labels for the same unit, such as "P (g/cm·s)" and "dyn·s/cm²", return identical text.
		// Only the mPa·s, lb/ft·s, kgf·s/m² and lbf·s/ft² branches embed formatted numbers, and
		// the first two of these return two lines.
		if (fromUnit.equals("cP")) return "1 poise = 100 centi poises(cP)";
		else if (fromUnit.equals("P (g/cm\u00b7s)")) return "1 poise = 1dyn\u00b7s/cm\u00b2 = 1g/cm\u00b7s";
		else if (fromUnit.equals("dyn\u00b7s/cm\u00b2")) return "1 poise = 1dyn\u00b7s/cm\u00b2 = 1g/cm\u00b7s";
		else if (fromUnit.equals("kg/m\u00b7s")) return "1Pa\u00b7s = 1N\u00b7s/m\u00b2 = 1kg/m\u00b7s = 10P";
		else if (fromUnit.equals("Pa\u00b7s (N\u00b7s/m\u00b2)")) return "1Pa\u00b7s = 1N\u00b7s/m\u00b2 = 1kg/m\u00b7s = 10P";
		else if (fromUnit.equals("mPa\u00b7s")) return "1Pa\u00b7s = " + NumericValue.formatLocalized(1000.0, digitStyle) + "mPa\u00b7s"
			+ NumericValue.lineBreak() + "1mPa\u00b7s = 1cP";
		else if (fromUnit.equals("lb/ft\u00b7s")) return "1lb \u2248 " + NumericValue.formatLocalized(453.5, digitStyle) + "g" + NumericValue.lineBreak()
			+ "1ft \u2248 " + NumericValue.formatLocalized(30.5, digitStyle) + "cm";
		else if (fromUnit.equals("kgf\u00b7s/m\u00b2")) return "1kgf \u2248 1kg x " + NumericValue.formatLocalized(9.8, digitStyle) + "m/s\u00b2";
		else if (fromUnit.equals("lbf\u00b7s/ft\u00b2")) return "1lbf \u2248 " + NumericValue.formatLocalized(478.8, digitStyle) + " poises";
		else return "";
	}

	/** [[ 해당 시간대 시각 → GMT 시각 ]] */
	public static double localToGmtHour(String zone, double hour) {
		// Undoes gmtToLocalHour exactly for every matched label, so 15.5 at "GMT+5:30h" gives
		// 10.0. As there, the result is not wrapped: 1.0 at "GMT+9h (JST)" gives -8.0, and an
		// unmatched label returns the hour unchanged.
		if (zone.equals("GMT-11h")) return hour + 11.0;
		else if (zone.equals("GMT-10h")) return hour + 10.0;
		else if (zone.equals("GMT-9h")) return hour + 9.0;
		else if (zone.equals("GMT-8h") || zone.equals("GMT-8h (PST)")) return hour + 8.0;
		else if (zone.equals("GMT-7h") || zone.equals("GMT-7h (PDT)")) return hour + 7.0;
		else if (zone.equals("GMT-6h")) return hour + 6.0;
		else if (zone.equals("GMT-5h") || zone.equals("GMT-5h (EST)")) return hour + 5.0;
		else if (zone.equals("GMT-4h") || zone.equals("GMT-4h (EDT)")) return hour + 4.0;
		else if (zone.equals("GMT-3h")) return hour + 3.0;
		else if (zone.equals("GMT-2h")) return hour + 2.0;
		else if (zone.equals("GMT-1h")) return hour + 1.0;
		else if (zone.equals("GMT+0h")) return hour;
		else if (zone.equals("GMT+1h") || zone.equals("GMT+1h (CET)")) return hour - 1.0;
		else if (zone.equals("GMT+2h")) return hour - 2.0;
		else if (zone.equals("GMT+3h")) return hour - 3.0;
		else if (zone.equals("GMT+4h")) return hour - 4.0;
		else if (zone.equals("GMT+5h")) return hour - 5.0;
		else if (zone.equals("GMT+5:30h") || zone.equals("GMT+5:30h (IST)")) return hour - 5.5;
		else if (zone.equals("GMT+6h")) return hour - 6.0;
		else if (zone.equals("GMT+7h")) return hour - 7.0;
		else if (zone.equals("GMT+8h")) return hour - 8.0;
		else if (zone.equals("GMT+9h") || zone.equals("GMT+9h (KST)") || zone.equals("GMT+9h (JST)")) return hour - 9.0;
		else if (zone.equals("GMT+10h")) return hour - 10.0;
		else if (zone.equals("GMT+11h")) return hour - 11.0;
		else if (zone.equals("GMT+12h")) return hour - 12.0;
		else return hour;
	}

	/** [[ 전압 단위 설명 ]] */
	public static String voltageNote(String fromUnit, int digitStyle) {
		// The "V" and "mV" branches state the same 1000 mV per volt from opposite sides, and the
		// ESU text's 299.79 is 1 / 0.003335641, the factor used by the converters, so note and
		// conversion agree.
		if (fromUnit.equals("mV")) return "1V = " + NumericValue.formatLocalized(1000.0, digitStyle) + " milli volt(mV)";
		else if (fromUnit.equals("V")) return "1 volt(V) = " + NumericValue.formatLocalized(1000.0, digitStyle) + "mV";
		else if (fromUnit.equals("kV")) return "1 kilo volt(kV) = " + NumericValue.formatLocalized(1000.0, digitStyle) + "V";
		else if (fromUnit.equals("MV")) return "1 mega volt(MV) = " + NumericValue.formatLocalized(1E06, digitStyle) + "V";
		else if (fromUnit.equals("EMU (abV)")) return "1 EMU (CGS e.m. unit) = 1e-8 V";
		else if (fromUnit.equals("ESU (stV)")) return "1 ESU (CGS e.s. unit) \u2248 " + NumericValue.formatLocalized(299.79, digitStyle) + "V";
		else return "";
	}

	/** [[ 점도 변환 : 단위 → poise ]] */
	public static double viscosityToPoise(String fromUnit, double value) {
		// Each branch swaps the multiply and divide of viscosityFromPoise: 1 Pa·s gives 10 P, 1
		// lb/ft·s gives 453.59237 / 30.48 ≈ 14.88 P and 1 kgf·s/m² gives 98.0665 P. Unmatched
		// labels are taken as already in poise.
		if (fromUnit.equals("cP")) return value / 100.0;
		else if (fromUnit.equals("P (g/cm\u00b7s)")) return value * 1.0;
		else if (fromUnit.equals("dyn\u00b7s/cm\u00b2")) return value * 1.0;
		else if (fromUnit.equals("kg/m\u00b7s")) return value * 10.0;
		else if (fromUnit.equals("Pa\u00b7s (N\u00b7s/m\u00b2)")) return value * 10.0;
		else if (fromUnit.equals("mPa\u00b7s")) return value / 100.0;
		else if (fromUnit.equals("lb/ft\u00b7s")) return value * 453.59237 / 30.48;
		else if (fromUnit.equals("kgf\u00b7s/m\u00b2")) return value * 10.0 * 9.80665;
		else if (fromUnit.equals("lbf\u00b7s/ft\u00b2")) return value * 453.59237 / 9.290304 * 9.80665;
		else return value;
	}

	/** [[ 부피 단위 설명 ]] */
	public static String volumeNote(String fromUnit, int digitStyle) {
		if (fromUnit.equals("m\u2113 (cc)") || fromUnit.equals("ml (cc)") || fromUnit.equals("ml"))
			return "1L = " + NumericValue.formatLocalized(1000.0, digitStyle) + "ml" + NumericValue.lineBreak() + "1ml = 1cc = 1cm\u00b3";
		else if (fromUnit.equals("cl")) return "1L = 100 centiliter(cl)";
		else if (fromUnit.equals("d\u2113") || fromUnit.equals("dl")) return "1L = 10 decilitre(dl)";
		else if (fromUnit.equals("\u2113") || fromUnit.equals("L") || fromUnit.equals("dm\u00b3") || fromUnit.equals("L (liter)")
			|| fromUnit.equals("L (litre)") || fromUnit.equals("\u2113 (\u30ea\u30c3\u30c8\u30eb)"))
			return "1 litre(L) = 1dm\u00b3 = " + NumericValue.formatLocalized(1000.0, digitStyle) + "ml";
		else if (fromUnit.equals("1/L")) return "per unit Volume : 100L <-> " + NumericValue.formatLocalized(0.01, digitStyle) + "/L";
		else if (fromUnit.equals("hl")) return "1 hectolitre(hl) = 100L";
		else if (fromUnit.equals("mm\u00b3")) return "1000mm\u00b3 = 1ml";
		else if (fromUnit.equals("cm\u00b3")) return "1cm\u00b3 = 1ml";
		else if (fromUnit.equals("m\u00b3")) return "1m\u00b3 = " + NumericValue.formatLocalized(1000.0, digitStyle) + "L";
		else if (fromUnit.equals("in\u00b3")) return "1in\u00b3 = " + NumericValue.formatLocalized(2.54, digitStyle) + "cm x "
			+ NumericValue.formatLocalized(2.54, digitStyle) + "cm x " + NumericValue.formatLocalized(2.54, digitStyle) + "cm \u2248 "
			+ NumericValue.formatLocalized(16.39, digitStyle) + "cm\u00b3";
		else if (fromUnit.equals("ft\u00b3")) return "1ft\u00b3 = 12in x 12in x 12in = " + NumericValue.formatLocalized(1728.0, digitStyle) + "in\u00b3";
		else if (fromUnit.equals("yd\u00b3")) return "1yd\u00b3 = 3ft x 3ft x 3ft = 27ft\u00b3";
		else if (fromUnit.equals("gal (UK)") || fromUnit.equals("gal (\u82f1)")) return "1 gallon(Imperial) \u2248 "
			+ NumericValue.formatLocalized(277.42, digitStyle) + "in\u00b3 \u2248 " + NumericValue.formatLocalized(4.546, digitStyle) + "L";
		else if (fromUnit.equals("gal (US)") || fromUnit.equals("gal (\u7f8e)") || fromUnit.equals("gal (\u7c73)"))
			return "1 gallon(US) = 231in\u00b3 \u2248 " + NumericValue.formatLocalized(3.785, digitStyle) + "L";
		else if (fromUnit.equals("bbl") || fromUnit.equals("bbl (oil)")) return "1 oil barrel = 42gal(US)";
		else if (fromUnit.equals("bbl (fluid)")) return "1 fuild barrel = 31.5gal(US)";
		else if (fromUnit.equals("\u5408")) return "1\u5408 \u2248 " + NumericValue.formatLocalized(0.18, digitStyle) + "L";
		else if (fromUnit.equals("\ub418")) return "1\ub418 \u2248 1.8\u2113";
		else if (fromUnit.equals("\u5347")) return "1\u5347 = 10\u5408";
		else if (fromUnit.equals("\ub9d0")) return "1\ub9d0 = 10\ub418 = 100\ud649";
		else if (fromUnit.equals("\u6597")) return "1\u6597 = 10\u5347 = 100\u5408";
		else if (fromUnit.equals("fl oz (UK)")) return "160 fluid ounces(UK) = 1gal(UK)";
		else if (fromUnit.equals("fl oz (US)")) return "128 fluid ounces(US) = 1gal(US)";
		else if (fromUnit.equals("qt (US)")) return "4 quarts(US) = 8 pints(US) = 1gal(US)";
		else if (fromUnit.equals("pt (UK)")) return "8 pints(Imperial) = 1gal(Imperial)";
		else if (fromUnit.equals("pt (US)")) return "8 pints(US) = 4 quarts(US) = 1gal(US)";
		else if (fromUnit.equals("bu\u0219el")) return "1 bu\u0219el = 36l";
		else if (fromUnit.equals("bushel")) return "1 bushel(US) \u2248 " + NumericValue.formatLocalized(35.24, digitStyle) + "L";
		else if (fromUnit.equals("brass")) return "1 brass = 100ft\u00b3";
		else if (fromUnit.equals("acre-foot")) return "1 acre-foot = " + NumericValue.formatLocalized(43560.0, digitStyle) + "ft\u00b3";
		else return "";
	}

	/** [[ 전압 변환 : 단위 → V ]] */
	public static double voltageToVolts(String fromUnit, double value) {
		// Undoes voltageFromVolts: 5000 mV gives 5 V, 2 kV gives 2000 V and 1 stV gives 1 /
		// 0.003335641 ≈ 299.79 V; unmatched labels are treated as volts.
		if (fromUnit.equals("mV")) return value / 1000.0;
		else if (fromUnit.equals("V")) return value * 1.0;
		else if (fromUnit.equals("kV")) return value * 1000.0;
		else if (fromUnit.equals("MV")) return value * 1E06;
		else if (fromUnit.equals("EMU (abV)")) return value / 1E08;
		else if (fromUnit.equals("ESU (stV)")) return value / 0.003335641;
		else return value;
	}

	/** [[ 부피 단위 변환 → 1L ]] */
	public static double volumeToLiters(String fromUnit, double value) {
		// Imperial and US units go through millilitre constants divided by 1000, so 1 gal (UK)
		// gives about 4.546 L and 1 fl oz (UK) gives 4546.09 / 160000 ≈ 0.0284 L. ft³ goes through
		// cubic millimetres, 2.8316846592E07 / 1E06 ≈ 28.317 L, which "brass" reuses as 100 ft³
		// and "acre-foot" as 43560 ft³ ≈ 1,233,482 L. "1/L" returns 1.0 / value, so 0.01 gives 100
		// L, and 0 gives positive Infinity rather than an exception, since this is double
		// division.
		if (fromUnit.equals("m\u2113 (cc)") || fromUnit.equals("ml (cc)") || fromUnit.equals("ml")) return value / 1000.0;
		else if (fromUnit.equals("cl")) return value / 100.0;
		else if (fromUnit.equals("d\u2113") || fromUnit.equals("dl")) return value / 10.0;
		else if (fromUnit.equals("\u2113") || fromUnit.equals("L") || fromUnit.equals("dm\u00b3") || fromUnit.equals("L (liter)")
			|| fromUnit.equals("L (litre)") || fromUnit.equals("\u2113 (\u30ea\u30c3\u30c8\u30eb)")) return value * 1.0;
		else if (fromUnit.equals("1/L")) return 1.0 / value;
		else if (fromUnit.equals("hl")) return value * 100.0;
		else if (fromUnit.equals("mm\u00b3")) return value / 1E06;
		else if (fromUnit.equals("cm\u00b3")) return value / 1000.0;
		else if (fromUnit.equals("m\u00b3")) return value * 1000.0;
		else if (fromUnit.equals("in\u00b3")) return value * 16.387064 / 1000.0;
		else if (fromUnit.equals("ft\u00b3")) return value * 2.8316846592000004E07 / 1E06;
		else if (fromUnit.equals("yd\u00b3")) return value * 7.64554857984E08 / 1E06;
		else if (fromUnit.equals("gal (UK)") || fromUnit.equals("gal (\u82f1)")) return value * 4546.089987027647 / 1000.0;
		else if (fromUnit.equals("gal (US)") || fromUnit.equals("gal (\u7f8e)") || fromUnit.equals("gal (\u7c73)")) return value * 3785.411784 / 1000.0;
		else if (fromUnit.equals("bbl") || fromUnit.equals("bbl (oil)")) return value * 158987.294928 / 1000.0;
		else if (fromUnit.equals("bbl (fluid)")) return value * 119240.471196 / 1000.0;
		else if (fromUnit.equals("\u5408")) return value * 0.18039;
		else if (fromUnit.equals("\ub418") || fromUnit.equals("\u5347")) return value * 1.8039;
		else if (fromUnit.equals("\ub9d0") || fromUnit.equals("\u6597")) return value * 18.038999999999998;
		else if (fromUnit.equals("fl oz (UK)")) return value * 4546.089987027647 / 160000.0;
		else if (fromUnit.equals("fl oz (US)")) return value * 3785.411784 / 128000.0;
		else if (fromUnit.equals("qt (US)")) return value * 3785.411784 / 1000.0 / 4.0;
		else if (fromUnit.equals("pt (UK)")) return value * 4546.089987027647 / 1000.0 / 8.0;
		else if (fromUnit.equals("pt (US)")) return value * 3785.411784 / 1000.0 / 8.0;
		else if (fromUnit.equals("bu\u0219el")) return value * 36.0;
		else if (fromUnit.equals("bushel")) return value * 35239.070166879996 / 1000.0;
		else if (fromUnit.equals("brass")) return value * 2.8316846592000004E07 / 10000.0;
		else if (fromUnit.equals("acre-foot")) return value * 2.8316846592000004E07 / 1E06 * 43560.0;
		else return value;
	}

	/** [[ 질량 단위 변환 → 1g ]] */
	public static double massToGrams(String fromUnit, double value) {
		// Pound-based labels build on 453.59237 g per pound: "ton (UK)" is 2240 lb ≈ 1,016,047 g,
		// "grain" is 1/7000 lb ≈ 0.0648 g, "oz t" is 480 grains ≈ 31.10 g and "catty" is 4/3 lb ≈
		// 604.8 g. Several labels share one factor, such as "lb oz" with the pound labels and the
		// escaped forms in the "carat" branch. An unmatched label returns the value as if already
		// in grams.
		if (fromUnit.equals("\u00b5g")) return value / 1E06;
		else if (fromUnit.equals("mg")) return value / 1000.0;
		else if (fromUnit.equals("g")) return value;
		else if (fromUnit.equals("dag") || fromUnit.equals("dkg")) return value * 10.0;
		else if (fromUnit.equals("kg")) return value * 1000.0;
		else if (fromUnit.equals("tonne") || fromUnit.equals("tonne (metric)")) return value * 1E06;
		else if (fromUnit.equals("ton (UK)") || fromUnit.equals("ton (UK, long)")) return value * 453.59237 * 2240.0;
		else if (fromUnit.equals("ton (US)") || fromUnit.equals("ton (US, short)")) return value * 453.59237 * 2000.0;
		else if (fromUnit.equals("grain")) return value * 453.59237 / 7000.0;
		else if (fromUnit.equals("oz")) return value * 28.349523125;
		else if (fromUnit.equals("lb (pound)") || fromUnit.equals("lb (\ud30c\uc6b4\ub4dc)") || fromUnit.equals("lb (\u30dd\u30f3\u30c9)") || fromUnit.equals("lb (\u78c5)")) return value * 453.59237;
		else if (fromUnit.equals("lb oz")) return value * 453.59237;
		else if (fromUnit.equals("q")) return value * 100000.0;
		else if (fromUnit.equals("qq")) return value * 45359.237;
		else if (fromUnit.equals("carat") || fromUnit.equals("\uce90\ub7ff") || fromUnit.equals("\u30ab\u30e9\u30c3\u30c8")) return value * 0.2;
		else if (fromUnit.equals("\ub3c8")) return value * 3.75;
		else if (fromUnit.equals("\ub0e5") || fromUnit.equals("\u4e21")) return value * 37.5;
		else if (fromUnit.equals("\u8cab")) return value * 3750.0;
		else if (fromUnit.equals("stone (UK)")) return value * 6350.293180000001;
		else if (fromUnit.equals("cwt")) return value * 50802.345440000005;
		else if (fromUnit.equals("dwt")) return value * 10886.21688 / 7000.0;
		else if (fromUnit.equals("oz t")) return value * 453.59237 / 7000.0 * 480.0;
		else if (fromUnit.equals("lb t")) return value * 453.59237 / 7000.0 * 5760.0;
		else if (fromUnit.equals("catty")) return value * 453.59237 * 4.0 / 3.0;
		else if (fromUnit.equals("\u65a4")) return value * 600.0;
		else if (fromUnit.equals("\u5169") || fromUnit.equals("tael")) return value * 453.59237 * 4.0 / 48.0;
		else if (fromUnit.equals("tola")) return value * 453.59237 / 7000.0 * 180.0;
		else if (fromUnit.equals("ratti")) return value * 0.182;
		else if (fromUnit.equals("slug")) return value * 14593.903;
		else return value;
	}
}
