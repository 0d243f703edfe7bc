/*
 * Groups the dimension-value fetch settings (BizDimGetValueCfgDTO) for one event rule line and one
 * dimension group type in the inherited Long-keyed collection. Constructors set the two owner ids,
 * optionally with the inherited id, number and name, and copy rebuilds the items for another rule
 * id.
 */
package kd.fi.v2.fah.models.event.eventrule;

import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;

/**
 * 维度值获取配置集合
 */
public class EvtLineDimGrpGetValueCfgCollection extends BaseModelCollection<Long, BizDimGetValueCfgDTO> {

    /**
     * 所属规则分录id
     */
    protected Long evtLineRuleId;

    /**
     * 维度分组类型
     */
    protected Long dimGrpTypeId;

    /**
     * Leaves both owner ids null; copy starts from this constructor.
     */
    public EvtLineDimGrpGetValueCfgCollection() {
    }

    public EvtLineDimGrpGetValueCfgCollection(Long evtLineRuleId, Long dimGrpTypeId) {
        this.evtLineRuleId = evtLineRuleId;
        this.dimGrpTypeId = dimGrpTypeId;
    }

    /**
     * Forwards id, number and name to the inherited constructor before setting the owner ids.
     */
    public EvtLineDimGrpGetValueCfgCollection(Long id, String number, String name, Long evtLineRuleId, Long dimGrpTypeId) {
        super(id, number, name);
        this.evtLineRuleId = evtLineRuleId;
        this.dimGrpTypeId = dimGrpTypeId;
    }

    @Override
    public String toString() {
        return "EvtLineDimGrpCfgCollection{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", evtLineRuleId=" + evtLineRuleId +
                ", dimGrpTypeId=" + dimGrpTypeId +
                ", collections=" + collections +
                ", description='" + description + '\'' +
                '}';
    }

    public Long getEvtLineRuleId() {
        return evtLineRuleId;
    }

    public void setEvtLineRuleId(Long evtLineRuleId) {
        this.evtLineRuleId = evtLineRuleId;
    }

    public Long getDimGrpTypeId() {
        return dimGrpTypeId;
    }

    public void setDimGrpTypeId(Long dimGrpTypeId) {
        this.dimGrpTypeId = dimGrpTypeId;
    }

    /**
     * Only dimGrpTypeId and the items are carried over; evtLineRuleId, id, number and name stay
     * null in the result.
     */
    public EvtLineDimGrpGetValueCfgCollection copy(Long ruleId) {
        EvtLineDimGrpGetValueCfgCollection newDimCfgCollection = new EvtLineDimGrpGetValueCfgCollection();
        newDimCfgCollection.dimGrpTypeId = this.dimGrpTypeId;

        // Every item is copied with the given ruleId; for example, copy(42L) adds the result of
        // each item's copy(42L). An empty source gives an empty copy.
        for (BizDimGetValueCfgDTO bizDimGetValueCfgDTO : this) {
            BizDimGetValueCfgDTO copy = bizDimGetValueCfgDTO.copy(ruleId);
            newDimCfgCollection.add(copy);
        }

        return newDimCfgCollection;
    }
}
