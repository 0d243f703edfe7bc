// Stand-in for the host platform's kd.bos.metadata.dao.MetadataDao: design metadata of forms and entities, built from
// kdmeta.json ("forms" items, "entities" fields). A metadata id is the form/entity number itself.
package kd.bos.metadata.dao;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.metadata.entity.EntityMetadata;
import kd.bos.metadata.form.FormMetadata;

public class MetadataDao {

    public static String getIdByNumber(String number, MetaCategory category) {
        return number;
    }

    /** FormMetadata (Form) or EntityMetadata (Entity) of the id; null when kdmeta.json describes neither. */
    public static Object readRuntimeMeta(String id, MetaCategory category) {
        if (category == MetaCategory.Entity) {
            String entity = EntityMetadataCache.getSpec("entities", id) != null ? id : EntityMetadataCache.getFormEntity(id);
            return entity == null ? null : new EntityMetadata(entity, EntityMetadataCache.getSpec("entities", entity));
        }
        if (EntityMetadataCache.getSpec("forms", id) == null && EntityMetadataCache.getSpec("entities", id) == null) return null;
        return new FormMetadata(id, EntityMetadataCache.getSpec("forms", id));
    }

    public static Object readMeta(String id, MetaCategory category) {
        return readRuntimeMeta(id, category);
    }
}
