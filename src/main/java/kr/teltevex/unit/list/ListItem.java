package kr.teltevex.unit.list;

/**
 * One row of a converter list: a value and its unit, the cells of a size or code table, or a
 * currency with its flag. UnitRowAdapter reads the fields that its mode shows.
 */
public class ListItem {

	String value = "";
	String unit = ""; // unit name, or the currency code (with its symbol)
	String name = ""; // long currency name
	String note = ""; // currency footer: the time of the last update
	int flagRes; // flag drawable of a currency row
	String[] cells = new String[0]; // table columns
	boolean selected;

	public ListItem(String value, String unit, boolean selected) {
		this.value = value;
		this.unit = unit;
		this.selected = selected;
	}

	public ListItem(String c1, String c2, String c3, String c4, boolean selected) {
		cells = new String[] {c1, c2, c3, c4};
		this.selected = selected;
	}

	public ListItem(String c1, String c2, String c3, String c4, String c5, boolean selected) {
		cells = new String[] {c1, c2, c3, c4, c5};
		this.selected = selected;
	}

	public ListItem(String c1, String c2, String c3, String c4, String c5, String c6, boolean selected) {
		cells = new String[] {c1, c2, c3, c4, c5, c6};
		this.selected = selected;
	}

	public ListItem(String value, int flagRes, String code, String note, boolean selected) {
		this.value = value;
		this.flagRes = flagRes;
		this.unit = code;
		this.note = note;
		this.selected = selected;
	}

	public ListItem(String value, int flagRes, String code, String name, String note, boolean selected) {
		this(value, flagRes, code, note, selected);
		this.name = name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
