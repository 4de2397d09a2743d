/*
 * Holds the string keys that sender and receiver screens must share for intent extras, the three
 * contract-length labels, and three mutable selection codes.
 */
package com.veltenia.ui.common;

/**
 * Intent-extra keys passed between the screens, the contract-length labels, and the price choices
 * the screens share: switchStatus "0" is inc VAT and "1" ex VAT; initialPaymentMonth "1" to "5"
 * stands for 1, 3, 6, 9 and 12 initial months; contractLenghtMonth "1" to "3" for 24, 36 and 48
 * months. The defaults are those the estimate screen sets itself.
 */
public class AppConstant {

    /**
     * Read by ModelActivity; any screen that sends a make must put its extras under exactly these
     * keys, or the reader gets null.
     */
    public static final String makeTermId = "makeTermId";
    public static final String makeName = "makeName";
    public static final String makeImage = "makeImage";

    public static final String modelTermId = "modelTermId";
    public static final String modelName = "modelName";
    public static final String modelImage = "modelImage";

    /**
     * Keys are compared as exact strings, so these names must stay the same on both the putExtra
     * side and the getStringExtra side.
     */
    public static final String carDerictiveImage = "carDerictiveImage";
    public static final String carDerictiveName = "carDerictiveName";

    public static final String derivativTermId = "derivativTermId";
    public static final String derivativName = "derivativName";
    public static final String derivativEngName = "derivativEngName";
    public static final String derivativAvailableSpecialOption = "derivativAvailableSpecialOption";
    public static final String derivativSpecialOptionOne = "derivativSpecialOptionOne";
    public static final String derivativSpecialOptionTwo = "derivativSpecialOptionTwo";
    public static final String derivativSpecialOptionThree = "derivativSpecialOptionThree";
    public static final String derivativTextColorOne = "derivativTextColorOne";
    public static final String derivativTextColorTwo = "derivativTextColorTwo";
    public static final String derivativTextColorThree = "derivativTextColorThree";
    public static final String derivativBackColorOne = "derivativBackColorOne";
    public static final String derivativBackColorTwo = "derivativBackColorTwo";
    public static final String derivativBackColorThree = "derivativBackColorThree";
    /**
     * Key of the extra that carries the inc/ex VAT choice between screens.
     */
    public static final String switchSts = "switchSts";

    public static final String carModelNameDetail = "carModelNameDetail";
    public static final String carEngNameDetail = "carEngNameDetail";
    public static final String carImageDetails = "carImageDetails";

    /**
     * Display labels for the three contract lengths, in the same order as contractLenghtMonth
     * codes "1", "2" and "3".
     */
    public static final String month24lable = "24 Months";
    public static final String month36lable = "36 Months";
    public static final String month48lable = "48 Months";

    /**
     * Static and not final, so a value written by one screen is seen by every other screen in the
     * process; after the process restarts it is back to this default.
     */
    public static String switchStatus = "0";
    public static String initialPaymentMonth = "3";
    public static String contractLenghtMonth = "2";
}
