// Stand-in for the host platform's kd.bos.db.DBRoute: a named database route (each name is its own embedded H2 database).
package kd.bos.db;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

public class DBRoute implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final DBRoute meta = new DBRoute("meta");
    public static final DBRoute base = new DBRoute("sys");
    public static final DBRoute basedata = new DBRoute("sys");

    private final String routeKey;

    public DBRoute(String routeKey) {
        this.routeKey = routeKey == null ? "" : routeKey.trim().toLowerCase(Locale.ROOT);
    }

    public static DBRoute of(String routeKey) {
        return new DBRoute(routeKey);
    }

    public String getRouteKey() {
        return routeKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DBRoute && Objects.equals(routeKey, ((DBRoute) o).routeKey);
    }

    @Override
    public int hashCode() {
        return routeKey.hashCode();
    }

    @Override
    public String toString() {
        return routeKey;
    }
}
