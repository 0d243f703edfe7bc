/*
 * Describes the four columns of the FAH_DIMGRP_DESC_FLEX data object. Each constant records the
 * column name, zero-based position, type, length text, text default and nullable flag, and all
 * four are non-nullable. Constants can be found by case-insensitive name or by position, and
 * createNewRowWithDefaultValue produces a row in the same order. The position order here differs
 * from the FAH_DIMGRP_BIZ enums: UsedDimCnt is at 1 and CDCTaskId at 2.
 */
package kd.fi.v2.fah.autogen.enums.clickhouse;

import static java.lang.Boolean.FALSE;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * FAH_DIMGRP_DESC_FLEX数据对象的枚举类.
 */
public enum FahDimGrpDescFlexEnum implements IFahDBFieldEnum {

//@formatter:off
	Id                              ("fid",                                 0, DataValueTypeEnum.BaseProp, null, "0", FALSE),
	UsedDimCnt                      ("fuseddimcnt",                         1, DataValueTypeEnum.Int32, null, "0", FALSE),
	CDCTaskId                       ("fcdctaskid",                          2, DataValueTypeEnum.BaseProp, null, "0", FALSE),
	/**
	 * In this enum Deleted_Flag_CK is Int32 with no length, so its default row value is the
	 * Integer 0, unlike the String "0" used by FahDimGrpBizEnum.
	 */
	Deleted_Flag_CK                 ("fdeleted_flag_ck",                    3, DataValueTypeEnum.Int32, null, "0", FALSE),
//@formatter:on

	;

	FahDimGrpDescFlexEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
		this.dbfieldNumber = dbfieldNumber;
		this.dbfieldIndex = dbfieldIndex;
		this.fieldLengthStr = fieldLengthStr;
		this.fieldDefaultValue = fieldDefaultValue;
		this.isNullable = isNullable;
		this.fieldDataValueType = fieldDataValueType;
	}

	// 数据对象属性标识. 数据库字段名 (小写, 不要动）
	final String dbfieldNumber;

	// 数据对象属性: 读取数据库字段值的序号索引
	final int dbfieldIndex;

	// 数据对象属性: 数据类型的枚举
	final DataValueTypeEnum fieldDataValueType;

	// 字符串: 最大存储长度. 非字符串/BigText类型, 长度为 null.
	final String fieldLengthStr;

	// 缺省值
	final Object fieldDefaultValue;

	// 是否允许存储 Null 值
	final Boolean isNullable;


	@Override
	public String toString() {
		return this.dbfieldNumber;
	}

	public String getDBFieldNumber() {
		return this.dbfieldNumber;
	}

	/**
	 * 返回基于数据库字段值的顺序索引值 (从1开始)
	 * @return
	 */
	public int getReadIndex() {
		// One-based position: Deleted_Flag_CK at index 3 is read at 4.
		return this.dbfieldIndex + 1;
	}

	/**
	 * 获取用于往内存写入数据库字段的数值的索引值 (使用 getValueFromRow()的时候, 从0开始)
	 * @return
	 */
	public int getWriteIndex() {
		return this.dbfieldIndex;
	}

	@Override
	public int getDBFieldIndex() {
		return this.dbfieldIndex;
	}

	@Override
	public String getItemKey() {
		return this.dbfieldNumber;
	}

	@Override
	public DataValueTypeEnum getFieldDataValueType() {
		return this.fieldDataValueType;
	}

	public String getDbfieldNumber() {
		return dbfieldNumber;
	}

	@Override
	public int getDbfieldIndex() {
		return dbfieldIndex;
	}

	public String getFieldLengthStr() {
		return fieldLengthStr;
	}

	public Object getFieldDefaultValue() {
		return fieldDefaultValue;
	}

	public Boolean isNullable() {
		return isNullable;
	}

	public static FahDimGrpDescFlexEnum getByDbFieldNumber(String dbFieldNumber) {
		if(dbFieldNumber == null)
			return null;

		// 字段名统一转为小写后再匹配
		switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
			case "fid" :
				return FahDimGrpDescFlexEnum.Id;
			case "fuseddimcnt" :
				return FahDimGrpDescFlexEnum.UsedDimCnt;
			case "fcdctaskid" :
				return FahDimGrpDescFlexEnum.CDCTaskId;
			case "fdeleted_flag_ck" :
				return FahDimGrpDescFlexEnum.Deleted_Flag_CK;
		}

		return null;
	}

	public static FahDimGrpDescFlexEnum getByDbFieldNumber(Integer dbFieldIndex) {
		// Only 0 to 3 resolve; positions follow declaration order, so UsedDimCnt is at 1 here.
		if(dbFieldIndex == null || dbFieldIndex< 0 || dbFieldIndex >= FahDimGrpDescFlexEnum.values().length)
			return null;
		return FahDimGrpDescFlexEnum.values()[dbFieldIndex];
	}

	// 按字段顺序返回由各字段缺省值组成的新行
	public static Object[] createNewRowWithDefaultValue() {
		// Four zeros, one per column in index order, since every column here is BaseProp or Int32;
		// a new array is returned each call.
		return new Object[]{0, 0, 0, 0};
	}

}
