/*
 * Holds data for the t_fah_vla_model_rule_tmp table as a typed collection built on
 * AbstractBaseDTOCollection. Every column getter and setter asks FahVLAModelRuleTmpEnum for that
 * field's DB index. It then reads or writes through the inherited _getParamBufferColumnValue and
 * _setParamBufferColumnValue, so no accessor holds a literal column position. The static dtoMeta,
 * built once from the table name and the same enum, is what getDtoMeta returns, and default values
 * for a new row also come from the enum. Column getters are marked to be skipped by fastjson and
 * Jackson serialization, while the setters carry no such marks.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.vla.FahVLAModelRuleTmpEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 视图逻辑模型规则对应视图模型字段(临时表)-<b>t_fah_vla_model_rule_tmp</b>
 *
 * @ClassName: FahVLAModelRuleTmpDTOs
 * @Description: 该文件是FAH视图逻辑模型规则对应视图模型字段(临时表)的Pojo; 直接映射为t_fah_vla_model_rule_tmp表
 */
public class FahVLAModelRuleTmpDTOs extends AbstractBaseDTOCollection {

    /**
     * Built once when the class is initialized and shared by every instance. The table name passed
     * here must match getTableName, and the enum must be the one the accessors index with, or the
     * metadata and the column slots would describe different layouts.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_model_rule_tmp",
            FahVLAModelRuleTmpEnum.class);

    public FahVLAModelRuleTmpDTOs() {
        super();
    }

    /**
     * initialsize is passed unchanged to the base class, which decides how it is used.
     */
    public FahVLAModelRuleTmpDTOs(int initialsize) {
        super(initialsize);
    }

    /**
     * Private, so inside this class only createViewDTO builds an instance over an existing
     * IDataTableStorage instead of going through the public constructors.
     */
    private FahVLAModelRuleTmpDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahVLAModelRuleTmpDTOs createViewDTO() {
        // Hands the storage reference returned by __getSqlParmaTableStorage() to the private
        // constructor, so the result is a FahVLAModelRuleTmpDTOs built over that same storage
        // object. The narrowed return type lets callers use the typed accessors without a cast.
        return new FahVLAModelRuleTmpDTOs(__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        // Returns the static dtoMeta, so every instance reports the same metadata object.
        return dtoMeta;

    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // This is the table name without its leading t_, so t_fah_vla_model_rule_tmp becomes
        // fah_vla_model_rule_tmp. The two literals must be changed together to keep that pairing.
        return "fah_vla_model_rule_tmp";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_vla_model_rule_tmp";
    }

    public int[] getPKColumn() {
        // Reports column position 0 as the only primary key column. A new array is built on each
        // call, so changing the returned array has no effect on later calls.
        return new int[] { 0 };
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        // Delegates to the enum, so the defaults for a fresh row are defined alongside the column
        // indexes they fill.
        return FahVLAModelRuleTmpEnum.createNewRowWithDefaultValue();
    }

    //------------------------ <EntryId 分录id>  ----------------------------------------
    /**
    * 分录id-<b>EntryId</b>, 该字段映射了数据库字段<b>EntryId</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        // The index comes from the enum entry rather than a literal. _getParamBufferColumnValue is
        // called without a cast, so the value comes back as the Long this getter declares. Every
        // getter below follows the same pattern with its own enum entry and type.
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.EntryId.getDBFieldIndex());
    }

    /**
    * 分录id-<b>EntryId</b>, 该字段映射了数据库字段<b>EntryId</b>的值
    */
    public void setEntryId(Long _entryId) {
        // Writes into the slot at the same enum index the getter reads, so a value set here is
        // what getEntryId returns. This method forwards null unchanged.
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.EntryId.getDBFieldIndex(), _entryId);
    }

    //------------------------ <Id 主键>  ----------------------------------------
    /**
    * 主键-<b>Id</b>, 该字段映射了数据库字段<b>Id</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.Id.getDBFieldIndex());
    }

    /**
    * 主键-<b>Id</b>, 该字段映射了数据库字段<b>Id</b>的值
    */
    public void setId(Long _id) {
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.Id.getDBFieldIndex(), _id);
    }

    //------------------------ <RuleType 规则类型(暂存表)>  ----------------------------------------
    /**
    * 规则类型(暂存表)-<b>RuleType</b>, 该字段映射了数据库字段<b>RuleType</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getRuleType() {
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.RuleType.getDBFieldIndex());
    }

    /**
    * 规则类型(暂存表)-<b>RuleType</b>, 该字段映射了数据库字段<b>RuleType</b>的值
    */
    public void setRuleType(String _ruleType) {
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.RuleType.getDBFieldIndex(), _ruleType);
    }

    //------------------------ <SeqNo 序号>  ----------------------------------------
    /**
    * 序号-<b>SeqNo</b>, 该字段映射了数据库字段<b>SeqNo</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeqNo() {
        // SeqNo is typed Integer, unlike the Long id columns, so callers storing a sequence number
        // pass an Integer value.
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.SeqNo.getDBFieldIndex());
    }

    /**
    * 序号-<b>SeqNo</b>, 该字段映射了数据库字段<b>SeqNo</b>的值
    */
    public void setSeqNo(Integer _seqNo) {
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.SeqNo.getDBFieldIndex(), _seqNo);
    }

    //------------------------ <RefSrcFieldNum 引用数据源字段>  ----------------------------------------
    /**
    * 引用数据源字段-<b>RefSrcFieldNum</b>, 该字段映射了数据库字段<b>RefSrcFieldNum</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getRefSrcFieldNum() {
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.RefSrcFieldNum.getDBFieldIndex());
    }

    /**
    * 引用数据源字段-<b>RefSrcFieldNum</b>, 该字段映射了数据库字段<b>RefSrcFieldNum</b>的值
    */
    public void setRefSrcFieldNum(String _refsrcfieldnum) {
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.RefSrcFieldNum.getDBFieldIndex(), _refsrcfieldnum);
    }

    //------------------------ <RefSrcFieldId 引用数据源字段Id>  ----------------------------------------
    /**
    * 引用数据源字段Id-<b>RefSrcFieldId</b>, 该字段映射了数据库字段<b>RefSrcFieldId</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefSrcFieldId() {
        // RefSrcFieldId holds a Long while RefSrcFieldNum above holds a String; they are separate
        // columns with separate enum indexes.
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.RefSrcFieldId.getDBFieldIndex());
    }

    /**
    * 引用数据源字段Id-<b>RefSrcFieldId</b>, 该字段映射了数据库字段<b>RefSrcFieldId</b>的值
    */
    public void setRefSrcFieldId(Long _refsrcfieldid) {
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.RefSrcFieldId.getDBFieldIndex(), _refsrcfieldid);
    }

    //------------------------ <TransDirection 传输方向(暂存表)>  ----------------------------------------
    /**
    * 传输方向(暂存表)-<b>TransDirection</b>, 该字段映射了数据库字段<b>TransDirection</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTransDirection() {
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.TransDirection.getDBFieldIndex());
    }

    /**
    * 传输方向(暂存表)-<b>TransDirection</b>, 该字段映射了数据库字段<b>TransDirection</b>的值
    */
    public void setTransDirection(String _transdirection) {
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.TransDirection.getDBFieldIndex(), _transdirection);
    }

    //------------------------ <Expression 表达式>  ----------------------------------------
    /**
    * 表达式-<b>Expression</b>, 该字段映射了数据库字段<b>Expression</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpression() {
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.Expression.getDBFieldIndex());
    }

    /**
    * 表达式-<b>Expression</b>, 该字段映射了数据库字段<b>Expression</b>的值
    */
    public void setExpression(String _expression) {
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.Expression.getDBFieldIndex(), _expression);
    }

    //------------------------ <ExpressionDesc 表达式信息>  ----------------------------------------
    /**
    * 表达式信息-<b>ExpressionDesc</b>, 该字段映射了数据库字段<b>ExpressionDesc</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc() {
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.ExpressionDesc.getDBFieldIndex());
    }

    /**
    * 表达式信息-<b>ExpressionDesc</b>, 该字段映射了数据库字段<b>ExpressionDesc</b>的值
    */
    public void setExpressionDesc(String _expressiondesc) {
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.ExpressionDesc.getDBFieldIndex(), _expressiondesc);
    }

    //------------------------ <RefCalcRuleId 引用计算规则Id>  ----------------------------------------
    /**
    * 引用计算规则Id-<b>RefCalcRuleId</b>, 该字段映射了数据库字段<b>RefCalcRuleId</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefCalcRuleId() {
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.RefCalcRuleId.getDBFieldIndex());
    }

    /**
    * 引用计算规则Id-<b>RefCalcRuleId</b>, 该字段映射了数据库字段<b>RefCalcRuleId</b>的值
    */
    public void setRefCalcRuleId(Long _refcalcruleid) {
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.RefCalcRuleId.getDBFieldIndex(), _refcalcruleid);
    }

    //------------------------ <BanlanceName 平衡关系名称>  ----------------------------------------
    /**
    * 平衡关系名称-<b>BanlanceName</b>, 该字段映射了数据库字段<b>BanlanceName</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBanlanceName() {
        return _getParamBufferColumnValue(FahVLAModelRuleTmpEnum.BanlanceName.getDBFieldIndex());
    }

    /**
    * 平衡关系名称-<b>BanlanceName</b>, 该字段映射了数据库字段<b>BanlanceName</b>的值
    */
    public void setBanlanceName(String _banlancename) {
        // This is the last column accessor. A new column needs its own enum entry with a DB index
        // and a getter/setter pair written the same way.
        _setParamBufferColumnValue(FahVLAModelRuleTmpEnum.BanlanceName.getDBFieldIndex(), _banlancename);
    }

}
