package kr.teltevex.unit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as Android does it, for the start command and the tests: finds the launcher
 * activity in the manifest, starts activities the app asks for, runs the main looper's clock,
 * and reads back what the screen shows.
 */
final class AppHost {

	private AppHost() {
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the manifest's MAIN/LAUNCHER activity. */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		return start(intent);
	}

	/** Starts the activity that an intent names, as the system does for startActivity. */
	static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().visible();
	}

	/** Starts the activity that the given one asked for last, or returns null. */
	static ActivityController<? extends Activity> next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null || intent.getComponent() == null ? null : start(intent);
	}

	/** Launches the app and lets the intro hand on to the main screen. */
	static SmartUnit launchMain() throws ClassNotFoundException {
		Activity intro = launch().get();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		return (SmartUnit) next(intro).get();
	}

	/** Runs the main looper until the condition holds (background threads post to it). */
	static boolean await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return true;
			Thread.sleep(50);
		}
		return false;
	}

	/** How many currencies the app's table holds. */
	static int currencyCount() {
		try (Cursor cursor = CurrencyDatabase.queryAll()) {
			return cursor == null ? 0 : cursor.getCount();
		}
	}

	static List<String> tabTitles(Activity activity) {
		List<String> titles = new ArrayList<>();
		TabWidget tabs = activity.findViewById(android.R.id.tabs);
		for (int i = 0; i < tabs.getTabCount(); i++) {
			titles.add(((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString());
		}
		return titles;
	}

	/** The texts of every row of a list, each bound through the list's own adapter. */
	@SuppressWarnings("unchecked")
	static List<String> rows(RecyclerView list) {
		RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
			RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			StringBuilder row = new StringBuilder();
			texts(holder.itemView, row);
			rows.add(row.toString());
		}
		return rows;
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			String text = ((TextView) view).getText().toString();
			if (!text.isEmpty()) out.append(out.length() > 0 ? " | " : "").append(text);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
		}
	}

	/** Draws the activity's window into a PNG file (needs the native graphics mode). */
	static void screenshot(Activity activity, File file) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
