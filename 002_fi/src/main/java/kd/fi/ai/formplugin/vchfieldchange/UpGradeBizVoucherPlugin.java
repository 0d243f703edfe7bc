/*
 * Form plugin that runs two upgrade actions on business-voucher data for chosen accounting orgs
 * and a bookkeeping date range. registerListener wires both buttons to click, which branches on
 * the key of the clicked control. Each branch requires at least one org, collects the org ids,
 * measures the matching data through VchTemplateMultiLangUtil, and stops with a tip when there is
 * nothing to do or the amount is over a limit. Otherwise it runs the update and shows a success
 * message.
 */
package kd.fi.ai.formplugin.vchfieldchange;

import java.util.EventObject;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.util.VchTemplateMultiLangUtil;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

public class UpGradeBizVoucherPlugin extends AbstractFormPlugin {

	private static final String UPGRADE = "upgrade";
	private static final String UPGRADEREVERSE = "upgradereverse";
	private static final String ORG = "org";
	// 记账日期起
	private static final String BOOKDATE_START = "bookdatestart";
	// 记账日期止
	private static final String BOOKDATE_END = "bookdateend";

	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		// Without this registration click is not called for these two buttons.
		this.addClickListeners(new String[] { UPGRADE, UPGRADEREVERSE });
	}

	@Override
	public void click(EventObject evt) {
		super.click(evt);
		Control ctlSource = (Control) evt.getSource();
		String clickKey = ctlSource.getKey();
		// 升级业务凭证
		if (UPGRADE.equals(clickKey)) {
			// The org field holds a collection of rows, each pointing to a chosen org through
			// fbasedataid.
			DynamicObjectCollection orgDynamic = (DynamicObjectCollection) this.getModel().getValue(ORG);
			if (orgDynamic.isEmpty()) {
				this.getView().showTipNotification(
						ResManager.loadKDString("请选择核算组织。", "UpGradeBizVoucherPlugin_1", "fi-ai-formplugin", new Object[0]));
				return;
			}
			// Collecting into a set drops duplicate org ids before the count and the update.
			Set<Object> collectIdSet = orgDynamic.stream()
					.map(k -> ((DynamicObject) k.get("fbasedataid")).getPkValue()).collect(Collectors.toSet());
			int sum = VchTemplateMultiLangUtil.queryExistEntryByOrgIdBookDate(collectIdSet,
					this.getModel().getValue(BOOKDATE_START), this.getModel().getValue(BOOKDATE_END));
			if (sum == 0) {
				this.getView().showTipNotification(ResManager.loadKDString("不存在业务凭证分录，请重新选择查询条件。",
						"UpGradeBizVoucherPlugin_2", "fi-ai-formplugin", new Object[0]));
				return;
			}else if (sum > FahOptimizeControlPanel.getParallelEntryJoinResultMaxSize()*5) {
				this.getView()
						.showTipNotification(ResManager.loadKDString("数据量过大，请重新选择过滤条件。", "UpGradeBizVoucherPlugin_3",
								"fi-ai-formplugin", new Object[0]));
				return;
			}
			// The update uses the same org set and date values as the count, so both cover the
			// same entries.
			VchTemplateMultiLangUtil.updateExistEntryByOrgIdBookDate(collectIdSet,
					this.getModel().getValue(BOOKDATE_START), this.getModel().getValue(BOOKDATE_END));
			this.getView().showSuccessNotification(ResManager.loadKDString("业务凭证数据升级成功。",
					"UpGradeBizVoucherPlugin_4", "fi-ai-formplugin", new Object[0]));
		}else if (UPGRADEREVERSE.equals(clickKey)) {
			DynamicObjectCollection orgDynamic = (DynamicObjectCollection) this.getModel().getValue(ORG);
			if (orgDynamic.isEmpty()) {
				this.getView().showTipNotification(
						ResManager.loadKDString("请选择核算组织。", "UpGradeBizVoucherPlugin_1", "fi-ai-formplugin", new Object[0]));
				return;
			}
			Set<Object> collectIdSet = orgDynamic.stream()
					.map(k -> ((DynamicObject) k.get("fbasedataid")).getPkValue()).collect(Collectors.toSet());
			// The reverse path counts distinct voucher ids instead of entries, and its limit is
			// the maximum itself, without the factor of five.
			Set<Long> voucherIdSet = VchTemplateMultiLangUtil.queryVoucherIdByOrgIdBookDate(collectIdSet,
					this.getModel().getValue(BOOKDATE_START), this.getModel().getValue(BOOKDATE_END));
			if (voucherIdSet.isEmpty()) {
				this.getView()
						.showTipNotification(ResManager.loadKDString("不存在需要升级的数据，请重新选择过滤条件。",
								"UpGradeBizVoucherPlugin_5", "fi-ai-formplugin", new Object[0]));
				return;
			}else if (voucherIdSet.size()>FahOptimizeControlPanel.getParallelEntryJoinResultMaxSize()) {

				this.getView()
						.showTipNotification(ResManager.loadKDString("数据量过大，请重新选择过滤条件。",
								"UpGradeBizVoucherPlugin_3", "fi-ai-formplugin", new Object[0]));
				return;
			}
			// Only the collected voucher ids are updated, so the orgs and dates act only through
			// the query above.
			VchTemplateMultiLangUtil.updateReverseDataByVoucherIds(voucherIdSet);
			this.getView().showSuccessNotification(ResManager.loadKDString("业务凭证数据升级成功。",
					"UpGradeBizVoucherPlugin_4", "fi-ai-formplugin", new Object[0]));
		}
	}
}
