/*
 * Carries the plugin class name saved for a plugin-type event rule relation, and can make an
 * independent copy of itself.
 */
package kd.fi.v2.fah.models.event.eventrule;

import java.io.Serializable;

/**
 * 事件规则关联关系：插件方式（relationdetails 保存的插件配置）
 */
public class EvtRuleRelationPluginDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 插件类名
     */
    private String pluginClass;

    public String getPluginClass() {
        return pluginClass;
    }

    public void setPluginClass(String pluginClass) {
        this.pluginClass = pluginClass;
    }

    /**
     * Builds a new instance that holds the same class name string, so later setPluginClass calls
     * on either object leave the other unchanged.
     */
    public EvtRuleRelationPluginDto copy() {
        EvtRuleRelationPluginDto newData = new EvtRuleRelationPluginDto();
        newData.pluginClass = this.pluginClass;
        return newData;
    }
}
