/*
 * An empty interface with no members, implemented by AppComponent as a marker type.
 */
package com.fenlerex;

public interface AppComponent2 {

}
