/*
 * Backs the edit form of an event rule, in which each event line row chooses a line type, a
 * business dimension combination, extraction settings for amount, currency and match condition,
 * and a custom value for each dimension. The extraction settings are
 * DynamicExtractFieldValueSetData objects keyed by branch id and kept in an
 * EventRuleModelCfgForPage that is serialized into the page cache. The grids hold only each
 * setting's branch id and display text. Clicks open picker forms, closedCallBack writes the
 * returned text and id to the row and adds the setting to the cached model, and propertyChanged
 * drops settings whose fields are cleared. Dimension sub-rows of a line are loaded when the row is
 * first clicked, tracked by a cached set of one-based row numbers. Saving validates relation
 * rules, then in a new transaction replaces the stored settings of the rule with those the rows
 * still reference.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.LinkEntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.datamodel.events.BeforeDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.Save;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.OrgProp;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.enums.PermissonType;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.ExtractModeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.event.DataFieldEnum;
import kd.fi.v2.fah.constant.enums.event.EventEntryEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventLineConditionTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.DaoFactory;
import kd.fi.v2.fah.dao.event.FahBizDimComDao;
import kd.fi.v2.fah.dao.event.FahEventRuleCfgDAO;
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.formplugin.utils.FahFormUtils;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfgForPage;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;
import kd.fi.v2.fah.models.event.eventrule.EvtRuleRelationDetailsDto;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.util.FahEventRuleUtils;
import kd.fi.v2.fah.util.PermUtils;
import kd.fi.v2.fah.util.ReferenceFieldUtil;
import kd.fi.v2.fah.utils.DataModelUtils;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.FahAcctRuleUtils;
import kd.fi.v2.fah.utils.FahEvtSameNameTransferUtils;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * 事件记账规则-表单插件
 */
public class FahEventRulePlugin extends AbstractFormPlugin implements RowClickEventListener {

    /**
     * 存储动态提取字段的集合对象
     */
    private static final String EVENT_RULE_MODEL = "eventRuleModel";

    /**
     * 事件行信息entryentity
     */
    private static final String EVENT_RULE_LINE = "evtrule_line";

    /**
     * 业务维度提取 entityentity
     */
    private static final String DIM_EXTRACT = "dimextract";

    /**
     * 核算组织-标识
     */
    private static final String BIZ_ORG = "bizorg";

    /**
     * 业务日期
     */
    private static final String BIZ_DATE = "bizdate";

    /**
     * 账务日期
     */
    private static final String BOOKED_DATE = "bookeddate";

    /**
     * 下拉选项-事件行
     */
    private static final String SOURCE_ENTRY = "sourceentry";

    /**
     * 关联携带
     */
    private static final String RELATION = "relation";
    /**
     * 关联携带实体
     */

    private static final String RELATION_ENTITY = "relationentity";
    /**
     * 匹配条件
     */
    private static final String ENTRY_CONDITION = "entry_condition";

    /**
     * 匹配条件-标识
     */
    private static final String ENTRY_CONDITIONID = "entry_conditionid";
    /**
     * 事件行类型
     */
    private static final String ENTRY_LINETYPE = "entry_linetype";
    /**
     * 事件行类型-标识
     */
    private static final String ENTRY_LINETYPE_ID = "entry_linetype_id";
    /**
     * 业务维度组合-标识
     */
    private static final String ENTRY_BIZ_DIM = "bizdim";
    /**
     * 自定义取值
     */
    private static final String SUB_CUSTOMVALUE = "sub_customvalue";

    /**
     * 自定义取值-标识
     */
    private static final String SUB_CUSTOMVALUEID = "sub_customvalueid";

    /**
     * 业务维度内部标识
     */
    private static final String SUB_DIMINNERID = "diminnerid";

    /**
     * Model key of the source bill reference. Its number, and in some places its primary key as a
     * string, is used as the entity number of the source bill, whose metadata feeds every field
     * picker and combo on this form.
     */
    public static final String KEY_GROUP = "group";

    /**
     * Wires the toolbars, the picker-style fields whose clicks open selection forms, row clicks on
     * the event line grid, and a filter on the line type lookup. Every handler below depends on
     * these registrations.
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addItemClickListeners(new String[]{"tbmain"});
        this.addItemClickListeners(new String[]{"dimbar"});
        this.addClickListeners(new String[]{BIZ_ORG, "entry_amount", "sub_extract", "precalc", "entry_currency",
                SUB_CUSTOMVALUE, RELATION, ENTRY_CONDITION});
        EntryGrid entryentity = this.getControl("evtrule_line");
        entryentity.addRowClickListener(this);
        final BasedataEdit basedataEdit = this.getControl(ENTRY_LINETYPE);
        // Before the line type lookup opens, it builds a filter that hides line types used on
        // other rows, so each type appears at most once per rule. The current row's own type stays
        // selectable: with rows using types 10 and 20 and the current row on 20, the filter
        // becomes id not in {10}.
        basedataEdit.addBeforeF7SelectListener(evt -> {
            final DynamicObject entryLinetype = (DynamicObject) this.getModel().getValue(ENTRY_LINETYPE);
            final Long currentId = entryLinetype == null ? null : entryLinetype.getLong("id");
            final DynamicObjectCollection entryEntity = this.getModel().getEntryEntity(EVENT_RULE_LINE);
            final Set<Long> ids = new HashSet<>(entryEntity.size());
            for (final DynamicObject obj : entryEntity) {
                final DynamicObject lineType = obj.getDynamicObject(ENTRY_LINETYPE);
                if (lineType != null) {
                    ids.add(lineType.getLong("id"));
                }
            }
            // Removing the current row's type lets the user reopen the lookup on a filled row and
            // still see its present value.
            if (currentId != null) {
                ids.remove(currentId);
            }
            final QFilter filter = new QFilter("id", "not in", ids);
            final ListShowParameter list = (ListShowParameter) evt.getFormShowParameter();
            list.getListFilterParameter().setFilter(filter);
        });
    }

    /**
     * For a new rule, reserves an id before the first save, because picker forms and new
     * extraction settings are tied to the rule through getModelId.
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        if (this.isNew()) {
            // Takes one id from a sequence read through the "ai" route and writes it as the rule's
            // primary key.
            final SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
            final Long[] id = sReader.getSequences(new Long[1], "fah_valmap_typenew", 1);
            getModel().setValue("id", id[0]);
            // The source bill comes from the parent view's page cache under "number", so this form
            // expects to be opened from a parent that has put that value there.
            String billno = getView().getParentView().getPageCache().get("number");
            getModel().setValue(KEY_GROUP, billno);

            // The source entry combo can be filled as soon as the group is known. Other combos
            // wait until afterBindData.
            initSourceEntryComboItems();
        }
    }

    /**
     * Prepares the form after data binding. For a saved rule it rebuilds display text that is not
     * stored on the rows, checks for dimensions missing from lines, and then for every rule
     * selects a row, loads its dimensions and fills the combos.
     */
    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // Shows the dimension row buttons and hides the accounting row buttons.
        setTabVisible(true);
        // A global control-panel setting decides how match conditions work. Only FAH_MAPPING keeps
        // the column tip, and UN_VISIBLE hides the column.
        final FahEventLineConditionTypeEnum eventConditionType = FahOptimizeControlPanel.getEventConditionType();
        if (eventConditionType != FahEventLineConditionTypeEnum.FAH_MAPPING) {
            EntryGrid entryGrid = (EntryGrid) this.getControl("evtrule_line");
            entryGrid.setColumnProperty(ENTRY_CONDITION, "tips", null);
        }

        getView().setVisible(eventConditionType != FahEventLineConditionTypeEnum.UN_VISIBLE, new String[]{ENTRY_CONDITION});
        if (!isNew()) {
            // Loads the saved rule with its extraction settings. A null model, or an id that is
            // null or 0, means the record is gone, and the rest of binding is skipped.
            EventRuleModelCfg model = EventRuleUtils.loadEventRuleModelForSetting(getModelId());
            if (null == model || null == model.getId() || Objects.equals(0L, model.getId())) {
                getView().showErrorNotification(ResManager.loadKDString("数据已不存在，可能被其他人删除了。", "FahEventRulePlugin_1", "fi-ai-formplugin"));
                return;
            }
            // Copies the loaded extraction settings into a page model and caches it, so later
            // handlers look up settings by the branch ids held on the rows.
            EventRuleModelCfgForPage pageModel = new EventRuleModelCfgForPage();
            EventRuleUtils.collectDynFieldCfgs(model, pageModel);
            cacheEventRuleModel(pageModel);
            // Display names are built against the entity named by the model's source page.
            final MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(model.getSourcePage());
            int index = 0;
            DynamicObjectCollection lineEntries = getModel().getEntryEntity(EVENT_RULE_LINE);
            // The group's primary key is taken as the source bill number for condition display
            // names.
            String srcBillNumber = ((DynamicObject) this.getModel().getValue(KEY_GROUP)).getPkValue().toString();
            // The index counts rows in step with the loop, because setValue addresses grid cells
            // by row index.
            for (final DynamicObject lineRule : lineEntries) {
                // The amount cell stores only a branch id. Its text is rebuilt as the long name of
                // the field path held in the setting's first value set. Currency below works the
                // same way.
                DynamicExtractFieldValueSetData amount = pageModel.getCollections().get(lineRule.getLong("entry_amountid"));
                if (amount != null) {
                    String desc = FahAcctRuleUtils.getFieldLongName(amount.getFieldValueSetList().get(0).getTextValue(), mainEntityType);
                    getModel().setValue("entry_amount", desc, index);
                }
                DynamicExtractFieldValueSetData currency = pageModel.getCollections().get(lineRule.getLong("entry_currencyid"));
                if (currency != null) {
                    String currencyDesc = FahAcctRuleUtils.getFieldLongName(currency.getFieldValueSetList().get(0).getTextValue(), mainEntityType);
                    getModel().setValue("entry_currency", currencyDesc, index);
                }
                DynamicExtractFieldValueSetData entry_condition = pageModel.getCollections().get(lineRule.getLong(ENTRY_CONDITIONID));
                // 匹配条件配置无效时清除
                if (EventRuleUtils.checkCfgMatchConditionParam(entry_condition)) {
                    DynamicExtractFieldValueSet valueSet = entry_condition.getFieldValueSetList().get(0);
                    String conditionDesc = ExtractFieldUtils.genDynFldCfgDisplayName(valueSet, srcBillNumber);
                    if (StringUtils.isNotEmpty(conditionDesc)) {
                        this.getModel().setValue(ENTRY_CONDITION, conditionDesc, index);
                    }
                } else {
                    // An invalid condition setting is removed from the page model and its id is
                    // cleared on the row. Because getAllFieldCfgIdSet builds the save list from
                    // row ids, the setting is no longer saved.
                    pageModel.getCollections().removeEx(lineRule.getLong(ENTRY_CONDITIONID));
                    lineRule.set(ENTRY_CONDITIONID, null);
                }

                // Rows with a combination get their dimension sub-rows from it without clearing,
                // so stored sub-row values are kept. Rows without one take the combination bound
                // to their line type, if that id is non-zero.
                if (lineRule.getDynamicObject(ENTRY_BIZ_DIM) != null) {
                    this.updateBizGrpEntry(false, index, lineRule.getDynamicObject(ENTRY_BIZ_DIM).getLong("id"));
                } else {
                    Long bizdimid = FahEventRuleCfgDAO.getBizGimId(lineRule.getLong(ENTRY_LINETYPE_ID));
                    if (bizdimid != null && bizdimid != 0) {
                        this.getModel().setValue(ENTRY_BIZ_DIM, bizdimid, index);
                        this.updateBizGrpEntry(false, index, bizdimid);
                    }
                }

                // The relation column is display-only and is rebuilt from the relation sub-rows.
                DynamicObjectCollection relationSubEntries = lineRule.getDynamicObjectCollection(RELATION_ENTITY);
                String relationDisplay = buildRelationDisplay(relationSubEntries);
                lineRule.set(RELATION, relationDisplay);
                index++;
            }
            // The grid is refreshed once after all rows are filled. Booked date is shown only when
            // needacct is set.
            this.getView().updateView(EVENT_RULE_LINE);
            this.getView().setVisible((Boolean) getModel().getValue("needacct"), new String[]{BOOKED_DATE});
            // The values written above are display text, not user edits, so the changed flag is
            // reset to avoid a false unsaved-changes state.
            this.getModel().setDataChanged(false);
            // 业务维度组合下新增的业务维度未同步到事件行时进行提示
            DynamicObjectCollection Lines = this.getModel().getEntryEntity(EVENT_RULE_LINE);
            // Collects, for rows with a non-zero combination, the combination ids, line ids, and
            // the line type number and name keyed by combination id, for the message below.
            Set<Long> dimGrpIds = new LinkedHashSet<>(Lines.size());
            Set<Long> evtLineIds = new LinkedHashSet<>(Lines.size());
            Map<Long, String[]> valueMap = new HashMap<>(Lines.size());
            for (DynamicObject row : Lines) {
                Long bizdimid = row.getLong("bizdim.id");
                if (bizdimid != 0) {
                    dimGrpIds.add(bizdimid);
                    evtLineIds.add(row.getLong("id"));
                    valueMap.put(bizdimid, new String[]{row.getString("entry_linetype.number"), row.getString("entry_linetype.name")});
                }
            }
            // The first query yields every dimension of the collected combinations, keyed by inner
            // dimension id. The second yields the dimensions already on the lines. What is left
            // after the removals are dimensions added to a combination after the lines were
            // configured.
            final DataSet rows = FahEventRuleCfgDAO.getAllDimGrp(dimGrpIds);
            if (rows != null) {
                Map<Long, Object[]> dimHeadInfoMap = new LinkedHashMap<>();
                // Each entry keeps head id, head number and name, and dimension type number and
                // name, in that order. Index 0 is used as the combination id.
                for (Row row : rows) {
                    dimHeadInfoMap.put(row.getLong("diminnerid"), new Object[]{row.getLong("headid"), row.getString("headnumber"), row.getString("headname")
                            , row.getString("BizDimTypeNum"), row.getString("BizDimTypeName")});
                }
                rows.close();
                final DataSet LineDimGrps = FahEventRuleCfgDAO.getAllEvtLineDimGrp(evtLineIds);
                if (LineDimGrps != null) {
                    for (Row row : LineDimGrps) {
                        // What remains in dimHeadInfoMap are dimensions of the groups that no line has yet.
                        dimHeadInfoMap.remove(row.getLong("diminnerid")); // 删除已选行
                    }
                    LineDimGrps.close();
                }

                // Messages are grouped by line type number. The first missing dimension creates a
                // three-part entry of line type, combination and dimension. Later ones for the
                // same line type are joined onto part three with "、", so dimensions A and B under
                // one line type yield one message ending in "【A…】、【B…】".
                if (!dimHeadInfoMap.isEmpty()) {
                    Map<String, List<String>> messageMap = new HashMap<>(dimHeadInfoMap.size());
                    for (Map.Entry<Long, Object[]> entry : dimHeadInfoMap.entrySet()) {
                        Object[] values = entry.getValue();
                        // The head id is looked up in valueMap, which was keyed by each row's
                        // combination id.
                        String evtLineTypeNumber = valueMap.get(values[0])[0];
                        String evtLineTypeName = valueMap.get(values[0])[1];
                        if (messageMap.get(evtLineTypeNumber) == null) {
                            List<String> valueList = new LinkedList<>();
                            valueList.add("【" + evtLineTypeNumber + "," + evtLineTypeName + "】");
                            valueList.add("【" + values[1] + "," + values[2] + "】");
                            valueList.add("【" + values[3] + "," + values[4] + "】");
                            messageMap.put(evtLineTypeNumber, valueList);
                        } else {
                            List<String> valueList = messageMap.get(evtLineTypeNumber);
                            String value = valueList.get(2);
                            value = value + "、【" + values[3] + "," + values[4] + "】";
                            valueList.set(2, value);
                        }
                    }

                    StringBuilder message = new StringBuilder();
                    for (List<String> entry : messageMap.values()) {
                        message.append(String.format(ResManager.loadKDString("事件行类型“%1$s”对应的业务维度组合“%2$s”下新增了业务维度“%3$s”，请维护字段取值。", "FahEventRulePlugin_12", "fi-ai-formplugin"),
                                entry.get(0), entry.get(1), entry.get(2))).append("\n");
                    }
                    this.getView().showTipNotification(message.toString());
                }
            }
        }
        //是否有选中业务维度组合的行
        int index = 0;
        // Finds the first row that has a combination. It becomes the selected row whose dimension
        // grid is shown. If no row has one, row 0 is used.
        boolean selected = Boolean.FALSE;

        DynamicObjectCollection lineEntries = getModel().getEntryEntity(EVENT_RULE_LINE);
        for (int i = 0; i < lineEntries.size(); i++) {
            DynamicObject line = lineEntries.get(i);
            DynamicObject bizDim = line.getDynamicObject(ENTRY_BIZ_DIM);
            if (bizDim != null) {
                index = i;
                selected = Boolean.TRUE;
                break;
            }
        }
        int selectedRowIndex = 0;
        // The view is refreshed before selecting rows, so the grid selection matches the data just
        // written.
        if (selected) {
            EntryGrid lineGrid = (EntryGrid) getControl("evtrule_line");
            getView().updateView(EVENT_RULE_LINE);
            lineGrid.selectRows(index);
            selectedRowIndex = index;
        }
        // Calls the row-click handler directly, so the dimension sub-grid of the chosen row is
        // loaded and its display text filled without any user click.
        entryRowClick(new RowClickEvent(this.getControl("evtrule_line"), selectedRowIndex));
        // Passing true keeps the saved organization field instead of defaulting to the first
        // organization field found.
        initBizOrgComboItems(true);
        initSourceEntryComboItems();
        // The date combos are filled after the source entry combo, because the business date
        // options depend on the source entry value.
        initDateComboItems();

        // 非事件单时币种列不可编辑
        getView().setEnable(Boolean.valueOf(DataModelUtils.isEventBill((String) getModel().getValue("group_id"))), -1,
                new String[]{"entry_currency"});
    }


    /**
     * Builds the relation column text from the relation sub-rows as "number，name" pairs joined by
     * "；". It returns null for an empty collection and "" when no sub-row has a related rule.
     */
    private String buildRelationDisplay(DynamicObjectCollection relationSubEntries) {
        if (CollectionUtils.isEmpty(relationSubEntries)) {
            return null;
        }
        StringBuilder desc = new StringBuilder();
        for (DynamicObject relationSubEntry : relationSubEntries) {
            DynamicObject evtRule = relationSubEntry.getDynamicObject("evtrule_rel");
            if (null == evtRule) {
                continue;
            }
            desc.append(evtRule.getString("number")).append("，")
                    .append(evtRule.getString("name")).append("；");
        }
        // Drops the trailing "；" left by the loop. For rules R1/A and R2/B the result is
        // "R1，A；R2，B".
        String description = (desc.length() > 0) ? desc.deleteCharAt(desc.length() - 1).toString() : "";
        // Caps the text at 255 characters, keeping 252 and adding "...", which gives exactly 255.
        if (description.length() > 255) {
            description = description.substring(0, 252) + "...";
        }
        return description;
    }

    /**
     * The set of rows whose dimensions are loaded is kept in the page cache as Base64, because
     * plugin fields do not keep state between requests. Every change must be written back through
     * here.
     */
    private void cacheClickSeqSet(Set<Integer> clickSeqSet) {
        this.getPageCache().put("clickSeqSet", SerializationUtils.serializeToBase64(clickSeqSet));
    }

    /**
     * Returns a fresh copy of the cached set, or an empty set if none is cached yet. Changes made
     * by callers are lost unless passed to cacheClickSeqSet.
     */
    protected Set<Integer> getClickSeqSet() {
        Set<Integer> clickSeqSet;
        if (!StringUtils.isEmpty(this.getView().getPageCache().get("clickSeqSet"))) {
            clickSeqSet = (Set<Integer>) SerializationUtils.deSerializeFromBase64(this.getView().getPageCache().get("clickSeqSet"));
        } else {
            clickSeqSet = new HashSet<>(5);
        }
        return clickSeqSet;
    }


    /**
     * Loads the dimension sub-rows of a clicked event line at most once per row, keyed by
     * one-based row number. For saved rules it also fills the preset and custom value display text
     * from the page model. Both branches reset the changed flag, because only derived data is
     * written.
     */
    @Override
    public void entryRowClick(final RowClickEvent evt) {
        RowClickEventListener.super.entryRowClick(evt);
        // A row index of -1 means no row, so there is nothing to load.
        if (evt.getRow() == -1) {
            return;
        }
        final IDataModel dataModel = getModel();
        Set<Integer> clickSeqSet = getClickSeqSet();

        // Values read without a row index come from the grid's current row, which is the clicked
        // row.
        if (!isNew() && dataModel.getValue(ENTRY_BIZ_DIM) != null && !clickSeqSet.contains(evt.getRow() + 1)) { // 每行仅需初始化一次
            clickSeqSet.add(evt.getRow() + 1);
            this.updateBizGrpEntry(false, evt.getRow(), ((DynamicObject) this.getModel().getValue(ENTRY_BIZ_DIM)).getLong("id"));

            // Display text for preset and custom values is rebuilt from the cached settings,
            // matched by the branch ids on each dimension sub-row.
            BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> datas =
                    getEventRuleModel().getCollections();
            String srcBillType = (String) getModel().getValue("group_id");
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(srcBillType);
            int i = 0;
            // The sub-row index i counts in step with the loop, because setValue on the sub-grid
            // addresses cells by index.
            for (DynamicObject value : dataModel.getEntryEntity("dimextract")) {
                DynamicExtractFieldValueSetData presetvalue = datas.get(value.getLong("sub_presetvalueid"));
                DynamicExtractFieldValueSetData customvalue = datas.get(value.getLong(SUB_CUSTOMVALUEID));
                dataModel.setValue("sub_presetvalue", presetvalue != null ? FahAcctRuleUtils.getFieldLongName(presetvalue.getFieldValueSetList().get(0).getTextValue()
                        , mainEntityType) : null, i);
                String customValueDesc = buildCustomValueDesc(customvalue, mainEntityType);
                dataModel.setValue("sub_customvalue", customValueDesc, i);
                i++;
            }
            dataModel.setDataChanged(false);
        } else if (dataModel.getValue(ENTRY_BIZ_DIM) != null && !clickSeqSet.contains(evt.getRow() + 1) && evt.getRow() > 0) {
            // This branch runs only for new rules, since saved rules are handled above. It loads
            // sub-rows without display text, and only for rows after the first.
            clickSeqSet.add(evt.getRow() + 1);
            this.updateBizGrpEntry(false, evt.getRow(), ((DynamicObject) this.getModel().getValue(ENTRY_BIZ_DIM)).getLong("id"));
            dataModel.setDataChanged(false);
        }
        // The cache is written even when nothing was added, keeping the stored set in line with
        // the copy just read.
        cacheClickSeqSet(clickSeqSet);
    }

    /**
     * Turns a custom value setting into grid text by value type of its first value set. It returns
     * null for a null setting and for any type not listed.
     */
    private String buildCustomValueDesc(DynamicExtractFieldValueSetData customValue, MainEntityType mainEntityType) {
        if (null == customValue) {
            return null;
        }
        DynamicExtractFieldValueSet valueSet = customValue.getFieldValueSetList().get(0);
        String customValueDesc;
        // Source field gives the long field name, relation gives the localized label of the
        // relation type, mapping gives the stored text, and reference field gives the field name
        // of a reference config.
        switch (valueSet.getGetValueType()) {
            case SOURCE_FIELD:
                customValueDesc = FahAcctRuleUtils.getFieldLongName(valueSet.getTextValue(), mainEntityType);
                break;
            case RELATION:
                customValueDesc = ExtractTypeEnum.RELATION.getDesc().loadKDString();
                break;
            case MAPPING:
                customValueDesc = valueSet.getTextValue();
                break;
            case REFERENCE_FIELD:
                // For reference fields the text value is the id of a reference field config. An
                // empty text, or an id with no config, gives null.
                final String textValue = valueSet.getTextValue();
                if (StringUtils.isNotEmpty(textValue)) {
                    final Long dvfCfgId = ObjectConverterFactory.getLong(textValue);
                    final EvtReferenceFieldDto referenceFieldDto = FahReferenceFieldDao.queryReferenceFieldById(dvfCfgId);
                    customValueDesc = null != referenceFieldDto ? referenceFieldDto.getFieldName() : null;
                } else {
                    customValueDesc = null;
                }
                break;
            default:
                customValueDesc = null;
        }
        return customValueDesc;
    }


    /**
     * 删除分录前从已点击行集合中移除被删除的行，避免之后新增的行被当作已初始化的行
     */

    @Override
    public void beforeDeleteRow(BeforeDeleteRowEventArgs e) {
        super.beforeDeleteRow(e);
        int[] rowIndexs = e.getRowIndexs();
        Set<Integer> clickSeqSet = getClickSeqSet();
        for (int index : rowIndexs) {
            // Row numbers in the set are one-based, so each deleted zero-based index is shifted by
            // one before removal.
            clickSeqSet.remove(index + 1);
        }
        cacheClickSeqSet(clickSeqSet);
    }


    /**
     * Keeps the cached extraction settings in step with grid edits. Clearing or changing a field
     * removes the settings that depend on it, and every such branch caches the changed model
     * before it ends.
     */
    @Override
    public void propertyChanged(final PropertyChangedArgs e) {
        super.propertyChanged(e);
        String propertyName = e.getProperty().getName();
        // Only the first change set entry is read, so the row index and values are those of that
        // single cell change.
        Object newValue = e.getChangeSet()[0].getNewValue();
        Object oldValue = e.getChangeSet()[0].getOldValue();
        int rowIndex = e.getChangeSet()[0].getRowIndex();

        EventRuleModelCfgForPage amountModel;
        switch (propertyName) {
            // Clearing the amount drops both its own setting and the currency setting, because the
            // currency is derived from the amount field.
            case "entry_amount":
                amountModel = getEventRuleModel();
                BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> extractFieldCfgs = amountModel.getCollections();
                if (StringUtils.isEmpty(newValue)) {
                    // 删除旧有id
                    Long entryAmountid = ObjectConverterFactory.getLong(getModel().getValue("entry_amountid", rowIndex));
                    // The removal happens on the deserialized copy held in amountModel, which is
                    // written back at the cache call below.
                    extractFieldCfgs.removeEx(entryAmountid);
                    getModel().setValue("entry_amountid", null);

                    // 删除币种缓存
                    Long entryCurrencyId = (Long) getModel().getValue("entry_currencyid", rowIndex);
                    extractFieldCfgs.removeEx(entryCurrencyId);
                    getModel().setValue("entry_currency", null);
                }

                // An amount that is cleared, or replaced after having a value, invalidates the
                // custom values, relation and match condition, all of which were chosen relative
                // to the amount's entry. A first-time fill from null does not clear them.
                if (StringUtils.isEmpty(newValue) || (oldValue != null && !newValue.equals(oldValue))) {
                    // 金额清空或变更时，清除自定义取值、关联关系和匹配条件
                    for (int i = 0; i < getModel().getEntryRowCount("dimextract"); i++) {
                        Object customValue = getModel().getValue("sub_customvalueid", i);
                        // Only Long ids are treated as setting ids to remove. A value of another
                        // type is left as is.
                        if (customValue != null && !(customValue instanceof Integer)) {
                            extractFieldCfgs.removeEx((Long) customValue);
                            getModel().setValue(SUB_CUSTOMVALUE, null, i);
                            getModel().setValue(SUB_CUSTOMVALUEID, null, i);
                        }
                    }
                    getModel().setValue(RELATION, null);
                    getModel().setValue(ENTRY_CONDITION, null);
                    getModel().setValue(ENTRY_CONDITIONID, null);
                }
                // Written back once after all removals, covering the clear case and the change
                // case alike.
                cacheEventRuleModel(amountModel);
                // The entry check runs only when there was a previous value, since a first fill
                // cannot move the amount to a different entry.
                if (null != oldValue) {
                    checkAmountEntryChanged((String) newValue, (String) oldValue, rowIndex);
                }
                return;


            case "entry_currency":
                // Only clearing matters here. A new currency arrives through closedCallBack with
                // its own id.
                if (StringUtils.isEmpty(newValue)) {
                    amountModel = getEventRuleModel();
                    Long entryCurrencyid = ObjectConverterFactory.getLong(getModel().getValue("entry_currencyid", rowIndex));
                    amountModel.getCollections().removeEx(entryCurrencyid);
                    getModel().setValue("entry_currencyid", null);
                    cacheEventRuleModel(amountModel);
                }
                return;

            // The condition id case breaks out of the switch so the code after it runs: a non-zero
            // Long old value is dropped from the cached model. The condition text case also
            // breaks, but its old value is text, so nothing is removed there.
            case ENTRY_CONDITIONID:
                break;
            case ENTRY_CONDITION:
                if (StringUtils.isEmpty(newValue)) {
                    final Object oldCfgId = getModel().getValue(ENTRY_CONDITIONID);
                    // Clearing the text clears the id only when a real non-zero id is set, which
                    // in turn lets the condition id case drop the old setting.
                    if (oldCfgId instanceof Long && 0L != (Long) oldCfgId) {
                        getModel().setValue(ENTRY_CONDITIONID, null);
                    }
                }
                break;
            // Clearing a dimension's extraction field drops its setting from the page model and
            // clears its id.
            case "sub_extract":
                if (StringUtils.isEmpty(newValue)) {
                    amountModel = getEventRuleModel();
                    Long subExtractid = ObjectConverterFactory.getLong(getModel().getValue("sub_extractid", rowIndex));
                    amountModel.getCollections().removeEx(subExtractid);
                    getModel().setValue("sub_extractid", null);
                    cacheEventRuleModel(amountModel);
                }
                return;
            // A new source entry invalidates every field chosen from the old entry: organization,
            // both dates, each line's amount, currency and condition, and each dimension's custom
            // value.
            case SOURCE_ENTRY:
                getModel().setValue(BIZ_ORG, null);
                getModel().setValue(BIZ_DATE, null);
                getModel().setValue("bookeddate", null);
                for (int i = 0; i < getModel().getEntryEntity(EVENT_RULE_LINE).size(); i++) {
                    getModel().setValue("entry_amount", null, i);
                    getModel().setValue("entry_currency", null, i);
                    getModel().setValue(ENTRY_CONDITION, null, i);
                    getModel().setValue(ENTRY_CONDITIONID, null, i);
                }

                DynamicObjectCollection eventLines = getModel().getEntryEntity(EVENT_RULE_LINE);

                // Sub-rows of all lines are changed directly on the data objects, not through
                // setValue, so the sub-grid is refreshed explicitly afterwards.
                for (DynamicObject eventLine : eventLines) {
                    DynamicObjectCollection bizdatas = eventLine.getDynamicObjectCollection(DIM_EXTRACT);
                    for (DynamicObject bizdata : bizdatas) {
                        bizdata.set(SUB_CUSTOMVALUE, null);
                        bizdata.set(SUB_CUSTOMVALUEID, null);
                    }
                }
                this.getView().updateView("dimextract");
                // Passing false makes the organization default to the first organization field of
                // the new entry.
                initBizOrgComboItems(false);
                initDateComboItems();
                return;

            // Booked date is only meaningful when the rule produces accounting, so its visibility
            // follows the needacct flag.
            case "needacct":
                getView().setVisible((Boolean) newValue, new String[]{BOOKED_DATE});
                return;

            // The combination follows the line type, and the relation is cleared because the
            // relation form is opened for one line type.
            case ENTRY_LINETYPE:
                if (newValue == null) {
                    getModel().setValue(ENTRY_BIZ_DIM, null);
                } else {
                    Long id = ((DynamicObject) newValue).getLong("id");
                    // The combination id bound to the new line type is written to the same row. A
                    // line type without one leaves the combination empty.
                    getModel().setValue(ENTRY_BIZ_DIM, FahEventRuleCfgDAO.getBizGimId(id), rowIndex);
                }
                getModel().setValue(RELATION, null);
                return;

            // A new combination rebuilds the row's dimension sub-rows from scratch. Clearing it
            // deletes them. Either way the row is marked as loaded, so a later click does not
            // reload over these rows.
            case ENTRY_BIZ_DIM:
                if (newValue == null) {
                    getModel().deleteEntryData("dimextract");
                } else {
                    this.updateBizGrpEntry(true, rowIndex, ((DynamicObject) newValue).getLong("id"));
                }
                Set<Integer> clickSeqSet = getClickSeqSet();
                clickSeqSet.add(rowIndex + 1);
                cacheClickSeqSet(clickSeqSet);
                return;

            // Only custom values whose first value set takes its value from the relation are
            // cleared. Other custom values survive.
            case RELATION:
                /*清空关联关系时，同时清除取值方式为关联关系携带的自定义取值*/
                if (StringUtils.isBlank(newValue)) {
                    getModel().deleteEntryData(RELATION_ENTITY);
                    DynamicObjectCollection dimEntity = getModel().getEntryEntity(DIM_EXTRACT);
                    if (null == dimEntity || dimEntity.isEmpty()) {
                        return;
                    }

                    // The model is a deserialized copy. The removals below change only that copy,
                    // and this branch does not write it back to the cache.
                    EventRuleModelCfgForPage model = getEventRuleModel();
                    for (int i = 0; i < dimEntity.size(); i++) {
                        DynamicObject dim = dimEntity.get(i);
                        Long customValueId = dim.getLong(SUB_CUSTOMVALUEID);
                        DynamicExtractFieldValueSetData valueSetData = model.getCollections().get(customValueId);
                        if (null != valueSetData && ExtractTypeEnum.RELATION ==
                                valueSetData.getFieldValueSetList().get(0).getGetValueType()) {
                            model.getCollections().removeEx(customValueId);
                            getModel().setValue(SUB_CUSTOMVALUE, null, i);
                            getModel().setValue(SUB_CUSTOMVALUEID, null, i);
                        }
                    }
                }
                return;
            default:
                return;
        }
        // 匹配条件变更后，从缓存中移除旧的取值配置
        if (oldValue instanceof Long && 0L != (Long) oldValue) {
            EventRuleModelCfgForPage model = getEventRuleModel();
            model.getCollections().removeEx((Long) oldValue);
            cacheEventRuleModel(model);
        }
    }

    /**
     * 原币金额所在分录变化且已存在核算规则行时进行提示
     */
    private void checkAmountEntryChanged(String newValue, String oldValue, int rowIndex) {
        // 新增行无需检查
        Long lineId = (Long) getModel().getValue("evtrule_line.id", rowIndex);
        // A null or 0 line id means the row has not been saved, so no accounting rule lines can
        // refer to it yet.
        if (null == lineId || 0L == lineId) {
            return;
        }
        // Field paths with no dot count as header fields, and dotted paths are compared by the
        // part before the last dot. "amt" to "amt2" is unchanged, "e1.amt" to "e1.amt2" is
        // unchanged, and "amt" to "e1.amt" or "e1.amt" to "e2.amt" is changed. A blank value on
        // either side also counts as changed.
        boolean changed = true;
        if (StringUtils.isNotBlank(oldValue) && StringUtils.isNotBlank(newValue)) {
            if (!oldValue.contains(".") && !newValue.contains(".")) {
                changed = false;
            } else if (oldValue.contains(".") && newValue.contains(".")) {
                String oldEntry = oldValue.substring(0, oldValue.lastIndexOf("."));
                String newEntry = newValue.substring(0, newValue.lastIndexOf("."));
                changed = !oldEntry.equals(newEntry);
            }
        }

        if (changed) {
            // The tip is shown only when accounting lines exist for this event line, since only
            // those can be broken by the move.
            boolean existAcctLine = QueryServiceHelper.exists("fah_evt_acctline",
                new QFilter("eventlineruleid", "=", lineId).toArray());
            if (existAcctLine) {
                final DynamicObject entryLineType = (DynamicObject) getModel().getValue(ENTRY_LINETYPE, rowIndex);
                String entryLineTypeName = null != entryLineType ? entryLineType.getString("name") : "";
                getView().showTipNotification(
                        ResManager.loadKDString("事件行类型：%s原币金额所在分录发生变化，请检查核算规则配置，否则会影响凭证生成。", "FahEventRulePlugin_28",
                                "fi-ai-formplugin", new Object[]{entryLineTypeName}));
            }
        }
    }

    /**
     * 按业务维度组合刷新指定事件行的业务维度取值分录
     *
     * @param isClear 是否先清空已有分录
     */
    private void updateBizGrpEntry(boolean isClear, int index, Long bizGimId) {
        // The grid row at index is updated in place. When the combination has no dimension rows,
        // nothing changes, even with isClear set.
        final DynamicObject eventLine = this.getModel().getEntryEntity(EVENT_RULE_LINE).get(index);
        final DynamicObject[] datas = FahEventRuleCfgDAO.getDimGrpEntry(bizGimId);
        if (datas != null && datas.length > 0) {
            DynamicObjectCollection bizdatas = eventLine.getDynamicObjectCollection(DIM_EXTRACT);
            if (isClear) {
                bizdatas.clear();
                // The collection is fetched again after clearing, so rows are appended to the
                // collection the row now holds.
                bizdatas = eventLine.getDynamicObjectCollection(DIM_EXTRACT);
            }
            DynamicObjectType entryType = this.getModel().getEntryEntity(DIM_EXTRACT).getDynamicObjectType();
            int i = 0;
            for (DynamicObject data : datas) {
                final DynamicObject bizdata;
                boolean isAdd = false;
                // Existing sub-rows are overwritten by position and missing ones are appended.
                // With 3 existing rows and 2 dimensions, rows 0 and 1 are overwritten and row 2 is
                // kept as is.
                if (bizdatas.size() > i && bizdatas.get(i) != null) {
                    bizdata = bizdatas.get(i);
                } else {
                    bizdata = new DynamicObject(entryType);
                    isAdd = true;
                }

                // Only dimension metadata is copied. Custom value fields on reused rows are left
                // alone, which keeps saved custom values when isClear is false.
                bizdata.set("sub_bizdim", data.getDynamicObject("fbizdimtypeid"));
                bizdata.set("sub_syspreset", data.getString("fissysreserved"));
                bizdata.set("sub_enable", data.getBoolean("fisenabled"));
                bizdata.set("sub_required", data.getBoolean("fIsRequired"));
                bizdata.set(SUB_DIMINNERID, data.getLong("fDimInnerId"));
                bizdata.set("seq", data.getLong("fseq"));
                if (isAdd) {
                    bizdatas.add(bizdata);
                }

                i++;
            }
            this.getView().updateView("dimextract");
        }
    }

    /**
     * Reads the status the form was opened with, not a status changed later.
     */
    private boolean isEdit() {
        return OperationStatus.EDIT.equals(this.getView().getFormShowParameter().getStatus());
    }

    private boolean isNew() {
        return OperationStatus.ADDNEW.equals(this.getView().getFormShowParameter().getStatus());
    }

    /**
     * Handles the enable and disable toolbar buttons. Each checks permission on fah_evt_gen_rule,
     * skips with a tip if the rule is already in the target state, switches the stored flag, then
     * mirrors it on the form.
     */
    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        switch (evt.getItemKey()) {
            case "bar_disable":
                if (!PermUtils.hasPermission(PermissonType.DISABLE.getPermId(), "fah_evt_gen_rule")) {
                    this.getView().showErrorNotification(ResManager.loadKDString("没有“事件规则”的“禁用”权限，请联系管理员。", "FahEventGenRuleList_16", "fi-ai-formplugin"));
                    return;
                }

                if ("0".equals(this.getModel().getValue("enable"))) {
                    this.getView().showTipNotification(ResManager.loadKDString("规则已禁用，无需禁用。", "FahEventRulePlugin_7", "fi-ai-formplugin"));
                    return;
                }

                // The flag is written to the database directly, outside the save operation, and
                // the setValue below only updates the form.
                FahEventRuleCfgDAO.switchEnable(Collections.singletonList(getModelId()), "0");
                this.getView().showSuccessNotification(ResManager.loadKDString("禁用成功。", "FahEventRulePlugin_8", "fi-ai-formplugin"));
                getModel().setValue("enable", "0");
                break;

            case "bar_enable":
                if (!PermUtils.hasPermission(PermissonType.ENABLE.getPermId(), "fah_evt_gen_rule")) {
                    this.getView().showErrorNotification(ResManager.loadKDString("当前用户没有“启用”权限。", "FahEventGenRuleList_17", "fi-ai-formplugin"));
                    return;
                }

                if ("1".equals(this.getModel().getValue("enable"))) {
                    this.getView().showTipNotification(ResManager.loadKDString("规则已启用，无需启用。", "FahEventRulePlugin_9", "fi-ai-formplugin"));
                    return;
                }

                FahEventRuleCfgDAO.switchEnable(Collections.singletonList(getModelId()), "1");
                this.getView().showSuccessNotification(ResManager.loadKDString("启用成功。", "FahEventRulePlugin_10", "fi-ai-formplugin"));
                getModel().setValue("enable", "1");
                break;
            default:
                // do nothing
        }
    }


    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        // Only the orgquery operation needs follow-up, opening the organization picker.
        if ("orgquery".equals(args.getOperateKey())) {
            showOrgTreeForm();
        }
    }

    /**
     * 打开组织树型列表
     */
    private void showOrgTreeForm() {
        // Opens a modal single-select organization tree at 960 by 580. The selection returns to
        // closedCallBack under "sub_orgquery".
        ListShowParameter para = new ListShowParameter();
        para.setHasRight(true);
        para.setLookUp(true);
        para.setBillFormId("bos_org");
        para.setShowTitle(false);
        para.setFormId("bos_orgtreelistf7");
        StyleCss css = new StyleCss();
        css.setWidth("960");
        css.setHeight("580");
        para.getOpenStyle().setInlineStyleCss(css);
        para.getOpenStyle().setShowType(ShowType.Modal);
        para.setMultiSelect(false);
        para.setCloseCallBack(new CloseCallBack(this, "sub_orgquery"));
        this.getView().showForm(para);
    }

    @Override
    public void beforeClick(final BeforeClickEvent evt) {
        super.beforeClick(evt);
        // Custom value pickers are blocked until an amount is configured, because the entry
        // offered to them is derived from the amount's field.
        if (SUB_CUSTOMVALUE.equals(((Control) evt.getSource()).getKey()) &&
                StringUtils.isEmpty(this.getModel().getValue("entry_amount"))) {
            this.getView().showTipNotification(ResManager.loadKDString("请先配置“事件行上的金额”。", "FahEventRulePlugin_14",
                    "fi-ai-formplugin"));
            evt.setCancel(true);
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        String key = ctlSource.getKey();
        DynamicObject sourcebillObj = (DynamicObject) this.getModel().getValue(KEY_GROUP);
        if (sourcebillObj == null) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择来源单据。", "FahEventRulePlugin_4", "fi-ai-formplugin"));
            return;
        }
        String sourceBill = sourcebillObj.getString("number");
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
        String entryNumber = (String) this.getModel().getValue(SOURCE_ENTRY);
        switch (key) {
            case "entry_amount":
                EntityType entityType = mainEntityType.getAllEntities().get(entryNumber);
                // When the source entry is the main entity, no entry number is passed, so the
                // amount picker works on header fields.
                if (entityType instanceof MainEntityType) {
                    entryNumber = null;
                }
                String amountShowName = (String) getModel().getValue("entry_amount");
                // The current setting is looked up from the selected line row and handed to the
                // picker, so it opens with the existing choice.
                DynamicExtractFieldValueSetData amount_fieldCfg = getDynamicExtractFieldCfg("entry_amountid", EventEntryEnum.LINE, amountShowName);

                EventRuleUtils.showDynamicExtractFieldForm(this.getView(), getModelId(), this, "fah_evt_gen_rule"
                        , "entry_amount", sourceBill, entryNumber, amount_fieldCfg);
                break;
            case "entry_currency":
                // Currency and match condition use the amount's entry, so they are picked from the
                // same level as the amount.
                entryNumber = getAmountEntryNum();
                String currencyShowName = (String) getModel().getValue("entry_currency");
                DynamicExtractFieldValueSetData currency_fieldCfg = getDynamicExtractFieldCfg("entry_currencyid", EventEntryEnum.LINE, currencyShowName);
                EventRuleUtils.showDynamicExtractFieldForm(this.getView(), getModelId(), this, "fah_evt_gen_rule"
                        , "entry_currency", sourceBill, entryNumber, currency_fieldCfg);
                break;

            case ENTRY_CONDITION:
                entryNumber = getAmountEntryNum();
                String conditionShowName = (String) getModel().getValue(ENTRY_CONDITION);
                DynamicExtractFieldValueSetData condition_fieldCfg = getDynamicExtractFieldCfg(ENTRY_CONDITIONID, EventEntryEnum.LINE, conditionShowName);
                final FahEventLineConditionTypeEnum eventConditionType = FahOptimizeControlPanel.getEventConditionType();
                // In FAH_MAPPING mode the reference-field parameters are put on this form's show
                // parameter as "dyn_param" before the extraction picker opens. FAH_EXP opens the
                // expression form instead, and other modes do nothing.
                switch (eventConditionType) {
                    case FAH_MAPPING:
                        Map<String, Object> refParam = ReferenceFieldUtil.
                                createReferenceFieldParamV2(sourceBill, entryNumber);
                        String param = SerializationUtils.serializeToBase64(refParam);
                        this.getView().getFormShowParameter().setCustomParam("dyn_param", param);
                        EventRuleUtils.showDynamicExtractFieldForm(this.getView(), getModelId(), this, "fah_evt_gen_rule"
                                , ENTRY_CONDITION, sourceBill, entryNumber, condition_fieldCfg);
                        break;
                    case FAH_EXP:
                        this.showConditionForm();
                        break;
                    default:
                        break;
                }
                break;
            case SUB_CUSTOMVALUE:
                // The entry for custom values is taken from the amount's field path when an amount
                // setting exists. Otherwise the selected source entry is used.
                entryNumber = getEntryNumberOfAmount(sourceBill, entryNumber);
                final DynamicObject asstActType = (DynamicObject) this.getModel().getValue("sub_bizdim");
                final String valueType = asstActType.getString("datatype");
                String basePropNumber = null;
                boolean mappingEnable = false;
                // Dimension data types "1" and "2" carry a base entity id from valuesource or
                // assistanttype. Types "3" and "4" enable mapping without one, and any other type
                // gives neither.
                switch (valueType) {
                    case "1":
                        basePropNumber = asstActType.getString("valuesource.id");
                        mappingEnable = true;
                        break;
                    case "2":
                        basePropNumber = asstActType.getString("assistanttype.id");
                        mappingEnable = true;
                        break;
                    case "3":
                    case "4":
                        mappingEnable = true;
                        break;
                    default:
                        break;
                }
                // The data type string is parsed as a byte to get the Java type expected for the
                // custom value.
                final Class<?> dataType = DataFieldEnum.getAsstActTypeDataType(Byte.valueOf(valueType));
                DVFPropWinInputParam param = ExtractFieldUtils.buildDVFPropWinInputParam(basePropNumber, dataType, "fah_evt_gen_rule",
                        SUB_CUSTOMVALUE, sourceBill, entryNumber);
                this.getView().getFormShowParameter().setCustomParam("param", JSON.toJSONString(param));

                Map<String, Object> dynParams = ReferenceFieldUtil.createReferenceFieldParamV2(sourceBill, entryNumber);
                // When mapping is allowed, the value type and base id go into the reference
                // parameters, and MAPPING is passed as an extra function under "function_ext".
                if (mappingEnable) {
                    dynParams.put("BIZ_DIM_TYPE_VALUE_TYPE", valueType);
                    dynParams.put("BIZ_DIM_TYPE_VALUE_TYPE_ID", basePropNumber);
                    this.getView().getFormShowParameter().setCustomParam("function_ext", SerializationUtils
                            .serializeToBase64(Collections.singletonList(ExtractModeEnum.MAPPING)));
                }
                String refParam = SerializationUtils.serializeToBase64(dynParams);
                this.getView().getFormShowParameter().setCustomParam("dyn_param", refParam);
                EventRuleUtils.showDynamicExtractFieldForm(this.getView(), getModelId(), this, "fah_evt_gen_rule"
                        , SUB_CUSTOMVALUE, sourceBill, entryNumber, getDynamicExtractFieldCfg(SUB_CUSTOMVALUEID, EventEntryEnum.DIM
                                , (String) this.getModel().getValue(SUB_CUSTOMVALUE)));
                break;
            // The relation form is opened only after its own checks in showRelationForm.
            case RELATION:
                showRelationForm(sourceBill);
                break;
            default:
                // ignore;
        }
    }

    /**
     * Returns the entry of the current amount setting, taken from the selected line row, as
     * resolved by FahEventRuleUtils.
     */
    private String getAmountEntryNum() {
        String groupId = (String) this.getModel().getValue("group_id");
        String amountShowName = (String) getModel().getValue("entry_amount");
        DynamicExtractFieldValueSetData amount_fieldCfg = getDynamicExtractFieldCfg("entry_amountid", EventEntryEnum.LINE, amountShowName);
        return FahEventRuleUtils.getAmountEntryNum(groupId, amount_fieldCfg);
    }

    /**
     * Resolves the entry holding the amount field from the amount setting's field path. The given
     * entryNumber is returned unchanged when no amount setting is cached.
     */
    private String getEntryNumberOfAmount(String sourceBill, String entryNumber) {
        Long amountid = (Long) this.getModel().getValue("entry_amountid");
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> datas =
                getEventRuleModel().getCollections();
        DynamicExtractFieldValueSetData data = datas.get(amountid);
        if (data != null) {
            String textValue = data.getFieldValueSetList().get(0).getTextValue();
            IDataEntityType dataEntityType = EventRuleUtils.getFieldEntityTypeByField(sourceBill, textValue);
            entryNumber = dataEntityType.getName();
        }
        return entryNumber;
    }

    /**
     * 初始化记账日期、业务日期下拉框
     */
    private void initDateComboItems() {
        // Without a source bill number there is no metadata to read, so both combos are left as
        // they are.
        String sourcebill = ((DynamicObject) this.getModel().getValue(KEY_GROUP)).getString("number");
        if (StringUtils.isEmpty(sourcebill)) {
            return;
        }
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourcebill);

        // step1: 设置账务日期下拉框
        String srcDateField = FahRegBillDao.querySrcDate(sourcebill);
        // Booked date options start from the date field registered for the source bill, offered
        // only when it is a date-time field on the main entity.
        if (!srcDateField.isEmpty()) {
            // 1.1 初始化账务日期下拉框
            Set<String> legalBookedDateFieldSet = new HashSet<>(2);
            IDataEntityProperty datePrt = mainEntityType.getAllFields().get(srcDateField);
            String defaultDateField = null;
            List<ComboItem> bookedDateItems = new LinkedList<>();
            if (datePrt instanceof DateTimeProp) {
                ComboItem comboItem = FahFormUtils.buildDateComboItem(datePrt);
                if (null != comboItem) {
                    bookedDateItems.add(comboItem);
                    defaultDateField = comboItem.getValue();
                    legalBookedDateFieldSet.add(defaultDateField);
                }
            }
            // 原始记账日期平移字段
            String billType = (String) this.getModel().getValue("group_id");
            String srcEntryEntity = (String) getModel().getValue(SOURCE_ENTRY);
            String bookDateField_SNT = FahEvtSameNameTransferUtils.getSameNameTransfer_bookedDateField(billType, srcEntryEntity);
            if (StringUtils.isNotEmpty(bookDateField_SNT)) {
                EntityType entityType = mainEntityType.getAllEntities().get(srcEntryEntity);
                if (null != entityType) {
                    IDataEntityProperty dateProp = entityType.getProperty(bookDateField_SNT);
                    ComboItem comboItem = FahFormUtils.buildDateComboItem(dateProp);
                    if (null != comboItem) {
                        defaultDateField = comboItem.getValue();
                        if (legalBookedDateFieldSet.add(defaultDateField)) {
                            bookedDateItems.add(comboItem);
                        }
                    }
                }
            }

            // The booked date is editable only when there is a real choice of two or more options.
            // With no options the combo items are left unchanged, and the field is disabled.
            boolean bookedDateFieldEnable = false;
            if (!bookedDateItems.isEmpty()) {
                ComboEdit bookedDateEdit = this.getView().getControl(BOOKED_DATE);
                bookedDateEdit.setComboItems(bookedDateItems);
                // With header field H and transfer field E, there are two items, the default is E,
                // and the field is enabled.
                if (bookedDateItems.size() >= 2) {
                    bookedDateFieldEnable = true;
                }
                String bookedDateField = (String) getModel().getValue(BOOKED_DATE);
                if (StringUtils.isEmpty(bookedDateField)) { // 已有配置值时保留
                    //默认填充记账日期（优先取平移字段）
                    getModel().setValue(BOOKED_DATE, defaultDateField);
                }
            }
            // A value already saved is kept. Only an empty booked date gets the default.
            getView().setEnable(bookedDateFieldEnable, new String[]{BOOKED_DATE});
        }

        // step2: 设置业务日期下拉框
        List<ComboItem> items = new LinkedList<>();
        // Business date options come from the source entry and all its parents. Without a source
        // entry the combo is left unchanged.
        String sourceEntry = (String) getModel().getValue(SOURCE_ENTRY);
        if (StringUtils.isNotEmpty(sourceEntry)) {
            List<IDataEntityProperty> properties = new LinkedList<>();
            getALLSelfAndParentFileds(properties, mainEntityType.getAllEntities().get(sourceEntry));
            for (IDataEntityProperty property : properties) {
                if (property instanceof DateTimeProp) {
                    final ComboItem comboItem = new ComboItem();
                    StringBuilder caption = new StringBuilder();
                    // Captions and values are prefixed with the parent path, so fields with the
                    // same name at different levels stay distinct.
                    EventRuleUtils.generateParentCaption(caption, property.getParent());
                    String displayName = property.getDisplayName().toString();
                    caption.append(displayName == null ? "" : displayName);
                    comboItem.setCaption(new LocaleString(caption.toString()));

                    StringBuilder value = new StringBuilder();
                    EventRuleUtils.generateParentValue(value, property.getParent());
                    comboItem.setValue(value + property.getName());
                    items.add(comboItem);
                }
            }
            ComboEdit bizDateEdit = this.getView().getControl(BIZ_DATE);
            bizDateEdit.setComboItems(items);
        }
    }

    /**
     * 初始化组织下拉框
     */
    private void initBizOrgComboItems(boolean isInit) {

        // Lists organization fields of the source entry and its parents. These are OrgProp fields
        // or basedata fields on bos_org or bos_adminorg.
        List<ComboItem> items = new ArrayList<>();
        String sourcebill = ((DynamicObject) this.getModel().getValue(KEY_GROUP)).getString("number");
        String sourceEntry = (String) getModel().getValue(SOURCE_ENTRY);
        ComboEdit comboEdit = this.getView().getControl(BIZ_ORG);
        // Both a source bill and a source entry are needed. Otherwise the combo items are cleared.
        if (StringUtils.isNotEmpty(sourcebill) && StringUtils.isNotEmpty(sourceEntry)) {
            final MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourcebill);
            List<IDataEntityProperty> properties = new LinkedList<>();
            getALLSelfAndParentFileds(properties, mainEntityType.getAllEntities().get(sourceEntry));
            for (IDataEntityProperty property : properties) {
                if (property instanceof OrgProp || isOrgBaseProp(property)) {
                    final ComboItem comboItem = new ComboItem();
                    StringBuilder caption = new StringBuilder();
                    EventRuleUtils.generateParentCaption(caption, property.getParent());
                    comboItem.setCaption(new LocaleString(caption + property.getDisplayName().toString()));

                    StringBuilder value = new StringBuilder();
                    EventRuleUtils.generateParentValue(value, property.getParent());
                    comboItem.setValue(value + property.getName());
                    items.add(comboItem);
                }
            }

            comboEdit.setComboItems(items);
            // 非初始化时默认取首个组织字段
            if (!isInit && items.size() > 0) {
                getModel().setValue(BIZ_ORG, items.get(0).getValue());
            }
        } else {
            // Setting null clears the options when the source entry is not yet chosen.
            comboEdit.setComboItems(null);
        }
    }

    /**
     * 递归，获取所有的字段，包括自身和多个父
     */
    private void getALLSelfAndParentFileds(List<IDataEntityProperty> properties, EntityType entityType) {
        // Fields of the entity itself come first, then those of each parent up to the root. Combos
        // built from this list show entry fields before header fields.
        properties.addAll(entityType.getFields().values());
        if (entityType.getParent() != null) {
            getALLSelfAndParentFileds(properties, (EntityType) entityType.getParent());
        }
    }


    /**
     * 初始化entry分录下拉框
     */
    private void initSourceEntryComboItems() {

        // Offers every entity of the source bill except link entries and entities without an
        // alias. The main entity can appear too, and click passes no entry number when it is
        // chosen.
        List<ComboItem> items = new ArrayList<>();
        String sourcebill = ((DynamicObject) this.getModel().getValue(KEY_GROUP)).getString("number");
        ComboEdit comboEdit = this.getView().getControl(SOURCE_ENTRY);
        if (StringUtils.isNotEmpty(sourcebill)) {
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourcebill);
            for (EntityType entityType : mainEntityType.getAllEntities().values()) {
                if (!(entityType instanceof LinkEntryType) && StringUtils.isNotEmpty(entityType.getAlias())) { // 排除关联分录及没有别名的实体
                    final ComboItem comboItem = new ComboItem();
                    comboItem.setCaption(new LocaleString(entityType.getDisplayName().toString()));
                    comboItem.setValue(entityType.getName());
                    items.add(comboItem);
                }
            }
            comboEdit.setComboItems(items);
        } else {
            comboEdit.setComboItems(null);
        }
    }

    /**
     * Both base entity ids are compared without regard to case.
     */
    private boolean isOrgBaseProp(IDataEntityProperty property) {
        return property instanceof BasedataProp && ("bos_org".equalsIgnoreCase(((BasedataProp) property).getBaseEntityId()) ||
                "bos_adminorg".equalsIgnoreCase(((BasedataProp) property).getBaseEntityId()));
    }

    /**
     * 获取【泛取字段配置】模型
     */
    private DynamicExtractFieldValueSetData getDynamicExtractFieldCfg(final String fieldId, EventEntryEnum entryType, String showName) {
        // The id is read from the selected row of the given grid. A null or 0 id means no setting.
        Object value = this.getModel().getValue(fieldId, getSelectedRow(entryType.getNumber()));
        if (value == null || Long.parseLong(value.toString()) == 0) {
            return null;
        }
        // getEventRuleModel returns a fresh deserialized copy, so setting the show name below
        // changes only the returned object, not the cache.
        DynamicExtractFieldValueSetData model = getEventRuleModel().getCollections().get(ObjectConverterFactory.getLong(value));
        if (model != null) {
            // 回显用showName, 非持久化数据
            model.getFieldValueSetList().get(0).setShowName(showName);
            return model;
        }
        return null;
    }

    /* 分录当前选中的首行 */
    private int getSelectedRow(String entryKey) {
        // The grid is expected to have a selected row. Only the first selected row is used.
        EntryGrid entryGrid = this.getView().getControl(entryKey);
        return entryGrid.getSelectRows()[0];
    }


    /**
     * 打开个性化设置界面
     *
     * @param selectOrg 选中的组织及其业务维度组合信息
     */
    private void showCustomerSetting(Object[] selectOrg) {
        DynamicObjectCollection entryCollection = this.getModel().getEntryEntity("dimextract");
        // Passes the selected organization data, the current dimension sub-rows, the combination
        // id and the form status to the settings form.
        FormShowParameter parameter = FahEventRuleUtils.genCustomFormParam(selectOrg, entryCollection, (Long) this.getModel()
                .getValue("bizdim_id"), this.getView().getFormShowParameter().getStatus().getValue());
        this.getView().showForm(parameter);
    }

    /**
     * 关闭回调
     *
     * @param event closedCallBack事件
     */
    @Override
    public void closedCallBack(final ClosedCallBackEvent event) {
        super.closedCallBack(event);
        // A picker closed without data, for example cancelled, changes nothing.
        if (null == event.getReturnData()) {
            return;
        }
        String key = event.getActionId();
        switch (key) {
            // The relation form returns JSON of relation rows.
            case RELATION:
                setRelation((String) event.getReturnData());
                break;
            case "sub_orgquery":
                // Only the first selected organization is used. Personal settings need a
                // combination on the current row, and an organization without group names for it
                // only gets a tip.
                ListSelectedRow row = ((ListSelectedRowCollection) event.getReturnData()).get(0);
                DynamicObject dynamicObject = (DynamicObject) this.getModel().getValue("bizdim");
                if (null == dynamicObject) {
                    return;
                }
                String[] groupNames = DaoFactory.getInstance(FahBizDimComDao.class)
                        .getGroupName((Long) row.getPrimaryKeyValue(), dynamicObject.getLong("id"));
                if (null == groupNames || StringUtils.isEmpty(groupNames[0])) {
                    this.getView().showTipNotification(ResManager.loadKDString("该组织没有个性化数据。", "FahEventRulePlugin_89", "fi-ai-formplugin"));
                    return;
                }
                // The array passed on is organization id, number, name, then the two group names.
                showCustomerSetting(new Object[]{row.getPrimaryKeyValue(), row.getNumber(), row.getName(), groupNames[0], groupNames[1]});
                break;
            // All extraction pickers land here, keyed by the field that opened them. Their data is
            // a map whose "dynFldVal" holds the Base64 setting and whose "dynFldDesc" holds its
            // display text.
            default:
                Map<String, String> returnData;
                if (event.getReturnData() instanceof Map) {
                    returnData = (Map) event.getReturnData();
                } else {
                    returnData = Collections.emptyMap();
                }

                DynamicExtractFieldValueSetData data = getReturnData(returnData.get("dynFldVal"));
                Long branchId;
                // A missing setting gives branch id 0, which writes 0 to the row's id field.
                if (data == null) {
                    branchId = 0L;
                } else {
                    branchId = data.getBranchId();
                }
                IDataModel model;
                model = this.getModel();
                switch (key) {
                    // Stores the amount, then derives the currency from the amount field's control
                    // property. A header field such as "amt" is looked up on the main entity. A
                    // dotted path "a.b" is read as basedata field a on the main entity and field b
                    // on that basedata.
                    case "entry_amount":
                        model.setValue("entry_amount", returnData.get("dynFldDesc"));
                        model.setValue("entry_amountid", branchId);
                        // The setting is cached before the currency is derived, so the amount is
                        // kept even when the currency lookup fails.
                        cacheDynamicExtractFieldCfg(data);
                        if (data == null) {
                            break;
                        }
                        String amoutField = data.getFieldValueSetList().get(0).getTextValue();
                        if (StringUtils.isNotEmpty(amoutField)) {
                            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType((String) getModel().getValue("group_id"));
                            if (!amoutField.contains(".")) { //头上字段
                                IDataEntityProperty property = mainEntityType.findProperty(amoutField);
                                if (property instanceof AmountProp) {
                                    // The control property of an amount field names its currency
                                    // field. From it a source-field setting for the currency is
                                    // built, shown and cached. A missing control property clears
                                    // the currency and shows an error.
                                    String currencyNumber = ((AmountProp) property).getControlPropName();
                                    if (!StringUtils.isEmpty(currencyNumber)) {
                                        DynamicExtractFieldValueSetData currencyCfg = FahAcctRuleUtils.getFieldValueCfg(mainEntityType, currencyNumber,
                                                getModelId(), ExtractTypeEnum.SOURCE_FIELD, "", "fah_evt_gen_rule", "entry_currency");
                                        if (currencyCfg == null) {
                                            return;
                                        }
                                        model.setValue("entry_currency", currencyCfg.getFieldValueSetList().get(0).getShowName());
                                        model.setValue("entry_currencyid", currencyCfg.getBranchId());
                                        cacheDynamicExtractFieldCfg(currencyCfg);
                                    } else {
                                        model.setValue("entry_currency", null);
                                        model.setValue("entry_currencyid", null);
                                        this.getView().showErrorNotification(ResManager.loadKDString("根据“金额字段”找不到“币种字段”，请联系管理员。",
                                                "FahEventRulePlugin_16", "fi-ai-formplugin"));
                                    }
                                }
                                return;
                            }
                            // 关联字段：取所属基础资料上的金额字段
                            String[] number = amoutField.split("\\.");
                            // For a dotted path the first segment must be a basedata field of the
                            // source bill, whose base entity is then searched for the amount field
                            // named by the second segment.
                            mainEntityType = EntityMetadataCache.getDataEntityType((String) getModel().getValue("group_id"));
                            MainEntityType baseData = EntityMetadataCache.getDataEntityType(((BasedataProp) mainEntityType.findProperty(number[0])).getBaseEntityId());
                            IDataEntityProperty property = baseData.findProperty(number[1]);
                            if (property instanceof AmountProp) {
                                String currencyNumber = ((AmountProp) property).getControlPropName();
                                if (!StringUtils.isEmpty(currencyNumber)) {
                                    DynamicExtractFieldValueSetData currencyCfg = FahAcctRuleUtils.getFieldValueCfg(baseData, currencyNumber,
                                            getModelId(), ExtractTypeEnum.SOURCE_FIELD, "", "fah_evt_gen_rule", "entry_currency");
                                    if (currencyCfg == null) {
                                        return;
                                    }
                                    model.setValue("entry_currency", currencyCfg.getFieldValueSetList().get(0).getShowName());
                                    model.setValue("entry_currencyid", currencyCfg.getBranchId());
                                    cacheDynamicExtractFieldCfg(currencyCfg);
                                } else {
                                    model.setValue("entry_currency", null);
                                    model.setValue("entry_currencyid", null);
                                    this.getView().showErrorNotification(ResManager.loadKDString("根据“金额字段”找不到“币种字段”，请联系管理员。",
                                            "FahEventRulePlugin_16", "fi-ai-formplugin"));
                                }
                            }
                        }
                        break;
                    case "entry_currency":
                        model.setValue("entry_currency", returnData.get("dynFldDesc"));
                        model.setValue("entry_currencyid", branchId);
                        cacheDynamicExtractFieldCfg(data);
                        break;
                    case ENTRY_CONDITION:
                        final FahEventLineConditionTypeEnum eventConditionType = FahOptimizeControlPanel.getEventConditionType();
                        switch (eventConditionType) {
                            // In mapping mode the text is replaced only when non-empty, while the
                            // id is always written, so an empty description can leave old text
                            // next to a new id.
                            case FAH_MAPPING:
                                String condition_desc = returnData.get("dynFldDesc");
                                if (StringUtils.isNotEmpty(condition_desc)) {
                                    this.getModel().setValue(ENTRY_CONDITION, returnData.get("dynFldDesc"));
                                }
                                cacheDynamicExtractFieldCfg(data);
                                model.setValue("entry_conditionid", branchId);
                                break;
                            // Expression mode returns a JSON string rather than a map.
                            // receiveConditionData turns it into a new cached setting and gives
                            // the id and the text to show.
                            case FAH_EXP:
                                Object vchReturnData = event.getReturnData();
                                if (vchReturnData instanceof String) {
                                    final PairTuple<Long, String> modelValue = receiveConditionData(String.valueOf(vchReturnData));
                                    model.setValue(ENTRY_CONDITIONID, modelValue.getKey());
                                    model.setValue(ENTRY_CONDITION, modelValue.getValue());
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    // Same flow as the condition in mapping mode, written to the current dimension
                    // sub-row.
                    case "sub_customvalue":
                        String condition_desc = returnData.get("dynFldDesc");
                        if (StringUtils.isNotEmpty(condition_desc)) {
                            model.setValue(SUB_CUSTOMVALUE, condition_desc);
                        }

                        model.setValue(SUB_CUSTOMVALUEID, branchId);
                        cacheDynamicExtractFieldCfg(data);
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * Empty input means no setting. Otherwise the Base64 text is deserialized into a setting.
     */
    private DynamicExtractFieldValueSetData getReturnData(String returnData) {
        if (StringUtils.isEmpty(returnData)) {
            return null;
        }

        return (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(returnData);
    }

    /**
     * 缓存事件规则模型。
     */
    private void cacheEventRuleModel(EventRuleModelCfgForPage model) {
        this.getPageCache().put(EVENT_RULE_MODEL, SerializationUtils.serializeToBase64(model));
    }


    /**
     * Each call returns a new deserialized copy, so callers must pass their changed copy to
     * cacheEventRuleModel, or the change is lost. An empty model is created and cached on first
     * use.
     */
    private EventRuleModelCfgForPage getEventRuleModel() {
        String modelStr = this.getPageCache().get(EVENT_RULE_MODEL);
        if (StringUtils.isEmpty(modelStr)) {
            EventRuleModelCfgForPage model = new EventRuleModelCfgForPage();
            cacheEventRuleModel(model);
            return model;
        } else {
            return (EventRuleModelCfgForPage) SerializationUtils
                    .deSerializeFromBase64(modelStr);
        }
    }

    /**
     * 缓存泛取字段配置数据
     *
     * @param data 取值配置
     */
    private void cacheDynamicExtractFieldCfg(DynamicExtractFieldValueSetData data) {
        // Null settings are ignored, so callers can pass a possibly-missing setting from a picker.
        if (null == data) {
            return;
        }
        // 加入页面缓存的事件规则模型
        EventRuleModelCfgForPage model = getEventRuleModel();
        // Settings are added by value. Stale entries are left in place and filtered out at save by
        // the ids the rows still reference.
        model.getCollections().add(data);
        cacheEventRuleModel(model);
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent event) {
        super.confirmCallBack(event);
    }

    /**
     * The rule id is set before the first save for new rules, so it is available to every picker.
     */
    private Long getModelId() {
        return (Long) getModel().getValue("id");
    }

    @Override
    public void beforeDoOperation(final BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        String keyName = ((FormOperate) args.getSource()).getOperateKey();
        // Only the save operation does extra work. A failed validation cancels it before any
        // settings are written.
        if ("save".equals(keyName)) {
            // 校验license
            LicenseUtil.checkFahLicenseWithTips(this.getView());
            if (!validateCanSave()) {
                args.setCancel(true);
                return;
            }

            // Marks an edited rule as changed when the form has unsaved changes.
            if (args.getSource() instanceof Save) {
                if (isEdit() && getModel().getDataChanged()) {
                    getModel().setValue("ischange", Boolean.TRUE);
                }
            }

            // Only settings whose branch id is still referenced by a row are saved. Settings left
            // behind by cleared or replaced picks are dropped.
            EventRuleModelCfgForPage eventRuleModel = getEventRuleModel();
            final List<DynamicExtractFieldValueSetData> saveList = new LinkedList<>();
            final Set<Long> allFieldCfgIdSet = getAllFieldCfgIdSet();
            for (DynamicExtractFieldValueSetData data : eventRuleModel.getCollections()) {
                // 只保存仍被页面引用的取值配置
                if (allFieldCfgIdSet.contains(data.getBranchId())) {
                    saveList.add(data);
                }
            }
            // The stored settings of this rule are deleted and rewritten in a new transaction of
            // their own. Any error marks it for rollback and is rethrown, which aborts the save.
            try (final TXHandle txHandle = TX.requiresNew()) {// 绑定事务
                try {
                    FahEventRuleCfgDAO.deleteDynExtFieldValueSet(getModelId());
                    ExtractFieldUtils.saveExtractFieldValueSet(saveList);
                } catch (Throwable e) {
                    txHandle.markRollback();
                    throw e;
                }
            }
        }
    }

    /**
     * Collects every setting id referenced by the form: amount, currency and condition of each
     * line, plus each dimension's custom value.
     */
    private Set<Long> getAllFieldCfgIdSet() {
        final Set<Long> allFieldCfgIdSet = new HashSet<>(8);
        final DynamicObjectCollection lineRuleRows = getModel().getEntryEntity(EVENT_RULE_LINE);
        for (DynamicObject lineRule : lineRuleRows) {
            allFieldCfgIdSet.add(lineRule.getLong("entry_amountid"));
            allFieldCfgIdSet.add(lineRule.getLong("entry_currencyid"));
            allFieldCfgIdSet.add(lineRule.getLong(ENTRY_CONDITIONID));
            final DynamicObjectCollection dimCfgRows = lineRule.getDynamicObjectCollection("dimextract");
            for (DynamicObject dimCfg : dimCfgRows) {
                allFieldCfgIdSet.add(dimCfg.getLong("sub_customvalueid"));
            }
        }
        return allFieldCfgIdSet;
    }

    /**
     * Checks run in order, and the first failure shows its errors and returns false. The first
     * check is on enabled dimensions without a custom value. The others check relation loops,
     * using only line types that have relation sub-rows.
     */
    private boolean validateCanSave() {
        DynamicObjectCollection entryEntity = getModel().getEntryEntity(EVENT_RULE_LINE);
        // 把事件行类型配置列表字段异常信息提示出来
        Map<Integer, LinkedHashSet<String>> messageMap = FahEventRuleUtils.getErrorMsg(entryEntity);
        // The map is keyed by line row, and each value lists the dimension rows missing a custom
        // value, so each line gets one message.
        if (!messageMap.isEmpty()) {
            StringBuilder message = new StringBuilder();
            for (Map.Entry<Integer, LinkedHashSet<String>> entry : messageMap.entrySet()) {
                message.append(String.format(ResManager.loadKDString("事件行类型配置第%1$d行，业务维度取值第%2$s行下存在启用字段没有填写“自定义取值”，请填写。", "FahEventRulePlugin_13",
                                "fi-ai-formplugin")
                        , entry.getKey(), String.join(",", entry.getValue())));
                message.append("\n");
            }
            this.getView().showErrorNotification(message.toString());
            return false;
        }

        // Collects the line types that have relations and the ids of the rules they relate to.
        // With no related rules there is nothing more to check.
        DynamicObjectCollection lineEntry = getModel().getEntryEntity(EVENT_RULE_LINE);
        Set<Long> eventLineTypeIds = new HashSet<>(10);
        Set<Long> eventRuleIds = new HashSet<>(10);

        for (DynamicObject line : lineEntry) {
            DynamicObjectCollection relationSubEntry = line.getDynamicObjectCollection(RELATION_ENTITY);
            if (relationSubEntry.isEmpty()) {
                continue;
            }
            eventLineTypeIds.add(line.getLong(ENTRY_LINETYPE_ID));
            for (DynamicObject relation : relationSubEntry) {
                DynamicObject evtRuleRel = relation.getDynamicObject("evtrule_rel");
                if (null != evtRuleRel) {
                    eventRuleIds.add(evtRuleRel.getLong("id"));
                }
            }
        }
        if (eventRuleIds.isEmpty()) {
            return true;
        }

        // Rejects the save if another rule's line of the same type already relates to this rule,
        // because that line type is already carried from this rule.
        QFilter qFilter = new QFilter("evtrule_line.relationentity.evtrule_rel", "=", getModelId())
                .and(new QFilter("evtrule_line.entry_linetype", "in", eventLineTypeIds));
        DynamicObjectCollection rulesRelationCurrentRule = QueryServiceHelper.query("fah_evt_gen_rule",
                "number,name,evtrule_line.entry_linetype.number,evtrule_line.entry_linetype.name", qFilter.toArray());
        if (!rulesRelationCurrentRule.isEmpty()) {
            StringBuilder msg = new StringBuilder();
            for (DynamicObject rule : rulesRelationCurrentRule) {
                msg.append(String.format(ResManager.loadKDString("事件行类型（%1$s，%2$s）已被事件规则（%3$s，%4$s）设置为关联关系携带，不允许再关联其他事件规则。", "FahEventRulePlugin_26", "fi-ai-formplugin")
                        , rule.getString("evtrule_line.entry_linetype.number")
                        , rule.getString("evtrule_line.entry_linetype.name")
                        , rule.getString("number")
                        , rule.getString("name")));
                msg.append("\r\n");
            }
            this.getView().showErrorNotification(msg.toString());
            return false;
        }

        // Rejects related rules whose line of the same type itself has a non-blank relation, so
        // relations cannot be chained.
        QFilter qFilter1 = new QFilter("id", "in", eventRuleIds)
                .and(new QFilter("evtrule_line.entry_linetype", "in", eventLineTypeIds))
                .and(new QFilter("evtrule_line.relation", "!=", ' '));
        DynamicObjectCollection rules = QueryServiceHelper.query("fah_evt_gen_rule",
                "number,name,evtrule_line.entry_linetype.number,evtrule_line.entry_linetype.name",
                qFilter1.toArray(), "evtrule_line.seq");
        if (!rules.isEmpty()) {
            StringBuilder msg = new StringBuilder();
            for (DynamicObject rule : rules) {
                msg.append(String.format(ResManager.loadKDString("事件规则（%1$s，%2$s）的事件行类型（%3$s，%4$s）取值同样为关联关系携带，不允许再被关联。", "FahEventRulePlugin_27", "fi-ai-formplugin")
                        , rule.getString("number"), rule.getString("name")
                        , rule.getString("evtrule_line.entry_linetype.number"), rule.getString("evtrule_line.entry_linetype.name")));
                msg.append("\r\n");
            }
            this.getView().showErrorNotification(msg.toString());
            return false;
        }

        // Rejects two rules relating to each other: if rule B is in this rule's relations and B
        // already relates back to this rule, the save is refused.
        QFilter qFilter2 = new QFilter("evtrule_line.relationentity.evtrule_rel", "=", getModelId())
                .and(new QFilter("id", "in", eventRuleIds));
        DynamicObject rule = QueryServiceHelper.queryOne("fah_evt_gen_rule",
                "id,number,name", qFilter2.toArray());
        if (null != rule) {
            // The rule name is a localized value, and the text for the current locale is used in
            // the message.
            OrmLocaleValue name = (OrmLocaleValue) getModel().getValue("name");
            String number = (String) getModel().getValue("number");
            this.getView().showErrorNotification(String.format(ResManager.loadKDString("事件规则（%1$s，%2$s）已设置从事件规则（%3$s，%4$s）关联携带科目，不允许再设置事件规则（%3$s，%4$s）获取事件规则（%1$s，%2$s）的关联携带科目。", "FahEventRulePlugin_24", "fi-ai-formplugin")
                    , rule.getString("number")
                    , rule.getString("name")
                    , number
                    , name.getLocaleValue()));
            return false;
        }

        return true;
    }

    /**
     * True shows the dimension row buttons and hides the accounting row buttons, and false does
     * the opposite.
     */
    private void setTabVisible(boolean isTabDimPageap) {
        if (isTabDimPageap) {
            this.getView().setVisible(false, new String[]{"add_acctrow", "delete_acctrow"});
            this.getView().setVisible(true, new String[]{"add_dimrow", "delete_dimrow"});
        } else {
            this.getView().setVisible(true, new String[]{"add_acctrow", "delete_acctrow"});
            this.getView().setVisible(false, new String[]{"add_dimrow", "delete_dimrow"});
        }
    }

    /**
     * 显示关联关系携带窗口
     *
     * @param sourceBill sourceBill
     */
    private void showRelationForm(final String sourceBill) {
        // The relation form opens only when four things hold: a line type is chosen, the type
        // allows carrying accounts (allow_forwardacct), no other rule already relates to this rule
        // for that type, and the amount is configured. Each failure shows a tip and stops.
        DynamicObject lineType = (DynamicObject) getModel().getValue(ENTRY_LINETYPE);
        if (null == lineType) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择事件行类型。", "FahEventRulePlugin_15",
                    "fi-ai-formplugin"));
            return;
        }
        if (!Boolean.TRUE.equals(lineType.getBoolean("allow_forwardacct"))) {
            this.getView().showTipNotification(ResManager.loadKDString("只允许开启【关联携带科目】参数的事件行类型设置关联关系。", "FahEventRulePlugin_17",
                    "fi-ai-formplugin"));
            return;
        }

        // Same rule as the first relation check at save, applied early so the user does not
        // configure a relation that would be rejected.
        QFilter qFilter = new QFilter("evtrule_line.relationentity.evtrule_rel", "=", getModelId())
                .and(new QFilter("evtrule_line.entry_linetype", "=", lineType.getLong("id")));
        DynamicObject rule = QueryServiceHelper.queryOne("fah_evt_gen_rule", "id,number,name", qFilter.toArray());
        if (null != rule) {
            this.getView().showTipNotification(String.format(ResManager.loadKDString("该事件行类型已被事件规则（%1$s，%2$s）设置为关联关系携带，不允许再关联其它事件规则。", "FahEventRulePlugin_25",
                            "fi-ai-formplugin"), rule.getString("number"),
                    rule.getString("name")));
            return;
        }

        Long amountId = (Long) getModel().getValue("entry_amountid");
        if (null == amountId || 0L == amountId) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择“金额（原币）”取值。", "FahEventRulePlugin_6",
                    "fi-ai-formplugin"));
            return;
        }

        // The form gets the source bill, line type, rule id, the amount's field path as
        // "sourcefield", and any existing relation rows as JSON. Its result comes back as the
        // RELATION callback.
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("fah_evt_relationset");
        parameter.setCustomParam("sourcebill", sourceBill);
        parameter.setCustomParam("linetype", lineType.getLong("id"));
        parameter.setCustomParam("evtruleId", getModelId());
        DynamicExtractFieldValueSetData amount = getEventRuleModel().getCollections().get(amountId);
        // Any exception while reading the amount's field path is rethrown as a business exception.
        try {
            if (null != amount) {
                parameter.setCustomParam("sourcefield",
                        amount.getFieldValueSetList().get(0).getTextValue());
            }
        } catch (Exception e) {
            throw new KDBizException("entry_amountid is null");
        }

        DynamicObjectCollection relationSubEntry = getModel().getEntryEntity(RELATION_ENTITY);
        if (null != relationSubEntry && !relationSubEntry.isEmpty()) {
            List<EvtRuleRelationDetailsDto> dataList = FahEventRuleUtils.getEvtRuleRelaDataList(relationSubEntry, lineType.getLong("id"));
            parameter.setCustomParam("data", JSON.toJSONString(dataList));
        }
        parameter.getOpenStyle().setShowType(ShowType.Modal);
        parameter.setCloseCallBack(new CloseCallBack(this, RELATION));
        getView().showForm(parameter);
    }

    /**
     * Replaces all relation sub-rows with the returned list. A null list leaves them deleted and
     * the relation text unchanged.
     */
    private void setRelation(String returnData) {
        getModel().deleteEntryData(RELATION_ENTITY);
        List<EvtRuleRelationDetailsDto> dataList = SerializationUtils.fromJsonStringToList(returnData,
                EvtRuleRelationDetailsDto.class);
        if (null == dataList) {
            return;
        }
        for (EvtRuleRelationDetailsDto dto : dataList) {
            // Each returned item becomes a new sub-row. A known non-zero sub-row id is copied onto
            // it, so the row keeps its id.
            int entryRow = getModel().createNewEntryRow(RELATION_ENTITY);
            getModel().setValue("evtrule_rel", dto.getEventRule(), entryRow);
            getModel().setValue("billtype_rel", dto.getBillType(), entryRow);
            getModel().setValue("relationtype", dto.getRelationType(), entryRow);
            getModel().setValue("relationdetails", dto.getRelationVal(), entryRow);
            Long subEntryId = dto.getSubEntryId();
            DynamicObject row = getModel().getEntryRowEntity(RELATION_ENTITY, entryRow);
            if (null != subEntryId && 0 != subEntryId) {
                row.set("id", subEntryId);
            }
        }
        // The relation column is rebuilt from the new sub-rows after all are added.
        DynamicObjectCollection relationSubEntries = getModel().getEntryEntity(RELATION_ENTITY);
        String relationDisplay = buildRelationDisplay(relationSubEntries);
        getModel().setValue(RELATION, relationDisplay);
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        // Closing the form skips the check for unsaved changes.
        super.beforeClosed(e);
        // 关闭界面时不做数据变更校验
        e.setCheckDataChange(false);
    }

    /**
     * 打开匹配条件表达式设置界面
     **/
    private void showConditionForm() {
        // Opens the condition expression form for the current line row, seeded with that row's
        // saved expression.
        DynamicObject sourcebillObj = (DynamicObject) this.getModel().getValue(KEY_GROUP);
        if (sourcebillObj == null) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择来源单据。", "FahEventRulePlugin_4", "fi-ai-formplugin"));
            return;
        }
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_condition");

        // The current row index picks both the condition id and the template cache key, so the
        // expression and cache key match that row.
        int row = getModel().getEntryCurrentRowIndex(EVENT_RULE_LINE);
        Long conditionId = (Long) this.getModel().getValue(ENTRY_CONDITIONID, row);
        // An empty expression is the default when no setting is cached for the row.
        String conditionJson = FahSerializeHelper.toJsonString(new VchTplExpression());

        EventRuleModelCfgForPage eventRuleModel = getEventRuleModel();
        conditionJson = Optional.ofNullable(eventRuleModel.get(conditionId)).map(valueSetData ->
                valueSetData.getFieldValueSetList().get(0).getExpressionValue()
        ).orElse(conditionJson);

        showParameter.getCustomParams().put("formula", conditionJson);
        showParameter.setCustomParam("isevent", false);
        // The source bill's primary key is passed under several parameter names, each read by the
        // expression form.
        showParameter.getCustomParams().put("billEntityNumber", sourcebillObj.getPkValue().toString());
        showParameter.getCustomParams().put("entitynumber", sourcebillObj.getPkValue().toString());
        showParameter.getCustomParams().put("sourcebill", sourcebillObj.getPkValue().toString());
        // 不传入主实体
        showParameter.setCustomParam("srcMainEntityType", null);
        showParameter.setCustomParam("build", sourcebillObj.getPkValue().toString());
        // The template cache entry for this row is passed to the form under
        // "ai_vchtemplatecachekey".
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
        showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_expression-" + ENTRY_CONDITION);
        showParameter.setCloseCallBack(new CloseCallBack(this, ENTRY_CONDITION));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(showParameter);
    }

    /**
     * Turns the expression form's JSON result into a new single-branch EXPRESSION setting for this
     * rule and caches it. It returns the new id and the description. Without an expression, or
     * when it cannot be parsed, it returns (0, ""), which the caller writes to the row, clearing
     * the condition.
     */
    private PairTuple<Long, String> receiveConditionData(String vchReturnData) {
        Long branchId = 0L;
        String filterDesc = "";
        VchReturnData retData = SerializationUtils.fromJsonString(String.valueOf(vchReturnData),
                VchReturnData.class);
        String filterExpr = retData.getDataStr();
        if (StringUtils.isNotEmpty(filterExpr)) {
            VchTplExpression filterObj = SerializationUtils.fromJsonString(filterExpr,
                    VchTplExpression.class);
            if (filterObj != null) {
                // The description is cut to at most 1000 characters.
                filterDesc = StringUtils.getLimitString(filterObj.getExprDesc(), 1000);
                DynamicExtractFieldValueSet fieldValue = new DynamicExtractFieldValueSet();
                // 生成取值配置主键
                branchId = DB.genLongId("fah_dyn_extfld_val");
                // A fresh database id from fah_dyn_extfld_val becomes both the value set id and
                // the branch id. Each confirmed expression makes a new setting, and the old one is
                // dropped through the condition id branch of propertyChanged.
                fieldValue.setId(branchId);
                fieldValue.setRuleId(getModelId());
                fieldValue.setGetValueType(ExtractTypeEnum.EXPRESSION);
                fieldValue.setExpressionValue(filterExpr);
                fieldValue.setBranchSeq(0);
                DynamicExtractFieldValueSetData fieldValueData = new DynamicExtractFieldValueSetData();
                fieldValueData.setBranchId(branchId);
                fieldValueData.setMultiBranch(false);
                fieldValueData.setFieldValueSetList(Collections.singletonList(fieldValue));
                // Cached right away so showConditionForm can reopen the expression and the save
                // can include it.
                cacheDynamicExtractFieldCfg(fieldValueData);
            }
        }
        return new PairTuple<>(branchId, filterDesc);
    }

}
