/*
 * Holds one filter condition whose values come from a separate, earlier query, along with the
 * entity number and assistant type id that say which data those values belong to. Keys are
 * gathered one by one through addQueryKey into an insertion-ordered set. build() then freezes them
 * into sqlParams, and only that array reaches fastjson output because the set is transient.
 * buildFilterSegment turns a list of looked-up values into a "field operator values" SQL fragment,
 * either writing the literals inline or writing placeholders. collectPreQueryFilterValue passes
 * the frozen params to a caller keyed by entity number and assistant type id.
 */
package kd.fi.v2.fah.sqlbuilder.qfilters;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import kd.bos.entity.filter.CompareTypeEnum;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.serializer.ObjectArrayJsonSerializer;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 二次独立查询过滤器数据
 */
public class PreQueryFilterValues implements Serializable
{
    /**
     * Paired with fieldName in getPreQueryStringHolder, so two conditions on the same field still
     * get different tokens.
     */
    private int segmentSeqNo;


    private String fieldName;

    private String outputAlias;


    /**
     * Filled by QFilterBranchTreeBuilder.convertSimpleFilterRowToSQL as {ordinary params written
     * before this condition in the whole statement, ordinary params written since the previous
     * pre-query condition}.
     */
    private int[] copyPos;


    /**
     * Kept as the raw code; get_compareType parses it again on every call.
     */
    protected String compareTypeCode;
    protected DataValueTypeEnum dataType;


    private String entityNumber;
    private Long assistantTypeId;

    /**
     * Transient, so it is lost on serialization; build() must run first or the collected keys
     * never reach sqlParams.
     */
    private transient Set<Object> _queryKeys_cache;
    private boolean directWriteParamToSql;

    /**
     * Object[] needs a custom fastjson serializer so the parameter values round-trip as an array.
     */
    @JSONField(serializeUsing = ObjectArrayJsonSerializer.class, deserializeUsing = ObjectArrayJsonSerializer.class)
    private Object[] sqlParams;

    public PreQueryFilterValues()
    {

    }

    public PreQueryFilterValues(int segmentSeqNo, String fieldName, String compareTypeCode, DataValueTypeEnum dataType)
    {
        this.segmentSeqNo = segmentSeqNo;
        this.fieldName = fieldName;
        this.compareTypeCode = compareTypeCode;
        this.dataType = dataType;
    }

    public PreQueryFilterValues(String entityNumber, Long assistantTypeId)
    {
        this.entityNumber = entityNumber;
        this.assistantTypeId = assistantTypeId;
    }


    @Override
    public String toString()
    {
        return "PreQueryFilterValues{" +
                "segmentSeqNo=" + segmentSeqNo +
                ", fieldName=" + fieldName +
                ", outputAlias=" + outputAlias +
                ", copyPos=" + Arrays.toString(copyPos) +
                ", compareTypeCode=" + compareTypeCode +
                ", dataType=" + dataType +
                ", entityNumber=" + entityNumber +
                ", assistantTypeId=" + assistantTypeId +
                ", directWriteParamToSql=" + directWriteParamToSql +
                ", _queryKeys_cache=" + _queryKeys_cache +
                ", sqlParams=" + Arrays.toString(sqlParams) +
                '}';
    }

    /**
     * Creates the set lazily on first use. A duplicate key is dropped and returns false, and
     * first-insertion order is kept, so sqlParams later lists each key once in the order it was
     * first seen.
     */
    public boolean addQueryKey(Object key)
    {
        if (this._queryKeys_cache == null)
        {
            this._queryKeys_cache = new LinkedHashSet<>(8);
        }
        return this._queryKeys_cache.add(key);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public PreQueryFilterValues build()
    {
        // A null or empty key set leaves sqlParams null rather than an empty array, so
        // collectPreQueryFilterValue then reports 0. Returns this so the caller can build and
        // store in one expression.
        if (this._queryKeys_cache != null && !this._queryKeys_cache.isEmpty())
        {
            this.sqlParams = this._queryKeys_cache.toArray();
        } else
        {
            this.sqlParams = null;
        }

        return this;
    }


    /**
     * The operator comes from QFilterBranchTreeBuilder.getCompareTypeSql, so both classes render
     * compare types the same way. For example, field "fid", compare type IN and values [1, 2] with
     * direct writing give "fid in (" followed by the joined values and ")".
     */
    public String buildFilterSegment(List<?> srcQueryResult, boolean directWriteParamToSql)
    {
        StringBuilder result = new StringBuilder(this.fieldName);


        result.append(' ').append(QFilterBranchTreeBuilder.getCompareTypeSql(this.get_compareType())).append(' ');
        List<?> _queryValues;
        if (srcQueryResult == null || srcQueryResult.isEmpty())
        {
            //srcQueryResult 是空的话，设置查询不到值
            _queryValues = Collections.singletonList("-9999999999");

        } else
        {
            _queryValues = srcQueryResult;
        }

        // Uses the parameter, not the directWriteParamToSql field.
        if (directWriteParamToSql)
        {
            // Remembers where the values begin so the opening parenthesis can be inserted there
            // after the values are written.
            int valueStartPos = result.length();
            // String-typed values go through buildSQLStringValuesEx with toString as the mapper;
            // every other type is joined by collectionToString.
            if (this.dataType == DataValueTypeEnum.String)
            {
                result.append(StringUtils.buildSQLStringValuesEx(val -> val.toString(), _queryValues));
            } else
            {
                result.append(StringUtils.collectionToString(_queryValues));
            }

            //如果是 in 或者返回大于1个值，需要加上( )
            if (this.get_compareType() == CompareTypeEnum.IN || _queryValues.size() > 1)
            {
                result.insert(valueStartPos, '(').append(')');
            }
        } else
        {
            // One placeholder per value, the sentinel included, so the caller must bind
            // _queryValues in this same order.
            result.append(FahQFilterBuilder.buildSQLParamHolder(_queryValues.size()));
        }

        return result.toString();
    }

    /**
     * Returns how many values were handed over: 0 when there is no consumer or sqlParams is null
     * or empty, so build() must have run beforehand.
     */
    public int collectPreQueryFilterValue(BiConsumer<PairTuple<String, Long>, Collection<Object>> collectionFunc)
    {
        if (collectionFunc != null && this.sqlParams != null && this.sqlParams.length != 0)
        {
            collectionFunc.accept(new PairTuple<>(this.entityNumber, this.assistantTypeId), Arrays.asList(this.sqlParams));
            return this.sqlParams.length;
        } else
        {
            return 0;
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getPreQueryStringHolder()
    {
        // A char plus a String concatenates as text, so field "org" with segment 3 gives "$org_3".
        return '$' + this.fieldName + '_' + segmentSeqNo;
    }

    public String getEntityNumber()
    {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber)
    {
        this.entityNumber = entityNumber;
    }

    public Long getAssistantTypeId()
    {
        return assistantTypeId;
    }

    public void setAssistantTypeId(Long assistantTypeId)
    {
        this.assistantTypeId = assistantTypeId;
    }

    public Set<Object> get_queryKeys_cache()
    {
        return _queryKeys_cache;
    }

    public void set_queryKeys_cache(Set<Object> _queryKeys_cache)
    {
        this._queryKeys_cache = _queryKeys_cache;
    }

    public Object[] getSqlParams()
    {
        return sqlParams;
    }

    public void setSqlParams(Object[] sqlParams)
    {
        this.sqlParams = sqlParams;
    }

    public String getCompareTypeCode()
    {
        return compareTypeCode;
    }

    public void setCompareTypeCode(String compareTypeCode)
    {
        this.compareTypeCode = compareTypeCode;
    }

    public DataValueTypeEnum getDataType()
    {
        return dataType;
    }

    public void setDataType(DataValueTypeEnum dataType)
    {
        this.dataType = dataType;
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public CompareTypeEnum get_compareType()
    {
        // A null code yields null; otherwise the code is parsed by
        // CompareTypeEnum.createCompareTypeEnum.
        return this.compareTypeCode == null ? null : CompareTypeEnum.createCompareTypeEnum(this.compareTypeCode);
    }

    public int getSegmentSeqNo()
    {
        return segmentSeqNo;
    }

    public void setSegmentSeqNo(int segmentSeqNo)
    {
        this.segmentSeqNo = segmentSeqNo;
    }

    public String getFieldName()
    {
        return fieldName;
    }

    public void setFieldName(String fieldName)
    {
        this.fieldName = fieldName;
    }

    public int[] getCopyPos()
    {
        return copyPos;
    }

    public void setCopyPos(int[] copyPos)
    {
        this.copyPos = copyPos;
    }

    public boolean isDirectWriteParamToSql()
    {
        return directWriteParamToSql;
    }

    public void setDirectWriteParamToSql(boolean directWriteParamToSql)
    {
        this.directWriteParamToSql = directWriteParamToSql;
    }


    public String getOutputAlias()
    {
        return outputAlias;
    }

    public void setOutputAlias(String outputAlias)
    {
        this.outputAlias = outputAlias;
    }
}
