package kr.teltevex.unit;

import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import ratefeed.RateFeedServer;

/**
 * The start command (not a test: surefire runs it only when named, see README): starts the app
 * under Robolectric with the rate-feed stand-in reachable, prints what the main screen shows and
 * saves a screenshot of it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		RateFeedServer feeds = new RateFeedServer();
		feeds.start(0);
		feeds.useAsProxy();
		try {
			SmartUnit main = AppHost.launchMain();
			AppHost.await(() -> AppHost.currencyCount() > 0);
			System.out.println("Main screen tabs: " + AppHost.tabTitles(main));
			int[] lists = {R.id.tab0_list, R.id.tab1_list, R.id.tab2_list, R.id.tab3_list};
			int page = ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab();
			RecyclerView list = main.findViewById(lists[page]);
			for (String row : AppHost.rows(list)) System.out.println("  " + row);
			File png = new File("target/main-screen.png");
			AppHost.screenshot(main, png);
			System.out.println("Screenshot: " + png.getAbsolutePath());
		} finally {
			feeds.stop();
		}
	}
}
