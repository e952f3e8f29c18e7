/*
 * Holds values shared across the app as public static fields: base addresses for each item
 * category and for the device endpoint, a few fixed strings, and slots that start empty or null
 * and are filled at run time. No field is final, so any code can reassign one, and every later
 * reader sees the new value for as long as the process lives.
 */
package com.teltafen.krishiapp.util;

public class Constants

{
    public static String mVegListUrl = "http://dev.agri-portal.example/api/v1.0/vegetables/vegetables/";

    public static String mFertilizationUrl = "http://dev.agri-portal.example/api/v1.0/fertilization/fertilization/";

    public static String mPestisidesUrl = "http://dev.agri-portal.example/api/v1.0/pesticides/pesticides/";

    public static String mFruitsUrl = "http://dev.agri-portal.example/api/v1.0/fruits/fruits/";

    public static String mMedicinalUrl = "http://dev.agri-portal.example/api/v1.0/medicinal/medicinal/";



    /**
     * These slots start as empty strings, while several below have no initializer and start as
     * null, so readers must allow for both.
     */
    public static String mId = "";

    public static String mVivaranam = "";

    public static String mVegVivaranamImage = "";

    public static String mNadeelReethi;

    public static String mThayarakunnaReethi;


    public static String mVithinagal;

    public static String mValaPrayogam;





    public static String mPariplanaMurakal;

    public static String mRokangalPrathiviti;

    public static String mUpayokikunnaReethi;

    public static String mMedicinalValue = "";

    public static String mMedicinalUses = "";

    public static String mCalendarId = "";

    /**
     * Each of the other addresses in this class begins with this prefix.
     */
    public static String mCommonUrl ="http://dev.agri-portal.example/";

    public static String mDeviceIdUrl = "http://dev.agri-portal.example/api/v1.0/admin/device";

    public static String mSecurityId = "";

    public static String mSecurityStatus = "status";

    public static String mJwtValue = "jwt";

    public static String mSuccessStatusMessage = "success";

    public static int mVegUpdateStatus = 0;

    public static String mServerError = "Server Error , Please try later";

    public static String mSelectedKottaymaUrl = "";

}
