package kr.teltevex.unit.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.teltevex.unit.R;

/**
 * Shows ListItems in one of the row layouts. Modes: 1 value and unit, 4 to 6 table columns, 11
 * currency with flag, code, value and note, 12 the same with the long name. The list is the
 * caller's own: it is cleared and refilled there, then notified. The selected row gets the
 * highlight colour as its background; the others stay transparent.
 */
public class UnitRowAdapter extends RecyclerView.Adapter<UnitRowAdapter.RowHolder> {

	private final ArrayList<ListItem> items;
	private final Context context;
	private final int layoutRes;
	private final int color;
	private final int mode;

	public UnitRowAdapter(ArrayList<ListItem> items, Context context, int layoutRes, int color, int mode) {
		this.items = items;
		this.context = context;
		this.layoutRes = layoutRes;
		this.color = color;
		this.mode = mode;
	}

	@Override
	public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RowHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
	}

	@Override
	public void onBindViewHolder(RowHolder holder, int position) {
		ListItem item = items.get(position);
		holder.itemView.setBackgroundColor(item.selected ? color : Color.TRANSPARENT);

		// A layout may lack some of the views (mode 1 is also given the 4-column layout), so
		// each view is set only where it exists.
		if (mode == 4 || mode == 5 || mode == 6) {
			for (int i = 0; i < holder.cells.length; i++)
				setText(holder.cells[i], i < item.cells.length ? item.cells[i] : "");
		} else {
			setText(holder.value, item.value);
			setText(holder.unit, item.unit);
			if (mode == 11 || mode == 12) {
				if (holder.flag != null) holder.flag.setImageResource(item.flagRes);
				setText(holder.note, item.note);
				if (mode == 12) setText(holder.name, item.name);
			}
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	private static void setText(TextView view, String text) {
		if (view != null) view.setText(text);
	}

	static class RowHolder extends RecyclerView.ViewHolder {

		final TextView value, unit, name, note;
		final ImageView flag;
		final TextView[] cells;

		RowHolder(View row) {
			super(row);
			value = row.findViewById(R.id.row_value);
			unit = row.findViewById(R.id.row_unit);
			name = row.findViewById(R.id.row_name);
			note = row.findViewById(R.id.row_note);
			flag = row.findViewById(R.id.row_flag);
			cells = new TextView[] {row.findViewById(R.id.row_col1), row.findViewById(R.id.row_col2),
				row.findViewById(R.id.row_col3), row.findViewById(R.id.row_col4),
				row.findViewById(R.id.row_col5), row.findViewById(R.id.row_col6)};
		}
	}
}
