/*
 * Carries rows of the fah_evt_disp_en relation as values kept by column position in a buffer owned
 * by the base collection. The setters write and the getters read through the inherited buffer
 * methods, using the IDX_ constants as positions. Those positions line up with the column names
 * and types in the static dtoMeta, which getDtoMeta hands to the base class. The getters are
 * ignored by both fastjson and Jackson when serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 共用ID版 分摊方案事件表-关联关系 BaseData[fah_evt_disp_en]<br>
 *
 */
public class FahEvtDispEn45DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName                                      = "t_fah_evt_disp_en";    // 物理数据表名
    public static final String DTO_EntityName                                     = "fah_evt_disp_en";    // 对应的实体名

    /**
     * A getter and its setter must use the same constant. For example, both getFullNumber and
     * setFullNumber use IDX_FullNumber = 3, which is slot 3, "fullNumber", String, in dtoMeta.
     */
    public static final int IDX_DispatchId                                        = 0;
    public static final int IDX_Id                                                = 1;
    public static final int IDX_Number                                            = 2;
    public static final int IDX_FullNumber                                        = 3;
    public static final int IDX_OrgId                                             = 4;
    public static final int IDX_ValueZone                                         = 5;

    /**
     * Static and final, so a single metadata object is shared by all instances. The array order,
     * not the names, ties each name and type to its IDX_ constant.
     */
    public static final SimpleBaseDTOMeta dtoMeta                                 = SimpleBaseDTOMeta
            .buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"dispatchId", "id", "number", "fullNumber", "orgId", "valueZone"},
                    new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                            DataValueTypeEnum.String});

    public FahEvtDispEn45DTOs() {
        super();
    }

    public FahEvtDispEn45DTOs(int initSize) {
        super(initSize);
    }

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        // Overrides the base hook to supply this class's column layout.
        return dtoMeta;
    }

    /**
     * getEntityName is not marked as an override; the two annotations stop fastjson and Jackson
     * from emitting it as a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 分摊方案ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    /**
     * 分摊事件档案ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads slot 1 and casts it to Long; null yields null, and any other stored type throws
        // ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 规则编号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    /**
     * 规则全编码
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getFullNumber() {
        return (String) _getParamBufferColumnValue(IDX_FullNumber);
    }

    public void setFullNumber(String fullNumber) {
        _setParamBufferColumnValue(IDX_FullNumber, fullNumber);
    }

    /**
     * 所属组织
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * 值域
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        // Cast to String at slot 5, the last column; a value of another type stored there would
        // fail at this cast.
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

}
