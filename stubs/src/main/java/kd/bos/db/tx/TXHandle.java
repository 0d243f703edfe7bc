// Stand-in for the host platform's kd.bos.db.tx.TXHandle: one transaction scope; closing it ends the transaction it started.
package kd.bos.db.tx;

public class TXHandle implements AutoCloseable {
    private final String name;
    final TX.Context context;
    private final boolean owner;
    private boolean closed;

    TXHandle(String name, TX.Context context, boolean owner) {
        this.name = name;
        this.context = context;
        this.owner = owner;
    }

    public String getName() { return name; }

    /** The transaction this scope takes part in is rolled back instead of committed. */
    public void markRollback() {
        if (context != null) context.rollbackOnly = true;
    }

    public boolean isRollback() {
        return context != null && context.rollbackOnly;
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        TX.pop(this);
        if (owner && context != null) context.end();
    }
}
