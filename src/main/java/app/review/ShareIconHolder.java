/*
 * Wraps ShareIconComposable.INSTANCE in one ComposableLambdaImpl, built once when the class loads.
 */
package app.review;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ShareIconHolder {

    public static final ComposableLambdaImpl shareIconContent = new ComposableLambdaImpl(-1198965800, false, ShareIconComposable.INSTANCE);
}
