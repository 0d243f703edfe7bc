/*
 * Gives typed access to the 33 columns of the t_fah_ae_headers_tmp table, whose values are held in
 * a parameter buffer reached through the inherited AbstractBaseDTOCollection methods. Each
 * accessor passes its IDX_ constant to _getParamBufferColumnValue or _setParamBufferColumnValue. A
 * column's index, its name in dtoMeta's name array and its DataValueTypeEnum in the type array
 * must therefore sit at the same position, 0 to 32, in all three places. The static dtoMeta is
 * built once from the table name and those two parallel arrays, and every instance shares it
 * through getDtoMeta. Every getter is excluded from fastjson and Jackson serialization by its
 * annotations, including the entity-name and table-name getters.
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
 * DTOCollection：fah_ae_headers_tmp
 *
 * 由系统根据实体定义自动生成，不建议手动修改
 */
public class FahAeHeadersTmp35DTOs extends AbstractBaseDTOCollection
{
   /**
    * 表名
    */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    
    /**
    * 实体标识
    */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    
    /**
    * id字段的参数索引位置
    */
    public static final int IDX_Id = 0;
    
    /**
    * bookTypeId字段的参数索引位置
    */
    public static final int IDX_BookTypeId = 1;
    
    /**
    * bookId字段的参数索引位置
    */
    public static final int IDX_BookId = 2;
    
    /**
    * orgId字段的参数索引位置
    */
    public static final int IDX_OrgId = 3;
    
    /**
    * periodId字段的参数索引位置
    */
    public static final int IDX_PeriodId = 4;
    
    /**
    * typeId字段的参数索引位置
    */
    public static final int IDX_TypeId = 5;
    
    /**
    * description字段的参数索引位置
    */
    public static final int IDX_Description = 6;
    
    /**
    * bizDate字段的参数索引位置
    */
    public static final int IDX_BizDate = 7;
    
    /**
    * bookedDate字段的参数索引位置
    */
    public static final int IDX_BookedDate = 8;
    
    /**
    * src_SysType字段的参数索引位置
    */
    public static final int IDX_Src_SysType = 9;
    
    /**
    * src_SysId字段的参数索引位置
    */
    public static final int IDX_Src_SysId = 10;
    
    /**
    * src_BillType字段的参数索引位置
    */
    public static final int IDX_Src_BillType = 11;
    
    /**
    * src_BillId字段的参数索引位置
    */
    public static final int IDX_Src_BillId = 12;
    
    /**
    * src_BillNo字段的参数索引位置
    */
    public static final int IDX_Src_BillNo = 13;
    
    /**
    * attachments字段的参数索引位置
    */
    public static final int IDX_Attachments = 14;
    
    /**
    * loc_DebitAmt字段的参数索引位置
    */
    public static final int IDX_Loc_DebitAmt = 15;
    
    /**
    * loc_CreditAmt字段的参数索引位置
    */
    public static final int IDX_Loc_CreditAmt = 16;
    
    /**
    * loc_CurrencyId字段的参数索引位置
    */
    public static final int IDX_Loc_CurrencyId = 17;
    
    /**
    * srcEventId字段的参数索引位置
    */
    public static final int IDX_SrcEventId = 18;
    
    /**
    * acctRuleId字段的参数索引位置
    */
    public static final int IDX_AcctRuleId = 19;
    
    /**
    * acctRuleVersion字段的参数索引位置
    */
    public static final int IDX_AcctRuleVersion = 20;
    
    /**
    * acctPurposeId字段的参数索引位置
    */
    public static final int IDX_AcctPurposeId = 21;
    
    /**
    * acctPurposeVersion字段的参数索引位置
    */
    public static final int IDX_AcctPurposeVersion = 22;
    
    /**
    * creatorId字段的参数索引位置
    */
    public static final int IDX_CreatorId = 23;
    
    /**
    * createTime字段的参数索引位置
    */
    public static final int IDX_CreateTime = 24;
    
    /**
    * requestId字段的参数索引位置
    */
    public static final int IDX_RequestId = 25;
    
    /**
    * mergeGrpKey字段的参数索引位置
    */
    public static final int IDX_MergeGrpKey = 26;
    
    /**
    * relateId字段的参数索引位置
    */
    public static final int IDX_RelateId = 27;
    
    /**
    * reverseStatus字段的参数索引位置
    */
    public static final int IDX_ReverseStatus = 28;
    
    /**
    * mergeRuleId字段的参数索引位置
    */
    public static final int IDX_MergeRuleId = 29;
    
    /**
    * ispreview字段的参数索引位置
    */
    public static final int IDX_IsPreview = 30;
    
    /**
    * iserror字段的参数索引位置
    */
    public static final int IDX_IsError = 31;
    
    /**
    * errorMessage字段的参数索引位置
    */
    public static final int IDX_ErrorMessage = 32;
    
    /**
     * DTO元数据对象
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
       new String[]
       {
            "id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage"

        },
       new DataValueTypeEnum[]
       {
           DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String


       });
	
    /**
     * No-argument constructor with no setup of its own; all buffer preparation is left to the
     * parent's default constructor.
     */
    public FahAeHeadersTmp35DTOs()
    {
        super();
    }
        
    /**
     * Forwards initSize unchanged to the parent constructor; this class adds no check, so zero or
     * negative values get whatever handling AbstractBaseDTOCollection gives them.
     */
    public FahAeHeadersTmp35DTOs(int initSize)
    {
        super(initSize);
    }
    
    /**
     * Returns the single static dtoMeta, so all instances share one metadata object built when the
     * class loads; editing the name or type arrays changes the layout for every instance at once.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
       return dtoMeta;
    }

    
    /**
    * 获得实体名
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getEntityName()
    {
    	// Returns the constant entity identifier, which differs from the table name only by the
    	// leading t_ prefix; the annotations above keep it out of both fastjson and Jackson
    	// output.
    	return DTO_EntityName;
    }
    
    /**
     * Overrides the parent's table-name hook with the same constant that was passed into dtoMeta,
     * so the metadata and this method report the same table.
     */
    @Override
    @JSONField(serialize = false)
	@JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }

    
    /**
    * 访问获取id字段值
    *
    *  所属列为Id
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getId()
    {
       // Reads slot 0 and casts it to Long; a stored null comes back as null, while any other
       // stored type, such as an Integer, throws ClassCastException here rather than at the
       // setter.
       return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    /**
    * 设置id字段值
    *
    * @param id 要设置的值，所属列为Id
    */
    public void setId(Long id)
    {
       // Writes slot 0 as given, with no null check and no check against duplicate ids across
       // instances.
       _setParamBufferColumnValue(IDX_Id, id);
    }
    
    /**
    * 访问获取bookTypeId字段值
    *
    *  所属列为账簿类型ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getBookTypeId()
    {
       // Slot 1 is declared BaseProp in dtoMeta but is read back through a plain cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }
    
    /**
    * 设置bookTypeId字段值
    *
    * @param bookTypeId 要设置的值，所属列为账簿类型ID
    */
    public void setBookTypeId(Long bookTypeId)
    {
       // Stores the Long in slot 1; the parameter type is what keeps this slot holding a Long for
       // the getter's cast.
       _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }
    
    /**
    * 访问获取bookId字段值
    *
    *  所属列为账簿ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getBookId()
    {
       // Slot 2, declared BaseProp, cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_BookId);
    }
    
    /**
    * 设置bookId字段值
    *
    * @param bookId 要设置的值，所属列为账簿ID
    */
    public void setBookId(Long bookId)
    {
       _setParamBufferColumnValue(IDX_BookId, bookId);
    }
    
    /**
    * 访问获取orgId字段值
    *
    *  所属列为业务主体ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getOrgId()
    {
       // Slot 3, declared BaseProp, cast to Long; a stored null returns null.
       return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    
    /**
    * 设置orgId字段值
    *
    * @param orgId 要设置的值，所属列为业务主体ID
    */
    public void setOrgId(Long orgId)
    {
       _setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    
    /**
    * 访问获取periodId字段值
    *
    *  所属列为会计期间ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getPeriodId()
    {
       // Slot 4, declared BaseProp, cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }
    
    /**
    * 设置periodId字段值
    *
    * @param periodId 要设置的值，所属列为会计期间ID
    */
    public void setPeriodId(Long periodId)
    {
       _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }
    
    /**
    * 访问获取typeId字段值
    *
    *  所属列为交易类型ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getTypeId()
    {
       // Slot 5 is the last of the six leading BaseProp columns, cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }
    
    /**
    * 设置typeId字段值
    *
    * @param typeId 要设置的值，所属列为交易类型ID
    */
    public void setTypeId(Long typeId)
    {
       _setParamBufferColumnValue(IDX_TypeId, typeId);
    }
    
    /**
    * 访问获取description字段值
    *
    *  所属列为描述
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getDescription()
    {
       // Slot 6 is the first String column in the type array, and the cast here is to String.
       return (String)_getParamBufferColumnValue(IDX_Description);
    }
    
    /**
    * 设置description字段值
    *
    * @param description 要设置的值，所属列为描述
    */
    public void setDescription(String description)
    {
       // Accepts any String, including null or empty, with no length or format check.
       _setParamBufferColumnValue(IDX_Description, description);
    }
    
    /**
    * 访问获取bizDate字段值
    *
    *  所属列为业务日期
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Date getBizDate()
    {
       // Slot 7 is declared Date in dtoMeta and cast to java.util.Date.
       return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    
    /**
    * 设置bizDate字段值
    *
    * @param bizDate 要设置的值，所属列为业务日期
    */
    public void setBizDate(Date bizDate)
    {
       _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }
    
    /**
    * 访问获取bookedDate字段值
    *
    *  所属列为记账日期
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Date getBookedDate()
    {
       // Slot 8, the second Date column, read the same way as bizDate in slot 7.
       return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    
    /**
    * 设置bookedDate字段值
    *
    * @param bookedDate 要设置的值，所属列为记账日期
    */
    public void setBookedDate(Date bookedDate)
    {
       _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }
    
    /**
    * 访问获取src_SysType字段值
    *
    *  所属列为来源系统类型ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getSrc_SysType()
    {
       // Slots 9 and 10 are both declared BaseProp and exposed as Long; this reads slot 9.
       return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    
    /**
    * 设置src_SysType字段值
    *
    * @param src_SysType 要设置的值，所属列为来源系统类型ID
    */
    public void setSrc_SysType(Long src_SysType)
    {
       _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }
    
    /**
    * 访问获取src_SysId字段值
    *
    *  所属列为来源系统ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getSrc_SysId()
    {
       // Reads slot 10 and casts it to Long.
       return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    
    /**
    * 设置src_SysId字段值
    *
    * @param src_SysId 要设置的值，所属列为来源系统ID
    */
    public void setSrc_SysId(Long src_SysId)
    {
       _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }
    
    /**
    * 访问获取src_BillType字段值
    *
    *  所属列为来源单据类型ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getSrc_BillType()
    {
       // Slot 11 is declared String and handled as String here, unlike the Long source columns in
       // slots 10 and 12 around it.
       return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    
    /**
    * 设置src_BillType字段值
    *
    * @param src_BillType 要设置的值，所属列为来源单据类型ID
    */
    public void setSrc_BillType(String src_BillType)
    {
       // Stores the String in slot 11 without any format check.
       _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }
    
    /**
    * 访问获取src_BillId字段值
    *
    *  所属列为来源单据ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getSrc_BillId()
    {
       // Slot 12, declared BaseProp, cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    
    /**
    * 设置src_BillId字段值
    *
    * @param src_BillId 要设置的值，所属列为来源单据ID
    */
    public void setSrc_BillId(Long src_BillId)
    {
       _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }
    
    /**
    * 访问获取src_BillNo字段值
    *
    *  所属列为来源单据编号
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getSrc_BillNo()
    {
       // Slot 13, declared String, cast to String.
       return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    
    /**
    * 设置src_BillNo字段值
    *
    * @param src_BillNo 要设置的值，所属列为来源单据编号
    */
    public void setSrc_BillNo(String src_BillNo)
    {
       _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }
    
    /**
    * 访问获取attachments字段值
    *
    *  所属列为附件数量
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Integer getAttachments()
    {
       // Slot 14 is declared Int and cast to Integer; for example, setAttachments(3) puts Integer
       // 3 in slot 14 and this returns 3.
       return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }
    
    /**
    * 设置attachments字段值
    *
    * @param attachments 要设置的值，所属列为附件数量
    */
    public void setAttachments(Integer attachments)
    {
       // Stores the Integer as given; zero, negative values and null are all accepted here.
       _setParamBufferColumnValue(IDX_Attachments, attachments);
    }
    
    /**
    * 访问获取loc_DebitAmt字段值
    *
    *  所属列为本位币借方金额
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getLoc_DebitAmt()
    {
       // Slot 15 is declared Amount and cast to BigDecimal; no scale or rounding is applied here,
       // so the value keeps the scale it was stored with.
       return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    
    /**
    * 设置loc_DebitAmt字段值
    *
    * @param loc_DebitAmt 要设置的值，所属列为本位币借方金额
    */
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt)
    {
       // Stores the BigDecimal as given; nothing here checks the sign or compares it with the
       // credit amount in slot 16.
       _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }
    
    /**
    * 访问获取loc_CreditAmt字段值
    *
    *  所属列为本位币贷方金额
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getLoc_CreditAmt()
    {
       // Slot 16, the second Amount column, read like the debit amount in slot 15.
       return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    
    /**
    * 设置loc_CreditAmt字段值
    *
    * @param loc_CreditAmt 要设置的值，所属列为本位币贷方金额
    */
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt)
    {
       // Stores the credit amount in slot 16 with no scale change.
       _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }
    
    /**
    * 访问获取loc_CurrencyId字段值
    *
    *  所属列为本位币币种ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getLoc_CurrencyId()
    {
       // Slot 17, declared BaseProp, cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    
    /**
    * 设置loc_CurrencyId字段值
    *
    * @param loc_CurrencyId 要设置的值，所属列为本位币币种ID
    */
    public void setLoc_CurrencyId(Long loc_CurrencyId)
    {
       _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }
    
    /**
    * 访问获取srcEventId字段值
    *
    *  所属列为会计事件ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getSrcEventId()
    {
       // Slot 18, declared BaseProp, cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }
    
    /**
    * 设置srcEventId字段值
    *
    * @param srcEventId 要设置的值，所属列为会计事件ID
    */
    public void setSrcEventId(Long srcEventId)
    {
       _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }
    
    /**
    * 访问获取acctRuleId字段值
    *
    *  所属列为会计规则ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getAcctRuleId()
    {
       // Slot 19 cast to Long; the matching version number is kept separately as an Integer in
       // slot 20.
       return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }
    
    /**
    * 设置acctRuleId字段值
    *
    * @param acctRuleId 要设置的值，所属列为会计规则ID
    */
    public void setAcctRuleId(Long acctRuleId)
    {
       _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }
    
    /**
    * 访问获取acctRuleVersion字段值
    *
    *  所属列为会计规则版本号
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Integer getAcctRuleVersion()
    {
       // Slot 20 is declared Int and cast to Integer.
       return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    
    /**
    * 设置acctRuleVersion字段值
    *
    * @param acctRuleVersion 要设置的值，所属列为会计规则版本号
    */
    public void setAcctRuleVersion(Integer acctRuleVersion)
    {
       _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }
    
    /**
    * 访问获取acctPurposeId字段值
    *
    *  所属列为核算用途ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getAcctPurposeId()
    {
       // Slot 21 cast to Long, paired with the Integer version in slot 22.
       return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    
    /**
    * 设置acctPurposeId字段值
    *
    * @param acctPurposeId 要设置的值，所属列为核算用途ID
    */
    public void setAcctPurposeId(Long acctPurposeId)
    {
       _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }
    
    /**
    * 访问获取acctPurposeVersion字段值
    *
    *  所属列为核算用途版本号
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Integer getAcctPurposeVersion()
    {
       // Slot 22, declared Int, cast to Integer.
       return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    
    /**
    * 设置acctPurposeVersion字段值
    *
    * @param acctPurposeVersion 要设置的值，所属列为核算用途版本号
    */
    public void setAcctPurposeVersion(Integer acctPurposeVersion)
    {
       _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }
    
    /**
    * 访问获取creatorId字段值
    *
    *  所属列为创建人ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getCreatorId()
    {
       // Slot 23, declared BaseProp, cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    
    /**
    * 设置creatorId字段值
    *
    * @param creatorId 要设置的值，所属列为创建人ID
    */
    public void setCreatorId(Long creatorId)
    {
       _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    
    /**
    * 访问获取createTime字段值
    *
    *  所属列为创建时间
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Date getCreateTime()
    {
       // Slot 24, the third Date column, cast to Date.
       return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    
    /**
    * 设置createTime字段值
    *
    * @param createTime 要设置的值，所属列为创建时间
    */
    public void setCreateTime(Date createTime)
    {
       // No default or current time is filled in here; the caller supplies the value, and null is
       // stored as is.
       _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    
    /**
    * 访问获取requestId字段值
    *
    *  所属列为requestId
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getRequestId()
    {
       // Slot 25, declared BaseProp, cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    
    /**
    * 设置requestId字段值
    *
    * @param requestId 要设置的值，所属列为requestId
    */
    public void setRequestId(Long requestId)
    {
       _setParamBufferColumnValue(IDX_RequestId, requestId);
    }
    
    /**
    * 访问获取mergeGrpKey字段值
    *
    *  所属列为合并分组KEY
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getMergeGrpKey()
    {
       // Slot 26 is declared String and cast to String.
       return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    
    /**
    * 设置mergeGrpKey字段值
    *
    * @param mergeGrpKey 要设置的值，所属列为合并分组KEY
    */
    public void setMergeGrpKey(String mergeGrpKey)
    {
       _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }
    
    /**
    * 访问获取relateId字段值
    *
    *  所属列为关联ID
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getRelateId()
    {
       // Slot 27, declared BaseProp, cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    
    /**
    * 设置relateId字段值
    *
    * @param relateId 要设置的值，所属列为关联ID
    */
    public void setRelateId(Long relateId)
    {
       _setParamBufferColumnValue(IDX_RelateId, relateId);
    }
    
    /**
    * 访问获取reverseStatus字段值
    *
    *  所属列为冲销标识，1-被冲销，2-冲销
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getReverseStatus()
    {
       // Slot 28 is declared String in dtoMeta while the setter stores a Character; instead of a
       // direct cast, the raw value goes through ObjectConverterFactory.getCharacter, so that
       // converter decides what comes back.
       return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    
    /**
    * 设置reverseStatus字段值
    *
    * @param reverseStatus 要设置的值，所属列为冲销标识，1-被冲销，2-冲销
    */
    public void setReverseStatus(Character reverseStatus)
    {
       // Stores the Character itself; the code here accepts any character, not only the two values
       // listed in the column comment.
       _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }
    
    /**
    * 访问获取mergeRuleId字段值
    *
    *  所属列为合并规则(包含逐笔)
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getMergeRuleId()
    {
       // Slot 29, declared BaseProp, cast to Long.
       return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }
    
    /**
    * 设置mergeRuleId字段值
    *
    * @param mergeRuleId 要设置的值，所属列为合并规则(包含逐笔)
    */
    public void setMergeRuleId(Long mergeRuleId)
    {
       _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }
    
    /**
    * 访问获取ispreview字段值
    *
    *  所属列为预览标记
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getIsPreview()
    {
       // Slot 30 is declared String and converted to Character the same way as reverseStatus in
       // slot 28.
       return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    
    /**
    * 设置ispreview字段值
    *
    * @param ispreview 要设置的值，所属列为预览标记
    */
    public void setIsPreview(Character ispreview)
    {
       // The method uses IsPreview while the metadata column name is lowercase ispreview; only the
       // index 30 links the two.
       _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }
    
    /**
    * 访问获取iserror字段值
    *
    *  所属列为错误标记
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getIsError()
    {
       // Slot 31 goes through the same String-to-Character conversion as slots 28 and 30.
       return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }
    
    /**
    * 设置iserror字段值
    *
    * @param iserror 要设置的值，所属列为错误标记
    */
    public void setIsError(Character iserror)
    {
       // Stored as a Character, like the other two flag setters.
       _setParamBufferColumnValue(IDX_IsError, iserror);
    }
    
    /**
    * 访问获取errorMessage字段值
    *
    *  所属列为错误信息
    */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getErrorMessage()
    {
       // Slot 32 is the last index; a new column would need index 33 plus a matching entry at the
       // end of both arrays in dtoMeta.
       return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
    }
    
    /**
    * 设置errorMessage字段值
    *
    * @param errorMessage 要设置的值，所属列为错误信息
    */
    public void setErrorMessage(String errorMessage)
    {
       // Stores the String in slot 32; no length limit is applied here.
       _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }
    

}
