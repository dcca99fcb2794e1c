package com.fenlerex;

import androidx.lifecycle.f0_2;

public final class w extends f0_2 {

}
