/*
 * Blocks saving when an enabled source field row in the entry has no value setting, adding one
 * error per offending row that names that row's source field.
 */
package kd.fi.v2.fah.validate;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.fi.v2.fah.utils.StringUtils;

public class GroupMergeSaveValidator extends AbstractValidator {
    @Override
    public void validate() {
        for (ExtendedDataEntity entity : this.dataEntities) {
            // 获取单据数据及分录
            DynamicObject data = entity.getDataEntity();
            DynamicObjectCollection resetCollection = data.getDynamicObjectCollection("entryentity");
            // 循环分录行，启用的来源字段必须填写取值设置
            for (DynamicObject resetEntity : resetCollection) {
               // A row fails only when its source field is enabled and its fieldset text is empty
               // as judged by StringUtils.isEmptyEx; disabled rows are never checked for a
               // setting.
               if (Boolean.TRUE.equals(resetEntity.getBoolean("srcfieldenable")) && StringUtils.isEmptyEx(resetEntity.getString("fieldset"))) {
                   this.addErrorMessage(entity, String.format(ResManager.loadKDString("请填写“%1$s”的取值设置。", "GroupMergeSaveValidator_0", "fi-ai-opplugin", new Object[0]), resetEntity.getString("srcfield")));
               }
            }
        }
    }
}
