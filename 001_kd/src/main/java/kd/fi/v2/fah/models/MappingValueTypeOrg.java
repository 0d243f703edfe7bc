/*
 * Carries one org linked to a value-mapping type or dispatch scheme. Identity and texts live in
 * the inherited base model. This class adds an org type that is fixed once built and a custom flag
 * that can still be switched later.
 */
package kd.fi.v2.fah.models;

import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;

/**
 * An org assigned to a value-mapping type or dispatch scheme (t_fah_valmap_type_org): the org
 * (id, number, name and description from the base model), the org type, and whether it was picked
 * by hand (custom). Passed between forms in serialized form.
 */
public class MappingValueTypeOrg extends BasePropModelCfg {
    private static final long serialVersionUID = 1L;

    private final String orgType;
    private boolean custom;

    public MappingValueTypeOrg(Long id, String number, String name, String description, String orgType, boolean custom) {
        super(id, number, name);
        // The base constructor used here takes no description, so it is assigned straight to the
        // inherited field after super runs.
        this.description = description;
        this.orgType = orgType;
        this.custom = custom;
    }

    public String getOrgType() {
        return orgType;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }
}
