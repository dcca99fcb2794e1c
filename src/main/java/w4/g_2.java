/*
 * Declares one method, a, taking an i_2 and returning an Object.
 */
package w4;

import k4.i_2;

public interface g_2 {
    Object a(i_2 resolvable);
}
