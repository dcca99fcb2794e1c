package app.checklist.ui;

/**
 * No-op disposable.
 */
public final class NoOpDisposable implements Z.G_2 {

    @Override
    public final void dispose() {
    }
}
