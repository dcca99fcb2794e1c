package com.fenlerex;

public final class ProviderFactory implements hd.c_2 {
    @Override
    public final Object get() {
        return new dd.h_2();
    }
}
