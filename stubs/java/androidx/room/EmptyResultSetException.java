package androidx.room;

/**
 * Stand-in for room-rxjava2's EmptyResultSetException (room-rxjava2 2.6.1 is not in the local
 * repository): a Single query found no row.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
