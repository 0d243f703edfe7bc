/*
 * Gives typed, column-by-column access to rows of the temporary accounting-entry header table on
 * top of AbstractBaseDTOCollection. The static dtoMeta lists 33 column names and value types by
 * position. Each IDX_ constant is one of those positions, and every accessor reads or writes that
 * slot through the inherited _getParamBufferColumnValue and _setParamBufferColumnValue. Most
 * getters cast the stored value straight to the Java type; the three flag columns go through
 * ObjectConverterFactory instead. All getters are hidden from fastjson and Jackson serialization,
 * while setters carry no such annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Hands its static dtoMeta to the base class through getDtoMeta, so column layout and types come
 * from this class while storage and buffer handling stay in AbstractBaseDTOCollection.
 */
public class FahAeHeadersTmp30DTOs extends AbstractBaseDTOCollection {

    //<editor-fold defaultstate="collapsed" desc="@元字段定义 public static final ...">
    //<editor-fold defaultstate="collapsed" desc="表名、元数据的定义 ">
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Returned only by getEntityName; the metadata builder does not receive it.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    
    //</editor-fold>
    
    //<editor-fold  defaultstate="collapsed"  desc="列的索引定义  ">
    public static final int IDX_Id = 0;
    /**
     * Each index must equal the position of its column in both dtoMeta arrays. For example,
     * IDX_Loc_DebitAmt is 15, names[15] is "loc_DebitAmt" and types[15] is Amount. A new column
     * has to go at the same position in the constants, the name array and the type array, or
     * accessors will read a neighbouring column's value.
     */
    public static final int IDX_BookTypeId = 1;
    public static final int IDX_BookId = 2;
    public static final int IDX_OrgId = 3;
    public static final int IDX_PeriodId = 4;
    public static final int IDX_TypeId = 5;
    public static final int IDX_Description = 6;
    public static final int IDX_BizDate = 7;
    public static final int IDX_BookedDate = 8;
    public static final int IDX_Src_SysType = 9;
    public static final int IDX_Src_SysId = 10;
    public static final int IDX_Src_BillType = 11;
    public static final int IDX_Src_BillId = 12;
    public static final int IDX_Src_BillNo = 13;
    public static final int IDX_Attachments = 14;
    /**
     * Metadata types both local-currency totals as Amount, and their getters cast the stored value
     * to BigDecimal.
     */
    public static final int IDX_Loc_DebitAmt = 15;
    public static final int IDX_Loc_CreditAmt = 16;
    public static final int IDX_Loc_CurrencyId = 17;
    public static final int IDX_SrcEventId = 18;
    public static final int IDX_AcctRuleId = 19;
    public static final int IDX_AcctRuleVersion = 20;
    public static final int IDX_AcctPurposeId = 21;
    public static final int IDX_AcctPurposeVersion = 22;
    public static final int IDX_CreatorId = 23;
    public static final int IDX_CreateTime = 24;
    public static final int IDX_RequestId = 25;
    public static final int IDX_MergeGrpKey = 26;
    public static final int IDX_RelateId = 27;
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    /**
     * In the metadata the three flags are "ispreview" and "iserror" in lower case and typed
     * String, while the accessors use IsPreview and IsError and expose Character. Renaming either
     * side does not rename the other.
     */
    public static final int IDX_IsPreview = 30;
    public static final int IDX_IsError = 31;
    public static final int IDX_ErrorMessage = 32;

    //</editor-fold>

    //<editor-fold  defaultstate="collapsed"  desc="列类型的定义">
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate",
            "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments",
            "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion",
            "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId",
            "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage"
        },
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int,
            DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});
 //</editor-fold>
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="构造函数">
    public  FahAeHeadersTmp30DTOs() {
        // Adds nothing beyond the superclass; the column layout is supplied lazily through
        // getDtoMeta rather than at construction.
        super();
    }

    /**
     * initialSize is forwarded unchanged to the superclass constructor.
     */
    public  FahAeHeadersTmp30DTOs( int initialSize) {
        super( initialSize);
    }

 //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="@元数据 ...">   
    protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta;  }

    /**
     * Both annotations keep this constant out of fastjson and Jackson output, so serialized data
     * carries only column values, not the entity or table name.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() { return DTO_EntityName;  }

    /**
     * Overrides the base accessor with the same constant the metadata was built from.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() { return DTO_TableName;  }

    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="列属性值的获取和设置 ...  ">

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){ return((Long)this._getParamBufferColumnValue(IDX_Id)); }; //ID
    /**
     * The getter above casts whatever sits at IDX_Id to Long. A null slot yields null, but a value
     * of another type, such as an Integer written by code that bypasses the typed setter, throws
     * ClassCastException on read. Writing through this setter keeps the slot a Long.
     */
    public void setId(Long id){ this._setParamBufferColumnValue(IDX_Id,id); }; //ID

    /**
     * Same pattern repeats for every column: the getter is excluded from both serializers and
     * casts the slot, and the setter writes the slot as given.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId(){ return((Long)this._getParamBufferColumnValue(IDX_BookTypeId)); }; //账簿类型
    public void setBookTypeId(Long bookTypeId){ this._setParamBufferColumnValue(IDX_BookTypeId,bookTypeId); }; //账簿类型

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId(){ return((Long)this._getParamBufferColumnValue(IDX_BookId)); }; //核算账簿
    public void setBookId(Long bookId){ this._setParamBufferColumnValue(IDX_BookId,bookId); }; //核算账簿

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId(){ return((Long)this._getParamBufferColumnValue(IDX_OrgId)); }; //核算组织
    public void setOrgId(Long orgId){ this._setParamBufferColumnValue(IDX_OrgId,orgId); }; //核算组织

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId(){ return((Long)this._getParamBufferColumnValue(IDX_PeriodId)); }; //核算期间
    public void setPeriodId(Long periodId){ this._setParamBufferColumnValue(IDX_PeriodId,periodId); }; //核算期间

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId(){ return((Long)this._getParamBufferColumnValue(IDX_TypeId)); }; //凭证字
    public void setTypeId(Long typeId){ this._setParamBufferColumnValue(IDX_TypeId,typeId); }; //凭证字

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){ return((String)this._getParamBufferColumnValue(IDX_Description)); }; //摘要
    public void setDescription(String description){ this._setParamBufferColumnValue(IDX_Description,description); }; //摘要

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate(){ return((Date)this._getParamBufferColumnValue(IDX_BizDate)); }; //业务日期
    /**
     * Both business and booked dates are typed Date in the metadata and cast to java.util.Date on
     * read.
     */
    public void setBizDate(Date bizDate){ this._setParamBufferColumnValue(IDX_BizDate,bizDate); }; //业务日期

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate(){ return((Date)this._getParamBufferColumnValue(IDX_BookedDate)); }; //记账日期
    public void setBookedDate(Date bookedDate){ this._setParamBufferColumnValue(IDX_BookedDate,bookedDate); }; //记账日期

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType(){ return((Long)this._getParamBufferColumnValue(IDX_Src_SysType)); }; //源单系统类型
    public void setSrc_SysType(Long src_SysType){ this._setParamBufferColumnValue(IDX_Src_SysType,src_SysType); }; //源单系统类型

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId(){ return((Long)this._getParamBufferColumnValue(IDX_Src_SysId)); }; //源单系统号
    public void setSrc_SysId(Long src_SysId){ this._setParamBufferColumnValue(IDX_Src_SysId,src_SysId); }; //源单系统号

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType(){ return((String)this._getParamBufferColumnValue(IDX_Src_BillType)); }; //源单类型
    public void setSrc_BillType(String src_BillType){ this._setParamBufferColumnValue(IDX_Src_BillType,src_BillType); }; //源单类型

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId(){ return((Long)this._getParamBufferColumnValue(IDX_Src_BillId)); }; //源单ID
    public void setSrc_BillId(Long src_BillId){ this._setParamBufferColumnValue(IDX_Src_BillId,src_BillId); }; //源单ID

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo(){ return((String)this._getParamBufferColumnValue(IDX_Src_BillNo)); }; //源单单号
    public void setSrc_BillNo(String src_BillNo){ this._setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo); }; //源单单号

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments(){ return((Integer)this._getParamBufferColumnValue(IDX_Attachments)); }; //附件数
    /**
     * Attachment count is typed Int in the metadata and read back as Integer; an empty slot reads
     * as null, not zero.
     */
    public void setAttachments(Integer attachments){ this._setParamBufferColumnValue(IDX_Attachments,attachments); }; //附件数

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt(){ return((BigDecimal)this._getParamBufferColumnValue(IDX_Loc_DebitAmt)); }; //借方合计
    /**
     * Setter stores the BigDecimal as passed. Nothing here checks that the debit total matches the
     * credit total or the lines behind them.
     */
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt){ this._setParamBufferColumnValue(IDX_Loc_DebitAmt,loc_DebitAmt); }; //借方合计

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt(){ return((BigDecimal)this._getParamBufferColumnValue(IDX_Loc_CreditAmt)); }; //贷方合计
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt){ this._setParamBufferColumnValue(IDX_Loc_CreditAmt,loc_CreditAmt); }; //贷方合计

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId(){ return((Long)this._getParamBufferColumnValue(IDX_Loc_CurrencyId)); }; //记账本位币
    public void setLoc_CurrencyId(Long loc_CurrencyId){ this._setParamBufferColumnValue(IDX_Loc_CurrencyId,loc_CurrencyId); }; //记账本位币

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId(){ return((Long)this._getParamBufferColumnValue(IDX_SrcEventId)); }; //事件ID
    public void setSrcEventId(Long srcEventId){ this._setParamBufferColumnValue(IDX_SrcEventId,srcEventId); }; //事件ID

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId(){ return((Long)this._getParamBufferColumnValue(IDX_AcctRuleId)); }; //规则ID
    public void setAcctRuleId(Long acctRuleId){ this._setParamBufferColumnValue(IDX_AcctRuleId,acctRuleId); }; //规则ID

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion(){ return((Integer)this._getParamBufferColumnValue(IDX_AcctRuleVersion)); }; //规则版本
    /**
     * Rule and purpose versions are Int columns read as Integer, while their ids are Long.
     */
    public void setAcctRuleVersion(Integer acctRuleVersion){ this._setParamBufferColumnValue(IDX_AcctRuleVersion,acctRuleVersion); }; //规则版本

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId(){ return((Long)this._getParamBufferColumnValue(IDX_AcctPurposeId)); }; //方案ID
    public void setAcctPurposeId(Long acctPurposeId){ this._setParamBufferColumnValue(IDX_AcctPurposeId,acctPurposeId); }; //方案ID

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion(){ return((Integer)this._getParamBufferColumnValue(IDX_AcctPurposeVersion)); }; //方案版本
    public void setAcctPurposeVersion(Integer acctPurposeVersion){ this._setParamBufferColumnValue(IDX_AcctPurposeVersion,acctPurposeVersion); }; //方案版本

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){ return((Long)this._getParamBufferColumnValue(IDX_CreatorId)); }; //制单人
    public void setCreatorId(Long creatorId){ this._setParamBufferColumnValue(IDX_CreatorId,creatorId); }; //制单人

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){ return((Date)this._getParamBufferColumnValue(IDX_CreateTime)); }; //制单日期
    public void setCreateTime(Date createTime){ this._setParamBufferColumnValue(IDX_CreateTime,createTime); }; //制单日期

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId(){ return((Long)this._getParamBufferColumnValue(IDX_RequestId)); }; //请求ID
    public void setRequestId(Long requestId){ this._setParamBufferColumnValue(IDX_RequestId,requestId); }; //请求ID

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey(){ return((String)this._getParamBufferColumnValue(IDX_MergeGrpKey)); }; //合并组别
    /**
     * Merge group key is a String column with no parsing on read or write.
     */
    public void setMergeGrpKey(String mergeGrpKey){ this._setParamBufferColumnValue(IDX_MergeGrpKey,mergeGrpKey); }; //合并组别

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId(){ return((Long)this._getParamBufferColumnValue(IDX_RelateId)); }; //关联ID
    public void setRelateId(Long relateId){ this._setParamBufferColumnValue(IDX_RelateId,relateId); }; //关联ID

    /**
     * Unlike the plain casts elsewhere, this getter hands the raw slot value to
     * ObjectConverterFactory.getCharacter. The metadata types the column as String, so conversion
     * happens on read. The setter below stores the Character object as passed.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus(){ return(ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus))); }; //冲销标记
    /**
     * Reverse status, preview and error flags are all read back as Character.
     */
    public void setReverseStatus(Character reverseStatus){ this._setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus); }; //冲销标记

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId(){ return((Long)this._getParamBufferColumnValue(IDX_MergeRuleId)); }; //合并规则ID
    public void setMergeRuleId(Long mergeRuleId){ this._setParamBufferColumnValue(IDX_MergeRuleId,mergeRuleId); }; //合并规则ID

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview(){ return(ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview))); }; //是否预览
    /**
     * Stores the Character unchanged; the getter above converts the slot back through
     * getCharacter, like the reverse status column.
     */
    public void setIsPreview(Character ispreview){ this._setParamBufferColumnValue(IDX_IsPreview,ispreview); }; //是否预览

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError(){ return(ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsError))); }; //是否异常
    /**
     * Same write-as-given, convert-on-read pair as the preview flag, at index 31.
     */
    public void setIsError(Character iserror){ this._setParamBufferColumnValue(IDX_IsError,iserror); }; //是否异常

    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage(){ return((String)this._getParamBufferColumnValue(IDX_ErrorMessage)); }; //异常信息
    /**
     * Last column, index 32, which is the final entry of both metadata arrays.
     */
    public void setErrorMessage(String errorMessage){ this._setParamBufferColumnValue(IDX_ErrorMessage,errorMessage); }; //异常信息
 //</editor-fold>

}
