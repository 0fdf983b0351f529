package text;

import kr.teltevex.unit.NumericValue;

/** Small StringBuilder helpers shared by the converters, the feedback code and the main screen. */
public final class TextJoiner {

	private TextJoiner() {
	}

	public static StringBuilder start(String text) {
		return new StringBuilder(text);
	}

	public static StringBuilder open(String text) {
		return new StringBuilder(text);
	}

	public static StringBuilder create(String text) {
		return new StringBuilder(text);
	}

	public static StringBuilder builderOf(String text) {
		return new StringBuilder(text);
	}

	public static String join(String first, String second) {
		return first + second;
	}

	/** Appends the value in the given digit style, then the suffix. */
	public static StringBuilder appendNumber(double value, int style, StringBuilder builder, String suffix) {
		return builder.append(NumericValue.formatLocalized(value, style)).append(suffix);
	}
}
