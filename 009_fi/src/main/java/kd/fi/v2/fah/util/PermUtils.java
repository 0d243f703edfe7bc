/*
 * Checks the current user's permissions within the FAH_APPID app and narrows an organization list
 * to those the user may act on. hasPermission returns true when the user has all-org permission or
 * at least one permitted organization. getAllPermOrgs takes organizations from a Base64 cache or
 * from the DAO, filters them by the customization rule, then intersects them with the
 * organizations that have NEW permission.
 */
package kd.fi.v2.fah.util;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.ContextUtil;
import kd.fi.v2.fah.dao.flex.MappingValueDao;
import kd.fi.v2.fah.dao.flex.MappingValueDaoImpl;
import kd.fi.v2.fah.models.MappingValueTypeOrg;
import kd.fi.v2.fah.utils.StringUtils;

public class PermUtils {
    public static String FAH_APPID = "2FMS=8GUFGGN";
    public static boolean hasPermission(String permId, String billType) {

        Long userId = ContextUtil.getUserId();
        HasPermOrgResult permOrgRs = PermissionServiceHelper
                .getAllPermOrgs(userId, FAH_APPID, billType, permId);
        // The only way to get false is to lack all-org permission and also have an empty
        // permitted-organization list.
        if (!permOrgRs.hasAllOrgPerm()) {
            if (permOrgRs.getHasPermOrgs().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static Set<Long> getAllPermOrgs(Long createOrgId, String ownOrgListCache, boolean isCustomed, String billType, Long pkId) {
        //有新增权限的组织
        HasPermOrgResult permOrgRs = PermissionServiceHelper
                .getAllPermOrgs(ContextUtil.getUserId(), FAH_APPID, billType, PermissonType.NEW.getPermId());


        List<MappingValueTypeOrg> orgList;
        if (StringUtils.isNotEmpty(ownOrgListCache)) {
            // A non-empty cache string replaces the DAO lookup, and pkId is then not used.
            orgList = (List<MappingValueTypeOrg>) SerializationUtils.deSerializeFromBase64(ownOrgListCache);
        } else {
            MappingValueDao dao = new MappingValueDaoImpl();
            orgList = dao.queryOrgRecordsByTypeId(pkId);
        }
        List<Long> orgIds = new LinkedList<>();
        if (orgList != null && !orgList.isEmpty()) {
            for (MappingValueTypeOrg org : orgList) {
                //未启用自定义时取全部组织，启用时只取创建组织或自定义组织
                if (!isCustomed || ((isCustomed && isCreateOrg(org.getId(), createOrgId)) || org.isCustom())) {
                    orgIds.add(org.getId());
                }
            }
        }


        //与有权限的组织取交集
        if (!permOrgRs.hasAllOrgPerm()) {
            List<Long> hasPermOrgIds = permOrgRs.getHasPermOrgs();
            orgIds.retainAll(hasPermOrgIds);
        }
        return new HashSet<>(orgIds);

    }

    /**
     * 是否是创建组织
     */
    public static boolean isCreateOrg(Long eOrgId, Long createOrgId) {
        return Objects.equals(eOrgId, createOrgId);
    }

}
