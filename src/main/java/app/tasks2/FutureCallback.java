/*
 * Receives a future's outcome: either its completed value or the error it failed with.
 */
package app.tasks2;

public interface FutureCallback {
    void onFailure(Throwable error);

    void onSuccess(Object opt);
}
