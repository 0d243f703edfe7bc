/*
 * Holds one VLA data rule: its rule type, transaction direction, source expression, the source
 * field it depends on and the SQL parameters bound to that expression. rebuildSql and
 * collectPreQueryFilterValue are hooks that FahVLABaseDataScripts calls for each rule it holds. In
 * this class the first does nothing and the second reports zero values. ruleRefFields is transient
 * and kept out of both fastjson and Jackson output, so it exists only in memory. The other rule
 * fields are plain properties that serializers and callers reach through the accessors.
 */
package kd.fi.vla.fah.models.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;
import kd.fi.v2.fah.serializer.ICustomJsonSerializeOutputClassName;
import kd.fi.v2.fah.serializer.ObjectArrayJsonSerializer;
import kd.fi.vla.fah.constant.enums.vla.VLADataRuleTypeEnum;
import kd.fi.vla.fah.constant.enums.vla.VLATransDirectionEnum;

/**
 * VLA数据规则基类
 */
public class BaseVLADataRule extends BasePropModelCfg implements ICustomJsonSerializeOutputClassName
{
    /**
     * 规则类型
     */
    protected VLADataRuleTypeEnum ruleType;

    /**
     * 交易方向
     */
    protected VLATransDirectionEnum transactionDirection;

    /**
     * 计算表达式
     * (可能是SQL表达式/其他表达式等)
     */
    protected String srcExpression;

    /**
     * 依赖的源维度字段ID
     */
    protected Long refSrcFieldId;

    //-----该字段不序列化----//
    /**
     * 依赖字段集合
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient Map<String,List<String>> ruleRefFields;

    /**
     * The parameter array is written and read through ObjectArrayJsonSerializer in both
     * directions, so the element values survive a fastjson round trip alongside srcExpression.
     */
    @JSONField(serializeUsing = ObjectArrayJsonSerializer.class, deserializeUsing = ObjectArrayJsonSerializer.class)
    protected Object[] sqlParams;

    public BaseVLADataRule()
    {
        super();
    }

    public BaseVLADataRule(Long id, VLADataRuleTypeEnum ruleType,
                           VLATransDirectionEnum transactDir,
                           String srcExpression,
                           Long refSourceFieldId)
    {
        // Only the id reaches the base configuration; the two other base arguments are passed as
        // null.
        super(id,null,null);
        this.ruleType = ruleType;
        this.transactionDirection = transactDir;
        this.srcExpression = srcExpression;
        this.refSrcFieldId = refSourceFieldId;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("BaseVLADataRule{");
        sb.append("ruleType=").append(ruleType);
        sb.append(", transactionDirection=").append(transactionDirection);
        sb.append(", srcExpression='").append(srcExpression).append('\'');
        sb.append(", refSrcFieldId=").append(refSrcFieldId);
        // ruleRefFields appears in this text even though serialization skips it, while sqlParams
        // is left out of the text.
        sb.append(", ruleRefFields=").append(ruleRefFields);
        sb.append(", id=").append(id);
        sb.append(", number='").append(number).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * 重建SQL脚本
     * @param resultFetchFunc - 预查询提取结果集的函数
     */
    public void rebuildSql(@NotNull BiFunction<PairTuple<String,Long>, Collection<Object>,List<?>> resultFetchFunc)
    {
        //do nothing
    }

    /**
     * 收集预查询过滤器值
     * @param collectionFunc - 收集过滤器值函数
     */
    public int collectPreQueryFilterValue(BiConsumer<PairTuple<String,Long>, Collection<Object>> collectionFunc)
    {
        // The collector is never invoked here, so this rule adds 0 to the total that
        // FahVLABaseDataScripts.collectPreQueryFilterValue sums over its rules.
        return 0;
    }

    public VLADataRuleTypeEnum getRuleType()
    {
        return ruleType;
    }

    public void setRuleType(VLADataRuleTypeEnum ruleType)
    {
        this.ruleType = ruleType;
    }

    /**
     * 获取规则依赖字段
     * @return 返回依赖字段集合
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Map<String, List<String>> getRuleRefFields()
    {
        // The getter carries the same skip annotations as the field, so neither serializer emits
        // the map through the property either.
        return ruleRefFields;
    }

    public void setRuleRefFields(Map<String, List<String>> ruleRefFields)
    {
        this.ruleRefFields = ruleRefFields;
    }

    public String getSrcExpression()
    {
        return srcExpression;
    }

    public void setSrcExpression(String srcExpression)
    {
        this.srcExpression = srcExpression;
    }

    public VLATransDirectionEnum getTransactionDirection()
    {
        return transactionDirection;
    }

    public void setTransactionDirection(VLATransDirectionEnum transactionDirection)
    {
        this.transactionDirection = transactionDirection;
    }

    public Long getRefSrcFieldId()
    {
        return refSrcFieldId;
    }

    public void setRefSrcFieldId(Long refSrcFieldId)
    {
        this.refSrcFieldId = refSrcFieldId;
    }

    /**
     * The stored array itself is returned, so changes a caller makes to its elements are seen by
     * this rule.
     */
    public Object[] getSqlParams()
    {
        return sqlParams;
    }

    public void setSqlParams(Object[] sqlParams)
    {
        this.sqlParams = sqlParams;
    }
}
