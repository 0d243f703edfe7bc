/*
 * Builds the SQL text used to save value sets and mappings, and keeps a cached row count for each
 * mapping type. buildValueSetAndMappingSql branches on the source kind and sometimes on the
 * statement kind. It takes column names from element 0 of each Object[] in the model's property
 * maps and from the ordering that ValueSetUtil gives, then adds "?" placeholders to match. Some
 * branches return one statement; the mapping branches return a JSON map of named statements. The
 * row-count methods go through FAHDataCacheMgr, and checkMapCountCacheConfig stores its answer per
 * thread in ThreadCache.
 */
package kd.fi.v2.fah.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.cache.cacheservice.FAHDataCacheMgr;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.MappingDataCollection;
import kd.fi.v2.fah.models.mapping.SingleLineMappingData;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;
import kd.fi.v2.fah.models.valueset.SingleValueSetData;
import kd.fi.v2.fah.models.valueset.ValueSetDataCollection;
import kd.fi.v2.fah.utils.ValueSetUtil;

public class ValueSetAndMappingutil {

    private static final Log logger = LogFactory.getLog(ValueSetAndMappingutil.class);

    /**
     * Statement kind. Only delete changes the mapping branches, and insert also gives a
     * ValueSetDataCollection a new id; every other value builds the same INSERT text.
     */
    public enum buildSqlType {
        insert, delete, update
    }

    /**
     * Chooses which model class metaType must be and which table family the SQL targets; the
     * comment above each value names its tables.
     */
    public enum buildSqlSource {
        //单行值集对应值集类型元数据
        SingleLineValueSetTypeModel,
        //SingleValueSetData-----t_fah_flex_valueset
        SingleValueSetData,
        //ValueSetDataCollection-----t_fah_valueset_type
        ValueSetDataCollection,
        //值集类型对应代码
        ValueSetTypeCollectionMeta,

        //MappingDataCollection-----t_fah_valmap_type
        MappingDataCollection,
        //SingleLineMappingData-----t_fah_flex_mapval,t_fah_flex_mapval_en
        SingleLineMappingData,
        //SingleLineMappingData-----t_fah_flex_mapval_tmp
        SingleLineMappingDataTmp,


        FlexFieldCfg,
        FlexFieldGrpCfg
    }

    /**
     * 获取对应sql
     * @param metaType，修改类型为最新数据模型到类型数据模型
     * @return
     */
    public static String buildValueSetAndMappingSql(Object metaType, buildSqlType bt, buildSqlSource bs) {
        // A null model gives null, not an empty string, so callers must check for both.
        if (metaType == null) {
            return null;
        }
        // Stays "" when bs has no builder below or metaType is not the model class that branch
        // expects, so callers get "" rather than null in those cases.
        String sql = "";
        if (buildSqlSource.SingleLineValueSetTypeModel != bs) {
            //值集
            if (buildSqlSource.SingleValueSetData == bs) {
                if (metaType instanceof SingleValueSetData) {
                    SingleValueSetData dataModel = (SingleValueSetData) metaType;
                    // Without meta no column order is known, so the method returns null instead of
                    // partial SQL.
                    if (dataModel.getMeta() == null) {
                        return null;
                    }
                    // A ClassCastException is thrown if meta is any other IValueSetMeta type.
                    FlexFieldGrpCfg vstmeta = (FlexFieldGrpCfg) dataModel.getMeta();
                    // Basic columns come after the extended ones, so the caller must bind values
                    // in this order: baseprops iteration order first, then this array's order.
                    String[] valueSetTypeSort = ValueSetUtil.getValueSetTypeSort(vstmeta);
                    StringBuilder params = new StringBuilder();
                    //extend field
                    dataModel.getBaseprops().entrySet().forEach(f -> {
                        // Element 0 of each Object[] is the column name; entries whose name is
                        // null are left out of the column list.
                        Object param = f.getValue()[0];
                        if (param != null) {
                            params.append(param);
                            params.append(",");
                        }
                    });
                    //basic field
                    for (int i = 0; i < valueSetTypeSort.length; i++) {
                        String param = valueSetTypeSort[i];
                        params.append(param);
                        params.append(",");
                    }
                    // The placeholder count uses the full baseprops size, so it equals the column
                    // count only when no entry has a null name. For example, 3 baseprops and 4
                    // sorted columns give 7 placeholders.
                    String buildSQLParamHolder = QFilterBuilder.buildSQLParamHolder(dataModel.getBaseprops().size() + valueSetTypeSort.length);
                    // The substring drops the trailing comma. With no columns at all, substring(0,
                    // -1) would throw StringIndexOutOfBoundsException.
                    sql = "INSERT INTO t_fah_flex_valueset (" + params.substring(0, params.length() - 1) + ") VALUES " + buildSQLParamHolder;
                }
            } else if (buildSqlSource.ValueSetDataCollection == bs) {
                if (metaType instanceof ValueSetDataCollection) {
                    ValueSetDataCollection dataModel = (ValueSetDataCollection) metaType;
                    boolean isInsert = buildSqlType.insert == bt;
                    if (isInsert) {
                        // The new id is set before getProps is read below, and only for insert.
                        dataModel.setId(DB.genLongId("t_fah_valueset_type"));
                    }
                    StringBuilder params = new StringBuilder();
                    StringBuilder values = new StringBuilder();
                    dataModel.getProps().entrySet().forEach(f -> {
                        Object param = f.getValue()[0];
                        Object value = f.getValue()[1];
                        // A column is kept only when both its name and its value are non-null. The
                        // caller must therefore bind just the non-null values, in the same map
                        // order.
                        if (value != null && param != null) {
                            params.append(param);
                            params.append(",");
                            values.append("?");
                            values.append(",");
                        }
                    });
                    sql = "INSERT INTO t_fah_valueset_type (" + params.substring(0, params.length() - 1) + ") VALUES (" + values.substring(0, values.length() - 1) + ")";
                }
            } else if (buildSqlSource.ValueSetTypeCollectionMeta != bs) {
                //映射
                if (buildSqlSource.MappingDataCollection == bs) {
                    if (metaType instanceof MappingDataCollection) {
                        // A delete needs only the row id, bound to the single fid placeholder, so
                        // none of the model's fields are read.
                        if (buildSqlType.delete == bt) {
                            sql = "delete from t_fah_valmap_type where fid = ?";
                        } else {
                            MappingDataCollection dataModel = (MappingDataCollection) metaType;
                            boolean isInsert = buildSqlType.insert == bt;
                            logger.info("FLEXMAIN--isInsert:" + isInsert + ";isEdit:" + dataModel.isEdit());
                            StringBuilder params = new StringBuilder();
                            StringBuilder values = new StringBuilder();
                            // Unlike the value-set branch, only a null name is skipped here.
                            // Columns whose value is null still get a "?" and must still be bound.
                            dataModel.queryProps().entrySet().forEach(f -> {
                                Object param = f.getValue()[0];
                                Object value = f.getValue()[1];
                                if (param != null) {
                                    params.append(param);
                                    params.append(",");
                                    values.append("?");
                                    values.append(",");
                                }
                            });
                            sql = "INSERT INTO t_fah_valmap_type (" + params.substring(0, params.length() - 1) + ") VALUES (" + values.substring(0, values.length() - 1) + ")";
                        }
                    }
                } else if (buildSqlSource.SingleLineMappingData == bs) {
                    if (metaType instanceof SingleLineMappingData) {
                        if (buildSqlType.delete == bt) {
                            // The delete result is a JSON map with keys del_single and del_multi.
                            // Each statement takes the same fid parameter, once for the main table
                            // and once for the _en table.
                            Map<String, String> sqlCol = new HashMap<>(2);
                            //删除
                            String sql_del_single = "delete from t_fah_flex_mapval where fid = ?";
                            String sql_del_multi = "delete from t_fah_flex_mapval_en where fid = ?";
                            sqlCol.put("del_single", sql_del_single);
                            sqlCol.put("del_multi", sql_del_multi);
                            sql = SerializationUtils.toJsonString(sqlCol);
                        } else {
                            SingleLineMappingData dataModel = (SingleLineMappingData) metaType;
                            IValueSetMeta meta = dataModel.getMeta();
                            // Without meta no input or output column order exists, so null is
                            // returned. The Tmp branch below acts differently in this case.
                            if (meta == null) {
                                return null;
                            }
                            Map<String, String> sqlCol = new HashMap<>(3);

                            StringBuilder params_in = new StringBuilder();
                            StringBuilder params_out = new StringBuilder();
                            StringBuilder params_sub = new StringBuilder();
                            // Each counter tracks the placeholders for its own statement. Base
                            // columns raise both in and out, and detail columns raise only sub.
                            int index_in = 0;
                            int index_out = 0;
                            int index_sub = 0;
                            //非最底层
                            Iterator<Map.Entry<String, Object[]>> iterator = dataModel.getBaseprops().entrySet().iterator();
                            while (iterator.hasNext()) {
                                Object param = iterator.next().getValue()[0];
                                if (param != null) {
                                    params_in.append(param);
                                    params_in.append(",");
                                    params_out.append(param);
                                    params_out.append(",");
                                    index_in++;
                                    index_out++;
                                }
                            }
                            //最低层明细数据
                            Iterator<Map.Entry<String, Object[]>> iterator_sub = dataModel.getSubbaseprops().entrySet().iterator();
                            while (iterator_sub.hasNext()) {
                                Object param = iterator_sub.next().getValue()[0];
                                if (param != null) {
                                    params_sub.append(param);
                                    params_sub.append(",");
                                    index_sub++;
                                }
                            }

                            FlexFieldGrpCfg metaModel = (FlexFieldGrpCfg) meta;
                            // The map must hold both "output" and "input" arrays; if either key is
                            // missing, the loops below throw NullPointerException.
                            Map<String, String[]> mappingTypeSort = ValueSetUtil.getMappingTypeSort(metaModel);

                            String[] output_prop = mappingTypeSort.get("output");
                            String[] input_prop = mappingTypeSort.get("input");

                            for (int i = 0; i < output_prop.length; i++) {
                                String param = output_prop[i];
                                params_out.append(param);
                                params_out.append(",");
                                index_out++;
                            }
                            for (int i = 0; i < input_prop.length; i++) {
                                String param = input_prop[i];
                                params_in.append(param);
                                params_in.append(",");
                                index_in++;
                            }
                            // Example: 2 named base columns, 3 input columns and 1 output column
                            // give 5 placeholders for in and 3 for out.
                            String buildSQLParamHolder_in = QFilterBuilder.buildSQLParamHolder(index_in);
                            String buildSQLParamHolder_out = QFilterBuilder.buildSQLParamHolder(index_out);
                            String buildSQLParamHolder_sub = QFilterBuilder.buildSQLParamHolder(index_sub);

                            String sql_in = "INSERT INTO t_fah_flex_mapval (" + params_in.substring(0, params_in.length() - 1) + ") VALUES " + buildSQLParamHolder_in;
                            String sql_out = "INSERT INTO t_fah_flex_mapval  (" + params_out.substring(0, params_out.length() - 1) + ") VALUES " + buildSQLParamHolder_out;
                            // At least one detail column with a non-null name is needed, or the
                            // substring throws.
                            String sql_sub = "INSERT INTO t_fah_flex_mapval_en (" + params_sub.substring(0, params_sub.length() - 1) + ") VALUES " + buildSQLParamHolder_sub;
                            sqlCol.put("in", sql_in);
                            sqlCol.put("out", sql_out);
                            sqlCol.put("sub", sql_sub);

                            // JSON keys are in, out and sub. Both in and out insert into
                            // t_fah_flex_mapval, with different column sets.
                            sql = SerializationUtils.toJsonString(sqlCol);
                        }
                    }
                } else if (buildSqlSource.SingleLineMappingDataTmp == bs) {
                    // In this branch every statement targets t_fah_flex_mapval_tmp and starts with
                    // ftmpid. That is why each counter starts at 1 instead of 0.
                    if (metaType instanceof SingleLineMappingData) {
                        SingleLineMappingData dataModel = (SingleLineMappingData) metaType;
                        IValueSetMeta meta = dataModel.getMeta();
                        Map<String, String> sqlCol = new HashMap<>(3);
                        StringBuilder params_in = new StringBuilder();
                        StringBuilder params_out = new StringBuilder();
                        //t_fah_flex_mapval_tmp
                        StringBuilder params_del = new StringBuilder();
                        int index_in = 1;
                        int index_out = 1;
                        int index_del = 1;
                        params_in.append("ftmpid");
                        params_in.append(",");
                        params_out.append("ftmpid");
                        params_out.append(",");
                        params_del.append("ftmpid");
                        params_del.append(",");
                        //非最底层
                        Iterator<Map.Entry<String, Object[]>> iterator = dataModel.getBaseprops().entrySet().iterator();
                        while (iterator.hasNext()) {
                            Object param = iterator.next().getValue()[0];
                            if (param != null) {
                                params_in.append(param);
                                params_in.append(",");
                                params_out.append(param);
                                params_out.append(",");
                                params_del.append(param);
                                params_del.append(",");
                                index_in++;
                                index_out++;
                                index_del++;
                            }
                        }

                        // When meta is null only the "del" statement (ftmpid plus the base
                        // columns) is built and returned at once. The non-Tmp branch returns null
                        // in this case.
                        if (meta == null) {
                            String buildSQLParamHolder_del = QFilterBuilder.buildSQLParamHolder(index_del);
                            String sql_del = "INSERT INTO t_fah_flex_mapval_tmp (" + params_del.substring(0, params_del.length() - 1) + ") VALUES " + buildSQLParamHolder_del;
                            sqlCol.put("del", sql_del);
                            sql = SerializationUtils.toJsonString(sqlCol);
                            return sql;
                        }

                        FlexFieldGrpCfg metaModel = (FlexFieldGrpCfg) meta;
                        // Same "output" and "input" arrays as the non-Tmp branch, with the same
                        // need for both keys.
                        Map<String, String[]> mappingTypeSort = ValueSetUtil.getMappingTypeSort(metaModel);
                        String[] output_prop = mappingTypeSort.get("output");
                        String[] input_prop = mappingTypeSort.get("input");

                        for (int i = 0; i < output_prop.length; i++) {
                            String param = output_prop[i];
                            params_out.append(param);
                            params_out.append(",");
                            index_out++;
                        }
                        for (int i = 0; i < input_prop.length; i++) {
                            String param = input_prop[i];
                            params_in.append(param);
                            params_in.append(",");
                            index_in++;
                        }
                        String buildSQLParamHolder_in = QFilterBuilder.buildSQLParamHolder(index_in);
                        String buildSQLParamHolder_out = QFilterBuilder.buildSQLParamHolder(index_out);
                        String buildSQLParamHolder_del = QFilterBuilder.buildSQLParamHolder(index_del);
                        // The del statement here has the same columns as in the meta-null path
                        // above. Only in and out gain the mapping columns.
                        String sql_del = "INSERT INTO t_fah_flex_mapval_tmp (" + params_del.substring(0, params_del.length() - 1) + ")  VALUES " + buildSQLParamHolder_del;
                        String sql_in = "INSERT INTO t_fah_flex_mapval_tmp (" + params_in.substring(0, params_in.length() - 1) + ") VALUES " + buildSQLParamHolder_in;
                        String sql_out = "INSERT INTO t_fah_flex_mapval_tmp  (" + params_out.substring(0, params_out.length() - 1) + ") VALUES " + buildSQLParamHolder_out;
                        sqlCol.put("in", sql_in);
                        sqlCol.put("out", sql_out);
                        sqlCol.put("del", sql_del);
                        // JSON keys are in, out and del.
                        sql = SerializationUtils.toJsonString(sqlCol);
                    }
                }
                //功能字段
                else if (buildSqlSource.FlexFieldCfg == bs) {
                } else if (buildSqlSource.FlexFieldGrpCfg == bs) {
                }
            }
        }
        return sql;

    }
    /**
     * 刷新映射表行数缓存
     * @param mapTypeId：映射类型id
     */
    public static void updateMapCountCache(Long mapTypeId) {
        try {
            Integer mapCount = FAHDataCacheMgr.instance.getMappingRowCountCacheService().reloadCache(mapTypeId);
            logger.info("ValueSetAndMappingutil_updateMapCountCache, mapTypeId: {}, mapCount: {}", mapTypeId, mapCount);
        } catch (Exception e) {
            logger.error("ValueSetAndMappingutil_updateMapCountCache error,", e);
        }
    }

    /**
     * 查询映射表行数缓存数量，如果不存在则进行统计
     * @param mapTypeId：映射类型id
     */
    public static Integer queryMapRowCountCache(Long mapTypeId) {
        // Delegates to the cache service. The Integer it returns is later unboxed, so a null from
        // it would throw in checkMapCountCacheConfig.
        return FAHDataCacheMgr.instance.getMappingRowCountCacheService().loadFromCache(mapTypeId);
    }

    /**
     * 检查当前映射表的数量，是否配置了缓存 规则：不超过参数fah.evt.maxMapRowCount（默认10w）时配置
     * @param mapTypeId
     * @return
     */
    public static boolean checkMapCountCacheConfig(Long mapTypeId) {
        // Answers are kept per mapping type id in a thread-scoped map, so each type is checked at
        // most once while that thread cache lives.
        Map<Long, Boolean> mapCountCacheConfigCache = ThreadCache.get("ValueSetAndMappingutil.checkMapCountCacheConfig", HashMap::new);
        return mapCountCacheConfigCache.computeIfAbsent(mapTypeId, k -> {
            Integer mapRowCount = queryMapRowCountCache(mapTypeId);
            // The threshold comes from system parameter fah.evt.maxMapRowCount, defaulting to
            // 100000. A non-numeric value makes Integer.parseInt throw NumberFormatException.
            String maxMapRowCountStr = SysParamConfig.get("fah.evt.maxMapRowCount", "100000");
            // The comparison is inclusive. With the default, 100000 rows gives true and 100001
            // gives false.
            return mapRowCount <= Integer.parseInt(maxMapRowCountStr);
        });
    }
}
