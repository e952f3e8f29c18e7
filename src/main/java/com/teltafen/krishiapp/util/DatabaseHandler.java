/*
 * Keeps a local SQLite cache of items in one table, one row per item, through SQLiteOpenHelper, so
 * callers only supply a Context. addContact first stores the list-level fields of an item, and
 * getAllContacts reads those fields back for every row. The detail columns stay NULL until
 * updateContact fills them for a matching item_id, and getContact then returns those detail
 * columns. Since updateContact never inserts, an item must be added before its details can be
 * saved.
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

/**
 * Lookups and updates match on the text item_id column; only deleteContact goes by the id primary
 * key.
 */
public class DatabaseHandler  extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME_KRISHIAPP = "krishiappDataBase";

    // Contacts table name
    private static final String TABLE_CONTACTS_KRISHIAPP = "itemsdatabase";

    // Contacts Table Columns names
    private static final String KEY_ID = "id";
    /**
     * These names feed both the CREATE statement and every query, so renaming one changes the
     * schema only where onCreate runs again.
     */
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
     * With a fixed version, SQLiteOpenHelper calls onCreate only when the database file does not
     * exist yet, and onUpgrade only after this number is raised; onUpgrade drops the table, so
     * raising it discards every cached row.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME_KRISHIAPP, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite assigns it on insert when addContact leaves it out;
        // item_id has no UNIQUE constraint, so adding the same item twice gives two rows.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS_KRISHIAPP + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_ITEM_ID + " TEXT,"
                + KEY_ITEM_TITLE + " TEXT," + KEY_ITEM_IMAGE + " TEXT,"
                + KEY_ITEM_NADEELTIME + " TEXT,"+KEY_ITEM_DETAILED_IMAGE+" TEXT,"+
                KEY_ITEM_VIVARANAM +" TEXT," +
                KEY_ITEM_VITHINAGAL + " TEXT,"+ KEY_ITEM_PARIPALANAMURAKAL+" TEXT,"+
                KEY_ITEM_ROGANGALPRATHIVITHIKAL+" TEXT," +KEY_ITEM_VALAPRAYOGAM+" TEXT,"+
                KEY_ITEM_NADEELREETHI+
                ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS_KRISHIAPP);

        // Create tables again
        onCreate(db);
    }

    // Adding new contact

    public void addContact(ItemsModel itemsModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Only the list-level columns are set here; every detail column of the new row stays NULL.
        ContentValues values = new ContentValues();
        values.put(KEY_ITEM_ID, itemsModel.getmItemId());
        values.put(KEY_ITEM_TITLE, itemsModel.getmItemTitle());
        values.put(KEY_ITEM_IMAGE, itemsModel.getmItemImage());
        values.put(KEY_ITEM_NADEELTIME, itemsModel.getmItemNadeelTime());


        // Inserting Row
        db.insert(TABLE_CONTACTS_KRISHIAPP, null, values);
        db.close(); // Closing database connection
    }

    // Getting single contact
    public ItemsModel getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Log.v("check id","____check id in get Contact"+String.valueOf(id));

        // Values are read back by position, so the order of this projection must match the
        // parameter order of the seven-argument ItemsModel constructor. The int id is compared as
        // text with item_id, so 12 matches a stored "12"; where several rows share it, the first
        // row the cursor returns is used.
        Cursor cursor = db.query(TABLE_CONTACTS_KRISHIAPP, new String[] { KEY_ITEM_VIVARANAM,
                        KEY_ITEM_DETAILED_IMAGE,KEY_ITEM_NADEELREETHI,KEY_ITEM_VITHINAGAL,KEY_ITEM_PARIPALANAMURAKAL,KEY_ITEM_VALAPRAYOGAM
                ,KEY_ITEM_ROGANGALPRATHIVITHIKAL}, KEY_ITEM_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        // When no row matches item_id, a model with every field null is returned, which callers
        // take as details not yet cached.
        if (cursor != null)
            cursor.moveToFirst();

        ItemsModel itemModel = cursor.getCount() == 0 ? new ItemsModel() : new ItemsModel(cursor.getString(0),
                cursor.getString(1), cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6));
        cursor.close();

        // return contact
        return itemModel;
    }
    // code to get all contacts in a list view
    public List<ItemsModel> getAllContacts() {
        List<ItemsModel> itemList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS_KRISHIAPP;

        // An empty table gives an empty list.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ItemsModel contact = new ItemsModel();
                // SELECT * yields columns in CREATE order: 0 id, 1 item_id, 2 title, 3 image, 4
                // nadeeltime; id is read as a string and parsed back to an int.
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
        // Returns how many rows changed, 0 when no row has this item_id, since update never
        // inserts; every row sharing that item_id is overwritten.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The row is found by the model's mId, and that same value is written back into item_id,
        // so the caller must put the item id in mId.
        values.put(KEY_ITEM_ID, contact.getmId());
        values.put(KEY_ITEM_VIVARANAM, contact.getmItemVivaranam());
        values.put(KEY_ITEM_DETAILED_IMAGE,contact.getmItemDetailedImage());
        values.put(KEY_ITEM_NADEELREETHI,contact.getmItemNadeelReethi());
        values.put(KEY_ITEM_VITHINAGAL,contact.getmItemVithinaganl());
        values.put(KEY_ITEM_PARIPALANAMURAKAL,contact.getmItemParipalanMurakal());
        values.put(KEY_ITEM_VALAPRAYOGAM,contact.getmItemValaprayogam());
        values.put(KEY_ITEM_ROGANGALPRATHIVITHIKAL,contact.getmItemRogangalPrathivithi());


        // updating row
        return db.update(TABLE_CONTACTS_KRISHIAPP, values, KEY_ITEM_ID + " = ?",
                new String[] { String.valueOf(contact.getmId()) });
    }

    // Deleting single contact
    public void deleteContact(Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by the id primary key, so the argument must carry the row's local id rather than
        // the item id.
        db.delete(TABLE_CONTACTS_KRISHIAPP, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getID()) });
        db.close();
    }


    // Getting contacts Count
    public int getContactsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS_KRISHIAPP;
        SQLiteDatabase db = this.getReadableDatabase();
        // The count is the row count of a full SELECT, 0 for an empty table.
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

}
