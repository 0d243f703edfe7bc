/*
 * Report plugin that lists bills still waiting for vouchers and lets the user mark chosen bills as
 * not needing a voucher. When a new report opens, it works out which bill entities may appear in
 * the bill-type picker. It reads these from stored ai_dapndatareg records, or rebuilds them by
 * scanning each entity's "_DAPN" table when a marker record is present. verifyQuery saves the
 * chosen bill type in the page cache, and afterDoOperation saves the chosen bill ids and a count
 * there. confirmCallBack then reads all three to run the backnogenvoucher operation. This makes
 * the order query, then select, then confirm required.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.IReportListModel;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.entity.report.ReportRowSet;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.control.FilterGrid;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.report.ReportListModel;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.report.ReportList;
import kd.bos.report.plugin.AbstractReportFormPlugin;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.enums.CheckBoxEnum;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.utils.StringUtils;

public class NoVoucherBillForm extends AbstractReportFormPlugin {

    private final static Log logger = LogFactory.getLog(NoVoucherBillForm.class);

    @Override
    public void initialize() {
        // The filter grid works against the ai_dapbill entity, and setVoucherFilterFields limits
        // its choices to the bill number alone.
        FilterGrid filterGrid = (FilterGrid) this.getControl("filtergridap");
        filterGrid.setEntityNumber("ai_dapbill");
        setVoucherFilterFields(filterGrid);
    }

    private void setVoucherFilterFields(FilterGrid filterGrid) {
        List<String> filterFileds = new ArrayList<>();
        filterFileds.add("billno");
        filterGrid.setFilterFieldKeys(filterFileds);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The default org is the user's current org when the user may see every org or has that
        // org among the permitted ones. Otherwise it is the first permitted org. If the user has
        // no permitted orgs at all, the org stays unset and verifyQuery will block the query.
        Long orgid = RequestContext.get().getOrgId();
        //校验是否有组织权限
        HasPermOrgResult resutlt = PermissionServiceHelper.getUserHasPermOrgs(Long.parseLong(RequestContext.get().getUserId()));
        if (resutlt.hasAllOrgPerm()) {
            getModel().setValue("org", orgid);
        } else {
            List<Long> orgIds = resutlt.getHasPermOrgs();
            if (orgIds != null && !orgIds.isEmpty()) {
                Set<Long> orgIdSet = new HashSet<>(orgIds);
                if (!orgIdSet.contains(orgid)) {
                    orgid = orgIds.get(0);
                }
                getModel().setValue("org", orgid);
            }
        }
        List<Long> orgs = resutlt.getHasPermOrgs();
        if (orgs.size() > 0) {
        }
        // These three filters pick the bill-form entities that are flagged for vouchers and whose
        // app has deploystatus "2". The id filter added later narrows them to the registered
        // entities.
        List<QFilter> qFilters = new ArrayList<>(16);//单据类型过滤条件
        QFilter modeltypeQfilter = new QFilter("modeltype", "=", "BillFormModel");
        QFilter voucherQfilter = new QFilter("voucher", "=", CheckBoxEnum.TRUE.getValue());
        QFilter appFilter = new QFilter("bizappid.deploystatus", "=", "2");
        qFilters.add(modeltypeQfilter);
        qFilters.add(voucherQfilter);
        qFilters.add(appFilter);
        //所有范围内单据为生成凭证的范围
        List<String> idList = new ArrayList<>(16);
        // A registration record whose billentity is ai_dapndatareg itself acts as a rebuild flag.
        // Without it, the stored registrations are used as they are. With it, every candidate
        // entity is scanned, registrations are added for those whose incremental table has rows,
        // and the flag record is deleted.
        if (!QueryServiceHelper.exists("ai_dapndatareg", new QFilter("billentity", "=", "ai_dapndatareg").toArray())) {
            //先查询出所有的注册记录
            DynamicObjectCollection dys = QueryServiceHelper.query("ai_dapndatareg", "billentity", null);
            //存放到ID数组中
            idList = dys.stream().map(d -> d.getString("billentity")).collect(Collectors.toList());
        } else {
            //先查询出所有的单据实体
            DynamicObjectCollection dys = QueryServiceHelper.query("bos_entityobject", "id", qFilters.toArray(new QFilter[0]));
            // The entity ids are kept as Objects so they can go straight into SqlBuilder.appendIn
            // and serve as keys for the tableMeta lookup below.
            List<Object> billTypes = dys.stream().map(d -> d.getString("id")).collect(Collectors.toList());
            SqlBuilder sqlBuilder = new SqlBuilder();
            // The query joins each entity's main table name with its app's DB route, because the
            // incremental tables live in each app's own database rather than in sys.meta.
            sqlBuilder.append("select a.fid id,a.ftablename tn,b.fdbroute dr from t_meta_mainentityinfo a left join t_meta_bizapp b on a.fbizappid = b.fid where ");
            sqlBuilder.appendIn("a.fid", billTypes);
            Map<String, Tuple<String, String>> tableMeta = new HashMap<>();
            try (
                    DataSet queryDataSet = DB.queryDataSet(this.getClass().getName(), DBRoute.of("sys.meta"), sqlBuilder)
            ) {
                Iterator<Row> iterator = queryDataSet.iterator();
                while (iterator.hasNext()) {
                    Row row = iterator.next();
                    String billType = row.getString("id");
                    String tableName = row.getString("tn");
                    String dbRoute = row.getString("dr");
                    tableMeta.put(billType, new Tuple<>(tableName, dbRoute));
                }
            }

            //逐个检查单据对应的增量表是否有数据
            List<DynamicObject> newList = new ArrayList<>();
            for (Object billType : billTypes) {
                try {
                    // If an entity has no row in tableMeta, tableRoute is null and the next line
                    // throws. The catch below logs that error and moves on to the next entity.
                    Tuple<String, String> tableRoute = tableMeta.get(billType);
                    DBRoute route = DBRoute.of(tableRoute.item2); //单据对应地址
                    // The incremental table name is the main table name plus "_DAPN"; for example,
                    // main table T_X gives T_X_DAPN.
                    String blackTable = tableRoute.item1 + "_DAPN"; //单据对应地址的表
                    String querySql = "select count(1) num from " + blackTable;
                    boolean exitsTable = DB.exitsTable(route, blackTable);
                    if (exitsTable) {
                        // queryBlackTable returns the entity id itself when the count is above
                        // zero, so the value added to idList is the entity id, not a table name.
                        String hasDataTable = queryBlackTable(route, querySql, (String) billType);
                        if (StringUtils.isNotBlank(hasDataTable)) {
                            //找到相关增量表，不为空，
                            idList.add(hasDataTable);
                            DynamicObject newData = BusinessDataServiceHelper.newDynamicObject("ai_dapndatareg");
                            newData.set("billentity", billType);
                            newList.add(newData);
                        }
                    }
                } catch (Exception ex) {
                    //例如表不存在，不影响流程，只记录日志
                    logger.error(ex);
                }
            }
            //保存新增的注册记录
            try (TXHandle txHandle = TX.required()) {
                if (newList.size() > 0) {
                    SaveServiceHelper.save(newList.toArray(new DynamicObject[0]));
                }
                //删除标记记录
                DeleteServiceHelper.delete("ai_dapndatareg", new QFilter("billentity", "=", "ai_dapndatareg").toArray());
            }
        }
        //最终在加上注册单据表的过滤条件
        QFilter idFilter = new QFilter("id", "in", idList);
        qFilters.add(idFilter);
        // The filter list is cached as JSON because the sourcebill F7 listener runs in a later
        // request and rebuilds the filters from this cache.
        this.getPageCache().put("qFilters", SerializationUtils.toJsonString(qFilters));
        if (idList.size() > 0) {
            getModel().setValue("sourcebill", idList.get(0));
        }
        //时间默认近6个月
        Date now = new Date();
        getModel().setValue("endtime", now);
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        // The range runs from the same moment six months earlier up to now. Calendar.add clamps
        // the day when the earlier month is shorter.
        c.add(Calendar.MONTH, -6);
        Date sixMonthsAgo = c.getTime();
        getModel().setValue("starttime", sixMonthsAgo);
    }

    @Override
    public boolean verifyQuery(ReportQueryParam queryParam) {
        super.verifyQuery(queryParam);
        FilterInfo filterInfo = queryParam.getFilter();
        // An org id of 0 means no org was chosen.
        if (filterInfo.getLong("org") == 0) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择组织。", "NoVoucherBillForm_0", "fi-ai-formplugin", new Object[0]));
            return false;
        } else if (null == filterInfo.getValue("sourcebill")) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择单据类型。", "NoVoucherBillForm_1", "fi-ai-formplugin", new Object[0]));
            return false;
        } else if (null == filterInfo.getValue("starttime")) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择日期范围。", "NoVoucherBillForm_10", "fi-ai-formplugin", new Object[0]));
            return false;
        } else {
            if (null != filterInfo.getValue("sourcebill")) {
                String billType = ((DynamicObject) filterInfo.getValue("sourcebill")).getString("number");
                // The bill type number is cached here because confirmCallBack later reads it to
                // find the entity, its incremental table and its DB route. A successful query must
                // therefore come before any confirm.
                this.getPageCache().put("billType", billType);
                // Even after the three required filters pass, the query is refused when
                // DapBuildVoucherCommonUtil reports that this bill type has no data table.
                boolean result = DapBuildVoucherCommonUtil.getDistributeHasDapWBill(billType);
                if (!result) {
                    this.getView().showTipNotification(ResManager.loadKDString("数据表尚未创建，该单据不能生成凭证。", "NoVoucherBillForm_2", "fi-ai-formplugin", new Object[0]));
                    return false;
                }
            }

        }
        return true;
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        BasedataEdit org = (BasedataEdit) this.getControl("org");
        // Users without rights to all orgs see only their permitted orgs in the org picker. Users
        // with full rights get the picker's own filters unchanged.
        org.addBeforeF7SelectListener((BeforeF7SelectEvent evt) -> {
            ListShowParameter sp = (ListShowParameter) evt.getFormShowParameter();
            ListFilterParameter listFilterParameter = sp.getListFilterParameter();
            List<QFilter> qFilters = listFilterParameter.getQFilters();
            //校验是否有组织权限
            HasPermOrgResult resutlt = PermissionServiceHelper.getUserHasPermOrgs(Long.parseLong(RequestContext.get().getUserId()));
            if (!resutlt.hasAllOrgPerm()) {
                qFilters.add(new QFilter("id", QFilter.in, resutlt.getHasPermOrgs()));
            }
        });
        BasedataEdit sourcebill = (BasedataEdit) this.getControl("sourcebill");
        sourcebill.addBeforeF7SelectListener((BeforeF7SelectEvent evt) -> {
            ListShowParameter sp = (ListShowParameter) evt.getFormShowParameter();
            ListFilterParameter listFilterParameter = sp.getListFilterParameter();
            List<QFilter> qFilters = listFilterParameter.getQFilters();
            // The filters cached by afterCreateNewData are added to the picker's own filters, so
            // only registered bill entities can be chosen.
            List<QFilter> cachedQFilters = SerializationUtils.fromJsonStringToList(this.getPageCache().get("qFilters"), QFilter.class);
            qFilters.addAll(cachedQFilters);
        });

        ReportList control = (ReportList) this.getControl("reportlistap");
        control.addHyperClickListener(evt -> {
            // The clicked row is taken from the current entry row index of the report list. Its
            // sourcebillid is then opened as a bill of the type set in the current query filter.
            int rowIndex = this.getModel().getEntryCurrentRowIndex("reportlistap");
            DynamicObject rowData = control.getReportModel().getRowData(rowIndex);
            String name = evt.getFieldName();
            if ("sourcebillno".equals(name)) {
                Long billid = rowData.getLong("sourcebillid");
                String billType = ((DynamicObject) this.getQueryParam().getFilter().getValue("sourcebill")).getString("number");
                showBillEditForm(billid, billType);
            }
        });
    }

    private void showBillEditForm(Long billid, String sourceBillTypeId) {
        BillShowParameter showParameter = new BillShowParameter();
        // The form id is the bill type number, so the bill opens in its own form, read-only, in a
        // new tab of the main page.
        showParameter.setFormId(sourceBillTypeId);
        showParameter.setPkId(billid);
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        showParameter.getOpenStyle().setTargetKey("_submaintab_");
        showParameter.setStatus(OperationStatus.VIEW);
        this.getView().showForm(showParameter);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        AbstractOperate op = (AbstractOperate) args.getSource();
        String operateKey = op.getOperateKey();
        if ("exportexcel".equals(operateKey)) {
            ReportList control = (ReportList) this.getControl("reportlistap");
            int allcount = control.getReportModel().getRowCount();
            int[] selectRows = control.getEntryState().getSelectedRows();
            // Export is allowed when no rows are selected or when every row is selected. A partial
            // selection, for example 3 of 10 rows, cancels the export.
            if (selectRows.length > 0 && selectRows.length < allcount) {
                this.getView().showTipNotification(ResManager.loadKDString("报表数据仅支持全部导出。", "NoVoucherBillForm_6", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
            }
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs) {
        super.afterDoOperation(afterDoOperationEventArgs);
        String operateKey = afterDoOperationEventArgs.getOperateKey();
        if ("donothing".equals(operateKey)) {
            ReportList control = (ReportList) this.getControl("reportlistap");
            int[] selectRows = control.getEntryState().getSelectedRows();
            if (selectRows.length == 0) {
                this.getView().showTipNotification(ResManager.loadKDString("请至少选中一行数据。", "NoVoucherBillForm_3", "fi-ai-formplugin", new Object[0]));
                return;
            }
            IReportListModel reportModel = control.getReportModel();
            Set<Long> set = new HashSet<>(12);
            for (int i : selectRows) {
                // Duplicate source bill ids collapse in the set. The count cached below is the
                // number of selected rows, so with two rows for one bill the count is 2 and the
                // set holds 1 id.
                set.add(reportModel.getRowData(i).getLong("sourcebillid"));
            }
            int successCount = selectRows.length;
            this.getPageCache().put("set", SerializationUtils.toJsonString(set));
            this.getPageCache().put("count", SerializationUtils.toJsonString(successCount));
            // Both operations share the callback id contentChange1. confirmCallBack tells them
            // apart only by what each one has cached.
            this.getView().showConfirm(ResManager.loadKDString("取消单据不生成凭证，是否确认？", "NoVoucherBillForm_4", "fi-ai-formplugin", new Object[0]), MessageBoxOptions.OKCancel, new ConfirmCallBackListener("contentChange1"));
        }
        if ("alldonothing".equals(operateKey)) {
            ReportList control = (ReportList) this.getControl("reportlistap");
            ReportListModel reportModel = control.getReportModel();
            int rowCount = control.getReportModel().getRowCount();
            Set<Long> set = new HashSet<>(12);
            if (rowCount == 0) {
                this.getView().showTipNotification(ResManager.loadKDString("查询无数据。", "NoVoucherBillForm_7", "fi-ai-formplugin", new Object[0]));
                return;
            }
            // Unlike donothing, this reads every row of the report result from index 0 to
            // rowCount, not just the rows loaded in the grid. So it covers everything matching the
            // current query.
            ReportRowSet data = reportModel.getReportTaskResult().getData(0, rowCount);
            while (data.next()) {
                set.add((Long) data.getObject("sourcebillid"));
            }
            this.getPageCache().put("set", SerializationUtils.toJsonString(set));
            this.getPageCache().put("count", SerializationUtils.toJsonString(rowCount));
            this.getView().showConfirm(ResManager.loadKDString("确定取消查询条件下的所有记录不生成凭证？", "NoVoucherBillForm_8", "fi-ai-formplugin", new Object[0]), MessageBoxOptions.OKCancel, new ConfirmCallBackListener("contentChange1"));
        }

    }

    public void confirmCallBack(MessageBoxClosedEvent evt) {
        MessageBoxResult result = evt.getResult();
        // Nothing happens unless the user answers Yes to one of the two confirms raised in
        // afterDoOperation.
        if ("contentChange1".equals(evt.getCallBackId()) && MessageBoxResult.Yes.equals(result)) {
            //如果取消
            String billType = this.getPageCache().get("billType");
            String tableName = DapBuildVoucherCommonUtil.getBlackTableName(billType);
            DBRoute route = DBRoute.of(DapBuildVoucherCommonUtil.getDBRouteKey(billType));
            Set<Long> idSet = SerializationUtils.fromJsonString(this.getPageCache().get("set"), Set.class);
            QFilter qFilter = new QFilter("id", QFilter.in, idSet);
            OperateOption option = OperateOption.create();
            MainEntityType mEntityType = MetadataServiceHelper.getDataEntityType(billType);
            String org = mEntityType.getMainOrg();
            // Only the id, the main org field and the bill number field are loaded. The ids found
            // here are the bills that still exist.
            DynamicObject[] dyns = BusinessDataServiceHelper.load(billType, "id," + org + "," + kd.fi.ai.util.DapBuildVoucherCommonUtil.getBillNoFormBill(billType), qFilter.toArray());
            Set<Long> sourceidSet = new HashSet<>(16);
            for (DynamicObject dynamicObject : dyns) {
                sourceidSet.add(dynamicObject.getLong("id"));
            }
            //源单已不存在的记录直接从增量表中删除
            Set<Long> deleteSet = new HashSet<>(16);
            deleteSet.addAll(idSet);
            // The ids to delete are the cached ids minus the ids found. For example, caching {1,
            // 2, 3} when only 1 and 3 load leaves {2}, and its row is removed directly from the
            // incremental table.
            deleteSet.removeAll(sourceidSet);
            if (deleteSet.size() > 0) {
                // The ids are bound as parameters through generated placeholders. Only the table
                // name is put into the SQL text.
                String joinIds = QFilterBuilder.buildSQLParamHolder(deleteSet.size());
                String string = "delete from %s where fsourcebillid in %s ";
                String deleteSql = String.format(string, tableName, joinIds);
                DB.execute(route, deleteSql, deleteSet.toArray());
            }
            try {
                // The backnogenvoucher operation runs on the bills that still exist. Both a failed
                // result and any thrown exception end up as a KDBizException whose message starts
                // with the bill type.
                OperationResult opResult = OperationServiceHelper.executeOperate("backnogenvoucher", billType, sourceidSet.toArray(), option);
                if (!opResult.isSuccess()) {
                    throw new KDBizException(opResult.getMessage());
                }
            } catch (Exception e) {
                // The direct deletes above are already done and are not undone when this exception
                // is thrown.
                throw new KDBizException(String.format(ResManager.loadKDString("单据类型：“%s”。", "NoVoucherBillForm_5", "fi-ai-formplugin", new Object[0]), billType) + e.getMessage());
            }
            // The success message shows the count cached at selection time, not a count returned
            // by the operation.
            int successCount = Integer.parseInt(this.getPageCache().get("count"));
            // The refresh re-runs the report query, so bills that no longer need vouchers drop out
            // of the list.
            this.getView().invokeOperation("refresh");
            this.getView().showSuccessNotification(String.format(ResManager.loadKDString("操作成功“%s”条。", "NoVoucherBillForm_9", "fi-ai-formplugin", new Object[0]), successCount));
        }
    }

    /**
     * The third argument is returned as is when any row of the count query has num above zero.
     * Otherwise the method returns null. A query error propagates to the caller, whose catch logs
     * it.
     */
    private String queryBlackTable(DBRoute route, String querySql, String table) { //NOSONAR
        try (DataSet ds = DB.queryDataSet("kd.bos.ext.fi.ai.DapVoucherUtil", route, querySql)) {
            Iterator<Row> iterator = ds.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                long num = row.getLong("num");
                if (num > 0) {
                    return table;
                }
            }
        }
        return null;
    }
}
