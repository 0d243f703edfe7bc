/*
 * Handles the structure list. The publish toolbar item publishes all selected structures at once
 * through FahVlaStrucUtils, but only when FahVLAStrucDao.checkStrucHasPublish(ids, true) returns
 * true for the selection, and then refreshes the list.
 */
package kd.fi.vla.formplugin;

import java.util.EventObject;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.vla.fah.FahVlaStrucUtils;
import kd.fi.vla.fah.dao.vla.FahVLAStrucDao;

public class FahVlaStrucListPlugin extends AbstractListPlugin {

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // These keys are registered for clicks, yet the work happens in itemClick, which matches
        // them as toolbar item keys.
        this.addClickListeners("publish", "deleteop");
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        if ("publish".equalsIgnoreCase(evt.getItemKey())) {
            ListSelectedRowCollection selectedRows = getSelectedRows();
            List<Long> ids = selectedRows.stream().map(m -> ObjectConverterFactory.getLong(m.getPrimaryKeyValue())).collect(Collectors.toList());
            // An empty selection stops here, without publishing or refreshing.
            if (ids.isEmpty()) {
                this.getView().showTipNotification(ResManager.loadKDString("请选择要执行的数据。", "FahVlaStrucListPlugin_3", "fi-ai-formplugin", new Object[0]));
                return;
            }
            // The check covers the whole selection. If it returns false, nothing is published, an
            // error is shown, and the list is still refreshed.
            Boolean notPublish = FahVLAStrucDao.checkStrucHasPublish(ids, true);
            if (notPublish) {
                FahVlaStrucUtils.publishStructure(ids);
                this.getView().showSuccessNotification(ResManager.loadKDString("发布成功。", "FahVlaStrucEditPlugin_1", "fi-ai-formplugin", new Object[0]));
            } else {
                this.getView().showErrorNotification(ResManager.loadKDString("选择的数据存在已发布数据。", "FahVlaStrucListPlugin_0", "fi-ai-formplugin", new Object[0]));
            }
            this.getView().invokeOperation("refresh");
        } else if ("deleteop".equalsIgnoreCase(evt.getItemKey())) {
        }
    }
}
