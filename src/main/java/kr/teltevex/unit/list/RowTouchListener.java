package kr.teltevex.unit.list;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sends a tap on a row to onItemClick and a long press to onItemLongClick, with the row's view
 * and adapter position. It never takes the touch stream, so the list still scrolls.
 */
public class RowTouchListener implements RecyclerView.OnItemTouchListener {

	public interface RowClickListener {
		void onItemClick(View row, int position);

		void onItemLongClick(View row, int position);
	}

	private final GestureDetector detector;

	public RowTouchListener(Context context, final RecyclerView list, final RowClickListener listener) {
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				View row = list.findChildViewUnder(e.getX(), e.getY());
				int position = row == null ? RecyclerView.NO_POSITION : list.getChildAdapterPosition(row);
				if (position != RecyclerView.NO_POSITION) listener.onItemClick(row, position);
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				View row = list.findChildViewUnder(e.getX(), e.getY());
				int position = row == null ? RecyclerView.NO_POSITION : list.getChildAdapterPosition(row);
				if (position != RecyclerView.NO_POSITION) listener.onItemLongClick(row, position);
			}
		});
		// Without double-tap detection, a quick second tap on another row is a tap as well.
		detector.setOnDoubleTapListener(null);
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent e) {
		detector.onTouchEvent(e);
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView list, MotionEvent e) {
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}
