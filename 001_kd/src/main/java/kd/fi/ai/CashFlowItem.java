/*
 * Adds no fields or methods; it only gives XLACashFlowItem's data a type name in kd.fi.ai.
 */
package kd.fi.ai;

import kd.fi.v2.fah.models.xla.XLACashFlowItem;

/**
 * 现金流量项目 as the voucher build reads it (id, 是否经营活动, 是否附表项目, assist flex fields):
 * the same facts the XLA side keeps in XLACashFlowItem.
 */
public class CashFlowItem extends XLACashFlowItem {

    private static final long serialVersionUID = 1L;
}
