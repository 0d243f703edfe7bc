/*
 * Reads a condition configuration, evaluates it for the entry rows of the given source bills, and
 * writes the resulting values straight into the entry table with batched SQL updates. getValue
 * drives the flow. It builds a field list from the handle's compiled fields, and getFullProperty
 * and getPKField turn those fields into entry-qualified paths for getSelector. It queries the
 * bills in batches and loads each row into an array whose slot order comes from the alias map. The
 * handle then runs a collect pass and a value pass over those arrays. writeBackToBill and
 * groupId2Val turn the per-entry values into grouped UPDATE statements.
 */
package kd.fi.v2.fah.mservice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.datasource.WriteMemorySpaceHelper;
import kd.fi.v2.fah.event.mservice.util.BuildXLADataUtil;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.condition.FahConditionGetValueCfg;
import kd.fi.v2.fah.getvaluehandle.simplevalue.WriteBackBillConditionGetValueHandle;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class WriteBackBillConditionServiceImpl {


    private static final Log log = LogFactory.getLog(WriteBackBillConditionServiceImpl.class);

    /**
     * Returns a map keyed by entry primary key, not bill id, with "true" for every entry row that
     * was evaluated. A failure puts its message under key -1 and keeps any entries already added.
     * A blank bill type, empty id collection or null condition id gives an empty map with no
     * query.
     */
    public Map<Long, String> getValue(String srcBillType, Collection<Long> billIds, Long conditionId) {
        log.info("WriteBackBillConditionServiceImpl.getValue start...");
        if (StringUtils.isEmpty(srcBillType) || ICommonDataValueUtil.isEmptyObject(billIds) || conditionId == null) {
            return new HashMap<>(2);
        }
        int billIdSize = billIds.size();
        log.info("WriteBackBillConditionServiceImpl.getValue param: billType:{}, billIdSize:{}, conditionId:{}.",
                srcBillType, billIdSize, conditionId);
        log.info("WriteBackBillConditionServiceImpl.getValue param: the first 5 billIds:{}.",
                billIds.stream().limit(5).collect(Collectors.toList()));
        // Null ids are dropped and duplicates collapse in the set, so each bill is queried once.
        Set<Long> ids = new HashSet<>(billIdSize);
        Map<Long, String> id2Result = new HashMap<>(billIdSize);
        for (Long billId : billIds) {
            if (billId != null) {
                ids.add(billId);
            }
        }
        try {
            MainEntityType entityType = EntityMetadataCache.getDataEntityType(srcBillType);
            WriteBackBillConditionGetValueHandle wbGetValueHandle = new WriteBackBillConditionGetValueHandle();
            wbGetValueHandle.setConditionCfgId(conditionId);
            FahConditionGetValueCfg conditionGetValueCfg = wbGetValueHandle.getConditionGetValueCfg();
            // 单据分录
            String srcBillEntry = conditionGetValueCfg.getSrcBillEntry();
            // The entry named by the condition configuration decides both which rows are evaluated
            // and which table is updated later.
            EntityType entryType = entityType.getAllEntities().get(srcBillEntry);
            Set<String> fields = new HashSet<>();
            String billPkFld = entityType.getPrimaryKey().getName();
            fields.add(billPkFld);
            fields.addAll(wbGetValueHandle.dataCompiler());
            Map<String, String> fieldFullProp = new HashMap<>(fields.size());
            getFullProperty(fields, entityType, fieldFullProp);
            // 单据分录主键
            String pkFieldNum = getPKField(entryType);
            fields.add(pkFieldNum);
            fieldFullProp.put(pkFieldNum, "");
            // 写回字段
            Set<String> targetFields = new HashSet<>(conditionGetValueCfg.getSeq2TargetField().values());
            BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfoMap
                    = new BaseMutableArrayMapStorage<>();
            // Each field's read and write slot is its position in this set's iteration order, so
            // the same set must be used for getSelector and the alias map, which it is.
            int index = 0;
            for (String f : fields) {
                FieldAliasInfo info = new FieldAliasInfo(f, f, f);
                info.setReadPos(index);
                info.setWritePos(index++);
                fieldAliasInfoMap.add(info);
            }
            // Bill ids go into the IN filter in chunks of at most 2000. For example, 4500 ids run
            // three queries, of 2000, 2000 and 500 ids.
            List<List<Object>> batchIds = DapBuildVoucherCommonUtil.splitbatch(new ArrayList<>(ids), 2000);
            // 查询数据
            String selector = getSelector(fields, fieldFullProp);
            log.info("WriteBackBillConditionServiceImpl.getValue selector: {}.", selector);
            List<Object[]> srcDataList = new ArrayList<>(billIdSize);
            for (List<Object> batchId : batchIds) {
                QFilter qFilter = new QFilter(billPkFld, "in", batchId);
                try (DataSet dataSet = QueryServiceHelper.queryDataSet(
                        "WriteBackBillConditionServiceImpl.getValue",
                        srcBillType, selector, qFilter.toArray(), null)) {
                    for (Row row : dataSet) {
                        Object[] srcData = WriteMemorySpaceHelper.writeDataToSpace(row, fieldAliasInfoMap);
                        srcDataList.add(srcData);
                    }
                }
            }
            log.info("WriteBackBillConditionServiceImpl.getValue query: the first 5 srcData:{}.",
                    srcDataList.stream().limit(5).collect(Collectors.toList()));
            GetValueContext getValueContext = new GetValueContext();
            // When the configuration maps no target fields, nothing is evaluated or written and
            // the result stays empty.
            if (!targetFields.isEmpty()) {
                log.info("WriteBackBillConditionServiceImpl.getValue targetFields: {}.", String.join(",", targetFields));
                Map<Long, Map<String, Object>> id2Val = new HashMap<>(billIdSize);
                // One timestamp is shared by every evaluation, so all rows see the same book date.
                Date bookDate = new Date();
                // 准备
                for (Object[] srcData : srcDataList) {
                    for (String billField : targetFields) {
                        SupplementaryField supplementaryField = new SupplementaryField();
                        supplementaryField.setBookDate(bookDate);
                        wbGetValueHandle.setTargetField(billField);
                        wbGetValueHandle.beforeGetValue(srcData, fieldAliasInfoMap,
                                supplementaryField, getValueContext);
                    }
                }
                BuildXLADataUtil.finishCollectBaseDataIds(getValueContext);
                // 设值
                int idPos = fieldAliasInfoMap.get(pkFieldNum).getReadPos();
                for (Object[] srcData : srcDataList) {
                    Map<String, Object> fld2Val = new HashMap<>(targetFields.size());
                    for (String billField : targetFields) {
                        SupplementaryField supplementaryField = new SupplementaryField();
                        supplementaryField.setBookDate(bookDate);
                        wbGetValueHandle.setTargetField(billField);
                        Object value = wbGetValueHandle.getValue(srcData, fieldAliasInfoMap,
                                supplementaryField, getValueContext);
                        // Null results are left out, so an entry whose target fields all evaluate
                        // to null ends up with an empty map. groupId2Val skips such an entry, but
                        // it is still reported as "true".
                        if (value != null) {
                            fld2Val.put(billField, value);
                        }
                    }
                    Long id = ObjectConverterFactory.getLong(srcData[idPos]);
                    id2Val.put(id, fld2Val);
                    id2Result.put(id, "true");
                }
                log.info("WriteBackBillConditionServiceImpl.getValue get: the first 5 srcData:{}.",
                        id2Val.values().stream().limit(5).collect(Collectors.toList()));
                log.info("WriteBackBillConditionServiceImpl.getValue start to execute writing back to bill: valueSize:{}." +
                        "", id2Val.size());
                // 写回单据
                writeBackToBill(id2Val, entryType, targetFields);
                log.info("WriteBackBillConditionServiceImpl.getValue end to execute writing back to bill.");
            }
        } catch (Exception e) {
            // 报错直接写全局
            log.error(e);
            String errorMsg = e.getMessage();
            if (StringUtils.isEmpty(errorMsg)) {
                id2Result.put(-1L,
                        "Error but message is empty. please retrieve error log in Monitor.");
            } else {
                id2Result.put(-1L, errorMsg);
            }
        }
        log.info("WriteBackBillConditionServiceImpl.getValue end...");
        return id2Result;
    }

    /**
     * 获取全路径字段
     **/
    private void getFullProperty(Set<String> targetFields, MainEntityType entityType,
                                 Map<String, String> fullPath) {
        // Only the part before the first dot is looked up, so a path such as "material.number" is
        // resolved through the "material" property. If the parent is a first-level entry
        // "entryentity", the full path is "entryentity.material.number". Fields the entity cannot
        // find get no mapping at all.
        for (String targetField : targetFields) {
            String fld = targetField.split("\\.")[0];
            IDataEntityProperty property = entityType.findProperty(fld);
            if (property != null) {
                IDataEntityType parent = property.getParent();
                String fullProp;
                if (parent instanceof SubEntryType) {
                    // 解决二级分录场景
                    fullProp = parent.getParent().getName() + "." + parent.getName() + "." + targetField;
                } else if (parent instanceof EntryType) {
                    // 解决一级分录场景
                    fullProp = parent.getName() + "." + targetField;
                } else {
                    fullProp = targetField;
                }
                fullPath.put(targetField, fullProp);
            }
        }
    }

    private String getPKField(EntityType entryType) {
        String pkField;
        // Builds the primary key path with the same prefix rules as getFullProperty. For example,
        // a sub-entry "sub" under "entry" with key "id" gives "entry.sub.id", a first-level entry
        // gives "entry.id", and the header gives just "id".
        if (entryType instanceof SubEntryType) {
            pkField = entryType.getParent().getName() + "." + entryType.getName() + "."
                    + entryType.getPrimaryKey().getName();
        } else if (entryType instanceof EntryType) {
            pkField = entryType.getName() + "." + entryType.getPrimaryKey().getName();
        } else {
            pkField = entryType.getPrimaryKey().getName();
        }
        return pkField;
    }

    /**
     * Produces a comma-separated list of "fullPath alias" pairs, in which the unqualified field
     * name serves as the alias. For example, {"billno", "material"} with paths "billno" and
     * "entry.material" gives "billno billno,entry.material material".
     */
    private String getSelector(Set<String> fields, Map<String, String> field2FullProp) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String field : fields) {
            if (i == 0) {
                sb.append(field2FullProp.get(field))
                        .append(" ")
                        .append(field);
            } else {
                sb.append(",")
                        .append(field2FullProp.get(field))
                        .append(" ")
                        .append(field);
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * 写回单据
     *
     * @param id2Val     分录ID:Map(字段:字段值)
     * @param entryType  单据实体分录类型
     * @param targetFields 字段集合
     */
    private void writeBackToBill(Map<Long, Map<String, Object>> id2Val,
                                 EntityType entryType,
                                 Set<String> targetFields) {

        // 表名
        String tableName = entryType.getAlias();
        // 主键字段
        String pkFld = entryType.getPrimaryKey().getAlias();
        // Updates go to the database route of the entry's own entity, using its physical table and
        // key column aliases.
        DBRoute dbRoute = DBRoute.of(entryType.getDBRouteKey());
        // prop -> db_fld
        Map<String, String> prop2DBFld = new HashMap<>(targetFields.size());
        for (String targetField : targetFields) {
            // Each target field must be a direct property of the entry type. The database column
            // comes from that property's alias.
            prop2DBFld.put(targetField, entryType.getProperty(targetField).getAlias());
        }
        // group idVal
        Map<String, List<Object[]>> setFld2Val = groupId2Val(id2Val, prop2DBFld);
        // update
        for (Map.Entry<String, List<Object[]>> fld2Val : setFld2Val.entrySet()) {
            String setFld = fld2Val.getKey();
            List<Object[]> params = fld2Val.getValue();
            String updateSql = "update "
                    + tableName
                    + " set " + setFld
                    + " where " + pkFld + " = ?";
            List<List<Object[]>> splitParam = DapBuildVoucherCommonUtil.splitbatch(params, 2000);
            for (List<Object[]> sps : splitParam) {
                DB.executeBatch(dbRoute, updateSql, sps);
            }
            log.info("WriteBackBillConditionServiceImpl.writeBackToBill updateSql: {}", updateSql);
        }
    }

    /**
     * 相同待更新字段分到一组
     *
     * @param id2Val 分录ID:Map(字段:字段值)
     * @param prop2DBFld props -> DB_fields
     * @return set子句 -> 参数列表
     */
    private Map<String, List<Object[]>> groupId2Val(Map<Long, Map<String, Object>> id2Val,
                                                    Map<String, String> prop2DBFld) {
        // Entries are grouped by the exact SET clause text so that rows updating the same columns
        // share one batched statement. The clause follows the iteration order of each entry's
        // value map.
        Map<String, List<Object[]>> setFld2Val = new HashMap<>(prop2DBFld.size());
        for (Map.Entry<Long, Map<String, Object>> entry : id2Val.entrySet()) {
            Long pkId = entry.getKey();
            Map<String, Object> value = entry.getValue();
            // A row with no value (no branch matched) has nothing to set.
            if (value.isEmpty()) {
                continue;
            }
            int i = 0;
            // fld = X, fld1 = X
            StringBuilder updateSetSql = new StringBuilder();
            // 参数,最后一个是where条件
            int paramLen = value.size() + 1;
            Object[] params = new Object[paramLen];
            for (Map.Entry<String, Object> val : value.entrySet()) {
                String propDbFld = prop2DBFld.get(val.getKey());
                if (i == 0) {
                    updateSetSql.append(propDbFld).append("= ?");
                } else {
                    updateSetSql.append(",")
                            .append(" ").append(propDbFld)
                            .append(" = ?");
                }
                // A value that ObjectConverterFactory can turn into a Long is bound as a Long.
                // Otherwise the original object is bound.
                Long cvtVal = ObjectConverterFactory.getLong(val.getValue());
                params[i] = cvtVal == null ? val.getValue() : cvtVal;
                i++;
            }
            params[paramLen - 1] = pkId;
            // Entries producing the same clause string are appended to the same list, which
            // becomes one batched update.
            setFld2Val.computeIfAbsent(updateSetSql.toString(), key -> new ArrayList<>(16)).add(params);
        }
        return setFld2Val;
    }

}
