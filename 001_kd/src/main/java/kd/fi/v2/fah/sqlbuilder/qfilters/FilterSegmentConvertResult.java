/*
 * Holds the result of converting one filter segment: the source full field name, compare type,
 * value data type and converted values, plus the output table alias and field name.
 * registerReQueryTarget switches on re-querying and lazily creates a PreQueryFilterValues from the
 * segment number, full field name, compare type id and data type present at that moment.
 * addQueryKey only works after that registration. Most setters return this for chaining;
 * setSegmentSeqNo does not.
 */
package kd.fi.v2.fah.sqlbuilder.qfilters;

import java.util.List;

import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.FilterValue;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * <pre>
 * 说明: 过滤条件值的转换结果
 *
 * </pre>
 */
public class FilterSegmentConvertResult implements IFilterSegmentConvertResult {
    /**
     * 当前过滤器数组中的值的顺序排位
     */
    private int segmentSeqNo;

    // region 转换前的字段名
    /**
     * 完整字段名
     */
    protected String fullFieldName;
    /**
     * 过滤比较类型
     */
    protected CompareTypeEnum compareType;
    /**
     * 过滤条件值的定值时的数据类型, 为null时标识是基础数据字段引用
     */
    protected DataValueTypeEnum filterValueDataType;
    // endregion

    // region 转换后的字段定义

    protected List<FilterValue> convertFilterResult;
    /**
     * 转换后是否需要重新查询过滤条件值
     */
    protected boolean needReQueryFilterValue;
    /**
     * 转换后的 过滤条件值 重新查询相关定义, 如果 needReQueryFilterValue 为true, 则必须本成员变量不为null
     */
    protected PreQueryFilterValues preQueryFilterValues;
    /**
     * Table alias of the output field; null unless set through its setter.
     */
    protected String fieldOwnerTableAlias;
    /**
     * 输出的字段名
     */
    protected String fieldName;
    // endregion

    // region 其他描述信息

    protected transient IConvertFieldSegmentInfo convertFieldSegmentInfo;
    // endregion

    public FilterSegmentConvertResult(int segmentSeq, String fullFieldName, CompareTypeEnum compareType, List<FilterValue> convertFilterResult) {
        // This constructor leaves filterValueDataType null.
        this(segmentSeq, fullFieldName, compareType, null, convertFilterResult);
    }

    public FilterSegmentConvertResult(int segmentSeq, String fullFieldName, CompareTypeEnum compareType, DataValueTypeEnum filterValueDataType, List<FilterValue> convertFilterResult) {
        this.segmentSeqNo = segmentSeq;
        this.fullFieldName = fullFieldName;
        this.compareType = compareType;
        this.filterValueDataType = filterValueDataType;
        this.convertFilterResult = convertFilterResult;
        // Re-querying stays off until registerReQueryTarget succeeds or the setter changes it.
        this.needReQueryFilterValue = Boolean.FALSE;
    }

    @Override
    public String toString() {
        // preQueryFilterValues is printed under the label reQueryFilterValues, and
        // convertFieldSegmentInfo is not printed.
        return "FilterSegmentConvertResult{" +
                "fieldOwnerTableAlias=" + fieldOwnerTableAlias +
                ", fieldName=" + fieldName +
                ", fullFieldName=" + fullFieldName +
                ", segmentSeqNo=" + segmentSeqNo +
                ", compareType=" + compareType +
                ", filterValueDataType=" + filterValueDataType +
                ", convertFilterResult=" + convertFilterResult +
                ", needReQueryFilterValue=" + needReQueryFilterValue +
                ", reQueryFilterValues=" + preQueryFilterValues +
                '}';
    }

    /**
     * (再次)注册转换后的过滤条件 需要重新查询所需的信息
     *
     * @param basePropName    基础数据的属性名, 可为null, 但二者必须有一个有效值
     * @param assistPropTypeId 辅助属性的属性类型ID, 可为null, 但二者必须有一个有效值
     * @return 是否注册成功
     */
    public boolean registerReQueryTarget(String basePropName, Long assistPropTypeId) {
        // Fails without changing any state when the name is blank and the id is null.
        if (StringUtils.isBlank(basePropName) && assistPropTypeId == null)
            return Boolean.FALSE;

        this.needReQueryFilterValue = Boolean.TRUE;
        // Created only once, so later calls or later setter changes to the segment number, full
        // field name or compare type do not reach it; compareType must be non-null here because
        // its id is read.
        if (this.preQueryFilterValues == null) {
            this.preQueryFilterValues = new PreQueryFilterValues(segmentSeqNo, fullFieldName, this.compareType.getId(), filterValueDataType);
        }
        // A non-null name wins and the id is then ignored; the id is used only when the name is
        // null and it is nonzero, so a null name with id 0 returns true yet sets neither.
        if (basePropName != null) {
            this.preQueryFilterValues.setEntityNumber(basePropName);
        } else if (assistPropTypeId != null && assistPropTypeId != 0) {
            this.preQueryFilterValues.setAssistantTypeId(assistPropTypeId);
        }
        return Boolean.TRUE;
    }

    public boolean addQueryKey(Object key) {
        // Requires a prior successful registerReQueryTarget or setReQueryFilterValues.
        if (this.preQueryFilterValues == null)
            throw new IllegalArgumentException("ReQuery Filter Information is not exists!");
        return this.preQueryFilterValues.addQueryKey(key);
    }

    @Override
    public String getFullFieldName() {
        return fullFieldName;
    }

    public FilterSegmentConvertResult setFullFieldName(String fullFieldName) {
        this.fullFieldName = fullFieldName;
        return this;
    }

    @Override
    public CompareTypeEnum getCompareType() {
        return compareType;
    }

    public FilterSegmentConvertResult setCompareType(CompareTypeEnum compareType) {
        this.compareType = compareType;
        return this;
    }

    @Override
    public DataValueTypeEnum getFilterValueDataType() {
        return filterValueDataType;
    }

    public FilterSegmentConvertResult setFilterValueDataType(DataValueTypeEnum filterValueDataType) {
        this.filterValueDataType = filterValueDataType;
        return this;
    }

    @Override
    public List<FilterValue> getConvertFilterResult() {
        return convertFilterResult;
    }

    public FilterSegmentConvertResult setConvertFilterResult(List<FilterValue> convertFilterResult) {
        this.convertFilterResult = convertFilterResult;
        return this;
    }

    @Override
    public boolean isNeedPreeQueryFilterValue() {
        return needReQueryFilterValue;
    }

    public FilterSegmentConvertResult setNeedReQueryFilterValue(boolean needReQueryFilterValue) {
        this.needReQueryFilterValue = needReQueryFilterValue;
        return this;
    }

    @Override
    public PreQueryFilterValues getPreQueryFilterValues() {
        return preQueryFilterValues;
    }

    /**
     * Replaces the re-query info without changing the needReQueryFilterValue flag.
     */
    public FilterSegmentConvertResult setReQueryFilterValues(PreQueryFilterValues preQueryFilterValues) {
        this.preQueryFilterValues = preQueryFilterValues;
        return this;
    }

    @Override
    public int getSegmentSeqNo() {
        return segmentSeqNo;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setSegmentSeqNo(int segmentSeqNo) {
        this.segmentSeqNo = segmentSeqNo;
    }

    @Override
    public String getFieldOwnerTableAlias() {
        return fieldOwnerTableAlias;
    }

    public FilterSegmentConvertResult setFieldOwnerTableAlias(String fieldOwnerTableAlias) {
        this.fieldOwnerTableAlias = fieldOwnerTableAlias;
        return this;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    public FilterSegmentConvertResult setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    @Override
    public IConvertFieldSegmentInfo getConvertFieldSegmentInfo() {
        return convertFieldSegmentInfo;
    }

    public FilterSegmentConvertResult setConvertFieldSegmentInfo(IConvertFieldSegmentInfo convertFieldSegmentInfo) {
        this.convertFieldSegmentInfo = convertFieldSegmentInfo;
        return this;
    }
}
