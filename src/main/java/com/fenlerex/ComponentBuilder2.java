package com.fenlerex;

import R9.p0_2;

import android.app.Activity;

import r9.w0_2;

public final class ComponentBuilder2 implements AppScope, dd.a_2, dd.g_2, gd.a_2 {

    public final AppComponent appComponent;
    public final ComponentBuilder scopedComponent;
    public final Activity activity;

    public ComponentBuilder2(AppComponent appComponent, ComponentBuilder activityCImpl, Activity activity) {
        this.appComponent = appComponent;
        this.scopedComponent = activityCImpl;
        this.activity = activity;
    }

    public final hd.b_2 a() {
        p0_2.d(38, "expectedSize");
        C0.v_2 builder = new C0.v_2(38);
        Boolean value = Boolean.TRUE;
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("com.fenlerex.w", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        builder.D("", value);
        w0_2 keys = builder.g();
        return new hd.b_2(keys, 0);
    }
}
