/*
 * Extends the base insert builder with flex-field column naming: a column added under the flex
 * group carries a flex field number, which getConvertedColumnName maps to the field's db column
 * through the lookup. Other groups, unknown numbers and a missing lookup fall back to the base
 * class naming. getColumnNameByUsageType walks the builder's column infos to list the columns of
 * one usage type, as given or converted. The lookup must be set before columns are converted, or
 * flex numbers go through the base conversion unchanged. The value set number and entity id are
 * fixed at construction and only read afterwards.
 */
package kd.fi.v2.fah.sqlbuilder.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;

/**
 * Insert builder of a flex-field table (value set / value mapping import tables): flex columns
 * are added by flex field number and written to the field's db column, found in the flex field
 * configuration (the lookup).
 */
public class FlexTableInsertSqlBuilder extends BaseInsertSqlBuilder<Long> {

    /** The value set / mapping type the rows belong to (its number) and the entity it comes from. */
    protected final String valSetNumber;
    protected final String entityId;

    /**
     * Stays null until setFlexFieldLookup is called; while null, flex columns get the base class
     * name conversion.
     */
    protected FlexFieldGrpCfg flexFieldLookup;

    public FlexTableInsertSqlBuilder(Long batchId, String tableName, String valSetNumber, String entityId,
                                     Function<Integer, Object[]> idGeneratorFunction) {
        super(batchId, tableName, idGeneratorFunction);
        this.valSetNumber = valSetNumber;
        this.entityId = entityId;
    }

    /** A flex column's number is a flex field number; it is written to the field's db column. */
    @Override
    protected String getConvertedColumnName(ColumnGrpType columnGrpType, String columnInfo) {
        // A flex field number that the lookup does not know also falls through to the base
        // conversion.
        if (columnGrpType == ColumnGrpType.FlexColumn && flexFieldLookup != null) {
            FlexFieldCfg fieldCfg = flexFieldLookup.getFlexFieldCfgByFlexFieldNum(columnInfo);
            if (fieldCfg != null) {
                return fieldCfg.getDbFieldNum();
            }
        }
        return super.getConvertedColumnName(columnGrpType, columnInfo);
    }

    /** The names of the columns of the usage type, in add order; converted to db columns if asked. */
    public Collection<String> getColumnNameByUsageType(ColumnUsageType usageType, boolean converted) {
        List<String> names = new ArrayList<>();
        // The callback returns TRUE for every column, whether or not it matched the usage type.
        accessColumnInfos(column -> {
            if (column.getColumnUsageType() == usageType) {
                // Converted names go through the override above, so flex columns come back as db
                // fields once the lookup is set.
                names.add(converted ? getConvertedColumnName(column.getColumnGrpType(), column.getName()) : column.getName());
            }
            return Boolean.TRUE;
        });
        return names;
    }

    public FlexFieldGrpCfg getFlexFieldLookup() {
        return flexFieldLookup;
    }

    public void setFlexFieldLookup(FlexFieldGrpCfg flexFieldLookup) {
        this.flexFieldLookup = flexFieldLookup;
    }

    public String getValSetNumber() {
        return valSetNumber;
    }

    public String getEntityId() {
        return entityId;
    }
}
