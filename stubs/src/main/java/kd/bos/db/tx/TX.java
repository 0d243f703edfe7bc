// Stand-in for the host platform's kd.bos.db.tx.TX: thread-bound transaction scopes over the route databases.
// required joins the open transaction or starts one, requiresNew always starts one, notSupported runs without one.
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.db.H2Store;

public final class TX {
    private static final ThreadLocal<Deque<TXHandle>> STACK = ThreadLocal.withInitial(ArrayDeque::new);

    private TX() {
    }

    /** One real transaction: a connection per route it touched, committed or rolled back together. */
    static final class Context {
        final Map<String, Connection> connections = new LinkedHashMap<>();
        boolean rollbackOnly;

        Connection connection(String routeKey) throws SQLException {
            String db = H2Store.database(routeKey);
            Connection c = connections.get(db);
            if (c == null) {
                c = H2Store.open(db);
                c.setAutoCommit(false);
                connections.put(db, c);
            }
            return c;
        }

        void end() {
            RuntimeException failure = null;
            for (Connection c : connections.values()) {
                try {
                    if (rollbackOnly) c.rollback(); else c.commit();
                } catch (SQLException ex) {
                    if (failure == null) failure = new IllegalStateException("Transaction end failed", ex);
                    rollbackOnly = true;
                } finally {
                    try {
                        c.close();
                    } catch (SQLException ignore) {
                        // closing after commit/rollback
                    }
                }
            }
            connections.clear();
            if (failure != null) throw failure;
        }
    }

    public static TXHandle required() {
        return required(null);
    }

    public static TXHandle required(String name) {
        TXHandle top = STACK.get().peek();
        Context ctx = top != null && top.context != null ? top.context : null;
        return push(ctx != null ? new TXHandle(name, ctx, false) : new TXHandle(name, new Context(), true));
    }

    public static TXHandle requiresNew() {
        return requiresNew(null);
    }

    public static TXHandle requiresNew(String name) {
        return push(new TXHandle(name, new Context(), true));
    }

    public static TXHandle notSupported() {
        return notSupported(null);
    }

    public static TXHandle notSupported(String name) {
        return push(new TXHandle(name, null, false));
    }

    /** True when the current scope runs inside a transaction. */
    public static boolean isInTX() {
        TXHandle top = STACK.get().peek();
        return top != null && top.context != null;
    }

    private static TXHandle push(TXHandle h) {
        STACK.get().push(h);
        return h;
    }

    static void pop(TXHandle h) {
        Deque<TXHandle> stack = STACK.get();
        stack.remove(h);
    }

    /**
     * The connection of the current transaction for the route, or null when the current scope has no
     * transaction (the caller then uses an auto-commit connection of its own).
     */
    public static Connection currentConnection(String routeKey) throws SQLException {
        TXHandle top = STACK.get().peek();
        if (top == null || top.context == null) return null;
        return top.context.connection(routeKey);
    }

    /** Marks the current transaction for rollback (after a failed statement). */
    public static void setRollbackOnly() {
        TXHandle top = STACK.get().peek();
        if (top != null && top.context != null) top.context.rollbackOnly = true;
    }
}
