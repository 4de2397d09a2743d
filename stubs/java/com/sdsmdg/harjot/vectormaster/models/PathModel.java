/*
 * Stand-in for the VectorMaster library (com.sdsmdg.harjot.vectormaster), which no registry
 * serves: the model of one named <path> of the vector drawable a VectorMasterView shows.
 * Setting its fill colour redraws the view's whole drawable in that colour (the stand-in
 * does not render paths one by one).
 */
package com.sdsmdg.harjot.vectormaster.models;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

public class PathModel {

    private final String name;
    private final Drawable drawable;
    private final View owner;
    private int fillColor;

    /** drawable: the (mutated) drawable the owner view draws; owner: the view to redraw. */
    public PathModel(String name, Drawable drawable, View owner) {
        this.name = name;
        this.drawable = drawable;
        this.owner = owner;
    }

    public void setFillColor(int color) {
        fillColor = color;
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        if (owner != null) {
            owner.invalidate();
        }
    }
}
