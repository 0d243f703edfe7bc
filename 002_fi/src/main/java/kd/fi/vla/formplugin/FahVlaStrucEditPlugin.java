/*
 * Drives the edit form for a structure made of two entry grids: entryentity, whose rows 0 and 1
 * are treated as preset fields, and entryentity1, which holds the rows whose source type is "2".
 * When the form binds, preset dimension rows are added first. Stored rows are then loaded, either
 * directly or after the user decides whether to restore unpublished edits. Saving has two steps:
 * beforeDoOperation stamps audit fields, resets the status and sets a "doing" page-cache flag, and
 * afterDoOperation clears the flag and, on success, copies both grids into a temporary table
 * through FahVLAStrucDao. Publishing then raises activeversion, and the btn_ok and publish buttons
 * swap visibility after each step.
 */
package kd.fi.vla.formplugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.base.AbstractBasePlugIn;
import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.datamodel.events.BeforeDeleteRowEventArgs;
import kd.bos.entity.operate.Save;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowFormHelper;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.FahVlaStrucUtils;
import kd.fi.vla.fah.constant.FahVLACommonConstant;
import kd.fi.vla.fah.dao.service.FahBaseRegDimDaoService;
import kd.fi.vla.fah.dao.vla.FahVLAStrucDao;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

public class FahVlaStrucEditPlugin extends AbstractBasePlugIn {
    /**
     * Page-cache key that holds "doing" from the start of a save until afterDoOperation removes
     * it; while it is set, beforeDeleteRow refuses every row deletion.
     */
    private static final String cache_save_data = "savingstrucdata";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Both keys get click events, but click acts only on publish.
        this.addClickListeners("publish", "btn_ok");
        // Item clicks from both toolbars reach itemClick, where only "addentry" is handled.
        this.addItemClickListeners("advcontoolbarap", "advcontoolbarap1");
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        //初始化维度数据
        writeDimEntryData(FahBaseRegDimDaoService.getInstance()
                .getFahRegDimModelFromIds(FahVLACommonConstant.constantVlaDimIds, FAHCommonConstant.getTemplate_Universal_Journal_SchemeId()));
        //初始化客户修改相关信息
        getModel().setValue("modifier", Long.valueOf(RequestContext.get().getUserId()));
        getModel().setValue("modifytime", new Date());
        //根据发布状态加载数据
        String value = (String) getModel().getValue("lastreleasestatus");
        // The branch below picks what to load. Status "4" loads with flag false, the same call
        // that confirmCallBack's No answer uses to restore the last published version. An
        // activeversion below 1 loads with flag true without asking. Otherwise the user chooses in
        // confirmCallBack.
        int activeversion = (int) getModel().getValue("activeversion");
        Object id = getModel().getValue("id");
        if (value.equals("4")) {
            writeInitDimEntryData(FahVLAStrucDao.queryStrucDataFromId(ObjectConverterFactory.getLong(id),false));
        } else {
            if (activeversion < 1) {
                //首次建立数据，加载初始化相关数据
                writeInitDimEntryData(FahVLAStrucDao.queryStrucDataFromId(ObjectConverterFactory.getLong(id),true));
            } else {
                //询问客户是否需要加载未发布数据，提供选择加载或者不加载
                ConfirmCallBackListener confirmCallBackListener = new ConfirmCallBackListener("show_notpublish_data", this);
                // The reply arrives later in confirmCallBack under the id show_notpublish_data, so
                // in this branch the stored rows are added only after the user answers.
                this.getView().showConfirm(ResManager.loadKDString("存在上一次修改未发布数据，是否加载上次修改未发布数据，若选否则不加载上次修改数据并还原至上一次发布版本数据。", "FahVlaStrucEditPlugin_2", "fi-ai-formplugin", new Object[0]), MessageBoxOptions.YesNo, confirmCallBackListener);
            }
        }
        // A freshly bound form starts at the save step: btn_ok is shown and publish stays hidden
        // until a save succeeds.
        this.getView().setVisible(Boolean.TRUE, new String[]{"btn_ok"});
        this.getView().setVisible(Boolean.FALSE, new String[]{"publish"});
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) {
        super.confirmCallBack(messageBoxClosedEvent);
        String callBackId = messageBoxClosedEvent.getCallBackId();
        Object value = getModel().getValue("id");
        // Only the prompt raised in beforeBindData is handled here. Yes reloads with flag true. No
        // reloads with flag false and then calls writeStrucTmpTable with the structure id, after
        // which a notice reports the unpublished changes as cleared.
        if ("show_notpublish_data".equalsIgnoreCase(callBackId)) {
            if (messageBoxClosedEvent.getResult() == MessageBoxResult.Yes) {
                writeInitDimEntryData(FahVLAStrucDao.queryStrucDataFromId(ObjectConverterFactory.getLong(value),true));
            } else if (messageBoxClosedEvent.getResult() == MessageBoxResult.No) {
                //还原至上一次发布版本数据
                writeInitDimEntryData(FahVLAStrucDao.queryStrucDataFromId(ObjectConverterFactory.getLong(value),false));
                //清除编辑数据
                FahVLAStrucDao.writeStrucTmpTable(ObjectConverterFactory.getLong(value));
                this.getView().showSuccessNotification(ResManager.loadKDString("已清除上一次修改的未发布数据。", "FahVlaStrucEditPlugin_3", "fi-ai-formplugin", new Object[0]));
            }
        }
    }

    /**
     * Appends one entry row per DataSet row, copying each stored column into the matching form
     * field; a null DataSet adds nothing. The finally block closes the DataSet even if a setValue
     * call throws, so callers pass it over and must not reuse it.
     */
    private void writeInitDimEntryData(DataSet rows) {
        if (rows == null) {
            return;
        }
        try {
            Iterator<Row> iterator = rows.iterator();
            while (iterator.hasNext()) {
                Row data = iterator.next();
                String ffieldsrctype = data.getString("ffieldsrctype");
                String suf = "";
                // Source type "2" sends the row to entryentity1, whose field keys carry the suffix
                // "1" (fnumber1, datatype1 and so on); every other type goes to entryentity.
                if (ffieldsrctype.equalsIgnoreCase("2")) {
                    suf = "1";
                }
                int currIndex = getModel().createNewEntryRow("entryentity" + suf);
                getModel().setValue("fnumber" + suf, data.get("fnumber"), currIndex);//编码
                getModel().setValue("fname" + suf, data.get("fname"), currIndex);//名称
                getModel().setValue("datatype" + suf, data.getString("fdatatype").trim(), currIndex);//数据类型
                getModel().setValue("refbaseprop" + suf, data.get("frefbaseprop"), currIndex);//基础资料维度特征属性
                getModel().setValue("refassitprop" + suf, data.get("frefassitprop"), currIndex);//辅助资料维度特征属性
                getModel().setValue("dimcategory" + suf, data.get("fdimcategory"), currIndex);//维度分类
                getModel().setValue("refsrcfield" + suf, data.get("frefsrcfieldid"), currIndex);//对应维度来源ID
                getModel().setValue("fieldsrctype" + suf, ffieldsrctype, currIndex);//字段类型
                getModel().setValue("fielddimtype" + suf, data.get("ffielddimtype"), currIndex);//字段总账主报表类型
                getModel().setValue("fieldlength" + suf, data.get("ffieldlength"), currIndex);//字段长度
                getModel().setValue("precision" + suf, data.get("fprecision"), currIndex);//精度
                // Keeping the stored entry id as the row key lets saveCurrDataToTemp write the
                // same id back as entry_id instead of a new one.
                getModel().setValue("entryentity" + suf + ".id", data.get("fentryid"), currIndex);//分录ID
            }
        } finally {
            rows.close();
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        switch (ctlSource.getKey()) {
            case "publish":
                // Publishes only this form's id, then updates the model locally so the form shows
                // status COMPLETED and the next activeversion without reloading; for example,
                // version 2 becomes 3.
                FahVlaStrucUtils.publishStructure(Collections.singletonList((Long) getModel().getValue("id")));
                //发布需要更新客户发布相关数据
                getModel().setValue("modifier", Long.valueOf(RequestContext.get().getUserId()));
                getModel().setValue("modifytime", new Date());
                getModel().setValue("lastreleasestatus", TaskStatusEnum.COMPLETED.getCode());
                getModel().setValue("activeversion", ((int) getModel().getValue("activeversion") + 1));
                // After publishing, the form returns to the save step, so a new edit must be saved
                // before it can be published again.
                this.getView().setVisible(Boolean.FALSE, new String[]{"publish"});
                this.getView().setVisible(Boolean.TRUE, new String[]{"btn_ok"});
                this.getView().showSuccessNotification(ResManager.loadKDString("发布成功。", "FahVlaStrucEditPlugin_1", "fi-ai-formplugin", new Object[0]));
                break;
        }
    }

    @Override public void beforeClosed(BeforeClosedEvent e)
    {
        super.beforeClosed(e);
        //跳过数据编辑校验
        e.setCheckDataChange(false);
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs) {
        super.afterDoOperation(afterDoOperationEventArgs);
        String operateKey = afterDoOperationEventArgs.getOperateKey();
        //获取保存的数据，保存在临时表
        if (operateKey.equalsIgnoreCase("save")) {
            // The flag is removed whether or not the save succeeded, so row deletion works again
            // either way.
            getPageCache().remove(cache_save_data);
            if (afterDoOperationEventArgs.getOperationResult().isSuccess()) {
                //保存成功后记入临时表
                saveCurrDataToTemp();
                // After a successful save, publish replaces btn_ok, because the edits now sit in
                // the temporary table that publishing works from.
                this.getView().setVisible(Boolean.FALSE, new String[]{"btn_ok"});
                this.getView().setVisible(Boolean.TRUE, new String[]{"publish"});
            }
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        Object source = args.getSource();
        if (source instanceof Save) {
            Object number = getModel().getValue("number");
            // A blank number passes. A non-blank one may contain only letters, digits and
            // underscores: "dim_01" passes, while "dim-01" cancels the save before any field or
            // flag is set.
            if (!StringUtils.isBlank(number) && !number.toString().matches("^[a-zA-Z0-9_]+$")) {
                this.getView().showErrorNotification(ResManager.loadKDString("编码只能是英文、数字、下划线。", "FahVlaStrucEditPlugin_4", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
                return;
            }
            //初始化创建信息
            if (getView().getFormShowParameter().getStatus() == OperationStatus.ADDNEW) {
                // Only a new record gets creator data, version 0 and an id drawn from the
                // t_fah_vla_struc sequence; saveCurrDataToTemp later uses that id as ffieldsetid.
                getModel().setValue("creator", Long.valueOf(RequestContext.get().getUserId()));
                getModel().setValue("createtime", new Date());
                getModel().setValue("activeversion", 0);
                getModel().setValue("id", DB.genLongId("t_fah_vla_struc"));
            }
            //初始化最近修改信息
            getModel().setValue("modifier", Long.valueOf(RequestContext.get().getUserId()));
            getModel().setValue("modifytime", new Date());
            // Every save resets the release status to NEW, which publish later replaces with
            // COMPLETED.
            getModel().setValue("lastreleasestatus", TaskStatusEnum.NEW.getCode());

            // The flag is set only after validation has passed, so a save rejected by the number
            // check never leaves it behind.
            getPageCache().put(cache_save_data, "doing");
        }
    }

    /**
     * Builds one 15-value array per row, in the column order noted beside each value, and passes
     * the whole list with the structure id to insertStrucTmpTable.
     */
    private void saveCurrDataToTemp() {
        DynamicObjectCollection entryentity = getModel().getEntryEntity("entryentity");
        DynamicObjectCollection entryentity1 = getModel().getEntryEntity("entryentity1");
        int entrySize = entryentity.size() + entryentity1.size();
        // A new record with nothing beyond the two preset rows has nothing to store. For example,
        // 2 rows in entryentity and 0 in entryentity1 give entrySize 2, and the method returns.
        if (entrySize <= 2 && getView().getFormShowParameter().getStatus() == OperationStatus.ADDNEW) {//新建时没有数据，直接不保存
            return;
        }
        long id = (long) getModel().getValue("id");
        List<Object[]> params = new ArrayList<>(entrySize);
        //保存取值字段至临时表
        for (int i = 0; i < entryentity.size(); i++) {
            // Rows 0 and 1 are the preset fields that beforeDeleteRow protects, and they are never
            // written; with 5 rows, only rows 2 to 4 produce arrays.
            if (i >= 2) {//跳过系统预制字段
                DynamicObject currRowData = entryentity.get(i);
                Long entryId = ObjectConverterFactory.getLong(currRowData.getPkValue());
                String refBaseProp = currRowData.getString("refbaseprop.id");
                long refAssistProp = currRowData.getLong("refassitprop.id");
                // The name fills both the fname and fname_l2 columns, and a missing base property
                // is stored as a single space rather than null.
                Object[] param = new Object[]{
                        entryId,    //entry_id
                        id,    //ffieldsetid
                        currRowData.getString("fnumber"),    //fnumber
                        currRowData.getString("fname"),    //fname
                        currRowData.getString("fname"),    //fname_l2
                        currRowData.getInt("seq"),    //fseq
                        currRowData.getLong("refsrcfield.id"),    //frefsrcfieldid
                        currRowData.get("dimcategory"),    //fdimcategory
                        currRowData.get("fieldsrctype"),    //ffieldsrctype
                        currRowData.get("fielddimtype"),    //ffielddimtype
                        currRowData.get("datatype"),    //fdatatype
                        currRowData.getInt("fieldlength"),    //ffieldlength
                        currRowData.get("precision"),    //fprecision
                        refBaseProp == null ? " " : refBaseProp,    //frefbaseprop
                        refAssistProp,};    //frefassitprop
                params.add(param);
            }
        }
        //保存字段至临时表
        long[] enTmps = DB.genLongIds("t_fah_vla_struc_en_tmp", entryentity1.size());
        for (int i = 0; i < entryentity1.size(); i++) {
            DynamicObject currRowData = entryentity1.get(i);
            Object pkValue = currRowData.getPkValue();
            long entryId = (pkValue != null && !pkValue.equals(0L)) ? ObjectConverterFactory.getLong(pkValue) : enTmps[i];
            String fnumber = currRowData.getString("fnumber1");
            Object datatype1 = currRowData.get("datatype1");
            // Rows with a blank number or data type are dropped, so half-filled grid lines never
            // reach the table.
            if (StringUtils.isBlank(fnumber) || StringUtils.isBlank(datatype1))//为空过滤
                continue;
            String refBaseProp = currRowData.getString("refbaseprop1.id");
            long refAssistProp = currRowData.getLong("refassitprop1.id");
            Object[] param = new Object[]{
                    entryId,    //entry_id
                    id,    //ffieldsetid
                    fnumber,    //fnumber
                    currRowData.getString("fname1"),    //fname
                    currRowData.getString("fname1"),    //fname_l2
                    currRowData.getInt("seq"),    //fseq
                    currRowData.getLong("refsrcfield1.id"),    //frefsrcfieldid
                    currRowData.get("dimcategory1"),    //fdimcategory
                    currRowData.get("fieldsrctype1"),    //ffieldsrctype
                    currRowData.get("fielddimtype1"),    //ffielddimtype
                    datatype1,    //fdatatype
                    currRowData.getInt("fieldlength1"),    //ffieldlength
                    currRowData.get("precision1"),    //fprecision
                    refBaseProp == null ? " " : refBaseProp,    //frefbaseprop
                    refAssistProp,};    //frefassitprop
            params.add(param);
        }
        //关键保存
        FahVLAStrucDao.insertStrucTmpTable(params,id);
    }

    @Override
    public void beforeDeleteRow(BeforeDeleteRowEventArgs e) {
        super.beforeDeleteRow(e);
        // While a save is in progress, marked by the "doing" flag, any deletion in either grid is
        // refused.
        String saveKey = getPageCache().get(cache_save_data);
        if ("doing".equalsIgnoreCase(saveKey)) {
            e.setCancel(true);
            return;
        }
        String name = e.getEntryProp().getName();
        if ("entryentity".equalsIgnoreCase(name)) {
            // If the selection in entryentity includes row 0 or 1, the whole deletion is
            // cancelled; deleting rows 1 and 3 together removes neither. Rows of entryentity1 have
            // no such limit.
            for (int i : e.getRowIndexs()) {
                if (1 == i || 0 == i) {
                    this.getView().showErrorNotification(ResManager.loadKDString("交易方向和记账日期为预置字段，不允许删除。", "FahVlaStrucEditPlugin_0", "fi-ai-formplugin", new Object[0]));
                    e.setCancel(true);
                    return;
                }
            }
        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String itemKey = evt.getItemKey();
        switch (itemKey) {
            case "addentry":
                //初始化全量维度，并做选择判断
                ListShowParameter fulldimdata = ShowFormHelper.createShowListForm("fah_ck_fulldimdata", true);
                List<Long> hasSelectIds = new ArrayList<>();
                for (DynamicObject entry : getModel().getEntryEntity("entryentity")) {
                    hasSelectIds.add(entry.getLong("refsrcfield.id"));
                }
                List<QFilter> qFilters = fulldimdata.getListFilterParameter().getQFilters();
                qFilters.add(new QFilter("id", "not in", hasSelectIds));
                List<Long> schemeIds = new ArrayList<>(2);
                schemeIds.add(FAHCommonConstant.getTemplate_Universal_Journal_SchemeId());//通用账簿模板
                schemeIds.add(FAHCommonConstant.getDefault_Universal_Journal_SchemeId());//默认通用账簿
                qFilters.add(new QFilter("schemeid", "in", schemeIds));
                // The action id fah_ck_fulldimdata sends the returned selection to closedCallBack.
                fulldimdata.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_fulldimdata"));
                this.getView().showForm(fulldimdata);
                break;
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        Object returnData = closedCallBackEvent.getReturnData();
        switch (actionId) {
            case "fah_ck_fulldimdata":
                // A null returnData adds no rows.
                if (returnData != null) {
                    ListSelectedRowCollection rows = (ListSelectedRowCollection) returnData;
                    List<Long> dimIds = rows.stream().map(m -> ObjectConverterFactory.getLong(m.getPrimaryKeyValue())).collect(Collectors.toList());
                    // Template-scheme models come first and default-scheme models follow; all of
                    // them are appended to entryentity in that order.
                    List<FahCkRegDimModel> dimModel = FahBaseRegDimDaoService.getInstance().getFahRegDimModelFromIds(dimIds, FAHCommonConstant.getTemplate_Universal_Journal_SchemeId());
                    dimModel.addAll(FahBaseRegDimDaoService.getInstance().getFahRegDimModelFromIds(dimIds, FAHCommonConstant.getDefault_Universal_Journal_SchemeId()));
                    //分录数据编辑，支持多选
                    writeDimEntryData(dimModel);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends one entryentity row per model, in list order, using batch-created rows and ids
     * reserved from t_fah_vla_struc_en_tmp; an empty list creates nothing.
     */
    private void writeDimEntryData(List<FahCkRegDimModel> dimModelCol) {
        if (dimModelCol.isEmpty()) {
            return;
        }
        int[] entryRowIndexes = getModel().batchCreateNewEntryRow("entryentity", dimModelCol.size());
        long[] enTmps = DB.genLongIds("t_fah_vla_struc_en_tmp", dimModelCol.size());
        for (int i = 0; i < entryRowIndexes.length; i++) {
            int currIndex = entryRowIndexes[i];
            FahCkRegDimModel dimModel = dimModelCol.get(i);
            String number = dimModel.getSrcDimNumber();
            String fieldsrctype = "";
            String fielddimtype = "0";
            String code = dimModel.getDimCategory().getCode();
            // Categories 0 to 6 get a number built from the registration sequence (regSeq 7 gives
            // "fdim7") and source type "1". Categories 8 and 9 keep the source number with type
            // "0". Any other category keeps the source number with an empty type, and fielddimtype
            // is "0" in every case.
            if (code.equalsIgnoreCase("1")
                    || code.equalsIgnoreCase("2")
                    || code.equalsIgnoreCase("3")
                    || code.equalsIgnoreCase("4")
                    || code.equalsIgnoreCase("5")
                    || code.equalsIgnoreCase("0")
                    || code.equalsIgnoreCase("6"))
            {
                number = "fdim" + dimModel.getRegSeq();
                fieldsrctype = "1";
            } else if (code.equalsIgnoreCase("8")) {
                fieldsrctype = "0";
            } else if (code.equalsIgnoreCase("9"))
                fieldsrctype = "0";
            getModel().setValue("fnumber", number, currIndex);//编码
            // Names longer than 50 characters are cut to their first 49, so a 60-character name
            // keeps 49; names of 50 or fewer are kept whole.
            getModel().setValue("fname", dimModel.getSrcDimName().length() > 50
                                         ? dimModel.getSrcDimName().substring(0, 49) : dimModel.getSrcDimName(), currIndex);//名称
            // The data type code is parsed into a Byte, so it has to be a numeric string within
            // byte range.
            getModel().setValue("datatype", Byte.valueOf(dimModel.getDimDataType().getCode()), currIndex);//数据类型
            getModel().setValue("refbaseprop", dimModel.getRefBaseProp(), currIndex);//基础资料维度特征属性
            getModel().setValue("refassitprop", dimModel.getRefAssistProp(), currIndex);//辅助资料维度特征属性
            getModel().setValue("dimcategory", code, currIndex);//维度分类
            getModel().setValue("refsrcfield", dimModel.getId(), currIndex);//对应维度来源ID
            getModel().setValue("fieldsrctype", fieldsrctype, currIndex);//字段类型
            getModel().setValue("fielddimtype", fielddimtype, currIndex);//字段总账主报表类型
            getModel().setValue("fieldlength", dimModel.getFieldLength(), currIndex);//字段长度
            getModel().setValue("precision", 0, currIndex);//精度
            // Giving the new row a reserved id as its key means saveCurrDataToTemp writes that id
            // as entry_id.
            getModel().setValue("entryentity.id",enTmps[i],currIndex);
        }
    }

}
