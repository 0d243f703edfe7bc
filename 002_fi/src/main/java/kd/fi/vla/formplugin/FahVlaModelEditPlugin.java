/*
 * Edit-form logic for a model tied to a referenced structure. It fills three entry grids from DAO
 * queries: entryentity holds filter rules, entryentity1 holds per-structure-field left/right
 * calculation rules, and entryentity2 holds named rules with one calculation rule each. On a
 * successful save it copies the grids into a temporary rule table through FahVLAStrucDao and
 * reveals the publish button; publishing calls FahVlaStrucUtils.publishVlaModel and raises
 * activeversion by one. afterBindData picks which stored rule set to load from lastreleasestatus
 * and activeversion, and asks the user when the choice is open. A page-cache flag set before a
 * save and removed after it blocks row deletion while the save is running.
 */
package kd.fi.vla.formplugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.base.AbstractBasePlugIn;
import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.datamodel.events.BeforeDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.Save;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.EntryViewType;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.MulBasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.FahVlaStrucUtils;
import kd.fi.vla.fah.dao.vla.FahVLAStrucDao;

public class FahVlaModelEditPlugin extends AbstractBasePlugIn implements BeforeF7SelectListener  {

    /**
     * Table-name prefix; beforeDoOperation builds the default regcktable from the same literal
     * text.
     */
    public final static String table_pre = "t_fvla_";
    /**
     * Page-cache key for the "doing" flag; the methods use the equal literal text rather than this
     * constant.
     */
    private static final String cache_save_data = "savingvlamodeldata";
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners("filter", "publish");
        this.addItemClickListeners("tbmain");
        MulBasedataEdit pkfields = (MulBasedataEdit) this.getView().getControl("pkfields");
        pkfields.addBeforeF7SelectListener(this);
        this.addItemClickListeners("advcontoolbarap", "advcontoolbarap1", "advcontoolbarap2");
        BasedataEdit calruleleft = (BasedataEdit) this.getView().getControl("calruleleft");
        BasedataEdit calruleright = (BasedataEdit) this.getView().getControl("calruleright");
        BasedataEdit calrule = (BasedataEdit) this.getView().getControl("calrule");
        calruleleft.addBeforeF7SelectListener(this);
        calruleright.addBeforeF7SelectListener(this);
        calrule.addBeforeF7SelectListener(this);
    }

    @Override
    public void afterCreateNewData(final EventObject e) {
        super.afterCreateNewData(e);
        // The model id is allocated here, before the first save, because saveCurrDataToTemp stores
        // it as the owner key of every temp rule row.
        if (this.getView().getFormShowParameter().getStatus() == OperationStatus.ADDNEW) {
            this.getModel().setValue("id", (Object)DB.genLongId("t_fah_vla_model"));
        }
    }

    @Override
    public void afterBindData(final EventObject e) {
        // Rebuilds entryentity1 from the referenced structure, then loads the rule grids; the
        // boolean passed to queryVlaModelDataFromId selects which stored rule set is read.
        super.afterBindData(e);
        this.getView().setVisible(Boolean.FALSE, "publish");
        final Object id = this.getModel().getValue("id");
        final Object refstructure = this.getModel().getValue("refstructure");
        if (StringUtils.isNotBlank(refstructure)) {
            // Empty placeholder rows are cleared first so the structure rows added below are the
            // only rows in entryentity1.
            this.getModel().clearNoDataRow();
            try (final DataSet queryDataSet = FahVLAStrucDao.queryStrucDataFromId(((DynamicObject)refstructure).getLong("id"), false)) {
                for (final Row data : queryDataSet) {
                    final String ffieldsrctype = data.getString("ffieldsrctype");
                    // Only structure rows with ffieldsrctype "2" become entryentity1 rows;
                    // refstrucentryid keeps the structure entry id so writeVlaModelEntryData can
                    // place the left/right rules on the matching row.
                    if (ffieldsrctype.equalsIgnoreCase("2")) {
                        final int currRow = this.getModel().createNewEntryRow("entryentity1");
                        this.getModel().setValue("cunumber", data.get("fnumber"), currRow);
                        this.getModel().setValue("cuname", data.get("fname"), currRow);
                        this.getModel().setValue("refstrucentryid", data.get("fentryid"), currRow);
                    }
                }
            }
        }
        final String lastsyncstatus = (String)this.getModel().getValue("lastreleasestatus");
        final int activeversion = (int)this.getModel().getValue("activeversion");
        // Status "4" loads with flag false and activeversion below 1 loads with flag true, both
        // without asking; otherwise the user chooses, and confirmCallBack loads the matching set.
        if (lastsyncstatus.equals("4")) {
            this.writeVlaModelEntryData(FahVLAStrucDao.queryVlaModelDataFromId(ObjectConverterFactory.getLong(id), false));
        }
        else if (activeversion < 1) {
            this.writeVlaModelEntryData(FahVLAStrucDao.queryVlaModelDataFromId(ObjectConverterFactory.getLong(id), true));
        }
        else {
            final ConfirmCallBackListener confirmCallBackListener = new ConfirmCallBackListener("show_notpublish_data", this);
            this.getView().showConfirm(ResManager.loadKDString("\u5b58\u5728\u4e0a\u4e00\u6b21\u4fee\u6539\u672a\u53d1\u5e03\u6570\u636e\uff0c\u662f\u5426\u52a0\u8f7d\u4e0a\u6b21\u4fee\u6539\u672a\u53d1\u5e03\u6570\u636e\uff0c\u82e5\u9009\u5426\u5219\u4e0d\u52a0\u8f7d\u4e0a\u6b21\u4fee\u6539\u6570\u636e\u5e76\u8fd8\u539f\u81f3\u4e0a\u4e00\u6b21\u53d1\u5e03\u7248\u672c\u6570\u636e\u3002", "FahVlaStrucEditPlugin_2", "fi-ai-formplugin", new Object[0]), MessageBoxOptions.YesNo, confirmCallBackListener);
        }
        this.getView().setVisible(Boolean.TRUE, new String[] { "btn_ok" });
        this.getView().setVisible(Boolean.FALSE, new String[] { "publish" });
    }

    @Override
    public void propertyChanged(final PropertyChangedArgs e) {
        super.propertyChanged(e);
        // Only the first change in the set is read, so this assumes refstructure is changed one
        // value at a time.
        final ChangeData data = e.getChangeSet()[0];
        final String propName = e.getProperty().getName();
        data.getRowIndex();
        if ("refstructure".equalsIgnoreCase(propName)) {
            final Object newValue = data.getNewValue();
            final Object oldValue = data.getOldValue();
            // A null value or one equal to the old value leaves the grids untouched; any real
            // switch discards all three grids and pkfields, because rules and key fields belong to
            // the old structure.
            if (null != newValue && !newValue.equals(oldValue)) {
                this.getModel().deleteEntryData("entryentity1");
                this.getModel().deleteEntryData("entryentity");
                this.getModel().deleteEntryData("entryentity2");
                this.getModel().setValue("pkfields", (Object)null);
                // schemeid is copied from the newly chosen structure.
                this.getModel().setValue("schemeid", (Object)((DynamicObject)newValue).getLong("schemeid"));
                try (final DataSet queryDataSet = FahVLAStrucDao.queryStrucDataFromId(ObjectConverterFactory.getLong(((DynamicObject)newValue).getPkValue()), false)) {
                    for (final Row row : queryDataSet) {
                        final String ffieldsrctype = row.getString("ffieldsrctype");
                        if ("2".equalsIgnoreCase(ffieldsrctype)) {
                            final int currRow = this.getModel().createNewEntryRow("entryentity1");
                            this.getModel().setValue("cunumber", row.get("fnumber"), currRow);
                            this.getModel().setValue("cuname", row.get("fname"), currRow);
                            this.getModel().setValue("refstrucentryid", row.get("fentryid"), currRow);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void confirmCallBack(final MessageBoxClosedEvent messageBoxClosedEvent) {
        super.confirmCallBack(messageBoxClosedEvent);
        final String callBackId = messageBoxClosedEvent.getCallBackId();
        final Object value = this.getModel().getValue("id");
        if ("show_notpublish_data".equalsIgnoreCase(callBackId)) {
            // Yes loads with flag true. No loads with flag false and then calls writeModelTmpTable
            // for this model id before confirming to the user.
            if (messageBoxClosedEvent.getResult() == MessageBoxResult.Yes) {
                this.writeVlaModelEntryData(FahVLAStrucDao.queryVlaModelDataFromId(ObjectConverterFactory.getLong(value), true));
            }
            else if (messageBoxClosedEvent.getResult() == MessageBoxResult.No) {
                this.writeVlaModelEntryData(FahVLAStrucDao.queryVlaModelDataFromId(ObjectConverterFactory.getLong(value), false));
                FahVLAStrucDao.writeModelTmpTable(ObjectConverterFactory.getLong(value));
                this.getView().showSuccessNotification(ResManager.loadKDString("\u5df2\u6e05\u9664\u4e0a\u4e00\u6b21\u4fee\u6539\u7684\u672a\u53d1\u5e03\u6570\u636e\u3002", "FahVlaStrucEditPlugin_3", "fi-ai-formplugin", new Object[0]));
            }
        }
    }

    /**
     * Distributes one rule DataSet over the grids by fruletype: "0" adds an entryentity row, "2"
     * adds an entryentity2 row, "1" fills a calc rule on an existing entryentity1 row, and any
     * other type is skipped. The DataSet is always closed in the finally block, even on null-free
     * early failure.
     */
    private void writeVlaModelEntryData(final DataSet rows) {
        if (rows == null) {
            return;
        }
        try {
            for (final Row data : rows) {
                final String fruletype = data.getString("fruletype");
                if ("0".equalsIgnoreCase(fruletype)) {
                    final int currIndex = this.getModel().createNewEntryRow("entryentity");
                    // Keeping the stored entry id lets saveCurrDataToTemp reuse it instead of
                    // taking a new one.
                    this.getModel().setValue("entryentity.id", (Object)data.getLong("fentryid"), currIndex);
                    // The columns cross over: the grid field filter holds the readable description
                    // and filterdesc holds the expression, the same layout closedCallBack writes.
                    this.getModel().setValue("filter", (Object)data.getString("fexpressiondesc"), currIndex);
                    this.getModel().setValue("filterdesc", (Object)data.getString("fexpression"), currIndex);
                    this.getModel().setValue("vladc", (Object)data.getString("ftransdirection").trim(), currIndex);
                }
                else if ("2".equalsIgnoreCase(fruletype)) {
                    final int currIndex = this.getModel().createNewEntryRow("entryentity2");
                    this.getModel().setValue("queryname", data.get("fbanlancename"), currIndex);
                    this.getModel().setValue("calrule", data.get("frefcalcruleid"), currIndex);
                }
                else {
                    if (!"1".equalsIgnoreCase(fruletype)) {
                        continue;
                    }
                    // The rule is placed on the entryentity1 row whose refstrucentryid equals
                    // frefsrcfieldid; with several matches the last wins, and with none row 0 is
                    // used. Long.equals matches only when the stored value is also a Long with the
                    // same value.
                    final Long frefsrcfieldid = data.getLong("frefsrcfieldid");
                    final String dc = data.getString("ftransdirection").trim();
                    final Long frefcalcruleid = data.getLong("frefcalcruleid");
                    int currRow = 0;
                    // Direction "L" (case-insensitive) goes to calruleleft; every other trimmed
                    // value goes to calruleright.
                    final String number = dc.equalsIgnoreCase("L") ? "calruleleft" : "calruleright";
                    final DynamicObjectCollection entryentity = this.getModel().getEntryEntity("entryentity1");
                    for (int i = 0; i < entryentity.size(); ++i) {
                        final DynamicObject entry = entryentity.get(i);
                        final Object refstrucentryid = entry.get("refstrucentryid");
                        if (frefsrcfieldid.equals(refstrucentryid)) {
                            currRow = i;
                        }
                    }
                    this.getModel().setValue(number, (Object)frefcalcruleid, currRow);
                }
            }
        }
        finally {
            rows.close();
        }
    }

    @Override
    public void beforeDoOperation(final BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        final Object source = args.getSource();
        if (source instanceof Save) {
            final Object number = this.getModel().getValue("number");
            // Blank numbers pass; otherwise only ASCII letters, digits and underscores are
            // accepted, e.g. "ab_1" saves while "ab-1" is cancelled with an error.
            if (!StringUtils.isBlank(number) && !number.toString().matches("^[a-zA-Z0-9_]+$")) {
                this.getView().showErrorNotification(ResManager.loadKDString("\u7f16\u7801\u53ea\u80fd\u662f\u82f1\u6587\u3001\u6570\u5b57\u3001\u4e0b\u5212\u7ebf\u3002", "FahVlaModelEditPlugin_4", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
                return;
            }
            final Object value = this.getModel().getValue("refstructure");
            // Stores the structure's current version number on the model at each save.
            this.getModel().setValue("refstructurevernum", (Object)FahVLAStrucDao.queryStrucVersion(ObjectConverterFactory.getLong(((DynamicObject)value).getPkValue())));
            if (StringUtils.isBlank(this.getModel().getValue("regcktable"))) {
                // Filled only when empty, e.g. number "AB_1" gives "t_fvla_ab_1"; once set it is
                // kept when the number changes later.
                this.getModel().setValue("regcktable", (Object)("t_fvla_" + ObjectConverterFactory.getString(number).toLowerCase()));
            }
            this.getModel().setValue("lastreleasestatus", (Object)TaskStatusEnum.NEW.getCode());
            // Marks the save as running so beforeDeleteRow refuses row deletions until
            // afterDoOperation clears the flag.
            this.getPageCache().put("savingvlamodeldata", "doing");
        }
    }

    @Override
    public void afterDoOperation(final AfterDoOperationEventArgs afterDoOperationEventArgs) {
        super.afterDoOperation(afterDoOperationEventArgs);
        final String operateKey = afterDoOperationEventArgs.getOperateKey();
        if (operateKey.equalsIgnoreCase("save")) {
            // The flag is removed whether the save succeeded or not; only a successful save writes
            // the temp table and swaps the save button for publish.
            this.getPageCache().remove("savingvlamodeldata");
            if (afterDoOperationEventArgs.getOperationResult().isSuccess()) {
                this.saveCurrDataToTemp();
                this.getView().setVisible(Boolean.FALSE, new String[] { "bar_save" });
                this.getView().setVisible(Boolean.TRUE, new String[] { "publish" });
            }
        }
        else if ("batchfillentry".equalsIgnoreCase(operateKey)) {
            // Batch fill copies the current row's value down to every later row; it does nothing
            // with no current row, in tiled view, or unless the focused field is filter.
            final int rowIndex = this.getModel().getEntryCurrentRowIndex("entryentity");
            if (rowIndex < 0) {
                return;
            }
            final EntryGrid entryGrid = (EntryGrid)this.getView().getControl("entryentity");
            final EntryViewType entryViewType = entryGrid.getEntryState().getEntryViewType();
            if (EntryViewType.TiledView.equals(entryViewType)) {
                return;
            }
            final String descFieldKey = entryGrid.getEntryState().getFocusField();
            // Focus on filter copies filterdesc, the stored expression, not the description; e.g.
            // with current row 1 of 4, rows 2 and 3 get row 1's filterdesc.
            final String currFieldKey = descFieldKey.equalsIgnoreCase("filter") ? "filterdesc" : "";
            if (StringUtils.isBlank(currFieldKey)) {
                return;
            }
            final Object value = this.getModel().getValue(currFieldKey, rowIndex);
            final int maxIndex = this.getModel().getEntryRowCount("entryentity");
            for (int i = rowIndex + 1; i < maxIndex; ++i) {
                this.getModel().setValue(currFieldKey, value, i);
            }
        }
    }

    @Override
    public void beforeDeleteRow(final BeforeDeleteRowEventArgs e) {
        super.beforeDeleteRow(e);
        final String saveKey = this.getPageCache().get("savingvlamodeldata");
        if ("doing".equalsIgnoreCase(saveKey)) {
            e.setCancel(true);
        }
    }

    /**
     * Turns the three grids into rows for insertModelTmpTable. Each row holds entry id, model id,
     * rule type char, seq, structure entry id, direction, expression, description, calc rule id
     * and query name. The type chars '0', '1' and '2' match the fruletype codes that
     * writeVlaModelEntryData reads back.
     */
    private void saveCurrDataToTemp() {
        final DynamicObjectCollection entryentity = this.getModel().getEntryEntity("entryentity");
        final DynamicObjectCollection entryentity1 = this.getModel().getEntryEntity("entryentity1");
        final DynamicObjectCollection entryentity2 = this.getModel().getEntryEntity("entryentity2");
        // entryentity1 rows may produce a left and a right rule each
        final long[] tFahVlaModelRuleTmps = DB.genLongIds("t_fah_vla_model_rule_tmp", entryentity.size() + entryentity1.size() * 2 + entryentity2.size());
        final Long id = ObjectConverterFactory.getLong(this.getModel().getValue("id"));
        int idIndex = 0;
        final List<Object[]> params = new ArrayList<Object[]>(entryentity.size());
        for (final DynamicObject data : entryentity) {
            final Object id_entry = data.get("id");
            Long entryId;
            // A blank or zero id marks a row not yet stored, so it takes the next fresh id; stored
            // rows keep their id.
            if (StringUtils.isBlank(id_entry) || ObjectConverterFactory.getLong(id_entry) == 0L) {
                entryId = tFahVlaModelRuleTmps[idIndex++];
            }
            else {
                entryId = ObjectConverterFactory.getLong(id_entry);
            }
            // Filter rules carry no structure entry and no calc rule, so both are 0L.
            params.add(new Object[] { entryId, id, '0', data.getInt("seq"), 0L, data.getString("vladc"), data.getString("filterdesc"), data.getString("filter"), 0L, "" });
        }
        for (final DynamicObject data1 : entryentity1) {
            final Object calruleleft = data1.get("calruleleft");
            final Object calruleright = data1.get("calruleright");
            // Each filled side becomes its own rule with a fresh id, direction "L" or "R", and the
            // row's refstrucentryid; an empty side produces nothing.
            if (StringUtils.isNotBlank(calruleleft)) {
                params.add(new Object[] { tFahVlaModelRuleTmps[idIndex++], id, '1', data1.getInt("seq"), data1.getLong("refstrucentryid"), "L", "", "", ((DynamicObject)calruleleft).getLong("id"), "" });
            }
            if (StringUtils.isNotBlank(calruleright)) {
                params.add(new Object[] { tFahVlaModelRuleTmps[idIndex++], id, '1', data1.getInt("seq"), data1.getLong("refstrucentryid"), "R", "", "", ((DynamicObject)calruleright).getLong("id"), "" });
            }
        }
        for (final DynamicObject data2 : entryentity2) {
            final Object id_entry = data2.get("id");
            Long entryId;
            // A fresh id is taken even when calrule is empty and the row is then skipped, so
            // idIndex can move past ids no row uses.
            if (StringUtils.isBlank(id_entry) || ObjectConverterFactory.getLong(id_entry) == 0L) {
                entryId = tFahVlaModelRuleTmps[idIndex++];
            }
            else {
                entryId = ObjectConverterFactory.getLong(id_entry);
            }
            final Object calrule = data2.get("calrule");
            if (StringUtils.isNotBlank(calrule)) {
                // Named rules always use direction "B" and carry the grid's queryname.
                params.add(new Object[] { entryId, id, '2', data2.getInt("seq"), 0L, "B", "", "", ((DynamicObject)calrule).getLong("id"), data2.getString("queryname") });
            }
        }
        FahVLAStrucDao.insertModelTmpTable(params, id);
    }

    @Override
    public void itemClick(final ItemClickEvent evt) {
        super.itemClick(evt);
        // Publishes only this model, then records modifier, modify time, COMPLETED status and the
        // next activeversion on the form; afterBindData reads the last two when choosing what to
        // load.
        if (evt.getItemKey().equalsIgnoreCase("publish")) {
            FahVlaStrucUtils.publishVlaModel(Collections.singletonList((Long)this.getModel().getValue("id")));
            this.getModel().setValue("modifier", (Object)Long.valueOf(RequestContext.get().getUserId()));
            this.getModel().setValue("modifytime", (Object)new Date());
            this.getModel().setValue("lastreleasestatus", (Object)TaskStatusEnum.COMPLETED.getCode());
            final int activeversion = (int)this.getModel().getValue("activeversion");
            this.getModel().setValue("activeversion", (Object)(activeversion + 1));
            this.getView().setVisible(Boolean.FALSE, new String[] { "publish" });
            this.getView().setVisible(Boolean.TRUE, new String[] { "bar_save" });
            this.getView().showSuccessNotification(ResManager.loadKDString("\u53d1\u5e03\u6210\u529f\u3002", "FahVlaStrucEditPlugin_1", "fi-ai-formplugin", new Object[0]));
        }
    }

    @Override
    public void click(final EventObject evt) {
        super.click(evt);
        final Control ctlSource = (Control)evt.getSource();
        switch (ctlSource.getKey()) {
            case "filter": {
                final Object value = this.getModel().getValue("refstructure");
                // The filter dialog needs the structure id, so a missing refstructure stops here
                // with an error.
                if (value == null) {
                    this.getView().showErrorNotification(ResManager.loadKDString("\u8bf7\u586b\u5199\u6570\u636e\u7ed3\u6784\u6a21\u578b\u3002", "FahVlaModelEditPlugin_0", "fi-ai-formplugin", new Object[0]));
                    return;
                }
                final FormShowParameter filterParam = new FormShowParameter();
                filterParam.setFormId("fah_vla_filter");
                filterParam.getOpenStyle().setShowType(ShowType.Modal);
                // The action id "fah_vla_filter" is what closedCallBack checks to apply the
                // returned condition.
                filterParam.setCloseCallBack(new CloseCallBack(((Object)this).getClass().getName(), "fah_vla_filter"));
                filterParam.setCustomParam("strucid", (Object)ObjectConverterFactory.getLong(((DynamicObject)value).getPkValue()));
                // The current expression is passed in so the dialog can start from the existing
                // filter.
                filterParam.setCustomParam("filterdata", this.getModel().getValue("filterdesc"));
                this.getView().showForm(filterParam);
                break;
            }
        }
    }

    @Override
    public void closedCallBack(final ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        final String actionId = closedCallBackEvent.getActionId();
        final Object returnData = closedCallBackEvent.getReturnData();
        // The returned condition is written to the entryentity row that is current when the dialog
        // closes.
        final int rowIndex = this.getModel().getEntryCurrentRowIndex("entryentity");
        if (actionId.equalsIgnoreCase("fah_vla_filter") && returnData != null) {
            final CRCondition data = (CRCondition)returnData;
            // The filter condition is stored as JSON in filterdesc and its readable translation in
            // filter, matching what saveCurrDataToTemp writes back.
            final String expression = SerializationUtils.toJsonString(data.getFilterCondition());
            final String expressionDesc = data.getExprTran();
            this.getModel().setValue("filter", (Object)expressionDesc, rowIndex);
            this.getModel().setValue("filterdesc", (Object)expression, rowIndex);
        }
    }

    @Override
    public void beforeF7Select(final BeforeF7SelectEvent beforeF7SelectEvent) {
        final Object source = beforeF7SelectEvent.getSource();
        final Control sourceCtl = (Control)source;
        final String key = sourceCtl.getKey();
        final Object value = this.getModel().getValue("refstructure");
        // With no structure chosen, no filter is added and the lookup is unrestricted.
        if (value == null) {
            return;
        }
        switch (key) {
            case "pkfields": {
                final List<Long> srcDimIds = FahVLAStrucDao.queryStrucSrcDimIds(ObjectConverterFactory.getLong(((DynamicObject)value).getPkValue()));
                // Key-field choices are limited to the structure's source dimension ids returned
                // by the DAO.
                beforeF7SelectEvent.addCustomQFilter(new QFilter[] { new QFilter("id", "in", (Object)srcDimIds) });
                break;
            }
            case "calruleleft":
            case "calruleright":
            case "calrule": {
                // All three calc-rule lookups show only rules whose struc.id is the chosen
                // structure.
                beforeF7SelectEvent.addCustomQFilter(new QFilter[] { new QFilter("struc.id", "=", (Object)ObjectConverterFactory.getLong(((DynamicObject)value).getPkValue())) });
                break;
            }
        }
    }
    
    @Override
    public void beforeClosed(BeforeClosedEvent e) {
    	super.beforeClosed(e);
    	// Turning off the data-change check lets the form close without a prompt about unsaved
    	// changes.
    	e.setCheckDataChange(false);
    }
}
