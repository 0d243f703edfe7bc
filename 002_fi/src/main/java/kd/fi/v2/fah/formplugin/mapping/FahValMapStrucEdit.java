/*
 * Backs the edit page of a value-mapping structure: a header plus two grids, one for source
 * (input) attributes and one for target (output) attributes. Each grid row holds a code, a data
 * type, a reference and a flex storage column, called the data position. On bind the plugin fills
 * the data-position dropdowns from the layout of the fah_flex_mapval form and caches both column
 * lists. In edit mode it reloads rows from fah_flex_struc, splitting them between the grids by
 * fieldusagetype. Edits are checked in propertyChanged, pickers reply through closedCallBack,
 * beforeDoOperation validates and trims before save, and afterDoOperation writes everything in a
 * new transaction and clears caches.
 */
package kd.fi.v2.fah.formplugin.mapping;

import java.util.Collection;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.BeforeDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.form.ControlAp;
import kd.bos.metadata.form.FormMetadata;
import kd.bos.metadata.form.container.FlexPanelAp;
import kd.bos.metadata.form.control.FieldAp;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.cacheservice.FAHDataCacheMgr;
import kd.fi.v2.fah.cache.cacheservice.MappingStructureCacheService;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * 会计数据映射结构定义编辑页面
 *
 */
public class FahValMapStrucEdit extends AbstractFormPlugin {
    /**
     * Tag placed before a row's seq in the map built by getAttNumberMap, so the duplicate-code
     * message can tell a source row from a target row. For example, "input_3" means source row 3,
     * and cutting off the prefix's length leaves "3" for the message.
     */
    private static final String INPUT_PREFIX = "input_";

    /**
     * Target-grid counterpart of INPUT_PREFIX; "output_2" is reported as target row 2.
     */
    private static final String OUTPUT_PREFIX = "output_";

    /**
     * Key of the source grid's data-position combo. It is also the property name tested in
     * propertyChanged and the column name that save writes for rows of both grids.
     */
    private static final String FLEX_FIELD_NUM = "flexfieldnum";

    /**
     * Target grid's data-position combo; save stores its value under the same flexfieldnum column
     * as the source grid, since both grids persist to one entity.
     */
    private static final String FLEX_FIELD_NUM1 = "flexfieldnum1";

    /**
     * Source attribute code field; values are lowercased on change and must not clash with any
     * other code in either grid.
     */
    private static final String ATTNUM = "attnum";

    /**
     * Target attribute code field, under the same lowercase and cross-grid uniqueness rules as the
     * source code.
     */
    private static final String ATTNUM1 = "attnum1";

    /**
     * Key of the source (input) attribute grid.
     */
    private static final String ENTRY_ENTITY = "entryentity";

    /**
     * Key of the target (output) attribute grid.
     */
    private static final String ENTRY_ENTITY1 = "entryentity1";

    /**
     * Page-cache key under which afterBindData stores the JSON pair of data-position field-key
     * lists and getFlexFieldInfo reads it back.
     */
    private static final String FLEX_FIELD_INFO_KEY = "FLEX_FIELD_INFO_KEY";

    /**
     * True only for a saved structure (isEdit) that at least one fah_valmap_typenew record points
     * to through its struc field. A new, unsaved form never counts as referenced, and each call
     * runs a fresh existence query.
     */
    private boolean isQuote() {
        if (!this.isEdit()) {
            return false;
        } else {
            return QueryServiceHelper.exists("fah_valmap_typenew", new QFilter[]{new QFilter("struc", "=", this.getModel().getValue("id"))});
        }
    }

    /**
     * Runs once the model is bound. It rebuilds the dropdown items and the cached position lists
     * on every bind, and for a saved structure refills both grids from stored rows while model
     * events are suspended.
     */
    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // 数据位置下拉选项
        ComboEdit comboInputEdit = (ComboEdit) this.getControl(FLEX_FIELD_NUM);
        ComboEdit comboOutputEdit = (ComboEdit) this.getControl(FLEX_FIELD_NUM1);
        List<ComboItem> items = new LinkedList<>();
        // Dropdown choices come from the runtime form metadata of fah_flex_mapval, not from
        // business data. Each field placed in one of its two flex panels becomes a choice, with
        // its caption as the shown text and its key as the value.
        String id = MetadataDao.getIdByNumber("fah_flex_mapval", MetaCategory.Form);
        FormMetadata formMeta = (FormMetadata) MetadataDao.readRuntimeMeta(id, MetaCategory.Form);
        List<ControlAp<?>> controlAps = formMeta.getItems();
        // The key list gathers field keys from flexpanelap and the value list those from
        // flexpanelap1. The attdatatype handlers pick defaults from the key list for column-seq 1
        // types, which the checks expect to start with ftxtattr. They pick from the value list for
        // seq 0 types, expected to start with fidattr.
        PairTuple<List<String>, List<String>> flexFieldInfo = new PairTuple<>(new LinkedList<>(), new LinkedList<>());
        for (ControlAp<?> controlAp : controlAps) {
            // Only direct FieldAp children of these two panels are read; other controls and nested
            // containers are not walked.
            if (controlAp instanceof FlexPanelAp && "flexpanelap".equals(controlAp.getKey())) {
                //数据位置下拉列表数据
                for (ControlAp<?> controlTextAp : ((FlexPanelAp) controlAp).getItems()) {
                    if (controlTextAp instanceof FieldAp) {
                        items.add(new ComboItem(controlTextAp.getName(), controlTextAp.getKey()));
                        flexFieldInfo.getKey().add(controlTextAp.getKey());
                    }
                }
                continue;
            }
            if (controlAp instanceof FlexPanelAp && "flexpanelap1".equals(controlAp.getKey())) {
                //数据位置下拉列表数据
                for (ControlAp<?> controlIdAp : ((FlexPanelAp) controlAp).getItems()) {
                    if (controlIdAp instanceof FieldAp) {
                        items.add(new ComboItem(controlIdAp.getName(), controlIdAp.getKey()));
                        flexFieldInfo.getValue().add(controlIdAp.getKey());
                    }
                }
            }
        }
        // Both grids get the same combined item list, so each dropdown offers text and ID
        // positions alike. Which kind suits a row is enforced afterwards in propertyChanged, not
        // by the list.
        this.getPageCache().put(FLEX_FIELD_INFO_KEY, FahSerializeHelper.toJsonString(flexFieldInfo));
        comboInputEdit.setComboItems(items);
        comboOutputEdit.setComboItems(items);
        if (this.isEdit()) {
            // 开始初始化
            this.getModel().beginInit();
            // Loads every stored attribute row of this structure, of both kinds, ordered by
            // FieldUsageType then dseq. Because save writes dseq as the 0-based position within
            // its grid, each grid gets its rows back in saved order.
            DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load("fah_flex_struc", "id,ownernum,fieldusagetype,attnum,attname,attdatatype,flexfieldnum,refentity,reftypeid,reffieldnum,description,dseq,billtype", new QFilter[]{new QFilter("parentid", "=", this.getModel().getValue("id"))}, "FieldUsageType,dseq");
            // i and j are the next row index in the source and target grids. Each stored row
            // advances only the counter of the grid it lands in.
            int i = 0;
            int j = 0;
            boolean isQuote = this.isQuote();
            // The outentityfield checkbox is locked only when it is ticked and the structure is
            // referenced; an unticked box stays editable.
            if (this.isQuote() && (Boolean) this.getModel().getValue("outentityfield")) {
                this.getView().setEnable(false, new String[]{"outentityfield"});
            }
            // 为了支持页面多语言
            OrmLocaleValue name = (OrmLocaleValue) this.getModel().getValue("name");
            if (name != null && null == name.getLocaleValue()) {
                name.setLocaleValue(name.getDefaultItem());
            }
            this.getModel().setValue("name", name);
            List<Integer> inputSeqList = new LinkedList<>();
            List<Integer> outputSeqList = new LinkedList<>();
            // The reference display text (refentityname) is not stored. For each row it is rebuilt
            // from the data type and the reference fields before the row is written to a grid.
            for (DynamicObject flexStruc : dynamicObjects) {
                String attDataType = flexStruc.getString("attdatatype");
                String refEntity = flexStruc.getString("refentity");
                Long refTypeId = flexStruc.getLong("reftypeid");
                String refFieldNum = flexStruc.getString("reffieldnum");
                String refEntityName = null;
                // Data types not named in the cases get an empty display text.
                switch (DataValueTypeEnum.getEnum(attDataType)) {
                    case BaseProp:
                    case Kingdee_CashFlow:
                        // Base data and cash-flow types show the display name of the referenced
                        // entity's metadata.
                        MainEntityType basedataEntityType = MetadataServiceHelper.getDataEntityType(refEntity);
                        refEntityName = basedataEntityType.getDisplayName().toString();
                        break;
                    case AssistProp:
                        // With reftypeid 0 no assistant data group is loaded and the display text
                        // stays empty; otherwise the group's name is shown.
                        if (0 == refTypeId) {
                            refEntityName = "";
                        } else {
                            DynamicObject assGrp = BusinessDataServiceHelper.loadSingle(refTypeId, "bos_assistantdatagroup", "id,name");
                            refEntityName = assGrp.getString("name");
                        }
                        break;
                    // Account table, assistant-dimension type and value-set types each load the
                    // record whose id is reftypeid from their own entity and show its name.
                    case Kingdee_AccountTable:
                        DynamicObject accountTable = BusinessDataServiceHelper.loadSingle(refTypeId, "bd_accounttable", "id,name");
                        refEntityName = accountTable.getString("name");
                        break;
                    case Kingdee_AcctAssistDim:
                        DynamicObject acctAssistDim = BusinessDataServiceHelper.loadSingle(refTypeId, "bd_asstacttype", "id,name");
                        refEntityName = acctAssistDim.getString("name");
                        break;
                    case FahValueSet:
                        DynamicObject fahValueSet = BusinessDataServiceHelper.loadSingle(refTypeId, "fah_valueset_type", "id,name");
                        refEntityName = fahValueSet.getString("name");
                        break;
                    // Drop-down list types name a field on a bill. The text becomes bill
                    // name.field name, with the entry's name inserted when the field lives in an
                    // entry, for example Bill.Entry.Field. If the field is not found,
                    // refEntityName stays null.
                    case Kingdee_BillDropDownList:
                        MainEntityType entityType = MetadataServiceHelper.getDataEntityType(refEntity);
                        IDataEntityProperty prop = entityType.findProperty(refFieldNum);
                        if (prop != null) {
                            String fieldName = prop.getDisplayName().getLocaleValue();
                            if (prop.getParent() instanceof EntryType) {
                                fieldName = prop.getParent().getDisplayName().getLocaleValue() + "." + fieldName;
                            }
                            refEntityName = entityType.getDisplayName().toString() + "." + fieldName;
                        }
                        break;
                    default:
                        refEntityName = "";
                }
                // fieldusagetype 1 sends the row to the source grid; any other value sends it to
                // the target grid.
                if (flexStruc.getInt("fieldusagetype") == 1) {
                    // For a referenced structure the row's code, data type, reference and data
                    // position are locked; name and description stay editable.
                    if (isQuote) {
                        this.getView().setEnable(false, i, new String[]{"attnum"});
                        this.getView().setEnable(false, i, new String[]{"attdatatype"});
                        this.getView().setEnable(false, i, new String[]{"refentityname"});
                        this.getView().setEnable(false, i, new String[]{"flexfieldnum"});
                    }
                    // Exactly one grid row is appended per stored row, so the new row's index
                    // equals the counter i.
                    this.getModel().batchCreateNewEntryRow(ENTRY_ENTITY, 1);
                    String attnum = flexStruc.getString("attnum");
                    // inputentryid keeps the stored row id, so save reuses it instead of drawing a
                    // new sequence number.
                    this.getModel().setValue("inputentryid", flexStruc.getLong("id"), i);
                    this.getModel().setValue("ownernum", flexStruc.getString("ownernum"), i);
                    this.getModel().setValue(ATTNUM, attnum, i);
                    OrmLocaleValue attName = (OrmLocaleValue) flexStruc.get("attname");
                    if (attName != null && null == attName.getLocaleValue()) {
                        attName.setLocaleValue(attName.getDefaultItem());
                    }
                    // 为了支持页面多语言
                    this.getModel().setValue("attname", attName, i);
                    this.getModel().setValue("attdescription", flexStruc.getString("description"), i);
                    this.getModel().setValue("attdatatype", attDataType, i);
                    this.getModel().setValue("refentity", refEntity, i);
                    this.getModel().setValue("reftypeid", refTypeId, i);
                    this.getModel().setValue("refentityname", refEntityName, i);
                    this.getModel().setValue("reffieldnum", flexStruc.getString("reffieldnum"), i);
                    String flexFieldNum = flexStruc.getString("flexfieldnum");
                    this.getModel().setValue(FLEX_FIELD_NUM, flexFieldNum, i);
                    this.getModel().setValue("fieldusagetype", flexStruc.getInt("fieldusagetype"), i);
                    inputSeqList.add(i);
                    ++i;
                } else {
                    // Target rows are locked the same way, plus their bill type.
                    if (isQuote) {
                        this.getView().setEnable(false, j, new String[]{ATTNUM1});
                        this.getView().setEnable(false, j, new String[]{"attdatatype1"});
                        this.getView().setEnable(false, j, new String[]{"refentityname1"});
                        this.getView().setEnable(false, j, new String[]{FLEX_FIELD_NUM1});
                        this.getView().setEnable(false, j, new String[]{"billtype"});
                    }
                    // As with the source grid, one appended row per stored row keeps the index
                    // equal to j.
                    this.getModel().batchCreateNewEntryRow(ENTRY_ENTITY1, 1);
                    String attnum = flexStruc.getString("attnum");
                    this.getModel().setValue("outputentryid", flexStruc.getLong("id"), j);
                    this.getModel().setValue(ATTNUM1, attnum, j);
                    OrmLocaleValue attName = (OrmLocaleValue) flexStruc.get("attname");
                    if (attName != null && null == attName.getLocaleValue()) {
                        attName.setLocaleValue(attName.getDefaultItem());
                    }
                    // 为了支持页面多语言
                    this.getModel().setValue("attname1", attName, j);
                    this.getModel().setValue("attdescription1", flexStruc.getString("description"), j);
                    this.getModel().setValue("attdatatype1", attDataType, j);
                    this.getModel().setValue("refentity1", refEntity, j);
                    this.getModel().setValue("reftypeid1", refTypeId, j);
                    this.getModel().setValue("refentityname1", refEntityName, j);
                    this.getModel().setValue("reffieldnum1", flexStruc.getString("reffieldnum"), j);
                    String flexFieldNum = flexStruc.getString("flexfieldnum");
                    this.getModel().setValue(FLEX_FIELD_NUM1, flexFieldNum, j);
                    this.getModel().setValue("ownernum1", flexStruc.getString("ownernum"), j);
                    this.getModel().setValue("fieldusagetype1", flexStruc.getInt("fieldusagetype"), j);
                    // Only target rows carry a bill type; it is set as a whole object here and
                    // saved by its id.
                    this.getModel().setValue("billtype", flexStruc.getDynamicObject("billtype"), j);
                    outputSeqList.add(j);
                    ++j;
                }
            }
            // endInit must pair with beginInit before the grids are refreshed; updateView pushes
            // the rows built in init mode to the client.
            this.getModel().endInit();
            this.getView().updateView(ENTRY_ENTITY);
            this.getView().updateView(ENTRY_ENTITY1);
            // Clearing the dirty flag keeps the freshly loaded page from being treated as having
            // unsaved changes.
            this.getModel().setDataChanged(false);
            // The indices of loaded rows go into the page cache as Base64-serialised lists, which
            // beforeDoOperation reads to stop saved rows from being deleted. Two loaded source
            // rows and one target row give [0, 1] and [0].
            this.getPageCache().put("inputSeqList", SerializationUtils.serializeToBase64(inputSeqList));
            this.getPageCache().put("outputSeqList", SerializationUtils.serializeToBase64(outputSeqList));
        }
    }

    /**
     * Maps each attribute code in both grids to a tag naming its grid and 1-based seq, leaving out
     * the row being edited. currentIndex is 0-based and is compared with seq, so index 2 is
     * skipped as seq 3, and only in the grid named by isInput. Target entries are added last, so a
     * code present in both grids keeps the target tag. Blank codes also become keys.
     */
    private HashMap<String, String> getAttNumberMap(int currentIndex, boolean isInput) {
        HashMap<String, String> attNumberMap = new HashMap<>(8);
        DynamicObjectCollection entryEntityInPut = this.getModel().getEntryEntity(ENTRY_ENTITY);
        for (DynamicObject row : entryEntityInPut) {
            int seq = row.getInt("seq");
            if (isInput && seq == currentIndex + 1) {
                continue;
            }
            String attNum = row.getString(ATTNUM);
            attNumberMap.put(attNum, INPUT_PREFIX + seq);
        }
        DynamicObjectCollection entryEntityOutPut = this.getModel().getEntryEntity(ENTRY_ENTITY1);
        for (DynamicObject row : entryEntityOutPut) {
            int seq = row.getInt("seq");
            if (!isInput && seq == currentIndex + 1) {
                continue;
            }
            String attNum = row.getString(ATTNUM1);
            attNumberMap.put(attNum, OUTPUT_PREFIX + seq);
        }
        return attNumberMap;
    }

    /**
     * Maps the data positions of one grid to their 1-based seq, skipping the edited row, so a
     * position may repeat across the two grids but not within one. When two other rows share a
     * position, the later row's seq is kept.
     */
    private HashMap<String, Integer> getFlexFieldNumMap(int currentIndex, boolean isInput) {
        HashMap<String, Integer> flexFieldNumMap = new HashMap<>(8);
        String entryName = isInput ? ENTRY_ENTITY : ENTRY_ENTITY1;
        String fieldName = isInput ? FLEX_FIELD_NUM : FLEX_FIELD_NUM1;
        DynamicObjectCollection entryEntity = this.getModel().getEntryEntity(entryName);
        for (DynamicObject row : entryEntity) {
            int seq = row.getInt("seq");
            if (seq == currentIndex + 1) {
                continue;
            }
            String flexFieldNum = row.getString(fieldName);
            flexFieldNumMap.put(flexFieldNum, seq);
        }
        return flexFieldNumMap;
    }

    /**
     * Only the first entry of the change set is read, and its row index drives every branch. The
     * main switch runs only for a non-null new value that is not the same object as the old one.
     * Setting a value to null reaches only the billtype branch at the end, so clearing a cell
     * never re-triggers the checks.
     */
    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String propertyName = e.getProperty().getName();
        Object newValue = e.getChangeSet()[0].getNewValue();
        Object oldValue = e.getChangeSet()[0].getOldValue();
        int index = e.getChangeSet()[0].getRowIndex();
        if (newValue != null && newValue != oldValue) {
            switch (propertyName) {
                case ATTNUM:
                    // 编码转为小写，并校验不能和映射源、映射目标其他行的编码重复
                    HashMap<String, String> attNumberMap = this.getAttNumberMap(index, true);
                    String attnum = newValue.toString().toLowerCase();
                    // The code is stored lowercased before the lookup, so Amt and amt count as the
                    // same code. Typing Amt while source row 2 holds amt shows a message naming
                    // row 2 and then clears this row's code.
                    this.getModel().setValue(propertyName, attnum, index);
                    // The tag decides the wording: an input_ tag names a source row, any other tag
                    // a target row, and the prefix is cut off to leave the seq alone.
                    if (attNumberMap.get(attnum) != null) {
                        String seq = attNumberMap.get(attnum);
                        if (seq.startsWith(INPUT_PREFIX)) {
                            this.getView().showTipNotification(String.format(ResManager.loadKDString("当前编码和映射源第“%1$s”行编码重复，请重新输入。", "FahValMapStrucEdit_0", "fi-ai-formplugin", new Object[0]), seq.substring(INPUT_PREFIX.length())));
                        } else {
                            this.getView().showTipNotification(String.format(ResManager.loadKDString("当前编码和映射目标第“%1$s”行编码重复，请重新输入。", "FahValMapStrucEdit_1", "fi-ai-formplugin", new Object[0]), seq.substring(OUTPUT_PREFIX.length())));
                        }
                        this.getModel().setValue(propertyName, null, index);
                    }
                    break;
                case ATTNUM1:
                    // Same rules for a target code; here the map leaves out the edited target row,
                    // so a clash with any source row or with another target row is reported.
                    HashMap<String, String> attNumberMap2 = this.getAttNumberMap(index, false);
                    String attnum2 = newValue.toString().toLowerCase();
                    this.getModel().setValue(propertyName, attnum2, index);
                    if (attNumberMap2.get(attnum2) != null) {
                        String seq = attNumberMap2.get(attnum2);
                        if (seq.startsWith(INPUT_PREFIX)) {
                            this.getView().showTipNotification(String.format(ResManager.loadKDString("当前编码和映射源第“%1$s”行编码重复，请重新输入。", "FahValMapStrucEdit_0", "fi-ai-formplugin", new Object[0]), seq.substring(INPUT_PREFIX.length())));
                        } else {
                            this.getView().showTipNotification(String.format(ResManager.loadKDString("当前编码和映射目标第“%1$s”行编码重复，请重新输入。", "FahValMapStrucEdit_1", "fi-ai-formplugin", new Object[0]), seq.substring(OUTPUT_PREFIX.length())));
                        }
                        this.getModel().setValue(propertyName, null, index);
                    }
                    break;
                case FLEX_FIELD_NUM: {
                    // 按数据类型校验数据位置（文本字段或ID字段），并校验与映射源其他行不重复
                    String attdatatype = (String) this.getModel().getValue("attdatatype", index);
                    String flexfieldnum = (String) this.getModel().getValue(FLEX_FIELD_NUM, index);
                    HashMap<String, Integer> inputPositionMap = this.getFlexFieldNumMap(index, true);
                    // Column-seq 1 types need a text position (ftxtattr prefix), and seq 0 types
                    // need an ID position (fidattr prefix). The assistant-dimension type is the
                    // exception: its allowed kind depends on the chosen dimension and is checked
                    // by checkAsstActFlexFieldNum. Types with any other seq are not type-checked.
                    // For example, a seq 1 type set to fidattr1 shows the text-only tip and clears
                    // the cell.
                    if (DataValueTypeEnum.getEnum(attdatatype).getFlexValueColumnSeqNo() == 1 && !flexfieldnum.startsWith("ftxtattr")) {
                        this.getView().showTipNotification(ResManager.loadKDString("文本、外部数据值集、下拉列表、现金流量、科目表数据类型的数据位置仅支持填写文本字段，请重新输入。", "FahValMapStrucEdit_2", "fi-ai-formplugin", new Object[0]));
                        this.clearFlexFieldNum(FLEX_FIELD_NUM, index);
                    } else if (DataValueTypeEnum.getEnum(attdatatype).getFlexValueColumnSeqNo() == 0) {
                        if (DataValueTypeEnum.Kingdee_AcctAssistDim == DataValueTypeEnum.getEnum(attdatatype)) {
                            Object refTypeId = this.getModel().getValue("reftypeid", index);
                            this.checkAsstActFlexFieldNum(index, FLEX_FIELD_NUM, flexfieldnum, refTypeId);
                        } else if (!flexfieldnum.startsWith("fidattr")) {
                            this.getView().showTipNotification(ResManager.loadKDString("基础资料、辅助资料、核算维度的数据位置仅支持填写ID字段，请重新输入。", "FahValMapStrucEdit_3", "fi-ai-formplugin", new Object[0]));
                            this.clearFlexFieldNum(FLEX_FIELD_NUM, index);
                        }
                    }
                    // The duplicate test uses the value read at the top, even when a type check
                    // just cleared the cell. If source row 1 already holds ftxtattr1 and row 3
                    // picks it, the tip names row 1 and row 3 is cleared.
                    if (inputPositionMap.get(flexfieldnum) != null) {
                        this.getView().showTipNotification(String.format(ResManager.loadKDString("输入的“数据位置”和映射源第%1$d行编码重复，请重新输入。", "FahValMapStrucEdit_9", "fi-ai-formplugin", new Object[0]), inputPositionMap.get(flexfieldnum)));
                        this.clearFlexFieldNum(FLEX_FIELD_NUM, index);
                        break;
                    }
                    break;
                }
                case FLEX_FIELD_NUM1: {
                    // 允许输出单据字段且已选目标单据时仅支持文本字段；否则按数据类型校验，并校验与映射目标其他行不重复
                    String attdatatype1 = (String) this.getModel().getValue("attdatatype1", index);
                    String flexfieldnum1 = (String) this.getModel().getValue(FLEX_FIELD_NUM1, index);
                    HashMap<String, Integer> outputPositionMap = this.getFlexFieldNumMap(index, false);
                    // When the header allows output bill fields and a bill type is set, only text
                    // positions pass. The early break then skips both the data-type checks and the
                    // duplicate check for this row.
                    boolean isOutEntityField = (Boolean) this.getModel().getValue("outentityfield");
                    String billType = (String) this.getModel().getValue("billtype_id");
                    if (isOutEntityField && StringUtils.isNotEmpty(billType)) {
                        // 就校验“数据位置”字段必须是文本字段
                        if (!flexfieldnum1.startsWith("ftxtattr")) {
                            this.getView().showTipNotification(ResManager.loadKDString("“映射目标定义”第%1$d行，开启了允许输出单据字段，映射目标定义“数据位置”仅支持填写文本字段，请重新输入。", "FahValMapStrucEdit_11", "fi-ai-formplugin", new Object[]{index + 1}));
                            this.clearFlexFieldNum(FLEX_FIELD_NUM1, index);
                        }
                        break;
                    }
                    // For seq 1 types a target position is refused only when it starts with
                    // fidattr, so any other prefix passes here.
                    if (DataValueTypeEnum.getEnum(attdatatype1).getFlexValueColumnSeqNo() == 1 && flexfieldnum1.startsWith("fidattr")) {
                        this.getView().showTipNotification(ResManager.loadKDString("文本、外部数据值集、下拉列表、现金流量、科目表数据类型的数据位置仅支持填写文本字段，请重新输入。", "FahValMapStrucEdit_2", "fi-ai-formplugin", new Object[0]));
                        this.clearFlexFieldNum(FLEX_FIELD_NUM1, index);
                    } else if (DataValueTypeEnum.getEnum(attdatatype1).getFlexValueColumnSeqNo() == 0) {
                        if (DataValueTypeEnum.Kingdee_AcctAssistDim == DataValueTypeEnum.getEnum(attdatatype1)) {
                            Object refTypeId = this.getModel().getValue("reftypeid1", index);
                            this.checkAsstActFlexFieldNum(index, FLEX_FIELD_NUM1, flexfieldnum1, refTypeId);
                        } else if (!flexfieldnum1.startsWith("fidattr")) {
                            this.getView().showTipNotification(ResManager.loadKDString("基础资料、辅助资料、核算维度的数据位置仅支持填写ID字段，请重新输入。", "FahValMapStrucEdit_3", "fi-ai-formplugin", new Object[0]));
                            this.clearFlexFieldNum(FLEX_FIELD_NUM1, index);
                        }
                    }
                    // A target position already used in another target row is refused with that
                    // row's seq; source rows are not consulted.
                    if (outputPositionMap.get(flexfieldnum1) != null) {
                        this.getView().showTipNotification(String.format(ResManager.loadKDString("选择的“数据位置”和映射目标第%1$d行编码重复，请重新输入。", "FahValMapStrucEdit_10", "fi-ai-formplugin", new Object[0]), outputPositionMap.get(flexfieldnum1)));
                        this.clearFlexFieldNum(FLEX_FIELD_NUM1, index);
                    }
                    break;
                }
                case "attdatatype": {
                    // 根据数据类型带出第一个未被其他行选用的数据位置
                    PairTuple<List<String>, List<String>> flexFieldInfo = this.getFlexFieldInfo();
                    if (flexFieldInfo != null) {
                        // Positions used by every other source row are gathered, and the first
                        // remaining position in list order becomes this row's default. For
                        // example, an ID list [fidattr1, fidattr2, fidattr3] with fidattr1 taken
                        // elsewhere sets fidattr2. If nothing is left, the cell keeps its value.
                        Set<String> selectedFields = this.getSelectedFields(ENTRY_ENTITY, FLEX_FIELD_NUM, index);
                        DataValueTypeEnum dataType = DataValueTypeEnum.getEnum((String) newValue);
                        if (dataType.getFlexValueColumnSeqNo() == 0) {
                            // The assistant-dimension type gets no default here. The cell is
                            // cleared and the method returns, and setAsstActFlexFieldNum fills it
                            // once a dimension is picked in closedCallBack.
                            if (dataType == DataValueTypeEnum.Kingdee_AcctAssistDim) {
                                this.clearFlexFieldNum(FLEX_FIELD_NUM, index);
                                return;
                            }
                            flexFieldInfo.getValue().removeAll(selectedFields);
                            if (flexFieldInfo.getValue().size() > 0) {
                                this.getModel().setValue(FLEX_FIELD_NUM, flexFieldInfo.getValue().get(0), index);
                            }
                        } else if (dataType.getFlexValueColumnSeqNo() == 1) {
                            flexFieldInfo.getKey().removeAll(selectedFields);
                            if (flexFieldInfo.getKey().size() > 0) {
                                this.getModel().setValue(FLEX_FIELD_NUM, flexFieldInfo.getKey().get(0), index);
                            }
                        }
                    }
                    break;
                }
                case "attdatatype1": {
                    PairTuple<List<String>, List<String>> flexFieldInfo = this.getFlexFieldInfo();
                    // The enum is resolved before the null check because the cash-flow step below
                    // needs it even when no lists are cached.
                    DataValueTypeEnum dataType = DataValueTypeEnum.getEnum((String) newValue);
                    if (flexFieldInfo != null) {
                        // Default-picking works as for the source grid, but against positions used
                        // in other target rows.
                        Set<String> selectedFields = this.getSelectedFields(ENTRY_ENTITY1, FLEX_FIELD_NUM1, index);
                        if (dataType.getFlexValueColumnSeqNo() == 0) {
                            if (dataType == DataValueTypeEnum.Kingdee_AcctAssistDim) {
                                this.clearFlexFieldNum(FLEX_FIELD_NUM1, index);
                                return;
                            }
                            flexFieldInfo.getValue().removeAll(selectedFields);
                            if (flexFieldInfo.getValue().size() > 0) {
                                this.getModel().setValue(FLEX_FIELD_NUM1, flexFieldInfo.getValue().get(0), index);
                            }
                        } else if (dataType.getFlexValueColumnSeqNo() == 1) {
                            flexFieldInfo.getKey().removeAll(selectedFields);
                            if (flexFieldInfo.getKey().size() > 0) {
                                this.getModel().setValue(FLEX_FIELD_NUM1, flexFieldInfo.getKey().get(0), index);
                            }
                        }
                    }
                    // Cash flow also fixes the reference to gl_cashflowitem and shows that
                    // entity's display name, so no picker is needed for it.
                    if (dataType == DataValueTypeEnum.Kingdee_CashFlow) {
                        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType("gl_cashflowitem");
                        this.getModel().setValue("refentityname1", mainEntityType.getDisplayName().getLocaleValue(), index);
                        this.getModel().setValue("refentity1", "gl_cashflowitem", index);
                    }
                    break;
                }
                case "outentityfield": {
                    if (newValue == Boolean.FALSE) {
                        // 已配置“目标单据型字段”映射的行不可更改
                        int count = this.getModel().getEntryRowCount(ENTRY_ENTITY1);
                        boolean hasSetBillType = false;
                        for (int i = 0; i < count; i++) {
                            String billType = (String) this.getModel().getValue("billtype_id", i);
                            if (StringUtils.isNotEmpty(billType)) {
                                hasSetBillType = true;
                                break;
                            }
                        }
                        if (hasSetBillType) {
                            this.getView().showTipNotification(String.format(ResManager.loadKDString("请先清空已配置的目标单据。", "FahValMapStrucEdit_12", "fi-ai-formplugin", new Object[0])));
                            this.getModel().setValue("outentityfield", Boolean.TRUE);
                        }
                    }
                    break;
                }
                case "billtype": {
                    // Picking a bill type for a row that had none clears its data position, so it
                    // must be chosen again under the text-only rule. Switching from one bill type
                    // to another keeps the position.
                    String flexFieldNum = (String) this.getModel().getValue(FLEX_FIELD_NUM1, index);
                    if (StringUtils.isNotEmpty(flexFieldNum) && null == oldValue) {
                        this.clearFlexFieldNum(FLEX_FIELD_NUM1, index);
                    }
                    break;
                }
                default:
            }
        }
        // Clearing a bill type also clears the row's data position, whatever it held.
        if (newValue == null) {
            switch (propertyName) {
                case "billtype": {
                    String flexFieldNum = (String) this.getModel().getValue(FLEX_FIELD_NUM1, index);
                    if (StringUtils.isNotEmpty(flexFieldNum)) {
                        this.clearFlexFieldNum(FLEX_FIELD_NUM1, index);
                    }
                    break;
                }
                default:
            }
        }

    }


    /**
     * Collects the given position field from every row of the grid except the one at index, which
     * is a 0-based position in the collection. Blank cells add whatever getString returns for
     * them, which matches no listed field key.
     */
    private Set<String> getSelectedFields(String entryEntity, String flexFieldNum, int index) {
        DynamicObjectCollection collection = this.getModel().getEntryEntity(entryEntity);
        Set<String> result = new HashSet<>();
        for (int i = 0; i < collection.size(); i++) {
            if (i != index) {
                result.add(collection.get(i).getString(flexFieldNum));
            }
        }
        return result;
    }

    /**
     * Returns null when no lists are cached, and callers then skip default-picking. The pair is
     * rebuilt from JSON as a raw PairTuple, so its element types depend on the stored JSON holding
     * string lists.
     */
    private PairTuple<List<String>, List<String>> getFlexFieldInfo() {
        String str = this.getPageCache().get(FLEX_FIELD_INFO_KEY);
        if (StringUtils.isNotEmpty(str)) {
            return FahSerializeHelper.fromJsonString(str, PairTuple.class);
        }
        return null;
    }

    /**
     * Setting null re-enters propertyChanged only through its null branch, which has no rule for
     * data-position fields.
     */
    private void clearFlexFieldNum(String flexFieldNum, int index) {
        this.getModel().setValue(flexFieldNum, null, index);
    }

    /**
     * A form counts as editing a saved structure when its id is set and non-zero. save writes the
     * new id into the model, so this turns true after the first save.
     */
    private boolean isEdit() {
        return this.getModel().getValue("id") != null && (Long) this.getModel().getValue("id") != 0L;
    }

    /**
     * Takes picker results, which arrive as JSON strings; an empty or null reply changes nothing.
     * The reply targets the source grid when it holds an isRefentityname key, whatever its value,
     * and the target grid otherwise. Values are set without a row index, so they go to each grid's
     * current row.
     */
    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        if ("fah_flex_struc_imput".equals(evt.getActionId())) {
            String returnData = (String) evt.getReturnData();
            if (returnData != null && !returnData.isEmpty()) {
                Map<String, Object> valueMap = SerializationUtils.fromJsonString((String) evt.getReturnData(), Map.class);
                // Each type writes a fixed reference entity with the chosen id and name, while
                // base data writes the picked entity number and no id. Types outside these cases
                // leave the row unchanged.
                String attDataType = (String) valueMap.get("attDataType");
                boolean isRefEntityName = null != valueMap.get("isRefentityname");
                switch (DataValueTypeEnum.getEnum(attDataType)) {
                    case BaseProp:
                        if (isRefEntityName) {
                            this.getModel().setValue("refentity", valueMap.get("baseNumber"));
                            this.getModel().setValue("refentityname", valueMap.get("baseName"));
                        } else {
                            this.getModel().setValue("refentity1", valueMap.get("baseNumber"));
                            this.getModel().setValue("refentityname1", valueMap.get("baseName"));
                        }
                        break;
                    case AssistProp:
                        if (isRefEntityName) {
                            this.getModel().setValue("refentity", "bos_assistantdata_detail");
                            this.getModel().setValue("reftypeid", valueMap.get("assGrpId"));
                            this.getModel().setValue("refentityname", valueMap.get("assGrpName"));
                        } else {
                            this.getModel().setValue("refentity1", "bos_assistantdata_detail");
                            this.getModel().setValue("reftypeid1", valueMap.get("assGrpId"));
                            this.getModel().setValue("refentityname1", valueMap.get("assGrpName"));
                        }
                        break;
                    case Kingdee_AccountTable:
                        if (isRefEntityName) {
                            this.getModel().setValue("refentity", "bd_accountview");
                            this.getModel().setValue("reftypeid", valueMap.get("accountTableId"));
                            this.getModel().setValue("refentityname", valueMap.get("accountTableName"));
                        } else {
                            this.getModel().setValue("refentity1", "bd_accountview");
                            this.getModel().setValue("reftypeid1", valueMap.get("accountTableId"));
                            this.getModel().setValue("refentityname1", valueMap.get("accountTableName"));
                        }
                        break;
                    // For the assistant-dimension type the data position is picked first from the
                    // dimension's value type, then the reference fields are written.
                    case Kingdee_AcctAssistDim:
                        Object acctAssistDimId = valueMap.get("acctAssistDimId");
                        this.setAsstActFlexFieldNum(isRefEntityName, acctAssistDimId);
                        if (isRefEntityName) {
                            this.getModel().setValue("refentity", "bd_asstacttype");
                            this.getModel().setValue("reftypeid", acctAssistDimId);
                            this.getModel().setValue("refentityname", valueMap.get("acctAssistDimName"));
                        } else {
                            this.getModel().setValue("refentity1", "bd_asstacttype");
                            this.getModel().setValue("reftypeid1", valueMap.get("acctAssistDimId"));
                            this.getModel().setValue("refentityname1", valueMap.get("acctAssistDimName"));
                        }
                        break;
                    case FahValueSet:
                        if (isRefEntityName) {
                            this.getModel().setValue("refentity", "fah_valueset_type");
                            this.getModel().setValue("reftypeid", valueMap.get("fahValueSetId"));
                            this.getModel().setValue("refentityname", valueMap.get("fahValueSetName"));
                        } else {
                            this.getModel().setValue("refentity1", "fah_valueset_type");
                            this.getModel().setValue("reftypeid1", valueMap.get("fahValueSetId"));
                            this.getModel().setValue("refentityname1", valueMap.get("fahValueSetName"));
                        }
                        break;
                }
            }
        } else if ("fah_flex_struc_imput_inh".equals(evt.getActionId())) {
            // The drop-down list picker returns a bill, one of its combo fields and both names.
            // The shown text joins the names as bill name.field name, the same form afterBindData
            // rebuilds on load.
            String returnData = (String) evt.getReturnData();
            if (returnData != null && !returnData.isEmpty()) {
                Map<String, String> valueMap = SerializationUtils.fromJsonString((String) evt.getReturnData(), Map.class);
                if (null != valueMap.get("isRefentityname")) {
                    this.getModel().setValue("refentity", valueMap.get("billType"));
                    this.getModel().setValue("reffieldnum", valueMap.get("comboField"));
                    this.getModel().setValue("refentityname", valueMap.get("billTypeName") + "." + valueMap.get("comboFieldName"));
                } else {
                    this.getModel().setValue("refentity1", valueMap.get("billType"));
                    this.getModel().setValue("reffieldnum1", valueMap.get("comboField"));
                    this.getModel().setValue("refentityname1", valueMap.get("billTypeName") + "." + valueMap.get("comboFieldName"));
                }
            }
        }
    }

    /**
     * Checks an assistant-dimension row's position against the dimension's valuetype read from
     * bd_asstacttype. Values 1 and 2 demand an fidattr position, and 3 demands ftxtattr. Any other
     * value, or no matching record, passes. A null or 0L refTypeId skips the query and the check.
     */
    private void checkAsstActFlexFieldNum(int index, String flexFieldNum, String flexFieldNumValue, Object refTypeId) {
        if (null != refTypeId && !refTypeId.equals(0L)) {
            DynamicObject asstAct = QueryServiceHelper.queryOne("bd_asstacttype", "valuetype", (new QFilter("id", "=", refTypeId)).toArray());
            if (null != asstAct) {
                String valueType = asstAct.getString("valuetype");
                if (!"1".equals(valueType) && !"2".equals(valueType)) {
                    if ("3".equals(valueType) && !flexFieldNumValue.startsWith("ftxtattr")) {
                        this.getView().showTipNotification(ResManager.loadKDString("文本类型的核算维度的数据位置仅支持填写文本字段，请重新输入。", "FahValMapStrucEdit_14", "fi-ai-formplugin", new Object[0]));
                        this.clearFlexFieldNum(flexFieldNum, index);
                    }
                } else if (!flexFieldNumValue.startsWith("fidattr")) {
                    this.getView().showTipNotification(ResManager.loadKDString("基础资料和辅助资料类型的核算维度的数据位置仅支持填写ID字段，请重新输入。", "FahValMapStrucEdit_13", "fi-ai-formplugin", new Object[0]));
                    this.clearFlexFieldNum(flexFieldNum, index);
                }

            }
        }
    }

    /**
     * After a dimension is chosen, picks a default position by the same valuetype rule. Values 1
     * or 2 take the first ID position unused by other rows of the grid, 3 takes the first free
     * text position, and other values change nothing. The row is the grid's current row, the one
     * closedCallBack writes to; a null id does nothing.
     */
    private void setAsstActFlexFieldNum(boolean isSourceEntity, Object acctAssistDimId) {
        if (null != acctAssistDimId) {
            String entryEntity = isSourceEntity ? ENTRY_ENTITY : ENTRY_ENTITY1;
            String flexFieldNum = isSourceEntity ? FLEX_FIELD_NUM : FLEX_FIELD_NUM1;
            int index = this.getModel().getEntryCurrentRowIndex(entryEntity);
            DynamicObject asstAct = QueryServiceHelper.queryOne("bd_asstacttype", "valuetype", (new QFilter("id", "=", acctAssistDimId)).toArray());
            if (null != asstAct) {
                String valueType = asstAct.getString("valuetype");
                if (!"1".equals(valueType) && !"2".equals(valueType)) {
                    if ("3".equals(valueType)) {
                        PairTuple<List<String>, List<String>> flexFieldInfo = this.getFlexFieldInfo();
                        if (null != flexFieldInfo) {
                            Set<String> selectedFields = this.getSelectedFields(entryEntity, flexFieldNum, index);
                            flexFieldInfo.getKey().removeAll(selectedFields);
                            if (flexFieldInfo.getKey().size() > 0) {
                                this.getModel().setValue(flexFieldNum, flexFieldInfo.getKey().get(0), index);
                            }
                        }
                    }
                } else {
                    PairTuple<List<String>, List<String>> flexFieldInfo = this.getFlexFieldInfo();
                    if (null != flexFieldInfo) {
                        Set<String> selectedFields = this.getSelectedFields(entryEntity, flexFieldNum, index);
                        flexFieldInfo.getValue().removeAll(selectedFields);
                        if (flexFieldInfo.getValue().size() > 0) {
                            this.getModel().setValue(flexFieldNum, flexFieldInfo.getValue().get(0), index);
                        }
                    }
                }

            }
        }
    }

    /**
     * Registers clicks on both reference-name fields, so click can open the matching picker.
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners("refentityname", "refentityname1");
    }


    /**
     * Opens a modal picker for the clicked grid's current row. Drop-down list types use
     * fah_flex_struc_imput_inh and all others use fah_flex_struc_imput. The form id doubles as the
     * callback action id that closedCallBack switches on.
     */
    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        if ("refentityname".equals(key) || "refentityname1".equals(key)) {
            boolean isRefentityname = "refentityname".equals(key);
            // Read without a row index, so this is the data type of the grid's current row.
            String fieldType = isRefentityname ? (String) this.getModel().getValue("attdatatype") : (String) this.getModel().getValue("attdatatype1");
            String formId;
            if (DataValueTypeEnum.Kingdee_BillDropDownList == DataValueTypeEnum.getEnum(fieldType)) {
                formId = "fah_flex_struc_imput_inh";
            } else {
                formId = "fah_flex_struc_imput";
            }
            FormShowParameter dynamicValueImput = new FormShowParameter();
            dynamicValueImput.setFormId(formId);
            dynamicValueImput.getOpenStyle().setShowType(ShowType.Modal);
            dynamicValueImput.setStatus(OperationStatus.EDIT);
            dynamicValueImput.setCloseCallBack(new CloseCallBack(this, formId));
            dynamicValueImput.setCustomParam("fieldtype", fieldType);
            dynamicValueImput.setCustomParam("isRefentityname", isRefentityname);
            // The row's current reference values go along as custom parameters; f7id is added only
            // when a reftypeid is set.
            if (isRefentityname) {
                if (this.getModel().getValue("reftypeid") != null) {
                    dynamicValueImput.setCustomParam("f7id", this.getModel().getValue("reftypeid"));
                }
                dynamicValueImput.setCustomParam("f7number", this.getModel().getValue("refentity"));
                dynamicValueImput.setCustomParam("reffieldnum", this.getModel().getValue("reffieldnum"));
            } else {
                if (this.getModel().getValue("reftypeid1") != null) {
                    dynamicValueImput.setCustomParam("f7id", this.getModel().getValue("reftypeid1"));
                }
                dynamicValueImput.setCustomParam("f7number", this.getModel().getValue("refentity1"));
                dynamicValueImput.setCustomParam("reffieldnum", this.getModel().getValue("reffieldnum1"));
            }
            this.getView().showForm(dynamicValueImput);
        }

    }

    /**
     * Handles save (savedonothing) and the two row-delete operations before they run; setting
     * cancel stops the operation.
     */
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        String key = ((AbstractOperate) args.getSource()).getOperateKey();
        //点击保存按钮
        if ("savedonothing".equals(key)) {
            String number = (String) this.getModel().getValue("number");
            // 映射源编码和映射目标编码不可重复，并对重复的行提示
            DynamicObjectCollection inPutNumbers = this.getModel().getEntryEntity(ENTRY_ENTITY);
            DynamicObjectCollection outPutNumbers = this.getModel().getEntryEntity(ENTRY_ENTITY1);
            StringBuilder message = new StringBuilder();
            // Each source code is compared with every target code, and each source row reports at
            // most its first clashing target row. If source row 2 and target row 1 both hold amt,
            // one line names rows 2 and 1. The scan ends at the first source row with an empty
            // code.
            for (DynamicObject inPutNumber : inPutNumbers) {
                String inputNumber = inPutNumber.getString(ATTNUM);
                if (StringUtils.isEmpty(inputNumber)) {
                    break;
                }
                int inPutSeq = inPutNumber.getInt("seq");
                for (DynamicObject outPutNumber : outPutNumbers) {
                    String inoutNumber = outPutNumber.getString(ATTNUM1);
                    int inoutSeq = outPutNumber.getInt("seq");
                    if (inputNumber.equals(inoutNumber)) {
                        message.append(String.format(ResManager.loadKDString("映射源第“%1$s”行编码和映射目标第“%2$s”行编码重复，请重新输入。",
                                "FahValMapStrucEdit_4", "fi-ai-formplugin", new Object[0]),
                                inPutSeq, inoutSeq)).append("\n");
                        break;
                    }
                }
            }
            // All clash lines are shown in one tip with the trailing newline dropped, and the save
            // is cancelled before any blank-row cleanup.
            if (!StringUtils.isEmpty(message)) {
                this.getView().showTipNotification(String.valueOf(message.substring(0, message.lastIndexOf("\n"))));
                args.setCancel(true);
                return;
            }
            // The header number is checked with FahMappingUtils.isNumberRepeat, given this
            // record's id; a repeat shows a tip and cancels the save.
            if (FahMappingUtils.isNumberRepeat("fah_valmap_struc", number, this.getModel().getValue("id"))) {
                this.getView().showTipNotification(ResManager.loadKDString("编码已存在，请重新输入。", "FahValMapStrucEdit_5", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
            }
            //1.删除输入源空行
            DynamicObjectCollection inputEntrys = this.getModel().getEntryEntity(ENTRY_ENTITY);
            // A row counts as blank only when its code, name, data type, reference text, position
            // and description are all empty. Indices are gathered first and removed in one call,
            // so positions do not shift during the scan.
            List<Integer> needDeleteRows = new LinkedList<>();
            int i = 0;
            for (DynamicObject dynamicObject : inputEntrys) {
                if (StringUtils.isEmpty(dynamicObject.getString(ATTNUM))
                        && StringUtils.isEmpty(dynamicObject.getString("attname"))
                        && StringUtils.isEmpty(dynamicObject.getString("attdatatype"))
                        && StringUtils.isEmpty(dynamicObject.getString("refentityname"))
                        && StringUtils.isEmpty(dynamicObject.getString(FLEX_FIELD_NUM))
                        && StringUtils.isEmpty(dynamicObject.getString("attdescription"))) {
                    needDeleteRows.add(i);
                }
                ++i;
            }
            int[] deleteRow = new int[needDeleteRows.size()];
            for (int j = 0; j < needDeleteRows.size(); j++) {
                deleteRow[j] = needDeleteRows.get(j);
            }
            // This cleanup still runs when the save was cancelled just above for a repeated
            // number.
            this.getModel().deleteEntryRows(ENTRY_ENTITY, deleteRow);
            //2.删除输出源空行
            DynamicObjectCollection entOutPutEntrys = this.getModel().getEntryEntity(ENTRY_ENTITY1);
            // Target rows use the same blank test on their own fields; the bill type is not part
            // of it.
            needDeleteRows = new LinkedList<>();
            int k = 0;
            for (DynamicObject dynamicObject : entOutPutEntrys) {
                if (StringUtils.isEmpty(dynamicObject.getString(ATTNUM1))
                        && StringUtils.isEmpty(dynamicObject.getString("attname1"))
                        && StringUtils.isEmpty(dynamicObject.getString("attdatatype1"))
                        && StringUtils.isEmpty(dynamicObject.getString("refentityname1"))
                        && StringUtils.isEmpty(dynamicObject.getString(FLEX_FIELD_NUM1))
                        && StringUtils.isEmpty(dynamicObject.getString("attdescription1"))) {
                    needDeleteRows.add(k);
                }
                ++k;
            }
            deleteRow = new int[needDeleteRows.size()];
            for (int j = 0; j < needDeleteRows.size(); j++) {
                deleteRow[j] = needDeleteRows.get(j);
            }
            this.getModel().deleteEntryRows(ENTRY_ENTITY1, deleteRow);
        } else if ("deleteentry".equals(key) && this.isEdit() && this.isQuote()) {
            int[] inputEntrySelectRows = ((EntryGrid) getView().getControl(ENTRY_ENTITY)).getSelectRows();
            // With no cached list, or no saved row in the selection, the delete operation runs
            // unchanged.
            if (!StringUtils.isEmpty(this.getPageCache().get("inputSeqList"))) {
                Set<Integer> inputSeqList = new HashSet<>((Collection<Integer>) SerializationUtils.deSerializeFromBase64(this.getPageCache().get("inputSeqList")));
                List<String> messageSeq = new LinkedList<>();
                List<Integer> needDeleteRows = new LinkedList<>();
                for (Integer seq : inputEntrySelectRows) {
                    if (inputSeqList.contains(seq)) {
                        messageSeq.add(String.valueOf(seq + 1));
                    } else {
                        needDeleteRows.add(seq);
                    }
                }
                if (!messageSeq.isEmpty()) {
                    this.getView().showTipNotification(String.format(ResManager.loadKDString("映射源第“%1$s”行已保存，不允许删除。", "FahValMapStrucEdit_6", "fi-ai-formplugin", new Object[0]), String.join(",", messageSeq)));
                    int[] rows = new int[needDeleteRows.size()];
                    for (int i = 0; i < needDeleteRows.size(); i++) {
                        rows[i] = needDeleteRows.get(i);
                    }
                    this.getModel().deleteEntryRows(ENTRY_ENTITY, rows);
                    args.setCancel(true);
                }
            }

        } else if ("deleteentry_sub".equals(key) && this.isEdit() && this.isQuote()) {
            // Same rule for target rows, checked against outputSeqList.
            int[] outputEntrySelectRows = ((EntryGrid) getView().getControl(ENTRY_ENTITY1)).getSelectRows();
            if (!StringUtils.isEmpty(this.getPageCache().get("outputSeqList"))) {
                LinkedList<Integer> outputSeqList = (LinkedList<Integer>) SerializationUtils.deSerializeFromBase64(this.getPageCache().get("outputSeqList"));
                List<String> messageSeq = new LinkedList<>();
                List<Integer> needDeleteRows = new LinkedList<>();
                for (Integer seq : outputEntrySelectRows) {
                    if (outputSeqList.contains(seq)) {
                        messageSeq.add(String.valueOf(seq + 1));
                    } else {
                        needDeleteRows.add(seq);
                    }
                }
                if (!messageSeq.isEmpty()) {
                    this.getView().showTipNotification(String.format(ResManager.loadKDString("映射目标第“%1$s”行已保存，不允许删除。", "FahValMapStrucEdit_7", "fi-ai-formplugin", new Object[0]), String.join(",", messageSeq)));
                    int[] rows = new int[needDeleteRows.size()];
                    for (int i = 0; i < needDeleteRows.size(); i++) {
                        rows[i] = needDeleteRows.get(i);
                    }
                    this.getModel().deleteEntryRows(ENTRY_ENTITY1, rows);
                    args.setCancel(true);
                }
            }
        }

    }

    /**
     * Adds no rule of its own; removal of saved rows is governed in beforeDoOperation.
     */
    @Override
    public void beforeDeleteRow(BeforeDeleteRowEventArgs e) {
        super.beforeDeleteRow(e);

    }

    /**
     * After a successful savedonothing, the header and both grids are written by save() inside a
     * new transaction. Any exception marks the transaction for rollback and is rethrown, so the
     * steps below do not run.
     */
    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        // 点击保存
        if ("savedonothing".equals(args.getOperateKey()) && args.getOperationResult().isSuccess()) {
            // 保存表头和两个分录数据到数据库，失败时回滚
            Long id;
            // requiresNew opens a transaction separate from any outer one, and the handle is
            // closed by try-with-resources whether save succeeds or fails.
            try (TXHandle handle = TX.requiresNew("FahValMapStrucEdit.save")) {
                try {
                    id = this.save();
                } catch (Exception e) {
                    handle.markRollback();
                    throw e;
                }
            }

            // A non-zero id moves the page into edit state, so later saves update this structure
            // instead of creating another.
            if (id != null && id != 0L) {
                // 恢复到可编辑起始状态
                this.getModel().setDataChanged(false);
                // 重新设置切换为编辑态
                this.getModel().setValue("id", id);
                // 判断映射结构是否已被引用
                boolean isQuote = this.isQuote();
                // Every row now exists in the database, so all current indices become the
                // protected lists; three source rows give [0, 1, 2]. Unlike the load path, bill
                // types are not locked here.
                List<Integer> inputSeqList = new LinkedList<>();
                List<Integer> outputSeqList = new LinkedList<>();
                for (int i = 0; i < this.getModel().getEntryRowCount(ENTRY_ENTITY); i++) {
                    if (isQuote) {
                        this.getView().setEnable(false, i, new String[]{"attnum"});
                        this.getView().setEnable(false, i, new String[]{"attdatatype"});
                        this.getView().setEnable(false, i, new String[]{"refentityname"});
                        this.getView().setEnable(false, i, new String[]{"flexfieldnum"});
                    }
                    inputSeqList.add(i);
                }
                for (int i = 0; i < this.getModel().getEntryRowCount(ENTRY_ENTITY1); i++) {
                    if (isQuote) {
                        this.getView().setEnable(false, i, new String[]{ATTNUM1});
                        this.getView().setEnable(false, i, new String[]{"attdatatype1"});
                        this.getView().setEnable(false, i, new String[]{"refentityname1"});
                        this.getView().setEnable(false, i, new String[]{FLEX_FIELD_NUM1});
                    }
                    outputSeqList.add(i);
                }
                this.getPageCache().put("inputSeqList", SerializationUtils.serializeToBase64(inputSeqList));
                this.getPageCache().put("outputSeqList", SerializationUtils.serializeToBase64(outputSeqList));
                // 清除该映射结构及引用它的映射类型的缓存
                MappingStructureCacheService service = FAHDataCacheMgr.instance.getMappingStructureCacheService();
                service.removeFromCache(service.buildCacheTypeKey(id));
                // Each mapping type pointing at this structure has its own cache entry cleared,
                // keyed by the type's id; a null result skips the loop.
                DynamicObjectCollection datas = QueryServiceHelper.query("fah_valmap_typenew", "id", new QFilter[]{new QFilter("struc", "=", id)});
                if (datas != null) {
                    for (DynamicObject data : datas) {
                        service.removeFromCache(service.buildCacheTypeKey(data.getLong("id")));
                    }
                }
            }
        }

    }

    /**
     * Writes the header and every row of both grids and returns the header id. For an existing
     * structure all its stored rows and their language rows are first deleted by SQL on
     * FAHCommonConstant.AI, then inserted again from the grids. Ids kept in the grids are reused;
     * a new structure or row draws one from its sequence. Both grids go to fah_flex_struc, told
     * apart by fieldusagetype.
     */
    private Long save() {
        // 如果是编辑的话,先删除数据(parentid=?)
        if (this.isEdit()) {
            SqlBuilder sqlLang = new SqlBuilder();
            // The language table is cleared first because its subquery finds rows through
            // t_fah_flex_struc, which must still hold them at that point.
            sqlLang.append("DELETE FROM t_fah_flex_struc_L WHERE fentryid in (select fentryid from t_fah_flex_struc where fid =?)", new Object[]{this.getModel().getValue("id")});
            DB.execute(FAHCommonConstant.AI, sqlLang);
            SqlBuilder sql = new SqlBuilder();
            sql.append("DELETE FROM t_fah_flex_struc WHERE fid =?", new Object[]{this.getModel().getValue("id")});
            DB.execute(FAHCommonConstant.AI, sql);
        }
        // A blank header is built first and replaced by the stored record when editing, so the
        // stored creator and create time stay as they were.
        DynamicObject head = BusinessDataServiceHelper.newDynamicObject("fah_valmap_struc");
        Date now = new Date();
        Long parentId;
        if (this.isEdit()) {
            parentId = (Long) this.getModel().getValue("id");
            head = BusinessDataServiceHelper.loadSingle(parentId, "fah_valmap_struc");
        } else {
            // 非编辑状态 创建父类id
            SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
            Long[] sequences = sReader.getSequences(new Long[1], "fah_valmap_struc", 1);
            parentId = sequences[0];
            this.getModel().setValue("id", parentId);
            head.set("id", parentId);
            head.set("creator", UserServiceHelper.getCurrentUserId());
            head.set("createtime", now);
        }
        // 保存头表
        head.set("outentityfield", this.getModel().getValue("outentityfield"));
        head.set("name", this.getModel().getValue("name"));
        head.set("number", this.getModel().getValue("number"));
        head.set("description", this.getModel().getValue("description"));
        head.set("modifier", UserServiceHelper.getCurrentUserId());
        head.set("modifytime", now);
        // The header is saved before the rows, which point to it through parentid.
        SaveServiceHelper.save(new DynamicObject[]{head});
        // 获取分录数据
        DynamicObjectCollection inputRows = this.getModel().getEntryEntity(ENTRY_ENTITY);
        DynamicObjectCollection outputRows = this.getModel().getEntryEntity(ENTRY_ENTITY1);
        List<DynamicObject> valueSetList = new LinkedList<>();
        // 输入
        int i = 0;
        for (DynamicObject row : inputRows) {
            // The hidden inputentryid is reused when set, otherwise a new sequence value is drawn.
            // The id is written back into the model so the next save keeps the same row id.
            Long entryId = (Long) this.getModel().getValue("inputentryid", i);
            if (entryId == null || entryId == 0L) {
                //创建分录id
                SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
                Long[] sequences = sReader.getSequences(new Long[1], "fah_flex_struc", 1);
                entryId = sequences[0];
            }
            DynamicObject entry = BusinessDataServiceHelper.newDynamicObject("fah_flex_struc");
            entry.set("id", entryId);
            entry.set("parentid", parentId);
            entry.set("attnum", row.getString(ATTNUM));
            // 设置属性
            entry.set("attname", row.get("attname"));
            entry.set("description", row.getString("attdescription"));
            entry.set("attdatatype", row.getString("attdatatype"));
            entry.set("refentity", row.getString("refentity"));
            entry.set("reftypeid", row.getLong("reftypeid"));
            entry.set("reffieldnum", row.getString("reffieldnum"));
            entry.set(FLEX_FIELD_NUM, row.getString(FLEX_FIELD_NUM));
            // dseq is the 0-based position within the grid, which afterBindData sorts on to
            // restore row order.
            entry.set("dseq", i);
            entry.set("ownernum", row.getString("ownernum"));
            // fieldusagetype is copied from the grid row and decides which grid the row returns to
            // on the next load.
            entry.set("fieldusagetype", row.getString("fieldusagetype"));
            valueSetList.add(entry);
            this.getModel().setValue("inputentryid", entryId, i);
            ++i;
        }
        // 输出
        int j = 0;
        for (DynamicObject row : outputRows) {
            DynamicObject entry = BusinessDataServiceHelper.newDynamicObject("fah_flex_struc");
            // Target rows follow the same id rule using outputentryid.
            Long entryId = (Long) this.getModel().getValue("outputentryid", j);
            if (entryId == null || entryId == 0L) {
                //创建分录id
                SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
                Long[] sequences = sReader.getSequences(new Long[1], "fah_flex_struc", 1);
                entryId = sequences[0];
            }
            entry.set("id", entryId);
            entry.set("parentid", parentId);
            entry.set("attnum", row.getString(ATTNUM1));
            entry.set("attname", row.get("attname1"));
            entry.set("description", row.getString("attdescription1"));
            entry.set("attdatatype", row.getString("attdatatype1"));
            entry.set("refentity", row.getString("refentity1"));
            entry.set("reftypeid", row.getLong("reftypeid1"));
            entry.set("reffieldnum", row.getString("reffieldnum1"));
            // The target position is written to the shared flexfieldnum column, and the bill type
            // is stored by its id.
            entry.set(FLEX_FIELD_NUM, row.getString(FLEX_FIELD_NUM1));
            entry.set("dseq", j);
            entry.set("ownernum", row.getString("ownernum1"));
            entry.set("fieldusagetype", row.getString("fieldusagetype1"));
            entry.set("billtype", row.getString("billtype_id"));
            this.getModel().setValue("outputentryid", entryId, j);
            valueSetList.add(entry);
            ++j;
        }
        // All rows of both grids are saved together in one call after the header.
        SaveServiceHelper.save(valueSetList.toArray(new DynamicObject[0]));
        return parentId;
    }

}
