/*
 * Groups voucher template entries under one business group. A group has an id used as the primary
 * key, a sequence number, a filter expression and its list of VchTplEntry rows.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 凭证模板业务分组对象
 *
 */
@SdkDeprecated
public class VchTplBizGroup implements Serializable {
	private static final long serialVersionUID = 3873085471589490704L;

    public VchTplBizGroup() {
        // The filter is created here and typed as a condition expression, so a new group has a
        // condition filter until setFilterSet replaces it.
        this.filterSet = new VchTplExpression();
        this.filterSet.setExprType(ExpressionType.Condition);
    }

    private String id;

    @SimplePropertyAttribute(isPrimaryKey = true)
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * seq defaults to 0 and id to null; nothing here orders groups or entries by seq.
     */
    private int seq = 0;


    @SimplePropertyAttribute
    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    private VchTplExpression filterSet;

    @ComplexPropertyAttribute
    public VchTplExpression getFilterSet() {
        return filterSet;
    }

    public void setFilterSet(VchTplExpression filterSet) {
        this.filterSet = filterSet;
    }

    /**
     * Starts empty; setVchEntrys stores the passed list itself.
     */
    private List<VchTplEntry> vchEntrys = new ArrayList<>();

    @CollectionPropertyAttribute(collectionItemPropertyType = VchTplEntry.class)
    public List<VchTplEntry> getVchEntrys() {
        return vchEntrys;
    }

    public void setVchEntrys(List<VchTplEntry> vchEntrys) {
        this.vchEntrys = vchEntrys;
    }

}
