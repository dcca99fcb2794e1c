/*
 * A view model with no state or behavior; its class name is one of the keys that
 * ComponentBuilder2.a() builds.
 */
package com.fenlerex;

import androidx.lifecycle.ViewModel;

public final class w extends ViewModel {

}
