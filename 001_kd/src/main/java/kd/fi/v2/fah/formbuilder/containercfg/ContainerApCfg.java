/*
 * Holds what every form container shares: a key, a localized name and the ordered list of field
 * configurations it shows. Subclasses add only what their own kind of container needs on top of
 * these three.
 */
package kd.fi.v2.fah.formbuilder.containercfg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.LocaleString;
import kd.fi.v2.fah.formbuilder.fieldcfg.BaseFieldApCfg;

/**
 * A container of a dynamic form (one per field group) with the fields it shows.
 */
public abstract class ContainerApCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String key;
    protected LocaleString name;
    /**
     * Starts as an empty mutable list, so fields can be added through the getter. setFieldCfgLi
     * stores the caller's list object itself, without a copy.
     */
    protected List<BaseFieldApCfg> fieldCfgLi = new ArrayList<>();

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

    public List<BaseFieldApCfg> getFieldCfgLi() {
        return fieldCfgLi;
    }

    public void setFieldCfgLi(List<BaseFieldApCfg> fieldCfgLi) {
        this.fieldCfgLi = fieldCfgLi;
    }
}
