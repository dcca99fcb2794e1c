/*
 * Single-instance ProcessingState for a failed image: isError is true, and the title and
 * description are fixed while detail is null. Every ErrorState equals every other and all share
 * one constant hash.
 */
package app.habits.ui;

public final class ErrorState implements ProcessingState {
    public static final ErrorState INSTANCE = new ErrorState();

    @Override
    public boolean isError() {
        return true;
    }

    @Override
    public String getDetail() {
        return null;
    }

    public String toString() {
        return "Error";
    }

    public int hashCode() {
        return -51107720;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ErrorState;
    }

    @Override
    public String getDescription() {
        return "Whoops! There was an error processing your image.";
    }

    @Override
    public String getTitle() {
        return "Too hot to handle";
    }
}
