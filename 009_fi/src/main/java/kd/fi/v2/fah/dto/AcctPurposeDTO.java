package kd.fi.v2.fah.dto;

import kd.fi.bd.model.common.BasePropModel;

/**
 * 账务类型事件分录
 *
 */
public class AcctPurposeDTO extends BasePropModel {
}
