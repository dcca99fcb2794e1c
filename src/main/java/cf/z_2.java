/*
 * Holds one shared instance in a; the class has no state or behavior.
 */
package cf;

public final class z_2 {
    public static final z_2 a = new z_2();
}
