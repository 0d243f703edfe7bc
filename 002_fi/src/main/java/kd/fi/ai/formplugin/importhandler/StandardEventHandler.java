/*
 * Checks the header and entry rows of one import record before it is saved, and fills in derived
 * values. It rejects the record when the bill type and the external data model are both absent.
 * For "new" imports it also rejects header numbers already referenced in the ai reference tables.
 * It then copies the header name into the record and checks each entry against the header numbers
 * and its field and expression rules. It adds display names and ids to each entry and collects the
 * dimension numbers. Each failed check sets a cancel message and the cancel flag, then returns at
 * once.
 */
package kd.fi.ai.formplugin.importhandler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.datamodel.events.BeforeImportDataEventArgs;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.enums.BillTypeEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 标准事件导入事件处理
 *
 */
public class StandardEventHandler {
    /**
     * Keys read from or written to the source data map and the entry JSON objects. BILL,
     * ASSTACTTYPE and the three entry keys BILLTYPENAME, BILLID and ENTITYBILLTYPE are written
     * here.
     */
    private final static String	BILL					="bill";
    private final static String	BILLNO					="billno";
    private final static String BILLTYPENAME 			="billtypename";//单据或事件类型名
    private final static String ENTITYBILLTYPE          ="billorevent";
    private final static String BILLID                  ="billid";
    private final static String FIELD				    ="field";
    private final static String FULLFIELD               ="fullfield";
    private final static String EXP                     ="exp";
    private final static String EXPDESC                 ="expdesc";
    private final static String ASSTACTTYPE				="asstacttype";
    private final static String NAME 					="name";
    private final static String NUMBER ="number";

    /**导入前校验单据头和分录数据*/
    public void beforeImporChecktData(BeforeImportDataEventArgs event){
        // Only the value "new" turns on the duplicate-reference queries; any other value skips
        // them.
        String type=(String)event.getOption().get("importtype");
        Map<String, Object> sourceData = event.getSourceData();
        JSONObject billtypes= (JSONObject) sourceData.get("billtype");
        JSONObject eventtypes= (JSONObject) sourceData.get("eventtype");
        // Maps each external data model number to its loaded id. It is filled only in the
        // event-type branch and is used later to resolve each entry's billno.
        HashMap<String,Long> map =new HashMap<>(16);
        String numbers="";
        if(StringUtils.isBlank(billtypes)&&StringUtils.isBlank(eventtypes)){
            event.setCancelMessage(ResManager.loadKDString("星瀚单据和外部数据模型不能同时为空。", "StandardEventHandler_0", "fi-ai-formplugin", new Object[0]));
            event.setCancel(true);
            return;
        }
        // Header numbers are one comma-separated string. The bill type wins when both headers are
        // present.
        if(StringUtils.isNotBlank(billtypes)){
            numbers=(String)billtypes.get(NUMBER);
        }else if(StringUtils.isNotBlank(eventtypes)){
            numbers=(String)eventtypes.get(NUMBER);
        }
        //单据类型
        if(StringUtils.isNotBlank(billtypes)) {
            if ("new".equals(type)) {
                StringBuilder sbSelectSql = new StringBuilder();
                sbSelectSql.append("select count(1) NUM from t_ai_morebilltype where fbasedataid in (");
                // Adds one placeholder per number, so "A,B" produces "in (?,?)" and the split
                // array is bound as the parameters.
                String[] split = numbers.split(",");
                if (split != null && split.length > 0) {
                    for (int i= 0; i < split.length;i++) {
                        if (i == split.length - 1) {
                            sbSelectSql.append("?)");
                        } else {
                            sbSelectSql.append("?,");
                        }
                    }
                }
                // Any row in t_ai_morebilltype with a matching fbasedataid gives a count above
                // zero and cancels the import.
                try (DataSet ds = DB.queryDataSet("kd.fi.ai.formplugin.AiStandardeventEdit", DBRoute.of("ai"), sbSelectSql.toString(), (Object[]) split)) {
                    Iterator<Row> iterRow = ds.iterator();
                    if (iterRow.hasNext()) {
                        Row next = iterRow.next();
                        if (next.getLong("NUM") > 0) {
                            event.setCancelMessage(ResManager.loadKDString("新增数据时，导入的单据已有对应的业务信息取值，不能重复引用。", "StandardEventHandler_1", "fi-ai-formplugin", new Object[0]));
                            event.setCancel(true);
                            return;
                        }
                    }
                }
            }
            // The header display name is stored under "bill" only after the checks pass.
            sourceData.put(BILL, billtypes.get(NAME));
        }else if(StringUtils.isNotBlank(eventtypes)){
            String[] split = numbers.split(",");
            if(split!=null&&split.length>0) {
                ArrayList<QFilter> qfList=new ArrayList<>();
                // The numbers are resolved to ids in one load. These ids feed both the reference
                // query and the number-to-id map.
                QFilter qf=new QFilter(NUMBER, "in", split);
                qfList.add(qf);
                DynamicObject[] object = BusinessDataServiceHelper.load("ai_eventclass",
                        "id,number", qfList.toArray(new QFilter[qfList.size()]));
                StringBuilder aieventClassSql=new StringBuilder();
                // Only a load with no matches at all is rejected here. A number in an entry that
                // was not found is rejected later, when the map lookup returns null.
                if(object==null||object.length==0){
                    event.setCancelMessage(ResManager.loadKDString("外部数据模型“%s”不存在。", "StandardEventHandler_9", "fi-ai-formplugin", new Object[]{numbers}));
                    event.setCancel(true);
                    return;
                }
                // Builds the id list closed with ")", so ids 10 and 20 give "10,20)". It is
                // appended after "in (" below.
                for(int i=0;i<object.length;i++) {
                    map.put((String)object[i].get(NUMBER), (Long)object[i].get("id"));
                    //拼接外部数据模型id条件
                    if(i==object.length-1) {
                        aieventClassSql.append((Long) object[i].get("id"));
                        aieventClassSql.append(")");
                    }else {
                        aieventClassSql.append((Long) object[i].get("id"));
                        aieventClassSql.append(",");
                    }
                }
                //新增时校验外部数据模型是否已被引用
                if ("new".equals(type)) {
                    StringBuilder sbSelectSql = new StringBuilder();
                    sbSelectSql.append("select count(1) NUM from t_ai_moreeventtype where fbasedataid in (");
                    sbSelectSql.append(aieventClassSql);
                    // The ids are written into the SQL text instead of being bound as parameters.
                    // They come from Long values loaded above.
                    try (DataSet ds = DB.queryDataSet("kd.fi.ai.formplugin.AiStandardeventEdit", DBRoute.of("ai"), sbSelectSql.toString())) {
                        Iterator<Row> iterRow = ds.iterator();
                        if (iterRow.hasNext()) {
                            Row next = iterRow.next();
                            if (next.getLong("NUM") > 0) {
                                event.setCancelMessage(ResManager.loadKDString("新增数据时，导入的外部数据模型已有对应的业务信息取值，不能重复引用。", "StandardEventHandler_2", "fi-ai-formplugin", new Object[0]));
                                event.setCancel(true);
                                return;
                            }
                        }
                    }
                }
                sourceData.put(BILL, eventtypes.get(NAME));
            }
        }
        JSONArray entrys= (JSONArray)sourceData.get("entryentity");
        //单据头编码集合
        Set<String> listNums=strToArrayList(numbers);
        String asstacttypenos="";
        Set<String> sets=new HashSet<>();
        //业务维度及单据编码集合
        Set<String> asstacttypeSet=new HashSet<>();
        Set<String> billSet=new HashSet<>();
        // The first pass checks each billno and collects the distinct bills and dimensions. The
        // second pass checks fields and fills in the derived values.
        if(entrys!=null){
            for(int i=0;i<entrys.size();i++) {
                JSONObject entry=(JSONObject) entrys.get(i);
                String billno=(String)entry.get(BILLNO);
                // A single entry whose billno is not a header number cancels the whole import.
                if(!listNums.contains(billno)){
                    event.setCancelMessage(ResManager.loadKDString("分录单据编号字段取值应来源于单据头的单据编码。", "StandardEventHandler_3", "fi-ai-formplugin", new Object[0]));
                    event.setCancel(true);
                    return;
                }
                JSONObject asstacttype=(JSONObject)entry.get("asstacttypeid");
                // Only rows that have a dimension count toward the completeness check.
                if(asstacttype!=null){
                    String asstacttypeno=asstacttype.getString(NUMBER);
                    asstacttypeSet.add(asstacttypeno);
                    billSet.add(billno);
                }
            }
            // Every bill needs a row for every dimension. For example, 2 bills and 3 dimensions
            // need at least 6 rows, so 5 rows cancel. Only the row count is compared; the
            // individual pairs are not checked.
            if(!billSet.isEmpty()&&!asstacttypeSet.isEmpty()) {
                int size = billSet.size() * asstacttypeSet.size();
                if (entrys.size() < size) {
                    event.setCancelMessage(ResManager.loadKDString("存在业务维度不全的单据类型，无需取值的业务维度请保留行并将取值字段置空。", "StandardEventHandler_4", "fi-ai-formplugin", new Object[0]));
                    event.setCancel(true);
                    return;
                }
            }
            // Rows without a dimension skip every check and enrichment in this loop.
            for(int i=0;i<entrys.size();i++) {
                JSONObject entry=(JSONObject) entrys.get(i);
                String billno=(String)entry.get(BILLNO);
                String field=entry.getString(FIELD);
                String fullfield=entry.getString(FULLFIELD);
                String exp=entry.getString(EXP);
                String expdesc=entry.getString(EXPDESC);
                JSONObject asstacttype=(JSONObject)entry.get("asstacttypeid");
                if(asstacttype!=null) {
                    String asstacttypeno = asstacttype.getString(NUMBER);
                    // The field and the full field must both be filled or both be blank.
                    if ((StringUtils.isNotBlank(field) && StringUtils.isBlank(fullfield)) || (StringUtils.isBlank(field) && StringUtils.isNotBlank(fullfield))) {
                        event.setCancelMessage(ResManager.loadKDString("单据字段和取单据字段值必须同时存在或同时为空。", "StandardEventHandler_5", "fi-ai-formplugin", new Object[0]));
                        event.setCancel(true);
                        return;
                    }
                    // The expression and its description follow the same rule: both filled or both
                    // blank.
                    if ((StringUtils.isNotBlank(exp) && StringUtils.isBlank(expdesc)) || (StringUtils.isBlank(exp) && StringUtils.isNotBlank(expdesc))) {
                        event.setCancelMessage(ResManager.loadKDString("取单据字段值与取字段表达式不能同时存在。", "StandardEventHandler_6", "fi-ai-formplugin", new Object[0]));
                        event.setCancel(true);
                        return;
                    }
                    // A row may fill the field pair or the expression pair, but not both.
                    if (StringUtils.isNotBlank(exp) && StringUtils.isNotBlank(expdesc) && StringUtils.isNotBlank(field) && StringUtils.isNotBlank(fullfield)) {
                        event.setCancelMessage(ResManager.loadKDString("取单据字段值与取字段表达式不能同时存在。", "StandardEventHandler_7", "fi-ai-formplugin", new Object[0]));
                        event.setCancel(true);
                        return;
                    }
                    // For bill types, billno is used as the entity number to read the localized
                    // name from bos_entityobject. The number itself is stored as billid.
                    if (StringUtils.isNotBlank(billtypes)){
                        DynamicObject object = BusinessDataServiceHelper.loadSingleFromCache(billno, "bos_entityobject", "name");
                        OrmLocaleValue value = (OrmLocaleValue)object.get("name");
                        entry.put(BILLTYPENAME, value.getLocaleValue());
                        entry.put(BILLID, billno);
                        entry.put(ENTITYBILLTYPE,BillTypeEnum.BILL.getValue());
                    }else if (StringUtils.isNotBlank(eventtypes)){
                        // For external data models, the id comes from the map built from the
                        // header load. A number missing from the map is reported by name.
                        Long eventClassId = map.get(billno);
                        if (eventClassId == null) {
                            event.setCancelMessage(ResManager.loadKDString("外部数据模型“%s”不存在。", "StandardEventHandler_9", "fi-ai-formplugin", new Object[]{billno}));
                            event.setCancel(true);
                            return;
                        }
                        DynamicObject object = BusinessDataServiceHelper.loadSingleFromCache(eventClassId, "ai_eventclass", "name");
                        OrmLocaleValue value = (OrmLocaleValue)object.get("name");
                        entry.put(BILLTYPENAME, value.getLocaleValue());
                        entry.put(BILLID, eventClassId);
                        entry.put(ENTITYBILLTYPE,BillTypeEnum.EVENT.getValue());
                    }
                    // Dimension numbers are comma-joined. The comma is left off only for the row
                    // at the last index of all entries, whether or not earlier rows had a
                    // dimension.
                    if(i!=entrys.size()-1) {
                        asstacttypenos=asstacttypenos+ asstacttypeno+",";
                    }else {
                        asstacttypenos=asstacttypenos+ asstacttypeno;
                    }
                    // The key joins the dimension number and billno, so a repeated pair collapses
                    // to one set entry.
                    sets.add(asstacttypeno+billno);
                }
            }
            // There must be as many distinct keys as rows. For example, 3 rows with only 2
            // distinct dimension-bill keys cancel. Rows without a dimension also count toward the
            // row total.
            if(!sets.isEmpty()&&sets.size()<entrys.size()) {
                event.setCancelMessage(ResManager.loadKDString("同一个维度下不能有重复的单据配置，请检查分录的数据。", "StandardEventHandler_8", "fi-ai-formplugin", new Object[0]));
                event.setCancel(true);
                return;
            }
            // The collected dimension numbers are stored as a JSON object under "asstacttype",
            // with the joined string as its number.
            JSONObject asstacttype=new JSONObject();
            asstacttype.put(NUMBER,asstacttypenos);
            sourceData.put(ASSTACTTYPE, asstacttype);
        }
    }

    /**
     * Splits on commas and drops duplicates, so "A,B,A" gives the set {A,B}. An empty string gives
     * a set holding one empty string.
     */
    private HashSet<String> strToArrayList(String s) {
        //按逗号拆分并去重
        String[] splitValues=s.split(",");
        List<String> result=Arrays.asList(splitValues);
        return new HashSet<>(result);
    }
}
