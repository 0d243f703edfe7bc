/*
 * Shows the event library home page: on load it picks a default accounting org from the orgs the
 * user may view, then uses message records to decide whether to hide the notice panel and whether
 * to open the update description dialog. The chosen org is written both to the model and to
 * CacheHelper, and later org changes go through refreshView so both stay in step and the client
 * grid container is told to reload. Click handlers on the view, hide and ignore controls reopen
 * the dialog, hide the notice for this page only, or hide it and save a record. The saved record
 * suppresses the notice on later loads.
 */
package kd.fi.edah.formplugin;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IClientViewProxy;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.TreeMenu;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.control.events.TreeMenuClickListener;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.mservice.builder.helper.CacheHelper;
import kd.fi.bd.util.QFBuilder;
import kd.fi.v2.fah.constant.enums.MessageRecordEnum;
import kd.fi.v2.fah.utils.ParamUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class EdahHomePlugin extends AbstractFormPlugin implements ClickListener, TreeMenuClickListener {
    private static final String ORG = "org";
    private static final String NOTIFYFLEXPANEL = "notifyflexpanel";
    /**
     * Org chosen on load; stays 0 when the user has view permission but no account book matches
     * those orgs.
     */
    private Long org = 0L;

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // Only orgs with VIEW permission on this form's entity are candidates for the default org.
        List<Long> hasPermOrgIds = AccSysUtil.getAcctOrgPkList(this.getView().getEntityId(), false, PermissonType.VIEW);
        // With no permitted org, the rest of setup is skipped, so no org is set, no menu IDs are
        // cached and neither message record is checked.
        if (hasPermOrgIds.isEmpty()) {
            this.getView().showTipNotification(ResManager.loadKDString("您没有事件库首页的权限，请联系管理员。",
                    "EdahHomePlugin_0", "fi-ai-formplugin", new Object[0]));
            return;
        }
        // 查询核算主体
        QFBuilder qfBuilder = new QFBuilder();
        qfBuilder.add(ORG, "in", hasPermOrgIds);
        // Account books whose org is among the permitted ones; each book's org_id is collected, so
        // only orgs that own a book can become the default.
        final Map<Object, DynamicObject> mainBooks = BusinessDataServiceHelper.loadFromCache("gl_accountbook", ORG, qfBuilder.toArray());
        List<Long> mainOrgIds = mainBooks.values().stream().map(x->x.getLong("org_id")).collect(Collectors.toList());
        if (!mainOrgIds.isEmpty()) {
            // The default is chosen only among orgs owning a book, then pushed to the model and to
            // the shared cache under the same key.
            org = AccSysUtil.getDefaultAcctOrg(mainOrgIds);
            this.getModel().setValue(ORG, org);
            CacheHelper.putOrg(ORG, org.toString());
       }
        // 缓存当前场景旧菜单ID
        if (ParamUtils.isNewClientOfBizVoucher()) {
            Set<String> ids = ParamUtils.getOldMenuIds();
            this.getPageCache().put("oldMenuIds", JSON.toJSONString(ids));
        }

        // A record for this user with form edah_apphome exists only after the user pressed ignore,
        // so its presence hides the notice panel on every later load.
        QFilter qFilter = new QFilter("user", "=", RequestContext.getOrCreate().getCurrUserId());
        qFilter.and("metaformid", "=", "edah_apphome");
        qFilter.and("recordtype", "=", MessageRecordEnum.APPHOME.getCode());
        boolean exist = QueryServiceHelper.exists("edah_messagerecord", new QFilter[]{qFilter});
        if (exist) {
            this.closeTips(NOTIFYFLEXPANEL);
        }

        // The update description dialog opens automatically only while this user has no APPHOME
        // record for form edah_update_desc.
        qFilter = new QFilter("user", "=", RequestContext.getOrCreate().getCurrUserId());
        qFilter.and("metaformid", "=", "edah_update_desc");
        qFilter.and("recordtype", "=", MessageRecordEnum.APPHOME.getCode());
        exist = QueryServiceHelper.exists("edah_messagerecord", new QFilter[]{qFilter});
        if (!exist) {
            FormShowParameter formShowParameter = new FormShowParameter();
            formShowParameter.setFormId("edah_update_desc");
            formShowParameter.getOpenStyle().setShowType(ShowType.Modal);
            this.getView().showForm(formShowParameter);
        }

    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        // Only the first change entry is read, and a cleared org (null new value) leaves the view
        // untouched.
        IDataEntityProperty prop = e.getProperty();
        ChangeData[] change = e.getChangeSet();
        DynamicObject newValue = (DynamicObject) change[0].getNewValue();
        if (ORG.equals(prop.getName()) && newValue != null) {
            String org = newValue.getString("id");
            refreshView(org);
        }

    }

    /**
     * A null org is ignored, so the model and the cache are left as they were.
     */
    private void setCacheDate(String org) {
        if (null != org) {
            this.getModel().setValue(ORG, org);
            CacheHelper.putOrg(ORG, org);
        }

    }

    /**
     * 刷新视图
     */
    private void refreshView(String org) {
        this.setCacheDate(org);
        // The client's gridcontainerap control is sent "trigger" with an empty map after the new
        // org is stored, so the grid reloads against the updated cache.
        IClientViewProxy proxy = this.getView().getService(IClientViewProxy.class);
        HashMap<String, Object> dataMap = new HashMap<>();
        proxy.invokeControlMethod("gridcontainerap", "trigger", new Object[]{dataMap});
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // The navigation tree's clicks and the three notice buttons are routed to this plugin.
        TreeMenu treeMenu = this.getControl("navigationbar");
        treeMenu.addTreeMenuClickListener(this);
        addClickListeners("view", "hide", "ignore");
    }

    /**
     * 树菜单点击事件
     *
     * @param evt
     */
    public void treeMenuClick(TreeNodeEvent evt) {
        isAllowOpenForm(evt.getNodeId());
    }

    /**
     * 树菜单双击事件
     *
     * @param evt
     */
    public void treeMenuDoubleClick(TreeNodeEvent evt) {
        isAllowOpenForm(evt.getNodeId());
    }


    private void isAllowOpenForm(Object menuId) {
        String oldMenu = this.getPageCache().get("oldMenuIds");
        if (!StringUtils.isEmpty(oldMenu)) {
            Set<String> oldMenuIds = JSON.parseObject(oldMenu, HashSet.class);
            if (oldMenuIds.contains(menuId)) {
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control = (Control) evt.getSource();
        String key = control.getKey();
        // "view" reopens the same modal that afterCreateNewData shows on a user's first visit.
        if ("view".equals(key)) {
            FormShowParameter formShowParameter = new FormShowParameter();
            formShowParameter.setFormId("edah_update_desc");
            formShowParameter.getOpenStyle().setShowType(ShowType.Modal);
            this.getView().showForm(formShowParameter);
        } else if ("hide".equals(key)) {
            this.closeTips(NOTIFYFLEXPANEL);
        } else if ("ignore".equals(key)) {
            this.closeTips(NOTIFYFLEXPANEL);
            DynamicObject messageRecord = BusinessDataServiceHelper.newDynamicObject("edah_messagerecord");
            messageRecord.set("user", RequestContext.getOrCreate().getCurrUserId());
            messageRecord.set("recordtype", MessageRecordEnum.APPHOME.getCode());
            messageRecord.set("metaformid", "edah_apphome");
            messageRecord.set("createtime", new Date());
            SaveServiceHelper.save(new DynamicObject[]{messageRecord});
        }

    }

    /**
     * Hiding only changes visibility for the current view; nothing is saved.
     */
    private void closeTips(String panelName) {
        this.getView().setVisible(Boolean.FALSE, new String[]{panelName});
    }
}
