// Stand-in for CityPicker's DBManager (not served): keeps the list of all cities in SQLite.
package com.zaaach.citypicker.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class DBManager extends SQLiteOpenHelper {
    private static final String DB_NAME = "citypicker_city.db";
    private static final String TABLE = "city";

    public DBManager(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table starts empty, unlike the library's city database that ships with the app, so
        // the all-cities section lists only what updateCity stored, in insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the cities in list order; unless append is set, they replace the stored ones. */
    public void updateCity(List<CityEntity> list, boolean append) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            if (!append) {
                db.delete(TABLE, null, null);
            }
            if (list != null) {
                for (CityEntity entity : list) {
                    ContentValues values = new ContentValues();
                    values.put("code", entity.getId());
                    values.put("name", entity.getCity());
                    db.insert(TABLE, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
    }

    public List<City> getAllCities() {
        List<City> cities = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"name", "code"}, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                cities.add(new City(c.getString(0), "", c.getString(1)));
            }
        } finally {
            close();
        }
        return cities;
    }
}
