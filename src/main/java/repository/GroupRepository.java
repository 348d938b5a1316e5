package repository;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.location.LocationMeta;

import java.util.ArrayList;

/**
 * The location groups, table "groups" (groupID, groupName, groupColor). A group is handed out as a
 * LocationMeta: timestamp = groupID, label = groupName, count = groupColor.
 */
public class GroupRepository extends SQLiteOpenHelper {

    public GroupRepository(Context context) {
        super(context, "groups.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE groups (groupID INTEGER PRIMARY KEY AUTOINCREMENT, groupName TEXT, groupColor INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Newest first, as the groups screen adds a new group at the top. */
    public ArrayList<LocationMeta> getAllGroups() {
        ArrayList<LocationMeta> groups = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query("groups", null, null, null, null, null, "groupID DESC")) {
            while (cursor.moveToNext()) {
                groups.add(toMeta(cursor));
            }
        }
        return groups;
    }

    public boolean groupExists(String name) {
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query("groups", null, "groupName = ? COLLATE NOCASE", new String[]{name}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    /** The group with this id, or null when there is none (0 means no group). */
    public LocationMeta resolve(long groupId) {
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query("groups", null, "groupID = ?", new String[]{String.valueOf(groupId)}, null, null, null)) {
            return cursor.moveToFirst() ? toMeta(cursor) : null;
        }
    }

    private static LocationMeta toMeta(Cursor cursor) {
        LocationMeta meta = new LocationMeta();
        meta.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("groupID"));
        meta.label = cursor.getString(cursor.getColumnIndexOrThrow("groupName"));
        meta.count = cursor.getInt(cursor.getColumnIndexOrThrow("groupColor"));
        return meta;
    }
}
