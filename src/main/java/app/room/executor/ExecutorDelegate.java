/*
 * Lets a RoomExecutorHub implementer hand runnables to its serial room executor; any other
 * implementer fails the cast.
 */
package app.room.executor;

public interface ExecutorDelegate {
    default void runOnRoomExecutor(Runnable runnable) {
        ((RoomExecutorHub) this).roomExecutor.execute(runnable);
    }
}
