/*
 * Holds one shared ComposableLambdaImpl with key 491984549, not tracked, whose body is
 * ComposableRenderer.
 */
package app.habits.ui;

public abstract class ContentHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content = new androidx.compose.runtime.internal.ComposableLambdaImpl(491984549, false, ComposableRenderer.INSTANCE);
}
