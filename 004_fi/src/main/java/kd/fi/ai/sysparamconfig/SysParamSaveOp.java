/*
 * Keeps the SysParamConfig entries in step with saved system parameters. SysParamSaveValidator is
 * registered for the save. Before the transaction, the entries under each record's stored key are
 * removed, so an edited key leaves no stale entry. After the transaction, each record's current
 * key and value are written to both the SysParamConfig map and its cache.
 */
package kd.fi.ai.sysparamconfig;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.args.BeforeOperationArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.ai.validate.SysParamSaveValidator;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @Description 系统参数保存后操作，刷新缓存
 */
public class SysParamSaveOp extends AbstractOperationServicePlugIn {

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        super.onAddValidators(e);
        e.addValidator(new SysParamSaveValidator());
    }

    @Override
    public void beforeExecuteOperationTransaction(BeforeOperationArgs e) {
        DynamicObject[] dataEntities = e.getDataEntities();
        // 清除旧key的缓存
        for (DynamicObject dataEntity : dataEntities) {
            this.clearCache(dataEntity);
        }
    }

    private void clearCache(DynamicObject dataEntity) {
        // Records that have not been saved yet carry a null or 0 id and have no stored key to
        // remove.
        Long id = (Long) dataEntity.getPkValue();
        // 新增保存不删除缓存
        if (null == id || 0L == id) {
            return;
        }
        // 查询旧的key值
        QFilter idQFilter = new QFilter("id", "=", id);
        // The stored row is read by id, because dataEntity already holds the edited key rather
        // than the one in the database.
        DynamicObject old = QueryServiceHelper.queryOne("ai_sysparam", "id,key", new QFilter[]{idQFilter});

        if (null == old) {
            return;
        }
        // 删除旧key的缓存
        String oldKey = old.getString("key");
        if (null != oldKey) {
            SysParamConfig.remove(oldKey);
            SysParamConfig.removeCache(oldKey);
        }
    }

    @Override
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        super.endOperationTransaction(e);
        DynamicObject[] dataEntities = e.getDataEntities();
        for (DynamicObject dataEntity : dataEntities) {
            String key = dataEntity.getString("key");
            String value = dataEntity.getString("value");
            // Records with a blank key are skipped; the other records are written to both stores.
            if (StringUtils.isNotBlank(key)) {
                // put cache
                SysParamConfig.put(key, value);
                SysParamConfig.putCache(key, value);
            }
        }
    }
}
