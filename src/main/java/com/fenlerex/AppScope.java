package com.fenlerex;

public interface AppScope {
    /** Injects MainActivity's fields (Hilt's MainActivity_GeneratedInjector). */
    void injectMainActivity(MainActivity activity);
}
