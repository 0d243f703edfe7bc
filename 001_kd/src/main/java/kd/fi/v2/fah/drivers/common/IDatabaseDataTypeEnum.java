/*
 * Describes a database column type: its DDL text, JDBC type code, default length and default
 * value. It also maps generic value types onto this database's types and renders values as SQL
 * literals. Constants of implementing enums serve as the converters.
 */
package kd.fi.v2.fah.drivers.common;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

public interface IDatabaseDataTypeEnum {

    String getDDLDataTypeStr();

    int getJdbcDataType();

    String getDefaultLengthStr();

    String getDefaultValueStr();

    IDatabaseDataTypeEnum convertFromDataValueType(DataValueTypeEnum dataValueType);

    IDatabaseDataTypeEnum convertFromDataValueType(ObjectConverterFactory.CommonDataTypeEnums dataValueType);

    String convertToSQLString(IDatabaseDataTypeEnum dataType, Object srcValue);

    /**
     * Maps the value type to this database's type, then formats through the type-based overload.
     */
    default String convertToSQLString(DataValueTypeEnum dataValueType, Object srcValue){
        return convertToSQLString(convertFromDataValueType(dataValueType), srcValue);
    }

    String convertToSQLString(ObjectConverterFactory.CommonDataTypeEnums dataValueType, Object srcValue);
}
