/*
 * Wraps one flex table insert builder for imported value-mapping rows and, when the rows are
 * built, gives each parsed input-side row an output-side twin. The constructor binds the
 * table-level id generator to the source builder's own table name, so ids are drawn for that
 * table. getSqlBuilder packs the staged rows, reads them and the side column's position, appends
 * an output-side copy of every row when the rows are input-side, and returns the single source
 * builder. getSqlBuilder changes the source builder's rows, so the builder it returns already
 * holds both sides.
 */
package kd.fi.v2.fah.sqlbuilder.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import kd.fi.v2.fah.constant.enums.MappingValueType;

import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.sqlbuilder.IInsertSqlBuilder;

/**
 * The inserts of imported value-mapping rows: the rows parsed into the source builder go to its
 * table, with their ids drawn by the id generator (table, count -> ids). The mapping structure
 * tells which columns the rows carry.
 */
public class FlexMappingTabInsertSqlBuilder {

    /**
     * When this is null, getSqlBuilder returns no builders and no ids are wired.
     */
    private final FlexTableInsertSqlBuilder srcSqlBuilder;
    private final MappingStructureMeta meta;

    public FlexMappingTabInsertSqlBuilder(FlexTableInsertSqlBuilder srcSqlBuilder, MappingStructureMeta meta,
                                          BiFunction<String, Integer, Object[]> idGeneratorFunction) {
        this.srcSqlBuilder = srcSqlBuilder;
        this.meta = meta;
        if (srcSqlBuilder != null && idGeneratorFunction != null) {
            // The lambda captures srcSqlBuilder and calls getSqlTableName on every id request, not
            // once here; when either argument is null, the builder keeps the generator it was
            // created with.
            srcSqlBuilder.setIdGeneratorFunction(cnt -> idGeneratorFunction.apply(srcSqlBuilder.getSqlTableName(), cnt));
        }
    }

    /**
     * The builders to run, in order; empty when there is nothing to insert. Each row is staged
     * once per side (fmapvaluetype): the parsed row as the input side, a copy with its own id as the
     * output side, since the import reads each side's fields from its own rows.
     */
    public IInsertSqlBuilder[] getSqlBuilder() {
        if (srcSqlBuilder == null) {
            return new IInsertSqlBuilder[0];
        }
        // Packing comes first so that the rows and column names read next are those of the
        // completed builder.
        srcSqlBuilder.completeAndPack();
        List<Object[]> rows = srcSqlBuilder.getSqlParams();
        // The column names are copied into a list only to find the side column's position; -1 when
        // the builder has no such column, and then no copies are made.
        int sideIdx = new ArrayList<>(srcSqlBuilder.getSqlColumnNames()).indexOf("fmapvaluetype");
        if (rows == null || rows.isEmpty()) {
            return new IInsertSqlBuilder[0];
        }
        // Only the first row's side is checked, and then every row is copied as input; for
        // example, three input rows give three output copies, six rows in all.
        if (sideIdx >= 0 && MappingValueType.INPUT.getValue().equals(rows.get(0)[sideIdx])) {
            List<Object[]> outputRows = new ArrayList<>(rows.size());
            for (Object[] row : rows) {
                // clone copies the array of column values, so setting the side on the copy leaves
                // the parsed row unchanged; the values themselves are shared.
                Object[] copy = row.clone();
                copy[sideIdx] = MappingValueType.OUTPUT.getValue();
                outputRows.add(copy);
            }
            srcSqlBuilder.directBatchAddRows(outputRows);
        }
        return new IInsertSqlBuilder[]{srcSqlBuilder};
    }

    public FlexTableInsertSqlBuilder getSrcSqlBuilder() {
        return srcSqlBuilder;
    }

    public MappingStructureMeta getMeta() {
        return meta;
    }
}
