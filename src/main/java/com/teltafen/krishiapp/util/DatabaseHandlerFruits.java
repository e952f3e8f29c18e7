/*
 * Keeps a second item cache, in its own database file and table, with a narrower schema:
 * list-level fields plus a detailed image, a vivaranam text and a paripalanamurakal text.
 * addContact stores the list-level fields, updateContact later fills the three detail columns for
 * rows whose item_id equals the model's mId, and getContact reads those three back. Because update
 * never inserts, details for an item are saved only after the item has been added.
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

public class DatabaseHandlerFruits extends SQLiteOpenHelper {


    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME_KRISHIAPP_FRUITS = "krishiappDataBaseFruits";

    // Contacts table name
    private static final String TABLE_CONTACTS_KRISHIAPP_FRUITS = "itemsdatabasefruits";

    // Contacts Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_ITEM_ID =  "item_id";
    private static final String KEY_ITEM_TITLE =  "item_title";
    private static final String KEY_ITEM_IMAGE =  "item_image";
    private static final String KEY_ITEM_NADEELTIME =  "item_nadeeltime";
    private static final String KEY_ITEM_DETAILED_IMAGE =  "item_detailed_image";
    private static final String KEY_ITEM_VIVARANAM =  "item_vivaranm";
    private static final String KEY_ITEM_VITHINAGAL =  "item_vithingal";
    private static final String KEY_ITEM_PARIPALANAMURAKAL =  "item_paripalanmurakal";
    private static final String KEY_ITEM_ROGANGALPRATHIVITHIKAL =  "item_rogangal_prathivithikal";
    private static final String KEY_ITEM_VALAPRAYOGAM =  "item_valaprayogam";
    private static final String KEY_ITEM_NADEELREETHI =  "item_nadeel_reethi";



    private static final String KEY_NAME = "name";
    private static final String KEY_PH_NO = "phone_number";

    /**
     * The database name differs from the other handlers, so this cache, its version and its
     * drop-and-recreate upgrade are independent of theirs.
     */
    public DatabaseHandlerFruits(Context context) {
        super(context, DATABASE_NAME_KRISHIAPP_FRUITS, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Seven columns: id is INTEGER PRIMARY KEY and assigned by SQLite on insert, and item_id
        // has no UNIQUE constraint, so repeated adds of one item give repeated rows.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS_KRISHIAPP_FRUITS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_ITEM_ID + " TEXT,"
                + KEY_ITEM_TITLE + " TEXT," + KEY_ITEM_IMAGE + " TEXT,"
                +KEY_ITEM_DETAILED_IMAGE+" TEXT,"+
                KEY_ITEM_VIVARANAM +" TEXT," +
                KEY_ITEM_PARIPALANAMURAKAL
                +")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS_KRISHIAPP_FRUITS);

        // Create tables again
        onCreate(db);
    }

    // Adding new contact

    public void addContact(ItemsModel itemsModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Only item_id, title and image are set; the three detail columns start NULL.
        ContentValues values = new ContentValues();
        values.put(KEY_ITEM_ID, itemsModel.getmItemId());
        values.put(KEY_ITEM_TITLE, itemsModel.getmItemTitle());
        values.put(KEY_ITEM_IMAGE, itemsModel.getmItemImage());


        // Inserting Row
        db.insert(TABLE_CONTACTS_KRISHIAPP_FRUITS, null, values);
        db.close(); // Closing database connection
    }

    // Getting single contact
    public ItemsModel getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Values reach the three-argument ItemsModel constructor by position, in the order
        // vivaranam, detailed image, paripalanamurakal; the int id is matched as text, and with
        // duplicate rows the first one returned is used.
        Cursor cursor = db.query(TABLE_CONTACTS_KRISHIAPP_FRUITS, new String[] { KEY_ITEM_VIVARANAM,
                        KEY_ITEM_DETAILED_IMAGE,KEY_ITEM_PARIPALANAMURAKAL

                }, KEY_ITEM_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        // When no row has this item_id, every field of the model is null.
        if (cursor != null)
            cursor.moveToFirst();

        ItemsModel itemModel = cursor.getCount() == 0 ? new ItemsModel() : new ItemsModel(cursor.getString(0),
                cursor.getString(1), cursor.getString(2));
        cursor.close();

        // return contact
        return itemModel;
    }
    // code to get all contacts in a list view
    public List<ItemsModel> getAllContacts() {
        // Returns an empty list when the table has no rows; otherwise one model per row in the
        // cursor's order.
        List<ItemsModel> itemList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS_KRISHIAPP_FRUITS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ItemsModel contact = new ItemsModel();
                // id is read as a string and parsed back into an int; positions follow the CREATE
                // order, 0 id, 1 item_id, 2 title, 3 image.
                contact.setmId(Integer.parseInt(cursor.getString(0)));
                contact.setmItemId(cursor.getString(1));
                contact.setmItemTitle(cursor.getString(2));
                contact.setmItemImage(cursor.getString(3));
                contact.setmItemNadeelTime(cursor.getString(4));


                itemList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();

        // return contact list
        return itemList;
    }



    // code to update the single contact
    public int updateContact(ItemsModel contact) {
        // Returns the number of rows changed, 0 when no row has this item_id, because nothing is
        // inserted here.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        Log.v("Model Id","__item id"+contact.getmItemParipalanMurakal());
        // The model's mId both selects the row and is written back into item_id, so it must hold
        // the item id.
        values.put(KEY_ITEM_ID, contact.getmId());
        values.put(KEY_ITEM_DETAILED_IMAGE,contact.getmItemDetailedImage());
        values.put(KEY_ITEM_VIVARANAM, contact.getmItemVivaranam());
        values.put(KEY_ITEM_PARIPALANAMURAKAL,contact.getmItemParipalanMurakal());


        // updating row
        return db.update(TABLE_CONTACTS_KRISHIAPP_FRUITS, values, KEY_ITEM_ID + " = ?",
                new String[] { String.valueOf(contact.getmId()) });
    }

    // Deleting single contact
    public void deleteContact(Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by the local id primary key, not by item_id.
        db.delete(TABLE_CONTACTS_KRISHIAPP_FRUITS, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getID()) });
        db.close();
    }


    // Getting contacts Count
    public int getContactsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS_KRISHIAPP_FRUITS;
        SQLiteDatabase db = this.getReadableDatabase();
        // The count is the row count of a full SELECT, 0 for an empty table.
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

}
