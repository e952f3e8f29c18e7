/*
 * Keeps another item cache in its own database file, with columns for title, image, a detailed
 * image, a preparation text and a how-to-use text. addContact stores the list-level fields, and
 * updateContact fills the detail columns of rows whose item_id equals the model's mId. getContact
 * returns the detailed image, preparation and how-to-use values. Update never inserts, so an item
 * must be added first.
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

public class DatabaseHandlerKeedaNashinikal extends SQLiteOpenHelper {


    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME_KRISHIAPP_KEEDANAASHINIKAL= "krishiappDataBaseKeedaNashini";

    // Contacts table name
    private static final String TABLE_CONTACTS_KRISHIAPP_KEEDANASHINIKAL = "itemsdatabasekeedanashini";

    // Contacts Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_ITEM_ID =  "item_id";
    private static final String KEY_ITEM_TITLE =  "item_title";
    private static final String KEY_ITEM_IMAGE =  "item_image";
    private static final String KEY_ITEM_DETAILED_IMAGE =  "item_detailed_image";
    private static final String KEY_ITEM_HOW_TOUSE =  "item_how_use";
    private static final String KEY_ITEM_PREPERATION =  "item_preperation";

    /**
     * Raising DATABASE_VERSION makes SQLiteOpenHelper run onUpgrade, which drops this table and
     * recreates it empty; until then onCreate runs only when the database file is first created.
     */
    public DatabaseHandlerKeedaNashinikal(Context context) {
        super(context, DATABASE_NAME_KRISHIAPP_KEEDANAASHINIKAL, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order id, item_id, title, image, detailed image, preparation, how-to-use
        // fixes the positions SELECT * returns; id is assigned by SQLite on insert, and item_id is
        // not unique.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS_KRISHIAPP_KEEDANASHINIKAL + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_ITEM_ID + " TEXT,"
                + KEY_ITEM_TITLE + " TEXT," + KEY_ITEM_IMAGE + " TEXT,"
                +KEY_ITEM_DETAILED_IMAGE+" TEXT,"+
                KEY_ITEM_PREPERATION +" TEXT," +
               KEY_ITEM_HOW_TOUSE
                +")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS_KRISHIAPP_KEEDANASHINIKAL);

        // Create tables again
        onCreate(db);
    }

    // Adding new contact

    public void addContact(ItemsModel itemsModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        // The detail columns stay NULL until updateContact writes them.
        ContentValues values = new ContentValues();
        values.put(KEY_ITEM_ID, itemsModel.getmItemId());
        values.put(KEY_ITEM_TITLE, itemsModel.getmItemTitle());
        values.put(KEY_ITEM_IMAGE, itemsModel.getmItemImage());


        // Inserting Row
        db.insert(TABLE_CONTACTS_KRISHIAPP_KEEDANASHINIKAL, null, values);
        db.close(); // Closing database connection
    }

    // Getting single contact
    public ItemsModel getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Log.v("check id","____check id in get Contact"+String.valueOf(id));

        // The three values reach the three-argument ItemsModel constructor by position, in the
        // order detailed image, preparation, how-to-use; the int id is compared as text with
        // item_id.
        Cursor cursor = db.query(TABLE_CONTACTS_KRISHIAPP_KEEDANASHINIKAL, new String[] { KEY_ITEM_DETAILED_IMAGE,
                        KEY_ITEM_PREPERATION,KEY_ITEM_HOW_TOUSE,

                }, KEY_ITEM_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        // If no row matches, every field of the model is null.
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
        List<ItemsModel> itemList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS_KRISHIAPP_KEEDANASHINIKAL;

        // An empty table gives an empty list; otherwise one model per row, with positions 0 id, 1
        // item_id, 2 title, 3 image, and id parsed back from its string form.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ItemsModel contact = new ItemsModel();
                contact.setmId(Integer.parseInt(cursor.getString(0)));
                contact.setmItemId(cursor.getString(1));
                contact.setmItemTitle(cursor.getString(2));
                contact.setmItemImage(cursor.getString(3));


                itemList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();

        // return contact list
        return itemList;
    }



    // code to update the single contact
    public int updateContact(ItemsModel contact) {
        // Returns how many rows changed, 0 when no row has this item_id, since nothing is
        // inserted; repeated rows for one item_id are all overwritten.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The model's mId both picks the row and is written back into item_id.
        values.put(KEY_ITEM_ID, contact.getmId());
        values.put(KEY_ITEM_DETAILED_IMAGE,contact.getmItemDetailedImage());
        // preparation and usage text are carried in the model's paripalana and vivaranam fields
        values.put(KEY_ITEM_PREPERATION, contact.getmItemParipalanMurakal());
        values.put(KEY_ITEM_HOW_TOUSE,contact.getmItemVivaranam());


        // updating row
        return db.update(TABLE_CONTACTS_KRISHIAPP_KEEDANASHINIKAL, values, KEY_ITEM_ID + " = ?",
                new String[] { String.valueOf(contact.getmId()) });
    }

    // Deleting single contact
    public void deleteContact(Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Goes by the local id primary key rather than item_id.
        db.delete(TABLE_CONTACTS_KRISHIAPP_KEEDANASHINIKAL, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getID()) });
        db.close();
    }


    // Getting contacts Count
    public int getContactsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS_KRISHIAPP_KEEDANASHINIKAL;
        SQLiteDatabase db = this.getReadableDatabase();
        // The count is the number of rows the full SELECT returns, 0 when the table is empty.
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

}
