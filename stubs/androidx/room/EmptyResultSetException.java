// Stand-in for androidx.room:room-rxjava2 (not served by the registry): the error a generated DAO's Single query
// raises when it finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
