/*
 * Holds the configuration of one field in a data model: its type, enable flag, API field mapping,
 * source condition and a keyed collection of control properties such as length, precision, date
 * format and default-value design. Property lookups go through getPropValue, which
 * getFormattedDefaultValue and updateReference build on to produce sample values and to rewrite
 * the stored default-value reference. Each field keeps a back-reference to its owning
 * DataModelFieldCollection, and reaches the DataModelCfg through that group's parent when it
 * composes error messages. isSameModel compares two configurations attribute by attribute,
 * including the serialized property values.
 */
package kd.fi.v2.fah.models.modeling.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.metadata.entity.fielddefvalue.DefValueDesign;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.v2.fah.constant.MasterDataGroupTypeEnum;
import kd.fi.v2.fah.constant.enums.FieldPropEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.modeling.IHasParentHierarchy;
import kd.fi.v2.fah.models.modeling.base.BaseModelFieldCfg;
import kd.fi.v2.fah.serializer.CustomCollectionModelSerializer;
import kd.fi.v2.fah.serializer.OrmLocaleValueJsonSerializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.DataModelUtils;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.validator.IUpdatableRef;
import kd.fi.v2.fah.validator.context.BasePropReferenceInfo;

/**
 * 实体界面的字段配置信息
 */
public class DataModelFieldCfg extends BaseModelFieldCfg
        implements IHasParentHierarchy<DataModelFieldCollection>,
        IUpdatableRef<Object> {

    /**
     * Back-reference to the owning group, assigned through setParent. getUpdateErrorMsg walks it,
     * and then the group's parent, to build the field's full display name.
     */
    protected transient DataModelFieldCollection __parent;

    /**
     * 创建类型
     */
    @JSONField(ordinal = 110)
    protected String createType;

    /**
     * 是否启用
     */
    @JSONField(ordinal = 112)
    protected boolean isEnable;


    /**
     * 映射的字段名-》对应API入参的单据字段名（可为空）
     */
    protected String apifield;

    /**
     * 字段来源条件
     */
    @JSONField(ordinal = 111)
    protected String requiredCondition;




    /**
     * 字段属性，
     * - 存在针对字段的控制属性，如：文本长度；小数点精度
     */
    @JSONField(name = "datas",
            serializeUsing = CustomCollectionModelSerializer.class,
            deserializeUsing = CustomCollectionModelSerializer.class)
    protected FieldPropCollectionImpl props;


    /**
     * Excluded from both fastjson and Jackson output, so it exists only in memory; isSameModel
     * compares it by reference, not by content.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient FilterCondition _filterCondition; // 单据条件

    /**
     * Written and read through a custom locale-value serializer; setMultiLangName also derives the
     * plain name from it.
     */
    @JSONField(serializeUsing = OrmLocaleValueJsonSerializer.class,
            deserializeUsing = OrmLocaleValueJsonSerializer.class)
    private OrmLocaleValue multiLangName;

    /**
     * 标记是否包含 字段来源条件
     */
    private static final int FLG_IDX_HasRequiredCondition = 2;
    /**
     * 标记字段是否是公式字段
     */
    private static final int FLG_IDX_FormulaCondition = 3;

    public DataModelFieldCfg() {
        super();
    }

    public DataModelFieldCfg(final Long id, final String number, final String name) {
        super(id, number, name);
    }

    @Override
    public String toString() {
        return "DataModelFieldCfg{" + super.toString() +
                ", createType='" + createType + '\'' +
                ", dataType='" + dataType + '\'' +
                ", refBaseProp=" + refBaseProp +
                ", refAssistProp=" + refAssistProp +
                ", hasRequiredCondition=" + hasRequiredCondition() +
                ", _formulaCondition=" + isFormulaCondition() +
                ", requiredCondition='" + requiredCondition + '\'' +
                ", _filterCondition=" + _filterCondition +
                ", props=" + props +
                ", description=" + description +
                '}';
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getApifield() {
        return apifield;
    }

    public void setApifield(final String apifield) {
        this.apifield = apifield;
    }

    public String getRequiredCondition() {
        return requiredCondition;
    }

    public void setRequiredCondition(String requiredCondition) {
        this.requiredCondition = requiredCondition;
    }

    /**
     * Produces a sample value from the data type, reading type-specific properties with fallbacks.
     * Date formats the current date with DATEFORMAT (default "yyyy-MM-dd"). BaseProp, AssistProp
     * and String return a localized hint quoting MAXLENGTH (default 1). Bool gives true and Int
     * gives 32. Decimal gives one at the SCALE precision, and any other type gives an empty
     * string.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Object getFormattedDefaultValue() {
        String strMsg;
        switch (dataType) {
            case Date:
                return ICommonDataValueUtil.dateToString(new Date(), getPropValue(FieldPropEnum.DATEFORMAT, "yyyy-MM-dd"));
            case BaseProp:
                strMsg = String.format(ResManager.loadKDString("基础资料编码，最大限长为“%s”。", "DataModelFieldCfg_0","fi-ai-common", new Object[0]), this.getPropValue(FieldPropEnum.MAXLENGTH, 1));
                break;
            case AssistProp:
                strMsg = String.format(ResManager.loadKDString("辅助资料编码，最大限长为“%s”。", "DataModelFieldCfg_1","fi-ai-common", new Object[0]), this.getPropValue(FieldPropEnum.MAXLENGTH, 1));
                break;
            case String:
                strMsg = String.format(ResManager.loadKDString("文本内容，最大限长为“%s”。", "DataModelFieldCfg_2","fi-ai-common", new Object[0]), this.getPropValue(FieldPropEnum.MAXLENGTH, 1));
                break;
            case Bool:
                return true;

            case Int:
                return 32;

            case Decimal:
                // The stored SCALE value is converted to Integer whatever form it was kept in;
                // with scale 2 the result below is 1.00, and with scale 4 it is 1.0000.
                int precision = ObjectConverterFactory.convert(getPropValue(FieldPropEnum.SCALE, Integer.valueOf(2)), Integer.class);
                return BigDecimal.ONE.setScale(precision, BigDecimal.ROUND_HALF_UP);

            default:
                strMsg = "";
        }
        return strMsg;
    }

    /**
     * Looks the property up by the enum's number key and returns its stored value, cast unchecked
     * to the caller's type; an absent key returns the given default. Because the cast is
     * unchecked, a stored value of another type surfaces as a ClassCastException only where the
     * caller uses the result.
     */
    public <T> T getPropValue(FieldPropEnum fieldProp, T defaultValue) {
        return props.containsKey(fieldProp.getNumber()) ? (T)
                this.props.get(fieldProp.getNumber())
                        .getPropValue()
                : defaultValue;
    }


    /**
     * A non-null argument is copied into a fresh FieldPropCollectionImpl rather than kept. A null
     * argument empties the current collection instead of discarding it, so anything holding that
     * instance sees it cleared.
     */
    @JSONField(name = "datas")
    public void setProps(final BaseMutableArrayMapStorage<String, DataModelFieldPropCfg> props) {
        if (props != null) {
            this.props = new FieldPropCollectionImpl(props);
        } else if (this.props != null) {
            this.props.clear();
        }
    }

    /**
     * Creates an empty collection on first access, so callers never get null. It also sets the
     * element class for custom serialization before the collection is handed out.
     */
    @JSONField(name = "datas")
    public BaseMutableArrayMapStorage<String, DataModelFieldPropCfg> getProps() {
        if (this.props == null) {
            this.props = new FieldPropCollectionImpl();
        }
        if (this.props != null && this.props.getCustomSerializeClass() == null) {
            this.props.setCustomSerializeClass(DataModelFieldPropCfg.class);
        }
        return this.props;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public FilterCondition getFilterCondition() {
        return _filterCondition;
    }

    public void setFilterCondition(FilterCondition filterCondition) {
        this._filterCondition = filterCondition;
    }

    public OrmLocaleValue getMultiLangName() {
        return multiLangName;
    }

    public void setMultiLangName(final OrmLocaleValue multiLangName) {
        // The plain name is refreshed from the locale value first, with the current name passed as
        // the fallback.
        this.name = MultiLangUtil.getStringFromLocaleString(multiLangName, getName());
        this.multiLangName = multiLangName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public DataModelFieldCollection getParent() {
        return this.__parent;
    }

    @Override
    public void setParent(final DataModelFieldCollection parent) {
        this.__parent = parent;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Boolean isFormulaCondition() {
        // Bit 3 of the inherited control flags marks a formula field.
        return this.controlFlags.isSwitchOn(FLG_IDX_FormulaCondition);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean hasRequiredCondition() {
        // Bit 2 of the control flags marks that the field carries a source condition.
        return this.controlFlags.isSwitchOn(FLG_IDX_HasRequiredCondition);
    }

    /**
     * Compares the configured attributes with another field, which must not be null. Strings go
     * through StringUtils.isEquals, the data type and filter condition by identity, the control
     * flags by their equals, and the properties through isPropEqual.
     */
    public boolean isSameModel(final DataModelFieldCfg o) {
        return StringUtils.isEquals(this.number, o.getNumber()) &&
                StringUtils.isEquals(this.name, o.getName()) &&
                StringUtils.isEquals(this.createType, o.getCreateType()) &&
                StringUtils.isEquals(this.apifield, o.getApifield()) &&
                this.dataType == o.getDataType() &&
                StringUtils.isEquals(this.refBaseProp, o.getRefBaseProp()) &&
                ICommonDataValueUtil.isEquals(this.refAssistProp, o.getRefAssistProp()) &
                        this.controlFlags.equals(o.controlFlags) &&
                StringUtils.isEquals(this.requiredCondition,
                        o.getRequiredCondition()) &&
                this._filterCondition == o.getFilterCondition() &&
                StringUtils.isEquals(this.description, o.getDescription()) &&
                isPropEqual(this.props, o.getProps())&&
                Objects.equals(this.isEnable,o.getEnable())
                ;
    }

    /**
     * Two null collections are equal. Otherwise each value array is serialized to JSON text and
     * the texts are compared, so the order of the values matters.
     */
    private boolean isPropEqual(BaseMutableArrayMapStorage<String, DataModelFieldPropCfg> p1, BaseMutableArrayMapStorage<String, DataModelFieldPropCfg> p2) {
        if (p1 == null && p2 == null) {
            return true;
        }
        if (p1 == null || p2 == null) {
            return false;
        }
        return StringUtils.isEquals(JSON.toJSONString(p1.getValues()), JSON.toJSONString(p2.getValues()));
    }

    /**
     * Rewrites the id inside the stored default-value design when a referenced master-data record
     * changes. A null new value returns false, and an unchanged value returns true without doing
     * any work. Only data types that map to a master-data group type are touched; for those, a
     * missing DEFVALUEDESIGN property returns false. Otherwise the "id" inside the design's
     * function parameter is replaced for base and assist data, and the design is written back into
     * the property. Every other path returns true.
     */
    @Override
    public boolean updateReference(Object oldValue, Object newValue) {
        if (null == newValue) {
            return false;
        }
        if (newValue.equals(oldValue)) {
            return true;
        }
        MasterDataGroupTypeEnum dataGroupType = MasterDataGroupTypeEnum.convert(getDataType());
        if (null != dataGroupType) {
            Object defaultValue = this.getPropValue(FieldPropEnum.DEFVALUEDESIGN, null);
            if (defaultValue == null) {
                return false;
            }
            // The property is expected to hold JSON text for a DefValueDesign whose function
            // parameter is itself a JSON object string.
            DefValueDesign defValueDesign = JSON.parseObject((String) defaultValue, DefValueDesign.class);
            JSONObject jsonObj = JSON.parseObject(defValueDesign.getFuncParameter());

            switch (dataGroupType) {
                case Base_Prop:
                case Assist_Prop:
                    jsonObj.put("id", newValue);
                    defValueDesign.setFuncParameter(jsonObj.toJSONString());
                    this.props.get(FieldPropEnum.DEFVALUEDESIGN.getNumber()).setPropValue(JSON.toJSONString(defValueDesign));
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * An updated count other than exactly one means the default value did not resolve to a single
     * record, so the DEFVALUEDESIGN property is dropped whenever the field has a group. A message
     * is built only when a model also sits above that group. Zero or fewer matches give the
     * not-matched text and more than one gives the multiple-matches text. Both use the display
     * name and number, e.g. "Amount(F001)", expanded by DataModelUtils with the model and group.
     * Every other case returns null.
     */
    @Override
    public String getUpdateErrorMsg(MasterDataGroupTypeEnum masterDataGrpType, Object dateTypeKey, BasePropReferenceInfo referenceInfo) {
        if (referenceInfo.getUpdatedCnt() != 1) {
            DataModelFieldCollection fieldCollection = this.getParent();
            if (null != fieldCollection) {
                if(null != this.getProps()) {
                    this.getProps().removeEx(FieldPropEnum.DEFVALUEDESIGN.getNumber());
                }
                DataModelCfg  modelCfg = fieldCollection.getParent();
                if (null != modelCfg) {
                    String localName = MultiLangUtil.getStringFromLocaleString(this.getMultiLangName(),this.getName());
                    String fieldName = localName + '(' + this.getNumber() + ')';
                    String fieldFullName =  DataModelUtils.getFieldFullName(fieldName,modelCfg,fieldCollection);
                    if (referenceInfo.getUpdatedCnt() <= 0) {
                        return String.format(ResManager.loadKDString("字段“%1$s”默认值未匹配到数据，请重新设置。", "DataModelFieldCfg_6","fi-ai-common", new Object[0]), fieldFullName);
                    } else if (referenceInfo.getUpdatedCnt() > 1) {
                        return String.format(ResManager.loadKDString("字段“%1$s”配置的默认值匹配到多条数据，请重新设置。", "DataModelFieldCfg_4","fi-ai-common", new Object[0]), fieldFullName);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean getEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }


    /**
     * Array-backed map storage of field properties keyed by string, fixed to the
     * DataModelFieldPropCfg element class.
     */
    public static class FieldPropCollectionImpl extends BaseMutableArrayMapStorage<String, DataModelFieldPropCfg> {
        public FieldPropCollectionImpl() {
            this(0, DataModelFieldPropCfg.class, true);
        }

        /**
         * Copy constructor: it takes the source's case-sensitivity setting and fills a separate
         * storage with the source's values, in the order getValues returns them.
         */
        public FieldPropCollectionImpl(BaseMutableArrayMapStorage<String, DataModelFieldPropCfg> props) {
            this(0, DataModelFieldPropCfg.class, props.isCaseSensitive());
            if (props != null && props.size() > 0) {
                this.batchAdd(Arrays.asList(props.getValues()));
            }
        }

        public FieldPropCollectionImpl(int initialSize, Class<DataModelFieldPropCfg> clazzType, boolean caseInsensitive) {
            super(initialSize, clazzType, caseInsensitive);
        }
    }

}
