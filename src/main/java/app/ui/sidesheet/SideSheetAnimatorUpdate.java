/*
 * Shrinks a sibling view's margin from startMargin to zero while a ValueAnimator runs. On each
 * frame it hands the interpolated margin to the side sheet behavior's delegate and then asks the
 * view to lay out again.
 */
package app.ui.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import animation.Interpolation;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final View contentView;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final SideSheetBehavior behavior;

    public SideSheetAnimatorUpdate(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin, View view) {
        this.behavior = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = startMargin;
        this.contentView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // With startMargin 200, fraction 0 gives 200, fraction 0.25 gives 150 and fraction 1 gives
        // 0.
        this.behavior.sheetDelegate.updateSiblingMargin(this.params, Interpolation.lerp(valueAnimator.getAnimatedFraction(), this.startMargin, 0));
        // New margins on the layout params take effect only after a layout pass, so a new layout
        // is requested on every frame.
        this.contentView.requestLayout();
    }
}
