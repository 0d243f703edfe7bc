// Stand-in for the host platform's kd.bos.dataentity.metadata.IDataEntityProperty: one property of an entity type.
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.entity.LocaleString;

public interface IDataEntityProperty extends IMetadata {
    Class<?> getPropertyType();

    Object getValue(Object dataEntity);

    void setValue(Object dataEntity, Object value);

    default Object getValueFast(Object dataEntity) { return getValue(dataEntity); }

    default void setValueFast(Object dataEntity, Object value) { setValue(dataEntity, value); }

    default String getAlias() { return getName(); }

    default int getOrdinal() { return -1; }

    default IDataEntityType getParent() { return null; }

    default LocaleString getDisplayName() { return new LocaleString(getName()); }

    default boolean isDbIgnore() { return false; }

    default int getDbType() { return java.sql.Types.OTHER; }

    default Object getDefaultValue() { return null; }

    default boolean isReadOnly() { return false; }

    default IDataEntityType getComplexType() { return null; }
}
