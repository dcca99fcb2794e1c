/*
 * Single-instance ProcessingState for work in progress: isError is false and the title is
 * "Loading...", while both detail and description are null. Any LoadingState equals any other and
 * all share one constant hash.
 */
package app.habits.ui;

public final class LoadingState implements ProcessingState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public boolean isError() {
        return false;
    }

    @Override
    public String getDetail() {
        return null;
    }

    public String toString() {
        return "Loading";
    }

    public int hashCode() {
        return -54240340;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingState;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getTitle() {
        return "Loading...";
    }
}
