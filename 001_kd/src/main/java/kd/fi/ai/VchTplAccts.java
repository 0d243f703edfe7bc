/*
 * Carries the user-entered account setting of a voucher template entry. It holds the manual-input
 * flag, source type, constant ID, pass-through mapping ID and expression values, along with the
 * debit/credit edit items and the factor maps used for expression values. Getters carry the kd.bos
 * simple, collection or complex property annotations that match each field's shape. The
 * constructor and field initializers leave the lists, account name, account number, expression,
 * VchTplAcccounts and flex mapping item non-null on a new instance. sourcetype starts as null.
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
 * 凭证模板分录对象对应用户新增界面实体
 */
@SdkDeprecated
public class VchTplAccts implements Serializable {
    private static final long serialVersionUID = 1128540002104372649L;

    /** 人工录入标识，默认 "0" */
    private String handinput = "0";

    /** 来源类型 */
    private String sourcetype;
    /** 常量 */
    private long constid = 0;
    /** 传递 */
    private long mappingid = 0;
    /** 表达式取值 */
    private String acctName = "";
    /**
     * Account number and expression text start as empty strings, like acctName.
     */
    private String acctNumber = "";
    private String exp = "";
    /** 借贷方编辑项集合 */
    private List<VchTplAcct> accts = new ArrayList<>();
    /** 表达式取值类型的取数因子集合 */
    private List<VchTplAcctFactorMap> factorMaps = new ArrayList<>();

    public VchTplAccts() {
        // vchTplAcccounts has no initializer where it is declared below, so this line is what
        // makes getVchTplAcccounts non-null on a new instance.
        this.vchTplAcccounts = new VchTplAcccounts();
    }

    /**
     * The annotation names the element type of each list item. Both list setters store the passed
     * list itself, so later changes to that list show here.
     */
    @CollectionPropertyAttribute(collectionItemPropertyType = VchTplAcct.class)
    public List<VchTplAcct> getAccts() {
        return accts;
    }

    public void setAccts(List<VchTplAcct> accts) {
        this.accts = accts;
    }

    @CollectionPropertyAttribute(collectionItemPropertyType = VchTplAcctFactorMap.class)
    public List<VchTplAcctFactorMap> getFactorMaps() {
        return factorMaps;
    }

    public void setFactorMaps(List<VchTplAcctFactorMap> factorMaps) {
        this.factorMaps = factorMaps;
    }


    @SimplePropertyAttribute
    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    @SimplePropertyAttribute
    public long getConstid() {
        return constid;
    }

    public void setConstid(long constid) {
        this.constid = constid;
    }

    @SimplePropertyAttribute
    public long getMappingid() {
        return mappingid;
    }

    public void setMappingid(long mappingid) {
        this.mappingid = mappingid;
    }

    @SimplePropertyAttribute
    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    @SimplePropertyAttribute
    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }


    @SimplePropertyAttribute
    public String getHandinput() {
        return handinput;
    }

    public void setHandinput(String handinput) {
        this.handinput = handinput;
    }

    @SimplePropertyAttribute
    public String getAcctNumber() {
        return acctNumber;
    }

    public void setAcctNumber(String acctNumber) {
        this.acctNumber = acctNumber;
    }

    private VchTplAcccounts vchTplAcccounts;

    @ComplexPropertyAttribute
    public VchTplAcccounts getVchTplAcccounts() {
        return vchTplAcccounts;
    }

    public void setVchTplAcccounts(VchTplAcccounts vchTplAcccounts) {
        this.vchTplAcccounts = vchTplAcccounts;
    }

    /** 会计科目传递使用，映射方案ID  */
    private long flexMappingId = 0;
    public void setFlexMappingId(long flexMappingId) {
        this.flexMappingId = flexMappingId;
    }

    @SimplePropertyAttribute
    public long getFlexMappingId() {
        return flexMappingId;
    }

    /** 会计科目的映射方案的项 */
    private VchFlexMappingItem flexMappingItem = new VchFlexMappingItem();

    @ComplexPropertyAttribute
    public VchFlexMappingItem getFlexMappingItem() {
        return flexMappingItem;
    }

    public void setFlexMappingItem(VchFlexMappingItem flexMappingItem) {
        this.flexMappingItem = flexMappingItem;
    }
}
