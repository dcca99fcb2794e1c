/*
 * Keeps an extras map and, when the given Drawable.Callback is a View, that view's application
 * context. tag is always set to null.
 */
package io.branch.session;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ContextHolder {

    public static final Object LOCK = new Object();

    public final String tag;
    public final Context appContext;
    public final Map extras;


    public ContextHolder(final Drawable.Callback callback, Map extras) {
        String baggageTag = null;
        if (!TextUtils.isEmpty(baggageTag)) {
            throw null;
        }
        this.tag = null;
        this.extras = extras;

        // A callback that is not a View, including null, leaves appContext null.
        if (callback instanceof View) {
            appContext = ((View) callback).getContext().getApplicationContext();
        } else {
            appContext = null;
        }
    }

}
