/*
 * Typed get and set access to the six columns of the t_fah_evt_disp_en table, held in the buffer
 * of AbstractBaseDTOCollection. Each column is reached by a fixed index. A static meta, built once
 * when the class loads, pairs each index with a column name and a value type. getDtoMeta hands
 * that meta to the base class. Each getter reads the buffered value at its index and casts it, and
 * each setter writes to the same index.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * @description: !! forbidden changing anything , this is an autogen class which create from meta info of the erp source table [t_fah_evt_disp_en]
 */
public class FahEvtDispEn20DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_evt_disp_en";
    public final static String DTO_EntityName = "fah_evt_disp_en";


    /**
     * Each IDX_ value is the position of its column in both arrays given to buildSimpleBaseDTOMeta
     * below. For example, IDX_OrgId = 4 lines up with "orgId" and BaseProp. If either array is
     * reordered without updating these indexes, the accessors read and write the wrong column.
     */
    public final static int IDX_DispatchId  = 0;
    public final static int IDX_Id  = 1;
    public final static int IDX_Number  = 2;
    public final static int IDX_FullNumber  = 3;
    public final static int IDX_OrgId  = 4;
    public final static int IDX_ValueZone  = 5;

    // static final fields values for all instances ：
    final static public SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[]{
                "dispatchId",
                "id",
                "number",
                "fullNumber",
                "orgId",
                "valueZone",
        },
        new DataValueTypeEnum[]{
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
        }
    );


    /**
     * 构造函数
     */
    public FahEvtDispEn20DTOs() { }

    /**
     * 构造函数 - 指定初始容量
     *
     * @param initialCapacity 初始容量
     */
    public FahEvtDispEn20DTOs(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Returns the single static meta shared by all instances, so the column layout is never
     * rebuilt per object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The Jackson and fastjson ignore annotations keep this getter out of serialized output, while
     * code can still call it.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JsonIgnore
    @JSONField(serialize = false)
    public String getTableName() {
        return DTO_TableName;
    }





    @JsonIgnore
    @JSONField(serialize = false)
    public Long getDispatchId() {
        // The cast turns the buffered Object into a Long. A null value comes back as null, but a
        // non-Long value stored at index 0 throws ClassCastException here.
        return ((Long) _getParamBufferColumnValue(IDX_DispatchId));
    }

    /**
     * Setters carry no ignore annotations and take boxed types, so null is accepted as an
     * argument.
     */
    public void setDispatchId(Long value) {
        _setParamBufferColumnValue(IDX_DispatchId, value);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getId() {
        return ((Long) _getParamBufferColumnValue(IDX_Id));
    }

    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public String getNumber() {
        return ((String) _getParamBufferColumnValue(IDX_Number));
    }

    public void setNumber(String value) {
        _setParamBufferColumnValue(IDX_Number, value);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public String getFullNumber() {
        return ((String) _getParamBufferColumnValue(IDX_FullNumber));
    }

    public void setFullNumber(String value) {
        _setParamBufferColumnValue(IDX_FullNumber, value);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getOrgId() {
        return ((Long) _getParamBufferColumnValue(IDX_OrgId));
    }

    public void setOrgId(Long value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public String getValueZone() {
        return ((String) _getParamBufferColumnValue(IDX_ValueZone));
    }

    public void setValueZone(String value) {
        _setParamBufferColumnValue(IDX_ValueZone, value);
    }

}
