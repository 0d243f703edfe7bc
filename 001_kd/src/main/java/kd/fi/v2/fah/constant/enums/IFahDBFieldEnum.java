/*
 * Describes a database field by its field number, index and DataValueTypeEnum; length, default
 * value and nullability are optional and give null unless an implementation overrides them.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.v2.fah.storage.IDataItemKey;

public interface IFahDBFieldEnum extends IDataItemKey<String> {

    String getDbfieldNumber();
    default String getDBFieldNumber() { return this.getDbfieldNumber(); }

    int getDbfieldIndex();
    default int getDBFieldIndex() { return this.getDbfieldIndex(); }

    DataValueTypeEnum getFieldDataValueType();

    default String getFieldLengthStr() { return null; }

    default Object getFieldDefaultValue() { return null; }// 不设置则为 null

    default Boolean isNullable() { return null; }

}
