package kd.fi.v2.fah.resource;

/**
 * Registry of data resource providers by category and resource type.
 */
public interface IResourceProviderMgr {

    /** Registers dataProvider for the resources of the category and type; true when newly registered. */
    boolean registerDataResourceProvider(ValueSourceCategoryEnum resourceCategory, Object resourceType,
                                         IResourceDataProvider dataProvider);

    /** The provider registered for the category and type (creating it when possible), or null. */
    IResourceDataProvider registerDataResourceProvider(ValueSourceCategoryEnum resourceCategory, Object resourceType);

    /** Removes the provider of the category and type; returns it, or null. */
    IResourceDataProvider removeDataResource(ValueSourceCategoryEnum resourceCategory, Object resourceType);
}
