/*
 * Stores item records in a local SQLite table and reads them back as item models. The helper opens
 * the named database at schema version 1, and onCreate builds the table the first time. A row
 * starts with addContact, which writes only the item id, title and image. updateContact later
 * fills the detailed image, preparation and how-to-use columns for rows whose item_id matches.
 * getContact reads those three later columns, getAllContacts reads the first four, and
 * getContactsCount counts rows.
 */
package com.teltafen.krishiapp.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.teltafen.krishiapp.model.ItemsModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandlerValangal extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, and that wipes every
     * stored row.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME_KRISHIAPP_VALANGAL = "krishiappDataBaseValangal";

    private static final String TABLE_CONTACTS_KRISHIAPP_VALANGAL = "itemsdatabasevalangal";

    /**
     * Row key; as an INTEGER PRIMARY KEY it is filled by SQLite on insert when not given, and
     * addContact never gives it.
     */
    private static final String KEY_ID = "id";
    /**
     * Lookups and updates match on this text column, not on id, so values are compared as strings.
     */
    private static final String KEY_ITEM_ID = "item_id";
    private static final String KEY_ITEM_TITLE = "item_title";
    private static final String KEY_ITEM_IMAGE = "item_image";
    private static final String KEY_ITEM_DETAILED_IMAGE = "item_detailed_image";
    private static final String KEY_ITEM_PREPERATION = "item_preperation";
    private static final String KEY_ITEM_HOW_TOUSE = "item_how_use";

    public DatabaseHandlerValangal(Context context) {
        super(context, DATABASE_NAME_KRISHIAPP_VALANGAL, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //creating contact table
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS_KRISHIAPP_VALANGAL + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_ITEM_ID + " TEXT,"
                + KEY_ITEM_TITLE + " TEXT,"
                + KEY_ITEM_IMAGE + " TEXT,"
                + KEY_ITEM_DETAILED_IMAGE + " TEXT,"
                + KEY_ITEM_PREPERATION + " TEXT,"
                + KEY_ITEM_HOW_TOUSE + ")";
        // The column order fixes the indexes getAllContacts reads: 0 id, 1 item_id, 2 title, 3
        // image.
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    /**
     * Runs when DATABASE_VERSION grows; all rows are discarded and the empty table is rebuilt.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS_KRISHIAPP_VALANGAL);

        // Create tables again
        onCreate(db);
    }

    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */

    // Adding new Contact
    public void addContact(ItemsModel itemModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Only the three list columns are written; the detail columns stay NULL until
        // updateContact sets them.
        ContentValues values = new ContentValues();
        values.put(KEY_ITEM_ID, itemModel.getmItemId()); // Item ID
        values.put(KEY_ITEM_TITLE, itemModel.getmItemTitle()); // Item Title
        values.put(KEY_ITEM_IMAGE, itemModel.getmItemImage()); // Item Image

        // Inserting Row
        db.insert(TABLE_CONTACTS_KRISHIAPP_VALANGAL, null, values);
        // Once the database is closed, the next call reopens it through getWritableDatabase.
        db.close(); // Closing database connection
    }

    // Getting single contact
    public ItemsModel getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Log.v("check id", "____check id in get Contact" + String.valueOf(id));
        // Matches item_id against id as text, so id 7 selects rows whose item_id is '7'. If
        // several rows share it, only the first is read. The columns come back in the listed order
        // (0 detailed image, 1 preparation, 2 how-to-use) and are passed to the constructor in
        // that order.
        Cursor cursor = db.query(TABLE_CONTACTS_KRISHIAPP_VALANGAL, new String[]{KEY_ITEM_DETAILED_IMAGE,
                        KEY_ITEM_PREPERATION, KEY_ITEM_HOW_TOUSE}, KEY_ITEM_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // With no row for this item_id, every field of the model is null.
        if (cursor != null)
            cursor.moveToFirst();

        // getCount is checked first because reading a string from an empty cursor would throw.
        ItemsModel itemModel = cursor.getCount() == 0 ? new ItemsModel() : new ItemsModel(cursor.getString(0),
                cursor.getString(1), cursor.getString(2));
        cursor.close();
        return itemModel;
    }



    // Getting All Items
    public List<ItemsModel> getAllContacts() {
        List<ItemsModel> contactList = new ArrayList<ItemsModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS_KRISHIAPP_VALANGAL;

        SQLiteDatabase db = this.getWritableDatabase();
        // On an empty table moveToFirst returns false, so the empty list is returned.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ItemsModel itemModel = new ItemsModel();
                // Column 0 is the integer key, read as text and parsed back; it cannot be null
                // because SQLite fills it on insert.
                itemModel.setmId(Integer.parseInt(cursor.getString(0)));
                itemModel.setmItemId(cursor.getString(1));
                itemModel.setmItemTitle(cursor.getString(2));
                itemModel.setmItemImage(cursor.getString(3));
                // Adding contact to list
                contactList.add(itemModel);
            } while (cursor.moveToNext());
        }

        cursor.close();

        // return contact list
        return contactList;
    }

    // Updating single contact
    public int updateContact(ItemsModel itemModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // item_id is written from mId, and the WHERE clause matches item_id against that same mId
        // as text, so a model with mId 5 updates rows whose item_id is '5'. The return value is
        // the number of rows changed, 0 when none match.
        values.put(KEY_ITEM_ID, itemModel.getmId());
        values.put(KEY_ITEM_DETAILED_IMAGE, itemModel.getmItemDetailedImage());
        values.put(KEY_ITEM_PREPERATION, itemModel.getmItemParipalanMurakal());
        values.put(KEY_ITEM_HOW_TOUSE, itemModel.getmItemVivaranam());

        // updating row
        return db.update(TABLE_CONTACTS_KRISHIAPP_VALANGAL, values, KEY_ITEM_ID + " = ?",
                new String[]{String.valueOf(itemModel.getmId())});
    }

    // Deleting single contact
    public void deleteContact(Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by the primary key id, not by item_id; when no row matches, nothing is deleted.
        db.delete(TABLE_CONTACTS_KRISHIAPP_VALANGAL, KEY_ID + " = ?",
                new String[]{String.valueOf(contact.getID())});
        db.close();
    }


    // Getting contacts Count
    public int getContactsCount() {
        // Counts by loading every row and reading getCount, so an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS_KRISHIAPP_VALANGAL;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

}
