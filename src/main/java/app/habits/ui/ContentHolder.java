package app.habits.ui;

public abstract class ContentHolder {
    /**
     * Shared, fixed composable lambda so callers reuse one instance instead of building it each
     * time.
     */
    public static final h0.b_2 content = new h0.b_2(491984549, false, ComposableRenderer.INSTANCE);
}
