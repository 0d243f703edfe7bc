/*
 * Save-operation plugin for voucher templates that keeps a per-org table and the DAP caches in
 * step with the saved data. When the caller passed an old org, it first moves the template's row
 * in t_ai_vchtemplate_U from that org to the create org. Then, for each saved template, it clears
 * and rebuilds the template cache from the saved fxml and loads business fields into the DAP
 * config for the source bill and event class. It writes that config back and drops the wizard's
 * template list cache for that source bill.
 */
package kd.fi.ai.dap.opplugin;

import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.LocalCacheHelper;
import kd.fi.ai.dap.DapCache;
import kd.fi.ai.dap.DapConfig;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTemplateSaveOp extends AbstractOperationServicePlugIn {
	private static final Log logger = LogFactory.getLog(VchTemplateSaveOp.class);

	/**
	 * 将需要的字段添加进来
	 */
	@Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
		final List<String> keys = e.getFieldKeys();
		keys.add("fsourcebill");
		// fsourcebill.id is read in endOperationTransaction as the source bill key for the config
		// and list caches.
		keys.add("fsourcebill.id");
	}
    
	@Override
	public void endOperationTransaction(EndOperationTransactionArgs e) {
		super.endOperationTransaction(e);
		this.updateVchTemplate_U();

		final DynamicObject[] tps = e.getDataEntities();
		for (DynamicObject tp : tps) {
			// The cache entry is cleared before getTemplate is called with the id and the saved
			// fxml text.
			DapCache.clearTemplateCache(tp.getLong("id"));
			final VCHTemplate template = DapCache.getTemplate(tp.getLong("id"), tp.getString("fxml"));

			final String entityKey = tp.getString("fsourcebill.id");		// 来源单据
			final DapConfig cfg = DapCache.getDapConfigCache(entityKey, template.getEventClassId());
			DapCache.loadingBizField(template, cfg);
			DapCache.updateDapConfigCache(entityKey, template.getEventClassId(), cfg);
			// The list cache is keyed by source bill, so templates sharing a source bill share
			// this entry.
			final CacheKey key = CacheKey.getCacheKey(CacheModule.aiBuildVchWizard, "VchTemplateListCache", entityKey);
			LocalCacheHelper.remove(key);
		}
	}

	private void updateVchTemplate_U() {
		final OperateOption option = this.getOption();
		// An option variable that is absent becomes an empty string.
		final String oldOrgStr = option.containsVariable("oldOrg") ? option.getVariableValue("oldOrg") : "";
		final String createOrgStr = option.containsVariable("createOrgId") ? option.getVariableValue("createOrgId") : "";
		final String vchPkStr = option.containsVariable("vchPkId") ? option.getVariableValue("vchPkId") : "";
		logger.info("updateVchTemplate_U, oldOrg: {}, createOrg: {}, vchPk: {}", oldOrgStr, createOrgStr, vchPkStr);
		// Only a non-empty, non-zero oldOrg leads to the update. createOrgId and vchPkId must then
		// be numeric, because Long.parseLong throws NumberFormatException on empty or non-numeric
		// text.
		if (StringUtils.isEmpty(oldOrgStr))	return;
		final long oldOrgId = Long.parseLong(oldOrgStr);
		if (oldOrgId == 0L)	return;
		final long createOrgId = Long.parseLong(createOrgStr);
		final long vchPkId = Long.parseLong(vchPkStr);
		// Example: with oldOrg 100, createOrgId 200 and vchPkId 5, the row with fdataid 5 and
		// fuseorgid 100 becomes fuseorgid 200. Rows of that template under other orgs stay as they
		// are.
		final String sql = "update t_ai_vchtemplate_U set fuseorgid = ? where fdataid = ? and fuseorgid = ?";
		DB.execute(DBRoute.of("ai"), sql, createOrgId, vchPkId, oldOrgId);
	}
}
