/*
 * Keeps an item cache in its own database file, with detail columns for a detailed image,
 * vivaranam, medicinal values, uses and nadeel reethi. addContact stores the list-level fields,
 * updateContact later fills the five detail columns for rows whose item_id equals the model's mId,
 * and getContact returns those five. Update never inserts, so an item must be added before its
 * details are saved.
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

public class DatabaseHandlerMedicinalPlants extends SQLiteOpenHelper {



    private static final int DATABASE_VERSION = 1;


    /**
     * The table name below matches the one DatabaseHandler uses, but the database file differs, so
     * the two tables never meet.
     */
    private static final String DATABASE_NAME_KRISHIAPP_MEDICINAL_PLANT = "krishiappDataBaseMedicine";


    // Contacts table name
    private static final String TABLE_CONTACTS_KRISHIAPP_MEDICINAL_PLANT = "itemsdatabase";

    // Contacts Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_ITEM_ID =  "item_id";
    private static final String KEY_ITEM_TITLE =  "item_title";
    private static final String KEY_ITEM_IMAGE =  "item_image";
    private static final String KEY_ITEM_DETAILED_IMAGE =  "item_detailed_image";
    private static final String KEY_ITEM_VIVARANAM =  "item_vivaranm";
    private static final String KEY_ITEM_NADEELREETHI =  "item_nadeel_reethi";
    private static final String KEY_ITEM_MEDICINAL_VALUES =  "item_medicianl_VALUES";
    private static final String KEY_ITEM_USES =  "item_medicianl_uses";




    private static final String KEY_NAME = "name";
    private static final String KEY_PH_NO = "phone_number";

    /**
     * The version is fixed and onUpgrade drops and recreates the table, so raising the version
     * clears every cached row here.
     */
    public DatabaseHandlerMedicinalPlants(Context context) {
        super(context, DATABASE_NAME_KRISHIAPP_MEDICINAL_PLANT, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nine columns in this order fix the positions SELECT * returns; id is INTEGER PRIMARY KEY
        // and assigned on insert, and item_id has no UNIQUE constraint, so adding one item twice
        // gives two rows.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS_KRISHIAPP_MEDICINAL_PLANT + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_ITEM_ID + " TEXT,"
                + KEY_ITEM_TITLE + " TEXT," + KEY_ITEM_IMAGE + " TEXT,"
                +KEY_ITEM_DETAILED_IMAGE+" TEXT,"+
                KEY_ITEM_VIVARANAM +" TEXT," +
                KEY_ITEM_MEDICINAL_VALUES+" TEXT,"
                +KEY_ITEM_USES+" TEXT,"
                +KEY_ITEM_NADEELREETHI
                +")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS_KRISHIAPP_MEDICINAL_PLANT);

        // Create tables again
        onCreate(db);
    }

    // Adding new contact

    public void addContact(ItemsModel itemsModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Only item_id, title and image are set; the five detail columns start NULL.
        ContentValues values = new ContentValues();
        values.put(KEY_ITEM_ID, itemsModel.getmItemId());
        values.put(KEY_ITEM_TITLE, itemsModel.getmItemTitle());
        values.put(KEY_ITEM_IMAGE, itemsModel.getmItemImage());


        // Inserting Row
        db.insert(TABLE_CONTACTS_KRISHIAPP_MEDICINAL_PLANT, null, values);
        db.close(); // Closing database connection
    }

    // Getting single contact
    public ItemsModel getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Values reach the five-argument ItemsModel constructor by position in this order:
        // vivaranam, detailed image, nadeel reethi, medicinal values, uses; the int id is compared
        // as text, and the first matching row is used.
        Cursor cursor = db.query(TABLE_CONTACTS_KRISHIAPP_MEDICINAL_PLANT, new String[] { KEY_ITEM_VIVARANAM,
                        KEY_ITEM_DETAILED_IMAGE,KEY_ITEM_NADEELREETHI,KEY_ITEM_MEDICINAL_VALUES,KEY_ITEM_USES

                }, KEY_ITEM_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        // An unmatched item_id leaves the cursor empty, and every field of the model is null.
        if (cursor != null)
            cursor.moveToFirst();

        ItemsModel itemModel = cursor.getCount() == 0 ? new ItemsModel() : new ItemsModel(cursor.getString(0),
                cursor.getString(1), cursor.getString(2),cursor.getString(3),cursor.getString(4));
        cursor.close();

        // return contact
        return itemModel;
    }
    // code to get all contacts in a list view
    public List<ItemsModel> getAllContacts() {
        // An empty table gives an empty list; otherwise one model per row, in cursor order.
        List<ItemsModel> itemList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS_KRISHIAPP_MEDICINAL_PLANT;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ItemsModel contact = new ItemsModel();
                // id comes back as a string and is parsed to an int; positions 0 to 3 are id,
                // item_id, title and image.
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
        // Returns the count of changed rows, 0 when no row carries this item_id, because this
        // method never inserts.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        Log.v("Model Id","__item id"+contact.getmItemParipalanMurakal());
        // The model's mId both selects the row and is written into item_id, so it must hold the
        // item id.
        values.put(KEY_ITEM_ID, contact.getmId());
        values.put(KEY_ITEM_DETAILED_IMAGE,contact.getmItemDetailedImage());
        values.put(KEY_ITEM_VIVARANAM, contact.getmItemVivaranam());
        values.put(KEY_ITEM_NADEELREETHI,contact.getmItemNadeelReethi());

        values.put(KEY_ITEM_MEDICINAL_VALUES,contact.getmItemMedicinalValues());

        values.put(KEY_ITEM_USES,contact.getmItemUses());


        // updating row
        return db.update(TABLE_CONTACTS_KRISHIAPP_MEDICINAL_PLANT, values, KEY_ITEM_ID + " = ?",
                new String[] { String.valueOf(contact.getmId()) });
    }

    // Deleting single contact
    public void deleteContact(Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by the local id primary key, not by item_id.
        db.delete(TABLE_CONTACTS_KRISHIAPP_MEDICINAL_PLANT, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getID()) });
        db.close();
    }


    // Getting contacts Count
    public int getContactsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS_KRISHIAPP_MEDICINAL_PLANT;
        SQLiteDatabase db = this.getReadableDatabase();
        // The count is the number of rows the full SELECT returns, 0 when the table is empty.
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

}
