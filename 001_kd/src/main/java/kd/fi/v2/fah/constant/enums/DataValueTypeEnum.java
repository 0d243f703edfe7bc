/*
 * Catalogues the field value types, each with a one-byte code, the flex-column prefix and slot
 * number its values are stored under, and a JDBC type. Static lookups turn stored byte codes,
 * flex-field type codes and type names back into constants. convertToCommonDataType and
 * convertToDataValueTypeEnum move between these constants and the converter factory's common
 * types. convert and getCommonDataType build the converter on first use, and default values are
 * chosen by flex-column prefix.
 */
package kd.fi.v2.fah.constant.enums;

import java.sql.JDBCType;
import java.util.Locale;

import kd.bos.algo.DataType;
import kd.fi.bd.consts.IByteCodeEnum;
import kd.fi.v2.fah.converters.common.Converter;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory.CommonDataTypeEnums;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.utils.DateValueUtils;
import kd.fi.v2.fah.utils.StringUtils;

public enum DataValueTypeEnum implements IByteCodeEnum<DataValueTypeEnum> {

	/**
	 * Constructor arguments are code, flex-column prefix, slot number and JDBC type; constants
	 * that share a prefix share the slot number (DateAttr 2, TxtAttr 1, IDAttr 0, NumAttr 3), and
	 * each code also needs a case in getEnum(Byte).
	 */
	Date((byte) 0 , "DateAttr", 2, JDBCType.TIMESTAMP),               //日期类型
	BaseProp((byte) 1 , "IDAttr", 0, JDBCType.BIGINT),             //基础属性
	AssistProp((byte) 2 , "IDAttr", 0, JDBCType.BIGINT),       //辅助属性
	Decimal((byte) 3 , "NumAttr", 3, JDBCType.NUMERIC),              //BigDecimal类型，有精度
	Int((byte) 4 , "IDAttr", 0, JDBCType.BIGINT),                         //Long类型
	Bool((byte) 5 , "TxtAttr", 1, JDBCType.BOOLEAN),          //布尔属性 true or false
	String((byte) 6 , "TxtAttr", 1, JDBCType.VARCHAR),           //文本属性
	Amount((byte) 7 , "NumAttr", 3, JDBCType.DECIMAL),              //金额属性
	Combo((byte) 8 , "TxtAttr", 1, JDBCType.CHAR),              //下拉属性
	Mul_String((byte) 9 , "TxtAttr", 1, JDBCType.VARCHAR),            //文本属性,多行
	Int32((byte) 10 , "IDAttr", 0, JDBCType.INTEGER),                       //Int32类型
	FahValueSet((byte) 20 , "TxtAttr", 1, JDBCType.VARCHAR),   //跟随维度的值集

	Kingdee_AccountTable((byte) 21 , "TxtAttr", 1, JDBCType.VARCHAR),          //科目表单据头字段
	Kingdee_AcctAssistDim((byte) 22 , "IDAttr", 0, JDBCType.BIGINT),         //跟随维度
	Kingdee_BillDropDownList((byte) 23 , "TxtAttr", 1, JDBCType.VARCHAR), //单据下拉列表
	Kingdee_BillField((byte) 24 , "TxtAttr", 1, JDBCType.VARCHAR),        //单据字段
	Kingdee_CashFlow((byte) 25 , "TxtAttr", 1, JDBCType.VARCHAR),         //现金流量

	BillNo((byte) 97 , "TxtAttr", 1, JDBCType.VARCHAR),         //单据令牌
	Entry((byte) 98 , "TxtAttr", 1, JDBCType.VARCHAR),         //分录行号
	UploadFile((byte) 99 , "TxtAttr", 1, JDBCType.CLOB),            //上传文件
	;

	private final byte code;
	private final String flexColumnPrefix;
	private final int flexValueColumnSeqNo;
	private final JDBCType jdbcTypeCode;

	/**
	 * Both fields stay null until init_convertor runs on the first convert or getCommonDataType
	 * call on this constant.
	 */
	private ObjectConverterFactory.CommonDataTypeEnums _convertDataType;
	private transient Converter _convertor;

	DataValueTypeEnum(byte code, String flexColumnPrefix, int flexValueColumnSeqNo, JDBCType jdbcTypeCode) {
		this.code = code; this.flexColumnPrefix = flexColumnPrefix; this.flexValueColumnSeqNo = flexValueColumnSeqNo; this.jdbcTypeCode = jdbcTypeCode;
	}
	/**
	 * The common type is derived first because the converter is taken from it.
	 */
	private void init_convertor() {
		_convertDataType = convertToCommonDataType(this);
		_convertor = _convertDataType.getConverter();
	}
	public byte getCode() {
		return code;
	}

	public String getFlexColumnPrefix() {
		return flexColumnPrefix;
	}
	public int getFlexValueColumnSeqNo() {
		return flexValueColumnSeqNo;
	}

	/**
	 * With asDBField the prefix gets a leading "f", so Date gives "fDateAttr" and Bool gives
	 * "fTxtAttr".
	 */
	public String getFlexColumnPrefix(boolean asDBField) {
		return asDBField ? ("f" + this.flexColumnPrefix) : this.flexColumnPrefix;
	}

	/**
	 * Null, or any code without a constant such as 11 or 50, returns null.
	 */
	public static DataValueTypeEnum getEnum(Byte code) {
		if (code == null) {
			return null;
		}
		switch (code) {

			case 0:
				return Date;
			case 1:
				return BaseProp;
			case 2:
				return AssistProp;
			case 3:
				return Decimal;
			case 4:
				return Int;
			case 5:
				return Bool;
			case 6:
				return String;
			case 7:
				return Amount;
			case 8:
				return Combo;
			case 9:
				return Mul_String;
			case 10:
				return Int32;

			case 20:
				return FahValueSet;

			case 21:
				return Kingdee_AccountTable;
			case 22:
				return Kingdee_AcctAssistDim;
			case 23:
				return Kingdee_BillDropDownList;
			case 24:
				return Kingdee_BillField;
			case 25:
				return Kingdee_CashFlow;

			case 97:
				return BillNo;
			case 98:
				return Entry;
			case 99:
				return UploadFile;
			default:
				return null;
		}
	}

	/** 将弹性域字段的数据类型编码转换为 FAH 数据类型 */
	public static DataValueTypeEnum getEnumByFlexFieldDataType(String number) {
		// Codes "1" to "6" match the type codes of DimValTypeEnum; input is trimmed, so " 5 "
		// gives Decimal, while empty input returns null and any other code throws
		// FahNotSupportedException.
		if (StringUtils.isEmpty(number)) {
			return null;
		}

		switch (number.trim().toLowerCase(Locale.ROOT)) {
			case "1": {
				return BaseProp;
			}
			case "2": {
				return AssistProp;
			}
			case "3": {
				return String;
			}
			case "4": {
				return Bool;
			}
			case "5": {
				return Decimal;
			}
			case "6": {
				return Date;
			}

			default:
				throw new FahNotSupportedException("Not Support Flex Field Data Type! " + number);
		}
	}

	public static DataValueTypeEnum getEnum(String code) {
		if (code == null) {
			return null;
		}
		// Parses the text with ObjectConverterFactory.getByte, then looks the byte up through
		// getEnum(Byte).
		return getEnum(ObjectConverterFactory.getByte(code));
	}

	@Override
	public DataValueTypeEnum parse(Byte code) {
		return getEnum(code);
	}

	/** 根据类型标识（不区分大小写）取对应的数据类型，无匹配时返回 null */
	public static DataValueTypeEnum getEnumByNumber(String number) {
		if (StringUtils.isEmpty(number)) {
			return null;
		}
		// Matching ignores case but not surrounding spaces; both "amount" and "number" give
		// Decimal rather than Amount, and unknown names give null.
		switch (number.toLowerCase(Locale.ROOT)) {
			case "txt": return String ;
			case "amount":
			case "number": return Decimal ;
			case "date": return Date ;
			case "basedata": return BaseProp ;
			case "boolean": return Bool ;
			case "entry": return Entry ;
			case "assistant": return AssistProp ;
			default:return null;
		}
	}


	/**
	 * Types with their own case map directly; the rest fall back on their prefix, so BaseProp
	 * (IDAttr) becomes Long and Combo (TxtAttr) becomes String, and null input ends in ObjectType.
	 */
	public static CommonDataTypeEnums convertToCommonDataType(DataValueTypeEnum srcDataType) {
		if (srcDataType != null) switch (srcDataType) {
			case Bool:
				return CommonDataTypeEnums.Boolean;
			case Int:
				return CommonDataTypeEnums.Long;
			case Int32:
				return CommonDataTypeEnums.Integer;
			case Date:
				return CommonDataTypeEnums.Date;
			case Decimal:
			case Amount:
				return CommonDataTypeEnums.BigDecimal;
			case String:
				return CommonDataTypeEnums.String;

			default:
				switch (srcDataType.getFlexColumnPrefix()) {
					case "DateAttr":
						return CommonDataTypeEnums.Date;
					case "IDAttr":
						return CommonDataTypeEnums.Long;
					case "NumAttr":
						return CommonDataTypeEnums.BigDecimal;
					case "CharAttr":
						return CommonDataTypeEnums.Character;
					case "TxtAttr":
						return CommonDataTypeEnums.String;
				}
				break;
		}
		return CommonDataTypeEnums.ObjectType;
	}
	/**
	 * Many common types share one result, so a round trip can lose detail: BaseProp goes to Long
	 * and comes back as Int, and Double comes back as Decimal; unlisted types become String.
	 */
	public static DataValueTypeEnum convertToDataValueTypeEnum(CommonDataTypeEnums srcDataType) {
		if (srcDataType == null) return null;
		switch (srcDataType) {
			case Boolean:
			case Character:
				return Bool;
			case Byte: case Short: case Integer:
				return Int32;
			case Long: case BigInteger: 
				return Int;
			case Float: case BigDecimal: case Double:
				return Decimal;
			case Date: case Timestamp: 
				return Date;
			default: return String;
		}
	}
	/**
	 * Runs src through the converter for this constant's common type, handing it defaultValue, and
	 * casts the result unchecked to the caller's type.
	 */
	public <T> T convert(Object src, T defaultValue) {
		if (_convertor == null)
			init_convertor();
		return (T) _convertor.convert(src, defaultValue);
	}
	public CommonDataTypeEnums getCommonDataType() {
		if (_convertDataType == null)
			init_convertor();
		return _convertDataType;
	}

	private transient Object _default_cache;

	public Object getDefaultValue() {
		return getDefaultValue(Boolean.FALSE);
	}
	/**
	 * By prefix: DateAttr gives DateValueUtils.FirstDate, or FirstDate_TimeStamp when useTimeStamp
	 * is set; IDAttr gives Integer 0 for Int32 and Long 0L otherwise; NumAttr gives
	 * StringUtils.Zero_Decimal; other prefixes give Boolean.FALSE for Bool and an empty string
	 * otherwise. The value is kept on the constant and reused while the flag is false.
	 */
	public Object getDefaultValue(boolean useTimeStamp) {
		if (_default_cache == null || useTimeStamp) {
			switch (flexColumnPrefix) {
				case "DateAttr":
					_default_cache = useTimeStamp ? DateValueUtils.FirstDate_TimeStamp : DateValueUtils.FirstDate; break;
				case "IDAttr":
					if (this == Int32) _default_cache = 0; else _default_cache = 0L; break;
				case "NumAttr":
					_default_cache = StringUtils.Zero_Decimal; break;
				case "CharAttr":
				case "TxtAttr":
				default:
					_default_cache = (this == Bool) ? Boolean.FALSE : "";
					break;
			}
		}

		return _default_cache;
	}

	/**
	 * Text form of the default: DateAttr gives FirstDate_Str in single quotes, IDAttr "0", NumAttr
	 * "0.0", Bool "0", other text types an empty string.
	 */
	public String getDefaultValueString() {
		switch (flexColumnPrefix) {
			case "DateAttr":
				return '\'' + DateValueUtils.FirstDate_Str + '\'';
			case "IDAttr":
				return "0";
			case "NumAttr":
				return "0.0";
			case "CharAttr":
			case "TxtAttr":
			default:
				return (this == Bool) ? "0" : "";
		}
	}

	public JDBCType getJDBCTypeCode() { return jdbcTypeCode; }
	/**
	 * Hands the java.sql.Types number of the JDBC type to DataType.fromSqlType.
	 */
	public DataType getAlgoDataType() {
		return DataType.fromSqlType(jdbcTypeCode.getVendorTypeNumber());
	}
}
