package kr.teltevex.unit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** What a user does on the main screen and the settings screens, for the tests. */
final class UserSteps {

	private UserSteps() {
	}

	/** Launches the app and lets the intro hand on; the expiry notice stays open behind. */
	@SuppressWarnings("unchecked")
	static ActivityController<SmartUnit> openMain() throws Exception {
		Activity intro = AppHost.launch().get();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		ActivityController<SmartUnit> main = (ActivityController<SmartUnit>) AppHost.next(intro);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return main;
	}

	/** Swipes to a page of the main screen. */
	static void page(SmartUnit main, int page) {
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page);
		ShadowLooper.idleMainLooper();
	}

	/** Picks a drawer item. */
	static void drawer(SmartUnit main, int item) {
		((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
		((NavigationView) main.findViewById(R.id.drawer_view)).getMenu().performIdentifierAction(item, 0);
		ShadowLooper.idleMainLooper();
	}

	/** Starts the screen that the main screen asked for, which then covers it. */
	static ActivityController<? extends Activity> cover(ActivityController<SmartUnit> main) throws Exception {
		main.pause();
		ActivityController<? extends Activity> screen = AppHost.next(main.get());
		main.stop();
		return screen;
	}

	/** Leaves a covering screen (its back arrow) and returns to the main screen. */
	static void back(ActivityController<? extends Activity> screen, ActivityController<SmartUnit> main) {
		screen.get().finish();
		screen.pause();
		main.restart().resume();
		screen.stop().destroy();
		ShadowLooper.idleMainLooper();
	}

	/** Lets a main screen that finished itself end, then starts the one it relaunches. */
	@SuppressWarnings("unchecked")
	static ActivityController<SmartUnit> restarted(ActivityController<SmartUnit> main) throws Exception {
		main.pause().stop().destroy();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent intent = shadowOf(main.get().getApplication()).getNextStartedActivity();
		return (ActivityController<SmartUnit>) AppHost.start(intent);
	}

	/** Taps a preference on a settings screen. */
	static void tap(PreferenceActivity screen, String key) {
		Preference preference = screen.findPreference(key);
		ListView list = screen.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) == preference) {
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
			}
		}
		ShadowLooper.idleMainLooper();
	}

	/** Taps a list preference and picks an entry in its dialog. */
	static void choose(PreferenceActivity screen, String key, int entry) {
		tap(screen, key);
		pick(entry);
	}

	/** The dialog on top, passing over the progress dialog of a rate fetch running meanwhile. */
	static AlertDialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; ; i--) {
			Dialog dialog = shown.get(i);
			if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
				return (AlertDialog) dialog;
			}
		}
	}

	/** Picks an item of the list dialog on top. */
	static void pick(int item) {
		shadowOf(dialog()).clickOnItem(item);
		ShadowLooper.idleMainLooper();
	}

	/** The view on a screen that shows the text. */
	static View view(View view, CharSequence text) {
		if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = view(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	static List<String> rows(Activity activity, int list) {
		return AppHost.rows((RecyclerView) activity.findViewById(list));
	}
}
