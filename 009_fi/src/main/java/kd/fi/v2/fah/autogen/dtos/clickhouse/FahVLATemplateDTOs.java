/*
 * Gives typed access to rows of the t_fah_vla_template table held in storage inherited from
 * AbstractBaseDTOCollection. Every property uses a FahVLATemplateEnum constant's getDBFieldIndex
 * to pick its column. It then calls _getParamBufferColumnValue or _setParamBufferColumnValue at
 * that index, so the enum fixes which slot holds which value. Besides the Id, CDCTaskId and
 * Deleted_Flag_CK columns, the table carries a transfer direction, a booked date as java.util.Date
 * and an integer rule version. createViewDTO builds another instance over the same storage.
 */
package kd.fi.v2.fah.autogen.dtos.clickhouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.clickhouse.FahVLATemplateEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 *  DTO 集合 
 *  t_fah_vla_template
 */
public class FahVLATemplateDTOs extends AbstractBaseDTOCollection {
    /**
     * Built a single time during class initialisation from the table name and the enum's column
     * definitions, and shared by every instance through getDtoMeta.
     */
    public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_template", FahVLATemplateEnum.class);

    public FahVLATemplateDTOs(){
        super();
    }

    public FahVLATemplateDTOs(int initialSize) {
        super(initialSize);
    }

    // 这个构造函数，只给 createViewDTO 使用！
    private FahVLATemplateDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    /**
     * 创建一个与本 DTO 共享行存储的视图型 DTO，修改其中一个也会影响另一个
     *
     * @return 返回视图型的 DTO
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahVLATemplateDTOs createViewDTO() {
        // The storage from __getSqlParmaTableStorage is handed to the private constructor, which
        // nothing else in this class calls.
        return new FahVLATemplateDTOs(__getSqlParmaTableStorage());
    }

    /**
     *  返回本 DTO 对应表的元数据
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * 返回本 DTO 对应的实体名
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Matches the table name minus t_. The three table-name literals in this class must be
        // edited together if the table is renamed.
        return "fah_vla_template";
    }

    /**
     *  返回本 DTO 对应的物理表名
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_vla_template";
    }

    /**
     * @return 返回的整数数组中含有组成主键的那几列的具体列号，注意不是row行号
     */
    public int[] getPKColumn(){
        // Freshly allocated per call, so callers can change it without affecting later calls. Only
        // column 0 forms the key.
        return new int[] { 0 };
    }

    /**
     *  按枚举定义的默认值创建新行
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        return FahVLATemplateEnum.createNewRowWithDefaultValue();
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Returns null if the column was never set. A stored value of any type other than Long
        // fails the cast.
        return (Long) _getParamBufferColumnValue(FahVLATemplateEnum.Id.getDBFieldIndex());
    }

    public void setId( Long _id) {
        _setParamBufferColumnValue(FahVLATemplateEnum.Id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTransDirection() {
        // The value is returned as stored; nothing here restricts which strings the direction
        // column may hold.
        return (String) _getParamBufferColumnValue(FahVLATemplateEnum.TransDirection.getDBFieldIndex());
    }

    public void setTransDirection( String _transDirection) {
        _setParamBufferColumnValue(FahVLATemplateEnum.TransDirection.getDBFieldIndex(), _transDirection);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        // Because the cast is to java.util.Date, subclasses such as java.sql.Date or
        // java.sql.Timestamp pass it unchanged. A value stored as a String or a Long would throw
        // ClassCastException.
        return (Date) _getParamBufferColumnValue(FahVLATemplateEnum.BookedDate.getDBFieldIndex());
    }

    public void setBookedDate( Date _bookedDate) {
        // Stores the given Date without copying it, so later changes to that object through the
        // caller's reference remain visible when it is read back.
        _setParamBufferColumnValue(FahVLATemplateEnum.BookedDate.getDBFieldIndex(), _bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleVersion() {
        // Unboxing the result to int without checking for null would throw NullPointerException on
        // an unset rule version.
        return (Integer) _getParamBufferColumnValue(FahVLATemplateEnum.RuleVersion.getDBFieldIndex());
    }

    public void setRuleVersion( Integer _ruleVersion) {
        _setParamBufferColumnValue(FahVLATemplateEnum.RuleVersion.getDBFieldIndex(), _ruleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCDCTaskId() {
        return (Long) _getParamBufferColumnValue(FahVLATemplateEnum.CDCTaskId.getDBFieldIndex());
    }

    public void setCDCTaskId( Long _cdcTaskId) {
        _setParamBufferColumnValue(FahVLATemplateEnum.CDCTaskId.getDBFieldIndex(), _cdcTaskId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDeleted_Flag_CK() {
        return (String) _getParamBufferColumnValue(FahVLATemplateEnum.Deleted_Flag_CK.getDBFieldIndex());
    }

    public void setDeleted_Flag_CK( String _deleted_Flag_CK) {
        // Any String, or null, is written to the enum's index without validation.
        _setParamBufferColumnValue(FahVLATemplateEnum.Deleted_Flag_CK.getDBFieldIndex(), _deleted_Flag_CK);
    }

}
