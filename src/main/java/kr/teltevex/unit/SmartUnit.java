/*
 * Hosts a four-tab unit converter screen with a navigation drawer, an options menu, banner and
 * rewarded ads, and a colour style picked from preferences. onCreate decides the orientation first
 * and may stop early through skipSetup, then loads the style values into static fields, builds the
 * tabs, and either loads a banner or enters the ad-free period. Those statics, with the shared
 * preferences, tab host and options menu, are also read and changed by the static helpers, the
 * listeners and the other lifecycle methods. Style, language and reset changes end with
 * restartPending set and finish(), and onDestroy then starts a fresh instance.
 */
package kr.teltevex.unit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.navigation.NavigationView;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import kr.teltevex.unit.convert.LocaleManager;

/**
 * Static fields hold the current style, layout and ad state so the static helpers below, and other
 * classes in the package, can read them without an instance; onCreate rewrites most of them for
 * each new activity.
 */
@SuppressWarnings("deprecation")
public class SmartUnit extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Defaults match style 0 in onCreate, so any code that reads them before the style branch runs
	 * sees the brown look.
	 */
	static int themeStyle = R.style.MyTheme_BROWN_d;
	static int tabWidgetColor = Color.BLACK;
	static int highlightColor = 0xff6d4c41;
	static int selectedColor	= 0xfff57c00;
	static int unselectedColor = 0xffd0d0d0;
	static int selectedIconStyle = 1;
	static int unselectedIconStyle = 0;
	static int selectedDrawable = R.drawable.unit_selected;
	static int tab0Layout = R.layout.unit_tab0;
	static int tab1Layout = R.layout.unit_tab1;
	static int tab2Layout = R.layout.unit_tab2;
	static int tab3Layout = R.layout.unit_tab3;
	static int dividerColor = 0xffd0d0d0;
	static int dividerDrawable = R.drawable.unit_divider;
	/**
	 * True while the rewarded ad-free period runs; set by grantAdFree or by onCreate, and cleared
	 * in onDestroy.
	 */
	static Boolean adFree = false;
	static boolean isTablet = false;
	static boolean isLandscape = false;
	/**
	 * Read from the "currencylayout" preference in onResume, where a stored 3 is rewritten to 2.
	 */
	static int currencyLayout = 0;
	static int digitKind = 0;
	static boolean vibrateEnabled = true;
	/** type of displayed ad<br>
	 * 0: AdMob, 1: AdFit */
	static int adType = 0;
	/**
	 * Set in onCreate; the static helpers and listeners read it without checking for null.
	 */
	private static SharedPreferences prefs;
	/**
	 * Static so getCurrentTabIndex and the menu helpers can use it; each of them tolerates null
	 * except where noted.
	 */
	private static TabHost tabHost;
	private static ActionBar actionBar;
	private static Boolean favoritesEnabled = false;
	private static Boolean refreshEnabled = false;
	/**
	 * Kept from onCreateOptionsMenu so refresh and favorite icons and visibility can be changed
	 * later; null until the menu is first built.
	 */
	private static Menu optionsMenu	   = null;
	/**
	 * Created lazily when the drawer opens and ads are not disabled; shared through
	 * isRewardedAdLoaded and showRewardedAd.
	 */
	static RewardedVideoAd rewardedVideoAd;
	private NavigationView navigationView;
	/**
	 * Index of the style this instance was built with, compared with the stored preference to
	 * detect a change.
	 */
	private int styleIndex = 0;
	private SoundPlayer effectPlayer = new SoundPlayer(this);
	private boolean effectEnabled = true;
	private float deviceWidth;
	private int languageIndex = 0;
	private boolean skipSetup = false;	// skip some init procedures
	/**
	 * Set right before finish() when the activity must come back with new settings; onDestroy
	 * reads it to schedule the restart.
	 */
	private boolean restartPending = false;
	SharedPreferences.Editor prefEditor;
	/**
	 * Filled in onPause and compared in onResume; starting empty makes the first onResume skip the
	 * comparison.
	 */
	private String lastCurrencyList = "";	// previous selected currency list
	/**
	 * Number of launches that were not restorations of saved state; drives when the rate dialog
	 * appears.
	 */
	private int launchCount = 0;
	private boolean pendingActivity = false;	// true after a preference activity was started
	private boolean youtubeOpened = false;
	private boolean rateDialogShown = false;
	AdView adView = null;
	BannerAdView bannerAdView = null;

	// reward earned: remove the banners and start the ad free period
	static void grantAdFree(final SmartUnit unit) {
		// The banner teardown runs inside a try because removeAllViews can throw
		// IndexOutOfBoundsException; the rest of the grant proceeds even then.
		try {
			if (unit.adView != null) {
				unit.adView.removeAllViews();
				unit.adView.destroy();
				unit.adView = null;
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		if (unit.bannerAdView != null) {
			unit.bannerAdView.destroy();
			unit.bannerAdView = null;
		}
		// Setting the flag before showFormulaViews collapses the bottom bar to zero height and
		// reveals the formula lines in every tab.
		adFree = true;
		unit.showFormulaViews();
		// Storing the grant time lets a later onCreate keep the activity ad-free until six hours
		// have passed.
		unit.prefEditor.putLong("rewarded_time", System.currentTimeMillis());
		unit.prefEditor.apply();
	}

	@Override
	public void onBackPressed() {
		// Navigation drawer
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// An open drawer consumes the back press, so closing it never also leaves the activity.
		if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
			return;
		}

		final boolean askToRate = prefs.getBoolean("smartcomment", true);
		// Back leaves at once when the dialog was already shown in this instance, the user opted
		// out, or there is no network.
		if (rateDialogShown || !askToRate || ! AppUtils.isNetworkAvailable(this)) {
			super.onBackPressed();
			return;
		}

		// show rate dialog every 3rd launch up to 15
		if (launchCount >= 5 && ((launchCount - 5) % 3 == 0) && launchCount <= 15) {
			// The light theme is set only while the builder is created and shown, then restored,
			// so the dialog does not pick up the dark style.
			setTheme(R.style.MyTheme_LIGHT);
			final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.rate_title);
			builder.setIcon(R.drawable.ic_star);
			builder.setMessage(getString(R.string.rate_msg));
			builder.setCancelable(true);

			// rate now
			builder.setPositiveButton(R.string.ok, new RateOkListener(this, editor));
			// do not show this prompt again
			builder.setNegativeButton(R.string.rate_nothanks, new DisableCommentListener(editor, this));
			// later
			builder.setNeutralButton(R.string.rate_later, new FinishActivityListener(this));

			builder.show();
			setTheme(themeStyle);
			// Marks the prompt as done for this instance; the next back press goes straight to
			// super.onBackPressed.
			rateDialogShown = true;
			return;
		}

		super.onBackPressed();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// prefs is a static shared with the static helpers, so it must be set before anything else
		// in this method reads it.
		prefs   = PreferenceManager.getDefaultSharedPreferences(this);

		prefEditor = prefs.edit();
		// Reads the landscape choice stored by the menu toggle or by the first-run width check
		// below.
		isLandscape = prefs.getBoolean("islandscape", false);

		// skip setup while the requested orientation is not applied yet
		final Configuration conf = getResources().getConfiguration();
		if (isLandscape) {
			// Configuration.ORIENTATION_PORTRAIT is 1 and LANDSCAPE is 2, so an odd value while
			// landscape is wanted means the request below has not taken effect yet.
			if (conf.orientation%2 == 1)
				skipSetup = true;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			isLandscape = true;
		} else {
			// An even value here means landscape or undefined orientation while portrait is
			// wanted, so this instance also skips the rest of setup.
			if (conf.orientation%2 == 0)
				skipSetup = true;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// The tablet flag is stored under the "issensor30" key together with the measured width.
		isTablet = prefs.getBoolean("issensor30", false);
		// "0" marks a first run, so the width is measured once and stored. A non-numeric stored
		// value makes parseFloat throw.
		deviceWidth = Float.parseFloat(prefs.getString("devicewidth", "0"));
		if (deviceWidth == 0) {
			final DeviceSize deviceSize = new DeviceSize(this);
			deviceWidth = deviceSize.getWidth();
			isTablet = deviceSize.isTablet();
			// && binds tighter than ||, so this reads deviceWidth > 170 || (isTablet &&
			// (deviceWidth > 150 || deviceWidth < 0)). A width of 160 forces landscape on a tablet
			// but not on a phone.
			if (deviceWidth > 170 || isTablet && (deviceWidth > 150 || deviceWidth < 0)) {
				// The forced landscape is written back below, so later launches read it from
				// "islandscape" without measuring again.
				isLandscape = true;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				skipSetup = true;
			}
			// Saving the measured width stops the measuring branch from running on later launches.
			prefEditor.putString("devicewidth", String.valueOf(deviceWidth))
					.putBoolean("issensor30", isTablet)
					.putBoolean("islandscape", isLandscape)
					.apply();
		}

		// save launch count when activity is not being restored, e.g. (when rotation or config change)
		launchCount = prefs.getInt("smartcount", 0);
		// A non-null saved state means the activity is being recreated, so the count is not raised
		// again.
		if (savedInstanceState == null) {
			prefEditor.putInt("smartcount", ++launchCount).apply();
		}

		// Launch counting and orientation run even when skipping; everything below is built only
		// by an instance whose orientation already matches.
		if (skipSetup) return;

		// The language is applied before any strings are read for tab labels or titles.
		LocaleManager.applyLanguage(this);
		// Stored for onResume, which restarts the activity when the language preference no longer
		// matches this index.
		languageIndex = Integer.parseInt(prefs.getString("language_unit", "0"));
		// A non-numeric "style_unit" value makes parseInt throw; an index outside 0 to 5 leaves
		// the current static values unchanged.
		final int style = Integer.parseInt(prefs.getString("style_unit",   "0"));
		styleIndex = style;

		if (style == 0) {
			themeStyle				= R.style.MyTheme_BROWN_d;
			tabWidgetColor 			= Color.BLACK;
			highlightColor	 		= 0xff6d4c41;
			selectedColor 			= 0xfff57c00;
			unselectedColor 		= 0xffd0d0d0;
			selectedIconStyle 		= 1;
			unselectedIconStyle 	= 0;
			selectedDrawable 		= R.drawable.unit_selected;
			tab0Layout 				= R.layout.unit_tab0;
			tab1Layout 				= R.layout.unit_tab1;
			tab2Layout 				= R.layout.unit_tab2;
			tab3Layout 				= R.layout.unit_tab3;
			dividerColor 			= 0xffd8d8d8;
			dividerDrawable 		= R.drawable.unit_divider;
		} else if (style == 1) {
			themeStyle				= R.style.MyTheme_UNIT_BROWN_d;
			tabWidgetColor 			= Color.BLACK;
			highlightColor	 		= 0xff3e2723;
			selectedColor 			= 0xffef6c00;
			unselectedColor 		= 0xff757575;
			selectedIconStyle 		= 1;
			unselectedIconStyle 	= 2;
			selectedDrawable 		= R.drawable.unit_selected_brown;
			tab0Layout 				= R.layout.unit_tab0_brown;
			tab1Layout 				= R.layout.unit_tab1_brown;
			tab2Layout 				= R.layout.unit_tab2_brown;
			tab3Layout 				= R.layout.unit_tab3_brown;
			dividerColor 			= 0xff3e2723;
			dividerDrawable 		= R.drawable.unit_divider_brown;
		} else if (style == 2) {
			themeStyle				= R.style.MyTheme_UNIT_BLACK_d;
			tabWidgetColor 			= Color.BLACK;
			highlightColor	 		= 0xff212121;
			selectedColor 			= 0xffbdbdbd;
			unselectedColor 		= 0xff757575;
			selectedIconStyle 		= 3;
			unselectedIconStyle 	= 2;
			selectedDrawable 		= R.drawable.unit_selected_black;
			tab0Layout 				= R.layout.unit_tab0_black;
			tab1Layout 				= R.layout.unit_tab1_black;
			tab2Layout 				= R.layout.unit_tab2_black;
			tab3Layout 				= R.layout.unit_tab3_black;
			dividerColor 			= 0xff2d2d2d;
			dividerDrawable 		= R.drawable.unit_divider_black;
		} else if (style == 3) {
			themeStyle				= R.style.MyTheme_UNIT_GRAY_d;
			tabWidgetColor 			= 0xff111111;
			highlightColor 			= 0xff616161;
			selectedDrawable 		= R.drawable.unit_selected_gray;
			selectedColor 		 	= 0xffd0d0d0;
			unselectedColor 		= 0xff9e9e9e;
			selectedIconStyle 		= 0;
			unselectedIconStyle 	= 3;
			tab0Layout 				= R.layout.unit_tab0_gray;
			tab1Layout 				= R.layout.unit_tab1_gray;
			tab2Layout 				= R.layout.unit_tab2_gray;
			tab3Layout 				= R.layout.unit_tab3_gray;
			dividerColor 			= 0xffa5a5a5;
			dividerDrawable 		= R.drawable.unit_divider_gray;
		} else if (style == 4) {
			themeStyle				= R.style.MyTheme_UNIT_BLUE_d;
			tabWidgetColor 			= 0xff0d47a1;
			highlightColor 			= 0xff1e88e5;
			selectedDrawable 		= R.drawable.unit_selected_blue;
			selectedColor 			= 0xfff2f2f2;
			unselectedColor 		= 0xffd0d0d0;
			selectedIconStyle 		= 4;
			unselectedIconStyle 	= 0;
			tab0Layout 				= R.layout.unit_tab0_blue;
			tab1Layout 				= R.layout.unit_tab1_blue;
			tab2Layout 				= R.layout.unit_tab2_blue;
			tab3Layout 				= R.layout.unit_tab3_blue;
			dividerColor 			= 0xffbbdefb;
			dividerDrawable 		= R.drawable.unit_divider_blue;
		} else if (style == 5) {
			themeStyle				= R.style.MyTheme_UNIT_GREEN_d;
			tabWidgetColor 			= 0xff1b5e20;
			highlightColor 			= 0xff43a047;
			selectedDrawable 		= R.drawable.unit_selected_green;
			selectedColor 			= 0xfff2f2f2;
			unselectedColor 		= 0xffd0d0d0;
			selectedIconStyle 		= 4;
			unselectedIconStyle 	= 0;
			tab0Layout 				= R.layout.unit_tab0_green;
			tab1Layout 				= R.layout.unit_tab1_green;
			tab2Layout 				= R.layout.unit_tab2_green;
			tab3Layout 				= R.layout.unit_tab3_green;
			dividerColor 			= 0xffc8e6c9;
			dividerDrawable 		= R.drawable.unit_divider_green;
		}
		// Any other style must be set before setContentView so the inflated views pick it up.
		if (themeStyle != R.style.MyTheme_BROWN_d)	// default theme
			setTheme(themeStyle);
		setContentView(R.layout.drawer_unit);    // with navigation drawer

		// Opened before the tabs are added; onDestroy closes it, but only on the path that did not
		// skip setup.
		CurrencyDatabase.open(this);
		tabHost = (TabHost)findViewById(android.R.id.tabhost);
		tabHost.setup();

		final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, tabHost, viewPager);

		// TAB 1: Basic units
		try {
			tabPagerAdapter.addTab(tabHost.newTabSpec("basic")
							.setIndicator(getString(R.string.tab_basic)),
					UnitFragment.class, null);

			// TAB 2: Daily life units
			tabPagerAdapter.addTab(tabHost.newTabSpec("life")
							.setIndicator(getString(R.string.tab_living)),
					UnitFragment2.class, null);

			// TAB 3: Science & Tech units
			tabPagerAdapter.addTab(tabHost.newTabSpec("science")
							.setIndicator(getString(R.string.tab_science)),
					UnitFragment3.class, null);

			// TAB 4: Miscellaneous units
			tabPagerAdapter.addTab(tabHost.newTabSpec("misc")
							.setIndicator(getString(R.string.tab_misc)),
					UnitFragment4.class, null);

		} catch (RuntimeException e) {
			e.printStackTrace();
		}

		final float fontScale = getResources().getConfiguration().fontScale;
		final TabWidget tabWidget = (TabWidget) findViewById(android.R.id.tabs);
		// Only the gray, blue and green styles give the tab bar its own background; the others
		// keep the themed one.
		if (themeStyle == R.style.MyTheme_UNIT_GRAY_d || themeStyle == R.style.MyTheme_UNIT_BLUE_d) {
			tabWidget.setBackgroundColor(tabWidgetColor);
		} else if (themeStyle == R.style.MyTheme_UNIT_GREEN_d) {
			tabWidget.setBackgroundColor(tabWidgetColor);
		}

		// Wide screens with a normal font scale get 18sp tab titles; the margin branch below
		// applies only when this one does not.
		if ((fontScale < 1.2f) && (isTablet || deviceWidth > 150)) {
			// for phone/device with enough screen width: larger tab labels
			final int childCount = tabWidget.getChildCount();
			for (int i=0; i < childCount; i++) {
				final TextView textView = (TextView) tabWidget.getChildTabViewAt(i).findViewById(android.R.id.title);
				textView.setTextSize(18);
			}

		} else if (!isLandscape && fontScale >= 1.1f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// narrow the tab margins so that the labels are not cut off with a larger font
			final int childCount = tabWidget.getChildCount();
			final float density = getResources().getDisplayMetrics().density;
			final String appLanguage = LocaleManager.getAppLanguage(this);
			for (int i=0; i < childCount; i++) {
				final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tabWidget.getChildAt(i).getLayoutParams();
				final float margin;
				// Font scale picks one of three language tables: below 1.2, from 1.3 up, or from
				// 1.2 to just under 1.3.
				if (fontScale < 1.2f) {
					switch (appLanguage) {
						case "cs":
						case "nl":
							margin = -1.0f; break;
						case "es":
						case "pt":
						case "ru":
						case "sk":
							margin = -2.0f; break;
						case "en":
						case "de":
						case "it":
						case "ro":
							margin = -3.7f; break;
						case "fr":
							margin = -6.8f; break;
						// An unlisted language continues the loop, so that tab keeps its layout
						// margins.
						default: continue;
					}

				} else if (fontScale >= 1.3f) {
					switch (appLanguage) {
						case "en":
						case "ru":
						case "sk":
						case "cs":
						case "tr":
							margin = -1.3f; break;

						case "pl":
						case "fi":
						case "sr":
							margin = -2.8f; break;

						case "pt":
						case "nl":
						case "fr":
						case "el":
							margin = -5.8f; break;

						case "de":
							margin = -8.8f; break;

						default: continue;
					}
				} else {
					switch (appLanguage) {
						case "es":
						case "fr":
							margin = -0.5f; break;
						case "el":
						case "nl":
							margin = -1.8f; break;
						case "cs":
						case "pt":
						case "ru":
						case "sk":
							margin = -3.5f; break;
						case "de":
						case "it":
						case "ro":
							margin = -5.3f; break;
						default: continue;
					}
				}

				// The dp margin is scaled by density and truncated toward zero: -3.7 at density
				// 2.0 gives -7.4, stored as -7 pixels on both sides.
				final int marginPx = (int) (margin * density);
				layoutParams.setMargins(marginPx, 0, marginPx, 0);
			}
			tabWidget.requestLayout();  // refresh
		}

		String selectedTab = "basic";
		// A recreated activity returns to its own last tab; a fresh launch uses the tab stored in
		// onDestroy, or "basic" if none.
		if (savedInstanceState != null) {
			selectedTab = savedInstanceState.getString("tab");
		} else {
			selectedTab = prefs.getString("tab_selected", "basic");
		}
		tabHost.setCurrentTabByTag(selectedTab);

		// With no stored grant the time is 0, the comparison fails, and ads are loaded.
		final long rewardedTime = prefs.getLong("rewarded_time", 0);
		if (System.currentTimeMillis() < rewardedTime + 21600000) {	// 6h
			adFree = true;
			showFormulaViews();
		} else {
			// 9 makes loadAds choose the ad network itself; updateBottomBar(false) sizes the bar
			// to the banner height.
			loadAds(9);
			updateBottomBar(false);
		}

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// ActionBarDrawerToggle: Navigation Drawer
		final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
			@Override
			public void onDrawerOpened(final View drawerView) {
				super.onDrawerOpened(drawerView);

				// The rewarded ad is requested each time the drawer opens, so it may be ready when
				// showRewardedAd is called later.
				if (! adFree) {
					try {
						rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(SmartUnit.this);
						rewardedVideoAd.setRewardedVideoAdListener(new RewardedAdListener(SmartUnit.this));
						final AdRequest adRequest = new AdRequest.Builder().build();
						rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest);

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// show remaining ad free time
					final int minutes = (int)(prefs.getLong("rewarded_time", 0) + 21600000 - System.currentTimeMillis()) / 60000;
					final RelativeLayout newNotice = (RelativeLayout) findViewById(R.id.layout_item_new);
					if (newNotice != null) {
						newNotice.setVisibility(View.GONE);
					}
					final MenuItem menuItem = navigationView.getMenu().findItem(R.id.drawer_adfree);
					if (menuItem != null) {
						// Above an hour the title shows hours with one decimal, so 150 minutes
						// reads as 2.5; otherwise it shows whole minutes.
						if (minutes > 60) {
							menuItem.setTitle(new StringBuilder()
									.append(getString(R.string.menu_adfree))
									.append("  (").append(AppUtils.oneDecimalFormat.format(minutes/60f)).append(" ")
									.append(getString(R.string.ads_hours)).append(")").toString());
						} else {
							menuItem.setTitle(new StringBuilder()
									.append(getString(R.string.menu_adfree))
									.append("  (").append(minutes).append(" ")
									.append(getString(R.string.unit_min)).append(")").toString());
						}
					}
				}
			}
		};
		// Registering the toggle makes both the hamburger icon and the onDrawerOpened logic above
		// run on drawer events.
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		// Navigation View
		navigationView = (NavigationView)findViewById(R.id.drawer_view);
		navigationView.setNavigationItemSelectedListener(this);

		// Kept in a static so updateTitleVisibility can change the title without an instance.
		actionBar = getSupportActionBar();
		final View headerView = navigationView.getHeaderView(0);
		getSupportActionBar().setTitle(R.string.app_title_unit);

		try {
			final PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			final TextView header = (TextView) headerView.findViewById(R.id.drawer_text);
			// A header view without drawer_text simply gets no version line.
			if (header != null) header.setText("ver ".concat(pInfo.versionName));

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		AppUtils.showExpiredDialog(this);

		// Volume keys then control the music stream that the effect sounds play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		effectPlayer.initialize();

	}

	@Override
	protected void onDestroy() {
		// Ad objects are destroyed before the skipSetup check because they may exist on either
		// path.
		if (rewardedVideoAd != null)
			rewardedVideoAd.destroy(this);
		if (adView != null)
			adView.destroy();  // run at onDestroy
		super.onDestroy();

		// An instance that skipped setup never opened the database or built the tab host, so the
		// cleanup below must not run for it.
		if (skipSetup) return;

		if (bannerAdView != null) {
			bannerAdView.destroy();
			bannerAdView = null;
		}

		CurrencyDatabase.close();
		// Saving the tab here lets the next fresh launch reopen it.
		prefEditor.putString("tab_selected", tabHost.getCurrentTabTag()).apply();
		if (effectPlayer != null)
			new Handler().postDelayed(new SoundReleaser(effectPlayer), 0);
		// Reset here; the next onCreate decides the ad-free state again from the stored grant
		// time.
		adFree = false;

		// Set by the style dialog, the reset dialog and the preference checks in onResume, each of
		// which calls finish() just before.
		if (restartPending) {
			// wait 500ms for finish() to be completed
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The application context is used because this activity is already finishing
					// when the runnable fires.
					startActivity(new Intent(getApplicationContext(), SmartUnit.class));
				}
			}, 500);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Preferences are reread here so changes made in the settings screens apply when the
		// activity returns.
		if (skipSetup) return;
		vibrateEnabled = prefs.getBoolean("unitvibrate", true);
		effectEnabled = prefs.getBoolean("iseffectunit", true);

		// restart intro after 1h
		if (System.currentTimeMillis() > prefs.getLong("app_start_time", 0) + DateUtils.HOUR_IN_MILLIS) {
			startActivity(new Intent(getApplicationContext(), Intro.class));
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}

		// an ad was opened: run the delayed cleanup
		if (Intro.adOpened) {
			new Handler().postDelayed(new AdCleanupTask(this), 500);
		}
	}

	/**
	 * Code 9 asks AppUtils which network to use; 1 selects the AdFit banner and any other value
	 * the AdMob banner.
	 */
	private void loadAds(int adNetworkCode) {
		try {
			if (adNetworkCode == 9) {
				adNetworkCode = AppUtils.isKoreanNetwork(this);
				adType = adNetworkCode;
			}
			// 카카오 애드핏 (Kakao AdFit)
			// AdMob will be loaded instead if layout_adam is missing
			if (adNetworkCode == 1) {
				final LinearLayout adAdam = (LinearLayout) findViewById(R.id.layout_adam);
				if (adAdam != null) {
					adAdam.setVisibility(View.VISIBLE);

					bannerAdView = (BannerAdView) findViewById(R.id.adfit);
					bannerAdView.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
						}

						@Override
						public void onAdFailed(final int i) {
							final LinearLayout adAdam = (LinearLayout) findViewById(R.id.layout_adam);
							if (adAdam != null) adAdam.setVisibility(View.GONE);

							// After the fallback load the bar height is recalculated because
							// adType has just changed to 0.
							loadAds(0);
							updateBottomBarHeight();
						}

						@Override												// 광고 클릭 처리
						public void onAdClicked() {
							// A click schedules the same delayed cleanup used in onStart and sets
							// the flag so onStart repeats it on return.
							new Handler().postDelayed(new AdCleanupTask(SmartUnit.this), 500);
							Intro.adOpened = true;
						}
					});
					bannerAdView.setAdUnitSize("320x50");
					bannerAdView.loadAd();

				} else {
					loadAds(0);
					updateBottomBarHeight();
				}

			} else {
				// adType is set even when the banner later fails, so bar height calculations use
				// AdMob sizes from here on.
				adType = 0;
				adView = (AdView) findViewById(R.id.adview);
				adView.setVisibility(View.VISIBLE);
				final AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				adView.setAdListener(new com.google.android.gms.ads.AdListener() {
					@Override
					public void onAdFailedToLoad(final int arg0) {
						// A failed banner redraws the bar with the offline background images in
						// place of the ad.
						updateBottomBar(true);
					}
					@Override
					public void onAdOpened() {
						new Handler().postDelayed(new AdCleanupTask(SmartUnit.this), 500);
						Intro.adOpened = true;
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Item 0 is the rate-refresh item only when onCreateOptionsMenu ran with a tab host; otherwise
	 * it is the orientation item.
	 */
	protected static void setRefreshVisible(final boolean visible) {
		if (optionsMenu == null) return;

		optionsMenu.getItem(0).setVisible(visible);
	}

	/** update ad and bottom menu */
	private void updateBottomBar(final boolean resetLayout) {
		// The bar is sized to the banner height the chosen network will use, in pixels.
		final int fakeAdHeight = AppUtils.getBannerHeight(adType, this, isLandscape, isTablet);
		final LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, fakeAdHeight);
		final LinearLayout stBottom = (LinearLayout) findViewById(R.id.st_bottom);
		if (stBottom != null) {
			stBottom.setLayoutParams(lineParams);
		}

		// Switches on themeStyle, so the style picked in onCreate decides the bar colour; the
		// default style keeps its own background.
		switch (themeStyle) {
			case R.style.MyTheme_UNIT_BLACK_d: stBottom.setBackgroundColor(0xff303030); break;
			case R.style.MyTheme_UNIT_BROWN_d: stBottom.setBackgroundColor(
					isLandscape? 0xff4e342e : 0xff3e2723); break;
			case R.style.MyTheme_UNIT_GRAY_d:  stBottom.setBackgroundColor(0xff9e9e9e); break;
			case R.style.MyTheme_UNIT_BLUE_d:  stBottom.setBackgroundColor(0xff448aff); break;
			case R.style.MyTheme_UNIT_GREEN_d: stBottom.setBackgroundColor(0xff4caf50); break;
			default: break;
		}

		// put row of bottom menu images and texts
		if (! AppUtils.isNetworkAvailable(this) || resetLayout) {
			// Converting pixels back to dp picks the image size: 150 px at density 3.0 is 50 dp,
			// so landscape uses the 50-dp image and portrait the smaller one.
			final int heightDp = (int) (fakeAdHeight / getResources().getDisplayMetrics().density);
			// Light-background styles use the "_w" images and the others the "_b" images; the
			// portrait 90-dp image is excluded on extra-large screens for the first group and on
			// large or bigger screens for the second.
			if (themeStyle == R.style.MyTheme_BROWN_d			// white background with dark letters
					|| themeStyle == R.style.MyTheme_UNIT_BLUE_d
					|| themeStyle == R.style.MyTheme_UNIT_GREEN_d) {
				final int screensize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
				if (isLandscape)
					stBottom.setBackgroundResource(heightDp < 50 ? R.drawable.st_land32_w : R.drawable.st_land50_w);
				else
					stBottom.setBackgroundResource(heightDp >= 90 && screensize != Configuration.SCREENLAYOUT_SIZE_XLARGE ?
							R.drawable.st_port90_w : R.drawable.st_port50_w);

			} else {	// black background with brighter or light letters
				final int screensize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
				if (isLandscape)
					stBottom.setBackgroundResource(heightDp < 50 ? R.drawable.st_land32_b : R.drawable.st_land50_b);
				else
					stBottom.setBackgroundResource(heightDp >= 90 && screensize < Configuration.SCREENLAYOUT_SIZE_LARGE ?
							R.drawable.st_port90_b : R.drawable.st_port50_b);
			}
		}
	}

	protected static void updateTitleVisibility() {
		if (actionBar == null) return;
		// In landscape the title shows unless tab 1 needs its spinner; in portrait it shows only
		// on tab 0.
		actionBar.setDisplayShowTitleEnabled(isLandscape ?
						getCurrentTabIndex() != 1 || !UnitFragment2.isSpinnerNeeded() : getCurrentTabIndex() == 0);
	}

	protected static void updateMenuVisibility() {
		// Three items or fewer means the menu was built without the tab host, so indices 1 and 2
		// would not be the favorite items.
		if (optionsMenu == null || optionsMenu.size() <= 2) return;

		try {
			// Item 1 (favorites icon) appears on tabs 2 and 3, and on tab 1 once refresh was used
			// or a non-currency sub-tab is open.
			optionsMenu.getItem(1).setVisible(
					getCurrentTabIndex() == 2 || getCurrentTabIndex() == 3 ||
							getCurrentTabIndex() == 1 && (refreshEnabled || UnitFragment2.selectedTab != 0));
			// Item 2 (favorites text button) is hidden for good once favorites was used, and
			// otherwise appears on tabs 2 and 3 or a non-currency sub-tab of tab 1.
			optionsMenu.getItem(2).setVisible(!favoritesEnabled &&
					(getCurrentTabIndex() == 2 || getCurrentTabIndex() == 3 ||
							getCurrentTabIndex() == 1 && (UnitFragment2.selectedTab != 0)));
		} catch (IndexOutOfBoundsException e) { e.printStackTrace(); }
	}

	protected static int getCurrentTabIndex() {
		// Returns tab 0 before onCreate has built the tab host, so callers never need a null
		// check.
		return tabHost != null? tabHost.getCurrentTab() : 0;
	}

	protected static boolean isRewardedAdLoaded() {
		return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
	}

	/**
	 * Same sizing as updateBottomBar but without touching colour or background images.
	 */
	private void updateBottomBarHeight() {
		final int fakeAdHeight = AppUtils.getBannerHeight(adType, this, isLandscape, isTablet);
		final LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, fakeAdHeight);
		final LinearLayout stBottom = (LinearLayout) findViewById(R.id.st_bottom);
		if (stBottom != null) stBottom.setLayoutParams(lineParams);
	}

	/**
	 * A zero-height bottom bar frees the space used by the banner, and each tab's formula line is
	 * shown if it exists in the current layout.
	 */
	final void showFormulaViews() {
		final LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		final LinearLayout stBottom = (LinearLayout) findViewById(R.id.st_bottom);
		if (stBottom != null) {
			stBottom.setLayoutParams(lineParams);
		}

		final TextView formula0 = (TextView) findViewById(R.id.tab0_formula);
		if (formula0 != null) formula0.setVisibility(View.VISIBLE);
		final TextView formula1 = (TextView) findViewById(R.id.tab1_formula);
		if (formula1 != null) formula1.setVisibility(View.VISIBLE);
		final TextView formula2 = (TextView) findViewById(R.id.tab2_formula);
		if (formula2 != null) formula2.setVisibility(View.VISIBLE);
		final TextView formula3 = (TextView) findViewById(R.id.tab3_formula);
		if (formula3 != null) formula3.setVisibility(View.VISIBLE);
	}

	protected static void showRewardedAd() {
		// Does nothing until the drawer-triggered load has finished.
		if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
			rewardedVideoAd.show();
		}
	}

	// move app contents below cutout (notch)
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Cutout insets are only available from API 28; in portrait the fullscreen flag is cleared
		// so content starts below the cutout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			final WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
			if (insets != null)
				if (insets.getDisplayCutout() != null)
					if (! isLandscape && ! skipSetup)
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(SmartUnit.this)
				.setTitle(R.string.pref_reset)
				.setMessage(R.string.reset_ask)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// These values survive the reset; they are read before clear() because the
						// editor is applied afterwards.
						final String myCurrency = prefs.getString("mycurrency", "22");
						final String myRegion   = prefs.getString("myregion",   "5"	);
						final long startTime 	= prefs.getLong("app_start_time", 0);

						// clear() on the editor drops every key when applied, and the puts below
						// on the same editor are then written back.
						prefEditor.clear();  // delete the default shared preferences
						prefEditor.putBoolean("smartcomment", prefs.getBoolean("smartcomment", true));
						prefEditor.putInt("smartcount", launchCount);
						prefEditor.putString("mycurrency", myCurrency)
								.putString("myregion", myRegion)
								.putLong("app_start_time", startTime)
								.apply();

						Toast.makeText(SmartUnit.this, getString(R.string.reset_ok), Toast.LENGTH_SHORT).show();

						// Table recreation and the restart happen after the preferences are
						// rewritten, so the new instance starts from the reduced set.
						CurrencyDatabase.recreateTable();
						restartPending = true;
						finish();
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						try {
							dialog.dismiss();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						}
					}
				})
				.create();
	}

	//--------------------------------------------------------------------------------------------
	//Action AppBar

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Both flags become true the first time the user taps the matching item and then keep the
		// themed icon.
		favoritesEnabled = prefs.getBoolean("action_favorites",false);
		refreshEnabled   = prefs.getBoolean("action_refresh",  false);
		if (refreshEnabled)
			if (prefs.getLong("action_refresh_time", System.currentTimeMillis())
					< System.currentTimeMillis() - 1209600000)	// change to false after 2 weeks
				refreshEnabled = false;

		// Items 1 to 3 depend on the tab host; a menu built before it exists holds only the
		// orientation and style items.
		if (tabHost != null) {
			// update rates
			MenuItem menuItem = menu.add(Menu.NONE, 1, Menu.NONE, R.string.menu_refresh)
					.setIcon(AppUtils.isNetworkAvailable(this) ?
							refreshEnabled ? CurrencyDatabase.themeDrawable(R.drawable.action_refresh) :
									R.drawable.action_refresh_new : R.drawable.action_wifi_error);
			// Refresh shows only on tab 1's first sub-tab when its units are the currency list.
			MenuItemCompat.setShowAsAction(menuItem.setVisible(tabHost.getCurrentTab() == 1 &&
					UnitFragment2.selectedTab == 0 && UnitFragment2.currencyUnits != null
					&& UnitFragment2.currencyUnits.tabKey.equals("tab_currency")), MenuItem.SHOW_AS_ACTION_ALWAYS);

			menuItem = menu.add(Menu.NONE, 2, Menu.NONE, R.string.tab_favorites)
					.setIcon(favoritesEnabled ? CurrencyDatabase.themeDrawable(R.drawable.action_favorites) :
							R.drawable.action_favorites_new)
					.setVisible(tabHost.getCurrentTab() == 1 && (refreshEnabled || UnitFragment2.selectedTab != 0) ||
							tabHost.getCurrentTab() == 2 || tabHost.getCurrentTab() == 3);
			MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

			menuItem = menu.add(Menu.NONE, 3, Menu.NONE, R.string.tab_favorites)
					.setVisible(favoritesEnabled ? false :
							(tabHost.getCurrentTab() == 1 && (UnitFragment2.selectedTab != 0)) ||
							tabHost.getCurrentTab() == 2 || tabHost.getCurrentTab() == 3);
			MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		}

		// Added last, so this item is index 3 in the full menu, which onPrepareOptionsMenu relies
		// on when retitling it.
		menu.add(Menu.NONE, 4, Menu.NONE, R.string.menu_landscape)
				.setIcon(R.drawable.drawer_mode);
		menu.add(Menu.NONE, 5, Menu.NONE, R.string.menu_style)
				.setIcon(R.drawable.drawer_style);

		// Stored so static helpers can update icons and visibility when tabs change.
		optionsMenu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(final int keyCode,
							 final KeyEvent event) {
		// Back first tries to close the current tab's keypad; only when none was open does normal
		// back handling run.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && tabHost != null) {
			boolean keypadHidden = false;
			switch (tabHost.getCurrentTab()) {
				case 0:  keypadHidden = UnitFragment.hideKeypad(); break;
				case 1:  keypadHidden = UnitFragment2.hideKeypad(); break;
				case 2:  keypadHidden = UnitFragment3.hideKeypad(); break;
				case 3:  keypadHidden = UnitFragment4.hideKeypad(); break;
			}
			if (keypadHidden) return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		try {
			switch (menuItem.getItemId()) {
				case R.id.drawer_adfree:
					// The ad-free dialog needs the network; without it a snackbar explains and
					// nothing starts.
					if (AppUtils.isNetworkAvailable(this)) {
						startActivity(new Intent(this, DialogAdFree.class));
					} else {
						AppUtils.showSnackbar(this, navigationView,
								getString(R.string.ads_nointernet), 2);
					}
					break;
				case R.id.drawer_settings:
					startActivity(new Intent(this, PrefActivity.class));
					break;

				case R.id.drawer_reset:
					// The light theme wraps only the dialog creation, then the page style is
					// restored.
					setTheme(R.style.MyTheme_LIGHT);
					showDialog(0);
					setTheme(themeStyle);
					break;
				case R.id.drawer_youtube:
					AppUtils.playYoutubeVideo(this, getString(R.string.my_youtube_unit));
					// The flag is cleared again in the next onResume.
					youtubeOpened = true;
					break;

				case R.id.drawer_blog:
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(getString(R.string.my_homepage_unit))));
					break;

				case R.id.drawer_share:
					final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/*");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
					sharingIntent.putExtra(Intent.EXTRA_TEXT,
							new StringBuilder()
									.append(getString(R.string.share_msg))
									.append("\n\n")
									.append("https://play.google.com/store/apps/details?id=").append(getPackageName())
									.append("\n").toString()
					);
					startActivity(Intent.createChooser(sharingIntent, getString(R.string.menu_sharevia)));
					break;

				case R.id.drawer_email:
					final Intent i = new Intent(Intent.ACTION_SEND);
					final TelephonyManager tMgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
					// The subject adds the country ISO after ", " or ". " depending on whether the
					// device has a compass; an empty ISO leaves a space or a lone period.
					final String countryIso = tMgr.getNetworkCountryIso();
					i.setType("plain/text");
					i.putExtra(Intent.EXTRA_EMAIL   , new String[]{ getString(R.string.my_email) });
					i.putExtra(Intent.EXTRA_SUBJECT,
							new StringBuilder()
									.append("[")
									.append(getString(R.string.app_unit_ver))
									.append("] ").append(Build.MODEL)
									.append(AppUtils.hasCompass(this)?
											countryIso.length()>0?", "+countryIso:" ":
											countryIso.length()>0?". "+countryIso:".").toString());
					i.putExtra(Intent.EXTRA_TEXT   , "");
					startActivity(i);
					break;

				case R.id.drawer_moreapps:
					AppUtils.openStore(this, "Google");
					break;

				default:
					break;
			}

		} catch (ActivityNotFoundException e) {
			e.printStackTrace();

		} catch (SecurityException e) {
			e.printStackTrace();
		}

		final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			// Respond to the option menu selection
			case 1:
				if (effectEnabled && effectPlayer != null) effectPlayer.playSound(0);

				if (AppUtils.isNetworkAvailable(this)) {
					CurrencyRateFetcher.fetchRates(this, 1);	// update rates
					prefEditor.putBoolean("action_refresh", true)
							.putLong("action_refresh_time", System.currentTimeMillis()).apply();
					if (optionsMenu != null)
						optionsMenu.getItem(0).setIcon(CurrencyDatabase.themeDrawable(R.drawable.action_refresh));
					refreshEnabled = true;
					// Using refresh can make the favorites icon visible on tab 1, so visibility is
					// recomputed at once.
					updateMenuVisibility();
				} else
					startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				return true;

			// Case 2 has no break, so after marking favorites as used it continues into case 3 and
			// opens the same tab settings.
			case 2:
				prefEditor.putBoolean("action_favorites", true).apply();
				if (! favoritesEnabled) {
					if (optionsMenu != null)
						optionsMenu.getItem(1).setIcon(CurrencyDatabase.themeDrawable(R.drawable.action_favorites));
					favoritesEnabled = true;
				}
			case 3:
				if (effectEnabled && effectPlayer != null) effectPlayer.playSound(0);

				final int tabId = getCurrentTabIndex();
				// Tab 0 has no settings screen, so nothing starts there, though pendingActivity is
				// still set.
				switch (tabId) {
					case 1: startActivity(new Intent(this, PrefLiving.class)); break;
					case 2: startActivity(new Intent(this, PrefScience.class));break;
					case 3: startActivity(new Intent(this, PrefMisc.class));  break;
				}
				pendingActivity = true;
				return true;

			case 4: {	// toggle between landscape and portrait
				if (effectEnabled && effectPlayer != null) effectPlayer.playSound(1);

				// XOR with true flips the flag; the saved value is what onCreate reads after the
				// orientation change recreates the activity.
				isLandscape ^= true;
				prefEditor.putBoolean("islandscape", isLandscape).apply();
				setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				return true;
			}
			case 5: {
				if (effectEnabled && effectPlayer != null) effectPlayer.playSound(0);

				// temporarily use the light theme for the dialog
				if (themeStyle == R.style.MyTheme_BROWN_d) setTheme(R.style.MyTheme_LIGHT);
				try {
					new AlertDialog.Builder(this)
							.setItems(R.array.entries_style_unit, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(final DialogInterface dialog, final int which) {
									// Choosing the current style does nothing; another one is
									// stored and the activity restarts through onDestroy.
									if (styleIndex != which) {
										if (effectEnabled && effectPlayer != null) effectPlayer.playSound(0);

										prefEditor.putString("style_unit", Integer.toString(which)).apply();
										restartPending = true;
										finish();
									}
								}
							}).show();

				} catch (WindowManager.BadTokenException e) {
					e.printStackTrace();
				}
				if (themeStyle == R.style.MyTheme_BROWN_d) setTheme(themeStyle);
				return true;
			}
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		// Ad objects pause before super.onPause, and the skipSetup check follows because they can
		// exist on either path.
		if (rewardedVideoAd != null) {
			rewardedVideoAd.pause(this);
		}
		if (adView != null)
			adView.pause();  // run at onPause
		super.onPause();

		if (skipSetup) return;
		if (bannerAdView != null)
			bannerAdView.pause();

		// Paired with acquireWakeLock in onResume.
		AppUtils.releaseWakeLock();

		// prepare for possible list change
		lastCurrencyList = prefs.getString("currencylist", "0");
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		try {	// show current orientation
			if (menu.size() > 2)
				menu.getItem(3).setTitle(isLandscape ? R.string.menu_portrait : R.string.menu_landscape);
		} catch (IndexOutOfBoundsException e) { e.printStackTrace(); }
		return true;
	}

	@Override
	protected void onResume() {
		if (rewardedVideoAd != null) {
			rewardedVideoAd.resume(this);
		}
		super.onResume();

		if (skipSetup) return;
		if (adView != null)
			adView.resume();
		if (bannerAdView != null)
			bannerAdView.resume();
		AppUtils.acquireWakeLock(this);

		if (prefs != null) {
			// A non-numeric stored value makes parseInt throw.
			currencyLayout = Integer.parseInt(prefs.getString("currencylayout", "0"));
			if (currencyLayout == 3) {
				currencyLayout = 2;
				prefEditor.putString("currencylayout", "2").apply();
			}
			digitKind= Integer.parseInt(prefs.getString("digitkind", "0"));
			// The same accuracy setting drives both number formatting and the keypad's decimal
			// places.
			final int formatMode = Integer.parseInt(prefs.getString("unitaccuracy", "0"));
			NumericValue.setFormatMode(formatMode);
			KeyInput.setDecimalPlaces(formatMode);

			// prepare for possible list change
			final String newCurrencyList = prefs.getString("currencylist", "0");
			// The list is switched only when it changed while the activity was paused, such as in
			// a settings screen.
			if (lastCurrencyList.length() > 0 && ! newCurrencyList.equals(lastCurrencyList)) {
				final int currencyList = Integer.parseInt(newCurrencyList);
				tabHost.getCurrentTab();
				UnitFragment2.selectCurrencyList(currencyList);
			}

			// restart when the style was changed
			final String newStyleIndex = prefs.getString("style_unit", "0");
			// A style chosen in the settings screen differs from styleIndex here, which ends this
			// instance and starts a new one.
			if (Integer.parseInt(newStyleIndex) != styleIndex) {
				prefEditor.putString("style_unit", newStyleIndex).apply();
				restartPending = true;
				finish();
			}

			// double check language change
			if (Integer.parseInt(prefs.getString("language_unit", "0")) != languageIndex) {
				restartPending = true;
				finish();
			}
		}

		if (pendingActivity || youtubeOpened) {
			pendingActivity = false;
			youtubeOpened = false;
		}
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate restores this "tab" value when it receives a non-null saved state.
		if (tabHost != null)
			outState.putString("tab", tabHost.getCurrentTabTag());
	}

}
