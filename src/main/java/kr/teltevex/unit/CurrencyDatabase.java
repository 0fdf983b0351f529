package kr.teltevex.unit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds one static SQLiteDatabase for the whole app, and open must run before any other method.
 * The query methods catch every exception and return null, so callers must check for null and
 * close each cursor they get.
 */
public class CurrencyDatabase {
    static SQLiteDatabase database;

    /**
     * Finds currencies whose country codes contain the given code.
     *
     * @param code part of the country code list.
     * @return {@link Cursor}
     */
    static Cursor queryByCode(String code) {
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"num", // projection to use
                    "region"};
            String selection = "code LIKE ?";
            // The argument is wrapped in % on both sides, so "fr" matches anywhere inside a list
            // such as "ad at be ... fr ...". A % or _ inside the argument also acts as a LIKE
            // wildcard.
            String[] selectionArgs = new String[]{"%" + code + "%"};
            // Only num and region come back, at column indexes 0 and 1.
            cursor = database.query("table_currency", // The table to query
                    projection, // The columns to return
                    selection, // The columns for the where clause
                    selectionArgs, // The values for the where clause
                    null, // don't group the rows
                    null, // don't filter by row groups
                    null // The sort order
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Opens the database and seeds it with default rates when it is empty.
     */
    protected static void open(Context context) {
        SQLiteOpenHelper openHelper = new CurrencyOpenHelper(context);
        // If no writable handle can be had, it falls back to read-only. If that fails too,
        // database keeps whatever it held before, possibly null. On a read-only handle the seeding
        // inserts fail and insertCurrency returns "".
        try {
            database = openHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            try {
                database = openHelper.getReadableDatabase();
            } catch (RuntimeException e1) {
                e1.printStackTrace();
            }
        }
        try {
            Cursor cursor = queryAll();
            // A null cursor, as when no handle was ever opened, skips seeding.
            if (cursor != null) {
                // The table is empty on first install and after every version bump, since
                // onUpgrade drops and recreates it; that is when the defaults get loaded.
                // recreateTable also empties it, but the reload happens only at the next open.
                if (cursor.getCount() < 1) {
                    CurrencyUpdateHandler updateHandler = new CurrencyUpdateHandler(context);
                    // Seeding runs off the calling thread, so queries made before the handler's
                    // message arrives may see a partly filled table.
                    new Thread(new CurrencySeeder(updateHandler)).start();
                }
                cursor.close();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes database.
     */
    protected static void close() {
        // database is null when open never got a handle. The field keeps the closed instance, so
        // open has to run again before further queries; otherwise they fail inside and return
        // null.
        if (database != null) {
            database.close();
        }
    }


    /**
     * Finds a currency by its number.
     *
     * @param num of the currency number.
     * @return {@link Cursor}
     */
    public static Cursor queryByNum(int num) {
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"rate", // projection to use
                    "name", "description", "symbol", "region",};
            String selection = "num = ?";// Which columns
            // to
            // extract data from the
            // table
            String[] selectionArgs = new String[]{Integer.toString(num)};// Selection the arguments
            // Column indexes follow the projection: rate 0, name 1, description 2, symbol 3,
            // region 4. num itself is not returned, and if several rows share num, all of them
            // come back.
            cursor = database.query("table_currency", // The table
                    // to
                    // query
                    projection, // The columns to return
                    selection, // The columns for the where clause
                    selectionArgs, // The values for the where clause
                    null, // don't group the rows
                    null, // don't filter by row groups
                    null // The sort order
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Stores one row and returns its row id as text, or "" when insert reports -1 or throws.
     * Nothing checks for an existing row with the same num or name.
     */
    protected static String insertCurrency(int num, String name, Double rate,
                                           String description, String code, String symbol, int region) {
        ContentValues values = new ContentValues();
        values.put("num", num);
        values.put("name", name);
        values.put("rate", rate);
        values.put("description", description);
        values.put("code", code);
        values.put("symbol", symbol);
        values.put("region", region);

        try {
            long l = database.insert("table_currency", null, values);
            if (l < 0) {
                return "";
            } else
                return Long.toString(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Empties table_currency by dropping and recreating it. Each statement has its own catch, so
     * create still runs when drop fails, for instance if the table is absent. The schema text must
     * match onCreate and onUpgrade, and nothing is reseeded here.
     */
    protected static void recreateTable() {
        if (database != null) {
            try {
                database.execSQL("drop table table_currency");
            } catch (SQLiteException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            try {
                database
                        .execSQL("create table table_currency (_id integer primary key autoincrement, num integer,name text,rate double,description text,code text,symbol text,region integer);");
            } catch (SQLiteException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches on name, the three-letter code such as "EUR", and changes every row that has it; an
     * unknown name changes none. Unlike the query methods, exceptions here reach the caller,
     * including when database is null or read-only.
     */
    protected static void updateRate(String name, double rate) {
        ContentValues values = new ContentValues();
        values.put("rate", rate);
        database.update("table_currency", values, "name = ?",
                new String[]{name});
    }

    /**
     * Reads all currencies, sorted by name.
     *
     * @return {@link Cursor}
     */
    public static Cursor queryAll() {
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"num", // projection to use
                    "name", "rate", "description", "symbol"};
            // Sorts by the three-letter code, so "AED" comes before "ALL". num is included so a
            // row can be fetched again with queryByNum.
            String sortOrder = "name ASC"; // sort order
            cursor = database.query("table_currency", // The table
                    // to
                    // query
                    projection, // The columns to return
                    null, // The columns for the where clause
                    null, // The values for the where clause
                    null, // don't group the rows
                    null, // don't filter by row groups
                    sortOrder // The sort order
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public static Cursor queryByRegion(int region) {
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"num", // projection to use
                    "name", "rate", "description", "symbol", "region"};
            String selection = "region = ?";// Which columns
            // to
            // extract data from the
            // table
            String[] selectionArgs = new String[]{Integer.toString(region)};// Selection the arguments
            // Rows inside one region come back in num order, the order in which CurrencySeeder
            // lists them.
            String sortOrder = "num ASC"; // sort order
            cursor = database.query("table_currency", // The table
                    // to
                    // query
                    projection, // The columns to return
                    selection, // The columns for the where clause
                    selectionArgs, // The values for the where clause
                    null, // don't group the rows
                    null, // don't filter by row groups
                    sortOrder // The sort order
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;

    }

    /**
     * Finds currencies by currency names.
     *
     * @param name of the currency name.
     * @return {@link Cursor}
     */
    public static Cursor queryByName(String name) {
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"num", // projection to use
                    "rate", "description", "symbol", "region",};
            // Exact match under SQLite's default binary comparison, so "eur" does not find "EUR".
            String selection = "name = ?";// Which columns
            // to
            // extract data from the
            // table
            String[] selectionArgs = new String[]{name};// Selection the arguments
            cursor = database.query("table_currency", // The table
                    // to
                    // query
                    projection, // The columns to return
                    selection, // The columns for the where clause
                    selectionArgs, // The values for the where clause
                    null, // don't group the rows
                    null, // don't filter by row groups
                    null // The sort order
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    private static class CurrencyOpenHelper extends SQLiteOpenHelper {

        public CurrencyOpenHelper(Context context) {
            // Bumping this version makes onUpgrade wipe the table, including any rates saved
            // through updateRate, and the next open reseeds the defaults.
            super(context, "db_currency", null, 19);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table table_currency (_id integer primary key autoincrement, num integer,name text,rate double,description text,code text,symbol text,region integer);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("drop table table_currency");
            db.execSQL("create table table_currency (_id integer primary key autoincrement, num integer,name text,rate double,description text,code text,symbol text,region integer);");
        }
    }

    protected static int darkNumberIcon(int id) {
        // For the three dark-style themes, the listed num_ drawables are swapped for their _dark
        // twins. Other ids, and every id under other themes, come back unchanged.
        if (SmartUnit.themeStyle == R.style.MyTheme_UNIT_BROWN_d
                || SmartUnit.themeStyle == R.style.MyTheme_UNIT_BLACK_d
                || SmartUnit.themeStyle == R.style.MyTheme_UNIT_GRAY_d) {
            int out = id;
            switch (id) {
                case R.drawable.num_lboz:
                    out = R.drawable.num_lboz_dark;
                    break;
                case R.drawable.num_commacolon:
                    out = R.drawable.num_commacolon_dark;
                    break;
                case R.drawable.num_commadeg:
                    out = R.drawable.num_commadeg_dark;
                    break;
                case R.drawable.num_commaslash:
                    out = R.drawable.num_commaslash_dark;
                    break;
                case R.drawable.num_comma:
                    out = R.drawable.num_comma_dark;
                    break;
                case R.drawable.num_slash:
                    out = R.drawable.num_slash_dark;
                    break;
                case R.drawable.num_point:
                    out = R.drawable.num_point_dark;
                    break;
                case R.drawable.num_colon:
                    out = R.drawable.num_colon_dark;
                    break;
                case R.drawable.num_deg:
                    out = R.drawable.num_deg_dark;
                    break;
                case R.drawable.num_commaftin:
                    out = R.drawable.num_commaftin_dark;
                    break;
                case R.drawable.num_ftin:
                    out = R.drawable.num_ftin_dark;
                    break;
            }
            return out;
        } else
            return id;
    }

    protected static int themeDrawable(int id) {
        // Same rule as darkNumberIcon, but only for two action icons, which map to their _grey
        // variants.
        if (SmartUnit.themeStyle == R.style.MyTheme_UNIT_BROWN_d
                || SmartUnit.themeStyle == R.style.MyTheme_UNIT_BLACK_d
                || SmartUnit.themeStyle == R.style.MyTheme_UNIT_GRAY_d) {
            int out = id;
            if (id == R.drawable.action_favorites)
                out = R.drawable.action_favorites_grey;
            else if (id == R.drawable.action_refresh)
                out = R.drawable.action_refresh_grey;
            return out;
        } else
            return id;
    }

    protected static int themeLayout(int id) {
        // Maps an _og layout to the current theme's variant, with BLUE and GREEN sharing the
        // _light set. A layout id missing from a branch, or an unmatched theme, falls back to the
        // id passed in, so a new layout must be added to all four switches.
        int out = id;
        if (SmartUnit.themeStyle == R.style.MyTheme_UNIT_BROWN_d) {
            switch (id) {
                case R.layout.unit_listcurrency0_og:
                    out = R.layout.unit_listcurrency0_brown;
                    break;
                case R.layout.unit_listcurrency2_og:
                    out = R.layout.unit_listcurrency2_brown;
                    break;
                case R.layout.unit_listrow_og:
                    out = R.layout.unit_listrow_brown;
                    break;
                case R.layout.unit_listrow4_og:
                    out = R.layout.unit_listrow4_brown;
                    break;
                case R.layout.unit_listrow5_og:
                    out = R.layout.unit_listrow5_brown;
                    break;
                case R.layout.unit_listrow6_og:
                    out = R.layout.unit_listrow6_brown;
                    break;
            }
        } else if (SmartUnit.themeStyle == R.style.MyTheme_UNIT_BLACK_d) {
            switch (id) {
                case R.layout.unit_listcurrency0_og:
                    out = R.layout.unit_listcurrency0_black;
                    break;
                case R.layout.unit_listcurrency2_og:
                    out = R.layout.unit_listcurrency2_black;
                    break;
                case R.layout.unit_listrow_og:
                    out = R.layout.unit_listrow_black;
                    break;
                case R.layout.unit_listrow4_og:
                    out = R.layout.unit_listrow4_black;
                    break;
                case R.layout.unit_listrow5_og:
                    out = R.layout.unit_listrow5_black;
                    break;
                case R.layout.unit_listrow6_og:
                    out = R.layout.unit_listrow6_black;
                    break;
            }
        } else if (SmartUnit.themeStyle == R.style.MyTheme_UNIT_GRAY_d) {
            switch (id) {
                case R.layout.unit_listcurrency0_og:
                    out = R.layout.unit_listcurrency0_gray;
                    break;
                case R.layout.unit_listcurrency2_og:
                    out = R.layout.unit_listcurrency2_gray;
                    break;
                case R.layout.unit_listrow_og:
                    out = R.layout.unit_listrow_gray;
                    break;
                case R.layout.unit_listrow4_og:
                    out = R.layout.unit_listrow4_gray;
                    break;
                case R.layout.unit_listrow5_og:
                    out = R.layout.unit_listrow5_gray;
                    break;
                case R.layout.unit_listrow6_og:
                    out = R.layout.unit_listrow6_gray;
                    break;
            }
        } else if (SmartUnit.themeStyle == R.style.MyTheme_UNIT_BLUE_d
                || SmartUnit.themeStyle == R.style.MyTheme_UNIT_GREEN_d) {
            switch (id) {
                case R.layout.unit_listcurrency0_og:
                    out = R.layout.unit_listcurrency0_light;
                    break;
                case R.layout.unit_listcurrency2_og:
                    out = R.layout.unit_listcurrency2_light;
                    break;
                case R.layout.unit_listrow_og:
                    out = R.layout.unit_listrow_light;
                    break;
                case R.layout.unit_listrow4_og:
                    out = R.layout.unit_listrow4_light;
                    break;
                case R.layout.unit_listrow5_og:
                    out = R.layout.unit_listrow5_light;
                    break;
                case R.layout.unit_listrow6_og:
                    out = R.layout.unit_listrow6_light;
                    break;
            }
        }
        return out;
    }
}
