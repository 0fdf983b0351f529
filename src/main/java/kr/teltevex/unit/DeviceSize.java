/*
 * Maps the device's Build.MODEL string, and in one case also Build.DEVICE, to a fixed per-model
 * float kept as width, with -1 when no listed model matches. It then uses that value, per-model
 * override lists and the screen-size class to decide whether the device counts as a tablet. The
 * constructor does the whole lookup once; getWidth and isTablet only read the stored width, the
 * model captured at creation and the context passed in. Every value assigned in the branches up to
 * the one giving 165 is above 160, and every value from the 151.1 branch on is below it, which
 * lines up with the 160 cutoff in isTablet. isTablet checks a forced-true list, then two
 * forced-false lists, and only then the width or, for unmatched models, whether the screen layout
 * is XLARGE.
 */
package kr.teltevex.unit;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Nothing outside the constructor and field initializers assigns a field, so an instance keeps the
 * width, model and context it had at construction. A second instance on the same device repeats
 * the whole lookup and ends with the same width.
 */
public class DeviceSize {
	/**
	 * Kept for isTablet, which reads the configuration's screenLayout from it on every call that
	 * gets past the model lists; a null context makes isTablet throw NullPointerException at that
	 * point, while models on its lists return before the context is touched.
	 */
	private Context context;

	/**
	 * Set by the field initializer, which runs before the constructor body, so the lookup chain
	 * and isTablet compare against the same captured string. Matching everywhere is String.equals,
	 * exact and case-sensitive, with no trimming or prefix handling.
	 */
	private String model = android.os.Build.MODEL;

	// width value looked up by model; -1 when the model is unknown
	private float width;

	/**
	 * Walks one else-if chain from the top and keeps the value of the first branch whose condition
	 * contains the model, so a string named in two branches always takes the earlier value.
	 * Example: SC-02K is named in the 116.9 branch and again in the 123.2 branch after it, and
	 * ends up with 116.9.
	 */
	public DeviceSize(Context context) {

		// Inside this constructor the name context refers to the parameter, so the telephony
		// lookups in the branches below use the argument directly; the field copy matters for
		// isTablet.
		this.context = context;
		// Stays -1 when no branch names the model. getWidth then returns -1, and isTablet treats
		// any width at or below 0 as unknown and falls back to the screen-size class.
		float result = -1f;

		// 하드 코딩한 디바이스
		if (model.equals("SM-T670")) {
			// SM-T670 gets 409.5, the largest value in the chain. It is on none of isTablet's
			// lists, so isTablet reaches the width test and 409.5 > 160 gives true.
			result = 409.5f;
		} else if (model.equals("ASUS Tablet P1801-T")) {
			// 407.5 for this single string; no isTablet list names it, so it passes the 160 cutoff
			// and reports as a tablet.
			result = 407.5f;
		} else if (model.equals("SM-P900") || model.equals("SM-P905") || model.equals("SM-P905M")
				|| model.equals("SM-P905V") || model.equals("SM-T900")) {
			// All five strings get 262.5 and none appears in isTablet's lists, so each reports as
			// a tablet by width.
			result = 262.5f;
		} else if (model.equals("SM-T800") || model.equals("SM-T805") || model.equals("SM-T520")
				|| model.equals("F-04H") || model.equals("SM-T865") || model.equals("SM-T837T")
				|| model.equals("SM-T590") || model.equals("SM-T595") || model.equals("SM-T595N")) {
			// 226 for nine strings. SM-T590, SM-T595 and SM-T595N are in isTablet's forced-false
			// list, so isTablet returns false for them even though 226 > 160; SM-T800, SM-T805,
			// SM-T520, F-04H, SM-T865 and SM-T837T reach the width test and return true.
			result = 226f;
		} else if (model.equals("Nexus 10")) {
			// 216.8 for one string. The same 216.8 is assigned by the SHW-M480 branch and by the
			// long branch after the 216.6 one, so equal values in separate branches are normal in
			// this chain.
			result = 216.8f;
		} else if (model.equals("SM-P600") || model.equals("SM-P601") || model.equals("SM-P602")
				|| model.equals("SM-P605") || model.equals("SM-P605M") || model.equals("SM-P605S")
				|| model.equals("SM-P605V") || model.equals("SO-05G") || model.equals("SGP771")
				|| model.equals("AT10PE-A") || model.equals("F-02F") || model.equals("Lenovo YT3-X90X")
				|| model.equals("Lenovo YT-X703F")) {
			// 217 for every string here. The last two strings of the condition are in isTablet's
			// forced-false list; the rest, such as SM-P600 or SGP771, pass the 160 cutoff and
			// return true.
			result = 217f;
		} else if (model.equals("SM-T510") || model.equals("SM-T510") || model.equals("SM-T515N")
				|| model.equals("SM-T580") || model.equals("SM-T585") || model.equals("SM-P585")
				|| model.equals("SM-P585N0") || model.equals("SO-03E") || model.equals("SGP311")
				|| model.equals("SGP312") || model.equals("SGP321") || model.equals("SGP511")) {
			// 217.5 here. SM-T510, SM-T580, SM-T585, SM-P585 and SM-P585N0 are forced false in
			// isTablet; SM-T515N, SO-03E and the SGP strings reach the width test and return true.
			result = 217.5f;
		} else if (model.equals("ASUS Transformer Pad TF700T") || model.equals("P01T_1") || model.equals("A701")
				|| model.equals("MediaPad 10 FHD")) {
			// Same 217.5 as the branch above, set in its own branch. P01T_1 is forced false in
			// isTablet; the other three strings return true by width.
			result = 217.5f;
			if (model.equals("ASUS Transformer Pad TF700T")) {
				result = 217.5f;
			}
		} else if (model.equals("Xoom") || model.equals("MZ505") || model.equals("MZ601") ||
				model.equals("MZ602") || model.equals("MZ603") || model.equals("MZ604") ||
				model.equals("MZ605") || model.equals("MZ606") || model.equals("MZ617") ||
				model.equals("MZ607") || model.equals("MZ608") || model.equals("MZ609") ||
				model.equals("MZ616") || model.equals("XOOM 2")) {
			// 216.9 for the whole group; none of these strings is on an isTablet list, so each
			// reports as a tablet by width.
			result = 216.9f;
		} else if (model.equals("SHW-M480S") || model.equals("SHW-M480K")
				|| model.equals("SHW-M480W")) {
			// Three strings share 216.8; each passes the width cutoff in isTablet.
			result = 216.8f;
		} else if (model.equals("SHV-E230S") ||
				model.equals("SHV-E230K") || model.equals("GT-N8000") ||
				model.equals("GT-N8005") || model.equals("GT-N8010") ||
				model.equals("GT-N8013") || model.equals("GT-N8020") ||
				model.equals("SCH-I925")) {
			// 216.6; none of these strings is on an isTablet list, so each is a tablet by width.
			result = 216.6f;
		} else if (model.equals("SHW-M380K") || model.equals("SHW-M380W") ||
				model.equals("SCH-I905") || model.equals("GT-P7500") ||
				model.equals("GT-P7500M") || model.equals("GT-P7500R") ||
				model.equals("GT-P7501") || model.equals("GT-P7510") ||
				model.equals("GT-P7511") || model.equals("SC-01D") ||
				model.equals("GT-P5100") || model.equals("GT-P5110") ||
				model.equals("GT-P5113") || model.equals("SGH-T779") ||
				model.equals("SCH-I915") || model.equals("SAMSUNG-SGH-I497") ||
				model.equals("SGH-I497") || model.equals("GT-P5210") ||
				model.equals("GT-P5200") || model.equals("GT-P5220")||
				model.equals("SM-T530")|| model.equals("SM-T530NN")||
				model.equals("SM-T530NU")|| model.equals("SM-T531")||
				model.equals("SM-T535")|| model.equals("SM-T536")) {
			// 216.8 again, and no string in this group is on an isTablet list. SC-01D here is a
			// different string from SC-01E, which gets 165 further down and is forced false in
			// isTablet.
			result = 216.8f;
		} else if (model.equals("LG-V700n") || model.equals("VK700") ||
				model.equals("LG-V930")) {
			// 215.5. LG-V930 is forced false in isTablet, while LG-V700n and VK700 return true by
			// width.
			result = 215.5f;
		} else if (model.equals("HTC PG09410") || model.equals("A500") ||
				model.equals("A501") || model.equals("A511") ||
				model.equals("A200") || model.equals("A211") ||
				model.equals("ARCHOS 101G9") || model.equals("LIFETAB_P9514") ||
				model.equals("F-01D") || model.equals("AT100") ||
				model.equals("AT200") || model.equals("AT300") ||
				model.equals("SmartTab10") || model.equals("SmartTabII10") ||
				model.equals("MediaPad T2 10.0 Pro")  ||
				model.equals("MediaPad 10 LINK") ||
				model.equals("Lenovo B8000-F") ||
				model.equals("Novo 10 Hero QuadCore")) {
			// 210.7. MediaPad T2 10.0 Pro is caught by isTablet's second forced-false check, so it
			// alone in this branch returns false; the others return true by width.
			result = 210.7f;
		} else if (model.equals("SM-T810") || model.equals("SM-T813") ||
				model.equals("SM-T815") || model.equals("SM-T815N0") ||
				model.equals("SM-T815Y")  || model.equals("SM-T819") ||
				model.equals("SM-T820")  || model.equals("SM-T825") ||
				model.equals("ASUS_P00I") || model.equals("SM-T550") ||
				model.equals("SM-P550") || model.equals("SM-T555") ||
				model.equals("SM-P555") || model.equals("SM-P555S")) {
			// 196.5. The eight strings starting with SM-T8 and ASUS_P00I are forced false in
			// isTablet; SM-T550, SM-P550, SM-T555, SM-P555 and SM-P555S reach the width test and
			// return true.
			result = 196.5f;
		} else if (model.equals("SM-T560") || model.equals("SM-T560NU") ||
				model.equals("SM-T561") || model.equals("SM-T567V")) {
			// 206.5 follows 196.5, so the chain is not sorted by value and position only matters
			// for strings named twice. SM-T561 and SM-T567V are forced false in isTablet; SM-T560
			// and SM-T560NU return true.
			result = 206.5f;
		} else if (model.equals("Sony Tablet S") || model.equals("SGPT12")) {
			// 202 for both strings; neither is on an isTablet list, so both return true by width.
			result = 202f;
		} else if (model.equals("BNTV600") || model.equals("BN NookHD+")) {
			// 199 for both strings, above the 160 cutoff, so isTablet returns true.
			result = 199f;
		} else if (model.equals("KFAPWA") || model.equals("KFAPWI") ||
				model.equals("KFJWA") || model.equals("KFJWI")) {
			// 191 for all four, so isTablet returns true by width. AppUtils.hasCompass also names
			// KFAPWA and KFJWA, returning true for them whatever compass feature the device
			// reports.
			result = 191f;
		} else if (model.equals("Nexus 9")) {
			// 180, but this string is forced false in isTablet, so getWidth reports 180 while
			// isTablet returns false.
			result = 180f;
		} else if (model.equals("SHV-E140S") || model.equals("SHV-E140K") ||
				model.equals("SHV-E140L") || model.equals("GT-P7300") ||
				model.equals("GT-P7310") || model.equals("SAMSUNG-SGH-I957")) {
			// 192 for six strings, none on an isTablet list, so each is a tablet by width.
			result = 192f;
		} else if (model.equals("SM-T320") || model.equals("SM-T325")||
				model.equals("SM-T700")|| model.equals("SM-T705")||
				model.equals("SM-T705M")|| model.equals("SM-T705Y")|| model.equals("SC-03G")) {
			// 180.3 for seven strings that all appear in isTablet's forced-false list, so this
			// value never makes isTablet return true; it shows only through getWidth.
			result = 180.3f;
		} else if (model.equals("LG-V500") || model.equals("VK810 4G")) {
			// 178. LG-V500 is forced false in isTablet; VK810 4G returns true by width.
			result = 178f;
		} else if (model.equals("AST21")) {
			// 172 for one string, the same value as the long SM-T3 branch below and LG-V480; it
			// returns true by width.
			result = 172f;
		} else if (model.equals("SM-P200")) {
			// 172.2, but SM-P200 is forced false in isTablet, so the width test is never reached
			// for it.
			result = 172.2f;
		} else if (model.equals("GT-N5100") || model.equals("GT-N5105") ||
				model.equals("GT-N5110") || model.equals("GT-N5120") ||
				model.equals("SHW-M500W") || model.equals("SM-T310") ||
				model.equals("SM-T311") || model.equals("SM-T315") ||
				model.equals("SM-T330") || model.equals("SM-T330NU") ||
				model.equals("SM-T331") || model.equals("SM-T335") ||
				model.equals("SM-T337V") || model.equals("SM-T360") ||
				model.equals("SM-T365") || model.equals("SM-T380") ||
				model.equals("SM-T295") || model.equals("SM-T375S")||
				model.equals("SM-T377T")) {
			// 172. GT-N5100 to GT-N5120, SHW-M500W, SM-T310 to SM-T337V and SM-T375S are forced
			// false in isTablet; SM-T360, SM-T365, SM-T380, SM-T295 and SM-T377T are not on its
			// lists and return true by width.
			result = 172f;
		} else if (model.equals("SM-T710") || model.equals("SM-T715") ||
				model.equals("SM-T715N0") || model.equals("SM-T719") ||
				model.equals("SM-T350") || model.equals("SM-T355") ||
				model.equals("SM-T355C") || model.equals("SM-T355Y") ||
				model.equals("SM-P350") || model.equals("SM-P355") ||
				model.equals("P01MA")) {
			// 162.5. SM-T710, SM-T715, SM-T715N0, SM-T719 and P01MA are forced false in isTablet;
			// the SM-T35x and SM-P35x strings return true, 2.5 above the cutoff.
			result = 162.5f;
		} else if (model.equals("LG-V480")) {
			// 172 for this string; with no isTablet list entry it returns true by width.
			result = 172f;
		} else if (model.equals("ARCHOS 80G9")) {
			// 162.5, the same as the branch two above; it returns true by width.
			result = 162.5f;
		} else if (model.equals("HP Slate 8 Pro") ||
				model.equals("LIFETAB_S786X")) {
			// 160.5 is the smallest value above isTablet's 160 cutoff, so HP Slate 8 Pro passes by
			// 0.5. LIFETAB_S786X is also in isTablet's forced-true list and returns true before
			// its width is looked at.
			result = 160.5f;
		} else if (model.equals("SHV-E150S") || model.equals("GT-P6800") ||
				model.equals("SC-01E")) {
			// 165. GT-P6800 and SC-01E are forced false in isTablet; SHV-E150S returns true by
			// width. This is the last branch whose value is above 160.
			result = 165f;
		} else if ((model.equals("Nexus 7") && (Build.DEVICE.equals("flo") ||
				Build.DEVICE.equals("deb"))) || model.equals("SH-08E") ||
				model.equals("SH-06F") || model.equals("KFTHWA") ||
				model.equals("KFTHWI")) {
			// From this branch to the end every value is below 160, so isTablet returns false for
			// these models unless they are in its forced-true list (GT-P6200, GT-P6210, A100,
			// A101, VS890 4G). Since the width is positive, the screen size is never consulted:
			// KFTHWA gets 151.1 and is a phone even on an XLARGE screen. AppUtils.hasCompass also
			// names KFTHWA.
			result = 151.1f;
		} else if (model.equals("SM-T230") || model.equals("SM-T230NU") ||
				model.equals("SM-T230NT") || model.equals("SM-T231") ||
				model.equals("SM-T235") || model.equals("SM-T237P") ||
				model.equals("SM-T239M") || model.equals("SM-T280") ||
				model.equals("SM-T285M") || model.equals("SM-T285YD") ||
				(model.equals("Nexus 7") && (Build.DEVICE.equals("grouper")
						|| Build.DEVICE.equals("tilapia")))) {
			// 150.7 for the SM-T23x and SM-T28x strings, and for the device-checked model string
			// above when Build.DEVICE is grouper or tilapia.
			result = 150.7f;
		} else if (model.equals("KFTT") || model.equals("KFSOWI") ||
				model.equals("KFASWI") || model.equals("LG-V400") ||
				model.equals("LG-V410") || model.equals("LGUK410") ||
				model.equals("TegraNote-P1640") || model.equals("HP Slate 7 Voice Tab") ||
				model.equals("N-08D") || model.equals("N-06D") ||
				model.equals("ME173X") || model.equals("ME371MG") ||
				model.equals("ASUS MeMO Pad 7") || model.equals("SHT21")) {
			// 150.5, below the cutoff, so isTablet returns false for each of these strings by the
			// width test.
			result = 150.5f;
		} else if (model.equals("SHW-M430W") || model.equals("GT-P6200") ||
				model.equals("GT-P6200L") || model.equals("GT-P6201") ||
				model.equals("GT-P6210") || model.equals("SC-02D") ||
				model.equals("GT-P3100") || model.equals("GT-P3100B") ||
				model.equals("GT-P3110") || model.equals("GT-P3113") ||
				model.equals("SCH-i705") || model.equals("SM-T210") ||
				model.equals("SM-T210R") || model.equals("SM-T2105") ||
				model.equals("SM-T110") || model.equals("SM-T111") ||
				model.equals("SM-T111M") || model.equals("SM-T113") ||
				model.equals("SM-T113NU") || model.equals("SM-T116") ||
				model.equals("SM-T116BU") || model.equals("SM-T116NU") ||
				model.equals("SM-T116NY") || model.equals("SM-T211") ||
				model.equals("SM-T211M") || model.equals("SM-T215") ||
				model.equals("SM-T217S") || model.equals("SM-T217T") ||
				model.equals("SAMSUNG-SM-T217A") || model.equals("KFOT") ||
				model.equals("HP Slate 7") || model.equals("Novo7 Aurora") ||
				model.equals("KFAUWI") || model.equals("GT-7240") ||
				model.equals("A100") || model.equals("A101") ||
				model.equals("SmartPad7503G")) {
			// 153.5. GT-P6200, GT-P6210, A100 and A101 are in isTablet's forced-true list and
			// return true despite 153.5 < 160; the rest, such as GT-P3100 or SM-T210, return
			// false.
			result = 153.5f;
		} else if (model.equals("SM-G988N") || model.equals("SM-G988F") ||
				model.equals("SM-G988U1") || model.equals("SM-G988W") ||
				model.equals("SM-G9880")) {
			// Each regional suffix is named on its own: SM-G988 strings get 144.0, SM-G986 strings
			// 141.0 in the branch after next, SM-G981 strings 130.5 further on. A suffix that no
			// branch names keeps -1, and isTablet then decides by screen size alone.
			result = 144.0f;
		} else if (model.equals("SM-N986N")) {
			// 144.6 for this one string; the SM-N975 and SM-N976 strings in the next branch get
			// 141.0.
			result = 144.6f;
		} else if (model.equals("SM-N975N") || model.equals("SM-N976XN") ||
				model.equals("SM-N976B") || model.equals("SM-N975F") ||
				model.equals("SM-N975U") || model.equals("SM-N975U1") || model.equals("SM-N975W") ||
				model.equals("SM-G986N") || model.equals("SM-G986F") ||
				model.equals("SM-G986U1") || model.equals("SM-G986W") ||
				model.equals("SM-G9860")) {
			// 141.0 for SM-N975, SM-N976 and SM-G986 strings in one branch; grouping them only
			// saves repeating the value and has no other effect on the lookup.
			result = 141.0f;
		} else if (model.equals("SM-G977N") || model.equals("SAMSUNG-SM-G977A") ||
				model.equals("SM-G977F") || model.equals("SM-G977U") || model.equals("SC-99K") ||
				model.equals("SM-G977W8") || model.equals("SM-G977W") ||
				model.equals("SM-G9770")) {
			result = 140.0f;
		} else if (model.equals("SM-N981N") || model.equals("SM-A705FN") ||
				model.equals("SM-A705MN")) {
			result = 139.4f;
		} else if (model.equals("SM-A217F") || model.equals("SM-A217M")) {
			result = 135.5f;
		} else if (model.equals("SM-A207F") || model.equals("LYA-L29") || model.equals("LM-V500N") ||
				model.equals("LM-V500V")  || model.equals("LM-V409V") || model.equals("LM-V405")) {
			result = 135.0f;
		} else if (model.equals("SM-G975N") || model.equals("SAMSUNG-SM-G975A") ||
				model.equals("SM-G975F") || model.equals("SM-G975U") || model.equals("SM-G975V")
				|| model.equals("SM-G975P")|| model.equals("SC-04L")|| model.equals("SM-G975W")|| model.equals("SM-G9750")) {
			result = 132.8f;
		} else if (model.equals("SM-N960N") || model.equals("SM-N960C") || model.equals("SM-N960F")
				|| model.equals("SM-N960G") || model.equals("SM-N960P") || model.equals("SM-N9600")
				|| model.equals("SM-N9608") || model.equals("SAMSUNG-SM-N960A") ||
				model.equals("SM-N960R4") || model.equals("SM-N960T") || model.equals("SM-N960U") ||
				model.equals("SM-N960U1") || model.equals("SM-N960W")) {
			result = 137.3f;
		} else if (model.equals("SM-A505F") || model.equals("SM-A505FM") || model.equals("SM-A505FN")
				|| model.equals("SM-A505G") || model.equals("SM-A505GT") || model.equals("SM-S506DL")
				|| model.equals("SM-A507FN") || model.equals("SM-A305F")
				|| model.equals("SM-A305G")
			||	model.equals("SM-M305F")
				|| model.equals("SM-M307F")
				|| model.equals("SM-M315F")
				|| model.equals("SM-A115M")
				|| model.equals("SM-A205F")
				|| model.equals("SM-A205G")
				|| model.equals("SM-A205U")
				|| model.equals("SM-A205W")
				|| model.equals("SM-A205YN")
				|| model.equals("SM-A307G")) {
			// 132.5 for a long list of SM-A, SM-M and SM-S strings; the same value is also
			// assigned by the SM-G955 branch and by LM-G710N, each in its own branch.
			result = 132.5f;

		} else if (model.equals("moto z4") || model.equals("motorola one zoom")) {
			result = 138f;
		} else if (model.equals("C6802") || model.equals("C6833") || model.equals("SOL24")) {
			result = 134.5f;
		} else if (model.equals("Pixel 4 XL")) {
			result = 136.5f;
		} else if (model.equals("Pixel 3 XL")) {
			result = 127.0f;
		} else if (model.equals("SM-N950N") || model.equals("SM-N950C") || model.equals("SM-N950F") || model.equals("SM-N950G")
				|| model.equals("SM-N950P") || model.equals("SM-N9500") || model.equals("SC-01K") || model.equals("SM-N9508")
				|| model.equals("SAMSUNG-SM-N950A") || model.equals("SM-N950R4") || model.equals("SM-N950T") || model.equals("SM-N950U") ||
				model.equals("SM-N950U1") || model.equals("SM-N950W")) {
			// 136.0 for the SM-N950 strings; SM-A920F and SM-G885S get the same 136.0 from a
			// separate branch a few steps down.
			result = 136.0f;
		} else if (model.equals("SM-N971N") || model.equals("SM-N970F") || model.equals("SM-N970U") ||
				model.equals("SM-N970W")) {
			result = 132.0f;
		} else if (model.equals("SM-M205F")) {
			result = 137.0f;
		} else if (model.equals("SM-A920F") || model.equals("SM-G885S")) {
			// Same 136.0 as the SM-N950 branch above, kept as its own branch.
			result = 136.0f;
		} else if (model.equals("ONEPLUS A6003") || model.equals("ONEPLUS A6000")) {
			result = 132.0f;
		} else if (model.equals("LM-X625N")) {
			result = 128.5f;
		} else if (model.equals("SM-G981N") || model.equals("SM-G981F") || model.equals("SM-G981U") ||
				model.equals("SM-G981W") || model.equals("SM-G9810")) {
			result = 130.5f;
		} else if (model.equals("SM-G965N") || model.equals("SC-03K") || model.equals("SAMSUNG-SM-G965A") || model.equals("SM-G965F")
				|| model.equals("SM-G965U") || model.equals("SM-G965U1") || model.equals("SM-G965V") ||
				model.equals("SM-G965P") || model.equals("SM-G965W")|| model.equals("SM-G965X")|| model.equals("SM-G965XN")
				|| model.equals("SM-G9650")) {
			result = 133.8f;
		} else if (model.equals("SM-G955N") || model.equals("SAMSUNG-SM-G955A") || model.equals("SM-G955F") || model.equals("SM-G955U")
				|| model.equals("SM-G955V") || model.equals("SM-G955P")
				|| model.equals("SC-03J") || model.equals("SM-G955W") || model.equals("SM-G9550") || model.equals("LM-Q720")) {
			// 132.5, matching the long SM-A5 branch above; like every value in this part of the
			// chain it is below 160, so isTablet reports these as phones.
			result = 132.5f;
		} else if (model.equals("moto g(7) plus") ||
				model.equals("moto g(7) power") || model.equals("SM-A105FN")
				|| model.equals("SM-A105G")  || model.equals("SM-A105M")|| model.equals("SM-A107F")|| model.equals("SM-A107M")) {
			result = 128.0f;
		} else if (model.equals("POCOPHONE F1")) {
			result = 126.9f;
		} else if (model.equals("SM-G973N") || model.equals("SAMSUNG-SM-G973A") ||
				model.equals("SM-G973F") || model.equals("SM-G973U") ||
				model.equals("SM-G973U1")|| model.equals("SM-G973V") || model.equals("SM-G973P")
				|| model.equals("SM-G973C") || model.equals("SM-G973W")|| model.equals("SM-G9730")) {
			result = 125.5f;
		} else if (model.equals("LM-G710N")) {
			result = 132.5f;
		} else if (model.equals("LM-G821V") || model.equals("LM-G820N")) {
			result = 126.0f;
		} else if (model.equals("moto e(6) plus")) {
			result = 125.5f;
		} else if (model.equals("706SH") || model.equals("SH-03K")) {
			result = 123.2f;
		} else if (model.equals("Pixel 2 XL") || model.equals("SO-01L")) {
			result = 130.0f;
		} else if (model.equals("LGM-V300L") || model.equals("LGM-V300K")
				|| model.equals("LGM-V300S") || model.equals("LG-H930")
				|| model.equals("VS996") || model.equals("LG-H932")) {
			result = 128.0f;
		} else if (model.equals("SM-A730F") || model.equals("SM-A750F") ||
				model.equals("SM-A750FN") || model.equals("SM-A750G") ||
				model.equals("SM-A750GN") || model.equals("SM-A750N") || model.equals("SM-A605FN")
				|| model.equals("SM-A605G")) {
			result = 130.1f;
		} else if (model.equals("moto z3") || model.equals("Redmi 5 Plus")) {
			result = 136.8f;
		} else if (model.equals("SM-A9000") || model.equals("SM-A910F") ||
				model.equals("SM-C9000") || model.equals("SM-G750F") ||
				model.equals("SM-G750H")) {
			result = 124.2f;
		} else if (model.equals("Nexus 6") || model.equals("SM-J810Y") || model.equals("SM-J810F")
				|| model.equals("SM-J810G") || model.equals("SM-J610F") || model.equals("SM-J610FN")
				|| model.equals("SM-J610G") || model.equals("SM-J410F") || model.equals("SM-J410G")
				|| model.equals("SM-J415F") || model.equals("SM-J415G") || model.equals("SM-J415N")) {
			result = 124.0f;
		} else if (model.equals("moto e5 plus")) {
			result = 128.5f;
		} else if (model.equals("LG-F340K") || model.equals("LG-LS995") || model.equals("LG-D950")
				|| model.equals("LG-D955") || model.equals("LG-D956") ||
				model.equals("LG-D959") || model.equals("E5533") ||
				model.equals("D5303") || model.equals("D5306") ||
				model.equals("D5322")) {
			result = 124.2f;
		} else if (model.equals("KFARWI")) {
			result = 129.2f;
		} else if (model.equals("SM-A405FN")) {
			result = 121.2f;
		} else if (model.equals("moto g(6) plus") || model.equals("motorola one")) {
			result = 119.0f;
		} else if (model.equals("RNE-L21")) {
			result = 127.5f;
		} else if (model.equals("LG-F350S") || model.equals("LG-F350K")
				|| model.equals("LG-F350L") || model.equals("LG-D837")
				|| model.equals("LG-D838") || model.equals("LG-F490L")) {
			result = 124.4f;
		} else if (model.equals("IM-A890S") || model.equals("IM-A890K")
				|| model.equals("IM-A890L")) {
			result = 129.6f;
		} else if (model.equals("HTC6600LVW") || model.equals("HTC One max") || model.equals("HTC_One_max")) {
			result = 129.5f;
		} else if (model.equals("SO-04K")) {
			result = 120.5f;
		} else if (model.equals("SM-G970N") || model.equals("SAMSUNG-SM-G970A") || model.equals("SM-G970F") || model.equals("SM-G970U") ||
				model.equals("SM-G970V") || model.equals("SM-G970P") ||
				model.equals("SC-02K") || model.equals("SM-G970W8") || model.equals("SM-G970W")|| model.equals("SM-G9700")) {
			// SC-02K is named here and again in the 123.2 branch that follows; the chain stops at
			// the first match, so it gets 116.9.
			result = 116.9f;
		} else if (model.equals("SM-G960N") || model.equals("SC-02K") || model.equals("SAMSUNG-SM-G960A") || model.equals("SM-G960F") || model.equals("SM-G960U")
				|| model.equals("SM-G960U1") || model.equals("SM-G960V") || model.equals("SM-G960P") ||
				model.equals("SM-G960W8") || model.equals("SM-G960W")|| model.equals("SM-G9600") ||
				model.equals("SM-G950N") || model.equals("SAMSUNG-SM-G950A") || model.equals("SM-G950F") || model.equals("SM-G950U")
				|| model.equals("SM-G950U1") || model.equals("SC-02J") || model.equals("SCV36") ||
				model.equals("SM-G950W") || model.equals("SM-G892A") || model.equals("SM-G892U")) {
			result = 123.2f;
		} else if (model.equals("SM-A102U") ||
				model.equals("SM-A202F")) {
			result = 120f;
		} else if (model.equals("SM-N930S") || model.equals("SM-N930F") || model.equals("SM-N935S") || model.equals("SM-N935L") || model.equals("SM-N920S") || model.equals("SM-N920K")
				|| model.equals("SM-N920L") || model.equals("SM-N920C") || model.equals("SM-N920G") || model.equals("SM-N920I") || model.equals("SM-N920P") || model.equals("SM-N9200")
				|| model.equals("SM-N9208") || model.equals("SAMSUNG-SM-N920A") || model.equals("SM-N920R4") || model.equals("SM-N920T") || model.equals("SM-N920V")) {
			result = 125.5f;
		} else if (model.equals("SM-N910S") || model.equals("SM-N910K") || model.equals("SM-N910L") || model.equals("SAMSUNG-SM-N910A") ||
				model.equals("SM-N910T") || model.equals("SM-N910C") || model.equals("SM-N910F") || model.equals("SM-N910G")  ||
				model.equals("SM-N910H") || model.equals("SM-N910P") || model.equals("SM-N910R4") || model.equals("SM-N910U")  ||
				model.equals("SM-N910V") || model.equals("SM-N910W8") || model.equals("SM-N9100") || model.equals("SM-N9109W") ||
				model.equals("SM-N916S") || model.equals("SM-N916K") || model.equals("SM-N916L")
				|| model.equals("SM-G928S") || model.equals("SM-G928F") || model.equals("SAMSUNG-SM-G928A")
				|| model.equals("SM-G928P") || model.equals("SM-G928V") || model.equals("SM-G928C") || model.equals("SM-G928G")
				|| model.equals("SM-G928T") || model.equals("SM-G9280") || model.equals("SM-G9287")) {
			result = 125.4f;
		} else if (model.equals("LGM-G600S") || model.equals("LGM-G600L") || model.equals("LG-H870")
				|| model.equals("LG-H870DS") || model.equals("LG-H871")) {
			result = 120.2f;
		} else if (model.equals("Nexus 6P") || model.equals("LG-F600S") || model.equals("LG-F600K")
				|| model.equals("LG-F600L") || model.equals("VS990") ||
				model.equals("LG-H900") || model.equals("LG-H960") || model.equals("LG-H961N") ||
				model.equals("LG-F800S") || model.equals("LG-F800K") || model.equals("LG-F800L") ||
				model.equals("VS995") || model.equals("LG-LS997") || model.equals("LG-H990")) {
			result = 117.5f;
		} else if (model.equals("LM-X420")) {
			result = 121.5f;
		}  else if (model.equals("XT1575")  ||     model.equals("moto e5")   || model.equals("moto g(6)") || model.equals("moto g(6) (XT1925DL)") || model.equals("moto g(6) play") ||
				model.equals("moto g(7) play") || model.equals("SO-03K")) {
			result = 118f;
		} else if (model.equals("SM-N900") || model.equals("SM-N900S") || model.equals("SM-N900K")
				|| model.equals("SM-N900L") || model.equals("SM-N900U") || model.equals("SC-01F")
				|| model.equals("SCL22") || model.equals("SAMSUNG-SM-N900A") || model.equals("SM-N900V")
				|| model.equals("SM-N900T") || model.equals("SM-N900P") || model.equals("SM-N900W8") || model.equals("GT-N9000")
				|| model.equals("SM-N9000Q") || model.equals("SM-N9002") ||
				model.equals("SM-N9005") || model.equals("SM-N9006") || model.equals("SM-N9007") || model.equals("SM-N9008") ||
				model.equals("SM-N9009V") || model.equals("SM-A800F") || model.equals("SM-A800IZ") || model.equals("SM-A800S") ||
				model.equals("SCV32") || model.equals("SM-A810S") || model.equals("SM-A720F") || model.equals("SM-C7000") || model.equals("SM-G615F")) {
			// 125.8 for the SM-N900 and SM-N9000-series strings and several SM-A and SM-C codes;
			// the SM-J200 strings get the same 125.8 from a separate branch below.
			result = 125.8f;
		}  else if (model.equals("SM-A015M") || model.equals("SM-A015T1")) {
			result = 116.0f;
		} else if (model.equals("LGL84VL") || model.equals("LG-TP450")
				|| model.equals("LGMP450") || model.equals("LG-M430")
				|| model.equals("LG-K535") || model.equals("LG-K550")
				|| model.equals("LGMS550") || model.equals("LG-K520")
				|| model.equals("LG-LS777") || model.equals("LG-H630")
				|| model.equals("LG-H630D") || model.equals("LG-H540")
				|| model.equals("LG-H542") || model.equals("LGMS631")
				|| model.equals("LGLS770")) {
			result = 117f;
		} else if (model.equals("ZP950") || model.equals("S510")
				|| model.equals("LG-D631")) {
			result = 127.5f;
		} else if (model.equals("SM-J200BT") || model.equals("SM-J200G") ||
				model.equals("SM-J200GU") || model.equals("SM-J200H") ||
				model.equals("SM-J200M")) {
			// 125.8, the same as the SM-N900 branch. Only these five SM-J200 suffixes land here;
			// SM-J200F is named in a later branch and gets 101.8.
			result = 125.8f;
		} else if (model.equals("SM-N915S") || model.equals("SM-N915K") || model.equals("SAMSUNG-SM-N915A") || model.equals("SM-N915A") || model.equals("SM-N915F") || model.equals("SM-N915T") || model.equals("SM-N915V") || model.equals("SM-N915G") || model.equals("SM-N915FY") ||
				model.equals("SM-N915R4") || model.equals("SM-N915W8") || model.equals("SC-01G")) {
			result = 120.2f;
		} else if (model.equals("Pixel 3a")) {
			result = 120.0f;
		} else if (model.equals("SM-A530N") || model.equals("SM-A530F") || model.equals("SM-A600N") || model.equals("SM-A600F")
				|| model.equals("SM-A600FN") || model.equals("SM-A600G")
				|| model.equals("SM-J600FN")) {
			result = 119.3f;
		} else if (model.equals("IM-A880S") || model.equals("IM-A900S")
				|| model.equals("IM-A900K") || model.equals("IM-A900L")) {
			result = 122.8f;
		} else if (model.equals("SM-G935S") || model.equals("SM-G935K")
				|| model.equals("SM-G935L") || model.equals("SC-02H")
				|| model.equals("SAMSUNG-SM-G935A") ||
				model.equals("SM-G935F") || model.equals("SM-G935P") ||
				model.equals("SM-G935T") || model.equals("SM-G935U") ||
				model.equals("SM-G935V") || model.equals("SM-G935W8") || model.equals("SM-G9350")) {
			result = 121.5f;
		} else if (model.equals("LG-F500S") || model.equals("LG-F500K")
				|| model.equals("LG-F500L") || model.equals("LG-H810")
				|| model.equals("LG-H811") || model.equals("LG-H812")
				|| model.equals("LG-H815") || model.equals("LG-H818")
				|| model.equals("VS986") || model.equals("LGLS991")
				|| model.equals("LG-F400S") || model.equals("LG-F400K")
				|| model.equals("LG-F400L") || model.equals("LG-D855")
				|| model.equals("LG-D851") || model.equals("LG-D850")
				|| model.equals("LG-D856") || model.equals("LG-D858HK")
				|| model.equals("VS985 4G") || model.equals("LGLS990")
				|| model.equals("LGUS990") || model.equals("LG-D852")
				|| model.equals("LG-F460S") || model.equals("LG-F460K")
				|| model.equals("LG-F460L") || model.equals("LGL24")
				|| model.equals("LGV31")) {
			// 113.0 here. The same value is also given to several other single strings and groups
			// further on, each in its own branch, so a width of 113.0 alone does not tell which
			// branch matched.
			result = 113.0f;
		} else if (model.equals("LG-M700") || model.equals("LG-M703")
				|| model.equals("LGM-X600S") || model.equals("LGM-X600K") || model.equals("L-03K")|| model.equals("SHV43")|| model.equals("SH-01L")) {
			result = 117.0f;
		} else if (model.equals("Pixel XL")) {
			result = 113.0f;
		} else if (model.equals("Pixel 3")) {
			// Exact matching keeps this string apart from the longer strings that begin with it,
			// which get 127.0 and 120.0 in their own branches.
			result = 117.0f;
		} else if (model.equals("XT1585") || model.equals("XT1650")) {
			result = 120.0f;
		} else if (model.equals("SM-A530W")) {
			result = 113.0f;
		} else if (model.equals("SM-A700S") || model.equals("SM-A700K")
				|| model.equals("SM-A700F") || model.equals("SM-A700FD")
				|| model.equals("SM-A700H") || model.equals("SM-A7000")
				|| model.equals("SM-A710S") || model.equals("SM-A710L")
				|| model.equals("SM-A710F") || model.equals("SM-A710M")
				|| model.equals("SM-A7100") || model.equals("SM-G610S")
				|| model.equals("SM-G610K") || model.equals("SM-G610L")
				|| model.equals("SM-G610F") || model.equals("SM-G610M")
				|| model.equals("SM-G6100") || model.equals("SM-G611F")
				|| model.equals("SM-G611MT")) {
			result = 121.3f;
		} else if (model.equals("LG-F240S") || model.equals("LG-F240K")
				|| model.equals("LG-F240L") || model.equals("L-04E")
				|| model.equals("LG-E980") || model.equals("LG-E986")
				|| model.equals("LG-E988") || model.equals("LG-F310LR")) {
			result = 121.0f;
		} else if (model.equals("LG-F510L") || model.equals("LG-H955")) {
			result = 113.0f;
		}else if (model.equals("XT1635-02")  || model.equals("Moto Z (2)")
				|| model.equals("Moto Z2 Play")) {
			result = 120.0f;
		} else if (model.equals("XT1562")  || model.equals("XT1563")
				|| model.equals("XT1565")  || model.equals("Moto G (4)")
				|| model.equals("Moto G (4) Plus")  || model.equals("Moto G (5S) Plus")
				|| model.equals("E5306") || model.equals("E5333") ||
				model.equals("E6853") || model.equals("E6883") ||
				model.equals("SO-03H") || model.equals("SO-04J") ||
				model.equals("HTC Desire 830 dual sim") || model.equals("SH-01G") ||
				model.equals("SH-03G") || model.equals("F-01J") ||
				model.equals("A0001") || model.equals("TG-L800S")) {
			result = 112.0f;
		} else if (model.equals("Redmi Note 3")|| model.equals("Redmi Note 4")) {
			// These two strings get 120.0 here, the first branch in the chain that names them.
			result = 120.0f;
		}else if(model.equals("Redmi Note 3")||
				model.equals("Redmi Note 4")){
			result = 112.0f;
		} else if (model.equals("SHV-E250S") || model.equals("SHV-E250K")
				|| model.equals("SHV-E250L") || model.equals("GT-N7100") ||
				model.equals("GT-N7102") || model.equals("GT-N7105") ||
				model.equals("GT-N7108") || model.equals("GT-N7108D") ||
				model.equals("SCH-N719") || model.equals("GT-N7105T") ||
				model.equals("SC-02E") || model.equals("SAMSUNG-SGH-I317") ||
				model.equals("GT-I7105") || model.equals("SGH-I317M") ||
				model.equals("SGH-T889") || model.equals("SGH-T889V")
				|| model.equals("SCH-I605") || model.equals("SCH-R950") ||
				model.equals("SPH-L900") || model.equals("SM-N750") ||
				model.equals("SM-N750S") || model.equals("SM-N750L") ||
				model.equals("SM-N7500Q") || model.equals("SM-N7502") ||
				model.equals("SM-N7505") || model.equals("SM-N7507") ||
				model.equals("SM-N7508V")) {
			// 갤럭시 노트2
			result = 122.8f;
			if (model.equals("GT-N7100")) {
				String code = ((TelephonyManager) context.getSystemService(
						Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
				if (code.equals("ru")) {

				} else if (code.equals("in")) {

				} else if (code.equals("ar")) {

				} else {
					if (code.equals("br")) {

					}
				}
			}
		} else if (model.equals("SM-E700F") || model.equals("SM-E700H")
				|| model.equals("SM-E700M") || model.equals("SM-E7000")
				|| model.equals("SM-J700K") || model.equals("SM-J700F")
				|| model.equals("SM-J700H") || model.equals("SM-J700M")
				|| model.equals("SM-J700T") || model.equals("SM-J700T1")
				|| model.equals("SM-J701F") || model.equals("SM-J701M")
				|| model.equals("SM-J710K") || model.equals("SM-J710F")
				|| model.equals("SM-J710FN") || model.equals("SM-J710GN")
				|| model.equals("SM-J710MN") || model.equals("SM-J720F")
				|| model.equals("SM-S727VL") || model.equals("SM-J727S")
				|| model.equals("SM-J727T") || model.equals("SM-J727T1")
				|| model.equals("SAMSUNG-SM-J727A")
				|| model.equals("SM-J727U") || model.equals("SM-J727V")
				|| model.equals("SM-J737P") || model.equals("SM-J737T")
				|| model.equals("SM-J737U") || model.equals("SM-J737V")
				|| model.equals("SM-J400F") || model.equals("SM-J400M")
				|| model.equals("SM-J730F") || model.equals("SM-J730G")
				|| model.equals("SM-J730GM") || model.equals("SM-J730K")
				|| model.equals("SM-G600FY")) {
			result = 121.6f;
		} else if (model.equals("LGLS885") || model.equals("LG-X180g")
				|| model.equals("LG-K240") || model.equals("LG-M320")
				|| model.equals("LG-M327") || model.equals("LG-SP320")
				|| model.equals("LM-X510K") || model.equals("LM-X510L")
				|| model.equals("Moto E (4) Plus") || model.equals("HTC Desire 816")
				|| model.equals("HTC Desire 816G dual sim") || model.equals("HTC Desire 816 dual sim")
				|| model.equals("HTC_D816W") || model.equals("HTC Desire 820") ||
				model.equals("HTC Desire 820 dual sim") || model.equals("D2502") ||
				model.equals("D2533")) {
			result = 113.0f;
		} else if (model.equals("ASUS_X00ID") ||
				model.equals("LG-D680") || model.equals("LG-D681") ||
				model.equals("LG-D682TR") || model.equals("LG-D685") ||
				model.equals("LG-D686") || model.equals("LG-D690")) {
			// LG-D690 gets 121.0 here even though the next branch names it too, because the chain
			// stops at the first match; LG-D690n, a different exact string, gets 113.0 there.
			result = 121.0f;
		} else if (model.equals("LG-D690") ||
				model.equals("LG-D690n") || model.equals("LG-D693") ||
				model.equals("LG-D693n") || model.equals("LG-D693TR") ||
				model.equals("LM-X220")) {
			// 113.0 for the LG-D690n and LG-D693 strings and LM-X220.
			result = 113.0f;
		} else if (model.equals("E2363") || model.equals("E2303")
				|| model.equals("E2306") || model.equals("E2333")
				|| model.equals("E2104") || model.equals("E2115")
				|| model.equals("C2304") || model.equals("C2305")) {
			// 103.1; the ALE-L21 group and the two SM-A260 strings later get the same value from
			// their own branches.
			result = 103.1f;
		} else if (model.equals("XT1580")  ||     model.equals("F-02H")   || model.equals("605SH") ||
				model.equals("SH-04F")) {
			result = 110.0f;
		} else if (model.equals("LG-F700S") || model.equals("LG-F700K")
				|| model.equals("LG-F700L") || model.equals("LG-H820")
				|| model.equals("LG-H831") || model.equals("LG-H840")
				|| model.equals("LG-H850") || model.equals("LG-H860")
				|| model.equals("VS987") || model.equals("LGLS992")
				|| model.equals("LGUS992")) {
			result = 109.2f;
		} else if (model.equals("IM-A910S") || model.equals("IM-A910K")
				|| model.equals("IM-A910L")) {
			result = 117.1f;
		} else if (model.equals("SH-03J") || model.equals("SH-01H") ||
				model.equals("SH-04H")) {
			result = 109.2f;
		} else if (model.equals("SHV-E160S") || model.equals("SHV-E160K")
				|| model.equals("SHV-E160L") || model.equals("GT-N7000")
				|| model.equals("GT-N7000B") || model.equals("GT-N7005")
				|| model.equals("GT-I9220") || model.equals("GT-I9228")
				|| model.equals("SCH-I889") || model.equals("SC-05D")
				|| model.equals("SAMSUNG-SGH-I717") || model.equals("SGH-I717D")
				|| model.equals("SGH-I717M") || model.equals("SGH-I717R")) {
			// 갤럭시 노트
			result = 114.0f;
			if (model.equals("GT-N7000") || model.equals("GT-N7000B")) {
				String code = ((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getNetworkCountryIso();
				if (code.equals("de")) {

				} else if (code.equals("au")) {

				} else {
					if (code.equals("hk")) {

					}
				}
			}
		} else if (model.equals("LG-K420") || model.equals("LG-K428")
				|| model.equals("LG-K430") || model.equals("LGMS428")
				|| model.equals("LG-F670K") || model.equals("LG-M250")
				|| model.equals("LGMP260") || model.equals("LG-TP260")
				|| model.equals("LM-X320") || model.equals("LM-X410.FGN") ||
				model.equals("LM-X410L") || model.equals("LG-F750K") ||
				model.equals("LGLS755") || model.equals("LG-K210") ||
				model.equals("LG-K220") || model.equals("D5102") ||
				model.equals("D5103") || model.equals("D5106")) {
			result = 109.2f;
		} else if (model.equals("SM-G710K") || model.equals("SM-G710L") ||
				model.equals("SM-G710") || model.equals("SM-G7102") ||
				model.equals("SM-G7102T") || model.equals("SM-G7105") ||
				model.equals("SM-G7105L") || model.equals("SM-G7106")) {
			result = 116.2f;
		} else if (model.equals("SM-G720AX") || model.equals("SM-G720N0") ||
				model.equals("SM-G7202")) {
			result = 116.1f;
		} else if (model.equals("SM-A510S") || model.equals("SM-A510F")
				|| model.equals("SM-A510M") || model.equals("SM-A510Y")
				|| model.equals("SM-A5100") || model.equals("SM-A520S") ||
				model.equals("SM-A520K") || model.equals("SM-A520L") ||
				model.equals("SM-A520F") || model.equals("SM-A520W") ||
				model.equals("SM-A520X") ||
				model.equals("SM-C5000") || model.equals("SM-C5010")) {
			result = 115.2f;
		} else if (model.equals("LG-F410S") || model.equals("LG-F320S") || model.equals("LG-F320K") || model.equals("LG-F320L")
				|| model.equals("LG-D800") || model.equals("LG-D801")|| model.equals("LG-D802")|| model.equals("LG-D802TR")
				|| model.equals("LG-D803") || model.equals("LG-D805") || model.equals("LG-D806") ||
				model.equals("LG-DS1203") || model.equals("L-01F")||
				model.equals("LGL22C") || model.equals("LG-LS980")|| model.equals("VS980 4G")|| model.equals("LG VS980")
				|| model.equals("LG-H735")|| model.equals("LG-H736") || model.equals("LG-K580") || model.equals("Nexus 5X")) {
			// 107.7 for this group, while the next branch assigns 107.5; the two values differ by
			// 0.2 and are kept in separate branches.
			result = 107.7f;
		} else if (model.equals("D6502") || model.equals("D6503") ||
				model.equals("D6543") || model.equals("SO-03F") ||
				model.equals("SO-01G") || model.equals("SOL26") ||
				model.equals("401SO") || model.equals("D6603") ||
				model.equals("D6616") || model.equals("D6633") ||
				model.equals("D6653") || model.equals("D6708") ||
				model.equals("E6533") || model.equals("E6553") ||
				model.equals("SO-03G") || model.equals("SOV31") ||
				model.equals("SO-01H") || model.equals("SOV32") ||
				model.equals("501SO") || model.equals("E6603") ||
				model.equals("E6633") || model.equals("E6653") ||
				model.equals("E6683") || model.equals("SO-01J") ||
				model.equals("SOV34") || model.equals("F8332") ||
				model.equals("SO-03J") || model.equals("SOV35") ||
				model.equals("SO-01K") || model.equals("H3113") ||
				model.equals("H4113") ||
				model.equals("XT1225") || model.equals("XT1093")||model.equals("XT1094")
				|| model.equals("XT1095") || model.equals("XT1096") || model.equals("XT1097") || model.equals("XT1098")) {
			result = 107.5f;
		} else if (model.equals("Moto G (5) Plus") || model.equals("Moto G (5S)") || model.equals("moto x4")) {
			result = 114.0f;
		} else if (model.equals("moto e5 play") || model.equals("moto e5 cruise")) {
			result = 106.4f;
		} else if (model.equals("701SH")) {
			result = 111.5f;
		} else if (model.equals("F-02G") || model.equals("F-04G")
				|| model.equals("F-06E") || model.equals("SHL25") ||
				model.equals("SBM302SH") || model.equals("304SH") ||
				model.equals("402SH") || model.equals("403SH") ||
				model.equals("FRD-L04") || model.equals("IM-100K")) {
			result = 106.2f;
		} else if (model.equals("HTC6545LVW") || model.equals("HTC 2PS6200")){
			result = 114.5f;
		} else if (model.equals("HTC Desire Eye") || model.equals("HTC Desire EYE")){
			// The two strings in this condition differ only in letter case; equals is
			// case-sensitive, so each spelling has to be listed to match.
			result = 107.5f;
		} else if (model.equals("SM-J510S") || model.equals("SM-J510L")
				|| model.equals("SM-J510F") || model.equals("SM-J510FN") ||
				model.equals("SM-J510FQ") || model.equals("SM-J510GN")
				|| model.equals("SM-J510MN") || model.equals("SM-J5108") || model.equals("SM-J530L")|| model.equals("SM-J530F")||model.equals("SM-J530FM")
				|| model.equals("SM-J530G")|| model.equals("SM-J530S")|| model.equals("SM-J530Y")) {
			result = 115.0f;
		} else if (model.equals("SM-G930S") || model.equals("SM-G930K")
				|| model.equals("SM-G930L") || model.equals("SAMSUNG-SM-G930A")
				|| model.equals("SM-G930F") || model.equals("SM-G930R4")
				|| model.equals("SM-G930T") || model.equals("SM-G930T1")
				|| model.equals("SM-G930U") || model.equals("SM-G930V")
				|| model.equals("SM-G930VL") || model.equals("SM-G930P")
				|| model.equals("SM-G930W8") || model.equals("SM-G9300")
				|| model.equals("SAMSUNG-SM-G891A")
				|| model.equals("SM-G920S") || model.equals("SM-G920K")
				|| model.equals("SM-G920L") || model.equals("SM-G920")
				|| model.equals("SC-05G") || model.equals("SAMSUNG-SM-G920A")
				|| model.equals("SM-G920F") || model.equals("SM-G920I")
				|| model.equals("SM-G920M") || model.equals("SM-G920R4")
				|| model.equals("SM-G920T") || model.equals("SM-G920T1")
				|| model.equals("SM-G920V") || model.equals("SM-G920P")
				|| model.equals("SM-G920W8") || model.equals("SM-G9200")
				|| model.equals("SM-G9208")
				|| model.equals("SAMSUNG-SM-G890A")
				|| model.equals("SM-G925S") || model.equals("SM-G925K")
				|| model.equals("SC-04G") || model.equals("SCV31")
				|| model.equals("SAMSUNG-SM-G925A") || model.equals("SM-G925F")
				|| model.equals("SM-G925I") || model.equals("SM-G925P")
				|| model.equals("SM-G925T") || model.equals("SM-G925W8")
				|| model.equals("SM-G9250")
				) {
			// 112.7 for the SM-G930, SM-G920 and SM-G925 strings plus several prefixed forms. A
			// SAMSUNG- prefixed string is matched only as written; no prefix is stripped before
			// the comparisons.
			result = 112.7f;
		} else if (model.equals("SM-G900S") || model.equals("SM-G900K")
				|| model.equals("SM-G900L") || model.equals("SC-04F")
				|| model.equals("SCL23") || model.equals("SM-G900")
				|| model.equals("SAMSUNG-SM-G900A") || model.equals("SM-G900F")
				|| model.equals("SM-G900FD") || model.equals("SM-G900FQ")
				|| model.equals("SM-G900H") || model.equals("SM-G900I")
				|| model.equals("SM-G900M") || model.equals("SM-G900MD")
				|| model.equals("SM-G900P") || model.equals("SM-G900R4")
				|| model.equals("SM-G900R6") || model.equals("SM-G900V")
				|| model.equals("SM-G900T") || model.equals("SM-G900T1")
				|| model.equals("SM-G900T3") || model.equals("SM-G900W8")
				|| model.equals("SM-G900X") || model.equals("SM-G9008V")
				|| model.equals("SM-G9009W")
				|| model.equals("SC-02G") || model.equals("SAMSUNG-SM-G870A")
				|| model.equals("SM-G870W") || model.equals("SM-G860P")
				|| model.equals("SM-G901F") || model.equals("SM-G903F")
				|| model.equals("SM-G903M") || model.equals("SM-S903VL")
				|| model.equals("SM-G903W")|| model.equals("SM-G9006V")) {
			// 갤럭시 S5
			result = 112.9f;
			if (model.equals("SM-G901F") || model.equals("SM-G903F")
					|| model.equals("SM-G903M")|| model.equals("SM-S903VL")
					|| model.equals("SM-G903W")) {
			} else if (model.equals("SM-G9006V")) {

			}
		} else if (model.equals("SHV-E300S") || model.equals("SHV-E300K")
				|| model.equals("SHV-E300L") || model.equals("SC-04E")
				|| model.equals("GT-I9500") || model.equals("GT-I9502")
				|| model.equals("GT-I9505") || model.equals("GT-I9506")
				|| model.equals("GT-I9507") || model.equals("GT-I9507V")
				|| model.equals("GT-I9508V") || model.equals("SCH-I545")
				|| model.equals("SCH-I545L") || model.equals("SCH-I545PP")
				|| model.equals("SAMSUNG-SGH-I337") || model.equals("SAMSUNG-SGH-I537")
				|| model.equals("SPH-L720") || model.equals("SPH-L720T")
				|| model.equals("SGH-M919") || model.equals("SGH-M919N")
				|| model.equals("SGH-M919V") || model.equals("SCH-R970")
				|| model.equals("SCH-R970C") || model.equals("SCH-R970X")
				|| model.equals("SM-S975L") || model.equals("SGH-I337")
				|| model.equals("SGH-I337M")|| model.equals("SHV-E470S")
				|| model.equals("GT-I9295")|| model.equals("SHV-E330S")|| model.equals("SHV-E330K")
				|| model.equals("SHV-E330L") || model.equals("SC-02F") || model.equals("GT-I9515")
			|| model.equals("GT-I9515L")) {
			// 갤럭시 S4
			result = 110.3f;
			if (model.equals("SAMSUNG-SGH-I337")) {
			}
		} else if (model.equals("Nexus 5") || model.equals("Pixel") || model.equals("Pixel 2")) {
			// 102.4 for these three strings. Exact matching means a longer model name that starts
			// with one of them is not caught here.
			result = 102.4f;
		} else if (model.equals("Moto G (5)")) {
			result = 110.5f;
		} else if (model.equals("C6902") || model.equals("C6903") ||
				model.equals("C6906") || model.equals("SO-01F") ||
				model.equals("SOL23") || model.equals("SOL22") ||
				model.equals("C6502") || model.equals("C6503") ||
				model.equals("C6506") || model.equals("SOL25") ||
				model.equals("C6916") || model.equals("C6943") ||
				model.equals("D6563") || model.equals("SO-04H") ||
				model.equals("E5603") || model.equals("E5643") ||
				model.equals("C6602") || model.equals("C6603") ||
				model.equals("SO-02E") || model.equals("C6606")) {
			// 102.9, also assigned by the SBM206SH group two branches down.
			result = 102.9f;
		} else if (model.equals("P-02E")) {
			result = 110.9f;
		} else if (model.equals("Archos 50 Diamond") || model.equals("MI 3")
				|| model.equals("MI 3W") || model.equals("MI 4W")
				|| model.equals("Mi 4i")) {
			result = 110.5f;
		} else if (model.equals("SBM206SH") || model.equals("SH-01F") ||
				model.equals("SH-01K") || model.equals("SHV32") ||
				model.equals("F-02E") || model.equals("F-01F") ||
				model.equals("F-05F") || model.equals("301F") ||
				model.equals("FJL22") || model.equals("KYL22") ||
				model.equals("KYV32") || model.equals("KYV31")) {
			result = 102.9f;
		} else if (model.equals("HTC One A9") || model.equals("HTL21")
				|| model.equals("HTC Butterfly") || model.equals("HTC Butterfly S") ||
				model.equals("HTC Desire 616 dual sim") || model.equals("HTC Desire 620") ||
				model.equals("HTC Desire 620G dual sim") || model.equals("HTC One M9") ||
				model.equals("HTC_0PJA10") || model.equals("HTL23") ||
				model.equals("HTC6525LVW") ||
				model.equals("HTC One_M8") || model.equals("HTC One_M8 dual sim") ||
				model.equals("HTC One_M8 Eye") || model.equals("HTC_0PCV2") ||
				model.equals("HTC_0P6B")) {
			result = 111.0f;
		} else if (model.equals("SM-A500S") || model.equals("SM-A500L")
				|| model.equals("SM-A500F") || model.equals("SM-A500FU")
				|| model.equals("SM-A500G") || model.equals("SM-A500H")
				|| model.equals("SM-A500M") || model.equals("SM-A500W")
				|| model.equals("SM-A500Y") || model.equals("SM-A5000")) {
			result = 110.1f;
		} else if (model.equals("SM-E500F") || model.equals("SM-E500H") ||
				model.equals("SM-E500M") || model.equals("SAMSUNG-SM-J320A") ||
				model.equals("SM-J210F") || model.equals("SM-J3119S") ||
				model.equals("SM-J3110") || model.equals("SM-J320F") ||
				model.equals("SM-J320FN") || model.equals("SM-J320G") ||
				model.equals("SM-J320H") || model.equals("SM-J320M") ||
				model.equals("SM-J320P") || model.equals("SM-J320V") ||
				model.equals("SM-J320W8") || model.equals("SAMSUNG-SM-J327A") ||
				model.equals("SM-J327P") || model.equals("SM-J327T") ||
				model.equals("SM-J327T1") || model.equals("SM-J327V") ||
				model.equals("SM-J327VPP") || model.equals("SM-J327W") ||
				model.equals("SAMSUNG-SM-J321AZ")
				|| model.equals("SM-G390F") || model.equals("SM-S337TL")
				|| model.equals("SM-S367VL") || model.equals("SM-J330N")
				|| model.equals("SM-J330G") || model.equals("SM-J330F")
				|| model.equals("SM-J330FN") || model.equals("SM-J337T") || model.equals("SM-S327VL")) {
			result = 110.7f;
		} else if (model.equals("SM-J500N0") || model.equals("SM-J500F")
				|| model.equals("SM-J500FN") || model.equals("SM-J500G")
				|| model.equals("SM-J500H") || model.equals("SM-J500M")
				|| model.equals("SM-J5008") || model.equals("SM-E5000")
				|| model.equals("SM-G550FY") || model.equals("SM-G550T1")
				|| model.equals("SM-G550T2") || model.equals("SM-G5510")
				|| model.equals("SM-G5528") || model.equals("SM-G5520")
				|| model.equals("SM-G570F") || model.equals("SM-G570M")) {
			result = 110.1f;
		} else if (model.equals("LG-F470S") || model.equals("LG-F470K")
				|| model.equals("LG-F470L") || model.equals("LG-D722")
				|| model.equals("LG-D722AR") || model.equals("LG-D723")
				|| model.equals("LG-H500") || model.equals("LG-H502")
				|| model.equals("LG-H520") || model.equals("LG-H522")
				|| model.equals("LG-H525n") || model.equals("LG-F570S")
				|| model.equals("LGLS751") || model.equals("LG-F620S")
				|| model.equals("LG-H650") || model.equals("LG-K200")
				|| model.equals("LGK200F") || model.equals("LG-K350")
				|| model.equals("LG-F740L") || model.equals("LG-K500")
				|| model.equals("LG-K373") || model.equals("LGUS215")
				|| model.equals("LG-SP200") || model.equals("LG-M200")
				|| model.equals("LG-M210") || model.equals("LGMS210")
				|| model.equals("LM-X210(G)") || model.equals("LM-X210APM")) {
			// 102.6. Entries such as LM-X210(G) include their parentheses, since the whole
			// Build.MODEL string must match.
			result = 102.6f;
		} else if (model.equals("XT1063") || model.equals("XT1064")
				|| model.equals("XT1068") || model.equals("XT1069")
				|| model.equals("XT1072") || model.equals("XT1078")
				|| model.equals("XT1079") || model.equals("MotoG3")
				|| model.equals("MotoG3-TE") || model.equals("Moto G Play")
				|| model.equals("XT1700") || model.equals("XT1706")
				|| model.equals("Moto E (4)")) {
			result = 103.2f;
		} else if (model.equals("Redmi 3S") || model.equals("Redmi 3")) {
			result = 110.5f;
		} else if (model.equals("ALE-L21") || model.equals("ALE-L23")
				|| model.equals("PadFone Infinity") || model.equals("ASUS PadFone X")
				|| model.equals("305SH") || model.equals("306SH")
				|| model.equals("SH-04G") || model.equals("F-01H")
				|| model.equals("F-03H") || model.equals("F-04K")
				|| model.equals("F-05J") || model.equals("XT1080")
				|| model.equals("Aquaris U Plus") || model.equals("N9515")
				|| model.equals("Lenovo P780") || model.equals("Lenovo P780_ROW")) {
			result = 103.1f;
		} else if (model.equals("SM-S920L") || model.equals("SM-G530BT")
				|| model.equals("SM-G530F") || model.equals("SM-G530W")
				|| model.equals("SAMSUNG-SM-G530A") || model.equals("SAMSUNG-SM-G530AZ")
				|| model.equals("SM-G530FZ") || model.equals("SM-G530H")
				|| model.equals("SM-G530M") || model.equals("SM-G530MU")
				|| model.equals("SM-G530R4") || model.equals("SM-G530R7")
				|| model.equals("SM-G530T") || model.equals("SM-G530T1")
				|| model.equals("SM-G530Y") || model.equals("SM-G5306W")
				|| model.equals("SM-G5308W") || model.equals("SM-G531BT")
				|| model.equals("SM-G531F") || model.equals("SM-G531H")
				|| model.equals("SM-G531M") || model.equals("SM-J250F")
				|| model.equals("SM-J250G") || model.equals("SM-J260G")
				|| model.equals("SM-J260M") || model.equals("SM-J260T1")
				|| model.equals("SM-G532F") || model.equals("SM-G532G")
				|| model.equals("SM-G532M") || model.equals("SM-G532MT")) {
			result = 110.1f;
		} else if (model.equals("SM-A260F") || model.equals("SM-A260G")) {
			result = 103.1f;
		} else if (model.equals("HTC D516w") || model.equals("HTC Desire 516 dual sim")
				|| model.equals("HTC Desire 700 dual sim") || model.equals("C6740")) {
			result = 110.1f;
		} else if (model.equals("SHV-E270S") || model.equals("SHV-E270K")
				|| model.equals("SHV-E270L") || model.equals("SHV-E275S")
				|| model.equals("SHV-E275K") || model.equals("GT-I9080L")
				|| model.equals("GT-I9082") || model.equals("GT-I9082L")
				|| model.equals("GT-I9082i") || model.equals("GT-I9118")
				|| model.equals("GT-I9060") || model.equals("GT-I9060C")
				|| model.equals("GT-I9060I") || model.equals("GT-I9060L")
				|| model.equals("GT-I9060M") || model.equals("GT-I9063T")
				|| model.equals("SCH-I879")) {
			result = 109.4f;
		} else if (model.equals("LG-D331") || model.equals("LG-D335")
				|| model.equals("LG-D337") || model.equals("LG-X165g")
				|| model.equals("LG-X170g") || model.equals("LGMS330")
				|| model.equals("LG-X220") || model.equals("LG-K330")
				|| model.equals("LG-X230") || model.equals("LG-M160")
				|| model.equals("LG-M150") || model.equals("LG-M153")
				|| model.equals("LGL58VL") || model.equals("LG-D380")
				|| model.equals("LG-D385") || model.equals("LG-D373")
				|| model.equals("LG-D370")) {
			result = 109.2f;
		} else if (model.equals("Nokia_XL")) {
			result = 108.0f;
		} else if (model.equals("SBM203SH") || model.equals("SH-02E")
				|| model.equals("SHL22")) {
			result = 101.3f;
		} else if (model.equals("SHL23") || model.equals("SH-06E")
				|| model.equals("SHV41")) {
			result = 99.5f;
		} else if (model.equals("SHW-M440S") || model.equals("SC-06D") ||
				model.equals("GT-I9300") || model.equals("GT-I9300T")
				|| model.equals("GT-I9300I") || model.equals("SCH-I535") ||
				model.equals("SAMSUNG-SGH-I747") || model.equals("SGH-I747M") ||
				model.equals("SGH-T999") || model.equals("SGH-T999L") ||
				model.equals("SGH-T999N") || model.equals("SGH-T999V") ||
				model.equals("SPH-L710") || model.equals("SPH-L710T") ||
				model.equals("SCH-R530") || model.equals("SCH-R530C") ||
				model.equals("SCH-R530M") || model.equals("SCH-R530U") ||
				model.equals("SCH-R530X") || model.equals("SCH-S968C") ||
				model.equals("SCH-L710") || model.equals("SC-03E") ||model.equals("GT-I9301I")
				|| model.equals("GT-I9301Q") || model.equals("SHV-E210S")|| model.equals("SHV-E210K")
				|| model.equals("SHV-E210L") || model.equals("GT-I9305") ||  model.equals("GT-I9305T")
				|| model.equals("SCL21") || model.equals("SM-C111")
			|| model.equals("SM-C115")) {
			// 갤럭시 S3
			result = 106.2f;
		} else if (model.equals("D2303") || model.equals("D2305")
				|| model.equals("D2306") || model.equals("D2302")
				|| model.equals("D2403") || model.equals("D2406")) {
			result = 98.7f;
		} else if (model.equals("HTC One") || model.equals("One") ||
				model.equals("HTCONE") || model.equals("HTC One 801e") ||
				model.equals("HTC_PN071") || model.equals("HTC6500LVW") ||
				model.equals("HTC One dual sim")) {
			// 103.0 here. The bare string One matches only when Build.MODEL is exactly One, not
			// longer names that contain it.
			result = 103.0f;
			if (model.equals("HTC One") || model.equals("One") ||
					model.equals("HTCONE")) {
			} else {
			}
		} else if (model.equals("P-03E")) {
			result = 103.6f;
		} else if (model.equals("SH-02H") || model.equals("SHV33") || model.equals("SHV38")) {
			result = 96.0f;
		} else if (model.equals("SM-G850S") || model.equals("SM-G850K")
				|| model.equals("SM-G850F") || model.equals("SM-G850FQ")
				|| model.equals("SM-G850M") || model.equals("SM-G850W")
				|| model.equals("SM-G850Y") || model.equals("SAMSUNG-SM-G850A")
				|| model.equals("SM-A310N0") || model.equals("SM-A310F")
				|| model.equals("SM-A320FL") || model.equals("SC-04J")) {
			result = 105f;
		}  else if (model.equals("LG-F180S") || model.equals("LG-F180K")
				|| model.equals("LG-F180L") || model.equals("L-01E")
				|| model.equals("LGL21") || model.equals("LG-E970")
				|| model.equals("LG-E973") || model.equals("LG-E975")
				|| model.equals("LG-E976") || model.equals("LG-E977")
				|| model.equals("LG-E987") || model.equals("LG-LS970")) {
			result = 101.8f;
		} else if (model.equals("Nexus 4")) {
			result = 95.0f;
		} else if (model.equals("LG-F160S") || model.equals("LG-F160K")
				|| model.equals("LG-F160LV") || model.equals("VS930 4G")
				|| model.equals("LG-F260S") || model.equals("LG-P880")
				|| model.equals("LG-LG870") || model.equals("LG-AS780") || model.equals("LG-D605")) {
			result = 103.6f;
		} else if (model.equals("LG-F540S") || model.equals("LG-F540L")
				|| model.equals("LG-H422") || model.equals("LG-H440")
				|| model.equals("LG-H440AR") || model.equals("LG-H440n")
				|| model.equals("LG-H443")) {
			result = 96.0f;
		} else if (model.equals("HTC One X") || model.equals("HTC One XL") ||
				model.equals("HTC One X+") || model.equals("EVO") ||
				model.equals("HTC331ZLVW") || model.equals("HTC331ZLVWPP")) {
			result = 103.0f;
			// HTC331ZLVW and HTC331ZLVWPP are then lowered to 97.0; the other four strings keep
			// the 103.0 set just above. The override relies on running after that assignment.
			if (model.equals("HTC331ZLVW") || model.equals("HTC331ZLVWPP")) {
				result = 97.0f;
			} else {

			}
		} else if (model.equals("XT925") ||
				model.equals("DROID RAZR HD") || model.equals("RAZR HD") || model.equals("XT1049") ||
				model.equals("XT1052") || model.equals("XT1053") || model.equals("XT1055") ||
				model.equals("XT1056") || model.equals("XT1058") || model.equals("XT1060")) {
			result = 95.0f;
		} else if (model.equals("SD4930UR")) {
			result = 103.3f;
		} else if (model.equals("SBM106SH") || model.equals("SH-09D") ||
				model.equals("SHL21")) {
			result = 95.8f;
		} else if (model.equals("SM-J200F") || model.equals("LG-P760")
				|| model.equals("LG-P765") || model.equals("LG-P768")
				|| model.equals("LG-P778") || model.equals("LG-D700")
				|| model.equals("LG-D405") || model.equals("LG-D410")
				|| model.equals("LG-D415") || model.equals("LGLS740")
				|| model.equals("VS876") || model.equals("LG-D610AR")
				|| model.equals("LG-D618") || model.equals("LG-D620")
				|| model.equals("LG-D625")) {
			// SM-J200F sits in this branch and gets 101.8, while SM-J200BT, SM-J200G, SM-J200GU,
			// SM-J200H and SM-J200M get 125.8 from an earlier branch; exact matching keeps them
			// apart.
			result = 101.8f;
		} else if (model.equals("E2003") || model.equals("E2006")
				|| model.equals("HTC Desire 526GPLUS dual sim") || model.equals("HTC Desire 510")
				|| model.equals("0PCV1")) {
			result = 96.0f;
		} else if (model.equals("SHV-E120S") || model.equals("SHV-E120K")
				|| model.equals("SHV-E120L") || model.equals("SGH-I757M") ||
				model.equals("ISW11SC") || model.equals("SHV-E220S") ||
				model.equals("GT-I9260") || model.equals("GT-i9268")) {
			result = 103.0f;
		} else if (model.equals("Galaxy Nexus")) {
			result = 96.5f;
		} else if (model.equals("SHV-E500S") || model.equals("GT-I8550E")
				|| model.equals("GT-I8550L") || model.equals("SCH-I869")
				|| model.equals("GT-I8552") || model.equals("GT-I8552B")
				|| model.equals("GT-I8558") || model.equals("SHW-M570S")
				|| model.equals("GT-I8580")) {
			result = 101.4f;
		} else if (model.equals("XT1254")) {
			result = 102.0f;
		} else if (model.equals("D5803") || model.equals("D5833")
				|| model.equals("SO-02G") || model.equals("E5803")
				|| model.equals("E5823") || model.equals("SO-02H")
				|| model.equals("SO-02J") || model.equals("SO-02K")) {
			result = 94.6f;
		} else if (model.equals("SH-02F") || model.equals("SBM303SH") ||
				model.equals("SHL24") || model.equals("SHV31")) {
			result = 93.7f;
		} else if (model.equals("SM-G800F") || model.equals("SAMSUNG-SM-G800A")
				|| model.equals("SM-G800H") || model.equals("SM-G800HQ")
				|| model.equals("SM-G800M") || model.equals("SM-G800Y")) {
			result = 98.5f;
		} else if (model.equals("XT1003") || model.equals("XT1008")
				|| model.equals("XT1028") || model.equals("XT1031")
				|| model.equals("XT1032") || model.equals("XT1033")
				|| model.equals("XT1034") || model.equals("XT1039")
				|| model.equals("XT1040") || model.equals("XT1042")
				|| model.equals("XT1045") || model.equals("XT1526")) {
			// 92.4 for the XT10xx strings and XT1526; the XT1506 group a few branches on gets
			// 92.3.
			result = 92.4f;
		} else if (model.equals("KYY24") || model.equals("F-04J")
				|| model.equals("SM-G3812") || model.equals("SM-G3812B")
				|| model.equals("SM-G3815") || model.equals("SM-G386T")
				|| model.equals("SM-G386W") || model.equals("SM-G386T1")
				|| model.equals("SM-G386F") || model.equals("SM-A300F")
				|| model.equals("SM-A300FU") || model.equals("SM-A300M")
				|| model.equals("LG-P769") || model.equals("LGMS769")
				|| model.equals("LG-D500") || model.equals("LGMS500")
				|| model.equals("LG-D505") || model.equals("LG-MS870")) {
			result = 98.5f;
		} else if (model.equals("XT1506")  || model.equals("XT1527")  || model.equals("XT1528")
				|| model.equals("MotoE2") || model.equals("MotoE2(4G-LTE)")) {
			result = 92.3f;
		} else if (model.equals("HTC PH39100") || model.equals("HTC Desire") ||
				model.equals("HTC Desire 600 dual sim") ||
				model.equals("HTC Desire 600c dual sim") ||
				model.equals("HTC Desire 601 dual sim") ||
				model.equals("HTC Desire 601") ||
				model.equals("HTC Desire 610") ||
				model.equals("HTC One mini 2")) {
			result = 98.5f;
		} else if (model.equals("LGMS345") || model.equals("LG-H320")
				|| model.equals("LG-H324") || model.equals("LG-H326") ||
				model.equals("LG-H340n") || model.equals("LG-H342") ||
				model.equals("LG-H343") || model.equals("LG-H345") ||
				model.equals("LGLS665") || model.equals("LGL44VL") ||
				model.equals("VS425PP") || model.equals("LGLS450") ||
				model.equals("LG-K120") || model.equals("LG-K130") ||
				model.equals("Lenovo A760") || model.equals("HTC Desire 310") ||
				model.equals("HTC Desire 310 dual sim") || model.equals("HTC Desire 320") ||
				model.equals("Android One")) {
			result = 98.4f;
		} else if (model.equals("D2202") || model.equals("D2203")
				|| model.equals("D2212") || model.equals("D2243")) {
			result = 98.4f;
		} else if (model.equals("SAMSUNG-SGH-I997") ||
				model.equals("SAMSUNG-SGH-I997R") || model.equals("SGH-I997") ||
				model.equals("SCH-R760") || model.equals("SCH-R760X") ||
				model.equals("SGH-T989") || model.equals("SAMSUNG-SGH-T989") ||
				model.equals("SGH-T989D") || model.equals("SHV-E110S") ||
				model.equals("SAMSUNG-SGH-I727") || model.equals("SGH-I727R") ||
				model.equals("SAMSUNG-SGH-I437") || model.equals("SAMSUNG-SGH-I437P") ||
				model.equals("SAMSUNG-SGH-I437Z") || model.equals("SC-03D") || model.equals("GT-I9210") || model.equals("GT-I9210T")
				|| model.equals("SM-G355H") || model.equals("SM-G355HN") ||
				model.equals("SM-G355M") ||
				model.equals("SM-G360BT") || model.equals("SM-G360F") ||
				model.equals("SM-G360G") || model.equals("SM-G360GY") ||
				model.equals("SM-G360H") || model.equals("SM-G360HU") ||
				model.equals("SM-G360M") || model.equals("SM-G360P") ||
				model.equals("SM-G360T1") || model.equals("SM-G360V") ||
				model.equals("SM-G361F") || model.equals("SM-G361H") ||
				model.equals("SM-G361HU") ||
				model.equals("SM-G388F") || model.equals("SM-G389F") ||
				model.equals("SM-S820L")  ||
				model.equals("SC-01H") || model.equals("GT-I8730") ||
				model.equals("GT-I8730T") ||
				model.equals("SAMSUNG-SM-J120AZ") || model.equals("SM-J120F") ||
				model.equals("SM-J120FN") || model.equals("SM-J120G") ||
				model.equals("SM-J120H") || model.equals("SM-J120M") ||
				model.equals("SM-S120W") || model.equals("SM-S120VL")) {
			result = 98.3f;
		} else if (model.equals("LGLS620") || model.equals("LGL41C") || model.equals("LG-VS450PP")
				|| model.equals("LG-F370K") || model.equals("LG-D315") || model.equals("LGMS323")
				|| model.equals("LG-D320") || model.equals("LG-D321") || model.equals("LG-D325")
				|| model.equals("LG-D329") || model.equals("LG-D340f8")) {
			result = 98.5f;
		} else if (model.equals("LG-D290") || model.equals("LG-D295")
				|| model.equals("LGLS660") || model.equals("LGLS676")
				|| model.equals("LGMS395") || model.equals("LG-D390n")) {
			result = 92.0f;
		} else if (model.equals("SO-03D") || model.equals("IS12S") ||
				model.equals("LT25i") || model.equals("SO-01E") ||
				model.equals("SOL21") || model.equals("SO-02F") ||
				model.equals("D5503") || model.equals("SO-04F")) {
			result = 95.0f;
		} else if (model.equals("D5788")) {
			result = 89.0f;
		} else if (model.equals("SHV-E370K") || model.equals("GT-I9190") ||
				model.equals("GT-I9192") || model.equals("GT-I9192I") ||
				model.equals("GT-I9195") || model.equals("GT-I9195I") ||
				model.equals("GT-I9195L") || model.equals("GT-I9195T") ||
				model.equals("SGH-I257M") || model.equals("SCH-I435") ||
				model.equals("SPH-L520") || model.equals("SAMSUNG-SGH-I257") ||
				model.equals("GT-I9197") || model.equals("SHV-E170S") ||
				model.equals("SHV-E170K") || model.equals("SHV-E170L")
				|| model.equals("SM-A300H")) {
			// 갤럭시 S4 미니
			result = 94.5f;
			// Within this branch the three SHV-E170 strings are raised to 95.0; every other string
			// keeps 94.5. This must stay after the 94.5 assignment, since it works by overwriting
			// it.
			if (model.equals("SHV-E170S") || model.equals("SHV-E170K") ||
					model.equals("SHV-E170L")) {
				result = 95.0f;
			}
		} else if (model.equals("SM-C101") || model.equals("SM-C105") || model.equals("SM-C105K") ||
				model.equals("SM-C105S") ||
				model.equals("SAMSUNG-SM-C105A")) {
			result = 94.7f;
		} else if (model.equals("XT1030") || model.equals("DROID X2") ||
				model.equals("DROID BIONIC") || model.equals("MB855") ||
				model.equals("ISW11M") || model.equals("Motorola Electrify") ||
				model.equals("MB865") || model.equals("Milestone X2") ||
				model.equals("DROID RAZR") || model.equals("Droid Razr") ||
				model.equals("XT910") || model.equals("XT910S") ||
				model.equals("XT910K") || model.equals("XT885") ||
				model.equals("XT890") || model.equals("XT897") ||
				model.equals("XT901") || model.equals("XT907") ||
				model.equals("XT917")|| model.equals("XT626")) {
			result = 95.0f;
		} else if (model.equals("XT1019") || model.equals("XT1021") ||
				model.equals("XT1022") || model.equals("XT1023") ||
				model.equals("XT1025") || model.equals("Moto E") ||
				model.equals("XT881")) {
			result = 89.0f;
		} else if (model.equals("C2104") || model.equals("C2105")) {
			result = 91.0f;
		} else if (model.equals("SHW-M250S") || model.equals("SHW-M250K") ||
				model.equals("SHW-M250L") || model.equals("SC-02C") ||
				model.equals("GT-I9100") || model.equals("GT-I9100M") ||
				model.equals("GT-I9100T") || model.equals("GT-I9100G") ||
				model.equals("GT-I9100P") || model.equals("GT-I9103") ||
				model.equals("GT-I9108")) {
			// 갤럭시 S2
			result = 93.2f;
			if (model.equals("SHW-M250S")) {
			} else {
			}
		} else if (model.equals("GT-I9105") || model.equals("GT-I9105P") ||
				model.equals("SM-G350") || model.equals("SM-G350E") ||
				model.equals("SM-G350L") || model.equals("SM-G350M") ||
				model.equals("SM-G3502L") || model.equals("SM-G3502T") ||
				model.equals("SM-G357FZ") || model.equals("SM-G357M") ||
				model.equals("GT-I8260") || model.equals("GT-I8260L") ||
				model.equals("GT-I8262") || model.equals("GT-I8262B") ||
				model.equals("GT-I8262D") || model.equals("GT-I8268") ||
				model.equals("SM-J100H") || model.equals("SM-J100M") ||
				model.equals("SM-J100ML") || model.equals("SM-J100MU") ||
				model.equals("SM-J100VPP") || model.equals("SM-J110F")
				|| model.equals("SM-J110G") || model.equals("SM-J110H")
				|| model.equals("SM-J110M") || model.equals("SM-J111F")
				|| model.equals("SM-J111M")) {
			result = 93.2f;
		} else if (model.equals("LG-P700") || model.equals("LG-P705")
				|| model.equals("LG-P705f") || model.equals("LG-P705g")
				|| model.equals("LG-P708g") || model.equals("LG-AS730")
				|| model.equals("LG-P710")|| model.equals("LG-P712")
				|| model.equals("LG-P713")|| model.equals("LG-P713GO")
				|| model.equals("LG-P714")|| model.equals("LG-P715")
				|| model.equals("LG-P716")|| model.equals("LGL86C")
				|| model.equals("LG-X135")|| model.equals("LG-X145")
				|| model.equals("LG-X147")|| model.equals("LG-D280")
				|| model.equals("LG-D285")|| model.equals("LG-LG730")) {
			result = 93.6f;
		} else if (model.equals("HTC One SV") || model.equals("HTC One sv") ||
				model.equals("HTC One SV BLK") || model.equals("C525c") ||
				model.equals("HTC Desire 300") ||
				model.equals("HTC Desire 400 dual sim") ||
				model.equals("HTC T528w") ||
				model.equals("HTC_Desire_500") ||
				model.equals("HTC Desire 500") ||
				model.equals("HTC Desire 500 dual sim")) {
			result = 93.8f;
		} else if (model.equals("C1904") || model.equals("C1905")
				|| model.equals("C2004") || model.equals("C2005")) {
			result = 89.2f;
		} else if (model.equals("SBM205SH") || model.equals("WX04SH")) {
			result = 88.8f;
		} else if (model.equals("GT-I8190") || model.equals("GT-I8190N") || model.equals("GT-I8190L") || model.equals("GT-I8190T") ||
				model.equals("SM-G730W8") || model.equals("SM-G730V") || model.equals("SAMSUNG-SM-G730A")
				|| model.equals("GT-I8200") || model.equals("GT-I8200Q") || model.equals("GT-I8200L") || model.equals("GT-I8200N")
				|| model.equals("SM-G316HU") || model.equals("SM-G316M") || model.equals("SM-G316ML") || model.equals("SM-G316U")) {
			// 86.4 for this group; AppUtils.hasCompass also returns true for GT-I8190 by model
			// name.
			result = 86.4f;
		} else if (model.equals("GT-S7562") || model.equals("GT-S7562d") ||
				model.equals("GT-S7562L") || model.equals("GT-S7582") ||
				model.equals("GT-S7582L") || model.equals("GT-S7710") ||
				model.equals("GT-S7710L") || model.equals("SAMSUNG-SGH-I547") ||
				model.equals("SGH-I547C") || model.equals("SGH-T599") ||
				model.equals("SPH-M840") || model.equals("SCH-I200") ||
				model.equals("SCH-I415") || model.equals("SCH-R830") ||
				model.equals("SCH-R830C") || model.equals("SPH-M950") ||
				model.equals("SPH-L300") || model.equals("SGH-T699") ||
				model.equals("SGH-T399") || model.equals("SGH-T399N") ||
				model.equals("SCH-I759") || model.equals("GT-S7273T")) {
			// 86.4 again, shared with the branches on either side; GT-S7562 is also named in
			// AppUtils.hasCompass.
			result = 86.4f;
		} else if (model.equals("GT-S7560") || model.equals("GT-S7560M") ||
				model.equals("SM-G313F") || model.equals("SM-G313H") ||
				model.equals("SM-G313HZ") || model.equals("SM-G313HN") ||
				model.equals("SM-G313HU") || model.equals("SM-G313M") ||
				model.equals("SM-G313ML") || model.equals("SM-G313MU") ||
				model.equals("GT-S7270") || model.equals("GT-S7270L") ||
				model.equals("GT-S7272") || model.equals("GT-S7275B") ||
				model.equals("GT-S7275R") || model.equals("GT-S7275T") ||
				model.equals("GT-S7275Y") || model.equals("SM-G318H") ||
				model.equals("SM-G318HZ") || model.equals("SM-G318ML") ||
				model.equals("SM-S765C") || model.equals("GT-S7262") ||
				model.equals("GT-S7580") || model.equals("GT-S7580E") ||
				model.equals("GT-S7580L") || model.equals("GT-S7583T") ||
				model.equals("GT-S7568") || model.equals("GT-S7390") ||
				model.equals("GT-S7390L") || model.equals("GT-S7390G") ||
				model.equals("GT-S7392") || model.equals("GT-S7392L")) {
			result = 86.4f;
			if (model.equals("GT-S7262") || model.equals("GT-S7390") ||
					model.equals("GT-S7390L") || model.equals("GT-S7390G") ||
					model.equals("GT-S7392")) {
			} else {
			}
		} else if (model.equals("SM-J105B") || model.equals("SM-J105F") ||
				model.equals("SM-J105H") || model.equals("SM-J105M") ||
				model.equals("SM-J106B") || model.equals("SM-J106H")) {
			result = 86.4f;
		} else if (model.equals("L-05D") || model.equals("LG-D213")
				|| model.equals("LG-E450") || model.equals("LG-E450f")
				|| model.equals("LG-E450g") || model.equals("LG-E450j")
				|| model.equals("LG-E455") || model.equals("LG-E455f")
				|| model.equals("LG-E455g") || model.equals("LG-E460")
				|| model.equals("LG-D221") || model.equals("LG-D227")
				|| model.equals("LG-LS840") || model.equals("VS890 4G")
				|| model.equals("LG-H221") || model.equals("LG-H221AR")
				|| model.equals("LG-H222") || model.equals("LG-LS720") ||
				model.equals("LGMS659") || model.equals("LG-P655H") ||
				model.equals("LG-P659H") || model.equals("D2004") ||
				model.equals("D2005") || model.equals("D2104") ||
				model.equals("D2105") || model.equals("D2114") ||
				model.equals("N-01D") || model.equals("101N") ||
				model.equals("C6522N") || model.equals("WX04K") ||
				model.equals("ISW11K") || model.equals("URBANO PROGRESSO") ||
				model.equals("CAL21") || model.equals("CA-201L")) {
			// 86.5. VS890 4G in this list is also in isTablet's forced-true list, so it alone in
			// this branch reports as a tablet despite a width far below 160.
			result = 86.5f;
		} else if (model.equals("LG-E610") || model.equals("LG-E610v")
				|| model.equals("LG-E612") || model.equals("LG-E612f")
				|| model.equals("LG-E612g") || model.equals("LG-E615")
				|| model.equals("LG-E615f") || model.equals("LG-E617G")
				|| model.equals("LG-E451g") || model.equals("LGL15G")
				|| model.equals("LG-L40G")) {
			result = 84.0f;
		} else if (model.equals("SM-G160N") || model.equals("SGH-T599N") || model.equals("SM-G155S")) {
			result = 82.3f;
		} else if (model.equals("LG-E440") || model.equals("LG-E440g") ||
				model.equals("LG-E445") || model.equals("LG-E465g") ||
				model.equals("LG-E467f") || model.equals("LG-E470f") ||
				model.equals("LGL16C")) {
			result = 80.0f;
		} else if (model.equals("SPH-M830") || model.equals("GT-S6810")
				|| model.equals("GT-S6810B") || model.equals("GT-S6810E")
				|| model.equals("GT-S6810L") || model.equals("GT-S6810M")
				|| model.equals("GT-S6810P") || model.equals("GT-S6812")
				|| model.equals("GT-S6812B") || model.equals("GT-S6812i")
				|| model.equals("GT-S6818") || model.equals("GT-S6790")
				|| model.equals("GT-S6790L") || model.equals("GT-S6790N")
				|| model.equals("GT-S6792L") || model.equals("SCH-S738C")
				|| model.equals("SCH-R740C") || model.equals("SGH-S730G")
				|| model.equals("SGH-S730M") || model.equals("SM-G130E")
				|| model.equals("SM-G130BT") || model.equals("SM-G130BU")
				|| model.equals("SM-G130H") || model.equals("SM-G130HN")
				|| model.equals("SM-G130M") || model.equals("LG-D160")
				|| model.equals("LG-D175f") || model.equals("LGL34C")
				|| model.equals("LG-H410")) {
			// 73.5 for a long group of GT-S6xxx, SM-G130 and a few LG strings; isTablet reports
			// each as a phone by width.
			result = 73.5f;
		} else if (model.equals("LG-F610K") || model.equals("LG-D150")
				|| model.equals("LG-D157f")) {
			result = 68.0f;
		} else if (model.equals("LG-D400") || model.equals("LG-E400")
				|| model.equals("LG-E400f") || model.equals("LG-E400g")
				|| model.equals("LG-E400R") || model.equals("LG-E405")
				|| model.equals("LG-E405f") || model.equals("LG-E425")
				|| model.equals("LG-E425f") || model.equals("LG-E425g")
				|| model.equals("LG-E430") || model.equals("LG-E435")
				|| model.equals("LG-E435f") || model.equals("LG-D125")
				|| model.equals("LG-VS410PP") || model.equals("LGL35G")
				|| model.equals("LG-L38C")) {
			result = 64.7f;
		} else if (model.equals("GT-S5280") || model.equals("GT-S5282")
				|| model.equals("GT-S5310") || model.equals("GT-S5310B")
				|| model.equals("GT-S5310C") || model.equals("GT-S5310I")
				|| model.equals("GT-S5310E") || model.equals("GT-S5310L")
				|| model.equals("GT-S5312") || model.equals("GT-S5312B")
				|| model.equals("GT-S5312C") || model.equals("LG-E415f")
				|| model.equals("LG-E410") || model.equals("LG-E410f")
				|| model.equals("LG-E410g") || model.equals("LG-E410i")
				|| model.equals("LG-E420") || model.equals("LG-E475f")
				|| model.equals("LG-D100") || model.equals("LG-D105")
				|| model.equals("LG-D107")) {
			// 61.0, the smallest value in the chain. Even values this small count as known widths:
			// isTablet returns false for them by the width test, not by the screen fallback.
			result = 61.0f;
		}

		// The only write to width. From here on, getWidth and isTablet read either the value of
		// exactly one branch above, ranging from 61.0 to 409.5, or the -1 default.
		this.width = result;

		String tabletModels[] = {"TURKCELL T40", "Z10", "N-01D", "ISW11K","URBANO PROGRESSO"};

		for (int i = 0; i < tabletModels.length; i++) {
			if (model.equals(tabletModels[i])) {
			}
		}

	}

	/**
	 * Returns the value chosen in the constructor without recomputing it. Callers must treat -1 as
	 * model not found; any positive result is one of the table's fixed values, from 61.0 to 409.5.
	 */
	public float getWidth() {
		return this.width;
	}

	/**
	 * Decides in three stages, and the first that applies wins: a forced-true model list, two
	 * forced-false model lists, then a test on the looked-up width, with the screen-size class
	 * used only when the model was not found. Worked cases: GT-P6200 (153.5) returns true from the
	 * first list; SM-T590 (226) returns false from the second; SM-T670 (409.5) and KFTHWA (151.1)
	 * reach the last test and give true and false; an unmatched model (-1) returns true only on an
	 * XLARGE screen.
	 */
	public boolean isTablet() {

		// Forced true before any width test. GT-P6200, GT-P6210, A100 and A101 have width 153.5
		// and VS890 4G has 86.5, so without this list isTablet would return false for them;
		// LIFETAB_S786X has 160.5 and would pass the width test anyway.
		if( 	model.equals("GT-P6200") ||
				model.equals("GT-P6210") ||
				model.equals("A100") ||
				model.equals("A101") ||
				model.equals("LIFETAB_S786X") ||
				model.equals("VS890 4G")) {
			return true;
		}

		// Forced false, checked after the forced-true list. Most strings here have widths above
		// 160 (226, 217.5, 196.5, 180.3 and others), so this list is what keeps them from counting
		// as tablets. SM-T321 and the final string of the condition match no constructor branch
		// and have width -1, so for them the list also bypasses the XLARGE screen fallback.
		if (model.equals("SM-T590") || model.equals("SM-T595") || model.equals("SM-T595N")
				|| model.equals("SM-T510")|| model.equals("SM-T510") || model.equals("SM-T580")
				|| model.equals("SM-T585")|| model.equals("SM-P585")|| model.equals("SM-P585N0")
				|| model.equals("SM-T810") || model.equals("SM-T813")
				|| model.equals("SM-T815") || model.equals("SM-T815N0")
				|| model.equals("SM-T815Y") || model.equals("SM-T819") || model.equals("SM-T820")
				|| model.equals("SM-T825")||
				model.equals("SM-T561") || model.equals("SM-T567V")
				|| model.equals("SM-T320") || model.equals("SM-T321")|| model.equals("SM-T325")
				|| model.equals("SM-T700")|| model.equals("SM-T705")|| model.equals("SM-T705M")
				|| model.equals("SC-03G")|| model.equals("SM-T705Y")||model.equals("GT-N5100") ||
				model.equals("GT-N5105") || model.equals("GT-N5110")
				|| model.equals("GT-N5120") || model.equals("SHW-M500W") || model.equals("SM-T310") ||
				model.equals("SM-T311")|| model.equals("SM-T315")
				|| model.equals("SM-T330")|| model.equals("SM-T330NU") || model.equals("SM-T331") ||
				model.equals("SM-T335")|| model.equals("SM-T337V") ||
				model.equals("SM-T710") ||
				model.equals("SM-T715") ||
				model.equals("SM-T715N0") ||
				model.equals("SM-T719") ||
				model.equals("SM-T375S") ||
				model.equals("SM-P200") ||
				model.equals("GT-P6800") ||
				model.equals("SC-01E") ||
				model.equals("LG-V930") ||
				model.equals("LG-V500") ||
				model.equals("P01T_1")  || model.equals("P01MA") ||
				model.equals("Nexus 9") || model.equals("ASUS_P00I")
				|| model.equals("Lenovo YT3-X90X")
				|| model.equals("Lenovo YT-X703F") || model.equals("Lenovo TB-X606F")) {
			return false;
		}


		// A second forced-false check. PMT3408_4G matches no constructor branch, so its width is
		// -1 and it would otherwise fall to the screen-size test; MediaPad T2 10.0 Pro has 210.7
		// and would otherwise pass the width test.
		if ( 	model.equals("PMT3408_4G")
				||
				model.equals("MediaPad T2 10.0 Pro")
				) {
			return false;
		}
		// Only XLARGE counts; a LARGE layout gives false here, unlike
		// AppUtils.getDefaultBannerHeight, which treats LARGE and XLARGE alike. It is computed on
		// every call that reaches this point, even when the width alone decides, using the context
		// stored at construction.
		boolean sizeTablet = (context.getResources()
				.getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				== Configuration.SCREENLAYOUT_SIZE_XLARGE;

		// A width above 160 decides on its own, so 160.5 gives true and exactly 160 would give
		// false. A width at or below 0 can only be the -1 default, so an unmatched model is a
		// tablet only on an XLARGE screen: -1 with XLARGE gives true, -1 with LARGE or NORMAL
		// gives false.
		if (this.width > 160 || (this.width <= 0 && sizeTablet)) {
			return true;
		}

		// Reached by every matched model with width at or below 160 that is on no list, which
		// covers each branch from the 151.1 one on, and by unmatched models on screens that are
		// not XLARGE.
		return false;
	}
}
