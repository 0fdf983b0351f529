package kr.teltevex.unit;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host configuration: Robolectric's own TabHost shadow keeps the tabs to itself and has no tab
 * widget, so the app's pages cannot be switched. These empty shadows take the place of it and of
 * its TabSpec shadow, so the real TabHost runs, as on a device (registered in
 * robolectric.properties).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
