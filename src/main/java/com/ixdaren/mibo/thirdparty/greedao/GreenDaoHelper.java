/*
 * Wraps one SQLite file with four tables. onCreate builds them and loads regions from an asset,
 * update swaps the gift catalogue in one transaction, and the read methods turn cursor rows into
 * Gift, Provinces, Citys and User objects. Gift reads all go through queryGifts, which checks the
 * gifts map before building anything, and update empties that map after it commits. Users are
 * keyed by im_id, and cities link to their province through upid.
 */
package com.ixdaren.mibo.thirdparty.greedao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixdaren.mibo.bean.CitysJson;
import com.ixdaren.mibo.bean.ProvincesJson;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * The app's local database: the gift catalogue, users met in chats, and the province/city list
 * that ships in assets/regions.json (filled in when the database is created).
 * Gifts read once are kept, like greenDAO's identity scope, so a changed count stays until the
 * next update.
 */
public class GreenDaoHelper extends SQLiteOpenHelper {

    /**
     * This order fixes the cursor indexes 0 to 8 that queryGifts reads, and split(", ") turns the
     * string into the projection array.
     */
    private static final String GIFT_COLUMNS = "id, name, price, thumb_url, effect_url, combo, type, count, local_target";

    private final Context context;
    /**
     * Shared by all gift reads of this helper. A Gift that has been handed out is the same object
     * later reads return, so edits to it reach every caller but are never written to the table.
     */
    private final Map<String, Gift> gifts = new HashMap<>();

    public GreenDaoHelper(Context context) {
        // onCreate runs only when mibo.db does not exist yet; onUpgrade has no steps, so raising
        // this version changes no table.
        super(context, "mibo.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE gift (id TEXT PRIMARY KEY, name TEXT, price TEXT, thumb_url TEXT, effect_url TEXT,"
                + " combo TEXT, type TEXT, count TEXT, local_target TEXT)");
        db.execSQL("CREATE TABLE user (im_id TEXT PRIMARY KEY, user_id TEXT, nick_name TEXT, avatar TEXT, level TEXT,"
                + " sex TEXT, signature TEXT)");
        db.execSQL("CREATE TABLE provinces (id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE citys (id INTEGER PRIMARY KEY, name TEXT, upid INTEGER)");
        String json;
        // The \\A delimiter makes next() return the whole stream as one token. If the asset is
        // absent, unreadable or empty (next() throws on empty input), onCreate ends here with both
        // region tables empty, and onCreate does not run again for the existing file.
        try (InputStream in = context.getAssets().open("regions.json")) {
            json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            Logger.log("GreenDaoHelper", "regions.json: " + e);
            return;
        }
        // The same text is parsed twice, once per bean class. insert returns -1 for a row it
        // cannot store instead of throwing, so a repeated id is skipped and the remaining rows
        // still go in.
        for (Provinces p : GsonHelper.fromJson(json, ProvincesJson.class).getProvinces()) {
            db.insert("provinces", null, p.toValues());
        }
        for (Citys c : GsonHelper.fromJson(json, CitysJson.class).getCitys()) {
            db.insert("citys", null, c.toValues());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Gift> getGiftList() {
        return queryGifts(null, null);
    }

    /**
     * Gifts of one type: "0" coin gifts, "1" diamond gifts.
     */
    public List<Gift> getGiftList(String type) {
        return queryGifts("type = ?", new String[]{type});
    }

    public Gift getGift(String id) {
        List<Gift> found = queryGifts("id = ?", new String[]{id});
        // id is the primary key, so at most one row matches; the result is null when none does.
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The stored gift with the id of the given one, or null for a gift not in the catalogue.
     */
    public Gift getGiftRecord(Gift gift) {
        return getGift(gift.getId());
    }

    /**
     * Replaces the catalogue with the first size gifts of the list.
     */
    public void update(List<Gift> giftList, int size) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts share one transaction. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the old catalogue stays; the
        // exception also skips gifts.clear().
        db.beginTransaction();
        try {
            db.delete("gift", null, null);
            // The bound is the smaller of size and the list length. For example, size 10 with 6
            // gifts stores 6 rows, and a size of 0 or less leaves the catalogue empty.
            for (int i = 0; i < size && i < giftList.size(); i++) {
                Gift gift = giftList.get(i);
                ContentValues values = new ContentValues();
                values.put("id", gift.getId());
                values.put("name", gift.getName());
                values.put("price", gift.getPrice());
                values.put("thumb_url", gift.getThumb_url());
                values.put("effect_url", gift.getEffect_url());
                values.put("combo", gift.getCombo());
                values.put("type", gift.getType());
                values.put("count", gift.getCount());
                values.put("local_target", gift.getLocal_target());
                // REPLACE keeps the last of several gifts that share an id. For example, ids 1, 2,
                // 1 store two rows, and the second id-1 gift wins.
                db.insertWithOnConflict("gift", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // After this, reads build fresh Gift objects from the new rows; objects handed out earlier
        // keep their old values.
        gifts.clear();
    }

    private List<Gift> queryGifts(String selection, String[] args) {
        List<Gift> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("gift", GIFT_COLUMNS.split(", "), selection, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // A cached Gift is returned as it is and the row's columns are not read, so a row
                // changed by other means is not seen while its id stays cached.
                Gift gift = gifts.get(cursor.getString(0));
                if (gift == null) {
                    gift = new Gift(cursor.getString(0));
                    gift.setName(cursor.getString(1));
                    gift.setPrice(cursor.getString(2));
                    gift.setThumb_url(cursor.getString(3));
                    gift.setEffect_url(cursor.getString(4));
                    gift.setCombo(cursor.getString(5));
                    gift.setType(cursor.getString(6));
                    gift.setCount(cursor.getString(7));
                    gift.setLocal_target(cursor.getString(8));
                    gifts.put(gift.getId(), gift);
                }
                list.add(gift);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public List<Provinces> getAllProvicces() {
        List<Provinces> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name FROM provinces ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                list.add(new Provinces(cursor.getInt(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The cities of the province with this name.
     */
    public List<Citys> getProviccesCitys(String province) {
        List<Citys> list = new ArrayList<>();
        // Cities are found by province name through upid. An unknown name gives an empty list, and
        // provinces that share a name would pool their cities.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT c.id, c.name, c.upid FROM citys c"
                + " JOIN provinces p ON c.upid = p.id WHERE p.name = ? ORDER BY c.id", new String[]{province});
        try {
            while (cursor.moveToNext()) {
                list.add(new Citys(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void insertUser(User user) {
        ContentValues values = new ContentValues();
        values.put("im_id", user.getIm_id());
        values.put("user_id", user.getUser_id());
        values.put("nick_name", user.getNick_name());
        values.put("avatar", user.getAvatar());
        values.put("level", user.getLevel());
        values.put("sex", user.getSex());
        values.put("signature", user.getSignature());
        // Replaces any stored user with the same im_id, so the latest profile wins.
        getWritableDatabase().insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The user with this IM (hyphenate) name, or null.
     */
    public User getUser(String hxName) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT im_id, user_id, nick_name, avatar, level, sex, signature"
                + " FROM user WHERE im_id = ?", new String[]{hxName});
        try {
            // No row gives null; the finally block still closes the cursor.
            if (!cursor.moveToFirst()) {
                return null;
            }
            User user = new User();
            user.setIm_id(cursor.getString(0));
            user.setUser_id(cursor.getString(1));
            user.setNick_name(cursor.getString(2));
            user.setAvatar(cursor.getString(3));
            user.setLevel(cursor.getString(4));
            user.setSex(cursor.getString(5));
            user.setSignature(cursor.getString(6));
            return user;
        } finally {
            cursor.close();
        }
    }
}
