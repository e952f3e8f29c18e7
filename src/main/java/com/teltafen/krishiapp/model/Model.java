/*
 * Row data for the vegetable list, read by the adapter and by the tap handler. The list screen
 * uses the no-argument constructor and sets only title, thumbnail URL, item id and season. The
 * image fields and description texts are filled only by the long constructor or their setters.
 */
package com.teltafen.krishiapp.model;

public class Model {
	/**
	 * The long constructor never sets this field, so it changes only through its own setter.
	 */
	private  String mVegVivaranamReethi;//Vegitable Specifications
	private String mTitle;
	private  String mThumbnailUrl;
	/**
	 * Holds the server's itemId, a cached id, or the array index as text for bundled rows. Its
	 * accessors spell it getMitemId and setMitemId.
	 */
	private  String mitemId;
	/**
	 * Holds the server's season_time or the cached nadeel time. On tap it is copied into
	 * Constants.mCalendarId.
	 */
	private  String mSeason;
	
	private String mNadeelReethiImage ;
	private String mParipalanMurakalImage ;
	private String mValaPrayogamImage ;
	private String mVithingalImage ;
	private String mKeedaNiyandranamImage ;
	
	private String mVegVivaranam ;
	
	public String getmVegVivaranam() {
		return mVegVivaranam;
	}
	public void setmVegVivaranam(String mVegVivaranam) {
		this.mVegVivaranam = mVegVivaranam;
	}
	
	private String mVegVivaranamReethiImage ;
	/**
	 * All fields stay null until setters run. This is the only constructor the list screen uses.
	 */
	public Model() {
	}
	
	/**
	 * The argument order is title, thumbnail, season, id, then the description and image fields,
	 * which differs from the field order. mVegVivaranamReethi is left null.
	 */
	public Model(String mTitle, String mThumbnailUrl, String mSeason,
			String mitemId, String mVegVivaranam,
			String mNadeelReethiImage, String mParipalanMurakalImage,
			String mValaPrayogamImage, String mVithingalImage,
			String mKeedaNiyandranamImage, String mVegVivaranamReethiImage) {
		super();
		this.mTitle = mTitle;
		this.mThumbnailUrl = mThumbnailUrl;
		this.mitemId = mitemId;
		this.mSeason = mSeason;
		this.mNadeelReethiImage = mNadeelReethiImage;
		this.mParipalanMurakalImage = mParipalanMurakalImage;
		this.mValaPrayogamImage = mValaPrayogamImage;
		this.mVithingalImage = mVithingalImage;
		this.mKeedaNiyandranamImage = mKeedaNiyandranamImage;
		this.mVegVivaranam = mVegVivaranam;
		this.mVegVivaranamReethiImage = mVegVivaranamReethiImage;
	}
	
	public String getmTitle() {
		return mTitle;
	}
	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	/**
	 * For bundled rows this stays null, since only cached or server rows get a thumbnail URL.
	 */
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
	public String getMitemId() {
		return mitemId;
	}
	public void setMitemId(String mitemId) {
		this.mitemId = mitemId;
	}

	

}
