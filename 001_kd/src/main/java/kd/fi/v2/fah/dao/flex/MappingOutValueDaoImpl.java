/*
 * Reads the output value rows of one mapping type from the flex mapping value table and passes
 * them one by one to a caller-supplied function. The query selects fixed key columns plus the
 * requested output columns and is optionally narrowed by serial number and groups. Each row is
 * handed over together with an array of its output values in the order of outFields.
 */
package kd.fi.v2.fah.dao.flex;

import java.util.Collection;
import java.util.List;
import java.util.function.BiFunction;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.MappingValueType;

public class MappingOutValueDaoImpl implements MappingOutValueDao {
    /**
     * Shared instance for callers that do not need their own object.
     */
    public static final MappingOutValueDaoImpl instance = new MappingOutValueDaoImpl();

    /**
     * 查询映射单输出值表数据
     *
     * @param mappingType  映射类型ID
     * @param outFields    返回字段
     * @param serialNumber 账簿视图循环序号
     * @param orgIds       主账簿
     * @param rowConsumer  逐行处理函数， 值为false表示立刻终止运行，其他值/null运行全量
     * @return 处理行数
     */
    @Override
    public int queryMappingOutValues(Long mappingType, List<String> outFields, Integer serialNumber,
                                     Collection<Long> orgIds, BiFunction<Row, Object[], Boolean> rowConsumer) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fid,fgroupid,fownorgid,fserialnumber, fOutParamTypeBitMap", new Object[0]);
        // Each requested name is appended as a column, so outFields must hold column names. For
        // ["a","b"] the select list ends with ",a,b".
        for (String outField : outFields) {
            sqlBuilder.append(",", new Object[0]).append(outField, new Object[0]);
        }
        sqlBuilder.append("from t_fah_flex_mapval", new Object[0])
                .append("where fmaptypeid = ?", new Object[]{mappingType})
                .append("and fmapvaluetype = ?", new Object[]{MappingValueType.OUTPUT.getValue()});
        // 同时给出循环序号和账簿时才按二者过滤
        if (null != serialNumber && CollectionUtils.isNotEmpty(orgIds)) {
            sqlBuilder.append("and fserialnumber = ? ", new Object[]{serialNumber});
            sqlBuilder.appendIn("and fgroupid", orgIds.toArray());
        }
        int processCnt = 0;
        Object[] outValues;
        try (DataSet dataSet = DB.queryDataSet("MappingOutValueDaoImpl.queryMappingOutValues", FAHCommonConstant.FI,
                sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // A new array is built for each row, so the consumer may keep it. Its length
                // always equals outFields.size().
                outValues = new Object[outFields.size()];
                int index = 0;
                for (String field : outFields) {
                    outValues[index++] = row.get(field);
                }
                // The count includes the row whose consumer result stops the loop. If the third
                // row returns false, the method returns 3, and a null or true result lets the loop
                // continue.
                processCnt++;
                if (Boolean.FALSE.equals(rowConsumer.apply(row, outValues))) {
                    break;
                }
            }
        }
        return processCnt;
    }
}
