/*
 * Describes one field to place on a generated form. Its kind is fixed when the object is built.
 * Key, localized name, hidden flag, position and property collection are filled through setters
 * afterwards. A fresh instance therefore has a null key, name and features, index 0, and is not
 * hidden.
 */
package kd.fi.v2.fah.formbuilder.fieldcfg;

import java.io.Serializable;

import kd.bos.dataentity.entity.LocaleString;
import kd.fi.v2.fah.constant.enums.formbuilder.FeatureFormFieldsEnum;
import kd.fi.v2.fah.storage.impl.FormFieldFeatureCollection;

/**
 * A field of a dynamic form: its kind, key, name, position, visibility and properties (features).
 */
public class BaseFieldApCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Final and given only through the constructor, so a field that must change kind needs a new
     * instance.
     */
    private final FeatureFormFieldsEnum fieldType;
    private String key;
    private LocaleString name;
    private boolean hidden;
    private int index;
    /**
     * Stays null until setFeatures is called, so readers must allow for a field with no properties
     * object.
     */
    private FormFieldFeatureCollection features;

    public BaseFieldApCfg(FeatureFormFieldsEnum fieldType) {
        this.fieldType = fieldType;
    }

    public FeatureFormFieldsEnum getFieldType() {
        return fieldType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public LocaleString getName() {
        return name;
    }

    public void setName(LocaleString name) {
        this.name = name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public FormFieldFeatureCollection getFeatures() {
        return features;
    }

    public void setFeatures(FormFieldFeatureCollection features) {
        this.features = features;
    }
}
