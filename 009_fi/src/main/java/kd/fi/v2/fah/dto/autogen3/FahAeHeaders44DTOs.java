/*
 * Holds rows of the t_fah_ae_headers table as an indexed column collection, where each field lives
 * at a fixed column number, given by an IDX_ constant, inside the buffer inherited from
 * AbstractBaseDTOCollection. The static dtoMeta lists the 31 column names and their
 * DataValueTypeEnum kinds in that same index order, and the superclass reaches it through
 * getDtoMeta. Each typed getter reads its column through _getParamBufferColumnValue and then casts
 * or converts the value, and each setter writes through _setParamBufferColumnValue with the
 * matching constant. The getters carry fastjson and Jackson ignore annotations, so those libraries
 * do not emit them as bean properties.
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
 * 核算引擎分录凭证（t_fah_ae_headers）集合类，按列索引存取各字段
 */

public class FahAeHeaders44DTOs extends AbstractBaseDTOCollection {

    /**
     * Used in two places: dtoMeta is built with this table name, and getTableName returns it, so
     * both report the same table.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";

    /**
     * Returned only by getEntityName, and it differs from the table name by the missing t_ prefix.
     */
    public static final String DTO_EntityName = "fah_ae_headers";

    /**
     * 值为0，主键ID
     */
    public static final int IDX_Id                  = 0;
    /**
     * 值为1，账套类型（BDL）
     */
    public static final int IDX_BookTypeId          = 1;
    /**
     * 值为2，账簿ID
     */
    public static final int IDX_BookId              = 2;
    /**
     * 值为3，核算主体
     */
    public static final int IDX_OrgId               = 3;
    /**
     * 值为4，期间
     */
    public static final int IDX_PeriodId            = 4;
    /**
     * 值为5，业务事件类型
     */
    public static final int IDX_TypeId              = 5;
    /**
     * 值为6，摘要
     */
    public static final int IDX_Description         = 6;
    /**
     * 值为7，业务日期
     */
    public static final int IDX_BizDate             = 7;
    /**
     * 值为8，入账日期
     */
    public static final int IDX_BookedDate          = 8;
    /**
     * 值为9，来源系统（BDL）
     */
    public static final int IDX_Src_SysType         = 9;
    /**
     * 值为10，来源系统ID（弱引用）
     */
    public static final int IDX_Src_SysId           = 10;
    /**
     * 值为11，单据类型
     */
    public static final int IDX_Src_BillType        = 11;
    /**
     * 值为12，单据ID（弱引用）
     */
    public static final int IDX_Src_BillId          = 12;
    /**
     * 值为13，单据编号
     */
    public static final int IDX_Src_BillNo          = 13;
    /**
     * 值为14，附件数量
     */
    public static final int IDX_Attachments         = 14;
    /**
     * 值为15，本位币借方金额
     */
    public static final int IDX_Loc_DebitAmt        = 15;
    /**
     * 值为16，本位币贷方金额
     */
    public static final int IDX_Loc_CreditAmt       = 16;
    /**
     * 值为17，本位币（弱引用）
     */
    public static final int IDX_Loc_CurrencyId      = 17;
    /**
     * 值为18，会计事件ID（弱引用）
     */
    public static final int IDX_SrcEventId          = 18;
    /**
     * 值为19，规则ID（弱引用）
     */
    public static final int IDX_AcctRuleId          = 19;
    /**
     * 值为20，规则方案版本号
     */
    public static final int IDX_AcctRuleVersion     = 20;
    /**
     * 值为21，记账方案ID（弱引用）
     */
    public static final int IDX_AcctPurposeId       = 21;
    /**
     * 值为22，记账方案版本号
     */
    public static final int IDX_AcctPurposeVersion  = 22;
    /**
     * 值为23，自动创建人ID（弱引用）
     */
    public static final int IDX_CreatorId           = 23;
    /**
     * 值为24，系统创建时间
     */
    public static final int IDX_CreateTime          = 24;
    /**
     * 值为25，请求ID（弱引用）
     */
    public static final int IDX_RequestId           = 25;
    /**
     * 值为26，合并分组key
     */
    public static final int IDX_MergeGrpKey         = 26;
    /**
     * 值为27，关联冲销ID（弱引用）
     */
    public static final int IDX_RelateId            = 27;
    /**
     * 值为28，冲销状态
     */
    public static final int IDX_ReverseStatus       = 28;
    /**
     * 值为29，合并规则ID（弱引用）
     */
    public static final int IDX_MergeRuleId         = 29;
    /**
     * 值为30，分录凭证推送状态
     */
    public static final int IDX_VoucherStatus       = 30;

    /**
     * 实体元数据定义
     */
    public static final SimpleBaseDTOMeta dtoMeta  = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName, new String[]{
            "id" ,
            "bookTypeId" ,
            "bookId" ,
            "orgId" ,
            "periodId" ,
            "typeId" ,
            "description" ,
            "bizDate" ,
            "bookedDate" ,
            "src_SysType" ,
            "src_SysId" ,
            "src_BillType" ,
            "src_BillId" ,
            "src_BillNo" ,
            "attachments" ,
            "loc_DebitAmt" ,
            "loc_CreditAmt" ,
            "loc_CurrencyId" ,
            "srcEventId" ,
            "acctRuleId" ,
            "acctRuleVersion" ,
            "acctPurposeId" ,
            "acctPurposeVersion" ,
            "creatorId" ,
            "createTime" ,
            "requestId" ,
            "mergeGrpKey" ,
            "relateId" ,
            "reverseStatus" ,
            "mergeRuleId" ,
            "voucherStatus"
        }, new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.Amount,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String
        });

    /**
     * Builds an empty collection with whatever defaults the superclass constructor sets up.
     */
    public FahAeHeaders44DTOs(){
    }

    /**
     * Passes rowCount straight to the superclass constructor without checking it here, so any
     * handling of zero or negative counts is left to the superclass.
     */
    public FahAeHeaders44DTOs(int rowCount){
        super(rowCount);
    }

    /**
     * Supplies the shared static metadata. Names and types are matched by position, so adding or
     * reordering a column means changing three things together: the IDX_ constant, the name at
     * that position in the first array, and the type at that position in the second. For example,
     * IDX_Loc_DebitAmt is 15, position 15 holds "loc_DebitAmt" and Amount, and getLoc_DebitAmt
     * casts that column to BigDecimal.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Reports the entity name rather than the table name, and is kept out of fastjson and Jackson
     * output just like the column getters.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the superclass accessor with the same constant that names the table in dtoMeta, so
     * the metadata and this method cannot disagree.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads column 0 and casts it to Long. A null column yields null, while a stored object of
     * another type fails here with ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return (Long) _getParamBufferColumnValue(IDX_Id);
    };

    /**
     * The Long parameter keeps column 0 compatible with the cast in getId. Unlike the getters, the
     * setters carry no JSON ignore annotations.
     */
    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId(){
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    };

    public void setBookTypeId(Long value) {
        _setParamBufferColumnValue(IDX_BookTypeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId(){
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    };

    public void setBookId(Long value) {
        _setParamBufferColumnValue(IDX_BookId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId(){
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    };

    public void setOrgId(Long value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId(){
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    };

    public void setPeriodId(Long value) {
        _setParamBufferColumnValue(IDX_PeriodId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId(){
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    };

    public void setTypeId(Long value) {
        _setParamBufferColumnValue(IDX_TypeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        return (String) _getParamBufferColumnValue(IDX_Description);
    };

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate(){
        // Columns 7, 8 and 24 are declared Date in dtoMeta and come back as java.util.Date through
        // a plain cast, so the caller gets the same stored object, not a copy.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    };

    public void setBizDate(Date value) {
        _setParamBufferColumnValue(IDX_BizDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate(){
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    };

    public void setBookedDate(Date value) {
        _setParamBufferColumnValue(IDX_BookedDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType(){
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    };

    public void setSrc_SysType(Long value) {
        _setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId(){
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    };

    public void setSrc_SysId(Long value) {
        _setParamBufferColumnValue(IDX_Src_SysId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType(){
        // Column 11 is declared String in the metadata and read as String, while the neighbouring
        // source columns 9, 10 and 12 are BaseProp and read as Long.
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    };

    public void setSrc_BillType(String value) {
        _setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId(){
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    };

    public void setSrc_BillId(Long value) {
        _setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo(){
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    };

    public void setSrc_BillNo(String value) {
        _setParamBufferColumnValue(IDX_Src_BillNo, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments(){
        // Column 14 is declared Int in the metadata and is returned as Integer. The two version
        // columns, 20 and 22, follow the same pairing.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    };

    public void setAttachments(Integer value) {
        _setParamBufferColumnValue(IDX_Attachments, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt(){
        // Columns 15 and 16 are declared Amount and read as BigDecimal. The getter returns the
        // stored object as it is, with no rounding and no zero default when the column is null.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    };

    public void setLoc_DebitAmt(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    };

    public void setLoc_CreditAmt(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId(){
        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    };

    public void setLoc_CurrencyId(Long value) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId(){
        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    };

    public void setSrcEventId(Long value) {
        _setParamBufferColumnValue(IDX_SrcEventId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId(){
        // Columns 19 and 20 are separate buffer slots, so setting the rule id does not touch its
        // version, and the caller must set both.
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    };

    public void setAcctRuleId(Long value) {
        _setParamBufferColumnValue(IDX_AcctRuleId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion(){
        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    };

    public void setAcctRuleVersion(Integer value) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId(){
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    };

    public void setAcctPurposeId(Long value) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion(){
        // Returns column 22 as Integer and pairs with the id in column 21. As with the rule
        // columns, the setters update each one on its own.
        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    };

    public void setAcctPurposeVersion(Integer value) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    };

    public void setCreatorId(Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    };

    public void setCreateTime(Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId(){
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    };

    public void setRequestId(Long value) {
        _setParamBufferColumnValue(IDX_RequestId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey(){
        // Column 26 holds a plain String key that is stored and returned unchanged, with no
        // trimming or case handling in this class.
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    };

    public void setMergeGrpKey(String value) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId(){
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    };

    public void setRelateId(Long value) {
        _setParamBufferColumnValue(IDX_RelateId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus(){
        // Unlike the casting getters, this one hands the raw column 28 value to
        // ObjectConverterFactory.getCharacter instead of casting it. The metadata declares this
        // column as String, while the setter stores a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    };

    /**
     * Writes the Character unchanged. When it is read back, the value goes through the converter
     * in getReverseStatus rather than a cast.
     */
    public void setReverseStatus(Character value) {
        _setParamBufferColumnValue(IDX_ReverseStatus, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId(){
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    };

    public void setMergeRuleId(Long value) {
        _setParamBufferColumnValue(IDX_MergeRuleId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus(){
        // Reads column 30 the same way as the reverse status, through
        // ObjectConverterFactory.getCharacter rather than a cast. dtoMeta also lists this column
        // as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    };

    /**
     * Stores the Character as given in column 30, the last index. A new column appended after it
     * would take index 31 and need matching entries at the end of both dtoMeta arrays.
     */
    public void setVoucherStatus(Character value) {
        _setParamBufferColumnValue(IDX_VoucherStatus, value);
    }

}
