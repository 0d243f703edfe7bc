/*
 * Turns one filter condition on a field into a numbered FilterSegmentConvertResult, using a
 * per-instance map from lower-case field names to segment info such as table alias, converted name
 * and data type. The map is filled either by copying one passed to the constructor or through
 * registerFieldSegmentInfo, and convertEx reads it; a name that is not in the map yields null.
 * segmentSeqNo is state shared across calls and numbers the results in call order. Filter values
 * reach the result through toFilterValues.
 */
package kd.fi.v2.fah.sqlbuilder.qfilters.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.filter.CompareTypeEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.sqlbuilder.qfilters.FilterSegmentConvertResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.IConvertFieldSegmentInfo;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.ISimpleFilterSegmentConvertor;

public abstract class AbstractFilterSegmentConvertor implements ISimpleFilterSegmentConvertor {
    /**
     * Keyed by the lower-case, trimmed name that convertEx looks up; the constructor builds its
     * own HashMap copy, while setFieldSegmentMap stores the given map as is.
     */
    protected Map<String, IConvertFieldSegmentInfo> fieldSegmentMap;
    protected Set<String> skipFieldNumbers;
    /**
     * Number given to the next result; each matched convertEx call uses it and then adds one, so
     * starting at 0 the first two matched fields get 0 and 1, while lookups returning null do not
     * advance it.
     */
    protected int segmentSeqNo;


    protected AbstractFilterSegmentConvertor() {
        this(0, null);
    }

    protected AbstractFilterSegmentConvertor(int segmentSeqNo) {
        this(segmentSeqNo, null);
    }

    /**
     * Copies the source entries into a new map, so later changes to srcFieldSegmentMap do not
     * reach this convertor; a null or empty source gives an empty map.
     */
    public AbstractFilterSegmentConvertor(int segmentSeqNo, Map<String, ? extends IConvertFieldSegmentInfo> srcFieldSegmentMap) {
        this.segmentSeqNo = segmentSeqNo;
        if (srcFieldSegmentMap != null && !srcFieldSegmentMap.isEmpty()) {
            fieldSegmentMap = new HashMap<>(srcFieldSegmentMap.size());
            fieldSegmentMap.putAll(srcFieldSegmentMap);
        } else {
            fieldSegmentMap = new HashMap<>(1);
        }
    }

    @Override
    public <T extends IFilterSegmentConvertResult> T convertEx(String fieldNamePrefix, String fieldName, CompareTypeEnum srcCompareType
            , Collection srcFilterValues, SourceFieldValueType srcFieldValueType) {
        // Only a null pair is rejected here; when fieldNamePrefix is present, it, not fieldName,
        // is the name that gets looked up.
        if (fieldNamePrefix == null && fieldName == null) { // fieldNamePrefix is null means that fieldName is Field Name/Property Name
            return null;
        }
        // Normalises the name before lookup, e.g. " T0.FAmount" becomes "t0.famount"; this
        // normalised name is also the one stored on the result and passed to getConvertFullName.
        String checkFieldName = (fieldNamePrefix == null ? fieldName : fieldNamePrefix).toLowerCase(Locale.ROOT).trim();
        IConvertFieldSegmentInfo fieldSegmentInfo = getFieldSegmentInfo(checkFieldName);
        if (fieldSegmentInfo == null) {
            return null;
        }
        // Post-increment: the result takes the current sequence number, and the counter moves on
        // only for fields that matched.
        FilterSegmentConvertResult convertResult = new FilterSegmentConvertResult(segmentSeqNo++
                , fieldSegmentInfo.getConvertFullName(checkFieldName)
                , srcCompareType, toFilterValues(srcFilterValues));
        // The result's value data type and owning table alias come from the segment info, not from
        // the caller's arguments.
        convertResult.setFilterValueDataType(fieldSegmentInfo.getDataType()).setFieldOwnerTableAlias(fieldSegmentInfo.getFieldPrefix());
        convertResult.setFieldName(checkFieldName);
        convertResult.setConvertFieldSegmentInfo(fieldSegmentInfo);
        // Unchecked cast: the caller's T must be FilterSegmentConvertResult or a supertype of it,
        // otherwise a ClassCastException occurs at the call site.
        return (T) convertResult;
    }

    /**
     * Strips one pair of enclosing single quotes from a string value, e.g. "'A01'" becomes "A01";
     * strings without both quotes and non-string values come back unchanged.
     */
    protected Object getPreQueryValue(Object srcValue) {
        if (srcValue instanceof String) {
            String strValue = (String) srcValue;
            if (strValue.startsWith("'") && strValue.endsWith("'")) { // 去掉单引号话
                return strValue.substring(1, strValue.length() - 1);
            }
        }
        return srcValue;
    }

    protected IConvertFieldSegmentInfo getFieldSegmentInfo(String checkFieldName) {
        return fieldSegmentMap == null ? null : fieldSegmentMap.get(checkFieldName);
    }

    /**
     * Creates the map on demand if setFieldSegmentMap left it null, and keys the entry by
     * convertName exactly as passed, so convertEx finds it only when that name is already lower
     * case and trimmed; a second call with the same convertName replaces the earlier entry.
     */
    public void registerFieldSegmentInfo(String fieldPrefix, String convertName, DataValueTypeEnum dataType
            , String refBaseProp, Long refAssitProp) {
        if (fieldSegmentMap == null) {
            fieldSegmentMap = new HashMap<>(4);
        }

        FixedFieldSegmentInfo convertFieldSegmentInfo = new FixedFieldSegmentInfo(fieldPrefix, convertName, dataType, refBaseProp, refAssitProp);
        fieldSegmentMap.put(convertName, convertFieldSegmentInfo);
    }

    public String toString() {
        return "AbstractFilterSegmentConvertor{fieldSegmentMap=" + this.fieldSegmentMap + ", segmentSeqNo=" + this.segmentSeqNo + '}';
    }

    public Map<String, IConvertFieldSegmentInfo> getFieldSegmentMap() {
        return this.fieldSegmentMap;
    }

    public void setFieldSegmentMap(Map<String, IConvertFieldSegmentInfo> fieldSegmentMap) {
        this.fieldSegmentMap = fieldSegmentMap;
    }

    public int getSegmentSeqNo() {
        return this.segmentSeqNo;
    }

    public void setSegmentSeqNo(int segmentSeqNo) {
        this.segmentSeqNo = segmentSeqNo;
    }

    /**
     * Fixed Field Segment Info
     */
    public static class FixedFieldSegmentInfo implements IConvertFieldSegmentInfo {
        /**
         * 如果字段没有表名前缀，本属性为空
         */
        String fieldPrefix;

        /**
         * Name the field converts to; registerFieldSegmentInfo also uses it as the map key for
         * this info.
         */
        String convertName;
        /**
         * 字段的数据类型
         */
        DataValueTypeEnum dataType;

        /**
         * 字段的引用主体属性名
         */
        String refBaseProp;

        Long refAssistProp;

        /**
         * Leaves every field null.
         */
        public FixedFieldSegmentInfo() {
        }

        public FixedFieldSegmentInfo(String fieldPrefix, String convertName, DataValueTypeEnum dataType
                , String refBaseProp, Long refAssitProp) {
            this.fieldPrefix = fieldPrefix;
            this.convertName = convertName;
            this.dataType = dataType;
            this.refBaseProp = refBaseProp;
            this.refAssistProp = refAssitProp;
        }

        @Override
        public String toString() {
            return "FixedFieldSegmentInfo{" +
                    "fieldPrefix='" + fieldPrefix + '\'' +
                    ", convertName='" + convertName + '\'' +
                    ", dataType=" + dataType +
                    ", refBaseProp='" + refBaseProp + '\'' +
                    ", refAssitProp=" + refAssistProp +
                    '}';
        }

        @Override
        public String getFieldPrefix() {
            return fieldPrefix;
        }

        @Override
        public String getConvertName() {
            return this.convertName;
        }

        @Override
        public DataValueTypeEnum getDataType() {
            return dataType;
        }

        @Override
        public String getRefBaseProp() {
            return refBaseProp;
        }

        @Override
        public Long getRefAssistProp() {
            return refAssistProp;
        }
    }

}
