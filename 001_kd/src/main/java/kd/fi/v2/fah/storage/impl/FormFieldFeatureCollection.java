/*
 * A keyed collection of CustomFormFieldPropCfg entries, indexed by feature name, built empty or
 * from an array. cacheFeature stages new features in the inherited cache, and they become visible
 * by name only after flush.
 */
package kd.fi.v2.fah.storage.impl;

import kd.bos.dataentity.entity.LocaleString;
import kd.fi.v2.fah.formbuilder.fieldcfg.prop.CustomFormFieldPropCfg;

/**
 * 字段特性容器
 *
 */
public class FormFieldFeatureCollection extends AbstractMutableArrayMapStorage<String, CustomFormFieldPropCfg> {

    public FormFieldFeatureCollection() {

        // Empty collection; the index map is created when the first feature is stored.
        super(v -> v.getFeatureName());
    }

    public FormFieldFeatureCollection(CustomFormFieldPropCfg... features) {

        super(features, CustomFormFieldPropCfg.class, true, v -> v.getFeatureName());

    }

    public FormFieldFeatureCollection(CustomFormFieldPropCfg[] features, boolean caseSensitive) {

        super(features, CustomFormFieldPropCfg.class, caseSensitive, v -> v.getFeatureName());
    }

    public <T> FormFieldFeatureCollection cacheFeature(String featureName, Class<T> classType, T value, String description) {
        // The description is wrapped in a LocaleString only when it is non-null; the method
        // returns this so calls can be chained.
        this.cache(new CustomFormFieldPropCfg<>(featureName, value, classType, description == null ? null : new LocaleString(description)));
        return this;
    }

    public <T> FormFieldFeatureCollection cacheFeature(String featureName, Class<T> classType, T value) {
        return this.cacheFeature(featureName, classType, value, null);
    }


}
