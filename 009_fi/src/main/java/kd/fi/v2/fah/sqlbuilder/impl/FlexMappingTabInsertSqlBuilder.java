package kd.fi.v2.fah.sqlbuilder.impl;

import java.util.function.BiFunction;

import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.sqlbuilder.IInsertSqlBuilder;

/**
 * The inserts of imported value-mapping rows: the rows parsed into the source builder go to its
 * table, with their ids drawn by the id generator (table, count -> ids). The mapping structure
 * tells which columns the rows carry.
 */
public class FlexMappingTabInsertSqlBuilder {

    private final FlexTableInsertSqlBuilder srcSqlBuilder;
    private final MappingStructureMeta meta;

    public FlexMappingTabInsertSqlBuilder(FlexTableInsertSqlBuilder srcSqlBuilder, MappingStructureMeta meta,
                                          BiFunction<String, Integer, Object[]> idGeneratorFunction) {
        this.srcSqlBuilder = srcSqlBuilder;
        this.meta = meta;
        if (srcSqlBuilder != null && idGeneratorFunction != null) {
            srcSqlBuilder.setIdGeneratorFunction(cnt -> idGeneratorFunction.apply(srcSqlBuilder.getSqlTableName(), cnt));
        }
    }

    /** The builders to run, in order; empty when there is nothing to insert. */
    public IInsertSqlBuilder[] getSqlBuilder() {
        return srcSqlBuilder == null || srcSqlBuilder.isEmpty() ? new IInsertSqlBuilder[0] : new IInsertSqlBuilder[]{srcSqlBuilder};
    }

    public FlexTableInsertSqlBuilder getSrcSqlBuilder() {
        return srcSqlBuilder;
    }

    public MappingStructureMeta getMeta() {
        return meta;
    }
}
