/*
 * Keyed collection of DispatchZoneInfo values; getStoreValueClassType tells the base collection
 * which value type it stores.
 */
package kd.fi.v2.fah.event;

import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;

/**
 * 分派方案的区间字段设置：各区间（DispatchZoneInfo，按行号索引）的字段配置
 */
public class DispatchZoneFieldSettingInfo extends BaseModelCollection<String, DispatchZoneInfo> {

    private static final long serialVersionUID = 1L;

    public DispatchZoneFieldSettingInfo() {
        super();
    }

    @Override
    protected Class<DispatchZoneInfo> getStoreValueClassType() {
        return DispatchZoneInfo.class;
    }
}
