/*
 * Stops deletion of account mapping types that a voucher template uses. Each template's fxml is
 * deserialized into a VCHTemplate, and the account-setting mapping id of every voucher entry in
 * every business group is collected into one set. Each record whose id is in that set gets an
 * error.
 */
package kd.fi.ai.validate;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.DcJsonSerializer;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplDcBinder;
import kd.fi.ai.VchTplEntry;
import kd.fi.v2.fah.utils.StringUtils;

public class AccountMapTypeDeleteVaildator extends AbstractValidator
{
    @Override
    public void validate()
    {
        VchTplDcBinder binder = new VchTplDcBinder();
        DcJsonSerializer toJsonSerializer = new DcJsonSerializer(binder);
        binder.setLCId("zh-CN");
        // A null filter reads every voucher template, so the work grows with the number of
        // templates.
        DynamicObjectCollection temps = QueryServiceHelper.query("ai_vchtemplate", "fxml", null);
        Set<Long> mappings = new HashSet<>();
        for (DynamicObject temp : temps) {
            // Templates without fxml contribute no mapping ids.
            if (StringUtils.isBlank(temp.getString("fxml")))
            {
                continue;
            }
            VCHTemplate vchTemplate = (VCHTemplate) toJsonSerializer.deserializeFromString(temp.getString("fxml"), null);
            for (VchTplBizGroup group : vchTemplate.getBizGroups())
            {
                for (VchTplEntry entry: group.getVchEntrys())
                {
                    {
                        mappings.add(entry.getAcctsSet().getMappingid());
                    }
                }
            }
        }
        for (ExtendedDataEntity dataEntity : dataEntities)
        {
            // The long id is boxed to Long, so it can be matched against the ids in the set.
            if (mappings.contains(dataEntity.getDataEntity().getLong("id")))
            {
                this.addErrorMessage(dataEntity, ResManager.loadKDString("数据被凭证模板引用，不能删除。",
                        "AccountMapTypeDeleteVaildator_0", "fi-ai-opplugin", new Object[0]));
            }
        }

    }
}
