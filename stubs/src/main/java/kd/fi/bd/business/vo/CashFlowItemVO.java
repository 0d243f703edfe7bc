// Stand-in for the vendor library's kd.fi.bd.business.vo.CashFlowItemVO: a cash flow item version with its assist dimensions.
package kd.fi.bd.business.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CashFlowItemVO implements Serializable {
    private Long id;
    private Long masterId;
    private boolean leaf;
    private boolean scheduleItem;
    private List<AssistEntryVO> assistEntryVOS = new ArrayList<>();

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getMasterId() { return masterId; }
    public void setMasterId(Long masterId) { this.masterId = masterId; }
    public boolean getLeaf() { return leaf; }
    public void setLeaf(boolean leaf) { this.leaf = leaf; }
    /** A schedule (supplementary) item rather than a main item. */
    public boolean getScheduleItem() { return scheduleItem; }
    public void setScheduleItem(boolean scheduleItem) { this.scheduleItem = scheduleItem; }
    public List<AssistEntryVO> getAssistEntryVOS() { return assistEntryVOS; }
    public void setAssistEntryVOS(List<AssistEntryVO> assistEntryVOS) { this.assistEntryVOS = assistEntryVOS; }
}
