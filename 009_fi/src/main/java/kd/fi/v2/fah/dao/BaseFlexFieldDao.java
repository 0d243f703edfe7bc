/*
 * Reads flexible-field (auxiliary accounting) structure settings from the database and writes
 * their value-set and mapping data in batches, all through static helpers on the FAH database
 * route. The read side loads one header record and then its entry rows from t_fah_flex_struc in
 * sequence order, either into one FlexFieldGrpCfg or split into input and output halves of a
 * MappingStructureMeta. The write side first moves an insert builder's starting sequence number
 * past the table's current maximum where the builder asks for it, then runs the builder's batch
 * SQL. Every entry is cached into its config before that config is flushed.
 */
package kd.fi.v2.fah.dao;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.IMappingStructureMeta;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn;
import kd.fi.v2.fah.sqlbuilder.IInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.FlexMappingTabInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.FlexTableInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.MulValueInsertSqlBuilder;

/**
 * 部分模型含有 一个或多个 多值字段
 * 
 */
public class BaseFlexFieldDao extends FahBaseDaoImpl {

    /**
     * Column used by the in-memory sort of entry rows in loadFlexFieldCfg, so entries reach their
     * consumer in ascending fseq order.
     */
    private static final String Default_OrderBy_SeqNo = "fseq";

    /**
     * 获取数据表的最大流水号
     * 
     * @param tableName
     * @param columnName
     * @param filter
     * @return
     */
    public static long getTableMaxSerialNo(String tableName, String columnName, QFilter filter) {
        // With no filter no query is made and 0 is returned.
        if (null == filter) {
            return 0;
        }

        // Only the filter's own property, comparison operator and value are turned into the where
        // clause, with the value bound as the single ? parameter; e.g. a filter fid = 5 gives
        // "select max(fseq) as fseq from tab where fid=?" with 5 bound.
        StringBuilder sbSql = new StringBuilder("select max(");
        sbSql.append(columnName).append(") as ").append(columnName).append(" from ").append(tableName)
            .append(" where ")
            .append(filter.getProperty()).append(filter.getCP()).append("?");
        SqlBuilder builder = new SqlBuilder();
        builder.append(sbSql.toString(), new Object[] {filter.getValue()});
        try (DataSet rs =
            DB.queryDataSet(BaseFlexFieldDao.class.getName(), FAHCommonConstant.AI, builder)) {
            long max = 0L;
            if (rs.hasNext()) {
                Row row = rs.next();
                // 表中无数据时 max 为空
                Long value = row.getLong(columnName);
                if (value != null) {
                    max = value;
                }
            }
            return max;
        }
    }
    
    /**
     * Returns the largest columnName value per distinct groupByColumn value, limited to rows whose
     * fmaptypeid matches the given id and whose fownorgid is in numberOrgIds; the LinkedHashMap
     * keeps the rows in the order the query returned them.
     */
    public static Map<Long, Integer> getTableMaxSerialNoMap(String tableName, String columnName, String groupByColumn,
                                                            Long flexFieldGrpCfgId, Object[] numberOrgIds) {
        Map<Long, Integer> fseqMap = new LinkedHashMap<>();
        StringBuilder sbSql = new StringBuilder("select ");
        sbSql.append(groupByColumn).append(", max(").append(columnName).append(") as ").append(columnName);
        sbSql.append(" from ").append(tableName);
        SqlBuilder builder = new SqlBuilder();
        builder.append(sbSql.toString());
        builder.append(" where fmaptypeid = ?", new Object[]{flexFieldGrpCfgId});
        builder.appendIn(" and fownorgid", numberOrgIds);
        builder.append(" group by ").append(groupByColumn);
        try (DataSet rs =
                     DB.queryDataSet(BaseFlexFieldDao.class.getName(), FAHCommonConstant.AI, builder)) {
            while (rs.hasNext()) {
                Row row = rs.next();
                fseqMap.put(row.getLong(groupByColumn), row.getInteger(columnName));
            }
        }
        return fseqMap;
    }
    
    /**
     * Streams the entry rows of one structure header to the consumer one FlexFieldCfg at a time; a
     * null or 0 header id returns without calling the consumer.
     */
    private static void loadFlexFieldCfg(Long flexFieldGrpCfgId, String orderBy,
                                         Consumer<FlexFieldCfg> consumer) {
        if (flexFieldGrpCfgId == null) {
            return;
        }
        if (flexFieldGrpCfgId == 0L) {
            return;
        }
        String sql =
            "select fid,fentryid,fseq,fattnum,fattname,fattdatatype,"
                + "fdescription,fownernum,ffieldusagetype,"
                + "frefentity,freftypeid,freffieldnum,fdescription,fflexfieldnum,fbilltype"
                + " from t_fah_flex_struc"
                + " where fid = ?";
        // The sort is done on the returned DataSet rather than in the SQL, using the orderBy
        // column passed in.
        try (DataSet queryDataSet = DB.queryDataSet(BaseFlexFieldDao.class.getName(), FAHCommonConstant.AI, sql,
            new Object[] {flexFieldGrpCfgId}).orderBy(new String[] {orderBy})) {
            for (Row row : queryDataSet) {
                FlexFieldCfg fcg = new FlexFieldCfg(row.getLong("fentryid"), row.getString("fattnum"),
                    row.getString("fattname"), row.getInteger("fseq"), row.getString("fdescription"),
                    row.getString("fflexfieldnum"));
                // The stored data-type text is converted to DataValueTypeEnum here; the other
                // reference settings are copied as read.
                fcg.setDataType(DataValueTypeEnum.getEnum(row.getString("fattdatatype")));
                fcg.setFieldUsageType(row.getInteger("ffieldusagetype"));
                fcg.setRefBaseProp(row.getString("frefentity"));
                fcg.setRefTypeId(row.getLong("freftypeid"));
                fcg.setRefFieldNum(row.getString("freffieldnum"));
                fcg.setRequeryBillType(row.getString("fbilltype"));
                consumer.accept(fcg);
            }
        }
    }

    /*
     * 辅助档案信息
     * 存在两套模型
     * 1) 辅助档案信息模型
     * 2) 数据集映射模型
     */
    public static FlexFieldGrpCfg loadFlexFieldGrpCfg(QFilter fieldQueryFilter, String fiextype) {
        FlexFieldGrpCfg flexFieldGrpCfg = new FlexFieldGrpCfg();
        String select = "number,name,description,id,enable";
        String tab = "fah_flex_struc_type";
        if (!"fah_valueset_type".equals(fiextype)) {
            select = "outentityfield," + select;
            tab = "fah_valmap_struc";
        }
        DynamicObject queryOne = QueryServiceHelper.queryOne(tab, select, fieldQueryFilter.toArray());
        // No matching header gives an empty config with no id and no entries rather than null.
        if (null == queryOne) {
            return flexFieldGrpCfg;
        }
        long id = queryOne.getLong("id");
        flexFieldGrpCfg.setId(id);
        flexFieldGrpCfg.setName(queryOne.getString("name"));
        flexFieldGrpCfg.setNumber(queryOne.getString("number"));
        flexFieldGrpCfg.setDescription(queryOne.getString("description"));
        flexFieldGrpCfg.setEnabled(queryOne.getBoolean("enable"));
        if (!"fah_valueset_type".equals(fiextype)) {
            // Only the mapping-structure header has outentityfield, so this flag is left unset for
            // the value-set type.
            flexFieldGrpCfg.setNeedReprocessMapResult(queryOne.getBoolean("outentityfield"));
        }
        // 根据辅助档案分组信息查询辅助档案信息项
        loadFlexFieldCfg(id, Default_OrderBy_SeqNo, field -> flexFieldGrpCfg.cache(field));
        // Called once, after the loader has cached every entry, so the config is complete before
        // it is returned.
        flexFieldGrpCfg.flush();

        return flexFieldGrpCfg;
    }

    /**
     * Builds a mapping meta from one fah_valmap_struc header, whose entries hold both input and
     * output parameters.
     */
    public static MappingStructureMeta loadFlexFieldGrpCfgByMappingType(QFilter fieldQueryFilter) {
        FlexFieldGrpCfg flexFieldGrpCfg_in = new FlexFieldGrpCfg();
        FlexFieldGrpCfg flexFieldGrpCfg_out = new FlexFieldGrpCfg();
        MappingStructureMeta result = new MappingStructureMeta();

        // 只查询数据集映射结构数据 映射信息中规定输入和输出参数是在同一个数据结构项中
        String select = "number,name,description,id,enable";
        String tab = "fah_valmap_struc";
        DynamicObject queryOne = QueryServiceHelper.queryOne(tab, select, fieldQueryFilter.toArray());
        if (null == queryOne) {
            return result;
        }
        long id = queryOne.getLong("id");
        // Only the input config receives the header's id, name, number, description and enabled
        // flag; the output config gets entries only.
        flexFieldGrpCfg_in.setId(id);
        flexFieldGrpCfg_in.setName(queryOne.getString("name"));
        flexFieldGrpCfg_in.setNumber(queryOne.getString("number"));
        flexFieldGrpCfg_in.setDescription(queryOne.getString("description"));
        flexFieldGrpCfg_in.setEnabled(queryOne.getBoolean("enable"));

        // 根据辅助档案分组信息查询 输入输出映射信息项
        loadFlexFieldCfg(id, Default_OrderBy_SeqNo, field -> {
            // Entries whose usage type equals the INPUT code go to the input side; every other
            // usage code, including an unset one, goes to the output side.
            if (MappingValueType.INPUT.getCode() == field.getFieldUsageType()) {
                flexFieldGrpCfg_in.cache(field);
            }
            else {
                flexFieldGrpCfg_out.cache(field);
            }
        });
        flexFieldGrpCfg_in.flush();
        flexFieldGrpCfg_out.flush();

        result.setInputParamMeta(flexFieldGrpCfg_in);
        result.setOutputParamMeta(flexFieldGrpCfg_out);
        return result;
    }
    
    public static IValueSetMeta loadValueSetMeta(QFilter fieldQueryFilter) {
        return null;
    }

    /************************* 写库 ************************************/
    /**
     * 辅助核算项值集数据批量插入（辅助核算项 只需要插入主数据表）
     * 
     * @param srcSqlBuilder 写库sql构建对象（辅助核算项 只需要插入主数据表）
     * @param filter 用于获取表的最大流水号对齐使用
     * @return
     */
    public static int[] doFlexValueSetInsert(FlexTableInsertSqlBuilder srcSqlBuilder, QFilter filter) {
        if (srcSqlBuilder == null) {
            return new int[0];
        }
        // When the builder asks for it, numbering continues after the existing rows: a current
        // maximum of 41 gives a start of 42, and an empty table (maximum 0) gives 1.
        if (srcSqlBuilder.isNeedGetLastMaxSeqNo()) {
            Collection<String> columns =
                srcSqlBuilder.getColumnNameByUsageType(IAddSqlColumn.ColumnUsageType.Sequence, false);
            // 取第1个字段作为查询流水号的值
            long maxSeqNo = getTableMaxSerialNo(srcSqlBuilder.getSqlTableName(), columns.iterator().next(), filter);
            srcSqlBuilder.setStartSeqNo(maxSeqNo + 1L);
        }
        // Returns the per-statement results of the batch execution of the builder's single SQL
        // with its parameter list.
        return DB.executeBatch(FAHCommonConstant.AI, srcSqlBuilder.buildSqlStatement().toString(), srcSqlBuilder
            .getSqlParams());
    }

    /**
     * 基础资料的多选情况 和 辅助核算项的多值核算项 插入
     * 
     * @param srcSqlBuilder
     * @return
     */
    public static int[] doMulValueInsert(MulValueInsertSqlBuilder srcSqlBuilder) {
        // Runs the builder's batch as is, with no sequence-number alignment; a null builder gives
        // an empty result.
        if (srcSqlBuilder == null) {
            return new int[0];
        }
        return DB.executeBatch(FAHCommonConstant.AI, srcSqlBuilder.buildSqlStatement().toString(), srcSqlBuilder
            .getSqlParams());
    }

    /**
     * 辅助核算项映射值集数据批量插入 （1) 主表 2) 多值表）
     * 
     * @param srcSqlBuilder 写库sql构建对象
     * @return
     */
    public static int doFlexMappingInsert(FlexMappingTabInsertSqlBuilder srcSqlBuilder) {
        IInsertSqlBuilder[] _sqlBuilders = srcSqlBuilder.getSqlBuilder();
        // Returns -1 when there is nothing to insert, and 0 once every sub-builder has run.
        if (_sqlBuilders == null || _sqlBuilders.length == 0) {
            return -1;
        }
        if (srcSqlBuilder.getSrcSqlBuilder().isNeedGetLastMaxSeqNo()) {
            long maxSeqNo = getTableMaxSerialNo(srcSqlBuilder.getSrcSqlBuilder().getSqlTableName(), "fseq", null);
            // A maximum of 0 leaves the start at 0; otherwise numbering resumes one past it, e.g.
            // 7 gives 8.
            srcSqlBuilder.getSrcSqlBuilder().setStartSeqNo(maxSeqNo == 0 ? 0L : maxSeqNo + 1L);// 若当前表，已没有数据
        }
        // Sub-builders run one after another in array order, after the starting sequence number
        // has been set.
        for (IInsertSqlBuilder _sqlBuilder : _sqlBuilders) {
            doInsertEx(_sqlBuilder);
        }
        return 0;
    }
}
