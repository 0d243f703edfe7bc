/*
 * Looks up ids of account-mapping-type and account-type records. getAccountId loads
 * ai_accountmaptype rows whose org is in the given collection. getAccountIdsByAllParentOrgId first
 * finds the parent orgs of one org in the main org view for a book type, then hands them to
 * getAccountId. getAccountTypeIds queries bd_accounttype rows of one account table and drops the
 * types from getAccountType unless budget accounts are switched on.
 */
package kd.fi.ai.formplugin.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.bd.consts.AccountType;

public class AccountMapTypeService {

    public static final String FORM_KEY ="ai_accountmaptype";



    public Set<Long> getAccountId(Collection<Long> orgIds) {
        QFilter orgFilter = new QFilter("org", "in", orgIds);
        // Only the id field is loaded, and the result set is presized to the row count.
        DynamicObject[] dynamicObjectsArr = BusinessDataServiceHelper.load("ai_accountmaptype", "id", new QFilter[]{orgFilter});
        int len = dynamicObjectsArr.length;
        Set<Long> accountmaptypeIdSet = new HashSet<>(len);
        if (dynamicObjectsArr == null || dynamicObjectsArr.length == 0) {
            return accountmaptypeIdSet;
        }
        for(int i = 0; i < len; ++i) {
            accountmaptypeIdSet.add(dynamicObjectsArr[i].getLong("id"));
        }
        return accountmaptypeIdSet;
    }

    /**
     * 按组织在主视图中的上级组织获取科目映射类型ID
     */
    public Set<Long> getAccountIdsByAllParentOrgId(Long orgId, Long bookTypeId, boolean includeParentSelf) {
        Set<Long> parentOrgIdSet = new HashSet<>();
        Set<Long> orgIdSet = new HashSet<>();
        orgIdSet.add(orgId);
        // The parent lookup runs inside the main view picked for this org and book type, and
        // includeParentSelf is passed through unchanged.
        Long iOrgViewId = AccSysUtil.getMainViewByOrgAndBT(orgId, bookTypeId);
        List<Long> parentOrgIdSetEach = AccSysUtil.getParentOrgId(iOrgViewId, orgIdSet, includeParentSelf);
        parentOrgIdSet.addAll(parentOrgIdSetEach);
        return getAccountId(parentOrgIdSet);
    }

    public List<String> getAccountType(){
        List<String> types =Arrays.asList(AccountType.BUDGET_ACCOUNT);
        return types;
    }

    public List<Long> getAccountTypeIds(Long accountTableId){
        QFilter filter = new QFilter("accounttableid", "=",accountTableId);
        // When budget accounts are off, the types listed by getAccountType are excluded with a
        // not-in filter; otherwise every type of the account table is returned.
        if(!DapBuildVoucherCommonUtil.getOpenBudgetAccount()){
            filter.and(new QFilter("accounttype","not in",getAccountType()));
        }
        // Plain query rows are enough here because only id is read from each.
        DynamicObjectCollection collection =QueryServiceHelper.query("bd_accounttype","id",filter.toArray());
        List<Long> ids =new ArrayList<>();
        for(DynamicObject dynamic:collection){
            ids.add(dynamic.getLong("id"));
        }
        return ids;
    }
}
