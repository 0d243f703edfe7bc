/*
 * Holds one voucher template together with its book organization, the book, the ids linking that
 * book to concrete organizations, and the template's modification time as text.
 */
package kd.fi.ai.mservice.service.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import kd.fi.ai.SingleSplitAcctBook;
import kd.fi.ai.VCHTemplate;

public class SortTemplateDy {

    /**
     *账簿组织
     */
    private Long orgId = 0L;
    /**
     *时间
     */
    private String modifyTime = null;
    /**
     *模板
     */
    private VCHTemplate vchtemplate = null;
    private SingleSplitAcctBook sacctbook = null;

    /**
     *账簿和具体组织之间的关联
     */
    private Set<Long> ids = new HashSet<>(8);

    /**
     * The date is stored as zero-padded yyyy-MM-dd HH:mm:ss text, so comparing two values as
     * strings orders them by time. The ids set is kept by reference, so later changes to the
     * caller's set show here.
     */
    public SortTemplateDy(Long orgId, Date modifyTime, VCHTemplate vchtemplate, Set<Long> ids,
        SingleSplitAcctBook sacctbook) {
        this.orgId = orgId;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.modifyTime = sdf.format(modifyTime);
        this.vchtemplate = vchtemplate;
        this.ids = ids;
        this.sacctbook = sacctbook;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    /**
     * Takes the text as given, with none of the constructor's formatting applied.
     */
    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public VCHTemplate getVchtemplate() {
        return vchtemplate;
    }

    public void setVchtemplate(VCHTemplate vchtemplate) {
        this.vchtemplate = vchtemplate;
    }

    public Set<Long> getIds() {
        return ids;
    }

    public void setIds(Set<Long> ids) {
        this.ids = ids;
    }

    public SingleSplitAcctBook getSacctbook() {
        return sacctbook;
    }

    public void setSacctbook(SingleSplitAcctBook sacctbook) {
        this.sacctbook = sacctbook;
    }
}
