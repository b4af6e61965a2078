/*
 * Keeps team image lookups and the list of followed matches in a local SQLite file through
 * SQLiteOpenHelper. The getters return cursors over whole tables and leave them for the caller to
 * close. The store, update and remove methods each open a writable database and run one statement.
 * None of these methods removes duplicate rows, so callers decide whether to check before storing.
 */
package com.pridatec.cricscore.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local tables: team flags and IPL flags (0 id, 1 team name, 2 image URL), and the followed
 * matches (0 id, 1 match id, 2 last notified score). The database reopens on the next call after
 * closeConnection.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "cricscore.db";
    private static final String TABLE_TEAM_FLAG = "team_flag";
    private static final String TABLE_IPL_FLAG = "ipl_flag";
    private static final String TABLE_MATCH_NOTIFICATION = "match_notification";

    public DatabaseHandler(Context context) {
        // Version 1: onCreate runs when the file doesn't exist yet, and onUpgrade runs only if
        // this number is raised.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_TEAM_FLAG + " (id INTEGER PRIMARY KEY AUTOINCREMENT, team_name TEXT, image TEXT)");
        // ipl_flag has no primary key, so its id text may repeat.
        db.execSQL("CREATE TABLE " + TABLE_IPL_FLAG + " (id TEXT, team_name TEXT, image TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_MATCH_NOTIFICATION + " (id INTEGER PRIMARY KEY AUTOINCREMENT, match_id INTEGER, score INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all flags and followed matches and rebuilds the tables empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEAM_FLAG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IPL_FLAG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MATCH_NOTIFICATION);
        onCreate(db);
    }

    public Cursor getTeamFlag() {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_TEAM_FLAG, null);
    }

    public Cursor getIPLFlag() {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_IPL_FLAG, null);
    }

    public Cursor getAllMatchNotification() {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_MATCH_NOTIFICATION, null);
    }

    public void storeTeamFlags(String teamName, String image) {
        ContentValues values = new ContentValues();
        values.put("team_name", teamName);
        values.put("image", image);
        getWritableDatabase().insert(TABLE_TEAM_FLAG, null, values);
    }

    public void storeIPLFlags(String id, String teamName, String image) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("team_name", teamName);
        values.put("image", image);
        getWritableDatabase().insert(TABLE_IPL_FLAG, null, values);
    }

    /**
     * Inserts without checking for an existing row, so following the same match twice leaves two
     * rows.
     */
    public void storeMatchNotification(String matchId, String score) {
        ContentValues values = new ContentValues();
        values.put("match_id", matchId);
        values.put("score", score);
        getWritableDatabase().insert(TABLE_MATCH_NOTIFICATION, null, values);
    }

    /**
     * The id is bound as text against the INTEGER column, and SQLite converts numeric text, so
     * 12345 finds a row stored from "12345".
     */
    public void updateScoreFromMatchid(int matchId, String score) {
        ContentValues values = new ContentValues();
        values.put("score", score);
        getWritableDatabase().update(TABLE_MATCH_NOTIFICATION, values, "match_id = ?", new String[]{String.valueOf(matchId)});
    }

    /**
     * Deletes every row with that match id, duplicates included.
     */
    public void removeMatchNotification(String matchId) {
        getWritableDatabase().delete(TABLE_MATCH_NOTIFICATION, "match_id = ?", new String[]{matchId});
    }

    public void removeAllMatchNotification() {
        getWritableDatabase().delete(TABLE_MATCH_NOTIFICATION, null, null);
    }

    /**
     * Cursors from this helper should be closed before this call, as isFollowed does.
     */
    public void closeConnection() {
        close();
    }
}
