/*
 * Holds one item mapping of a voucher template as bean properties: its field-to-column identity,
 * source field, constant, expression, auxiliary dimension mapping id, summary scope and flex
 * mapping pointer. Getters carry SimplePropertyAttribute or ComplexPropertyAttribute so the
 * data-entity layer can map them, with itemClass as the primary key. Strings start empty, ids
 * start at 0 and the summary scope starts as a fresh VchTplAgrss, so an untouched instance returns
 * no nulls. Setters store what they are given without checks.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

public class AbstractVchTplItemMap implements Serializable {
	/**
	 * 抽象凭证模板明细项分录
	 *
	 */
	protected static final long serialVersionUID = -8473276761269212791L;
	
	private String itemClass="";//字段-会计列映射字段标识
	private String itemNumber = "";//字段-会计列映射编号
	private String itemName = "";//字段-会计列名
	private String itemType = ""; //类型
	private String sourceFieldKey = "";//业务数据字段
	private String constValue = "";//常量值
	private String constName = "";//常量名称
	private String constType = "";//常量类型	
	/**
	 * A primitive long, so it reads 0 until a setter stores an id.
	 */
	private long asstDimMapID = 0;//辅助核算维度映射ID
	private String exp = "";//表达式或代码
	private String expDesc = ""; //表达式解释
	private boolean iscustom = false;//是否自定义
    /**
     * Each instance gets its own scope object, so getVchTplAgrss returns null only if a caller
     * sets null.
     */
    private VchTplAgrss vchTplAgrss = new VchTplAgrss();                //凭证模板明细项汇总口径,不支持SDK使用
    private String vchTplAgrssName = "";                //凭证模板明细项汇总口径名称,不支持SDK使用
	/**
	 * Its getter has no property attribute, unlike the mapped fields.
	 */
	private boolean isNewAdd;

	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public boolean isNewAdd() {
		return isNewAdd;
	}

	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setNewAdd(boolean isNewAdd) {
		this.isNewAdd = isNewAdd;
	}

	/**
	 * 字段-会计列映射字段标识
	 */
	@SimplePropertyAttribute(isPrimaryKey = true)
	@SdkDeprecated
	public String getItemClass() {
		return itemClass;
	}
	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setItemClass(String itemClass) {
		this.itemClass = itemClass;
	}

	/**
	 * 业务数据字段
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getSourceFieldKey() {
		return sourceFieldKey;
	}

	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setSourceFieldKey(String sourceFieldKey) {
		this.sourceFieldKey = sourceFieldKey;
	}

	/**
	 * 常量值
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getConstValue() {
		return constValue;
	}

	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setConstValue(String constValue) {
		this.constValue = constValue;
	}

	/**
	 * 常量名称
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getConstName() {
		return constName;
	}

	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setConstName(String constName) {
		this.constName = constName;
	}

	/**
	 * 常量类型
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getConstType() {
		return constType;
	}

	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setConstType(String constType) {
		this.constType = constType;
	}

	/**
	 * 辅助核算维度映射ID
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public long getAsstDimMapID() {
		return asstDimMapID;
	}

	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setAsstDimMapID(long asstDimMapID) {
		this.asstDimMapID = asstDimMapID;
	}

	/**
	 * 表达式或代码
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getExp() {
		return exp;
	}
	
	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setExp(String _exp) {
		exp = _exp;
	}

	/**
	 * 表达式解释
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getExpDesc() {
		return expDesc;
	}
	
	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setExpDesc(String expDesc) {
		this.expDesc = expDesc;
	}

	/**
	 * 字段-会计列映射编号
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getItemNumber() {
		return itemNumber;
	}
	
	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	/**
	 * 类型
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getItemType() {
		return itemType;
	}

	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	
	/**
	 * 字段-会计列名
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public String getItemName() {
		return itemName;
	}
	
	/**
	 * @deprecated 不支持SDK使用
	 */
	@SdkDeprecated
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	
	/**
	 * 是否自定义
	 */
	@SimplePropertyAttribute
	@SdkDeprecated
	public boolean isIscustom() {
		// The getter is named isIscustom, so the bean property is "iscustom".
		return iscustom;
	}

    /**
     * @deprecated 不支持SDK使用
     */
    @SdkDeprecated
	public void setIscustom(boolean iscustom) {
		this.iscustom = iscustom;
	}

	/**
	 * Mapped as a nested complex object rather than a single simple value.
	 */
	@ComplexPropertyAttribute
    @SdkDeprecated
	public VchTplAgrss getVchTplAgrss() {
		return vchTplAgrss;
	}

	@SdkDeprecated
	public void setVchTplAgrss(VchTplAgrss vchTplAgrss) {
		this.vchTplAgrss = vchTplAgrss;
	}

	@SimplePropertyAttribute
	@SdkDeprecated
	public String getVchTplAgrssName() {
		return vchTplAgrssName;
	}

	@SdkDeprecated
	public void setVchTplAgrssName(String vchTplAgrssName) {
		this.vchTplAgrssName = vchTplAgrssName;
	}
	
	@SimplePropertyAttribute
	@SdkDeprecated
	public Long getFlexMappingid() {
		return flexMappingid;
	}

	/**
	 * Takes a boxed Long, so passing null replaces the 0L default with null.
	 */
	@SdkDeprecated
	public void setFlexMappingid(Long flexMappingid) {
		this.flexMappingid = flexMappingid;
	}


	/**
	 * Declared after its accessors, but its initializer still runs at construction, so it starts
	 * at 0L.
	 */
	private Long flexMappingid = 0L;                    //'业务核算项目编码名称映射'的指针


}
