// Stand-in for the host platform's kd.bos.db.DBType: kind of database behind a route (the stand-in is always H2 in PostgreSQL mode).
package kd.bos.db;

public enum DBType {
    /**
     * The stub has this one kind only, unlike the platform's enum, which also lists its other
     * supported databases.
     */
    PostgreSQL(2);

    private final int value;

    DBType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
