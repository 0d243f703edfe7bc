/*
 * Holds one named property of a form field: a name, a typed value, the class of that value and an
 * optional localized description. The values are set only through the constructors and there are
 * no setters. The three-argument constructor delegates with a null description, and the
 * no-argument one leaves every field null.
 */
package kd.fi.v2.fah.formbuilder.fieldcfg.prop;

import java.io.Serializable;

import kd.bos.dataentity.entity.LocaleString;

/**
 * One property (feature) of a form field: its name, value and value class, with an optional
 * description. Kept in a FormFieldFeatureCollection by feature name.
 *
 * @param <T> type of the value
 */
public class CustomFormFieldPropCfg<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String featureName;
    private T featureValue;
    /**
     * Kept apart from T, which Java erases at run time, so the value's intended class stays
     * available as an object.
     */
    private Class<?> classType;
    private LocaleString description;

    public CustomFormFieldPropCfg() {
    }

    public CustomFormFieldPropCfg(String featureName, T featureValue, Class<?> classType) {
        this(featureName, featureValue, classType, null);
    }

    public CustomFormFieldPropCfg(String featureName, T featureValue, Class<?> classType, LocaleString description) {
        this.featureName = featureName;
        this.featureValue = featureValue;
        this.classType = classType;
        this.description = description;
    }

    public String getFeatureName() {
        return featureName;
    }

    public T getFeatureValue() {
        return featureValue;
    }

    public Class<?> getClassType() {
        return classType;
    }

    public LocaleString getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Shows only name and value: name "width" with value 120 gives
        // CustomFormFieldPropCfg{width=120}. Class and description are left out.
        return "CustomFormFieldPropCfg{" + featureName + '=' + featureValue + '}';
    }
}
