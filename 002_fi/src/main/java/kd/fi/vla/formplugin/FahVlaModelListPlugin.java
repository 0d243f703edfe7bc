/*
 * Handles the list toolbar and the delete operation for models. The publish button collects the
 * selected primary keys, publishes them only when the store check passes, and then refreshes the
 * list. The sync button runs an initial loading task for each selected row in turn. Delete is
 * cancelled when any selected model already has model data. Every path turns the selected rows'
 * primary keys into Long values through ObjectConverterFactory.getLong.
 */
package kd.fi.vla.formplugin;

import java.util.EventObject;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.operate.Delete;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.vla.fah.FahVlaStrucUtils;
import kd.fi.vla.fah.constant.enums.vla.VLARollbackType;
import kd.fi.vla.fah.dao.vla.FahVLAStrucDao;
import kd.fi.vla.fah.services.common.FahVLAServiceResultImpl;
import kd.fi.vla.fah.tasks.VLAInitialLoadingTask;

public class FahVlaModelListPlugin extends AbstractListPlugin {
	private static final Log logger = LogFactory.getLog(FahVlaModelListPlugin.class);

	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		// Both item keys must be registered here, or itemClick never receives them; itemClick
		// compares the keys ignoring case.
		this.addClickListeners(new String[] { "publish", "synvlamodel" });
	}

	@Override
	public void itemClick(ItemClickEvent evt) {
		super.itemClick(evt);
		if ("publish".equalsIgnoreCase(evt.getItemKey())) {
			ListSelectedRowCollection selectedRows = getSelectedRows();
			List<Long> ids = selectedRows.stream().map(m -> ObjectConverterFactory.getLong(m.getPrimaryKeyValue()))
					.collect(Collectors.toList());
			// An empty selection stops with a tip before any store call is made.
			if(ids.isEmpty()) {
				this.getView().showTipNotification(ResManager.loadKDString("请选择要执行的数据。",
						"FahVlaStrucListPlugin_3", "fi-ai-formplugin", new Object[0]));
				return;
			}
			// The check is called with false, and publishing goes ahead only when it returns true;
			// otherwise nothing in the selection is published and an error is shown instead.
			Boolean notPublish = FahVLAStrucDao.checkStrucHasPublish(ids, false);
			if (notPublish) {
				FahVlaStrucUtils.publishVlaModel(ids);
				this.getView().showSuccessNotification(ResManager.loadKDString("发布成功。", "FahVlaStrucEditPlugin_1",
						"fi-ai-formplugin", new Object[0]));
			} else {
				this.getView()
						.showErrorNotification(ResManager.loadKDString("选择的数据存在已发布数据。",
								"FahVlaStrucListPlugin_0",
								"fi-ai-formplugin", new Object[0]));
			}
			// The list is refreshed after both the success and the error outcome.
			this.getView().invokeOperation("refresh");
		}else if("synvlamodel".equalsIgnoreCase(evt.getItemKey())) {
			ListSelectedRowCollection selectedRows = getSelectedRows();
			if(selectedRows.isEmpty()) {
				this.getView().showTipNotification(ResManager.loadKDString("请选择要执行数据。",
						"FahVlaModelListPlugin_1", "fi-ai-formplugin", new Object[0]));
				return;
			}
			// Each task runs on the calling thread through call(), one model after another, using
			// the Flush_All_Data rollback type.
			for (ListSelectedRow selectedRow : selectedRows) {
				VLAInitialLoadingTask initialDataSyncTask = new VLAInitialLoadingTask(ObjectConverterFactory.getLong(selectedRow.getPrimaryKeyValue()), VLARollbackType.Flush_All_Data);
				try {
					FahVLAServiceResultImpl taskResult = initialDataSyncTask.call();
					logger.info("synvlamodel---VLAInitialDataSyncTask Result={}", taskResult);
				} catch (Exception e) {
					// Rethrowing stops the loop, so later rows are not synced and the success
					// notification is skipped; rows already synced stay synced.
					throw new RuntimeException(e);
				}
			}
			this.getView().showSuccessNotification(ResManager.loadKDString("分户账初始化同步完成。",
					"FahVlaStrucListPlugin_2", "fi-ai-formplugin",
					new Object[0]));
		}
	}

	@Override
	public void beforeDoOperation(BeforeDoOperationEventArgs args) {
		super.beforeDoOperation(args);
		if (args.getSource() instanceof Delete) {
			ListSelectedRowCollection listSelectedData = args.getListSelectedData();
			if (listSelectedData.size() > 0) {
				List<Long> modelIdCol = listSelectedData.stream()
						.map(m -> ObjectConverterFactory.getLong(m.getPrimaryKeyValue())).collect(Collectors.toList());
				Boolean hasModelDataId = false;
				for (Long modelId : modelIdCol) {
					// The short-circuit or skips further checks once one model reports data; with
					// ids 5, 7 and 9 where 7 has data, 9 is never checked.
					hasModelDataId = hasModelDataId || FahVlaStrucUtils.checkHasModelDataId(modelId);
				}
				if (hasModelDataId) {
					this.getView().showTipNotification(ResManager.loadKDString("“分户账模型”的数据表已经接入数据信息，不能被删除。","FahVlaStrucListPlugin_4", "fi-ai-formplugin", new Object[0]));
					// Cancelling blocks the whole delete, including the selected models that have
					// no data.
					args.setCancel(true);
				}
			}
		}
	}
}
