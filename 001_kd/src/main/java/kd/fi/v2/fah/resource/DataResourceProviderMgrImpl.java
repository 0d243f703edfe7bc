/*
 * Keeps a registry of resource data providers in an array-backed storage, shared through the
 * single instance that getInstance returns. Registering a provider adds it to the storage
 * inherited from BaseModelCollection. The registry also implements IResourceDataProvider, so it
 * can itself be stored as a provider under its class name as item key.
 */
package kd.fi.v2.fah.resource;

import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;
import kd.fi.v2.fah.storage.IGrpDataItemKey;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;

public class DataResourceProviderMgrImpl extends BaseModelCollection<String, IResourceDataProvider>
        implements IResourceProviderMgr, IResourceDataProvider {

    /**
     * Created eagerly when the class loads, but the constructor stays public, so separate
     * registries with their own storage can still be made.
     */
    private static final DataResourceProviderMgrImpl instance = new DataResourceProviderMgrImpl();

    public static DataResourceProviderMgrImpl getInstance() {
        return instance;
    }

    public DataResourceProviderMgrImpl() {
        // The collections field comes from BaseModelCollection, and filling it here gives every
        // instance its storage before any registration call.
        collections = __createStorage();
    }

    @Override
    protected final BaseMutableArrayMapStorage<String, IResourceDataProvider> __createStorage() {
        return new BaseMutableArrayMapStorage<>(0, IResourceDataProvider.class, true);
    }

    @Override
    public boolean registerDataResourceProvider(ValueSourceCategoryEnum resourceCategory, Object resourceType, IResourceDataProvider dataProvider) {
        // Only the provider object is stored; the category and type arguments do not decide where
        // it goes, and the result is whatever the storage's add reports.
        return ((BaseMutableArrayMapStorage) this.collections).add(dataProvider);
    }

    @Override
    public IResourceDataProvider registerDataResourceProvider(ValueSourceCategoryEnum resourceCategory, Object resourceType) {
        return null;
    }

    @Override
    public IResourceDataProvider removeDataResource(ValueSourceCategoryEnum resourceCategory, Object resourceType) {
        return null;
    }

    @Override
    public <T> T getDataResource(ValueSourceCategoryEnum resourceCategory, Object resourceType, IGrpDataItemKey resourceKey, Class<T> returnType) {
        return null;
    }

    @Override
    public <T> T getDataResource(ValueSourceCategoryEnum resourceCategory, Object resourceType, int resourceIndex, Class<T> returnType) {
        return null;
    }

    @Override
    public Object removeDataResource(ValueSourceCategoryEnum resourceCategory, Object resourceType, IGrpDataItemKey resourceKey) {
        return null;
    }

    @Override
    public String getItemKey() {
        // The fully qualified class name, so every instance of this class yields the same key.
        return DataResourceProviderMgrImpl.class.getName();
    }
}
