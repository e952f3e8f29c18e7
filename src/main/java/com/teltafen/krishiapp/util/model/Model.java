/*
 * Carries one item's display fields as plain Strings: title, thumbnail, season, item id, and a set
 * of image and text values. It is built either empty and filled by setters or through the
 * eleven-argument constructor, then read back through the getters. No method checks or converts a
 * value, and a field never set stays null.
 */
package com.teltafen.krishiapp.util.model;

public class Model {
    /**
     * Spelled with a lower-case i, so its accessors are getMitemId and setMitemId, unlike the
     * other fields.
     */
    private String mitemId;
    private String mTitle;
    private String mThumbnailUrl;
    private String mSeason;
    /**
     * Not set by the constructor; only setmVegVivaranamReethi fills it.
     */
    private String mVegVivaranamReethi;
    private String mNadeelReethiImage;
    private String mParipalanMurakalImage;
    private String mValaPrayogamImage;
    private String mVithingalImage;
    private String mKeedaNiyandranamImage;
    private String mVegVivaranam;
    private String mVegVivaranamReethiImage;

    public String getmVegVivaranam() {
        return mVegVivaranam;
    }

    public void setmVegVivaranam(String mVegVivaranam) {
        this.mVegVivaranam = mVegVivaranam;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public Model() {
    }

    /**
     * The item id is the fourth argument, after title, thumbnail and season. The free-text
     * mVegVivaranam is fifth, ahead of the image strings, which follow in field order with
     * mVegVivaranamReethiImage last.
     */
    public Model(String title, String thumbnailUrl, String season, String itemId,
                 String vegVivaranam, String nadeelReethiImage, String paripalanMurakalImage,
                 String valaPrayogamImage, String vithingalImage, String keedaNiyandranamImage,
                 String vegVivaranamReethiImage) {
        this.mTitle = title;
        this.mThumbnailUrl = thumbnailUrl;
        this.mitemId = itemId;
        this.mSeason = season;
        this.mNadeelReethiImage = nadeelReethiImage;
        this.mParipalanMurakalImage = paripalanMurakalImage;
        this.mValaPrayogamImage = valaPrayogamImage;
        this.mVithingalImage = vithingalImage;
        this.mKeedaNiyandranamImage = keedaNiyandranamImage;
        this.mVegVivaranam = vegVivaranam;
        this.mVegVivaranamReethiImage = vegVivaranamReethiImage;
    }


    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmThumbnailUrl() {
        return mThumbnailUrl;
    }

    public void setmThumbnailUrl(String mThumbnailUrl) {
        this.mThumbnailUrl = mThumbnailUrl;
    }

    public String getmSeason() {
        return mSeason;
    }

    public void setmSeason(String mSeason) {
        this.mSeason = mSeason;
    }

    public String getmVegVivaranamReethi() {
        return mVegVivaranamReethi;
    }

    public void setmVegVivaranamReethi(String mVegVivaranamReethi) {
        this.mVegVivaranamReethi = mVegVivaranamReethi;
    }

    public String getmNadeelReethiImage() {
        return mNadeelReethiImage;
    }

    public void setmNadeelReethiImage(String mNadeelReethiImage) {
        this.mNadeelReethiImage = mNadeelReethiImage;
    }

    public String getmParipalanMurakalImage() {
        return mParipalanMurakalImage;
    }

    public void setmParipalanMurakalImage(String mParipalanMurakalImage) {
        this.mParipalanMurakalImage = mParipalanMurakalImage;
    }

    public String getmValaPrayogamImage() {
        return mValaPrayogamImage;
    }

    public void setmValaPrayogamImage(String mValaPrayogamImage) {
        this.mValaPrayogamImage = mValaPrayogamImage;
    }

    public String getmVithingalImage() {
        return mVithingalImage;
    }

    public void setmVithingalImage(String mVithingalImage) {
        this.mVithingalImage = mVithingalImage;
    }

    public String getmKeedaNiyandranamImage() {
        return mKeedaNiyandranamImage;
    }

    public void setmKeedaNiyandranamImage(String mKeedaNiyandranamImage) {
        this.mKeedaNiyandranamImage = mKeedaNiyandranamImage;
    }

    public String getmVegVivaranamReethiImage() {
        return mVegVivaranamReethiImage;
    }

    public void setmVegVivaranamReethiImage(String mVegVivaranamReethiImage) {
        this.mVegVivaranamReethiImage = mVegVivaranamReethiImage;
    }

    /**
     * Returns whatever was given through setMitemId or as the fourth constructor argument, or null
     * if neither was used.
     */
    public String getMitemId() {
        return mitemId;
    }

    public void setMitemId(String mitemId) {
        this.mitemId = mitemId;
    }
}
