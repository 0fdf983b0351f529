/*
 * Recolours a toolbar and every view inside it to one colour. tintToolbar builds a SRC_IN colour
 * filter and passes each direct child to tintViewTree, which walks the subtree depth first,
 * filtering image drawables and setting text colours; it then sets the title and subtitle colours.
 * setColor stores the colour and tints at once, and onLayout tints again after every layout pass,
 * so children added later, such as menu items, get the same colour.
 */
package kr.teltevex.unit;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

/**
 * Custom Tool bar
 */
public class CustomToolbar extends Toolbar {
    /**
     * Reapplied on each layout pass; it stays 0, a fully transparent value, until setColor is
     * called.
     */
    int color;
    Context context;

    public CustomToolbar(Context context) {
        super(context);
        this.context = context;
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void tintViewTree(View view, ColorFilter filter, int color) {
        if (view instanceof ImageButton) {
            ImageButton imgView = (ImageButton) view;
            // Any ImageView reached here must have a drawable, because getDrawable is used
            // directly; alpha is reset to fully opaque before the filter goes on.
            imgView.getDrawable().setAlpha(255);
            imgView.getDrawable().setColorFilter(filter);
        }
        if (view instanceof ImageView) {
            ImageView imgView = (ImageView) view;
            imgView.getDrawable().setAlpha(255);
            imgView.getDrawable().setColorFilter(filter);
        }
        if (view instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) view).setTextColor(color);
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(color);
        }
        // Recursion reaches every descendant, including the children of an ActionMenuView, which
        // is itself a ViewGroup.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                tintViewTree(child, filter, color);
            }
        }
        // Menu item views are text views, so recursion already set their text colour; this pass
        // also filters their compound drawables (the icons), skipping null slots.
        if (view instanceof ActionMenuView) {
            for (int j = 0; j < ((ActionMenuView) view).getChildCount(); j++) {
                View next = ((ActionMenuView) view).getChildAt(j);
                if (next instanceof ActionMenuItemView) {
                    ActionMenuItemView amiv = (ActionMenuItemView) next;
                    for (int k = 0, len = amiv.getCompoundDrawables().length; k < len; k++) {
                        if (amiv.getCompoundDrawables()[k] != null) {
                            amiv.getCompoundDrawables()[k].setColorFilter(filter);
                        }
                    }
                }
            }
        }
    }

    public static void tintToolbar(Toolbar toolbar, int color) {
        // SRC_IN keeps each drawable's alpha mask and replaces its colour, so an icon of any
        // colour becomes a solid shape in the given colour.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            tintViewTree(child, porterDuffColorFilter, color);
        }
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
    }

    public void setColor(int color) {
        this.color = color;
        tintToolbar(this, color);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        tintToolbar(this, color);
    }
}
