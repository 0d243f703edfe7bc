/*
 * Maps the column types of the KSQL dialect to their DDL keywords and java.sql.Types codes. It can
 * pick a constant from a JDBC code, a DDL keyword, a DataValueTypeEnum or an
 * ObjectConverterFactory.CommonDataTypeEnums value. Each constant also supplies a default length
 * and default value string for DDL. convertToSQLString renders a value as SQL text, writing dates
 * as a JDBC timestamp escape. Lookups by JDBC code, DDL keyword or common type return null when
 * nothing matches, while the DataValueTypeEnum lookup falls back to Varchar.
 */
package kd.fi.v2.fah.drivers.ksql;

import java.sql.Types;
import java.util.Date;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.drivers.common.IDatabaseDataTypeEnum;
import kd.fi.v2.fah.utils.DateValueUtils;

public enum KSqlDataTypeEnum implements IDatabaseDataTypeEnum {

	Char("char", Types.CHAR),
	Varchar("varchar", Types.VARCHAR),
	NChar("nchar", Types.NCHAR),
	NVarchar("nvarchar", Types.NVARCHAR),
	Binary("binary", Types.BINARY),
	Varbinary("varbinary", Types.VARBINARY),
	Blob("blob", Types.BLOB),
	Clob("clob", Types.CLOB),
	NClob("nclob", Types.NCLOB),
	Integer("integer", Types.INTEGER),
	Smallint("smallint", Types.SMALLINT),
	Datetime("datetime", Types.TIMESTAMP),
	Bigint("bigint", Types.BIGINT),
	Numeric("numeric", Types.NUMERIC),
	Decimal("decimal", Types.DECIMAL)

	,;

	private String ddlDataTypeStr;
	private int jdbcDataType;

	KSqlDataTypeEnum(String ddlDataTypeStr, int jdbcDataType) {
		this.ddlDataTypeStr = ddlDataTypeStr;
		this.jdbcDataType = jdbcDataType;
	}

	@Override
	public int getJdbcDataType() {
		return this.jdbcDataType;
	}

	@Override
	public String getDDLDataTypeStr() {
		return this.ddlDataTypeStr;
	}

	/**
	 * Matches case-insensitively via Locale.ROOT, so "VARCHAR" gives Varchar, while null or an
	 * unknown keyword such as "text" gives null. The constant it is called on plays no part in the
	 * result.
	 */
	public KSqlDataTypeEnum parseFromDDLDataTypeStr(String ddlDataTypeStr) {
		if (ddlDataTypeStr != null) {
			switch (ddlDataTypeStr.toLowerCase(Locale.ROOT)) {
			case "char":
				return Char;
			case "varchar":
				return Varchar;
			case "nchar":
				return NChar;
			case "nvarchar":
				return NVarchar;
			case "binary":
				return Binary;
			case "varbinary":
				return Varbinary;
			case "blob":
				return Blob;
			case "clob":
				return Clob;
			case "nclob":
				return NClob;
			case "integer":
				return Integer;
			case "smallint":
				return Smallint;
			case "datetime":
				return Datetime;
			case "bigint":
				return Bigint;
			case "numeric":
				return Numeric;
			case "decimal":
				return Decimal;
			default:
			}
		}
		return null;
	}

	/**
	 * Inverse of each constant's jdbcDataType: Types.TIMESTAMP maps to Datetime, and codes with no
	 * constant, such as Types.DATE, give null.
	 */
	public static KSqlDataTypeEnum convertFromDataValueType(int jdbcDataType) {

		switch (jdbcDataType) {
		case Types.CHAR:
			return Char;
		case Types.VARCHAR:
			return Varchar;
		case Types.NCHAR:
			return NChar;
		case Types.NVARCHAR:
			return NVarchar;
		case Types.BINARY:
			return Binary;
		case Types.VARBINARY:
			return Varbinary;
		case Types.BLOB:
			return Blob;
		case Types.CLOB:
			return Clob;
		case Types.NCLOB:
			return NClob;
		case Types.INTEGER:
			return Integer;
		case Types.SMALLINT:
			return Smallint;
		case Types.TIMESTAMP:
			return Datetime;
		case Types.BIGINT:
			return Bigint;
		case Types.NUMERIC:
			return Numeric;
		case Types.DECIMAL:
			return Decimal;
		default:
		}
		return null;
	}

	/**
	 * Null gives null, but any value not listed falls back to Varchar. Int and the dimension and
	 * property kinds widen to Bigint while Int32 stays Integer, and Bool and the list kinds become
	 * Char.
	 */
	public static KSqlDataTypeEnum convertFromDataValueTypeEx(DataValueTypeEnum dataValueType) {

		if (dataValueType == null) {
			return null;
		}

		switch (dataValueType) {
		case Date:
			return Datetime;
		case Kingdee_AcctAssistDim:
		case BaseProp:
		case AssistProp:
		case Int:
			return Bigint;
		case Amount:
		case Decimal:
			return Decimal;
		case Bool:
		case Combo:
		case Kingdee_BillDropDownList:
			return Char;
		case Int32:
			return Integer;
		default:
		}
		return Varchar;
	}

	@Override
	public KSqlDataTypeEnum convertFromDataValueType(DataValueTypeEnum dataValueType) {
		return convertFromDataValueTypeEx(dataValueType);
	}

	/**
	 * Unlisted values and null give null. Unlike the DataValueTypeEnum mapping, String goes to
	 * NVarchar. Float and Double go to Decimal, BigInteger and BigDecimal go to Numeric, and
	 * ObjectType is stored as Clob.
	 */
	@Override
	public IDatabaseDataTypeEnum convertFromDataValueType(ObjectConverterFactory.CommonDataTypeEnums dataValueType) {

		if (dataValueType != null) {
			switch (dataValueType) {
			case Character:
			case Boolean:
				return Char;
			case String:
				return NVarchar;
			case Date:
			case Timestamp:
				return Datetime;
			case ObjectType:
				return Clob;
			case Byte:
			case Short:
				return Smallint;

			case Integer:
				return Integer;

			case Long:
				return Bigint;

			case Float:
			case Double:
				return Decimal;
			case BigInteger:
			case BigDecimal:
				return Numeric;

			default:
			}
		}
		return null;
	}

	/**
	 * "23,10" is precision 23 with scale 10; NChar, the binary, LOB and integer types and Datetime
	 * get null.
	 */
	@Override
	public String getDefaultLengthStr() {
		switch (this) {
		case Char:
			return "1";
		case Varchar:
		case NVarchar:
			return "255";
		case Decimal:
		case Numeric:
			return "23,10";
		default:
			return null;
		}
	}

	/**
	 * String types default to a one-space literal, the integer types to 0 and the decimal types to
	 * 0.0, while binary and LOB types get null.
	 */
	@Override
	public String getDefaultValueStr() {
		switch (this) {
		case Char:
		case NChar:
		case Varchar:
		case NVarchar:
			return "' '";
		case Smallint:
		case Integer:
		case Bigint:
			return "0";
		case Datetime:
			// ts'1970-01-01 00:00:00'
			return "{ts'1970-01-01 00:00:00'}";
		case Numeric:
		case Decimal:
			return "0.0";
		default:
			return null;
		}
	}

	/**
	 * Chooses the type from the argument's DDL keyword, not from this constant, so dataType must
	 * be non-null. Only Datetime gets special text, {ts'yyyy-MM-dd HH:mm:ss'}, and a value getDate
	 * cannot turn into a Date yields null. Every other value is toString() with no quoting, so the
	 * string abc becomes abc.
	 */
	@Override
	public String convertToSQLString(IDatabaseDataTypeEnum dataType, Object srcValue) {

		KSqlDataTypeEnum sqlDataType = parseFromDDLDataTypeStr(dataType.getDDLDataTypeStr());

		if (sqlDataType != null) {
			switch (sqlDataType) {
			case Datetime:
				Date dateVal = ObjectConverterFactory.getDate(srcValue);
				if (dateVal == null) {
					return null;
				}
				return String.format("{ts'%s'}",
					DateValueUtils.dateToString(dateVal, "yyyy-MM-dd HH:mm:ss"));
			default:
			}
		}

		return srcValue == null ? null : srcValue.toString();
	}

	/**
	 * Only Timestamp is rendered as a timestamp escape; Date, every other type and a null dataType
	 * fall through to toString().
	 */
	@Override
	public String convertToSQLString(ObjectConverterFactory.CommonDataTypeEnums dataType, Object srcValue) {

		if (dataType != null) {
			switch (dataType) {
			case Timestamp:
				Date dateVal = ObjectConverterFactory.getDate(srcValue);
				if (dateVal == null) {
					return null;
				}
				return String.format("{ts'%s'}",
					DateValueUtils.dateToString(dateVal, "yyyy-MM-dd HH:mm:ss"));
				default:
			}
		}

		return srcValue == null ? null : srcValue.toString();
	}
}
