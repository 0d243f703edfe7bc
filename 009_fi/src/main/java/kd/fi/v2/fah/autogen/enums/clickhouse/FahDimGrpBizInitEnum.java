/*
 * Describes the five columns of the FAH_DIMGRP_BIZ_INIT data object. It declares the same column
 * names, positions, types and defaults as FahDimGrpBizEnum, as its own separate type. Each
 * constant maps a lower-case column name to a zero-based position plus type, length text, text
 * default and nullable flag. Lookups by case-insensitive name or by position, and the default row,
 * all follow declaration order 0 to 4.
 */
package kd.fi.v2.fah.autogen.enums.clickhouse;

import static java.lang.Boolean.FALSE;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * FAH_DIMGRP_BIZ_INIT数据对象的枚举类.
 */
public enum FahDimGrpBizInitEnum implements IFahDBFieldEnum {

//@formatter:off
	Id                              ("fid",                                 0, DataValueTypeEnum.BaseProp, null, "0", FALSE),
	CDCTaskId                       ("fcdctaskid",                          1, DataValueTypeEnum.BaseProp, null, "0", FALSE),
	/**
	 * A String flag of length one, so the default row stores "0" as text at position 2.
	 */
	Deleted_Flag_CK                 ("fdeleted_flag_ck",                    2, DataValueTypeEnum.String, "1", "0", FALSE),
	DimGrpTypeId                    ("fdimgrptypeid",                       3, DataValueTypeEnum.BaseProp, null, "0", FALSE),
	UsedDimCnt                      ("fuseddimcnt",                         4, DataValueTypeEnum.Int32, null, "0", FALSE),
//@formatter:on

	;

	FahDimGrpBizInitEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
		// Returns dbfieldIndex plus one: Id at 0 is read at 1, and DimGrpTypeId at 3 is read at 4.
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

	public static FahDimGrpBizInitEnum getByDbFieldNumber(String dbFieldNumber) {
		if(dbFieldNumber == null)
			return null;

		// 字段名统一转为小写后再匹配
		switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
			case "fid" :
				return FahDimGrpBizInitEnum.Id;
			case "fcdctaskid" :
				return FahDimGrpBizInitEnum.CDCTaskId;
			case "fdeleted_flag_ck" :
				return FahDimGrpBizInitEnum.Deleted_Flag_CK;
			case "fdimgrptypeid" :
				return FahDimGrpBizInitEnum.DimGrpTypeId;
			case "fuseddimcnt" :
				return FahDimGrpBizInitEnum.UsedDimCnt;
		}

		return null;
	}

	public static FahDimGrpBizInitEnum getByDbFieldNumber(Integer dbFieldIndex) {
		// Null, negative values and values of 5 or more return null. Otherwise values() is indexed
		// directly, which relies on declaration order equalling dbfieldIndex.
		if(dbFieldIndex == null || dbFieldIndex< 0 || dbFieldIndex >= FahDimGrpBizInitEnum.values().length)
			return null;
		return FahDimGrpBizInitEnum.values()[dbFieldIndex];
	}

	// 按字段顺序返回由各字段缺省值组成的新行
	public static Object[] createNewRowWithDefaultValue() {
		// Five typed defaults in index order: 0 for each BaseProp and Int32 column, and "0" for
		// the String flag. It returns a new array each time.
		return new Object[]{0, 0, "0", 0, 0};
	}

}
