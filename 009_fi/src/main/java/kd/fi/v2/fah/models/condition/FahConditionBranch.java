/*
 * One outgoing branch of a condition node. It holds an operator and comparison value that are
 * tested against a source field value, and it records what follows a match: a final result, either
 * a fixed value or a dynamic value handler config, plus the number of the next node. The
 * constructors normalise the comparison value once, so isMatchCondition can cast without checks.
 * Range values are classified as Number or Date, single In and Not_In values are wrapped in a set,
 * and a row column index is validated. Links to the parent and next node and the resolved handler
 * config are transient and excluded from JSON, so they are not part of the serialised form.
 */
package kd.fi.v2.fah.models.condition;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.ConditionOperatorCodeEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.modeling.base.AbstractBasePropModelCfg;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

public class FahConditionBranch extends AbstractBasePropModelCfg<Long, Long> implements IDataItemKey<Long> {
    /**
     * Describes how oprValue is read: Number and Date for range operators, RowDataCompare for a
     * column of the data row, and Custom for custom handling.
     */
    enum OprValueType {
        Date,
        Number,
        RowDataCompare,
        Custom,
    }
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient FahConditionNode _parentNode;

    protected ConditionOperatorCodeEnum oprType;

    protected Object oprValue;

    protected ConditionExecutionResult.ConditionExecutionResultType resultType;

    /**
     * Holds -1 unless the branch compares against a row column, in which case it is the validated
     * non-negative column index.
     */
    protected transient int _oprValueColumnIndex;

    protected OprValueType oprValueType;

    /**
     * 符合条件后，根据配置返回最终处理结果(可以是具体的值或者这是 动态取值处理器)
     * v2版本支持动态取值处理器的参数值为其他动态取值处理器暂未支持
     */
    protected Long finalResultDvfCfgId;

    @JSONField(serialize = false)
    @JsonIgnore
    protected transient DynamicExtractFieldValueSetData _finalResultValueCvfCfg;

    /**
     * 处理器的序列化地址
     */
    private Map<String, Integer> finalResultProcessIndexMap;

    /**
     * 固定值，无处理器，或者处理器返回值在此处也同样可用
     */
    protected Object fixedFinalResult;

    /**
     * 符合条函后，下一个跳转节点，如果为空，则中止后续节点执行
     */
    protected String nextNodeNo;

    @JSONField(serialize = false)
    @JsonIgnore
    protected transient FahConditionNode _refNextNode;

    public FahConditionBranch() {
    }

    protected FahConditionBranch(@NotNull ConditionOperatorCodeEnum oprType, OprValueType oprValueType, Object oprValue, Long finalResultDvfCfgId, String nextNodeNo, Long branchId) {
        // Every branch built through this constructor is marked DVF_Value; only the no-argument
        // constructor leaves resultType null for later setting.
        this.resultType = ConditionExecutionResult.ConditionExecutionResultType.DVF_Value;
        this.id = branchId;
        this.oprType = oprType;
        this.oprValueType = oprValueType;
        this.finalResultDvfCfgId = finalResultDvfCfgId;
        this.nextNodeNo = nextNodeNo;
        this._oprValueColumnIndex = -1;
        this.finalResultProcessIndexMap = new HashMap<>(4);
        if (oprValueType == OprValueType.RowDataCompare) {
            // 比较值取自数据行的指定列
            _oprValueColumnIndex = ObjectConverterFactory.getInteger(oprValue, -1);
            if (_oprValueColumnIndex < 0) {
                throw new IllegalArgumentException("Operate Value From Row Column, required integer Column Index!");
            }
        } else {
            // 区间比较。有数字和日期可以比较
            switch (oprType) {
                case Greater:
                case GreaterEqual:
                case Less:
                case LessEqual:
                    // The range value type is decided by the value's class: 100 becomes Number, a
                    // Date becomes Date, and a String such as "100" throws.
                    if (ConditionOperatorCodeEnum.Custom == oprType ) {
                        this.oprValueType = OprValueType.Custom;
                    } else if (oprValue instanceof Number) {
                        this.oprValueType = OprValueType.Number;
                    } else if (oprValue instanceof Date) {
                        this.oprValueType = OprValueType.Date;
                    } else {
                        throw new IllegalArgumentException(String.format("Operator %s expect Range value, but actual is %s", oprType, oprValue));
                    }
                    break;
                case In:
                case Not_In:
                    // A single value such as 5 becomes the one-element set {5}, so
                    // isMatchCondition can always call contains.
                    if (!(oprValue instanceof Collection)) {
                        oprValue = Collections.singleton(oprValue);
                    }
                    break;
                // Other operators keep oprValue as given, and oprValueType stays as passed in.
                default:
                    break;
            }
        }
        this.oprValue = oprValue;

    }

    /**
     * 根据操作符的判断来判断目标结点切换，无需动态取出条件的值，动作取值结果静态值，或者不用执行读取动态取值过程
     * @param oprType
     * @param oprValue
     * @param finalResultDvfCfgId
     * @param nextNodeNo
     * @param branchId
     */
    public FahConditionBranch(@NotNull ConditionOperatorCodeEnum oprType, Object oprValue, Long finalResultDvfCfgId, String nextNodeNo, Long branchId) {
       // A null value type is passed, so the operator and value alone decide the type in the
       // protected constructor, and row comparison cannot be reached this way.
       this(oprType, null, oprValue, finalResultDvfCfgId, nextNodeNo, branchId);
    }

    /**
     * 根据操作符的判断来判断目标结点切换，无需动态取出条件的值。
     * @param oprType
     * @param rowColumnIndex
     * @param finalResultDvfCfgId
     * @param nextNodeNo
     * @param branchId
     */
    public FahConditionBranch(@NotNull ConditionOperatorCodeEnum oprType, int rowColumnIndex, Long finalResultDvfCfgId, String nextNodeNo, Long branchId) {
        // The index is boxed as oprValue; the protected constructor converts it back and rejects a
        // negative index.
        this(oprType, OprValueType.RowDataCompare, rowColumnIndex, finalResultDvfCfgId, nextNodeNo, branchId);
    }


    @Override
    public String toString() {
        return "FahConditionBranch{" +
                "oprType='" + oprType + '\'' +
                ", _cache_oprValueType=" + oprValueType +
                ", oprValue=" + oprValue +
                ", finalResultValue=" + finalResultDvfCfgId +
                ", nextNode=" + _refNextNode +
                '}';
    }


    public void forEachBranch(Consumer<FahConditionBranch> branchConsumer) {
        // This branch is visited only when it has a non-zero handler config id, and the walk then
        // continues into the next node, if one is linked.
        if (this.finalResultDvfCfgId != null && this.finalResultDvfCfgId != 0L) {
            branchConsumer.accept(this);
        }
        if (this._refNextNode != null) {
            this._refNextNode.forEachBranch(branchConsumer);
        }
    }


    /**
     * 条件比较的目标值
     *
     * @param srcFieldValue
     * @param srcDataRow
     * @return
     */
    protected Object getCompareTargetValue(Object srcFieldValue, Object[] srcDataRow) {
        // For row comparison the target is the configured column of the current row, so index 2
        // reads srcDataRow[2]; otherwise the passed value is returned.
        return oprValueType == OprValueType.RowDataCompare ? srcDataRow[_oprValueColumnIndex] : srcFieldValue;
    }

    /**
     * 检查是否满足条件
     * @param srcFieldValue
     * @param srcDataRow
     * @return
     */
    public boolean isMatchCondition(Object srcFieldValue, Object[] srcDataRow) {
        boolean expResult = false;
        // oprValue is passed as the fallback, so the comparison value is the configured constant
        // unless the branch reads a row column.
        Object _compareValue = getCompareTargetValue(oprValue, srcDataRow);
        int compareResult;

        //todo 理论建议将动态取值的情况转换为固定值取出来,这样在其它复杂场景下无需兼容多种取值模式,暂未设计,先对源码做兼容
        switch (oprType) {
            case In:
                // The cast is unchecked. The constructor guaranteed a Collection for constant
                // values, but a value read from a row column is cast as it is.
                expResult = ((Collection<Object>) _compareValue).contains(srcFieldValue);
                break;
            case Not_In:
                expResult = !((Collection<Object>) _compareValue).contains(srcFieldValue);
                break;
            case Equal:
                //此处要考虑嵌套表单或者行级的情况
            case FieldEqual:
                //判断字段与字段或者行级是否相等
                expResult = ICommonDataValueUtil.isEquals(srcFieldValue, _compareValue);
                break;
            case Not_Equal:
            case FieldNotEqual:
                expResult = !ICommonDataValueUtil.isEquals(srcFieldValue, _compareValue);
                break;
            case Greater:
            case GreaterEqual:
            case Less:
            case LessEqual:
                // Row-column branches carry RowDataCompare here and therefore fall to the default
                // case.
                switch (oprValueType) {
                    case Number:
                        compareResult = ICommonDataValueUtil.compareNumbers((Number) srcFieldValue, (Number) _compareValue);
                        break;
                    case Date:
                        compareResult = ICommonDataValueUtil.compareDates((Date) srcFieldValue, (Date) _compareValue);
                        break;
                    default:
                    {
                        // 99 is only a placeholder; the custom range hook decides the result and
                        // the method returns at once.
                        compareResult = 99;
                        expResult = compareCustomRangeValue(srcFieldValue);
                        return expResult;
                    }

                }
                // Only the results 1, 0 and -1 are recognised. For example GreaterEqual matches on
                // 1 or 0 and Less only on -1; any other value leaves the result false.
                switch (oprType) {
                    case Greater:
                        expResult = compareResult == 1;
                        break;
                    case GreaterEqual:
                        expResult = compareResult == 1 || compareResult == 0;
                        break;
                    case Less:
                        expResult = compareResult == -1;
                        break;
                    case LessEqual:
                        expResult = compareResult == -1 || compareResult == 0;
                        break;
                }
                break;
            case IsNUll:
                expResult = null == srcFieldValue;
                break;
            case IsNotNUll:
                expResult = null != srcFieldValue;
                break;
            case Custom:
                // The decision is delegated to the overridable hook, which returns false in this
                // class.
                return doCustomConditionMatch(srcFieldValue);
            default:
                throw new IllegalArgumentException("Not Support Operator " + oprType);
        }
        return expResult;
    }

    /**
     * 当操作为自定义范围时，执行的定义
     * @param srcFieldValue
     * @return false 不符合定义
     */
    protected boolean compareCustomRangeValue(Object srcFieldValue) {
        // Returns false here, so custom range checks never match unless a subclass overrides this
        // method.
        return false;
    }

    /**
     * 自定义条件判断
     * @param srcFieldValue
     * @return false 是否成功
     */
    protected boolean doCustomConditionMatch(Object srcFieldValue) {
        return false;
    }

    protected PairTuple<Integer, DataValueTypeEnum> getFieldInfo(String fieldName, Map<String, PairTuple<Integer, DataValueTypeEnum>> lookupFields) {
        // A null lookup map yields null instead of a lookup.
        return lookupFields != null ? lookupFields.get(fieldName) : null;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getItemKey() {
        // The id from the base config class serves as the storage key; it is excluded from JSON
        // output.
        return this.id;
    }

    public ConditionOperatorCodeEnum getOprType() {
        return oprType;
    }

    public void setOprType(ConditionOperatorCodeEnum oprType) {
        this.oprType = oprType;
    }

    public Object getOprValue() {
        return oprValue;
    }

    public void setOprValue(Object oprValue) {
        this.oprValue = oprValue;
    }

    public Long getFinalResultDvfCfgId() {
        return finalResultDvfCfgId;
    }

    public void setFinalResultDvfCfgId(Long finalResultDvfCfgId) {
        this.finalResultDvfCfgId = finalResultDvfCfgId;
    }

    public FahConditionNode getNextNode() {
        return _refNextNode;
    }

    public void setNextNode(FahConditionNode nextNode) {
        this._refNextNode = nextNode;
    }

    public FahConditionNode get_parentNode() {
        return _parentNode;
    }

    public void set_parentNode(FahConditionNode _parentNode) {
        this._parentNode = _parentNode;
    }

    public String getNextNodeNo() {
        return nextNodeNo;
    }

    public void setNextNodeNo(String nextNodeNo) {
        this.nextNodeNo = nextNodeNo;
    }

    public FahConditionNode get_refNextNode() {
        return _refNextNode;
    }

    public void set_refNextNode(FahConditionNode _refNextNode) {
        this._refNextNode = _refNextNode;
    }

    public DynamicExtractFieldValueSetData get_finalResultValueCvfCfg() {
        return _finalResultValueCvfCfg;
    }

    public void set_finalResultValueCvfCfg(DynamicExtractFieldValueSetData _finalResultValueCvfCfg) {
        this._finalResultValueCvfCfg = _finalResultValueCvfCfg;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int get_oprValueColumnIndex() {
        return _oprValueColumnIndex;
    }

    public OprValueType getOprValueType() {
        return oprValueType;
    }

    public void setOprValueType(OprValueType oprValueType) {
        this.oprValueType = oprValueType;
    }

    public Object getFixedFinalResult() {
        return fixedFinalResult;
    }

    public void setFixedFinalResult(Object fixedFinalResult) {
        this.fixedFinalResult = fixedFinalResult;
    }

    public ConditionExecutionResult.ConditionExecutionResultType getResultType() {
        return resultType;
    }

    public void setResultType(ConditionExecutionResult.ConditionExecutionResultType resultType) {
        this.resultType = resultType;
    }

    public Map<String, Integer> getFinalResultProcessIndexMap() {
        return finalResultProcessIndexMap;
    }

    public void setFinalResultProcessIndexMap(Map<String, Integer> dvfHandlerAddressMap) {
        this.finalResultProcessIndexMap = dvfHandlerAddressMap;
    }
}
