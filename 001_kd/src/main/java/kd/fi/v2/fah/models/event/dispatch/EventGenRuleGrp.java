/*
 * Links one dispatch entry, by id and number, to the dispatch scheme it belongs to and to the
 * ordered ids of the event generation rules it targets. It is a plain serializable holder with
 * getters and setters.
 */
package kd.fi.v2.fah.models.event.dispatch;

import java.io.Serializable;
import java.util.List;

/**
 * 分派方案下的事件生成规则组：分派分录及其目标事件生成规则
 */
public class EventGenRuleGrp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 分派分录id
     */
    private Long id;
    private String number;
    /**
     * 分派方案id
     */
    private Long dispatchId;
    /**
     * 目标事件生成规则id（按顺序）
     */
    private List<Long> targetEvtGenRules;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Long getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(Long dispatchId) {
        this.dispatchId = dispatchId;
    }

    public List<Long> getTargetEvtGenRules() {
        return targetEvtGenRules;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show here and the order given
     * is the order read.
     */
    public void setTargetEvtGenRules(List<Long> targetEvtGenRules) {
        this.targetEvtGenRules = targetEvtGenRules;
    }
}
