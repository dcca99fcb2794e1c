package com.fenlerex;

public final class ComponentBuilder implements ed.a_2, ed.e_2, gd.a_2 {

    public final ComponentBuilder self = this;

    public final AppComponent appComponent;

    public final hd.c_2 provider;

    public ComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.provider = hd.a_2.a(new ProviderFactory());
    }
}
