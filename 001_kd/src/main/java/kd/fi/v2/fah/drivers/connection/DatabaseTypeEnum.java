/*
 * Lists the supported database kinds with their JDBC URL scheme, driver class and update support,
 * and builds JDBC URLs and connections from them. getDBType maps a text code to a constant.
 * createConnection loads the driver class, lets the caller fill the host and port into a URL
 * template, and opens the connection through DriverManager.
 */
package kd.fi.v2.fah.drivers.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Locale;
import java.util.function.Function;

import kd.fi.v2.fah.utils.StringUtils;

public enum DatabaseTypeEnum {

    /**
     * Constructor order is index, code, driver class name, update support; the code text also
     * forms the jdbc:<code>:// scheme.
     */
    KSQL(0, "ksql", "", Boolean.TRUE), ClickHouse(1, "clickhouse", "com.clickhouse.jdbc.ClickHouseDriver", Boolean.FALSE);

    private final int index;
    private final String dbTypeCode;
    private final String driverClassName;
    private final boolean supportUpdate;

    DatabaseTypeEnum(int index, String dbTypeCode, String driverClassName, boolean supportUpdate) {
        this.index = index;
        this.dbTypeCode = dbTypeCode;
        this.driverClassName = driverClassName;
        this.supportUpdate = supportUpdate;
    }

    public String getDbTypeCode() {
        return dbTypeCode;
    }

    public String getDriverClassName() {
        return driverClassName;
    }

    public static DatabaseTypeEnum getDBType(String dbType) {
        DatabaseTypeEnum databaseTypeEnum = null;

        // Matching ignores case via Locale.ROOT, so "ClickHouse" resolves too; any other text
        // throws IllegalArgumentException.
        switch (dbType.toLowerCase(Locale.ROOT)) {
            case "ksql":
                databaseTypeEnum = KSQL;
                break;
            case "clickhouse":
                databaseTypeEnum = ClickHouse;
                break;

            default:
                throw new IllegalArgumentException("Unsupported database type: " + dbType);
        }

        return databaseTypeEnum;
    }

    public String getJDBCConnectionString(String serverAddr, int port, String databaseName) {
        return StringUtils.isBlank(databaseName) ? String.format("jdbc:%s://%s:%d", dbTypeCode, serverAddr, port) :
                String.format("jdbc:%s://%s:%d/%s", dbTypeCode, serverAddr, port, databaseName);
    }

    public String getJDBCConnectionTemplate(String databaseName) {
        // Returns a format string that still holds %s and %d for host and port, which
        // createConnection hands to connectStrBuilder to fill.
        return StringUtils.isBlank(databaseName) ? "jdbc:" + dbTypeCode + "://%s:%d": "jdbc:" + dbTypeCode + "://%s:%d/" + databaseName;
    }

    public Connection createConnection(String userName, String userPassword, String databaseName,
                                       Function<String, String> connectStrBuilder) throws SQLException,
            ClassNotFoundException {
        Class.forName(this.driverClassName);
        return DriverManager.getConnection(connectStrBuilder.apply(getJDBCConnectionTemplate(databaseName)), userName, userPassword);
    }

    public int getIndex() {
        return index;
    }

    public boolean isSupportUpdate() {
        return supportUpdate;
    }

}
