/*
 * Disposal result whose dispose has an empty body, so disposing it changes nothing.
 */
package app.checklist.ui;

/**
 * No-op disposable.
 */
public final class NoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {

    @Override
    public final void dispose() {
    }
}
