/*
 * KSQL variant of the grouped field merger that never returns null: a null base, including the
 * no-argument build, yields an empty DDLTableInfo.
 */
package kd.fi.v2.fah.drivers.ksql;

import java.util.Map;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.drivers.ddlbuilder.AbstractDDLMetaInfoBuilder;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;
import kd.fi.v2.fah.tools.models.table.DDLTableInfo;

public class KSQLDLMetaInfoBuilder extends AbstractDDLMetaInfoBuilder<DDLTableInfo> {

    public KSQLDLMetaInfoBuilder() {
        super();
    }

    public KSQLDLMetaInfoBuilder(Map<PairTuple<String, String>, Map<String, DDLTableFieldInfo>> fields) {
        this();
        // setFields registers each supplied group with a null anchor, so groups land after
        // existing columns in the map's key order.
        this.setFields(fields);
    }

    @Override
    public DDLTableInfo buildDDLMetaInfo(DDLTableInfo baseMeta) {
        DDLTableInfo result = super.buildDDLMetaInfo(baseMeta);
        return result == null ? new DDLTableInfo() : result;
    }
}
