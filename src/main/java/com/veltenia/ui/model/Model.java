package com.veltenia.ui.model;

/**
 * A car model of one make: its term id, name and image URL, as the model list gives them.
 */
public class Model {

    private String term_id, name, image;

    public String getTerm_id() {
        return term_id;
    }

    public void setTerm_id(String term_id) {
        this.term_id = term_id;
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
}
