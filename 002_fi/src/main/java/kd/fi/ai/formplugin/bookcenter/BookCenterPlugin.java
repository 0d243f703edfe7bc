/*
 * Sets up the book center form by choosing an accounting org and then opening the four cards
 * listed in cardMap inside a grid container. When the page cache already holds an org id,
 * afterCreateNewData reuses it. Otherwise it picks a default from the orgs the user may view and
 * limits the org picker to those orgs. When the user picks another org, propertyChanged stores its
 * id in the page cache under CURRENT_ORG_ID and invokes the refresh operation. That cache key is
 * the only state the two handlers share.
 */
package kd.fi.ai.formplugin.bookcenter;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.util.StringUtils;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.GLUtil;

/**
 * 实现账簿中心，按核算主体加载凭证待处理、期末进度、子系统账簿进度及账簿排名卡片
 */
public class BookCenterPlugin extends AbstractFormPlugin {

    /**
     * Maps each card form id to the card id that showCardInGridContainer passes as the cardId
     * parameter. A HashMap does not keep insertion order, so the cards may open in any order.
     */
    private static final Map<String, String> cardMap = new HashMap<>(4);

    static {
        cardMap.put("ai_card_vouchertodo", "Y6QqK0Ltaj5Q7v8Rxw");
        cardMap.put("ai_card_periodendprogress", "od4mDz6bWKiuZR0RyM");
        cardMap.put("ai_card_bizsysbookprogres", "hx23mtVKHw3tP74lAC");
        cardMap.put("ai_card_bookrank", "5Euaj52P2lczQXYHqZ");
    }

    /**
     * Page cache key for the selected org id, stored as the decimal text of a long.
     * propertyChanged writes it and afterCreateNewData reads it back with Long.valueOf.
     */
    public static final String CURRENT_ORG_ID = "CurrentOrgID";

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        String currentOrgId = this.getPageCache().get(CURRENT_ORG_ID);
        // A cached id means an org was already chosen on this page, so it is used as it stands and
        // no default is computed.
        if (StringUtils.isNotEmpty(currentOrgId)) {
            Long cid = Long.valueOf(currentOrgId);
            this.getModel().setValue("orgid", cid);
        } else {
            List<Long> orgList = AccSysUtil.getAcctOrgPkList(this.getView().getEntityId(), Boolean.FALSE, PermissonType.VIEW);
            BasedataEdit orgBd = (BasedataEdit) this.getControl("orgid");
            // With no viewable orgs, the picker is given an empty id list so nothing can be
            // chosen, and the method returns before any card is opened.
            if (orgList.size() == 0) {
                this.getView()
                        .showTipNotification(ResManager.loadKDString("获取当前用户有权限的核算主体为空，请联系管理员。", "RecordedCenterPlugin_5", "fi-ai-formplugin", new Object[0]));
                orgBd.setQFilter(new QFilter("id", "in", new ArrayList<Object>()));
                return;
            } else {
                // The default is taken from the same permission-filtered list that the picker is
                // restricted to just below.
                Long defaultAcctOrg = GLUtil.getDefaultAcctOrg(orgList);
                orgBd.setQFilter(new QFilter("id", "in", orgList));
                this.getModel().setValue("orgid", defaultAcctOrg);
            }
        }

        // 加载卡片
        cardMap.forEach((k, v) -> showCardInGridContainer(k, v, "gridcontainerap", false));
    }
    

    /**
     * Opens formId inside the container gridContainerKey, and hands the card id and design-mode
     * flag to the form as string parameters, for example "false" for ifDesignMode. A blank card id
     * is replaced by a new id generated for bos_mainpagecardconfig, and a blank container key
     * falls back to gridcontainerap.
     */
    public void showCardInGridContainer(String formId, String cardld, String gridContainerKey, boolean ifDesignMode) {
        FormShowParameter fsp = new FormShowParameter();
        fsp.setFormId(formId);
        fsp.getOpenStyle().setShowType(ShowType.InContainer);
        if (StringUtils.isEmpty(cardld)) {
            long newCardId = ORM.create().genLongId("bos_mainpagecardconfig");
            cardld = String.valueOf(newCardId);
        }
        if (StringUtils.isEmpty(gridContainerKey)) {
            gridContainerKey = "gridcontainerap";
        }
        fsp.getOpenStyle().setTargetKey(gridContainerKey);
        // The custom parameter map may be absent on a new open style, so it is created before the
        // two puts.
        if (fsp.getOpenStyle().getCustParam() == null) {
            fsp.getOpenStyle().setCustParam(new HashMap<>());
        }
        fsp.getOpenStyle().getCustParam().put("cardId", cardld);
        fsp.getOpenStyle().getCustParam().put("ifDesignMode", String.valueOf(ifDesignMode));

        this.getView().showForm(fsp);
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        IDataEntityProperty property = e.getProperty();
        String propertyName = property.getName();
        ChangeData[] data = e.getChangeSet();
        // Only the first change row is read. Clearing the org gives a null new value, which leaves
        // the cached id in place and does not refresh.
        if (("orgid").equals(propertyName) && data != null && data.length > 0) {
            ChangeData d = data[0];
            if (d.getNewValue() != null) {
                DynamicObject newOrg = (DynamicObject) d.getNewValue();
                this.getPageCache().put(CURRENT_ORG_ID, String.valueOf(newOrg.getLong("id")));
                this.getView().invokeOperation("refresh");
            }
        }
    }
}
