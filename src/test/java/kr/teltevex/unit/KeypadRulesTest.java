package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of KeyInput.applyKey that the basic page's keypad sends: feet-inch ('), fraction
 * (/) and pound-ounce (_) entry, operators, leading zeros and backspace. Key codes as UnitFragment
 * sends them: '*' is 00, 'b' back, '=' equals.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadRulesTest {

	@Test
	public void feetInchAndPoundOunceEntry() {
		assertEntry("5'3 1/2", 5 + 3.5 / 12, enter("5'3'1'2"));
		assertEntry("5'3 1/2", 5 + 3.5 / 12, enter("5'3'1'2'"));
		assertEntry("5'3 1/", 5 + 3.1 / 12, enter("5'3'1'2b"));
		assertEntry("-5'6", -5.5, enter("-5'6"));
		assertEntry("5.5+", 5.5, enter("5'6+"));
		assertEntry("7.5", 7.5, enter("5'6+2="));
		assertEntry("2_8.55", 2 + 8.55 / 16, enter("2_8_555"));
		// A separator right after the quote is 0 inches; below zero the fraction goes the other way.
		assertEntry("5'0 1/", 5 + 0.1 / 12, enter("5'.'"));
		assertEntry("-5'0 3/", -5 - 0.3 / 12, enter("-5'3''"));
		assertEntry("-0'0 3/", -0.3 / 12, enter("-0'3''"));
		// On degrees, minutes and seconds the key starts the seconds' decimals, as the seconds key does.
		assertEntry("12˚30'15.", 12.5 + 15 / 3600.0, enter("12\"30\"15'"));
	}

	@Test
	public void fractionEntry() {
		assertEntry("3 1/4", 3.25, enter("3/1/4"));
		assertEntry("3 1/", 3.1, enter("3/1/0"));
		assertEntry("0 3/8", 0.375, enter("3//8"));
		assertEntry("-2 1/2", -2.5, enter("-2/1/2"));
		assertEntry("3.1", 3.1, enter("3/1/b"));
	}

	@Test
	public void operatorChainsAndEquals() {
		assertEntry("8\u00d7", 8, enter("5+3\u00d7"));
		assertEntry("5\u00d7", 5, enter("5+\u00d7"));
		assertEntry("-10", -10, enter("-4-6="));
		assertEntry("5", 5, enter("5+="));
		assertEntry("0", 0, enter("7\u00f70="));
	}

	@Test
	public void leadingZerosBackspaceAndLengthLimit() {
		assertEntry("7", 7, enter("*07"));
		assertEntry("12+", 12, enter("12+3b"));
		assertEntry("1", 1, enter("12+3bbb"));
		assertEntry("0", 0, enter("-5b"));
		assertEntry("1.2", 1.2, enter("1.25b"));
		assertEntry("1234567890123", 1234567890123.0, enter("12345678901234"));
	}

	/** Keys pressed from the "0" that clear leaves. */
	private static NumericValue enter(String keys) {
		NumericValue entry = new NumericValue("0", 0);
		for (char key : keys.toCharArray()) entry = KeyInput.applyKey(entry, key);
		return entry;
	}

	private static void assertEntry(String text, double value, NumericValue entry) {
		assertEquals(text, entry.text);
		assertEquals(text, value, entry.value, 1e-6);
	}
}
