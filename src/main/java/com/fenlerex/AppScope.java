package com.fenlerex;

public interface AppScope {}
