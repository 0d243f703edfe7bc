/*
 * Lists the voucher templates that reference given base data records, and where each reference
 * sits. afterCreateNewData reads the ids and entity number passed in by the caller. It gathers
 * candidate templates per id through getVchTemplate, then keeps only those where
 * getConnectDetails, helped by baseDataConnect and asstDataConnect, confirms a reference in the
 * template XML. Each kept template becomes one grid row. Clicking the number or vchnumber column
 * on a row opens the base data record or the template in a new tab, using values stored on that
 * row.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.base.BaseShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.NewAiVchCashFlowCondit;
import kd.fi.ai.TemplateInfo;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchTplAcctFactorMap;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplEntry;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * TemplateConnectEditPlugin 展示引用指定基础数据的凭证模板
 */
public class TemplateConnectEditPlugin extends AbstractFormPlugin implements HyperLinkClickListener {
    /**
     * Ends with a space so that getVchTemplate can append a WHERE clause directly.
     */
    private static final String QUERY_CONNECT ="SELECT FID,FXML,FNUMBER,FNAME FROM T_AI_VCHTEMPLATE ";
    private static final String ENTRYENTITY = "entryentity";
    private static final String ENTITYNUMBER = "entitynumber";
    private static final String ID = "id";
    private static final String VCHID = "vchid";
    private static final String NUMBER = "number";
    private static final String NAME = "name";
    private static final String VCHNUMBER = "vchnumber";
    private static final String VCHNAME = "vchname";
    private static final String CONNECTDETAILS = "connectdetails";

    @Override
    public void initialize() {
        // Registering here lets hyperLinkClick receive clicks from the grid's hyperlink columns.
        EntryGrid entryGrid = (EntryGrid) this.getView().getControl(ENTRYENTITY);
        entryGrid.addHyperClickListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        // Both custom params must be present, or the form stays as created; ids arrive as strings.
        List<String> paramIds = (List<String>) this.getView().getFormShowParameter().getCustomParam("ids");
        String entityNumber = (String)getView().getFormShowParameter().getCustomParam("entitynumber");
        if(paramIds != null && entityNumber != null){
            this.getModel().setValue(ENTITYNUMBER,entityNumber);
            // The same list is passed into and returned by getVchTemplate for every id, so
            // candidates accumulate; a template mentioning two of the ids appears twice.
            List<TemplateInfo> list = new ArrayList<>(paramIds.size());
            for (String id : paramIds) {
                // A non-numeric id string makes Long.valueOf throw NumberFormatException.
                Long longId = Long.valueOf(id);
                list = getVchTemplate(list,longId,entityNumber);
            }
            // Returning before deleteEntryData leaves any existing grid rows untouched when no
            // candidate was found.
            if(list.isEmpty()){
                return;
            }
            this.getModel().deleteEntryData(ENTRYENTITY);
            // i counts created rows, not list positions, because candidates with null details are
            // skipped; with three candidates where the second yields null, rows 0 and 1 are
            // filled.
            int i = 0;
            for (TemplateInfo templateInfo : list) {
                String connectDetails = this.getConnectDetails(templateInfo);
                if(null != connectDetails){
                    this.getModel().createNewEntryRow(ENTRYENTITY);
                    this.getModel().setValue(ID,templateInfo.getId(),i);
                    this.getModel().setValue(VCHID,templateInfo.getVchid(),i);
                    this.getModel().setValue(NUMBER,templateInfo.getNumber(),i);
                    this.getModel().setValue(NAME,templateInfo.getName(),i);
                    this.getModel().setValue(VCHNUMBER,templateInfo.getVchnumber(),i);
                    this.getModel().setValue(VCHNAME,templateInfo.getVchname(),i);
                    this.getModel().setValue(CONNECTDETAILS,connectDetails,i);
                    i++;
                }
            }
        }
    }

    /**
     * 判断是否被依赖，若被依赖返回提示
     */
    private String getConnectDetails(TemplateInfo templateInfo){
        // The query matched the id as raw text, so this checks the deserialized template to find
        // where the id is actually used.
        Long id = templateInfo.getId();
        //查询模板是否被依赖
        String fxml = templateInfo.getFxml();
        if(null != id && !StringUtils.isEmptyEx(fxml)){
            // 引用数据对象
            VCHTemplate template = VCHTemplate.deserializeFromString(fxml, null);
            // Only the first business group's entries are examined.
            if(null != template && null != template.getBizGroups() && !template.getBizGroups().isEmpty() && template.getBizGroups().get(0) != null){
                VchTplBizGroup vchTplBizGroup = template.getBizGroups().get(0);
                List<VchTplEntry> vchEntrys = vchTplBizGroup.getVchEntrys();
                StringBuilder sb = new StringBuilder();
                boolean flag = false;
                for (VchTplEntry vchEntry : vchEntrys) {
                    // The account mapping id is checked first, then factor maps and cash flow,
                    // then assist dimensions; evaluation stops at the first match.
                    if(id.equals(vchEntry.getAcctsSet().getMappingid()) || baseDataConnect(id, vchEntry) || asstDataConnect(id, vchEntry)){
                        // Builds a comma-separated list of matching entry seqs; entries with seq 1
                        // and 3 matching give "1,3".
                        if(flag){
                            sb.append(",").append(vchEntry.getSeq());
                        }else{
                            sb.append(vchEntry.getSeq());
                        }
                        flag = true;
                    }
                }
                if(flag){
                    return String.format(ResManager.loadKDString("在凭证模板第“%1$s”行引用。","TemplateConnectEditPlugin_03","fi-ai-formplugin",new Object[0]), sb);
                }
            }
            // Reached when no entry matched or the template has no usable business group; any XML
            // containing "GetMappingBaseData" yields a generic "referenced elsewhere" message.
            if (fxml.contains("GetMappingBaseData")){
                return ResManager.loadKDString("在凭证模板除科目、核算维度、现金流量项目和主表核算维度之外引用。","TemplateConnectEditPlugin_04","fi-ai-formplugin",new Object[0]);
            }
        }
        // Null tells afterCreateNewData not to create a row for this candidate.
        return null;
    }

    /**
     * 判断辅助核算是否引用 ID
     */
    private boolean asstDataConnect(Long id, VchTplEntry vchEntry) {
        // Checks the entry's assist dimension maps, then the main assist maps, returning true on
        // the first map whose getAsstDimMapID equals id.
        if(!vchEntry.getAsst().getItemClassMaps().isEmpty()){
            List<AbstractVchTplItemMap> itemMaps = vchEntry.getAsst().getItemClassMaps();
            for(AbstractVchTplItemMap itemMap : itemMaps){
                if(id.equals(itemMap.getAsstDimMapID())){
                    return true;
                }
            }
        }
        if(!vchEntry.getMainAsst().getItemClassMaps().isEmpty()){
            List<AbstractVchTplItemMap> itemMaps = vchEntry.getMainAsst().getItemClassMaps();
            for(AbstractVchTplItemMap itemMap : itemMaps){
                if(id.equals(itemMap.getAsstDimMapID())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断科目映射和现金流量是否引用 ID
     */
    private boolean baseDataConnect(Long id, VchTplEntry vchEntry) {
        // Checks the entry's account factor maps, then its cash flow conditions.
        if(!vchEntry.getAcctsSet().getFactorMaps().isEmpty()){
            List<VchTplAcctFactorMap> factorMaps = vchEntry.getAcctsSet().getFactorMaps();
            for(VchTplAcctFactorMap factorMap : factorMaps){
                if(id.equals(factorMap.getMapping())){
                    return true;
                }
            }
        }
        // Null conditions in the cash flow list are skipped.
        for(NewAiVchCashFlowCondit newAiVchCashFlowCondit : vchEntry.getNewCashflow().getCacshFlow()){
            if(newAiVchCashFlowCondit == null){
                continue;
            }
            VchTplCashflow cashflow = newAiVchCashFlowCondit.getCashflow();
            // Because && binds tighter than ||, the mapping-id checks apply only to "mapping"
            // source types, while the exp and supexp text checks apply to every source type; id 12
            // matches any exp whose text contains "12".
            if("mapping".equalsIgnoreCase(cashflow.getSourcetype()) && (id.equals(cashflow.getFieldmappingid()) || id.equals(cashflow.getSupmappingid()))
            || cashflow.getExp().contains(String.valueOf(id))
            || cashflow.getSupexp().contains(String.valueOf(id))){
                return true;
            }
        }
        return false;
    }
    /**
     * 判断被依赖的凭证模板
     */
    private List<TemplateInfo> getVchTemplate(List<TemplateInfo> list,Long id,String entityNumber){
        // The database type on the "ai" route decides whether filtering happens in SQL or in Java.
        DBRoute of = DBRoute.of("ai");
        int value = DB.getDBType(of).getValue();
        StringBuilder sb = new StringBuilder(QUERY_CONNECT);
        // 数据库类型为 20 时不在 SQL 中过滤，改为逐行比对 XML
        if(20 != value){
            // id is a Long, so only digits are concatenated into the LIKE pattern; every returned
            // row is then accepted in the else branch.
            sb.append("WHERE FXML LIKE '%").append(id).append("%'");
        }
        // try-with-resources closes the DataSet even if building a row throws.
        try (DataSet qd = DB.queryDataSet(TemplateConnectEditPlugin.class.getName(), of,sb.toString())) {
            // The base data's number and name are loaded once per id and copied into every
            // TemplateInfo built for it.
            DynamicObject dynamic = BusinessDataServiceHelper.loadSingleFromCache(id, entityNumber, "number,name");
            Iterator<Row> it = qd.iterator();
            while (it.hasNext()) {
                Row row = it.next();
                // With type 20 every template row is returned, so the same text match is applied
                // here with contains on FXML.
                if(20 == value){
                    String xml = row.getString("FXML");
                    if(StringUtils.isNotBlank(xml) && xml.contains(id.toString())){
                        TemplateInfo templateInfo = new TemplateInfo();
                        // id is the base data id, while vchid holds the template's FID; the two
                        // hyperlinks use these separately.
                        templateInfo.setId(id);
                        templateInfo.setNumber(dynamic.getString(NUMBER));
                        templateInfo.setName(dynamic.getString(NAME));
                        templateInfo.setVchid(row.getLong("FID"));
                        templateInfo.setVchnumber(row.getString("FNUMBER"));
                        templateInfo.setVchname(row.getString("FNAME"));
                        templateInfo.setFxml(xml);
                        list.add(templateInfo);
                    }
                }else{
                    TemplateInfo templateInfo = new TemplateInfo();
                    templateInfo.setId(id);
                    templateInfo.setNumber(dynamic.getString(NUMBER));
                    templateInfo.setName(dynamic.getString(NAME));
                    templateInfo.setVchid(row.getLong("FID"));
                    templateInfo.setVchnumber(row.getString("FNUMBER"));
                    templateInfo.setVchname(row.getString("FNAME"));
                    templateInfo.setFxml(row.getString("FXML"));
                    list.add(templateInfo);
                }
            }
        }
        return list;
    }

    @Override
    public void hyperLinkClick(HyperLinkClickEvent evt) {
        // The clicked column decides the action: number opens the base data, vchnumber opens the
        // template, other columns do nothing.
        String key = evt.getFieldName();
        int rowIndex = evt.getRowIndex();
        // The entity number was stored in the header field by afterCreateNewData, because the show
        // parameters are not read again here.
        String entityNumber = (String) this.getModel().getValue(ENTITYNUMBER);
        if (NUMBER.equals(key)) {
            showConnectBaseData(rowIndex,entityNumber);
        }
        if (VCHNUMBER.equals(key)) {
            showVchTemplate(rowIndex);
        }
    }

    private void showConnectBaseData(int rowIndex,String entityNumber){
        IDataModel model = this.getModel();
        // The id stored on the row is the base data primary key opened in the entity's own form.
        long id = (Long) model.getValue(ID,rowIndex);
        BaseShowParameter showParameter = new BaseShowParameter();
        showParameter.setFormId(entityNumber);
        showParameter.setPkId(id);
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        showParameter.getOpenStyle().setTargetKey("_submaintab_");
        showParameter.setParentPageId(this.getView().getPageId());
        showParameter.setStatusValue(2);
        this.getView().showForm(showParameter);
    }
    private void showVchTemplate(int rowIndex){
        IDataModel model = this.getModel();
        // vchid was filled from the template's FID and is passed on as the pkvalue string.
        long vchid = (Long) model.getValue(VCHID,rowIndex);
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_vchtemplateedit");
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        showParameter.getOpenStyle().setTargetKey("_submaintab_");
        showParameter.setParentPageId(this.getView().getPageId());
        // The template form opens in view status with the report marker, targeting the same sub
        // main tab as the base data view.
        showParameter.setCustomParam("status", OperationStatus.VIEW);
        showParameter.setCustomParam("isReport", "isReport");
        showParameter.setCustomParam("pkvalue", String.valueOf(vchid));
        this.getView().showForm(showParameter);
    }
}
