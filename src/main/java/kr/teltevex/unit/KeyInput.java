/*
 * Turns one calculator key at a time into a new NumericValue, whose text is the display string and
 * whose value is the number it stands for, and keeps the two in step as digits, separators,
 * operators and unit marks are typed. applyKey dispatches each key: digits go through appendDigit,
 * operators through appendSymbol, and '=' and 'k' through convertForm. Backspace and the unit keys
 * are handled inline, and each path re-reads the shape of the text to recompute the value. Besides
 * plain numbers with at most one binary operator, the text can hold degrees with ˚ and ', a colon
 * form, feet with ' and an inch fraction, a whole part with _ for sixteenths, and a mixed fraction
 * "W N/D". findOperatorIndex locates the operator, parseValue evaluates the expression, and
 * formatValue turns a value back into text using the shared decimalPlaces setting.
 */
package kr.teltevex.unit;

import java.text.DecimalFormat;

/**
 * All state is static, so the separator and the decimalPlaces setting apply to every caller at
 * once. Methods take the current NumericValue and build a new one, but some paths return input
 * itself or rewrite input.text.
 */
public class KeyInput {
	/**
	 * Fixed when the class loads. Texts are built with it and searched for it, while parsing goes
	 * through normalizeNumber or an explicit swap, because Double.parseDouble and Float.parseFloat
	 * only accept a dot.
	 */
	private static String decimalSeparator = NumericValue.usesCommaDecimal() ? "," : ".";
	/**
	 * 0 lets formatValue pick the number of decimals from the magnitude; any other value fixes the
	 * number of decimals.
	 */
	private static int decimalPlaces = 0;
	
	/**
	 * Once the text reaches 13 characters, each entry key returns input unchanged. A key with no
	 * case here falls out of the switch and returns the freshly constructed NumericValue rather
	 * than input.
	 */
	public static NumericValue applyKey(NumericValue input, char key) {
		NumericValue answer = new NumericValue();
		switch (key) {
			case '0':
				return appendDigit(input, 0);
			case '1':
				return appendDigit(input, 1);
			case '2':
				return appendDigit(input, 2);
			case '3':
				return appendDigit(input, 3);
			case '4':
				return appendDigit(input, 4);
			case '5':
				return appendDigit(input, 5);
			case '6':
				return appendDigit(input, 6);
			case '7':
				return appendDigit(input, 7);
			case '8':
				return appendDigit(input, 8);
			case '9':
				return appendDigit(input, 9);
			case '*':
				// The double-zero key is two zero presses, so each zero is checked separately
				// against the length cap and the '/' rule in appendDigit.
				return appendDigit(appendDigit(input, 0), 0);
			case '=':
				// '=' reduces any form to a formatted plain number. 'k' does the same for plain
				// and operator texts but leaves unit and fraction texts as they are.
				return convertForm(input, true);
			case 'k':
				return convertForm(input, false);
			case '-':
				return appendSymbol(input, "-");
			case '+':
				return appendSymbol(input, "+");
			case '×':
				return appendSymbol(input, "×");
			case '÷':
				return appendSymbol(input, "÷");
			case '.':
				if (input.text.length() >= 13)
					return input;
				int opPos = findOperatorIndex(input.text);
				// A separator is added only if the operand being typed has none: the whole text
				// when there is no operator, otherwise the part from the operator on. "12+3"
				// becomes "12+3.", but "1.5+3.2" stays. Unit texts are not excluded, so "5'3"
				// gains a separator here, which the quote key then reads as the start of an inch
				// fraction.
				if ((opPos != -1 || !input.text.contains(decimalSeparator)) && (opPos <= -1 || !input.text.substring(opPos).contains(decimalSeparator))) {
					answer.text = (input.text + decimalSeparator);
					// The value is kept because a trailing separator adds nothing.
					answer.value = input.value;
					return answer;
				}
				return input;
			// Backspace drops the last character and recomputes the value from what remains,
			// choosing a branch by which marks the text holds and what was removed. The order of
			// tests matters: ˚ texts also contain a quote, so they must be tested before feet.
			case 'b':
				answer = new NumericValue();
				opPos = findOperatorIndex(input.text);
				
				char lastChar = input.text.charAt(input.text.length() - 1);
				answer.text = input.text.substring(0, input.text.length() - 1);
				double answerDouble = 0;
				
				// A single character, or a minus with one digit, cannot be shortened to anything
				// meaningful and resets to "0" with value 0.
				if (input.text.equals("0") || input.text.length() == 1 || (input.text.charAt(0) == '-' && input.text.length() == 2)) {
					answer.text = "0";
					answerDouble = 0;
				} else {
					// Removing the '/' undoes the slash key. "3 4/" becomes "3 4" and then "3.4",
					// and the value, already 3.4, is kept.
					if (lastChar == '/') {
						answer.text = answer.text.replace(" ", decimalSeparator);
						answerDouble = input.value;
					} else if (lastChar == '+' || lastChar == '-' || lastChar == '×' || lastChar == '÷') {
						answerDouble = input.value;
					} else {
						if (input.text.contains("˚")) {
							// "12˚30'" falls back to the DD.mm text "12.30" with value 12.3, the
							// decimal reading the seconds key started from. With zero degrees the
							// sign is taken from the text, since degs alone would lose it.
							if (lastChar == '\'') { //DD˚mm
								int degs = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("˚")));
								int mins = Integer.parseInt(answer.text.substring(answer.text.indexOf("˚") + 1));
								answer.text = answer.text.replace("˚", decimalSeparator);
								String newString = input.text.charAt(0) == '-' && degs == 0 ? ("-" + degs + "." + mins) : (degs + "." + mins);
								answerDouble = Double.parseDouble(newString);
							} else if (input.text.charAt(input.text.length() - 2) == '\'') {//DD˚mm'
								int degs = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("˚")));
								int mins = Integer.parseInt(answer.text.substring(answer.text.indexOf("˚") + 1, answer.text.indexOf("'")));
								answerDouble =  input.text.charAt(0) == '-' ? (degs - (mins / 60.0)) : (degs + (mins / 60.0));
							} else if (input.text.contains("'")) {//DD˚mm'ss.ss
								int degs = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("˚")));
								// input and answer share every character but the last, so an index
								// taken from either string fits both, here and in the branches
								// below.
								int mins = Integer.parseInt(answer.text.substring(input.text.indexOf("˚") + 1, answer.text.indexOf("'")));
								float secs;
								if (input.text.contains(",")) {
									answer.text = answer.text.replace(",", ".");
									secs = Float.parseFloat(answer.text.substring(answer.text.indexOf("'") + 1));
									answer.text = answer.text.replace(".", ",");
								} else
									secs = Float.parseFloat(answer.text.substring(answer.text.indexOf("'") + 1));
								answerDouble = input.text.charAt(0) == '-' ? (degs - (mins / 60.0) - (secs / 3600.0)) : (degs + (mins / 60.0) + (secs / 3600.0));
							} else return answer;
						} else if (input.text.contains(":")) {
							// The colon form mirrors the ˚ form, with the second colon in place of
							// the quote. "12:30:" goes back to "12.30" and 12.3, and the minutes
							// sit between the first and last colon.
							if (lastChar == ':') { //DD:mm
								int degs = Integer.parseInt(answer.text.substring(0, answer.text.indexOf(":")));
								int mins = Integer.parseInt(answer.text.substring(answer.text.indexOf(":") + 1));
								answer.text = answer.text.replace(":", decimalSeparator);
								String newString = input.text.charAt(0) == '-' && degs == 0 ? ("-" + degs + "." + mins) : (degs + "." + mins);
								answerDouble = Double.parseDouble(newString);
							} else if (input.text.charAt(input.text.length() - 2) == ':') {//DD:mm:
								int degs = Integer.parseInt(answer.text.substring(0, answer.text.indexOf(":")));
								int mins = Integer.parseInt(answer.text.substring(answer.text.indexOf(":") + 1, answer.text.lastIndexOf(":")));
								answerDouble =  input.text.charAt(0) == '-' ? (degs - (mins / 60.0)) : (degs + (mins / 60.0));
							} else if (input.text.contains(":")) {//DD:mm:ss.ss
								int degs = Integer.parseInt(answer.text.substring(0, answer.text.indexOf(":")));
								int mins = Integer.parseInt(answer.text.substring(input.text.indexOf(":") + 1, answer.text.lastIndexOf(":")));
								float secs;
								if (input.text.contains(",")) {
									answer.text = answer.text.replace(",", ".");
									secs = Float.parseFloat(answer.text.substring(answer.text.lastIndexOf(":") + 1));
									answer.text = answer.text.replace(".", ",");
								} else
									secs = Float.parseFloat(answer.text.substring(answer.text.lastIndexOf(":") + 1));
								answerDouble = input.text.charAt(0) == '-' ? (degs - (mins / 60.0) - (secs / 3600.0)) : (degs + (mins / 60.0) + (secs / 3600.0));
							} else return answer;
						} else if (input.text.contains("'")) {
							// With a one-digit denominator left, as in "5'0 3/4" becoming "5'0
							// 3/", the numerator is read back as tenths of an inch. That gives 5 +
							// 0.3/12 = 5.025, the same provisional value the quote key gave.
							if (input.text.contains("/") && input.text.charAt(input.text.length() - 2) == '/') { //A'BB NN/
								int feet = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("'")));
								double inches = Double.parseDouble(answer.text.substring(answer.text.indexOf("'") + 1, answer.text.indexOf(" ")) + "." + answer.text.substring(input.text.indexOf(" ") + 1, answer.text.indexOf("/")));
								answerDouble = input.text.charAt(0) == '-' ? (feet - (inches / 12.0)) : (feet + (inches / 12.0));
							} else if (input.text.contains("/")) { //A'BB NN/DD
								// "5'0 3/16" becomes "5'0 3/1" and is recomputed as feet plus
								// (inches + 3/1)/12, so 5.25.
								int feet = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("'")));
								int inches = Integer.parseInt(answer.text.substring(answer.text.indexOf("'") + 1, answer.text.indexOf(" ")));
								int nume = Integer.parseInt(answer.text.substring(input.text.indexOf(" ") + 1, answer.text.indexOf("/")));
								int deno = Integer.parseInt(answer.text.substring(answer.text.indexOf("/") + 1));
								if (input.text.charAt(0) == '-')
									answerDouble = (feet - ((1.0 * nume/deno) + inches) / 12.0);
								else
									answerDouble = (feet + ((1.0 * nume/deno) + inches) / 12.0);
							} else if (input.text.charAt(input.text.length() - 1) == '\'') {
								// Deleting the quote keeps the value, which was the whole feet.
								answerDouble = input.value;
							} else if (input.text.charAt(input.text.length() - 2) == '\'') {//AA'
								// "5'3" becomes "5'", worth its feet alone. A minus sign stays in
								// the parsed feet.
								answerDouble = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("'")));
							} else { //AA'BB.B
								// Inches with a decimal part: "5'3.5" becomes "5'3." and 5 + 3/12.
								if (input.text.contains(","))
									answer.text = answer.text.replace(",", ".");
								int feet = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("'")));
								float inches = Float.parseFloat(answer.text.substring(input.text.indexOf("'") + 1));
								if (input.text.contains(","))
									answer.text = answer.text.replace(".", ",");
								answerDouble = input.text.charAt(0) == '-' ? (feet - (inches / 12.0)) : (feet + (inches / 12.0));
							}
						} else if (input.text.contains("_")) {
							// Whole-and-sixteenths text. Deleting '_' keeps the value, and
							// deleting the only sixteenths digit keeps the whole part. Otherwise
							// the rest is whole plus sixteenths/16, so "2_85" becomes "2_8" and
							// 2.5.
							if (lastChar == '_') {
								answerDouble = input.value;
							} else if (input.text.charAt(input.text.length() - 2) == '_') {
								answerDouble = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("_")));
							} else {
								int pounds = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("_")));
								float ounces = Float.parseFloat(answer.text.substring(input.text.indexOf("_") + 1));
								answerDouble = input.text.charAt(0) == '-' ? (pounds - (ounces / 16.0)) : (pounds + (ounces / 16.0));
							}
						} else if (input.text.charAt(input.text.length() - 2) == '/') { //A NN/
							// A mixed fraction down to a one-digit denominator: "3 4/5" becomes "3
							// 4/" and is read back as 3.4, matching the slash key.
							answerDouble = Double.parseDouble(answer.text.substring(0, answer.text.indexOf(" ")) + "." + answer.text.substring(input.text.indexOf(" ") + 1, answer.text.indexOf("/")));
						} else if (input.text.contains("/")) {
							// "1 3/45" becomes "1 3/4", worth 1 + 3/4. The sign is read from the
							// text because a whole part of -0 parses as 0.
							int whole = Integer.parseInt(answer.text.substring(0, answer.text.indexOf(" ")));
							int nume = Integer.parseInt(answer.text.substring(input.text.indexOf(" ") + 1, answer.text.indexOf("/")));
							int deno = Integer.parseInt(answer.text.substring(answer.text.indexOf("/") + 1));
							
							double fraction = 1.0 * nume / deno;
							
							answerDouble = input.text.charAt(0) == '-' ? (whole - (fraction)) : (whole + (fraction)); 
						} else if (input.text.contains(decimalSeparator)) {
							// With an operator, the shortened expression is simply re-evaluated.
							if (opPos != -1)
								answerDouble = parseValue(answer.text);
							else {
								// Without an operator, the removed digit's contribution is taken
								// back. "2.35" has two places after the separator, so 5 × 0.01 is
								// subtracted to give 2.30; a negative number adds it back instead.
								// Removing the separator itself leaves the value alone.
								if (lastChar != ',' && lastChar != '.') {
									double factor;
									if (input.text.charAt(0) == '-') {
										factor = 1 / Math.pow(10, input.text.length() - input.text.indexOf(decimalSeparator) - 1);
										answerDouble = input.value + (factor * (lastChar - '0'));
									} else {
										factor = 1 / Math.pow(10, input.text.length() - input.text.indexOf(decimalSeparator) - 1);
										answerDouble = input.value - (factor * (lastChar - '0'));
									}
								} else answerDouble = input.value;
							}
							// Catches leftovers of that floating-point subtraction. For example,
							// 0.3 minus 3 × 0.1 comes out near -5.5e-17 rather than zero.
							if (Math.abs(answerDouble) < 0.0000000001)
								answerDouble = 0;
						} else {
							// Plain integers drop their last digit by dividing by ten and
							// truncating toward zero: 123 gives 12 and -123 gives -12.
							if (opPos != -1)
								answerDouble = parseValue(answer.text);
							else
								answerDouble = (long)(input.value / 10);
						}
					}
				} answer.value = answerDouble;
				break;
			case 'c':
				answer.text = "0";
				answer.value = 0;
				break;
			case '"': { // turns DD.mm into DD˚mm' and then adds seconds
				opPos = findOperatorIndex(input.text);
				// Refused once the text has both a quote and a separator, as when the seconds
				// already have their decimal part.
				if (input.text.length() >= 13 || (input.text.contains("'") && input.text.contains(decimalSeparator)))
					return input;
				// Without an operator the key moves through stages. A plain "12" gains a
				// separator; "12.30" becomes "12˚30'" with value 12.5; "12." becomes "12˚0'"; and
				// a text with a quote gains a separator after the seconds.
				if (opPos == -1) {
					if (input.text.contains("'")) {
						if (input.text.charAt(input.text.length() - 1) == '\'')
							answer.text = input.text + "0" + decimalSeparator;
						else {
							// Reparsing the seconds as an int drops leading zeros, so "12˚30'05"
							// becomes "12˚30'5.". The value is unchanged.
							int secs = Integer.parseInt(input.text.substring(input.text.indexOf("'") + 1));
							answer.text = input.text.substring(0, input.text.indexOf("'") + 1) + secs + decimalSeparator;
						}
					} else if (input.text.contains(decimalSeparator)) {
						int sepPos = input.text.indexOf(decimalSeparator);
						if (input.text.length() - 1 != sepPos) {
							int degs = Integer.parseInt(input.text.substring(0, sepPos));
							int mins = Integer.parseInt(input.text.substring(sepPos + 1));
							answer.text = (input.text.charAt(0) == '-' && degs == 0 ? "-" : "") + degs + "˚" + mins + "'";
							answer.value = input.text.charAt(0) == '-' ? (degs - (mins / 60.0)) : (degs + (mins / 60.0));
							return answer;
						}
						// This rewrites input.text itself, so the caller's object changes too.
						input.text = input.text.replace(decimalSeparator, "˚");
						answer.text = input.text + "0'";
					} else
						answer.text = input.text + decimalSeparator;
					answer.value = input.value;
					return answer;
				}
				// With an operator, the key just adds a separator to the right operand if it has
				// none.
				if (input.text.substring(opPos + 1).contains(decimalSeparator))
					return input;
				answer.text = input.text + decimalSeparator;
				answer.value = input.value;
				return answer;
			}
			case '\'': { // feet, then inches, then a fraction of an inch
				opPos = findOperatorIndex(input.text);
				// Refused once an inch fraction has begun.
				if (input.text.length() >= 13 || (input.text.contains("'") && input.text.contains("/")))
					return input;
				if (opPos == -1) {
					// "5" becomes "5'". A decimal number without a quote is left as it is.
					if (!input.text.contains("'") && !input.text.contains(decimalSeparator)) {
						answer.text = input.text + "'";
					} else if (input.text.contains(decimalSeparator)) {
						if (!input.text.contains("'"))
							return input;
						int sepPos = input.text.indexOf(decimalSeparator);
						// A separator at the end starts a fraction of an inch. "5'3." becomes "5'0
						// 3/", with 3 as a provisional numerator, worth 5 + 0.3/12. "5'0." becomes
						// "5'0 1/", worth 5 + 1/120, and so does "5'.". Negative feet move the other
						// way: "-5'3." gives -5 - 0.3/12.
						if (input.text.length() - 1 == sepPos) {
							// "5'." gets a zero so that the inches parse has a digit.
							if (input.text.charAt(sepPos - 1) == '\'')
								input.text = input.text.replace(decimalSeparator, "0" + decimalSeparator);
							int feet = Integer.parseInt(input.text.substring(0, input.text.indexOf("'")));
							int inches = Integer.parseInt(input.text.substring(input.text.indexOf("'") + 1, input.text.length() - 1));
							if (inches != 0) {
								answer.text = (input.text.charAt(0) == '-' && feet == 0 ? "-" : "") + feet + "'0 " + inches + "/";
								// Divides the inches by ten per digit. For example, "5'12." has
								// two inch digits, so 12 becomes 0.12.
								answer.value = 1 / Math.pow(10, input.text.length() - input.text.indexOf("'") - 2) * inches;
								answer.value = input.text.charAt(0) == '-' ? feet - answer.value / 12 : answer.value / 12 + feet;
							} else {
								// Rewrites input.text in place, as the seconds key does.
								input.text = input.text.replace(decimalSeparator, " ");
								answer.text = input.text + "1/";
								answer.value = input.text.charAt(0) == '-' ? feet - 1.0 / 120 : feet + 1.0 / 120;
							}
							return answer;
						}
						// "5'3.5" becomes "5'3 5/" and keeps its value, which backspace reads back
						// the same way.
						answer.text = input.text.substring(0, sepPos) + " " + input.text.substring(sepPos + 1) + "/";
					} else {
						if (input.text.charAt(input.text.length() - 1) != '\'') {
							int quotePos = input.text.indexOf("'");
							int inches = Integer.parseInt(input.text.substring(quotePos + 1));
							// The text up to the quote is kept as typed, so "-0'3" keeps its sign
							// and "12˚30'15" becomes "12˚30'15." as with the seconds key.
							answer.text = input.text.substring(0, quotePos + 1) + inches + decimalSeparator;
						} else
							answer.text = input.text + "0" + decimalSeparator;
					}
					answer.value = input.value;
					return answer;
				}
				if (input.text.substring(opPos + 1).contains(decimalSeparator))
					return input;
				answer.text = input.text + decimalSeparator;
				answer.value = input.value;
				return answer;
			}
			case '_': { // whole part and sixteenths
				opPos = findOperatorIndex(input.text);
				if (input.text.length() >= 13 || (input.text.contains("_") && input.text.contains(decimalSeparator)))
					return input;
				// "2" becomes "2_". "2_8" becomes "2_8.", with leading zeros dropped and a -0
				// whole part keeping its minus. "2_" becomes "2_0.". The value never changes here.
				if (opPos == -1) {
					if (!input.text.contains("_"))
						answer.text = input.text + "_";
					else if (input.text.charAt(input.text.length() - 1) != '_') {
						int underPos = input.text.indexOf("_");
						int whole = Integer.parseInt(input.text.substring(0, underPos));
						int sixteenths = Integer.parseInt(input.text.substring(underPos + 1));
						answer.text = (input.text.charAt(0) == '-' && whole == 0 ? "-" : "") + whole + "_" + sixteenths + decimalSeparator;
					} else
						answer.text = input.text + "0" + decimalSeparator;
					answer.value = input.value;
					return answer;
				}
				if (input.text.substring(opPos + 1).contains(decimalSeparator))
					return input;
				answer.text = input.text + decimalSeparator;
				answer.value = input.value;
				return answer;
			}
			case '/': { // whole part, numerator and denominator
				opPos = findOperatorIndex(input.text);
				// Only one slash is allowed in a text.
				if (input.text.length() >= 13 || input.text.contains("/"))
					return input;
				if (opPos == -1) {
					if (input.text.contains(decimalSeparator)) {
						int sepPos = input.text.indexOf(decimalSeparator);
						// A whole number becomes the numerator. "3." gives "0 3/" with provisional
						// value 0.3, where places is the digit count; "-3." gives -0.3. Otherwise
						// the text gets "1/" and the value moves 0.1 away from zero.
						if (input.text.length() - 1 == sepPos) {
							// Only a nonzero whole value qualifies. "0." takes the other branch
							// and becomes "0 1/", worth 0.1.
							if (input.value != 0 && input.value == (int) input.value) {
								int places;
								if (input.value > 0) {
									answer.text = "0 " + (int) input.value + "/";
									// The digit count leaves out the separator, so "12." gives
									// 0.12.
									places = input.text.length() - 1;
								} else {
									answer.text = "-0 " + (int) -input.value + "/";
									places = input.text.length() - 2;
								}
								answer.value = 1 / Math.pow(10, places) * input.value;
							} else {
								input.text = input.text.replace(decimalSeparator, " ");
								answer.text = input.text + "1/";
								answer.value = input.text.charAt(0) == '-' ? input.value - 0.1 : input.value + 0.1;
							}
						} else {
							// "3.4" becomes "3 4/" and keeps its value of 3.4.
							answer.text = input.text.substring(0, sepPos) + " " + input.text.substring(sepPos + 1) + "/";
							answer.value = input.value;
						}
					} else {
						// "3" becomes "3.", the stage that the next slash press converts.
						answer.text = input.text + decimalSeparator;
						answer.value = input.value;
					}
					return answer;
				}
				if (input.text.substring(opPos + 1).contains(decimalSeparator))
					return input;
				answer.text = input.text + decimalSeparator;
				answer.value = input.value;
				return answer;
			}
			case ':': { // DD:mm:ss.ss
				opPos = findOperatorIndex(input.text);
				if (input.text.length() >= 13 || (input.text.contains(":") && input.text.contains(decimalSeparator)))
					return input;
				// Mirrors the seconds key with colons: "12" becomes "12.", "12.30" becomes
				// "12:30:" at 12.5, "12." becomes "12:0:", and "12:30:15" becomes "12:30:15.".
				if (opPos == -1) {
					if (input.text.contains(":")) {
						if (input.text.charAt(input.text.length() - 1) == ':')
							answer.text = input.text + "0" + decimalSeparator;
						else {
							int secs = Integer.parseInt(input.text.substring(input.text.lastIndexOf(":") + 1));
							answer.text = input.text.substring(0, input.text.lastIndexOf(":") + 1) + secs + decimalSeparator;
						}
					} else if (input.text.contains(decimalSeparator)) {
						int sepPos = input.text.indexOf(decimalSeparator);
						if (input.text.length() - 1 != sepPos) {
							int degs = Integer.parseInt(input.text.substring(0, sepPos));
							int mins = Integer.parseInt(input.text.substring(sepPos + 1));
							answer.text = (input.text.charAt(0) == '-' && degs == 0 ? "-" : "") + degs + ":" + mins + ":";
							answer.value = input.text.charAt(0) == '-' ? (degs - (mins / 60.0)) : (degs + (mins / 60.0));
							return answer;
						}
						// Rewrites input.text in place.
						input.text = input.text.replace(decimalSeparator, ":");
						answer.text = input.text + "0:";
					} else
						answer.text = input.text + decimalSeparator;
					answer.value = input.value;
					return answer;
				}
				if (input.text.substring(opPos + 1).contains(decimalSeparator))
					return input;
				answer.text = input.text + decimalSeparator;
				answer.value = input.value;
				return answer;
			}
		}
		return answer;
	}
	
	/**
	 * Evaluates at most one binary operator. A text without one, or with an exponent minus, is
	 * read as a single number. Each operand goes through normalizeNumber first, so a comma
	 * separator, a lone separator or "-0" can be parsed.
	 */
	private static double parseValue(String text) {
		int opPos = findOperatorIndex(text);
		if ((opPos == -1) || (text.contains("E-")))
			return Double.parseDouble(normalizeNumber(text));
		double left = Double.parseDouble(normalizeNumber(text.substring(0, opPos)));
		
		String rightString = text.substring(opPos + 1, text.length());
		// A trailing operator with no right operand yields the left one, so "12+" gives 12.
		if (rightString.length() == 0) return left;
		double right = Double.parseDouble(normalizeNumber(rightString));
		if (text.charAt(opPos) == '+')
			return left + right;
		if (text.charAt(opPos) == '-')
			return left - right;
		if (text.charAt(opPos) == '×')
			return left * right;
		if (text.charAt(opPos) == '÷') {
			// Division by zero gives 0 instead of infinity.
			if (right == 0) return 0;
			return left / right;
		}
		return Double.parseDouble(text);
	}
	
	/**
	 * With decimalPlaces 0, the pattern trades decimals for integer digits as the magnitude grows,
	 * from nine decimals below 1 down to none from 100000000 up. For example, 12345.678 is at
	 * least 10000, so num is 5 and "####.####" prints 12345.678. Any other decimalPlaces fixes the
	 * decimals at between 3 and 9. The '#' patterns print no grouping or trailing zeros, round
	 * half-even, and use the default locale's symbols.
	 */
	private static String formatValue(double input) {
		int maxInt = 100000000, minInt = 1000, num;
		String result = "";
		if (decimalPlaces == 0) {
			if (Math.abs(input) >= minInt) {
				if (Math.abs(input) >= maxInt) num = 9;
				else if (Math.abs(input) >= maxInt / 10) num = 8;
				else if (Math.abs(input) >= maxInt / 100) num = 7;
				else if (Math.abs(input) >= maxInt / 1000) num = 6;
				else if (Math.abs(input) >= maxInt / 10000) num = 5;
				else num = 4;
			} else if (Math.abs(input) >= minInt / 10) num = 3;
			else if (Math.abs(input) >= minInt / 100) num = 2;
			else if (Math.abs(input) >= minInt / 1000) num = 1;
			else num = 0;
		} else if (decimalPlaces <= 3)
			num = 6; //####.###
		else if (decimalPlaces == 4)
			num = 5; //####.####
		else if (decimalPlaces == 5)
			num = 4; //####.#####
		else if (decimalPlaces == 6)
			num = 10; //####.######
		else if (decimalPlaces == 7)
			num = 11;//####.#######
		else if (decimalPlaces == 8)
			num = 12;//####.########
		else if (decimalPlaces >= 9)
			num = 13;//####.#########
		else return result;
		
		String formatString = "";
		// num indexes the patterns: 0 to 9 step down from nine decimals to none, and 10 to 13 give
		// six to nine decimals.
		switch (num) {
			case 0:
				formatString = "#.#########";
				break;
			case 1:
				formatString = "#.########";
				break;
			case 2:
				formatString = "##.#######";
				break;
			case 3:
				formatString = "###.######";
				break;
			case 4:
				formatString = "####.#####";
				break;
			case 5:
				formatString = "####.####";
				break;
			case 6:
				formatString = "####.###";
				break;
			case 7:
				formatString = "####.##";
				break;
			case 8:
				formatString = "####.#";
				break;
			case 9:
				formatString = "####";
				break;
			case 10:
				formatString = "####.######";
				break;
			case 11:
				formatString = "####.#######";
				break;
			case 12:
				formatString = "####.########";
				break;
			case 13:
				formatString = "####.#########";
				break;
		}
		DecimalFormat formatter = new DecimalFormat(formatString);
		result  = formatter.format(input);
		return result;
	}
	
	/**
	 * Appends one digit and recomputes the value from the new text, using the same shapes that
	 * backspace reads in applyKey.
	 */
	private static NumericValue appendDigit(NumericValue input, int digit) {
		NumericValue answer = new NumericValue();
		
		int opPos = findOperatorIndex(input.text);
		if (input.text.length() >= 13)
			return input;
		
		// Unit texts accept at most two digits after the separator: "12˚30'15." takes two more
		// digits and then refuses.
		if ((input.text.contains("'") || input.text.contains(":") || input.text.contains("_"))
				&& input.text.contains(decimalSeparator)
				&& input.text.length() - input.text.indexOf(decimalSeparator) >= 3)
			return input;
		
		// A denominator cannot start with 0, which also keeps it from being zero.
		if (digit == 0 && input.text.charAt(input.text.length() - 1) == '/')
			return input;
		
		answer.text = (input.text + Integer.toString(digit));
		double answerDouble = 0;
		
		// A lone "0" or "-0" is replaced rather than extended.
		if (input.text.equals("0") && input.text.length() == 1) {
			answer.text = Integer.toString(digit);
			answerDouble = digit;
		} else if (input.text.equals("-0") && input.text.length() == 2) {
			answer.text = "-" + Integer.toString(digit);
			answerDouble = -(double) digit;
		} else if (input.text.contains("˚")) {//DD˚mm'ss.ss
			int degs = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("˚")));
			int mins = Integer.parseInt(answer.text.substring(input.text.indexOf("˚") + 1, answer.text.indexOf("'")));
			float secs;
			if (NumericValue.usesCommaDecimal() && input.text.contains(",")) {
				answer.text = answer.text.replace(",", ".");
				secs = Float.parseFloat(answer.text.substring(answer.text.indexOf("'") + 1));
				answer.text = answer.text.replace(".", ",");
			} else
				secs = Float.parseFloat(answer.text.substring(answer.text.indexOf("'") + 1));
			if (answer.text.charAt(0) == '-')
				answerDouble = degs - (mins / 60.0) - (secs / 3600.0);
			else
				answerDouble = degs + (mins / 60.0) + (secs / 3600.0);
		} else if (input.text.contains(":")) {//DD:mm:ss.ss
			// "12:30:" plus 1 reads 12 + 30/60 + 1/3600.
			int degs = Integer.parseInt(answer.text.substring(0, answer.text.indexOf(":")));
			int mins = Integer.parseInt(answer.text.substring(input.text.indexOf(":") + 1, answer.text.lastIndexOf(":")));
			float secs;
			if (NumericValue.usesCommaDecimal() && input.text.contains(",")) {
				answer.text = answer.text.replace(",", ".");
				secs = Float.parseFloat(answer.text.substring(answer.text.lastIndexOf(":") + 1));
				answer.text = answer.text.replace(".", ",");
			} else
				secs = Float.parseFloat(answer.text.substring(answer.text.lastIndexOf(":") + 1));
			if (answer.text.charAt(0) == '-')
				answerDouble = degs - (mins / 60.0) - (secs / 3600.0);
			else
				answerDouble = degs + (mins / 60.0) + (secs / 3600.0);
		} else if (input.text.contains("'")) {
			// "5'0 3/" plus 4 reads 5 + (0 + 3/4)/12 = 5.0625.
			if (input.text.contains("/")) { //A'BB NN/YY
				int feet = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("'")));
				int inches = Integer.parseInt(answer.text.substring(input.text.indexOf("'") + 1, answer.text.indexOf(" ")));
				int nume = Integer.parseInt(answer.text.substring(input.text.indexOf(" ") + 1, answer.text.indexOf("/")));
				int deno = Integer.parseInt(answer.text.substring(answer.text.indexOf("/") + 1));
				if (answer.text.charAt(0) == '-')
					answerDouble = feet - ((1.0 * nume/deno) + inches) / 12.0;
				else
					answerDouble = feet + ((1.0 * nume/deno) + inches) / 12.0;
			} else { //AA'BB
				// "5'" plus 3 reads 5 + 3/12 = 5.25.
				if (input.text.contains(","))
					answer.text = answer.text.replace(",", ".");
				int feet = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("'")));
				double inches = Float.parseFloat(answer.text.substring(input.text.indexOf("'") + 1));
				if (input.text.contains(","))
					answer.text = answer.text.replace(".", ",");
				if (answer.text.charAt(0) == '-')
					answerDouble = feet - (inches / 12.0);
				else
					answerDouble = feet + (inches / 12.0);
			}
		} else if (input.text.contains("_")) {
			// "2_" plus 8 reads 2 + 8/16 = 2.5.
			int pounds = Integer.parseInt(answer.text.substring(0, answer.text.indexOf("_")));
			float ounces = Float.parseFloat(answer.text.substring(input.text.indexOf("_") + 1));
			if (answer.text.charAt(0) == '-')
				answerDouble = pounds - (ounces / 16.0);
			else
				answerDouble = pounds + (ounces / 16.0);
		} else if (input.text.contains("/")) {
			// "3 4/" plus 5 reads 3 + 4/5 = 3.8. This branch sets the value and returns directly.
			int whole = Integer.parseInt(answer.text.substring(0, answer.text.indexOf(" ")));
			int nume = Integer.parseInt(answer.text.substring(input.text.indexOf(" ") + 1, answer.text.indexOf("/")));
			int deno = Integer.parseInt(answer.text.substring(answer.text.indexOf("/") + 1));
			
			if (answer.text.charAt(0) == '-')
				answer.value = (whole - (1.0 * nume/deno));
			else
				answer.value = (whole + (1.0 * nume/deno));
			return answer;
		} else if (input.text.contains(decimalSeparator)) {
			// With an operator, the whole expression is re-evaluated, so "12+3" holds 15.
			if (opPos != -1)
				answerDouble = parseValue(answer.text);
			else {
				// Otherwise the digit is scaled by its place. "2.3" plus 5 puts the 5 in the
				// second place and adds 0.05 for 2.35; a negative number subtracts instead.
				double factor;
				
				if (input.text.charAt(0) == '-') {
					factor = 1 / Math.pow(10, input.text.length()
							- input.text.indexOf(decimalSeparator));
					answerDouble = input.value - (factor * digit);
				} else {
					factor = 1 / Math.pow(10, input.text.length()
							- input.text.indexOf(decimalSeparator));
					answerDouble = input.value + (factor * digit);
				}
			}
		} else {
			// Integers shift left one place and take the digit with the number's sign, so -12 plus
			// 3 gives -123.
			if (opPos != -1) answerDouble = parseValue(answer.text);
			else
			if (input.value >= 0)
				answerDouble = (input.value * 10) + digit;
			else answerDouble = (input.value * 10) - digit;
		}
		
		answer.value = answerDouble;
		return answer;
	}
	
	/**
	 * Pressing an operator after a complete expression evaluates it first: "12+3" then × gives
	 * "15×" with value 15. A trailing operator is swapped for the new one, and "0" with minus
	 * starts a negative number as "-0".
	 */
	private static NumericValue appendSymbol(NumericValue input, String symbol) {
		NumericValue answer = new NumericValue();
		
		int opPos = findOperatorIndex(input.text);
		if (opPos != -1 || (!input.text.contains("/") && !input.text.contains("'")
				&& !input.text.contains("\"") && !input.text.contains(":")
				&& !input.text.contains("_"))) {
			if (opPos != -1 && opPos == input.text.length() - 1) {
				answer.text = (input.text.substring(0, opPos) + symbol);
				answer.value = input.value;
			} else if (opPos == -1) {
				if (input.text.equals("0") && symbol.equals("-")) {
					answer.text = "-0";
					answer.value = 0;
				} else {
					answer.text = (input.text + symbol);
					answer.value = input.value;
				}
			} else {
				answer.value = parseValue(input.text);
				answer.text = (formatValue(answer.value) + symbol);
			}
		} else if (opPos == -1) {
			// Unit and fraction texts are first replaced by their value as formatted decimal text,
			// so "5'6" then + gives "5.5+". input.text is overwritten in the process.
			if (input.text.contains("/") || input.text.contains("'") 
					|| input.text.contains("\"") || input.text.contains(":")
					|| input.text.contains("_")) {
				input.text = formatValue(input.value);
				if (input.text.equals("0") && symbol.equals("-")) {
					answer.text = "-0";
					answer.value = 0;
				} else {
					answer.text = (input.text + symbol);
					answer.value = input.value;
				}
			}
		}
		return answer;
	}
	
	/**
	 * Plain or operator texts are evaluated and reformatted, for example "12+3" to "15". A unit or
	 * fraction text is replaced by its formatted value when reduceComposite is set, and is
	 * otherwise returned as the same object.
	 */
	private static NumericValue convertForm(NumericValue input, boolean reduceComposite) {
		NumericValue answer = new NumericValue();
		int opPos = findOperatorIndex(input.text);
		if (opPos != -1 || (!input.text.contains("/") && !input.text.contains("'")
				&& !input.text.contains("\"") && !input.text.contains(":")
				&& !input.text.contains("_")))
			{answer.value = parseValue(input.text);
			answer.text = formatValue(answer.value);}
		else if (reduceComposite) {
			answer.text = formatValue(input.value);
			answer.value = input.value;
		} else
			return input;
		return answer;
	}
	
	/**
	 * Changes formatting for every later call, since the field is shared.
	 */
	protected static void setDecimalPlaces(int dp) {
		decimalPlaces = dp;
	}
	
	/**
	 * Turns a comma into a dot and maps inputs that Double.parseDouble would reject or read as
	 * negative zero: "." gives "0.", while "", "-0" and "-0." give "0".
	 */
	private static String normalizeNumber(String number) {
		String normalized = number.replace(",", ".");
		if (number.length() != 0) {
			if (normalized.equals("."))
				return "0.";
			if (!normalized.equals("-0") && !normalized.equals("-0."))
				return normalized;
		}
		return "0";
	}
	
	/**
	 * Looks for the operators in the fixed order +, -, ×, ÷ and returns the first kind found
	 * rather than the leftmost character. -1 means there is none.
	 */
	private static int findOperatorIndex(String text) {
		int opPos = text.indexOf("+");
		if (opPos == -1)
			opPos = text.indexOf("-");
		if (opPos == -1)
			opPos = text.indexOf("×");
		if (opPos == -1)
			opPos = text.indexOf("÷");
		// a leading minus is the sign of the first operand
		if (opPos == 0 && text.substring(0, 1).equals("-")) {
			String rest = text.substring(1);
			opPos = rest.indexOf("+");
			if (opPos == -1)
				opPos = rest.indexOf("-");
			if (opPos == -1)
				opPos = rest.indexOf("×");
			if (opPos == -1)
				opPos = rest.indexOf("÷");
			// The index found in rest is shifted back by one, so "-3-2" gives 2, while "-3" gives
			// -1.
			if (opPos != -1)
				opPos++;
		}
		return opPos;
	}
}
