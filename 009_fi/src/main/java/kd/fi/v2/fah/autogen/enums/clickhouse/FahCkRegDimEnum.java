/*
 * Describes the columns of the FAH_CK_REGDIM data object. Each constant holds the column name,
 * zero-based position, type, length text, text default and nullable flag. getByDbFieldNumber
 * returns a constant from a case-insensitive name or from a position. Position lookup and
 * createNewRowWithDefaultValue both rely on the 15 constants being declared in dbfieldIndex order,
 * 0 to 14.
 */
package kd.fi.v2.fah.autogen.enums.clickhouse;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * FAH_CK_REGDIM数据对象的枚举类.
 */
public enum FahCkRegDimEnum implements IFahDBFieldEnum {

//@formatter:off
	Id                              ("fid",                                 0, DataValueTypeEnum.BaseProp, null, "0", FALSE),
	/**
	 * DimCategory is a one-character string column whose default "0" stays a String in the default
	 * row.
	 */
	DimCategory                     ("fdimcategory",                        1, DataValueTypeEnum.String, "1", "0", FALSE),
	CreateTime                      ("fcreatetime",                         2, DataValueTypeEnum.Date, null, "", FALSE),
	SrcDimId                        ("fsrcdimid",                           3, DataValueTypeEnum.BaseProp, null, "0", FALSE),
	SrcDimAlias                     ("fsrcdimalias",                        4, DataValueTypeEnum.String, "30", " ", TRUE),
	SrcDimNumber                    ("fsrcdimnumber",                       5, DataValueTypeEnum.String, "50", " ", TRUE),
	SrcDimName                      ("fsrcdimname",                         6, DataValueTypeEnum.String, "255", " ", TRUE),
	/**
	 * DimDataType defaults to "" where most other string columns here default to " "; the default
	 * row keeps "" at position 7.
	 */
	DimDataType                     ("fdimdatatype",                        7, DataValueTypeEnum.String, "2", "", FALSE),
	FieldLength                     ("ffieldlength",                        8, DataValueTypeEnum.Int32, null, "0", FALSE),
	RegSeq                          ("fregseq",                             9, DataValueTypeEnum.Int32, null, "0", FALSE),
	GrpRegSeq                       ("fgrpregseq",                          10, DataValueTypeEnum.Int32, null, "0", FALSE),
	/**
	 * IsEnabled defaults to "1", the only "1" in this enum's default row.
	 */
	IsEnabled                       ("fisenabled",                          11, DataValueTypeEnum.String, "1", "1", FALSE),
	RefBaseProp                     ("frefbaseprop",                        12, DataValueTypeEnum.String, "30", " ", TRUE),
	/**
	 * RefAssitProp is a BaseProp column that may be null, yet its default row value is 0,
	 * converted from the "0" text default.
	 */
	RefAssitProp                    ("frefassitprop",                       13, DataValueTypeEnum.BaseProp, null, "0", TRUE),
	SchemeId                        ("fschemeid",                           14, DataValueTypeEnum.BaseProp, null, "0", FALSE),
//@formatter:on

	;

	/**
	 * Stores each argument unchanged; the String default goes into an Object field without
	 * conversion.
	 */
	FahCkRegDimEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
		// Adds one to the stored position, for example SchemeId at index 14 is read at 15.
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
		// This is the text form; for instance FieldLength returns "0" here, while
		// createNewRowWithDefaultValue holds the Integer 0.
		return fieldDefaultValue;
	}

	public Boolean isNullable() {
		return isNullable;
	}

	public static FahCkRegDimEnum getByDbFieldNumber(String dbFieldNumber) {
		if(dbFieldNumber == null)
			return null;

		// 字段名统一转为小写后再匹配
		switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
			case "fid" :
				return FahCkRegDimEnum.Id;
			case "fdimcategory" :
				return FahCkRegDimEnum.DimCategory;
			case "fcreatetime" :
				return FahCkRegDimEnum.CreateTime;
			case "fsrcdimid" :
				return FahCkRegDimEnum.SrcDimId;
			case "fsrcdimalias" :
				return FahCkRegDimEnum.SrcDimAlias;
			case "fsrcdimnumber" :
				return FahCkRegDimEnum.SrcDimNumber;
			case "fsrcdimname" :
				return FahCkRegDimEnum.SrcDimName;
			case "fdimdatatype" :
				return FahCkRegDimEnum.DimDataType;
			case "ffieldlength" :
				return FahCkRegDimEnum.FieldLength;
			case "fregseq" :
				return FahCkRegDimEnum.RegSeq;
			case "fgrpregseq" :
				return FahCkRegDimEnum.GrpRegSeq;
			case "fisenabled" :
				return FahCkRegDimEnum.IsEnabled;
			case "frefbaseprop" :
				return FahCkRegDimEnum.RefBaseProp;
			case "frefassitprop" :
				return FahCkRegDimEnum.RefAssitProp;
			case "fschemeid" :
				return FahCkRegDimEnum.SchemeId;
		}

		return null;
	}

	public static FahCkRegDimEnum getByDbFieldNumber(Integer dbFieldIndex) {
		// Accepts only 0 to 14; this maps to the right constant because declaration order equals
		// dbfieldIndex.
		if(dbFieldIndex == null || dbFieldIndex< 0 || dbFieldIndex >= FahCkRegDimEnum.values().length)
			return null;
		return FahCkRegDimEnum.values()[dbFieldIndex];
	}

	// 按字段顺序返回由各字段缺省值组成的新行
	public static Object[] createNewRowWithDefaultValue() {
		// Fifteen entries in index order: BaseProp and Int32 columns get 0, CreateTime gets null,
		// and string columns keep their text defaults. A fresh array is built on each call.
		return new Object[]{0, "0", null, 0, " ", " ", " ", "", 0, 0, 0, "1", " ", 0, 0};
	}

}
