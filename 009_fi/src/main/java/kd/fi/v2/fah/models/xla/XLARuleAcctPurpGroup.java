/*
 * Holds the settings of one accounting-purpose group: its purpose ids, the handles that fill the
 * account book, base-data fields, attachment count and voucher type, its merge-rule id, and the
 * rule lines it owns. The account book handle is declared by interface, so fastjson writes it with
 * WriteClassName, which records the concrete class name in the JSON. The merge fields come from
 * the cached merge-rule model only when the two-argument setGroupmergeruleId is called with a bill
 * type. copy() makes a shallow clone that shares every collection and handle with the source.
 */
package kd.fi.v2.fah.models.xla;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kd.fi.v2.fah.cache.cacheservice.XLARuleThreadCache;
import kd.fi.v2.fah.getvaluehandle.datainterface.IAccountBookGetValueService;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;

public class XLARuleAcctPurpGroup implements Serializable {

    private static final long serialVersionUID = -8688558912219841811L;

    // 会计用途ID主键
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long acctPurposeId;

    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long id_acctpublic;

    // 账簿取值处理
    @JSONField(serialzeFeatures = SerializerFeature.WriteClassName)
    private IAccountBookGetValueService acctBookHandle;

    // 基础资料设值
    private Collection<AutoSetValueHandle> fieldHandle;
    // 附件数取值
    private AutoSetValueHandle attachment;
    // 凭证类型取值
    private AutoSetValueHandle voucherType;

    //合并规则基础资料数据模型
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long groupmergeruleId;

    //凭证合并字段
    private List<String> billMergeField = new ArrayList<>(8);

    /**
     * Starts as an empty list from the constructor; XLARuleSourceDataGroup.getLineId reads it in
     * list order.
     */
    private List<XLARuleLineConfig> xlaRuleLineCol;

    /**
     * Both collections are created here so addFieldHandle and list additions work without null
     * checks; because fieldHandle is a HashSet, handles that are equal by their equals/hashCode
     * are kept only once.
     */
    public XLARuleAcctPurpGroup() {
        this.fieldHandle = new HashSet<>();
        this.xlaRuleLineCol = new ArrayList<>();
    }

    public Long getAcctPurposeId() {
        return acctPurposeId;
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        this.acctPurposeId = acctPurposeId;
    }

    public Long getId_acctpublic() {
        return id_acctpublic;
    }

    public void setId_acctpublic(Long id_acctpublic) {
        this.id_acctpublic = id_acctpublic;
    }

    public IAccountBookGetValueService getAcctBookHandle() {
        return acctBookHandle;
    }

    public void setAcctBookHandle(IAccountBookGetValueService acctBookHandle) {
        this.acctBookHandle = acctBookHandle;
    }

    public Collection<AutoSetValueHandle> getFieldHandle() {
        return fieldHandle;
    }

    public void setFieldHandle(Collection<AutoSetValueHandle> fieldHandle) {
        this.fieldHandle = fieldHandle;
    }

    public AutoSetValueHandle getAttachment() {
        return attachment;
    }

    public void setAttachment(AutoSetValueHandle attachment) {
        this.attachment = attachment;
    }

    public AutoSetValueHandle getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(AutoSetValueHandle voucherType) {
        this.voucherType = voucherType;
    }

    public List<XLARuleLineConfig> getXlaRuleLineCol() {
        return xlaRuleLineCol;
    }

    public void setXlaRuleLineCol(List<XLARuleLineConfig> xlaRuleLineCol) {
        this.xlaRuleLineCol = xlaRuleLineCol;
    }

    /**
     * Adds to whatever collection is current, so after setFieldHandle the ordering and duplicate
     * rules are those of the collection that was passed in.
     */
    public void addFieldHandle(AutoSetValueHandle fieldHandle) {
        this.fieldHandle.add(fieldHandle);
    }

    public Long getGroupmergeruleId() {
        return groupmergeruleId;
    }

    /**
     * Stores the id, then asks the thread cache for the merge-rule model and takes that model's
     * merge-field list for the given bill type. If there is no model or no entry for that bill
     * type, the earlier list stays: the empty 8-slot list from construction, or whatever was set
     * before.
     */
    public void setGroupmergeruleId(Long groupmergeruleId, String billtype) {
        this.groupmergeruleId = groupmergeruleId;

        GroupAndMergeRuleModel groupMergeRuleModel = XLARuleThreadCache.getGroupAndMergeRuleModelCached(groupmergeruleId);
        if(groupMergeRuleModel != null && groupMergeRuleModel.getBillMergeField().get(billtype) != null){
            billMergeField = groupMergeRuleModel.getBillMergeField().get(billtype);
        }

    }

    public List<String> getBillMergeField() {
        return billMergeField;
    }

    /**
     * Stores only the id and does no cache lookup, so billMergeField keeps its current value.
     */
    public void setGroupmergeruleId(Long groupmergeruleId) {
        this.groupmergeruleId = groupmergeruleId;
    }

    public void setBillMergeField(List<String> billMergeField) {
        this.billMergeField = billMergeField;
    }

    /**
     * Shallow copy: the clone gets the same handle objects and the same fieldHandle,
     * xlaRuleLineCol and billMergeField instances, so a line added to one group's list also shows
     * up in the other. The fresh collections made by the constructor are replaced at once.
     */
    public XLARuleAcctPurpGroup copy(){
        XLARuleAcctPurpGroup xlaRuleAcctPurp =new XLARuleAcctPurpGroup();
        xlaRuleAcctPurp.setAcctBookHandle(this.acctBookHandle);
        xlaRuleAcctPurp.setAcctPurposeId(this.acctPurposeId);
        xlaRuleAcctPurp.setAttachment(this.attachment);
        xlaRuleAcctPurp.setFieldHandle(this.fieldHandle);
        xlaRuleAcctPurp.setId_acctpublic(this.id_acctpublic);
        xlaRuleAcctPurp.setXlaRuleLineCol(this.xlaRuleLineCol);
        xlaRuleAcctPurp.setVoucherType(this.voucherType);
        // Uses the one-argument overload so the clone keeps this group's merge fields instead of
        // reading them again from the cache.
        xlaRuleAcctPurp.setGroupmergeruleId(this.groupmergeruleId);
        xlaRuleAcctPurp.setBillMergeField(this.billMergeField);
        return xlaRuleAcctPurp;
    }
}
