/*
 * Converts a length given with a unit label into meters, and formats inch values as fractions
 * rounded to 1/32. toMeters compares the label against a chain of string tests for metric,
 * imperial, traditional East Asian and other regional units, and scales the value by a fixed
 * factor. A label it does not know returns the value unchanged, as though it were already in
 * meters. toFractionalInches stands alone and only builds display text.
 */
package kr.teltevex.unit.convert;

/** 길이 단위 변환 */
public class UnitConverter {

  /**
   * Labels are matched with case-sensitive equals, so "KM" is not recognised; a null unit throws
   * NullPointerException at the first test. Example: ("km", 2.5) gives 2500.0.
   */
  public static double toMeters(String unit, double value) {
    // 미터법
    if          (unit.equals("\u00b5m")) {
      return value/1000000d;
    } else if     (unit.equals("mm")) {
      return value/1000.0;
    } else if   (unit.equals("cm")) {
      return value/100.0;
    } else if   (unit.equals("dm")) {
      return value/10.0;
    } else if   (unit.equals("m"))  {
      return value*1.0;
    } else if   (unit.equals("hm")) {
      return value*100.0;
    } else if   (unit.equals("km")) {
      return value*1000.0;
    } else

    // 야드파운드법
    if          (unit.equals("inch") ||
                 unit.equals("in (Zoll)") ||
                 unit.equals("in (pouce)") ||
                 unit.equals("in (cal)")) {
      // One inch is 25.4 mm, divided by 1000 to get meters; four labels share this factor, so 10
      // inches gives 0.254 m.
      return value*25.4/1000.0;
    } else if   (unit.equals("mil")) {
      // A mil is one thousandth of an inch: 1 mil gives 0.0000254 m.
      return value*25.4/1000.0/1000.0;
    } else if   (unit.equals("inch (1/n)")) {
      // The value is scaled as a plain decimal number of inches, like "inch" above.
      return value*25.4/1000.0;
    } else if   (unit.equals("ft")) {
      return value*304.8/1000.0;
    } else if   (unit.equals("ft in")) {
      // Scaled as a plain decimal number of feet, so 1.5 gives 0.4572 m; a separate inch part is
      // not read here.
      return value*304.8/1000.0;
    } else if   (unit.equals("yd")) {
      return value*914.4000000000001/1000.0;
    } else if   (unit.equals("mile")) {
      return value*1609.344;
    } else if   (unit.equals("tommer"))  {
      return value*26.15/1000;
    } else if   (unit.equals("fod"))  {
      return value*0.31385;
    } else if   (unit.equals("fathom"))  {
      return value*1828.8000000000002/1000.0;
    } else if   (unit.equals("NM") ||
                 unit.equals("NM (nautical)") ||
                 unit.equals("\ud574\ub9ac") ||
                 unit.equals("\u6d77\u91cc") ||
                 unit.equals("Seemeile")) {
      // A nautical mile of 1852 m, shared by five labels.
      return value*1852;
    } else


    // 척관법 (일본, 한국, 타이완, 중국, ..)
    if                 (unit.equals("\uc790") ||
                 unit.equals("\u5c3a")) {
      // Taken as 1/3.3 m, so 33 gives 10 m; the next unit is a tenth of this one.
      return value/3.3;
    } else if          (unit.equals("\u5bf8")) {
      return value/33.0;
    } else if          (unit.equals("\u9593")) {
      // Six times the 1/3.3 m unit: 1 gives about 1.818 m.
      return value/3.3*6.0;
    } else

    // 기타 단위
    if          (unit.equals("lieue")) {
      return value*4444.8;
    } else if   (unit.equals("legua")) {
      return value*5572.0;
    } else if   (unit.equals("mil (SE)")) {
      return value*10000.0;
    } else if   (unit.equals("mil (DK)")) {
      return value*7532.48;
    } else if   (unit.equals("hand")) {
      // Reads the value as whole hands, with the first decimal digit as extra inches (1 hand = 4
      // inches).
      double dbl_small = 0.00000001;
      // The small offset keeps a value such as 15.3, stored a little below 15.3, from falling into
      // the band for 0.2.
      double value1 = value + dbl_small;
      int int_value = (int)value1;
      double d_frag = value1 - int_value;
      double d_num  = 0;

      // 소수 첫째 자리를 인치 수로 더함 (1 hand = 4 inch)
      if (d_frag < 0.05) {
        // A tenths digit of 0 gives whole hands, with value*4 truncated: 15.02 gives (int)60.08 =
        // 60 inches. A negative value always ends up here because its fraction is negative: -2.3
        // gives -9.
        d_num = (int)(value * 4);
      }
      else if (d_frag < 0.15) {
        // Each band adds its tenths digit as inches: 15.3 gives 15*4 + 3 = 63 inches, which is
        // 1.6002 m. A digit of 9.5 or more adds 10.
        d_num  = int_value*4;
        d_num += 1.0;
      }
      else if (d_frag < 0.25) {
        d_num  = int_value*4;
        d_num += 2.0;
      }
      else if (d_frag < 0.35) {
        d_num  = int_value*4;
        d_num += 3.0;
      }
      else if (d_frag < 0.45) {
        d_num  = int_value*4;
        d_num += 4.0;
      }
      else if (d_frag < 0.55) {
        d_num  = int_value*4;
        d_num += 5.0;
      }
      else if (d_frag < 0.65) {
        d_num  = int_value*4;
        d_num += 6.0;
      }
      else if (d_frag < 0.75) {
        d_num  = int_value*4;
        d_num += 7.0;
      }
      else if (d_frag < 0.85) {
        d_num  = int_value*4;
        d_num += 8.0;
      }
      else if (d_frag < 0.95) {
        d_num  = int_value*4;
        d_num += 9.0;
      }
      else {
        d_num  = int_value*4;
        d_num += 10.0;
      }

      // value now holds total inches, so the inch factor finishes the conversion.
      value = d_num;
      return value*25.4/1000.0;
    } else if   (unit.equals("chain")) {
      // 20.1168 m per chain; a link is one hundredth of that, 0.201168 m.
      return value*20116.800000000003/1000.0;
    } else if   (unit.equals("link")) {
      return value*20116.800000000003/100000.0;
    } else if   (unit.equals("rod")) {
      return value*5029.2/1000.0;
    } else if   (unit.equals("vara")) {
      return value*0.8359;
    } else if   (unit.equals("U.S. Survey foot")) {
      // 1200/3937 m, about 0.3048006 m, slightly longer than the 0.3048 m "ft".
      return value*1200.0/3937.0;
    }

    // Unknown labels, and "m", come back unchanged.
    return value;
  }

/**
 * Returns a fractional representation of the given number of inches, rounded
 * to the nearest 1/32.
 *
 * @param inches Number of inches to format.
 * @return String value for display.
 */
  public static String toFractionalInches(double inches) {
    // Works on the magnitude, and the sign is added to the text afterwards; NaN casts to 0 and
    // ends at "0\"".
    long wholeNumber = (long) Math.abs(inches);
    String wholePart = "";
    // When the whole part is zero it stays empty, so 0.5 gives " 1/2\"" with a leading space.
    if (wholeNumber > 0) {
      wholePart = Long.toString(wholeNumber);
    }
    float fraction = (float) (Math.abs(inches) - wholeNumber);
    // For a negative value only "-" is put in front, so -0.25 gives "- 1/4\"".
    if (inches < 0) {
      wholePart = "-" + wholePart;
    }

    // The bounds are midpoints between neighbouring 32nds (k/32 ± 1/64), so each band rounds to
    // its nearest 32nd: 2.3 falls in (.296875, .328125] and gives "2 5/16\"".
    if (fraction > .015625f && fraction <= .046875f) {
      return wholePart + " 1/32\"";
    } else if (fraction > .046875f && fraction <= .078125f) {
      return wholePart + " 1/16\"";
    } else if (fraction > .078125f && fraction <= .109375f) {
      return wholePart + " 3/32\"";
    } else if (fraction > .109375f && fraction <= .140625f) {
      return wholePart + " 1/8\"";
    } else if (fraction > .140625f && fraction <= .171875f) {
      return wholePart + " 5/32\"";
    } else if (fraction > .171875f && fraction <= .203125f) {
      return wholePart + " 3/16\"";
    } else if (fraction > .203125f && fraction <= .234375f) {
      return wholePart + " 7/32\"";
    } else if (fraction > .234375f && fraction <= .265625f) {
      return wholePart + " 1/4\"";
    } else if (fraction > .265625f && fraction <= .296875f) {
      return wholePart + " 9/32\"";
    } else if (fraction > .296875f && fraction <= .328125f) {
      return wholePart + " 5/16\"";
    } else if (fraction > .328125f && fraction <= .359375f) {
      return wholePart + " 11/32\"";
    } else if (fraction > .359375f && fraction <= .390625f) {
      return wholePart + " 3/8\"";
    } else if (fraction > .390625f && fraction <= .421875f) {
      return wholePart + " 13/32\"";
    } else if (fraction > .421875f && fraction <= .453125f) {
      return wholePart + " 7/16\"";
    } else if (fraction > .453125f && fraction <= .484375f) {
      return wholePart + " 15/32\"";
    } else if (fraction > .484375f && fraction <= .515625f) {
      return wholePart + " 1/2\"";
    } else if (fraction > .515625f && fraction <= .546875f) {
      return wholePart + " 17/32\"";
    } else if (fraction > .546875f && fraction <= .578125f) {
      return wholePart + " 9/16\"";
    } else if (fraction > .578125f && fraction <= .609375f) {
      return wholePart + " 19/32\"";
    } else if (fraction > .609375f && fraction <= .640625f) {
      return wholePart + " 5/8\"";
    } else if (fraction > .640625f && fraction <= .671875f) {
      return wholePart + " 21/32\"";
    } else if (fraction > .671875f && fraction <= .703125f) {
      return wholePart + " 11/16\"";
    } else if (fraction > .703125f && fraction <= .734375f) {
      return wholePart + " 23/32\"";
    } else if (fraction > .734375f && fraction <= .765625f) {
      return wholePart + " 3/4\"";
    } else if (fraction > .765625f && fraction <= .796875f) {
      return wholePart + " 25/32\"";
    } else if (fraction > .796875f && fraction <= .828125f) {
      return wholePart + " 13/16\"";
    } else if (fraction > .828125f && fraction <= .859375f) {
      return wholePart + " 27/32\"";
    } else if (fraction > .859375f && fraction <= .890625f) {
      return wholePart + " 7/8\"";
    } else if (fraction > .890625f && fraction <= .921875f) {
      return wholePart + " 29/32\"";
    } else if (fraction > .921875f && fraction <= .953125f) {
      return wholePart + " 15/16\"";
    } else if (fraction > .953125f && fraction <= .984375f) {
      return wholePart + " 31/32\"";
    } else if (fraction >= .984375f) {
      // A fraction within 1/64 of the next inch rounds up: 2.99 gives "3\"".
      StringBuilder builder = new StringBuilder(inches < 0 ? "-" : "");
      builder.append(wholeNumber + 1);
      builder.append("\"");
      return builder.toString();
    } else if (wholeNumber > 0 && fraction <= .015625f) {
      // A fraction of at most 1/64 is dropped: 3.01 gives "3\"" and -3.01 gives "-3\"".
      return wholePart + "\"";
    }
    // Reached only when the whole part is zero and the fraction is at most 1/64, so 0.01 and -0.01
    // both give "0\"" with no sign.
    return "0\"";
  }

}
