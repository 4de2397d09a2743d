/*
 * Stand-in for the PrettyDialog library (libs.mjn.prettydialog), which no registry serves:
 * a plain Dialog showing an icon, a title, a message and a column of buttons, built in code,
 * with only the members the app calls. Colour arguments are colour resource ids. The setters
 * return the dialog so calls can be chained.
 */
package libs.mjn.prettydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The constructor builds the whole view tree once, with the icon, title and message hidden until
 * their setters show them. addButton then appends each button under the message in call order, so
 * the column lists buttons in the order they were added. The first button's background colour also
 * fills the icon's circle, and later buttons leave that circle as it is.
 */
public class PrettyDialog extends Dialog {

    private final LinearLayout root;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final GradientDrawable iconCircle;
    private boolean iconCircleColoured;
    private Typeface typeface;
    private boolean animationEnabled;

    public PrettyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);

        // The icon sits on a circle (grey until the first button gives its background colour),
        // so that an icon tinted white stays visible on the white dialog.
        iconCircle = new GradientDrawable();
        iconCircle.setShape(GradientDrawable.OVAL);
        iconCircle.setColor(Color.GRAY);
        icon = new ImageView(context);
        icon.setBackground(iconCircle);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int iconPad = dp(12);
        icon.setPadding(iconPad, iconPad, iconPad, iconPad);
        icon.setVisibility(View.GONE);
        root.addView(icon, new LinearLayout.LayoutParams(dp(72), dp(72)));

        title = newText(context, 20);
        message = newText(context, 16);
        root.addView(title, matchWidth(dp(12)));
        root.addView(message, matchWidth(dp(8)));

        setContentView(root);
    }

    public PrettyDialog setIcon(int drawableRes, int tintColorRes, final PrettyDialogCallback callback) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(new PorterDuffColorFilter(color(tintColorRes), PorterDuff.Mode.SRC_IN));
        }
        icon.setImageDrawable(drawable);
        icon.setVisibility(View.VISIBLE);
        icon.setOnClickListener(callback == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick();
            }
        });
        return this;
    }

    public PrettyDialog addButton(String text, int textColorRes, int backgroundColorRes,
                                  final PrettyDialogCallback callback) {
        TextView button = newText(getContext(), 16);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setTextColor(color(textColorRes));
        int background = color(backgroundColorRes);
        button.setBackgroundColor(background);
        button.setPadding(dp(12), dp(12), dp(12), dp(12));
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
        if (typeface != null) {
            button.setTypeface(typeface);
        }
        root.addView(button, matchWidth(dp(12)));
        if (!iconCircleColoured) {
            iconCircle.setColor(background);
            iconCircleColoured = true;
        }
        return this;
    }

    public PrettyDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public PrettyDialog setTitleColor(int colorRes) {
        title.setTextColor(color(colorRes));
        return this;
    }

    public PrettyDialog setMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
        return this;
    }

    public PrettyDialog setMessageColor(int colorRes) {
        message.setTextColor(color(colorRes));
        return this;
    }

    /** Only recorded; the stand-in shows no animation. */
    public PrettyDialog setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
        return this;
    }

    /** Applies the typeface to the title, the message and every button, added before or after. */
    public PrettyDialog setTypeface(Typeface tf) {
        typeface = tf;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(tf);
            }
        }
        return this;
    }

    private TextView newText(Context context, int sizeSp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setVisibility(View.GONE);
        return view;
    }

    private LinearLayout.LayoutParams matchWidth(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
