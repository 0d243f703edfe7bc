/*
 * Checks system parameter records before save: each record needs a non-blank key and value, and
 * its key must not already belong to another ai_sysparam record. The uniqueness lookup leaves out
 * the record's own id, so saving an existing parameter again with the same key passes.
 */
package kd.fi.ai.validate;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @Description:系统参数编辑界面校验器
 **/
public class SysParamSaveValidator extends AbstractValidator {

    /**
     * Rejects a blank key or value and a key already used by another system parameter. A record's
     * first failed check gives its message, and the next record is checked.
     */
    @Override
    public void validate() {
        for (ExtendedDataEntity dataEntity : dataEntities) {
            String key = (String) dataEntity.getValue("key");
            String value = (String) dataEntity.getValue("value");
            // key和value不能为空
            if (StringUtils.isBlank(key)) {
                this.addErrorMessage(dataEntity, ResManager.loadKDString("key不能为空。", "SysParamSaveValidator_0", "fi-ai-opplugin", new Object[0]));
                // The continue skips the later checks, so a blank key gives exactly one message
                // and no database query is run for that record.
                continue;
            }
            if (StringUtils.isBlank(value)) {
                this.addErrorMessage(dataEntity, ResManager.loadKDString("value不能为空。", "SysParamSaveValidator_1", "fi-ai-opplugin", new Object[0]));
                continue;
            }

            // key不能重复
            boolean exists = isKeyExists((Long) dataEntity.getBillPkId(), key);
            if (exists) {
                this.addErrorMessage(dataEntity, String.format(ResManager.loadKDString("key：[%s]已存在。", "SysParamSaveValidator_2", "fi-ai-opplugin", new Object[0]), key));
                continue;
            }

        }
    }

    /**
     * Returns whether any ai_sysparam row has this key. A null or zero id is treated as a new
     * record and no row is excluded; for a saved record, its own row is left out so it does not
     * match itself.
     */
    private boolean isKeyExists(Long id, String key) {
        QFilter qFilter = new QFilter("key", "=", key);
        if (null != id && 0 != id) {
            qFilter.and(new QFilter("id", "!=", id));
        }

        return QueryServiceHelper.exists("ai_sysparam", qFilter.toArray());

    }
}
