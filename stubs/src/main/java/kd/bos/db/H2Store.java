// Stand-in internals for the host platform's database layer: one in-memory H2 database (PostgreSQL mode) per route name
// (ai and gl share fi's), each created on first use and loaded with every kdschema.sql resource on the class path.
// With the setting kd.db.dir each route's database is a file in that folder instead, so a later run sees what an earlier wrote.
package kd.bos.db;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.h2.util.ScriptReader;

public final class H2Store {
    private static final Set<String> INITIALIZED = ConcurrentHashMap.newKeySet();
    private static final Object LOCK = new Object();

    private H2Store() {
    }

    /** The database of a route: the finance routes fi, gl and ai and the base-data route bd are one database. */
    public static String database(String routeKey) {
        String db = routeKey == null || routeKey.isEmpty() ? "default" : routeKey.replaceAll("[^A-Za-z0-9_]", "_");
        return "gl".equals(db) || "ai".equals(db) || "bd".equals(db) ? "fi" : db;
    }

    /** Where a database named so lives: in memory, or a file in the folder of the setting kd.db.dir. */
    public static String location(String name) {
        String dir = System.getProperty("kd.db.dir", "");
        return dir.isEmpty() ? "mem:kd_" + name : "file:" + java.nio.file.Paths.get(dir, "kd_" + name).toAbsolutePath();
    }

    /** The JDBC URL of the route's database. */
    public static String url(String routeKey) {
        return "jdbc:h2:" + location(database(routeKey)) + ";MODE=PostgreSQL;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE;"
                + "CASE_INSENSITIVE_IDENTIFIERS=TRUE;DEFAULT_NULL_ORDERING=HIGH";
    }

    /** Opens a new auto-commit connection to the route's database, creating and loading it first if needed. */
    public static Connection open(String routeKey) throws SQLException {
        String key = database(routeKey);
        Connection conn = DriverManager.getConnection(url(key), "sa", "");
        if (!INITIALIZED.contains(key)) {
            synchronized (LOCK) {
                if (!INITIALIZED.contains(key)) {
                    runSchemas(conn);
                    INITIALIZED.add(key);
                }
            }
        }
        return conn;
    }

    private static void runSchemas(Connection conn) throws SQLException {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = H2Store.class.getClassLoader();
            // The parts' files come in class-path order, so a statement may need a table that a later file
            // creates: such statements run once more after all files.
            java.util.List<String> failed = new java.util.ArrayList<>();
            for (URL url : Collections.list(cl.getResources("kdschema.sql"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8);
                     Statement st = conn.createStatement()) {
                    ScriptReader sr = new ScriptReader(r);
                    String sql;
                    while ((sql = sr.readStatement()) != null) {
                        if (sql.trim().isEmpty()) continue;
                        try {
                            st.execute(sql);
                        } catch (SQLException ex) {
                            failed.add(sql);
                        }
                    }
                }
            }
            try (Statement st = conn.createStatement()) {
                for (String sql : failed) {
                    try {
                        st.execute(sql);
                    } catch (SQLException ex) {
                        System.err.println("kdschema.sql: " + ex.getMessage());
                    }
                }
            }
        } catch (java.io.IOException ex) {
            throw new SQLException("Cannot read kdschema.sql", ex);
        }
    }
}
