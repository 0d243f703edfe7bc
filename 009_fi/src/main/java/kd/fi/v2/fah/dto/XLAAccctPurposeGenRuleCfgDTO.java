/*
 * Holds the generation rule for one account purpose: header field value configs and line rule
 * configs, each in a LinkedHashMap so iteration follows insertion order. getItemKey returns
 * acctPurposeId, and both constructors create empty maps, so add and put calls work at once.
 */
package kd.fi.v2.fah.dto;

import java.util.LinkedHashMap;

import kd.fi.v2.fah.models.dynvalfields.AbstractDynValFieldGetValueCfg;
import kd.fi.v2.fah.storage.IDataItemKey;

public class XLAAccctPurposeGenRuleCfgDTO implements IDataItemKey<Long> {

    private Long acctPurposeId;
    /**
     * Transient, so serialization that honors the modifier skips it and it is null after
     * deserialization; acctPurposeId still identifies the purpose.
     */
    private transient AcctPurposeDTO acctPurpose;
    private LinkedHashMap<Long, AbstractDynValFieldGetValueCfg> headerFieldCfgs;
    private LinkedHashMap<Long, XLALineGenRuleCfgDTO> xlaLineRuleCfgs;

    public XLAAccctPurposeGenRuleCfgDTO() {
        headerFieldCfgs = new LinkedHashMap<>();
        xlaLineRuleCfgs = new LinkedHashMap<>();
    }

    public XLAAccctPurposeGenRuleCfgDTO(Long acctPurposeId, AcctPurposeDTO acctPurpose) {
        this.acctPurpose = acctPurpose;
        this.acctPurposeId = acctPurposeId;
        headerFieldCfgs = new LinkedHashMap<>();
        xlaLineRuleCfgs = new LinkedHashMap<>();
    }

    @Override
    public Long getItemKey() {
        return this.acctPurposeId;
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        this.acctPurposeId = acctPurposeId;
    }

    public AcctPurposeDTO getAcctPurpose() {
        return acctPurpose;
    }

    public void setAcctPurpose(AcctPurposeDTO acctPurpose) {
        this.acctPurpose = acctPurpose;
    }

    public LinkedHashMap<Long, AbstractDynValFieldGetValueCfg> getHeaderFieldCfgs() {
        return headerFieldCfgs;
    }

    public void setHeaderFieldCfgs(LinkedHashMap<Long, AbstractDynValFieldGetValueCfg> headerFieldCfgs) {
        this.headerFieldCfgs = headerFieldCfgs;
    }

    /**
     * Keys by the config's getId cast to Long, so a non-Long id throws ClassCastException; a
     * repeated id replaces the old config but keeps its first position.
     */
    public void addHeaderFieldCfgs(AbstractDynValFieldGetValueCfg headerFieldCfg) {
        this.headerFieldCfgs.put((Long) headerFieldCfg.getId(), headerFieldCfg);
    }

    public LinkedHashMap<Long, XLALineGenRuleCfgDTO> getXlaLineRuleCfgs() {
        return xlaLineRuleCfgs;
    }

    public void setXlaLineRuleCfgs(LinkedHashMap<Long, XLALineGenRuleCfgDTO> xlaLineRuleCfgs) {
        this.xlaLineRuleCfgs = xlaLineRuleCfgs;
    }

    /**
     * The key is taken as given and is not compared with value.getItemKey().
     */
    public void putXlaLineRuleCfgs(Long key, XLALineGenRuleCfgDTO value) {
        this.xlaLineRuleCfgs.put(key, value);
    }
}
