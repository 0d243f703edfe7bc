/*
 * Checks that buildFieldDDL writes a long column as UInt64 followed by DEFAULT and the field's
 * default value, giving fid UInt64 DEFAULT 0.
 */
package kd.fi.v2.fah.tools.scriptbuilder.builder.sql.ddl.clickhouse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;

/** Column scripts of the ClickHouse table builder. */
class ClickHouseTableDDLBuilderTest {

    @Test
    void longColumnTakesItsDefaultValue() {
        DDLTableFieldInfo field = new DDLTableFieldInfo("fid", "fid", "long", null, "0", false, null);

        assertEquals("fid UInt64 DEFAULT 0", ClickHouseTableDDLBuilder.getInstance().buildFieldDDL(field, true, false, false));
    }
}
