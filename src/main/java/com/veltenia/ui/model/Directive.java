/*
 * A plain holder for one derivative in a model's derivative list. Every value is a string except
 * the int id. Each field has a getter and a setter, except find_out_more_text and find_out_more,
 * which only have setters. The fields cover up to three special-option badges, each with its own
 * colours, then a label, an inc-VAT price and an ex-VAT price for each of the 24-, 36- and
 * 48-month contracts, then spec values.
 */
package com.veltenia.ui.model;

/**
 * One derivative of a model in the derivative listing, with its special-option badges, its
 * 24/36/48-month prices inc and ex VAT and its spec values.
 */
public class Directive {

    /**
     * The only non-string field; it reads 0 until setId is called.
     */
    private int id;
    /**
     * Strings stay null until they are set, so a reader must handle null for any key the source
     * did not supply.
     */
    private String name, image, available_special_option, special_option_1,
            special_back_color_1, special_text_color_1, special_option_2, special_back_color_2,
            special_text_color_2, special_option_3, special_back_color_3, special_text_color_3,
            derivative, pricing24Monthinc_text, pricing24Monthinc, pricing24Monthexc,
            pricing36Monthinc_text, pricing36Monthinc, pricing36Monthexc,
            pricing48Monthinc_text, pricing48Monthinc, pricing48Monthexc, transmission, doors,
            fuel_type, annual_mileage, find_out_more_text, find_out_more;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Stored as given, with no check against how many of the three badge slots below are filled.
     */
    public String getAvailable_special_option() {
        return available_special_option;
    }

    public void setAvailable_special_option(String available_special_option) {
        this.available_special_option = available_special_option;
    }

    /**
     * Badge slot 1: its text, then its back and text colours as strings; slots 2 and 3 repeat this
     * triple.
     */
    public String getSpecial_option_1() {
        return special_option_1;
    }

    public void setSpecial_option_1(String special_option_1) {
        this.special_option_1 = special_option_1;
    }

    /**
     * Colours are kept as text; turning them into colour values is left to whoever displays the
     * badge.
     */
    public String getSpecial_back_color_1() {
        return special_back_color_1;
    }

    public void setSpecial_back_color_1(String special_back_color_1) {
        this.special_back_color_1 = special_back_color_1;
    }

    public String getSpecial_text_color_1() {
        return special_text_color_1;
    }

    public void setSpecial_text_color_1(String special_text_color_1) {
        this.special_text_color_1 = special_text_color_1;
    }

    /**
     * Badge slot 2, laid out the same way as slot 1.
     */
    public String getSpecial_option_2() {
        return special_option_2;
    }

    public void setSpecial_option_2(String special_option_2) {
        this.special_option_2 = special_option_2;
    }

    public String getSpecial_back_color_2() {
        return special_back_color_2;
    }

    public void setSpecial_back_color_2(String special_back_color_2) {
        this.special_back_color_2 = special_back_color_2;
    }

    public String getSpecial_text_color_2() {
        return special_text_color_2;
    }

    public void setSpecial_text_color_2(String special_text_color_2) {
        this.special_text_color_2 = special_text_color_2;
    }

    /**
     * Badge slot 3, the last one; there is no fourth slot.
     */
    public String getSpecial_option_3() {
        return special_option_3;
    }

    public void setSpecial_option_3(String special_option_3) {
        this.special_option_3 = special_option_3;
    }

    public String getSpecial_back_color_3() {
        return special_back_color_3;
    }

    public void setSpecial_back_color_3(String special_back_color_3) {
        this.special_back_color_3 = special_back_color_3;
    }

    public String getSpecial_text_color_3() {
        return special_text_color_3;
    }

    public void setSpecial_text_color_3(String special_text_color_3) {
        this.special_text_color_3 = special_text_color_3;
    }

    public String getDerivative() {
        return derivative;
    }

    public void setDerivative(String derivative) {
        this.derivative = derivative;
    }

    /**
     * Each contract length has three values: a label, the inc-VAT price and the ex-VAT price. A
     * caller picks between inc and exc, and in AppConstant switchStatus "0" means inc and "1"
     * means ex.
     */
    public String getPricing24Monthinc_text() {
        return pricing24Monthinc_text;
    }

    public void setPricing24Monthinc_text(String pricing24Monthinc_text) {
        this.pricing24Monthinc_text = pricing24Monthinc_text;
    }

    /**
     * Prices are strings and are never parsed here, so formatting such as currency signs arrives
     * exactly as it was given.
     */
    public String getPricing24Monthinc() {
        return pricing24Monthinc;
    }

    public void setPricing24Monthinc(String pricing24Monthinc) {
        this.pricing24Monthinc = pricing24Monthinc;
    }

    public String getPricing24Monthexc() {
        return pricing24Monthexc;
    }

    public void setPricing24Monthexc(String pricing24Monthexc) {
        this.pricing24Monthexc = pricing24Monthexc;
    }

    /**
     * The 36-month triple, in the same order as the 24-month triple.
     */
    public String getPricing36Monthinc_text() {
        return pricing36Monthinc_text;
    }

    public void setPricing36Monthinc_text(String pricing36Monthinc_text) {
        this.pricing36Monthinc_text = pricing36Monthinc_text;
    }

    public String getPricing36Monthinc() {
        return pricing36Monthinc;
    }

    public void setPricing36Monthinc(String pricing36Monthinc) {
        this.pricing36Monthinc = pricing36Monthinc;
    }

    public String getPricing36Monthexc() {
        return pricing36Monthexc;
    }

    public void setPricing36Monthexc(String pricing36Monthexc) {
        this.pricing36Monthexc = pricing36Monthexc;
    }

    /**
     * The 48-month triple, the last of the three contract lengths.
     */
    public String getPricing48Monthinc_text() {
        return pricing48Monthinc_text;
    }

    public void setPricing48Monthinc_text(String pricing48Monthinc_text) {
        this.pricing48Monthinc_text = pricing48Monthinc_text;
    }

    public String getPricing48Monthinc() {
        return pricing48Monthinc;
    }

    public void setPricing48Monthinc(String pricing48Monthinc) {
        this.pricing48Monthinc = pricing48Monthinc;
    }

    public String getPricing48Monthexc() {
        return pricing48Monthexc;
    }

    public void setPricing48Monthexc(String pricing48Monthexc) {
        this.pricing48Monthexc = pricing48Monthexc;
    }

    /**
     * Spec values shown with the derivative, all stored as unparsed strings.
     */
    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getDoors() {
        return doors;
    }

    public void setDoors(String doors) {
        this.doors = doors;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    /**
     * Kept as text, like the annual mileage in Details.
     */
    public String getAnnual_mileage() {
        return annual_mileage;
    }

    public void setAnnual_mileage(String annual_mileage) {
        this.annual_mileage = annual_mileage;
    }

    /**
     * These two fields have setters only and no getters, so once set they cannot be read back
     * through this class.
     */
    public void setFind_out_more_text(String find_out_more_text) {
        this.find_out_more_text = find_out_more_text;
    }

    public void setFind_out_more(String find_out_more) {
        this.find_out_more = find_out_more;
    }
}
