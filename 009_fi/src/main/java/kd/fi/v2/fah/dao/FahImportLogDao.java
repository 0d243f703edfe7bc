/*
 * Records the progress of flex-data imports in the fah_flex_importlog entity and checks uploaded
 * value-set numbers against the value-set table. saveImportLog finds a log by batch, source type
 * and data type. On the first call it creates the log in PROCESSING status; on later calls it
 * applies the given field values. Either way it appends error rows and saves through the platform
 * "save" operation. queryImportLog reads back the status of the newest log for a batch.
 * findNotValueSet runs one query per flex field and reports the numbers that have no enabled
 * value-set entry valid today.
 */
package kd.fi.v2.fah.dao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.ImportLogStatusEnum;
import kd.fi.v2.fah.models.flex.IFlexFieldMeta;
import kd.fi.v2.fah.util.FahUploadDataValUtil;

/**
 * 记录导入日志
 */
public class FahImportLogDao {

    /**
     * 保存导入日志
     *
     * @param batchId    批量ID
     * @param sourceType 数据源类型
     * @param dataTypeId 维度数据类型
     * @param fields     其他字段
     * @param errors     错误信息
     */
    public static void saveImportLog(Object batchId, String sourceType, Long dataTypeId, Map<String, Object> fields, List<String> errors) {
        List<QFilter> qFilters = new ArrayList<>(2);
        qFilters.add(new QFilter("batchid", "=", batchId));
        qFilters.add(new QFilter("sourcetype", "=", sourceType));
        qFilters.add(new QFilter("datatypeid", "=", dataTypeId));
        // A log is matched only when batch id, source type and data type id all agree, so one
        // batch can own several logs that differ by source or data type.
        DynamicObject obj = BusinessDataServiceHelper.loadSingle("fah_flex_importlog", qFilters.toArray(new QFilter[0]));
        // A new log gets only the key fields, creator, creation date and PROCESSING status; the
        // fields map is applied only when a matching log already exists, so values passed on the
        // first call for a batch are not written.
        if (null == obj) {
            obj = BusinessDataServiceHelper.newDynamicObject("fah_flex_importlog");
            obj.set("batchid", batchId);
            obj.set("status", ImportLogStatusEnum.PROCESSING.getCode());
            obj.set("createdate", new Date());
            obj.set("sourcetype", sourceType);
            obj.set("datatypeid", dataTypeId);
            obj.set("creator", UserServiceHelper.getCurrentUserId());
        } else {
            if (null != fields) {
                // 进行字段设置
                for (Map.Entry<String, Object> entry : fields.entrySet()) {
                    obj.set(entry.getKey(), entry.getValue());
                }
            }
        }

        // 记录错误信息
        if (null != errors && !errors.isEmpty()) {
            DynamicObjectCollection entryEntity = obj.getDynamicObjectCollection("entryentity");
            // Sequence numbers continue after the existing error rows: with 3 rows already stored
            // and 2 new errors, the new rows get seq 4 and 5.
            int rowCount = entryEntity.getRowCount();
            for (String errorInfo : errors) {
                DynamicObject row = entryEntity.addNew();
                rowCount++;
                row.set("seq", rowCount);
                row.set("errorinfo", errorInfo);
            }
        }

        // The save runs for both new and existing logs, even when there are no errors.
        OperationServiceHelper.executeOperate("save", "fah_flex_importlog",
                new DynamicObject[]{obj}, OperateOption.create());

    }


    /**
     * 查询导入日志
     */
    public static String queryImportLog(Long batchId) {
        // 获取导入状态
        DynamicObject[] dynamic = BusinessDataServiceHelper.load("fah_flex_importlog", "status", new QFilter("batchid", "=", batchId).toArray(), "createdate desc", 1);
        // The load is ordered by createdate descending and limited to one row, so the newest log
        // for the batch decides the status; null is returned when the batch has no log.
        if (null != dynamic && dynamic.length >= 1) {
            return dynamic[0].getString("status");
        }
        return null;
    }


    /**
     * 使用数据库函数生成id
     */
    public static Long genGlobalLongId() {
        return DB.genGlobalLongId();
    }

    /**
     * 查询数据库中没有存储的值
     */
    public static Map<IFlexFieldMeta, Set<String>> findNotValueSet(Map<IFlexFieldMeta, Set<String>> valueMap) {

        // 返回没有查询到的值
        Map<IFlexFieldMeta, Set<String>> notFindNumberMap = new LinkedHashMap<>();
        for (Map.Entry<IFlexFieldMeta, Set<String>> entry : valueMap.entrySet()) {
            Set<String> notFoundNumbers = getNotFoundNumbers(entry);
            // Fields whose numbers were all found are left out, so the result holds only fields
            // with missing numbers, in the input map's order.
            if (!notFoundNumbers.isEmpty()) {
                notFindNumberMap.put(entry.getKey(), notFoundNumbers);
            }
        }

        return notFindNumberMap;
    }

    private static Set<String> getNotFoundNumbers(Map.Entry<IFlexFieldMeta, Set<String>> entry) {
        // 已经查询到的值
        Set<String> foundNumbers = new HashSet<>();
        Set<String> value = entry.getValue();
        // Midnight of today in the server's local time zone; an entry counts as valid when its
        // effect date is on or before it and its expiry date is on or after it.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 0);//小时
        cal.set(Calendar.MINUTE, 0); //分钟
        cal.set(Calendar.SECOND, 0); //秒
        cal.set(Calendar.MILLISECOND, 0);
        Date time = cal.getTime();
        SqlBuilder enBuilder = new SqlBuilder();
        enBuilder.append("select fnumber", new Object[0]).append(" from t_fah_flex_valueset where ", new Object[0]);
        enBuilder.append(" fvaluesettypeid = ?", new Object[]{entry.getKey().getRefTypeId()});
        enBuilder.append(" and fenable = ?", new Object[]{"1"});
        enBuilder.append(" and fexpiredate >= ?", new Object[]{time});
        enBuilder.append(" and feffectdate <= ?", new Object[]{time});
        // The IN list carries every uploaded number, so the query returns only those numbers that
        // exist among the filtered entries.
        enBuilder.appendIn(" and fnumber", value.toArray());
        try (DataSet queryDataSet = DB.queryDataSet(FahUploadDataValUtil.class.getName(), FAHCommonConstant.FI, enBuilder)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                foundNumbers.add(row.getString("fnumber"));
            }
        }
        // Because results come only from the IN list and the HashSet drops duplicates, equal sizes
        // mean every number was found.
        if (value.size() == foundNumbers.size()) {
            return Collections.EMPTY_SET;
        }
        // This removes the found numbers from the caller's own set and returns that set, so after
        // the call valueMap holds only the missing numbers; e.g. {A,B,C} with A and C found
        // becomes {B}.
        value.removeAll(foundNumbers);
        return value;
    }
}
