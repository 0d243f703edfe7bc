/*
 * Pairs a mapping type id and the assist type it produces, both fixed at construction. It also
 * holds two public final lists that the loader fills directly: the factor definitions and the
 * mapping rows.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 核算维度映射方案 (ai_asstdimmaptype) as the voucher build reads it: the assist type it gives,
 * its factors and its mapping rows.
 */
public class AsstDimMapType implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;
    private final AsstactType asstactType;
    /**
     * Public and final: the reference cannot be replaced, but callers add and remove entries
     * freely.
     */
    public final List<AccountMapTypeFieldMapEntry> fieldMapEntrys = new ArrayList<>();
    public final List<AsstDimMapTypeEntry> entrys = new ArrayList<>();

    public AsstDimMapType(long id, AsstactType asstactType) {
        this.id = id;
        this.asstactType = asstactType;
    }

    public long getId() {
        return id;
    }

    public AsstactType getAsstactType() {
        return asstactType;
    }
}
