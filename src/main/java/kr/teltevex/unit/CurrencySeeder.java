/*
 * Fills the empty currency table with a fixed list of 123 currencies on a background thread, then
 * signals completion through a Handler. CurrencyDatabase.open starts it on a new Thread only when
 * queryAll finds no rows, passing a CurrencyUpdateHandler built from its context. run writes each
 * row through CurrencyDatabase.insertCurrency into the shared static database field, so open must
 * have assigned that field before the thread starts. After the last insert it sends an empty
 * message with what 0 and quits its own looper so the thread can end.
 */
package kr.teltevex.unit;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds only the handler to notify; all row data is written inline in run. Each row passes num,
 * name, rate against the US dollar, description, a space-separated list of country codes, a
 * display symbol and a region number, in the parameter order insertCurrency expects.
 */
final class CurrencySeeder implements Runnable {
    /**
     * Receives a single message once every insert has been attempted; it is set in the constructor
     * and never replaced.
     */
    final Handler handler;

    /**
     * The handler must not be null: run calls sendEmptyMessage on it only after all rows are
     * written, so a null would throw at that point rather than here.
     */
    CurrencySeeder(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Binds a Looper to this worker thread; without it Looper.myLooper() at the end returns
        // null and the quit call throws. prepare throws if the thread already has a looper, which
        // does not happen on the fresh Thread that open creates.
        Looper.prepare();
        // queryByCode wraps its argument as %code% in a LIKE on the code column, so a
        // multi-country list matches any of its entries: queryByCode("fr") returns this EUR row.
        // Region 4 covers nums 0 to 21, returned by queryByRegion(4) in num order.
        CurrencyDatabase.insertCurrency(0, "EUR", Double.valueOf(0.847494), "Euro", "ad at be cy de ee es fi fr gr ie it lt lu mc me mt nl pt si sk sm", "\u20ac", 4);
        // Names in this list are all distinct, so updateRate, which matches on name, rewrites a
        // single seeded row: updateRate("GBP", 0.8) changes only num 1. Nums run 0 to 122 without
        // gaps or repeats, so queryByNum also finds one row for each.
        CurrencyDatabase.insertCurrency(1, "GBP", Double.valueOf(0.76625), "British Pound Sterling", "gb", "\u00a3", 4);
        CurrencyDatabase.insertCurrency(2, "CHF", Double.valueOf(0.9107), "Swiss Franc", "ch", "Fr", 4);
        CurrencyDatabase.insertCurrency(3, "RUB", Double.valueOf(73.6083), "Russian Ruble", "ru", "\u20bd", 4);
        CurrencyDatabase.insertCurrency(4, "PLN", Double.valueOf(3.72569), "Polish Zloty", "pl", "z\u0142", 4);
        CurrencyDatabase.insertCurrency(5, "NOK", Double.valueOf(8.9336), "Norwegian Krone", "no", "kr", 4);
        CurrencyDatabase.insertCurrency(6, "SEK", Double.valueOf(8.68158), "Swedish Krona", "se", "kr", 4);
        CurrencyDatabase.insertCurrency(7, "DKK", Double.valueOf(6.31112), "Danish Krone", "dk", "kr", 4);
        CurrencyDatabase.insertCurrency(8, "CZK", Double.valueOf(22.1254), "Czech Koruna", "cz", "K\u010d", 4);
        CurrencyDatabase.insertCurrency(9, "HUF", Double.valueOf(292.69), "Hungarian Forint", "hu", "Ft", 4);
        CurrencyDatabase.insertCurrency(10, "RON", Double.valueOf(4.0948), "Romanian Leu", "ro", "lei", 4);
        CurrencyDatabase.insertCurrency(11, "ISK", Double.valueOf(136.53), "Icelandic Krona", "is", "kr", 4);
        CurrencyDatabase.insertCurrency(12, "UAH", Double.valueOf(27.5238), "Ukrainian Hryvnia", "ua", "\u20b4", 4);
        CurrencyDatabase.insertCurrency(13, "HRK", Double.valueOf(6.34137), "Croatian Kuna", "hr", "kn", 4);
        CurrencyDatabase.insertCurrency(14, "RSD", Double.valueOf(99.6598), "Serbian Dinar", "rs", "\u0434\u0438\u043d", 4);
        CurrencyDatabase.insertCurrency(15, "BGN", Double.valueOf(1.6583), "Bulgarian Lev", "bg", "\u043b\u0432", 4);
        CurrencyDatabase.insertCurrency(16, "BYN", Double.valueOf(2.45925), "New Belarusian Ruble", "by", "Br", 4);
        CurrencyDatabase.insertCurrency(17, "BAM", Double.valueOf(1.66105), "Bosnia and Herzegovina convertible mark", "ba", "KM", 4);
        CurrencyDatabase.insertCurrency(18, "MKD", Double.valueOf(52.3285), "Macedonian Denar", "mk", "\u0434\u0435\u043d", 4);
        CurrencyDatabase.insertCurrency(19, "ALL", Double.valueOf(105.45), "Albanian Lek", "al", "L", 4);
        CurrencyDatabase.insertCurrency(20, "GEL", Double.valueOf(3.08999), "Georgian Lari", "ge", "\u10da", 4);
        CurrencyDatabase.insertCurrency(21, "MDL", Double.valueOf(16.6403), "Moldovan Leu", "md", "L", 4);
        // With USD at exactly 1.0, the other rates read as amounts per US dollar, and dividing two
        // of them gives a cross rate. For example, JPY 106.863 / EUR 0.847494 ≈ 126.09 yen per
        // euro.
        // Region 5 runs from num 22 to 34. Order inside a region is kept only by num, because
        // queryByRegion sorts on it.
        CurrencyDatabase.insertCurrency(22, "USD", Double.valueOf(1.0), "United States Dollar", "us", "$", 5);
        CurrencyDatabase.insertCurrency(23, "CAD", Double.valueOf(1.32455), "Canadian Dollar", "ca", "$", 5);
        CurrencyDatabase.insertCurrency(24, "MXN", Double.valueOf(22.3226), "Mexican Peso", "mx", "$", 5);
        CurrencyDatabase.insertCurrency(25, "DOP", Double.valueOf(58.63), "Dominican Peso", "do", "RD$", 5);
        CurrencyDatabase.insertCurrency(26, "PAB", Double.valueOf(1.00029), "Panamanian Balboa", "pa", "B/.", 5);
        CurrencyDatabase.insertCurrency(27, "CRC", Double.valueOf(595.437), "Costa Rican Colon", "cr", "\u20a1", 5);
        // A rate equal to the USD rate gives a cross rate of 1.0 / 1.0 = 1, so one CUC converts to
        // exactly one US dollar.
        CurrencyDatabase.insertCurrency(28, "CUC", Double.valueOf(1.0), "Cuban Convertible Peso", "cu", "$", 5);
        CurrencyDatabase.insertCurrency(29, "HNL", Double.valueOf(24.7986), "Honduran Lempira", "hn", "L", 5);
        CurrencyDatabase.insertCurrency(30, "NIO", Double.valueOf(34.55), "Nicaraguan Cordoba", "ni", "C$", 5);
        CurrencyDatabase.insertCurrency(31, "JMD", Double.valueOf(148.756), "Jamaican Dollar", "jm", "J$", 5);
        CurrencyDatabase.insertCurrency(32, "BBD", Double.valueOf(2.0197), "Barbadian Dollar", "bb", "$", 5);
        CurrencyDatabase.insertCurrency(33, "HTG", Double.valueOf(112.223), "Haitian Gourde", "ht", "G", 5);
        CurrencyDatabase.insertCurrency(34, "XCD", Double.valueOf(2.70255), "East Caribbean Dollar", "ag ai dm gd kn ms lc vc", "$", 5);
        // Region 6 covers nums 35 to 47.
        CurrencyDatabase.insertCurrency(35, "BRL", Double.valueOf(5.4618), "Brazilian Real", "br", "R$", 6);
        CurrencyDatabase.insertCurrency(36, "ARS", Double.valueOf(73.0419), "Argentine Peso", "ar", "$", 6);
        CurrencyDatabase.insertCurrency(37, "CLP", Double.valueOf(793.901), "Chilean Peso", "cl", "$", 6);
        CurrencyDatabase.insertCurrency(38, "COP", Double.valueOf(3756.23), "Colombian Peso", "co", "$", 6);
        CurrencyDatabase.insertCurrency(39, "PEN", Double.valueOf(3.5686), "Peruvian Nuevo Sol", "pe", "S/.", 6);
        CurrencyDatabase.insertCurrency(40, "VEF", Double.valueOf(9.9875), "Venezuelan Bol\u00edvar", "ve", "Bs.", 6);
        CurrencyDatabase.insertCurrency(41, "UYU", Double.valueOf(42.4882), "Uruguayan Peso", "uy", "$U", 6);
        CurrencyDatabase.insertCurrency(42, "GTQ", Double.valueOf(7.70136), "Guatemalan Quetzal", "gt", "Q", 6);
        CurrencyDatabase.insertCurrency(43, "BOB", Double.valueOf(6.9071), "Bolivian Boliviano", "bo", "Bs.", 6);
        CurrencyDatabase.insertCurrency(44, "PYG", Double.valueOf(6920.6), "Paraguayan Guarani", "py", "\u20b2", 6);
        CurrencyDatabase.insertCurrency(45, "TTD", Double.valueOf(6.7651), "Trinidadian Dollar", "tt", "TT$", 6);
        CurrencyDatabase.insertCurrency(46, "GYD", Double.valueOf(209.367), "Guyanese Dollar", "gy", "G$", 6);
        CurrencyDatabase.insertCurrency(47, "AWG", Double.valueOf(1.8), "Aruban Guilder", "aw", "\u0192", 6);
        // Region 7 covers nums 48 to 74, the longest run in the list.
        CurrencyDatabase.insertCurrency(48, "JPY", Double.valueOf(106.863), "Japanese Yen", "jp", "\u00a5", 7);
        CurrencyDatabase.insertCurrency(49, "INR", Double.valueOf(74.7923), "Indian Rupee", "in", "\u20b9", 7);
        // A cross rate between two non-dollar rows divides their rates: 1183.25 / 0.847494 ≈
        // 1396.2 won per euro.
        CurrencyDatabase.insertCurrency(50, "KRW", Double.valueOf(1183.25), "South Korean Won", "kr", "\u20a9", 7);
        CurrencyDatabase.insertCurrency(51, "CNY", Double.valueOf(6.9372), "Chinese Yuan", "cn", "\u00a5", 7);
        CurrencyDatabase.insertCurrency(52, "HKD", Double.valueOf(7.75078), "Hong Kong Dollar", "hk", "HK$", 7);
        CurrencyDatabase.insertCurrency(53, "TWD", Double.valueOf(29.3715), "Taiwanese Dollar", "tw", "NT$", 7);
        CurrencyDatabase.insertCurrency(54, "SGD", Double.valueOf(1.3715), "Singapore Dollar", "sg", "$", 7);
        CurrencyDatabase.insertCurrency(55, "MOP", Double.valueOf(7.98558), "Macanese Pataca", "mo", "$", 7);
        CurrencyDatabase.insertCurrency(56, "THB", Double.valueOf(31.0502), "Thai Baht", "th", "\u0e3f", 7);
        CurrencyDatabase.insertCurrency(57, "IDR", Double.valueOf(14742.5), "Indonesian Rupiah", "id", "Rp", 7);
        CurrencyDatabase.insertCurrency(58, "MYR", Double.valueOf(4.1935), "Malaysian Ringgit", "my", "RM", 7);
        CurrencyDatabase.insertCurrency(59, "PHP", Double.valueOf(48.9405), "Philippine Peso", "ph", "\u20b1", 7);
        CurrencyDatabase.insertCurrency(60, "VND", Double.valueOf(23176.0), "Vietnamese Dong", "vn", "\u20ab", 7);
        CurrencyDatabase.insertCurrency(61, "BND", Double.valueOf(1.37362), "Brunei Dollar", "bn", "$", 7);
        CurrencyDatabase.insertCurrency(62, "BDT", Double.valueOf(84.8263), "Bangladeshi Taka", "bd", "\u09f3", 7);
        CurrencyDatabase.insertCurrency(63, "PKR", Double.valueOf(168.15), "Pakistani Rupee", "pk", "\u20a8", 7);
        CurrencyDatabase.insertCurrency(64, "KZT", Double.valueOf(419.464), "Kazakhstani Tenge", "kz", "\u20b8", 7);
        CurrencyDatabase.insertCurrency(65, "UZS", Double.valueOf(10225.0), "Uzbekistani Som", "uz", "\u043b\u0432", 7);
        CurrencyDatabase.insertCurrency(66, "KGS", Double.valueOf(77.8563), "Kyrgyzstani Som", "kg", "\u043b\u0432", 7);
        CurrencyDatabase.insertCurrency(67, "TJS", Double.valueOf(10.3132), "Tajikistani Somoni", "tj", "\u0441.", 7);
        CurrencyDatabase.insertCurrency(68, "NPR", Double.valueOf(119.694), "Nepalese Rupee", "np", "\u20a8", 7);
        CurrencyDatabase.insertCurrency(69, "MNT", Double.valueOf(2848.93), "Mongolian Tugrik", "mn", "\u20ae", 7);
        CurrencyDatabase.insertCurrency(70, "MMK", Double.valueOf(1371.91), "Myanmar Kyat", "mm", "K", 7);
        CurrencyDatabase.insertCurrency(71, "KHR", Double.valueOf(4105.0), "Cambodian Riel", "kh", "\u17db", 7);
        CurrencyDatabase.insertCurrency(72, "LAK", Double.valueOf(9095.0), "Lao Kip", "la", "\u20ad", 7);
        CurrencyDatabase.insertCurrency(73, "LKR", Double.valueOf(182.955), "Sri Lankan Rupee", "lk", "\u0bb0\u0bc2", 7);
        CurrencyDatabase.insertCurrency(74, "MVR", Double.valueOf(15.4098), "Maldivian Rufiyaa", "mv", ".\u0783", 7);
        // Region 8 covers nums 75 to 91.
        CurrencyDatabase.insertCurrency(75, "AED", Double.valueOf(3.673), "United Arab Emirates Dirham", "ae", "\u062f.\u0625", 8);
        CurrencyDatabase.insertCurrency(76, "SAR", Double.valueOf(3.75021), "Saudi Riyal", "sa", "\u0631.\u0633", 8);
        CurrencyDatabase.insertCurrency(77, "IRR", Double.valueOf(42105.0), "Iranian Rial", "ir", "\ufdfc", 8);
        CurrencyDatabase.insertCurrency(78, "IQD", Double.valueOf(1190.0), "Iraqi Dinar", "iq", "\u062f.\u0639", 8);
        CurrencyDatabase.insertCurrency(79, "TRY", Double.valueOf(7.29258), "Turkish Lira", "tr", "\u20a4", 8);
        CurrencyDatabase.insertCurrency(80, "ILS", Double.valueOf(3.40854), "Israeli Shekel", "il", "\u20aa", 8);
        CurrencyDatabase.insertCurrency(81, "QAR", Double.valueOf(3.64075), "Qatari Riyal", "qa", "\u0631.\u0642", 8);
        // A rate below 1 means one unit is worth more than a dollar: 1 / 0.306101 ≈ 3.267 US
        // dollars per dinar.
        CurrencyDatabase.insertCurrency(82, "KWD", Double.valueOf(0.306101), "Kuwaiti Dinar", "kw", "\u062f.\u0643", 8);
        CurrencyDatabase.insertCurrency(83, "SYP", Double.valueOf(511.755), "Syrian Pound", "sy", "\u00a3", 8);
        CurrencyDatabase.insertCurrency(84, "JOD", Double.valueOf(0.708973), "Jordanian Dinar", "jo", "\u062f.\u0627", 8);
        CurrencyDatabase.insertCurrency(85, "YER", Double.valueOf(250.35), "Yemeni Rial", "ye", "\ufdfc", 8);
        CurrencyDatabase.insertCurrency(86, "OMR", Double.valueOf(0.384964), "Omani Rial", "om", "\ufdfc", 8);
        CurrencyDatabase.insertCurrency(87, "LBP", Double.valueOf(1514.51), "Lebanese Pound", "lb", "\u0644.\u0644", 8);
        CurrencyDatabase.insertCurrency(88, "BHD", Double.valueOf(0.376635), "Bahraini Dinar", "bh", ".\u062f.\u0628", 8);
        CurrencyDatabase.insertCurrency(89, "AFN", Double.valueOf(77.0001), "Afghan Afghani", "af", "\u060b", 8);
        CurrencyDatabase.insertCurrency(90, "AZN", Double.valueOf(1.70141), "Azerbaijani New Manat", "az", "\u043c\u0430\u043d", 8);
        CurrencyDatabase.insertCurrency(91, "AMD", Double.valueOf(485.0), "Armenian Dram", "am", "\u0564\u0580.", 8);
        // Region 9 covers nums 92 to 115.
        CurrencyDatabase.insertCurrency(92, "ZAR", Double.valueOf(17.4061), "South African Rand", "za", "R", 9);
        CurrencyDatabase.insertCurrency(93, "NGN", Double.valueOf(381.509), "Nigerian Naira", "ng", "\u20a6", 9);
        CurrencyDatabase.insertCurrency(94, "EGP", Double.valueOf(15.9646), "Egyptian Pound", "eg", "\u062c.\u0645.", 9);
        CurrencyDatabase.insertCurrency(95, "MAD", Double.valueOf(9.23895), "Moroccan Dirham", "ma", "\u062f.\u0645.", 9);
        CurrencyDatabase.insertCurrency(96, "DZD", Double.valueOf(128.574), "Algerian Dinar", "dz", "\u062f\u062c", 9);
        CurrencyDatabase.insertCurrency(97, "TND", Double.valueOf(2.7465), "Tunisian Dinar", "tn", "\u062f.\u062a", 9);
        CurrencyDatabase.insertCurrency(98, "KES", Double.valueOf(108.46), "Kenyan Shilling", "ke", "Ksh", 9);
        CurrencyDatabase.insertCurrency(99, "TZS", Double.valueOf(2325.72), "Tanzanian Shilling", "tz", "x/y", 9);
        CurrencyDatabase.insertCurrency(100, "AOA", Double.valueOf(589.02), "Angolan Kwanza", "ao", "Kz", 9);
        CurrencyDatabase.insertCurrency(101, "MUR", Double.valueOf(40.0002), "Mauritian Rupee", "mu", "\u20a8", 9);
        CurrencyDatabase.insertCurrency(102, "NAD", Double.valueOf(17.465), "Namibian Dollar", "na", "$", 9);
        CurrencyDatabase.insertCurrency(103, "ZMW", Double.valueOf(18.3682), "Zambian Kwacha", "zm", "ZK", 9);
        CurrencyDatabase.insertCurrency(104, "SCR", Double.valueOf(17.8294), "Seychellois Rupee", "sc", "\u20a8", 9);
        CurrencyDatabase.insertCurrency(105, "GHS", Double.valueOf(5.76502), "Ghana Cedi", "gh", "\u20b5", 9);
        CurrencyDatabase.insertCurrency(106, "LYD", Double.valueOf(1.37035), "Libyan Dinar", "ly", "LD", 9);
        CurrencyDatabase.insertCurrency(107, "ETB", Double.valueOf(35.425), "Ethiopian Birr", "et", "Br", 9);
        CurrencyDatabase.insertCurrency(108, "UGX", Double.valueOf(3676.15), "Ugandan Shilling", "ug", "USh", 9);
        CurrencyDatabase.insertCurrency(109, "BWP", Double.valueOf(11.7132), "Botswana Pula", "bw", "P", 9);
        CurrencyDatabase.insertCurrency(110, "MGA", Double.valueOf(3800.0), "Malagasy Ariary", "mg", "Ar", 9);
        CurrencyDatabase.insertCurrency(111, "MWK", Double.valueOf(735.0), "Malawian Kwacha", "mw", "MK", 9);
        CurrencyDatabase.insertCurrency(112, "MZN", Double.valueOf(71.115), "Mozambican metical", "mz", "MT", 9);
        CurrencyDatabase.insertCurrency(113, "GMD", Double.valueOf(51.7973), "Gambian Dalasi", "gm", "D", 9);
        // Like the XCD, XOF and XPF rows, this code column lists several countries, so any one of
        // them finds the shared currency; for example, queryByCode("sn") returns the XOF row,
        // since "sn" appears only in that list.
        CurrencyDatabase.insertCurrency(114, "XAF", Double.valueOf(557.093), "Central African Franc", "cf cg cm ga gq td", "Fr", 9);
        CurrencyDatabase.insertCurrency(115, "XOF", Double.valueOf(558.0), "West African Franc", "bf bj ci gw ml ne sn tg", "Fr", 9);
        // Region 10 covers nums 116 to 120.
        CurrencyDatabase.insertCurrency(116, "AUD", Double.valueOf(1.39421), "Australian Dollar", "au", "$", 10);
        CurrencyDatabase.insertCurrency(117, "NZD", Double.valueOf(1.5174), "New Zealand Dollar", "nz", "$", 10);
        CurrencyDatabase.insertCurrency(118, "FJD", Double.valueOf(2.11297), "Fijian Dollar", "fj", "$", 10);
        CurrencyDatabase.insertCurrency(119, "PGK", Double.valueOf(3.4715), "Papua New Guinea Kina", "pg", "K", 10);
        CurrencyDatabase.insertCurrency(120, "XPF", Double.valueOf(101.59), "CFP Franc", "nc pf wf", "Fr", 10);
        // Region 3 holds only nums 121 and 122, whose code column is "__" and whose symbol is a
        // single space instead of a country list and sign. Inverting the rate gives dollars per
        // unit: 1 / 0.0000863206 ≈ 11,585 US dollars per bitcoin.
        CurrencyDatabase.insertCurrency(121, "BTC", Double.valueOf(0.0000863206), "Bitcoin", "__", " ", 3);
        // Same inversion: 1 / 0.000514 ≈ 1,945.5 US dollars per ounce.
        CurrencyDatabase.insertCurrency(122, "XAU", Double.valueOf(0.000514), "Gold Ounce", "__", " ", 3);
        // Sent only after every insert call has returned, so when the message arrives all rows
        // have been attempted. open returns without waiting for this thread, and in this code the
        // message is the only sign that seeding has finished.
        handler.sendEmptyMessage(0);
        // Nothing posts to this thread's loop, so it is quit first: the loop returns at once and
        // run ends.
        Looper.myLooper().quit();
        Looper.loop();
    }
}
