/*
 * A plain holder for one derivative's rental data, kept entirely as strings. Every field has a
 * setter, but getters exist only for the image and the fifteen ex-VAT monthly rentals. Term id,
 * derivative, special option, its colours and annual mileage can therefore be written but not read
 * back through this class. The rental fields form a grid of three contract lengths by five
 * initial-month counts.
 */
package com.veltenia.ui.model;

/**
 * The rental table of one derivative: its ex-VAT monthly rentals for each contract length and
 * number of initial months, its image and its annual mileage text.
 */
public class Details {

    /**
     * Each rental field name encodes contract months and initial months: ex_36_by_6 is the
     * 36-month contract with 6 initial months. Using the codes in AppConstant, the defaults
     * contractLenghtMonth "2" and initialPaymentMonth "3" select this field.
     */
    private String term_id, derivative, special_option, special__back_color, special_text_color,
            image, ex_24_by_1_monthly_rentals, ex_24_by_3_monthly_rentals,
            ex_24_by_6_monthly_rentals, ex_24_by_9_monthly_rentals, ex_24_by_12_monthly_rentals,
            ex_36_by_1_monthly_rentals, ex_36_by_3_monthly_rentals, ex_36_by_6_monthly_rentals,
            ex_36_by_9_monthly_rentals, ex_36_by_12_monthly_rentals, ex_48_by_1_monthly_rentals,
            ex_48_by_3_monthly_rentals, ex_48_by_6_monthly_rentals, ex_48_by_9_monthly_rentals,
            ex_48_by_12_monthly_rentals, annual_mileage;

    public void setTerm_id(String term_id) {
        this.term_id = term_id;
    }

    public void setDerivative(String derivative) {
        this.derivative = derivative;
    }

    public void setSpecial_option(String special_option) {
        this.special_option = special_option;
    }

    /**
     * The setter name matches the field exactly, including its doubled underscore.
     */
    public void setSpecial__back_color(String special__back_color) {
        this.special__back_color = special__back_color;
    }

    public void setSpecial_text_color(String special_text_color) {
        this.special_text_color = special_text_color;
    }

    /**
     * The only non-rental value that can be read back.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The 24-month rentals follow for 1, 3, 6, 9 and 12 initial months. Values are stored as
     * given, with no parsing, so a caller that wants a number must convert it, and a field never
     * set stays null.
     */
    public String getEx_24_by_1_monthly_rentals() {
        return ex_24_by_1_monthly_rentals;
    }

    public void setEx_24_by_1_monthly_rentals(String ex_24_by_1_monthly_rentals) {
        this.ex_24_by_1_monthly_rentals = ex_24_by_1_monthly_rentals;
    }

    public String getEx_24_by_3_monthly_rentals() {
        return ex_24_by_3_monthly_rentals;
    }

    public void setEx_24_by_3_monthly_rentals(String ex_24_by_3_monthly_rentals) {
        this.ex_24_by_3_monthly_rentals = ex_24_by_3_monthly_rentals;
    }

    public String getEx_24_by_6_monthly_rentals() {
        return ex_24_by_6_monthly_rentals;
    }

    public void setEx_24_by_6_monthly_rentals(String ex_24_by_6_monthly_rentals) {
        this.ex_24_by_6_monthly_rentals = ex_24_by_6_monthly_rentals;
    }

    public String getEx_24_by_9_monthly_rentals() {
        return ex_24_by_9_monthly_rentals;
    }

    public void setEx_24_by_9_monthly_rentals(String ex_24_by_9_monthly_rentals) {
        this.ex_24_by_9_monthly_rentals = ex_24_by_9_monthly_rentals;
    }

    public String getEx_24_by_12_monthly_rentals() {
        return ex_24_by_12_monthly_rentals;
    }

    public void setEx_24_by_12_monthly_rentals(String ex_24_by_12_monthly_rentals) {
        this.ex_24_by_12_monthly_rentals = ex_24_by_12_monthly_rentals;
    }

    /**
     * The 36-month rentals follow, in the same 1, 3, 6, 9, 12 order as the 24-month group.
     */
    public String getEx_36_by_1_monthly_rentals() {
        return ex_36_by_1_monthly_rentals;
    }

    public void setEx_36_by_1_monthly_rentals(String ex_36_by_1_monthly_rentals) {
        this.ex_36_by_1_monthly_rentals = ex_36_by_1_monthly_rentals;
    }

    public String getEx_36_by_3_monthly_rentals() {
        return ex_36_by_3_monthly_rentals;
    }

    public void setEx_36_by_3_monthly_rentals(String ex_36_by_3_monthly_rentals) {
        this.ex_36_by_3_monthly_rentals = ex_36_by_3_monthly_rentals;
    }

    public String getEx_36_by_6_monthly_rentals() {
        return ex_36_by_6_monthly_rentals;
    }

    public void setEx_36_by_6_monthly_rentals(String ex_36_by_6_monthly_rentals) {
        this.ex_36_by_6_monthly_rentals = ex_36_by_6_monthly_rentals;
    }

    public String getEx_36_by_9_monthly_rentals() {
        return ex_36_by_9_monthly_rentals;
    }

    public void setEx_36_by_9_monthly_rentals(String ex_36_by_9_monthly_rentals) {
        this.ex_36_by_9_monthly_rentals = ex_36_by_9_monthly_rentals;
    }

    public String getEx_36_by_12_monthly_rentals() {
        return ex_36_by_12_monthly_rentals;
    }

    public void setEx_36_by_12_monthly_rentals(String ex_36_by_12_monthly_rentals) {
        this.ex_36_by_12_monthly_rentals = ex_36_by_12_monthly_rentals;
    }

    /**
     * The 48-month rentals complete the grid; 3 lengths times 5 initial counts gives the fifteen
     * getter and setter pairs.
     */
    public String getEx_48_by_1_monthly_rentals() {
        return ex_48_by_1_monthly_rentals;
    }

    public void setEx_48_by_1_monthly_rentals(String ex_48_by_1_monthly_rentals) {
        this.ex_48_by_1_monthly_rentals = ex_48_by_1_monthly_rentals;
    }

    public String getEx_48_by_3_monthly_rentals() {
        return ex_48_by_3_monthly_rentals;
    }

    public void setEx_48_by_3_monthly_rentals(String ex_48_by_3_monthly_rentals) {
        this.ex_48_by_3_monthly_rentals = ex_48_by_3_monthly_rentals;
    }

    public String getEx_48_by_6_monthly_rentals() {
        return ex_48_by_6_monthly_rentals;
    }

    public void setEx_48_by_6_monthly_rentals(String ex_48_by_6_monthly_rentals) {
        this.ex_48_by_6_monthly_rentals = ex_48_by_6_monthly_rentals;
    }

    public String getEx_48_by_9_monthly_rentals() {
        return ex_48_by_9_monthly_rentals;
    }

    public void setEx_48_by_9_monthly_rentals(String ex_48_by_9_monthly_rentals) {
        this.ex_48_by_9_monthly_rentals = ex_48_by_9_monthly_rentals;
    }

    public String getEx_48_by_12_monthly_rentals() {
        return ex_48_by_12_monthly_rentals;
    }

    public void setEx_48_by_12_monthly_rentals(String ex_48_by_12_monthly_rentals) {
        this.ex_48_by_12_monthly_rentals = ex_48_by_12_monthly_rentals;
    }

    /**
     * Annual mileage has a setter only, so nothing outside this class can read it.
     */
    public void setAnnual_mileage(String annual_mileage) {
        this.annual_mileage = annual_mileage;
    }
}
