/*
 * Holds the text fields of one item plus a numeric key. Nine constructors each set a different
 * subset of fields, leaving the rest null and mId at 0. Java picks among them by argument count
 * and by whether the first argument is an int. Several constructors take their String parameters
 * in an order that differs from the field order, so a caller must match the parameter list
 * exactly, because swapped strings still compile. Getters and setters read and write the fields
 * directly, with no checks.
 */
package com.teltafen.krishiapp.util.model;

public class ItemsModel {

    /**
     * Numeric key, separate from the text id mItemId; it stays 0 unless set through a constructor
     * that takes an int or through setmId.
     */
    private int mId;
    private String mItemId;
    private String mItemTitle;
    private String mItemDetailedImage;
    /**
     * Set only by the eleven-argument constructor or by its setter.
     */
    private String mItemNadeelTime;
    private String mItemNadeelReethi;
    private String mItemImage;
    private String mItemVivaranam;
    private String mItemVithinaganl;
    private String mItemParipalanMurakal;
    private String mItemRogangalPrathivithi;
    private String mItemValaprayogam;
    /**
     * mItemUses and mItemMedicinalValues are filled only by the three constructors that take them
     * or by their setters.
     */
    private String mItemUses;
    private String mItemMedicinalValues;

    public String getmItemMedicinalValues() {
        return mItemMedicinalValues;
    }

    public void setmItemMedicinalValues(String mItemMedicinalValues) {
        this.mItemMedicinalValues = mItemMedicinalValues;
    }

    public String getmItemUses() {
        return mItemUses;
    }

    public void setmItemUses(String mItemUses) {
        this.mItemUses = mItemUses;
    }

    /**
     * Leaves every String null and mId 0; callers fill the fields with setters afterwards.
     */
    public ItemsModel() {

    }

    /**
     * The detailed image is the fourth argument, ahead of mItemVivaranam and
     * mItemParipalanMurakal.
     */
    public ItemsModel(String mItemId, String mItemTitle, String mItemImage, String mItemDetailedImage,
                      String mItemVivaranam, String mItemParipalanMurakal) {
        this.mItemId = mItemId;
        this.mItemTitle = mItemTitle;
        this.mItemImage = mItemImage;
        this.mItemVivaranam = mItemVivaranam;
        this.mItemParipalanMurakal = mItemParipalanMurakal;
        this.mItemDetailedImage = mItemDetailedImage;
    }

    /**
     * After the int, the detailed image comes first, then mItemVivaranam and
     * mItemParipalanMurakal.
     */
    public ItemsModel(int mId, String mItemDetailedImage, String mItemVivaranam, String mItemParipalanMurakal) {
        this.mId = mId;
        this.mItemVivaranam = mItemVivaranam;
        this.mItemParipalanMurakal = mItemParipalanMurakal;
        this.mItemDetailedImage = mItemDetailedImage;
    }

    /**
     * Takes three Strings in the same order as the int version above, without mId, which stays 0.
     */
    public ItemsModel(String mItemDetailedImage, String mItemVivaranam, String mItemParipalanMurakal) {
        this.mItemVivaranam = mItemVivaranam;
        this.mItemParipalanMurakal = mItemParipalanMurakal;
        this.mItemDetailedImage = mItemDetailedImage;
    }

    /**
     * Takes eleven Strings; mItemNadeelTime is fourth and the detailed image fifth, so the order
     * differs from the field list.
     */
    public ItemsModel(String mItemId, String mItemTitle, String mItemImage, String mItemNadeelTime,
                      String mItemDetailedImage, String mItemVivaranam, String mItemNadeelReethi,
                      String mItemVithinaganl, String mItemParipalanMurakal, String mItemRogangalPrathivithi,
                      String mItemValaprayogam) {
        this.mItemId = mItemId;
        this.mItemTitle = mItemTitle;
        this.mItemImage = mItemImage;
        this.mItemNadeelTime = mItemNadeelTime;
        this.mItemNadeelReethi = mItemNadeelReethi;
        this.mItemVivaranam = mItemVivaranam;
        this.mItemVithinaganl = mItemVithinaganl;
        this.mItemParipalanMurakal = mItemParipalanMurakal;
        this.mItemRogangalPrathivithi = mItemRogangalPrathivithi;
        this.mItemValaprayogam = mItemValaprayogam;
        this.mItemDetailedImage = mItemDetailedImage;
    }

    /**
     * Here mItemVivaranam comes before the detailed image, the reverse of the four-argument int
     * constructor, and mItemValaprayogam comes before mItemRogangalPrathivithi.
     */
    public ItemsModel(int mId, String mItemVivaranam, String mItemDetailedImage, String mItemNadeelReethi,
                      String mItemVithinaganl, String mItemParipalanMurakal, String mItemValaprayogam,
                      String mItemRogangalPrathivithi) {
        this.mId = mId;
        this.mItemNadeelReethi = mItemNadeelReethi;
        this.mItemVivaranam = mItemVivaranam;
        this.mItemVithinaganl = mItemVithinaganl;
        this.mItemParipalanMurakal = mItemParipalanMurakal;
        this.mItemRogangalPrathivithi = mItemRogangalPrathivithi;
        this.mItemValaprayogam = mItemValaprayogam;
        this.mItemDetailedImage = mItemDetailedImage;
    }

    /**
     * Same order as the previous constructor without mId. With seven Strings it is told apart from
     * the eight-String constructor below, which starts with the item id.
     */
    public ItemsModel(String mItemVivaranam, String mItemDetailedImage, String mItemNadeelReethi,
                      String mItemVithinaganl, String mItemParipalanMurakal, String mItemValaprayogam,
                      String mItemRogangalPrathivithi) {
        this.mItemNadeelReethi = mItemNadeelReethi;
        this.mItemVivaranam = mItemVivaranam;
        this.mItemVithinaganl = mItemVithinaganl;
        this.mItemParipalanMurakal = mItemParipalanMurakal;
        this.mItemRogangalPrathivithi = mItemRogangalPrathivithi;
        this.mItemValaprayogam = mItemValaprayogam;
        this.mItemDetailedImage = mItemDetailedImage;
    }

    /**
     * Takes eight Strings, with the detailed image fourth and the medicinal values and uses last;
     * mItemParipalanMurakal stays null.
     */
    public ItemsModel(String mItemId, String mItemTitle, String mItemImage, String mItemDetailedImage,
                      String mItemVivaranam, String mItemNadeelReethi, String mItemMedicinalValues,
                      String mItemUses) {
        this.mItemId = mItemId;
        this.mItemTitle = mItemTitle;
        this.mItemImage = mItemImage;
        this.mItemDetailedImage = mItemDetailedImage;
        this.mItemVivaranam = mItemVivaranam;
        this.mItemNadeelReethi = mItemNadeelReethi;
        this.mItemMedicinalValues = mItemMedicinalValues;
        this.mItemUses = mItemUses;
    }

    /**
     * Like the previous constructor without id, title and image, but with mId first and
     * mItemVivaranam before the detailed image.
     */
    public ItemsModel(int mId, String mItemVivaranam, String mItemDetailedImage, String mItemNadeelReethi,
                      String mItemMedicinalValues, String mItemUses) {
        this.mId = mId;
        this.mItemNadeelReethi = mItemNadeelReethi;
        this.mItemVivaranam = mItemVivaranam;
        this.mItemDetailedImage = mItemDetailedImage;
        this.mItemMedicinalValues = mItemMedicinalValues;
        this.mItemUses = mItemUses;
    }

    /**
     * Takes five Strings; only the count separates it from the three- and seven-String forms.
     * Dropping an argument from the eight-String call therefore picks the seven-String constructor
     * and fills different fields.
     */
    public ItemsModel(String mItemVivaranam, String mItemDetailedImage, String mItemNadeelReethi,
                      String mItemMedicinalValues, String mItemUses) {
        this.mItemVivaranam = mItemVivaranam;
        this.mItemDetailedImage = mItemDetailedImage;
        this.mItemNadeelReethi = mItemNadeelReethi;
        this.mItemMedicinalValues = mItemMedicinalValues;
        this.mItemUses = mItemUses;
    }


    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getmItemDetailedImage() {
        return mItemDetailedImage;
    }

    public void setmItemDetailedImage(String mItemDetailedImage) {
        this.mItemDetailedImage = mItemDetailedImage;
    }

    public String getmItemNadeelTime() {
        return mItemNadeelTime;
    }

    public void setmItemNadeelTime(String mItemNadeelTime) {
        this.mItemNadeelTime = mItemNadeelTime;
    }

    public String getmItemId() {
        return mItemId;
    }

    public void setmItemId(String mItemId) {
        this.mItemId = mItemId;
    }

    public String getmItemTitle() {
        return mItemTitle;
    }

    public void setmItemTitle(String mItemTitle) {
        this.mItemTitle = mItemTitle;
    }

    public String getmItemNadeelReethi() {
        return mItemNadeelReethi;
    }

    public void setmItemNadeelReethi(String mItemNadeelReethi) {
        this.mItemNadeelReethi = mItemNadeelReethi;
    }

    public String getmItemImage() {
        return mItemImage;
    }

    public void setmItemImage(String mItemImage) {
        this.mItemImage = mItemImage;
    }

    public String getmItemVivaranam() {
        return mItemVivaranam;
    }

    public void setmItemVivaranam(String mItemVivaranam) {
        this.mItemVivaranam = mItemVivaranam;
    }

    public String getmItemVithinaganl() {
        return mItemVithinaganl;
    }

    public void setmItemVithinaganl(String mItemVithinaganl) {
        this.mItemVithinaganl = mItemVithinaganl;
    }

    public String getmItemParipalanMurakal() {
        return mItemParipalanMurakal;
    }

    public void setmItemParipalanMurakal(String mItemParipalanMurakal) {
        this.mItemParipalanMurakal = mItemParipalanMurakal;
    }

    public String getmItemRogangalPrathivithi() {
        return mItemRogangalPrathivithi;
    }

    public void setmItemRogangalPrathivithi(String mItemRogangalPrathivithi) {
        this.mItemRogangalPrathivithi = mItemRogangalPrathivithi;
    }

    public String getmItemValaprayogam() {
        return mItemValaprayogam;
    }

    public void setmItemValaprayogam(String mItemValaprayogam) {
        this.mItemValaprayogam = mItemValaprayogam;
    }
}
