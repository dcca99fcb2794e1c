/*
 * Singleton ShareTarget with id "camera_roll" and display string "CameraRoll". equals accepts any
 * CameraRollTarget and hashCode returns one constant, so all instances compare and hash alike.
 */
package app.review;

public final class CameraRollTarget implements ShareTarget {

    public static final CameraRollTarget INSTANCE = new CameraRollTarget();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraRollTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public String getId() {
        return "camera_roll";
    }

    @Override
    public final int hashCode() {
        return -238239468;
    }

    @Override
    public final String toString() {
        return "CameraRoll";
    }
}
