package kd.fi.v2.fah.resource;

/**
 * Category of a data resource (where values are looked up) registered with IResourceProviderMgr;
 * within a category, the resource type (an entity number, a type id, ...) tells the resources apart.
 */
public enum ValueSourceCategoryEnum {
    /** Base data of an entity */
    BASE_DATA,
    /** Assistant data of an assistant type */
    ASSISTANT_DATA,
    /** Values of a value set */
    VALUE_SET,
    /** Values of a value mapping */
    VALUE_MAPPING
}
