/*
 * Stand-in for the VectorMaster library (com.sdsmdg.harjot.vectormaster), which no registry
 * serves: a View that draws the vector drawable named by its layout attribute app:vector_src
 * and hands out a PathModel for a <path> of that drawable by its android:name. Recolouring a
 * path tints the whole drawing in that colour.
 */
package com.sdsmdg.harjot.vectormaster;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.sdsmdg.harjot.vectormaster.models.PathModel;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the vector drawable given by app:vector_src, scaled into the padded bounds, and hands out
 * one cached PathModel per android:name found by scanning the drawable's XML. Unlike the
 * VectorMaster library, which parses the vector and draws each path itself so that recolouring a
 * PathModel changes only that path, every model here wraps the one shared mutated drawable, so
 * recolouring any path tints the whole image.
 */
public class VectorMasterView extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int resId;
    private Drawable drawable;
    private final Map<String, PathModel> models = new HashMap<String, PathModel>();

    public VectorMasterView(Context context) {
        this(context, null);
    }

    public VectorMasterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VectorMasterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VectorMasterView);
            resId = a.getResourceId(R.styleable.VectorMasterView_vector_src, 0);
            a.recycle();
        }
        if (resId != 0) {
            Drawable d = ContextCompat.getDrawable(context, resId);
            drawable = d == null ? null : d.mutate();
        }
    }

    /** The model of the drawable's <path> with this android:name, or null when there is none. */
    public PathModel getPathModelByName(String name) {
        if (name == null || resId == 0) {
            return null;
        }
        PathModel model = models.get(name);
        if (model == null && hasPathNamed(name)) {
            model = new PathModel(name, drawable, this);
            models.put(name, model);
        }
        return model;
    }

    private boolean hasPathNamed(String name) {
        XmlResourceParser parser = null;
        try {
            parser = getResources().getXml(resId);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                 event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"path".equals(parser.getName())) {
                    continue;
                }
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    boolean isName = parser.getAttributeNameResource(i) == android.R.attr.name
                            || (ANDROID_NS.equals(parser.getAttributeNamespace(i))
                                && "name".equals(parser.getAttributeName(i)));
                    if (isName && name.equals(parser.getAttributeValue(i))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Not a readable XML drawable: no path models.
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight();
        int h = getPaddingTop() + getPaddingBottom();
        if (drawable != null) {
            w += Math.max(drawable.getIntrinsicWidth(), 0);
            h += Math.max(drawable.getIntrinsicHeight(), 0);
        }
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        drawable.draw(canvas);
    }
}
