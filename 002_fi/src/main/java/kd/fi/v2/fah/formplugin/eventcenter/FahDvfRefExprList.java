/*
 * Serves the list of reference-field expression records ("fah_dvf_ref_expr"): it checks the
 * license when the list is created, rewrites each displayed row to show readable entry and
 * expression text, and handles the disable toolbar action. Disabling runs in two stages.
 * beforeItemClick checks permission, splits the selection into enabled and already-disabled
 * records, and asks FahReferenceFieldDao which linked calculated-field configs are referenced.
 * Unreferenced records are disabled at once. Ids of referenced records are cached in the page
 * cache under DISABLE_REF_CONFIRM_CALL_BACK_ID, and confirmCallBack reads them back after the
 * confirm dialog closes, so the cache must be written before the dialog is shown.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.Collection;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.BeforeCreateListDataProviderArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.list.BillList;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.mvc.list.ListDataProvider;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.ContextUtil;
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.OperationLogUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class FahDvfRefExprList extends AbstractListPlugin {

    /**
     * Serves both as the confirm-callback id and as the page-cache key holding the pending ids,
     * which ties beforeItemClick to confirmCallBack.
     */
    private static final String DISABLE_REF_CONFIRM_CALL_BACK_ID = "DISABLE_REF_CONFIRM_CALL_BACK_ID";
    /**
     * Toolbar item key that beforeItemClick compares against to start the disable flow.
     */
    private static final String TBl_DISABLE = "tbldisable";

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // License check runs on list creation, and its tips are shown in this view.
        LicenseUtil.checkFahLicenseWithTips(this.getView());
    }

    @Override
    public void beforeCreateListDataProvider(BeforeCreateListDataProviderArgs args) {
        super.beforeCreateListDataProvider(args);

        // 列表显示分录名称和表达式描述，替换底层存储的分录标识和表达式
        args.setListDataProvider(new ListDataProvider() {
            @Override
            public DynamicObjectCollection getData(int start, int limit) {
                DynamicObjectCollection data = super.getData(start, limit);
                if (data.isEmpty()){
                    return data;
                }
                for (DynamicObject row : data) {
                    // srcbilltype is a reference object; its id is the entity number used for the
                    // metadata lookup below.
                    String srcBillType = ((DynamicObject) row.get("srcbilltype")).getString("id");
                    String srcBillEntry = row.getString("srcbillentry");

                    MainEntityType entityType = EntityMetadataCache.getDataEntityType(srcBillType);
                    // srcbillentry holds an entry key; it is replaced by that entity's display
                    // name taken from the source bill's metadata.
                    String entryName = entityType.getAllEntities().get(srcBillEntry).getDisplayName().toString();
                    row.set("srcbillentry",entryName);

                    String exprVal = row.getString("exprdvfcfgid.expressionvalue");

                    // Rows with a blank expression keep their stored value.
                    if (StringUtils.isNotBlank(exprVal)) {
                        VchTplExpression expression = SerializationUtils.fromJsonString(exprVal, VchTplExpression.class);
                        // The current-locale description is used, and the formula translated
                        // against the source bill is passed as a supplier, so it is computed only
                        // if multiLangDesc calls it.
                        String expr = BuildTree.multiLangDesc(expression.getDescription().getLocaleValue(),
                                () -> BuildTree.tranVchTplFormula(expression, srcBillType, false));
                        row.set("exprdvfcfgid.expressionvalue", expr);
                    }
                }
                return data;
            }
        });
    }


    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        addItemClickListeners("tbdisable");
    }

    @Override
    public void beforeItemClick(BeforeItemClickEvent evt) {
        super.beforeItemClick(evt);

        String itemKey = evt.getItemKey();

        if (TBl_DISABLE.equals(itemKey)) {

            // The default handling of the item is always cancelled; this plugin performs the
            // disable itself.
            evt.setCancel(true);

            // 检查是否有 禁用 权限
            if (!PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), "2FMS=8GUFGGN",
                    "fah_dvf_ref_expr", PermissonType.DISABLE.getPermId())) {
                // Without disable permission the flow stops here with an error notification.
                getView().showErrorNotification(ResManager.loadKDString("没有“参考字段”的“禁用”权限，请联系管理员。",
                        "FahDvfRefExprList_0", "fi-ai-formplugin",new Object[0]));
                return;
            }

            // 获取 参考字段 主键
            List<Long> selectedIds = getSelectedRows().stream().map(row -> (Long) row.getPrimaryKeyValue())
                    .collect(Collectors.toList());
            // With no selected rows there is nothing to disable.
            if (selectedIds.isEmpty()) {
                return;
            }

            // 查询数据后
            // 1、检查是否已为禁用状态；2、获取参考字段对应的计算字段id
            DynamicObject[] objs = BusinessDataServiceHelper.load("fah_dvf_ref_expr",
                    "number,name,enable,exprdvfcfgid.id", new QFilter("id", "in", selectedIds).toArray());
            StringBuilder disableTips = new StringBuilder();
            Set<Long> enableIds = new HashSet<>(objs.length);
            Set<Long> cfgIds = new HashSet<>(objs.length);
            for (DynamicObject obj : objs) {
                // An enable value of "1" means enabled; any other value counts as already disabled
                // and adds a tip line with the record number.
                if ("1".equals(obj.getString("enable"))) {
                    //可禁用
                    enableIds.add(obj.getLong("id"));
                    // 计算字段id
                    cfgIds.add(obj.getLong("exprdvfcfgid.id"));
                } else {
                    //已禁用
                    disableTips.append(String.format(ResManager.loadKDString("%1$s：数据已为禁用状态。",
                                    "FahDvfRefExprList_1", "fi-ai-formplugin", new Object[0]),
                            obj.getString("number"))).append("\r\n");
                }
            }

            // 提示：数据已为禁用状态， 禁用失败条数
            if (disableTips.length() > 0) {
                // The failure count is selected minus enabled, so selected ids that did not load
                // also count as failed; e.g. 5 selected with 3 enabled gives "5 total, 2 failed".
                getView().showConfirm(
                        String.format(ResManager.loadKDString("共“%1$d”条数据，禁用失败“%2$d”条。",
                                        "FahDvfRefExprList_4", "fi-ai-formplugin", new Object[0]),
                                selectedIds.size(), selectedIds.size() - enableIds.size()),
                        disableTips.toString(), MessageBoxOptions.OK, ConfirmTypes.Default, null);
            }

            // When every selected record is already disabled, only the notice above is shown.
            if (enableIds.isEmpty()) {
                // 所选数据均已禁用
                return;
            }

            //查询出计算字段有被引用关系
            // 参考字段只要有其中一个被引用，就需要给出提示
            Set<Long> existCfgIds = FahReferenceFieldDao.checkRefFldIsReferenced(
                    cfgIds.stream().map(String::valueOf).collect(Collectors.toSet()));

            // Ids were passed to the DAO as strings; an empty result means none of the linked
            // calculated-field configs is referenced.
            if (existCfgIds.isEmpty()) {
                // No references: all enabled records are disabled and logged together, and the
                // success notice appears only when no already-disabled tips were shown.
                FahReferenceFieldDao.updateEnable(enableIds, "0");

                // 添加操作日志
                saveOpLog(enableIds);

                // 提示禁用成功
                // 没有禁用失败的条数才提示
                if (disableTips.length() <= 0) {
                    getView().showSuccessNotification(ResManager.loadKDString("禁用成功。",
                            "FahDvfRefExprList_3", "fi-ai-formplugin", new Object[0]));
                }
                // 刷新列表
                ((BillList) getControl("billlistap")).refresh();
                return;
            }

            // 查找参考字段和计算字段的关联关系，显示被引用的参考字段编码
            StringBuilder existRefTips = new StringBuilder();
            // 被引用的id
            Set<Long> refIds = new HashSet<>(existCfgIds.size());

            // 未被引用的id
            Set<Long> notRefIds = new HashSet<>(enableIds.size());
            // Iterates every loaded record, including those found already disabled above, so each
            // record lands in either the referenced set or the unreferenced set.
            for (DynamicObject obj : objs) {
                long cfgId = obj.getLong("exprdvfcfgid.id");
                if (existCfgIds.contains(cfgId)) {
                    // Each referenced number is wrapped in quotes with no separator, e.g. “A”“B”,
                    // for the confirm message.
                    existRefTips.append("“").append(obj.getString("number")).append("”");

                    refIds.add(obj.getLong("id"));
                } else {
                    // 未被引用的
                    notRefIds.add(obj.getLong("id"));
                }
            }

            // 存在未被引用的，立即禁用
            if (!notRefIds.isEmpty()) {
                // Unreferenced records are disabled without asking. The referenced ids are then
                // cached as JSON, and confirmation is requested with an OK/Cancel dialog.
                FahReferenceFieldDao.updateEnable(notRefIds, "0");

                // 刷新列表
                ((BillList) getControl("billlistap")).refresh();
            }

            // 存在被引用的，加弹窗提示
            // 缓存 待禁用的id
            getPageCache().put(DISABLE_REF_CONFIRM_CALL_BACK_ID, FahSerializeHelper.getInstance().toJSONString(refIds));
            // 已被引用，是否强行禁用
            getView().showConfirm(String.format(
                            ResManager.loadKDString("参考字段“%1$s”已被引用，确定禁用？",
                                    "FahDvfRefExprList_2", "fi-ai-formplugin", new Object[0]),
                            existRefTips), MessageBoxOptions.OKCancel, ConfirmTypes.Default,
                    new ConfirmCallBackListener(DISABLE_REF_CONFIRM_CALL_BACK_ID, this));
        }

    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) {
        // Acts only on this callback id. A Yes result disables the cached ids, a Cancel result
        // only clears the cache, and any other result leaves the cache as is.
        String callBackId = messageBoxClosedEvent.getCallBackId();
        // 禁用确认
        if (DISABLE_REF_CONFIRM_CALL_BACK_ID.equals(callBackId) && messageBoxClosedEvent.getResult() == MessageBoxResult.Yes) {
            // Holds the JSON of the referenced ids written by beforeItemClick; if it is absent,
            // nothing is done.
            String idsStr = getPageCache().get(DISABLE_REF_CONFIRM_CALL_BACK_ID);
            if (idsStr == null || idsStr.isEmpty()) {
                return;
            }
            // Parsed as a raw HashSet and passed unchanged to updateEnable and saveOpLog.
            Set ids = FahSerializeHelper.getInstance().parse(idsStr, HashSet.class);

            if (ids.isEmpty()) {
                return;
            }
            // 更新参考字段为禁用状态
            FahReferenceFieldDao.updateEnable(ids, "0");

            // 添加操作日志
            saveOpLog(ids);

            // The success notice, list refresh and cache removal happen only after the update and
            // logging.
            getView().showSuccessNotification(
                    String.format(ResManager.loadKDString("禁用成功。",
                            "FahDvfRefExprList_3", "fi-ai-formplugin", new Object[0])));
            // 刷新列表
            ((BillList) getControl("billlistap")).refresh();
            // 清除缓存
            getPageCache().remove(DISABLE_REF_CONFIRM_CALL_BACK_ID);
        } else if (DISABLE_REF_CONFIRM_CALL_BACK_ID.equals(callBackId)
                && messageBoxClosedEvent.getResult() == MessageBoxResult.Cancel) {
            // 清除缓存
            getPageCache().remove(DISABLE_REF_CONFIRM_CALL_BACK_ID);
        }
    }

    // 添加操作日志
    private static void saveOpLog(Collection<Long> ids) {
        // Reloads id and number for the given ids to write one log entry per record; ids that no
        // longer load get no entry.
        DynamicObject[] objs = BusinessDataServiceHelper.load("fah_dvf_ref_expr", "id,number",
                new QFilter("id", "in", ids).toArray());

        // 添加操作日志
        if (objs == null){
            // Guards against a null load result before iterating.
            return ;
        }
        for (DynamicObject obj : objs) {
            // Each entry records the entity, id, number, the "disable" operation name and a
            // description that contains the number.
            OperationLogUtils.addLog("fah_dvf_ref_expr", obj.getString("id"),
                    obj.getString("number"), ResManager.loadKDString("禁用",
                            "FahDvfRefExprList_5", "fi-ai-formplugin", new Object[0]),
                    String.format(ResManager.loadKDString("禁用编码%1$s。",
                                    "FahDvfRefExprList_6", "fi-ai-formplugin", new Object[0]),
                            obj.getString("number")));
        }
    }
}
