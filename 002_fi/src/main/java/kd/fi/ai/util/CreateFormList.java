/*
 * Builds the list-show parameter of a picker over an entity and, when the page cache carries a
 * numeric organization id, restricts the list to that organization.
 */
package kd.fi.ai.util;

import kd.bos.form.FormShowParameter;
import kd.bos.form.IPageCache;
import kd.bos.form.ShowFormHelper;
import kd.bos.list.ListShowParameter;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 创建列表选择界面: the parameter that opens a single-select picker list of an entity, within the
 * organization the page works in (page-cache key "orgid") when it has one.
 */
public class CreateFormList {

    private CreateFormList() {
    }

    public static FormShowParameter createShowListForm(String entityNumber, IPageCache pageCache) {
        ListShowParameter showParameter = ShowFormHelper.createShowListForm(entityNumber, false);
        // A null page cache is allowed and means no organization filter.
        String orgId = pageCache == null ? null : pageCache.get("orgid");
        // Only a non-blank all-digit id is used, so "10086" becomes 10086 while "-1" or "abc"
        // leaves the list unrestricted. A digit string beyond the long range makes parseLong
        // throw.
        if (StringUtils.isNotBlank(orgId) && orgId.chars().allMatch(Character::isDigit)) {
            showParameter.setUseOrgId(Long.parseLong(orgId));
        }
        return showParameter;
    }
}
