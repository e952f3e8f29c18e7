/*
 * Data holder for one vegetable record, holding both the list-level fields and the detail texts
 * and images. Each constructor fills a different subset of fields and leaves the rest null, or 0
 * for mId. The list screen uses the eleven-argument constructor to store rows and the getters to
 * read them back. Several constructors take the same types in different orders, so arguments must
 * follow each signature exactly.
 */
package com.teltafen.krishiapp.model;

public class ItemsModel {
	
	/**
	 * Integer key separate from the string mItemId. It stays 0 unless set, and the list screen
	 * reads it only for logging.
	 */
	private int mId;
	private String mItemVivaranam;
	private String mItemParipalanMurakal ;
	private String mItemDetailedImage;
	private String mItemNadeelReethi;
	private String mItemMedicinalValues;
	private String mItemUses;
	
	
	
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
	public ItemsModel() {
	}
	
	
	/**
	 * The detailed image comes before vivaranam in the argument list. Nadeel time, nadeel reethi
	 * and the other detail fields stay null.
	 */
	public ItemsModel(String mItemId, String mItemTitle, String mItemImage,
			String mItemDetailedImage, String mItemVivaranam,
			String mItemParipalanMurakal) {
		super();
		this.mItemId = mItemId;
		this.mItemTitle = mItemTitle;
		this.mItemImage = mItemImage;
		this.mItemVivaranam = mItemVivaranam;
		this.mItemParipalanMurakal = mItemParipalanMurakal;
		this.mItemDetailedImage = mItemDetailedImage;
	}
	/**
	 * Sets mId with three detail fields. mItemId, title and image stay null.
	 */
	public ItemsModel(int mId, String mItemDetailedImage, String mItemVivaranam, 
			String mItemParipalanMurakal) {
		super();
		this.mId = mId;
		this.mItemVivaranam = mItemVivaranam;
		this.mItemParipalanMurakal = mItemParipalanMurakal;
		this.mItemDetailedImage = mItemDetailedImage;
	}
	
	
	/**
	 * Fills only three detail fields. Both ids are left at their defaults.
	 */
	public ItemsModel(String mItemDetailedImage, String mItemVivaranam, 
			String mItemParipalanMurakal) {
		super();
		this.mItemVivaranam = mItemVivaranam;
		this.mItemParipalanMurakal = mItemParipalanMurakal;
		this.mItemDetailedImage = mItemDetailedImage;
	}
	/**
	 * Declared partway through the class, but every constructor can still assign them.
	 */
	private String mItemId;
	private String mItemTitle;
	private String mItemImage;
	private String mItemNadeelTime;
	
	private String mItemVithinaganl ;
	 
	
	private String mItemRogangalPrathivithi;
	private String mItemValaprayogam;
	
		/**
		 * The argument order is id, title, image, nadeel time, detailed image, vivaranam, nadeel
		 * reethi, vithinaganl, paripalan murakal, rogangal prathivithi, valaprayogam. The list
		 * screen passes the season as nadeel time and blanks for the last seven. Medicinal values,
		 * uses and mId are not set.
		 */
		public ItemsModel(String mItemId, String mItemTitle, String mItemImage,
			String mItemNadeelTime, String mItemDetailedImage,
			String mItemVivaranam, String mItemNadeelReethi,
			String mItemVithinaganl, String mItemParipalanMurakal,
			String mItemRogangalPrathivithi, String mItemValaprayogam) {
		super();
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
	 * valaprayogam comes before rogangal prathivithi here, the reverse of the eleven-argument
	 * constructor. Passing them in the other order swaps the two fields.
	 */
	public ItemsModel(int mId, String mItemVivaranam,String mItemDetailedImage, String mItemNadeelReethi,
			  String mItemVithinaganl, String mItemParipalanMurakal,
			String mItemValaprayogam, String mItemRogangalPrathivithi ) {
		super();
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
	 * Same order as the mId version but without mId. valaprayogam still precedes rogangal
	 * prathivithi.
	 */
	public ItemsModel(String mItemVivaranam, String mItemDetailedImage,  String mItemNadeelReethi,
			String mItemVithinaganl, String mItemParipalanMurakal,
			String mItemValaprayogam, String mItemRogangalPrathivithi) {
		super();
		
		this.mItemNadeelReethi = mItemNadeelReethi;
		this.mItemVivaranam = mItemVivaranam;
		this.mItemVithinaganl = mItemVithinaganl;
		this.mItemParipalanMurakal = mItemParipalanMurakal;
		this.mItemRogangalPrathivithi = mItemRogangalPrathivithi;
		this.mItemValaprayogam = mItemValaprayogam;
		this.mItemDetailedImage = mItemDetailedImage;
		
	}
	/**
	 * Told apart from the other eight-argument constructor only by its String first argument. It
	 * sets medicinal values and uses, not vithinaganl or nadeel time.
	 */
	public ItemsModel(String mItemId, String mItemTitle, String mItemImage,
			String mItemDetailedImage, String mItemVivaranam,
			String mItemNadeelReethi, String mItemMedicinalValues,
			String mItemUses) {
		super();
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
	 * Int-keyed variant covering medicinal values and uses. Title, image and mItemId stay null.
	 */
	public ItemsModel(int mId, String mItemVivaranam,String mItemDetailedImage, String mItemNadeelReethi,
			  String mItemMedicinalValues, String mItemUses) {
		super();
		this.mId = mId;
		this.mItemNadeelReethi = mItemNadeelReethi;
		this.mItemVivaranam = mItemVivaranam;
		this.mItemDetailedImage = mItemDetailedImage;
		this.mItemMedicinalValues = mItemMedicinalValues;
		this.mItemUses = mItemUses;
	}
	/**
	 * Five Strings with no id. Because it takes five arguments, it cannot collide with the
	 * six-String constructor.
	 */
	public ItemsModel(String mItemVivaranam, String mItemDetailedImage, String mItemNadeelReethi,
			String mItemMedicinalValues, String mItemUses){
		super();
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
	/**
	 * Returns a String. The list screen still passes it through String.valueOf, which leaves
	 * non-null values unchanged.
	 */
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
