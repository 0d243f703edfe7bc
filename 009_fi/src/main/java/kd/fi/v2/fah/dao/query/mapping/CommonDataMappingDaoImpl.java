/*
 * Builds SQL that reads mapping-value rows by joining each input row of a mapping table with its
 * output row of the same serial number and group. Main-table rows whose serial numbers also exist
 * in the temporary table for the same mapping type, page and groups are left out, and the
 * temporary-table rows for that page are added with UNION. Both halves use one shared clause
 * builder, so the select lists match column for column, and the result is sorted by group and
 * serial number. Every query part is appended to a caller-supplied SqlBuilder, with values passed
 * as bound parameters.
 */
package kd.fi.v2.fah.dao.query.mapping;

import java.util.Collection;
import java.util.List;

import kd.bos.db.SqlBuilder;

/**
 * @Description: 动态映射表（映射值表）
 **/
public class CommonDataMappingDaoImpl {

    /**
     * Fixed leading columns shared by both halves of the UNION; the groupid and serialnumber
     * aliases are the names the final order by uses.
     */
    static final String Query_MappingVal_Fields = "Select mapvalin.fid inputentryid,mapvalin.fownorgid fownorgid,mapvalout.fid outputentryid,mapvalin.feffectdate effectdate,mapvalin.fstatus status,mapvalin.fexpiredate expiredate,mapvalin.fenable enable_en,mapvalin.fserialnumber serialnumber, mapvalin.fgroupid groupid ";
    /** 输入值表别名 **/
     static final String InParam_TableName =
            "mapvalin";

    /** 输出值表别名 **/
    static final String OutParam_TableName =
            "mapvalout";

    /**
     * Example: fields fa and fb with table mapvalin and attachTableName true give: mapvalin.fa
     * "mapvalin.fa",mapvalin.fb "mapvalin.fb".
     */
    public static String buildSelectColumnsString(Collection<String> fields, String tableName, boolean attachTableName) {
        // An empty result tells callers to skip the leading comma, so no stray separator reaches
        // the select list.
        if (fields == null || fields.isEmpty()) {
            return "";
        }
        StringBuilder ret = new StringBuilder();
        boolean isFirst = true;
        for (String field : fields) {
            if (isFirst) {
                isFirst = false;
            } else {
                ret.append(",");
            }

            ret.append(tableName).append('.').append(field);
            // The quoted alias keeps the table prefix in the result column name, so an input
            // column and an output column with the same database name stay distinct.
            if (attachTableName) {
                ret.append(" \"").append(tableName).append('.').append(field).append("\"");
            }
        }
        return ret.toString();
    }

    /**
     * Reads the same table twice under the input and output aliases; tableName chooses the main or
     * the temporary table.
     */
    protected static void buildQueryMappingDataClause(Long mapTypeId, Collection<String> inputColumnNames,
                                                      Collection<String> outputColumnNames, Collection<Long> flexGroups,
                                                      Collection<Integer> serialNumberColumns, SqlBuilder filter, String tableName) {
        filter.append(Query_MappingVal_Fields);
        String inputColumns = buildSelectColumnsString(inputColumnNames, InParam_TableName, true);
        if (!inputColumns.isEmpty()) {
            filter.append(",").append(inputColumns);
        }

        String outputColumns = buildSelectColumnsString(outputColumnNames, OutParam_TableName, true);
        if (!outputColumns.isEmpty()) {
            filter.append(",").append(outputColumns);
        }

        // The table is joined with itself, and the WHERE conditions below pair each input row with
        // its output row.
        filter.append("FROM ").append(tableName).append(" ").append(InParam_TableName)
                .append(", ").append(tableName).append(" ").append(OutParam_TableName);
        // mapTypeId is bound once for each alias, so both sides of the pair come from the same
        // mapping type.
        filter.append("WHERE ").append(InParam_TableName).append(".fmaptypeid = ? ", mapTypeId);
        filter.append("AND ").append(OutParam_TableName).append(".fmaptypeid = ?",
                mapTypeId);
        // Rows with fmapvaluetype '1' act as inputs and rows with '0' as outputs; a pair must
        // share both serial number and group id.
        filter.append("AND ").append(InParam_TableName).append(".fserialnumber = ").append(
                        OutParam_TableName).append(".fserialnumber ")
                .append("AND ").append(OutParam_TableName).append(".fmapvaluetype ='0' ")
                .append("AND ").append(InParam_TableName).append(".fmapvaluetype ='1' ")
                .append("AND ").append(InParam_TableName).append(".fgroupid = ").append(OutParam_TableName).append(".fgroupid ");

        // A null or empty collection adds no condition, so all groups or all serial numbers of the
        // mapping type are returned.
        if (flexGroups != null && !flexGroups.isEmpty()) {
            filter.appendIn("and " + InParam_TableName + ".fgroupid ", flexGroups.toArray());
        }

        if (serialNumberColumns != null && !serialNumberColumns.isEmpty()) {
            filter.appendIn(" and " + InParam_TableName + ".fserialnumber ", serialNumberColumns.toArray());
        }
    }

    /**
     * Main-table half of the query: it excludes serial numbers already staged in the temporary
     * table for this mapping type, page and groups.
     */
    public static void buildQueryMappingDataMainTable(long viewId, Long mapTypeId, Collection<String> inputColumnNames,
                                                      Collection<String> outputColumnNames, Collection<Long> flexGroups,
                                                      Collection<Integer> serialNumberColumns, SqlBuilder filter) {
        buildQueryMappingDataClause(mapTypeId, inputColumnNames, outputColumnNames, flexGroups, serialNumberColumns,
                filter, "t_fah_flex_mapval");
        // Through this NOT IN, a staged row for a page takes the place of the stored row with the
        // same serial number.
        filter.append(" AND ").append(InParam_TableName).append(".fserialnumber NOT IN ");
        filter.append("(SELECT maptemp.fserialnumber FROM t_fah_flex_mapval_tmp maptemp ").append("WHERE maptemp.fmaptypeid = ? ", mapTypeId)
            .append("and maptemp.fpageid = ? ",viewId).appendIn("and " + "maptemp.fgroupid ", flexGroups.toArray()).append(")");
    }

    /**
     * Temporary-table half: both aliases are limited to rows staged for the given page id.
     */
    public static void buildQueryMappingDataTempTable(long viewId, Long mapTypeId, Collection<String> inputColumnNames,
                                                      Collection<String> outputColumnNames, Collection<Long> flexGroups,
                                                      Collection<Integer> serialNumberColumns, SqlBuilder filter) {
        buildQueryMappingDataClause(mapTypeId, inputColumnNames, outputColumnNames, flexGroups, serialNumberColumns,
                filter, "t_fah_flex_mapval_tmp");
        filter.append("and ").append(InParam_TableName).append(".fpageid = ? ", viewId).
                append("and ").append(OutParam_TableName).append(".fpageid = ? ", viewId);


    }

    /**
     * @param mapTypeId
     *            方案ID
     * @param inputColumnNames
     *            输入指标 dbcolumn
     * @param outputColumnNames
     *            输出指标 dbcolumn
     * @param serialNumberColumns
     *            序列号
     */
    public static SqlBuilder buildQueryMappingDataSQL(long viewId, Long mapTypeId, Collection<String> inputColumnNames,
                                                      Collection<String> outputColumnNames, Collection<Long> flexGroups,
                                                      Collection<Integer> serialNumberColumns) {
        // Builds the full query: main-table rows first, then UNION with the temporary rows, then
        // the sort.
        SqlBuilder filter = new SqlBuilder();

        buildQueryMappingDataMainTable(viewId,mapTypeId,inputColumnNames, outputColumnNames, flexGroups,
                        serialNumberColumns,filter);
        // UNION also drops duplicate rows that appear in both halves.
        filter.append(" UNION ");
        buildQueryMappingDataTempTable(viewId,mapTypeId,inputColumnNames, outputColumnNames, flexGroups,
                serialNumberColumns,filter);

        // Sorts on the aliases from Query_MappingVal_Fields, so rows of one group arrive together
        // in serial-number order.
        filter.append(" order by groupid, serialnumber");
        return filter;
    }

    /**
     * Appends an IN condition on the given column with the values as parameters; the caller
     * supplies any AND before it.
     */
    public static void appendQueryFlexID(String flex_id,List valueIds, SqlBuilder filter){
        filter.appendIn(flex_id,valueIds);
    }
}
