/*
 * Singleton ShareTarget, reached through NamedShareTarget, with id "native" and display string
 * "Native". Any two NativeShareTarget objects are equal and share one constant hash code.
 */
package app.review;

public final class NativeShareTarget implements NamedShareTarget {

    public static final NativeShareTarget INSTANCE = new NativeShareTarget();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NativeShareTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getId() {
        return "native";
    }

    @Override
    public final int hashCode() {
        return 272444649;
    }

    @Override
    public final String toString() {
        return "Native";
    }
}
