/*
 * Holds rows of the t_fah_ae_headers table as a column-indexed DTO collection, with one typed
 * getter and setter per column that read and write the inherited parameter buffer at a fixed
 * index. The static block builds a single shared SimpleBaseDTOMeta from the table name, a
 * field-name array and a value-type array, and getDtoMeta hands that same instance to the base
 * class. The IDX_ constants, the two arrays and the accessors must stay aligned position by
 * position. Index 15, for example, is "loc_DebitAmt" in the name array, Amount in the type array,
 * and the slot used by getLoc_DebitAmt and setLoc_DebitAmt. Every getter is excluded from fastjson
 * and Jackson output, while the setters carry no such annotation.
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
 * t_fah_ae_headers 表对应的DTO集合类<br>
 * auto generated...<br>
 */
public class FahAeHeaders15DTOs extends AbstractBaseDTOCollection{

	// 注意此处的表名，如果该表有分表，表名只填写一个分表
	public static final String DTO_TableName = "t_fah_ae_headers"; 
	/**
	 * Entity name returned by getEntityName. Unlike DTO_TableName, it is not passed to the
	 * metadata builder, so changing it only affects callers of that getter.
	 */
	public static final String DTO_EntityName = "fah_ae_headers"; 

	// 定义静态字段列索引
	public static final int IDX_Id = 0;  //主键	dto_type[BaseProp]
	
	/**
	 * The indices run from 0 to 30 without gaps, one per column. Each one is both the slot read
	 * and written by its accessor pair and the position of that column in the name and type arrays
	 * built below. Inserting a column therefore means shifting every later index and both arrays
	 * together.
	 */
	public static final int IDX_BookTypeId = 1;  //账簿类型	dto_type[BaseProp]
	
	public static final int IDX_BookId = 2;  //账簿	dto_type[BaseProp]
	
	public static final int IDX_OrgId = 3;  //组织	dto_type[BaseProp]
	
	public static final int IDX_PeriodId = 4;  //会计期间	dto_type[BaseProp]
	
	public static final int IDX_TypeId = 5;  //凭证类型	dto_type[BaseProp]
	
	public static final int IDX_Description = 6;  //摘要	dto_type[String]
	
	public static final int IDX_BizDate = 7;  //业务日期	dto_type[Date]
	
	public static final int IDX_BookedDate = 8;  //过账日期	dto_type[Date]
	
	public static final int IDX_Src_SysType = 9;  //源单系统类型	dto_type[BaseProp]
	
	public static final int IDX_Src_SysId = 10;  //源单系统	dto_type[BaseProp]
	
	public static final int IDX_Src_BillType = 11;  //源单据类型	dto_type[String]
	
	public static final int IDX_Src_BillId = 12;  //源单据	dto_type[BaseProp]
	
	public static final int IDX_Src_BillNo = 13;  //源单号	dto_type[String]
	
	public static final int IDX_Attachments = 14;  //附件	dto_type[Int]
	
	public static final int IDX_Loc_DebitAmt = 15;  //记账本位币借方合计	dto_type[Amount]
	
	public static final int IDX_Loc_CreditAmt = 16;  //记账本位币贷方合计	dto_type[Amount]
	
	public static final int IDX_Loc_CurrencyId = 17;  //记账本位币	dto_type[BaseProp]
	
	public static final int IDX_SrcEventId = 18;  //原始事件	dto_type[BaseProp]
	
	public static final int IDX_AcctRuleId = 19;  //核算规则	dto_type[BaseProp]
	
	public static final int IDX_AcctRuleVersion = 20;  //核算规则版本	dto_type[Int]
	
	public static final int IDX_AcctPurposeId = 21;  //核算要素表项	dto_type[BaseProp]
	
	public static final int IDX_AcctPurposeVersion = 22;  //核算要素表项版本	dto_type[Int]
	
	public static final int IDX_CreatorId = 23;  //创建人	dto_type[BaseProp]
	
	public static final int IDX_CreateTime = 24;  //创建时间	dto_type[Date]
	
	public static final int IDX_RequestId = 25;  //requestId	dto_type[BaseProp]
	
	public static final int IDX_MergeGrpKey = 26;  //合并分组值	dto_type[String]
	
	public static final int IDX_RelateId = 27;  //原凭证ID	dto_type[BaseProp]
	
	public static final int IDX_ReverseStatus = 28;  //反冲状态	dto_type[String]
	
	public static final int IDX_MergeRuleId = 29;  //合并规则ID	dto_type[BaseProp]
	
	public static final int IDX_VoucherStatus = 30;  //凭证状态	dto_type[String]
	

	// 定义对应表各字段的元信息
	public static final SimpleBaseDTOMeta dtoMeta;
	
	/**
	 * 静态字段初始化工作
	 */
	static {
		// Runs once when the class is loaded, so all instances share this metadata. The two arrays
		// are parallel to each other and to the IDX_ constants, with 31 names and 31 types;
		// position 28, for example, is "reverseStatus" with type String, and position 30 is
		// "voucherStatus" with type String. Reordering or dropping an entry in only one array
		// would pair a column name with the wrong value type, or misalign it with its accessor.
		dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName, 
			new String[] {
				"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"
			},
			new DataValueTypeEnum[] {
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
            }
		);
	}

	/**
	 * Leaves buffer sizing to the base class's no-argument constructor. The metadata is already in
	 * place, because the static block runs before any instance can be created.
	 */
	public FahAeHeaders15DTOs() {
		super();
	}
	
	/**
	 * 指定DTO初始容量的构造函数，该参数主要用于在指定动态DTO成员的初始内存分配大小
	 *
	 * @param initialSize
	 */
	public FahAeHeaders15DTOs(int initialSize) {
		// The size is passed unchanged to the base class. This class does not check it, so zero or
		// negative values reach the base constructor as given.
		super(initialSize);
	}
	
    /**
     * Returns the static instance instead of building metadata per object, so every collection of
     * this type sees identical column names and value types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
	
	/**
	 * 返回 对应表的实体名称
	 * @return
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		// Hidden from both JSON libraries through the two annotations, so the entity name is never
		// written as a property when an instance is serialized.
		return DTO_EntityName;
	}
	
	/**
	 * 返回 对应表名称
	 * @return
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		// Carries the same exclusion as getEntityName. The table name is constant for every
		// instance and is not written into JSON output.
		return DTO_TableName;
	}
	
	/**
	 * 主键
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// The buffer accessor's result is returned as a Long without an explicit cast here, so the
		// value held in slot 0 must be a Long. setId stores exactly that type, which keeps the
		// pair consistent.
		return _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * 主键
	 * 
	 * @param id
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setId(Long id) {
		// Writes the boxed value into slot 0. Null is passed on unchanged to the base method.
		_setParamBufferColumnValue(IDX_Id, id);
	}
	
	/**
	 * 账簿类型
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookTypeId() {
		// Uses the same pattern as getId but with index 1. This getter and setBookTypeId share
		// that slot, so the value last set there is what comes back.
		return _getParamBufferColumnValue(IDX_BookTypeId);
	}

	/**
	 * 账簿类型
	 * 
	 * @param bookTypeId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setBookTypeId(Long bookTypeId) {
		_setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
	}
	
	/**
	 * 账簿
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookId() {
		return _getParamBufferColumnValue(IDX_BookId);
	}

	/**
	 * 账簿
	 * 
	 * @param bookId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setBookId(Long bookId) {
		_setParamBufferColumnValue(IDX_BookId, bookId);
	}
	
	/**
	 * 组织
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return _getParamBufferColumnValue(IDX_OrgId);
	}

	/**
	 * 组织
	 * 
	 * @param orgId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}
	
	/**
	 * 会计期间
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() {
		return _getParamBufferColumnValue(IDX_PeriodId);
	}

	/**
	 * 会计期间
	 * 
	 * @param periodId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setPeriodId(Long periodId) {
		_setParamBufferColumnValue(IDX_PeriodId, periodId);
	}
	
	/**
	 * 凭证类型
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getTypeId() {
		return _getParamBufferColumnValue(IDX_TypeId);
	}

	/**
	 * 凭证类型
	 * 
	 * @param typeId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setTypeId(Long typeId) {
		_setParamBufferColumnValue(IDX_TypeId, typeId);
	}
	
	/**
	 * 摘要
	 * 
	 * DBFieldType[String] 
	 * DataValueType[String]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		// The String return type relies on setDescription storing a String in slot 6, which
		// matches the String type recorded for that position in the metadata.
		return _getParamBufferColumnValue(IDX_Description);
	}

	/**
	 * 摘要
	 * 
	 * @param description
	 * DBFieldType[String] 
	 * DataValueType[String]
	 * 
	 */
	public void setDescription(String description) {
		_setParamBufferColumnValue(IDX_Description, description);
	}
	
	/**
	 * 业务日期
	 * 
	 * DBFieldType[Date] 
	 * DataValueType[Date]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate() {
		// Returns the Date object held in slot 7. This class makes no copy of the Date on the way
		// in or out.
		return _getParamBufferColumnValue(IDX_BizDate);
	}

	/**
	 * 业务日期
	 * 
	 * @param bizDate
	 * DBFieldType[Date] 
	 * DataValueType[Date]
	 * 
	 */
	public void setBizDate(Date bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}
	
	/**
	 * 过账日期
	 * 
	 * DBFieldType[Date] 
	 * DataValueType[Date]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate() {
		return _getParamBufferColumnValue(IDX_BookedDate);
	}

	/**
	 * 过账日期
	 * 
	 * @param bookedDate
	 * DBFieldType[Date] 
	 * DataValueType[Date]
	 * 
	 */
	public void setBookedDate(Date bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}
	
	/**
	 * 源单系统类型
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType() {
		// BaseProp columns such as this one are exposed as Long ids: the metadata type is BaseProp
		// while the Java type is Long.
		return _getParamBufferColumnValue(IDX_Src_SysType);
	}

	/**
	 * 源单系统类型
	 * 
	 * @param src_SysType
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setSrc_SysType(Long src_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}
	
	/**
	 * 源单系统
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return _getParamBufferColumnValue(IDX_Src_SysId);
	}

	/**
	 * 源单系统
	 * 
	 * @param src_SysId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setSrc_SysId(Long src_SysId) {
		_setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}
	
	/**
	 * 源单据类型
	 * 
	 * DBFieldType[String] 
	 * DataValueType[String]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType() {
		return _getParamBufferColumnValue(IDX_Src_BillType);
	}

	/**
	 * 源单据类型
	 * 
	 * @param src_BillType
	 * DBFieldType[String] 
	 * DataValueType[String]
	 * 
	 */
	public void setSrc_BillType(String src_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}
	
	/**
	 * 源单据
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return _getParamBufferColumnValue(IDX_Src_BillId);
	}

	/**
	 * 源单据
	 * 
	 * @param src_BillId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setSrc_BillId(Long src_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}
	
	/**
	 * 源单号
	 * 
	 * DBFieldType[String] 
	 * DataValueType[String]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return _getParamBufferColumnValue(IDX_Src_BillNo);
	}

	/**
	 * 源单号
	 * 
	 * @param src_BillNo
	 * DBFieldType[String] 
	 * DataValueType[String]
	 * 
	 */
	public void setSrc_BillNo(String src_BillNo) {
		_setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}
	
	/**
	 * 附件
	 * 
	 * DBFieldType[int] 
	 * DataValueType[Int]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAttachments() {
		// The boxed Integer is returned as is. setAttachments accepts null, so callers should
		// check for null before unboxing to int.
		return _getParamBufferColumnValue(IDX_Attachments);
	}

	/**
	 * 附件
	 * 
	 * @param attachments
	 * DBFieldType[int] 
	 * DataValueType[Int]
	 * 
	 */
	public void setAttachments(Integer attachments) {
		_setParamBufferColumnValue(IDX_Attachments, attachments);
	}
	
	/**
	 * 记账本位币借方合计
	 * 
	 * DBFieldType[BigDecimal] 
	 * DataValueType[Amount]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		// Amount columns are carried as BigDecimal. The debit and credit totals live in separate
		// slots 15 and 16, and nothing in this class checks that they agree.
		return _getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}

	/**
	 * 记账本位币借方合计
	 * 
	 * @param loc_DebitAmt
	 * DBFieldType[BigDecimal] 
	 * DataValueType[Amount]
	 * 
	 */
	public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
		// Stores the BigDecimal as passed, with no rounding or scale adjustment in this class.
		_setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
	}
	
	/**
	 * 记账本位币贷方合计
	 * 
	 * DBFieldType[BigDecimal] 
	 * DataValueType[Amount]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		return _getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}

	/**
	 * 记账本位币贷方合计
	 * 
	 * @param loc_CreditAmt
	 * DBFieldType[BigDecimal] 
	 * DataValueType[Amount]
	 * 
	 */
	public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
		_setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
	}
	
	/**
	 * 记账本位币
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return _getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}

	/**
	 * 记账本位币
	 * 
	 * @param loc_CurrencyId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setLoc_CurrencyId(Long loc_CurrencyId) {
		_setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
	}
	
	/**
	 * 原始事件
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcEventId() {
		return _getParamBufferColumnValue(IDX_SrcEventId);
	}

	/**
	 * 原始事件
	 * 
	 * @param srcEventId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setSrcEventId(Long srcEventId) {
		_setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
	}
	
	/**
	 * 核算规则
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	/**
	 * 核算规则
	 * 
	 * @param acctRuleId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}
	
	/**
	 * 核算规则版本
	 * 
	 * DBFieldType[int] 
	 * DataValueType[Int]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		// The rule and purpose versions, in slots 20 and 22, are Int in the metadata and Integer
		// here. They are stored independently of their id slots 19 and 21, so setting an id does
		// not change its version.
		return _getParamBufferColumnValue(IDX_AcctRuleVersion);
	}

	/**
	 * 核算规则版本
	 * 
	 * @param acctRuleVersion
	 * DBFieldType[int] 
	 * DataValueType[Int]
	 * 
	 */
	public void setAcctRuleVersion(Integer acctRuleVersion) {
		_setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
	}
	
	/**
	 * 核算要素表项
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return _getParamBufferColumnValue(IDX_AcctPurposeId);
	}

	/**
	 * 核算要素表项
	 * 
	 * @param acctPurposeId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setAcctPurposeId(Long acctPurposeId) {
		_setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
	}
	
	/**
	 * 核算要素表项版本
	 * 
	 * DBFieldType[int] 
	 * DataValueType[Int]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		return _getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}

	/**
	 * 核算要素表项版本
	 * 
	 * @param acctPurposeVersion
	 * DBFieldType[int] 
	 * DataValueType[Int]
	 * 
	 */
	public void setAcctPurposeVersion(Integer acctPurposeVersion) {
		_setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
	}
	
	/**
	 * 创建人
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return _getParamBufferColumnValue(IDX_CreatorId);
	}

	/**
	 * 创建人
	 * 
	 * @param creatorId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}
	
	/**
	 * 创建时间
	 * 
	 * DBFieldType[Date] 
	 * DataValueType[Date]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return _getParamBufferColumnValue(IDX_CreateTime);
	}

	/**
	 * 创建时间
	 * 
	 * @param createTime
	 * DBFieldType[Date] 
	 * DataValueType[Date]
	 * 
	 */
	public void setCreateTime(Date createTime) {
		// This class does not fill in the creation time itself; the slot holds only what this
		// setter was given.
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}
	
	/**
	 * requestId
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return _getParamBufferColumnValue(IDX_RequestId);
	}

	/**
	 * requestId
	 * 
	 * @param requestId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}
	
	/**
	 * 合并分组值
	 * 
	 * DBFieldType[String] 
	 * DataValueType[String]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getMergeGrpKey() {
		// The merge group key is a plain String in slot 26, and this class applies no
		// normalization such as trimming or case folding.
		return _getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	/**
	 * 合并分组值
	 * 
	 * @param mergeGrpKey
	 * DBFieldType[String] 
	 * DataValueType[String]
	 * 
	 */
	public void setMergeGrpKey(String mergeGrpKey) {
		_setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
	}
	
	/**
	 * 原凭证ID
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId() {
		return _getParamBufferColumnValue(IDX_RelateId);
	}

	/**
	 * 原凭证ID
	 * 
	 * @param relateId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setRelateId(Long relateId) {
		// The related id in slot 27 is stored independently of this row's own id in slot 0.
		// Nothing here prevents the two from being equal.
		_setParamBufferColumnValue(IDX_RelateId, relateId);
	}
	
	/**
	 * 反冲状态
	 * 
	 * DBFieldType[char] 
	 * DataValueType[String]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus() {
		// Unlike the other getters, this one passes the stored value through
		// ObjectConverterFactory.getCharacter instead of returning it directly. The metadata types
		// this column as String while the accessor exposes Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	/**
	 * 反冲状态
	 * 
	 * @param reverseStatus
	 * DBFieldType[char] 
	 * DataValueType[String]
	 * 
	 */
	public void setReverseStatus(Character reverseStatus) {
		// The setter stores the Character itself, with no conversion. After setReverseStatus, slot
		// 28 holds a Character, even though the metadata for that index says String.
		_setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}
	
	/**
	 * 合并规则ID
	 * 
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId() {
		// The merge rule id in slot 29 is a BaseProp column read back as Long, like the other id
		// columns.
		return _getParamBufferColumnValue(IDX_MergeRuleId);
	}

	/**
	 * 合并规则ID
	 * 
	 * @param mergeRuleId
	 * DBFieldType[long] 
	 * DataValueType[BaseProp]
	 * 
	 */
	public void setMergeRuleId(Long mergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
	}
	
	/**
	 * 凭证状态
	 * 
	 * DBFieldType[char] 
	 * DataValueType[String]
	 * 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getVoucherStatus() {
		// Applies the same conversion as getReverseStatus to slot 30, which is also typed String
		// in the metadata.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
	}

	/**
	 * 凭证状态
	 * 
	 * @param voucherStatus
	 * DBFieldType[char] 
	 * DataValueType[String]
	 * 
	 */
	public void setVoucherStatus(Character voucherStatus) {
		// Stores the Character unconverted, mirroring setReverseStatus, so reads of this slot
		// depend on getVoucherStatus's conversion.
		_setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
	}
	
}
