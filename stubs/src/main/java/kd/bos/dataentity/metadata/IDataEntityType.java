// Stand-in for the host platform's kd.bos.dataentity.metadata.IDataEntityType: an entity type with named properties.
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

public interface IDataEntityType extends IMetadata {
    DataEntityPropertyCollection getProperties();

    IDataEntityProperty getPrimaryKey();

    Object createInstance();

    default String getAlias() { return null; }

    default String getDBRouteKey() { return null; }

    default LocaleString getDisplayName() { return new LocaleString(getName()); }

    default IDataEntityType getParent() { return null; }

    default boolean isDbIgnore() { return false; }
}
