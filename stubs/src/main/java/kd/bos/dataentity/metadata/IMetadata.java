// Stand-in for the host platform's kd.bos.dataentity.metadata.IMetadata: a named piece of metadata.
package kd.bos.dataentity.metadata;

public interface IMetadata {
    String getName();

    default String getAlias() { return null; }

    default kd.bos.dataentity.entity.LocaleString getDisplayName() {
        return new kd.bos.dataentity.entity.LocaleString(getName());
    }
}
