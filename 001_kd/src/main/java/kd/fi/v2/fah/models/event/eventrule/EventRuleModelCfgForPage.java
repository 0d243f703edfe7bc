/*
 * Typed collection of DynamicExtractFieldValueSetData items keyed by Long, adding nothing of its
 * own.
 */
package kd.fi.v2.fah.models.event.eventrule;

import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;

public class EventRuleModelCfgForPage extends BaseModelCollection<Long, DynamicExtractFieldValueSetData> {

}
