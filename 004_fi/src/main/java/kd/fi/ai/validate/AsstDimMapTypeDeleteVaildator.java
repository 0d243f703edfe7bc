/*
 * Stops deletion of assistant-dimension mapping types that a voucher template uses. Each
 * template's fxml is deserialized into a VCHTemplate. The assistant-dimension map id of every
 * item-class map, in both the assistant and the main assistant settings of each voucher entry,
 * goes into one set. Each record whose id is in that set gets an error.
 */
package kd.fi.ai.validate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.DcJsonSerializer;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplDcBinder;
import kd.fi.ai.VchTplEntry;
import kd.fi.v2.fah.utils.StringUtils;

public class AsstDimMapTypeDeleteVaildator extends AbstractValidator {
    @Override
    public void validate() {
        VchTplDcBinder binder = new VchTplDcBinder();
        DcJsonSerializer toJsonSerializer = new DcJsonSerializer(binder);
        binder.setLCId("zh-CN");
        // All templates are read with a null filter, so the scan covers every stored voucher
        // template.
        DynamicObjectCollection temps = QueryServiceHelper.query("ai_vchtemplate", "fxml", null);
        Set<Long> mappings = new HashSet<>();
        for (final DynamicObject temp : temps) {
            // Blank fxml is skipped, so an empty template never reaches the deserializer.
            if (StringUtils.isBlank(temp.getString("fxml"))) {
                continue;
            }
            final VCHTemplate vchTemplate = (VCHTemplate) toJsonSerializer.deserializeFromString(temp.getString("fxml"), (Class) null);
            for (final VchTplBizGroup group : vchTemplate.getBizGroups()) {

                for (final VchTplEntry entry : group.getVchEntrys()) {
                    // The assistant and main-assistant lists go into the same set, so a match in
                    // either one blocks the delete.
                    final List<AbstractVchTplItemMap> itemMapList = entry.getAsst().getItemClassMaps();
                    for (final AbstractVchTplItemMap itemMap : itemMapList) {
                        mappings.add(itemMap.getAsstDimMapID());
                    }
                    final List<AbstractVchTplItemMap> mainItemMapList = entry.getMainAsst().getItemClassMaps();
                    for (final AbstractVchTplItemMap itemMap : mainItemMapList) {
                        mappings.add(itemMap.getAsstDimMapID());
                    }
                }
            }

        }
        for (final ExtendedDataEntity dataEntity : this.dataEntities) {
            // The id is read as a long and boxed, so it can be matched against the collected Long
            // ids.
            if (mappings.contains(dataEntity.getDataEntity().getLong("id"))) {
                this.addErrorMessage(dataEntity, ResManager.loadKDString("数据已被凭证模板引用，不能删除。",
                        "AsstDimMapTypeDeleteVaildator_1", "fi-ai-opplugin", new Object[0]));
            }
        }
    }
}
