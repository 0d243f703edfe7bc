// Stand-in for the host platform's kd.bos.id.ID: unique ids drawn from a sequence in an embedded H2 database
// (in memory, or a file beside the routes' databases with the setting kd.db.dir).
package kd.bos.id;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class ID {
    private static Connection conn;

    private ID() {
    }

    private static synchronized long[] next(int count) {
        long[] ids = new long[Math.max(count, 0)];
        if (count <= 0) return ids;
        try {
            if (conn == null || conn.isClosed()) {
                conn = DriverManager.getConnection("jdbc:h2:" + kd.bos.db.H2Store.location("id_sequence") + ";DB_CLOSE_DELAY=-1", "sa", "");
                try (Statement st = conn.createStatement()) {
                    st.execute("CREATE SEQUENCE IF NOT EXISTS kd_id START WITH 100000000000001");
                }
            }
            try (PreparedStatement st = conn.prepareStatement("SELECT NEXT VALUE FOR kd_id FROM SYSTEM_RANGE(1, ?)")) {
                st.setInt(1, count);
                try (ResultSet rs = st.executeQuery()) {
                    int i = 0;
                    while (rs.next() && i < count) ids[i++] = rs.getLong(1);
                }
            }
            return ids;
        } catch (SQLException ex) {
            throw new IllegalStateException("ID sequence failed: " + ex.getMessage(), ex);
        }
    }

    public static long genLongId() {
        return next(1)[0];
    }

    public static long[] genLongIds(int count) {
        return next(count);
    }

    public static String genStringId() {
        return Long.toString(genLongId(), 36);
    }

    public static String[] genStringIds(int count) {
        long[] ids = next(count);
        String[] s = new String[ids.length];
        for (int i = 0; i < ids.length; i++) s[i] = Long.toString(ids[i], 36);
        return s;
    }
}
