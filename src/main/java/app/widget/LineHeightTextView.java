/*
 * Text view that, when a style is applied through `setTextAppearance`, also applies a line height
 * read from that style. `resolveDimensionPixelSize` tries the given attribute indices in order. It
 * follows theme references and stops at the first non-negative pixel size; if none of the indices
 * yields one, it returns −1.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import textview.BaseTextView;

import app.longevity.ui.RaceNavigation;

public final class LineHeightTextView extends BaseTextView {
    // Returns the first non-negative dimension among the given attributes, following theme attribute references.
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... attrs) {
        int res = -1;
        int index = 0;
        // Stops at the first index that yields a size of zero or more. An empty `attrs` array
        // returns −1 at once.
        while (index < attrs.length && res < 0) {
            int attr = attrs[index];
            TypedValue typedValue = new TypedValue();
            // A `TYPE_ATTRIBUTE` value points at a theme attribute, whose id is in `data`. It is
            // therefore resolved against the theme, and the temporary array is recycled.
            if(typedArray.getValue(attr,typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE){
                TypedArray setTheme = context.getTheme().obtainStyledAttributes(new int[] { typedValue.data });
                res = setTheme.getDimensionPixelSize(0, -1);
                setTheme.recycle();
            } else {
                res = typedArray.getDimensionPixelSize(attr, -1);
            }
            index++;
        }
        return res;
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public final void setTextAppearance(Context dynamicID, int fontResId) {
        super.setTextAppearance(dynamicID, fontResId);
        // Line height is only applied when this check passes; `super` has already applied the rest
        // of the style either way.
        if (RaceNavigation.isFeatureEnabled(dynamicID, 2130969862, true)) {
            Context context = getContext();

            TypedArray ta = dynamicID.getTheme().obtainStyledAttributes(fontResId, res.Styleable.attrs);

            // Index 1 is tried first and index 2 is the fallback. Theme references resolve against
            // the view's own context, not the passed one.
            int resolveDimensionPixelSize = resolveDimensionPixelSize(context, ta, 1, 2);

            ta.recycle();

            // A result of −1 means neither index held a size, so the current line height is left
            // unchanged.
            if (resolveDimensionPixelSize >= 0) {
                setLineHeight(resolveDimensionPixelSize);
            }
        }
    }
}
