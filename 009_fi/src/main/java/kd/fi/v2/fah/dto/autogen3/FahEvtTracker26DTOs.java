/*
 * Holds a collection of event tracker rows for table t_fah_evt_tracker and exposes typed access to
 * their eight columns. The index constants set each column's position, and the static dtoMeta
 * connects those positions to column names and value kinds; getDtoMeta returns that one metadata
 * object to the base class. Each column getter reads its slot by index using the inherited
 * _getParamBufferColumnValue and then casts or converts it. Each setter writes the slot using
 * _setParamBufferColumnValue with no checks of its own. Every public getter is marked to be
 * skipped by fastjson serialization and ignored by Jackson.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 辅助核算服务契约模型（事件契约）
 */
public class FahEvtTracker26DTOs extends AbstractBaseDTOCollection {
    public final static String DTO_TableName = "t_fah_evt_tracker";
    public final static String DTO_EntityName = "fah_evt_tracker";
    /**
     * Indices 0 to 7 are consecutive and must follow the order of both arrays in dtoMeta, because
     * accessors address columns only through these numbers.
     */
    public final static int IDX_Id = 0; // ID
    public final static int IDX_Src_BillType = 1; // 来源单据类型
    public final static int IDX_Src_BillId = 2; // 来源单据ID
    public final static int IDX_XLA_Header_Id = 3; // 计算ID
    public final static int IDX_GL_Header_Id = 4; // 核算ID
    public final static int IDX_ReverseFlag = 5; // 是否反向
    public final static int IDX_Src_SysType = 6; // 来源系统类型
    public final static int IDX_RequestId = 7; // 请求ID
    /**
     * Constructed once at class load; name i and value type i both describe column i, so adding a
     * column means appending to both arrays and defining a constant with the next index.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[] {
                    /*IDX_Id*/"id",
                    /*IDX_Src_BillType*/"src_BillType",
                    /*IDX_Src_BillId*/"src_BillId",
                    /*IDX_XLA_Header_Id*/"xla_Header_Id",
                    /*IDX_GL_Header_Id*/"gl_Header_Id",
                    /*IDX_ReverseFlag*/"reverseFlag",
                    /*IDX_Src_SysType*/"src_SysType",
                    /*IDX_RequestId*/"requestId"
            },
            new DataValueTypeEnum[] {
                    /*IDX_Id*/DataValueTypeEnum.BaseProp,
                    /*IDX_Src_BillType*/DataValueTypeEnum.String,
                    /*IDX_Src_BillId*/DataValueTypeEnum.BaseProp,
                    /*IDX_XLA_Header_Id*/DataValueTypeEnum.BaseProp,
                    /*IDX_GL_Header_Id*/DataValueTypeEnum.BaseProp,
                    /*IDX_ReverseFlag*/DataValueTypeEnum.String,
                    /*IDX_Src_SysType*/DataValueTypeEnum.String,
                    /*IDX_RequestId*/DataValueTypeEnum.BaseProp
            }
    );

    public FahEvtTracker26DTOs() {
        super();
    }

    /**
     * Gives capacity to the base constructor unchanged; this class performs no range check.
     */
    public FahEvtTracker26DTOs(int capacity) {
        super(capacity);
    }

    /**
     * Returns the same static metadata object every time, so all instances share one column
     * layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return  dtoMeta;
    }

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
     * ID 获取方法
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casting to Long returns null for null, while another boxed type held in slot 0, such as
        // an Integer, makes the cast throw ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * ID 设置方法
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 来源单据类型 获取方法
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    /**
     * 来源单据类型 设置方法
     */
    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    /**
     * 来源单据ID 获取方法
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    /**
     * 来源单据ID 设置方法
     */
    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    /**
     * 计算ID 获取方法
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Header_Id() {
        return (Long) _getParamBufferColumnValue(IDX_XLA_Header_Id);
    }

    /**
     * 计算ID 设置方法
     */
    public void setXLA_Header_Id(Long xla_Header_Id) {
        _setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);
    }

    /**
     * 核算ID 获取方法
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Header_Id() {
        return (Long) _getParamBufferColumnValue(IDX_GL_Header_Id);
    }

    /**
     * 核算ID 设置方法
     */
    public void setGL_Header_Id(Long gl_Header_Id) {
        _setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);
    }

    /**
     * 是否反向 获取方法
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseFlag() {
        // Relies on ObjectConverterFactory.getCharacter rather than a cast, so, unlike the Long
        // getters, the result is whatever that converter yields for the raw slot value.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }

    /**
     * 是否反向 设置方法
     */
    public void setReverseFlag(Character reverseFlag) {
        // Records the Character as passed, null included; conversion is deferred until the value
        // is read.
        _setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
    }

    /**
     * 来源系统类型 获取方法
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSrc_SysType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Src_SysType));
    }

    /**
     * 来源系统类型 设置方法
     */
    public void setSrc_SysType(Character src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    /**
     * 请求ID 获取方法
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Slot 7 uses the same Long cast as getId and throws ClassCastException in the same way
        // for other numeric types.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * 请求ID 设置方法
     */
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }
}
