/*
 * Turns a report's filter items into a SQL condition and a select-column list for the business
 * model's CK table. doAnalyticReportCondition must run first, because it copies the filter values
 * into fields. Those fields are the model id, scheme id, date range and dimension id maps.
 * doFilterSqlBuilder and genVlaQueryFieldStr only read these fields. genVlaQueryFieldStr also
 * appends one ReportColumn per dimension to the caller's list, in the same order as its select
 * expressions.
 */
package kd.fi.vla.fah.services.vla;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.report.FilterItemInfo;
import kd.bos.entity.report.ReportColumn;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dao.FahBalanceDimDao;
import kd.fi.vla.fah.dao.service.FahDimVlaDataQueryDaoServiceFactory;
import kd.fi.vla.fah.dao.vla.FahVlaDataDao;

public class FahVlaReportFilterBuilderService {
    /**
     * Maps a dimension id to the one data id picked in a basedataN/asstdataN filter slot, and
     * becomes one "alias = id" condition each.
     */
    private Map<Long, Long> vlaPkFieldFilterData = new HashMap<>(10);
    /**
     * Keyed by dimension id, converted with getLong when used. Each value is a JSON array of ids
     * taken from the "vladimdatastr" filter.
     */
    private Map<Object, String> vlaDimFilterData = new HashMap<>();
    private Date startDate;
    private Date endDate;
    protected List<FilterItemInfo> filterItems;
    /**
     * Maps a filter property name such as "basedata1" to its dimension id. It starts empty, so
     * when no JSON is passed every basedata/asstdata slot is ignored.
     */
    protected Map<String, Long> pkNumberAndIds = new HashMap<>(16);
    private String vlaCKTableName;
    private Long vlaModelId;
    private Long schemeId;
    public FahVlaReportFilterBuilderService(List<FilterItemInfo> filterItems, Object vlaPKFieldAndIdMapStr){
        this.filterItems = filterItems;
        if(StringUtils.isNotBlank(vlaPKFieldAndIdMapStr)){
            // The JSON-parsed values are not guaranteed to be Long, which is why lookups go
            // through ObjectConverterFactory.getLong.
            this.pkNumberAndIds = SerializationUtils.fromJsonString(vlaPKFieldAndIdMapStr.toString(), Map.class);
        }
    }
    /**
     *
     * @Title: doAnalyticReportCondition
     * @Description: 处理过滤条件
     * @return : Boolean
     */
    public Boolean doAnalyticReportCondition() {
        // Returns false only when there is no item list at all. Otherwise it returns true even if
        // no item matched a known property.
        if(this.filterItems == null){
            return false;
        }

        for(FilterItemInfo filterItem : this.filterItems){
            String propName = filterItem.getPropName();
            Object value = filterItem.getValue();
            // Blank values are skipped, so the field keeps its default (for example an empty map,
            // or a null date).
            if(StringUtils.isBlank(value)){
                continue;
            }
            switch (propName) {
                case "vladata":
                    DynamicObject vlaModel = (DynamicObject)value;
                    // The model row supplies the CK table name, the model id used to look up
                    // aliases and the dimension sequence, and the scheme id that picks the
                    // dialect-specific DAO service.
                    this.vlaCKTableName = vlaModel.getString("regcktable");
                    this.vlaModelId = vlaModel.getLong("id");
                    this.schemeId = vlaModel.getLong("schemeid");
                    break;
                case "startdate":
                    this.startDate = (Date)value;
                    break;
                case "enddate":
                    this.endDate = (Date)value;
                    break;
                case "vladimdatastr":
                    this.vlaDimFilterData = SerializationUtils.fromJsonString(value.toString(), Map.class);
                    break;
                case "basedata0":
                case "basedata1":
                case "basedata2":
                case "basedata3":
                case "basedata4":
                case "asstdata0":
                case "asstdata1":
                case "asstdata2":
                case "asstdata3":
                case "asstdata4":
                    // Only slots with a mapped dimension id count. For example, with
                    // {"basedata1":1001} and a selected record whose id is 55, the entry stored is
                    // 1001→55.
                    Object dimId = this.pkNumberAndIds.get(propName);
                    if (dimId != null) {
                        DynamicObject data = (DynamicObject) value;
                        this.vlaPkFieldFilterData.put(ObjectConverterFactory.getLong(dimId), data.getLong("id"));
                    }
                    break;
            }

        }

        return true;
    }

    /**
     *
     * @Title: doFilterSqlBuilder
     * @Description: 拼接过滤条件SQL语句
     * @return : String
     */
    public String doFilterSqlBuilder(){
        StringBuilder result = new StringBuilder();

        //拼接日期
        result.append("fbookeddate >= ").append(FahDimVlaDataQueryDaoServiceFactory.getDaoService(schemeId).formatDateStr(this.startDate)).append(" and fbookeddate <= ").append(FahDimVlaDataQueryDaoServiceFactory.getDaoService(schemeId).formatDateStr(this.endDate));

        //拼接删除标记
        result.append(" and fdeleted_flag_ck = '0' ");

        //处理基础资料与辅助资料过滤条件
        Map<Long, String> dimAndAlias = FahVlaDataDao.queryVlaStrucDimAndAlias(this.vlaModelId);
        for(Map.Entry<Long, Long> entryData : this.vlaPkFieldFilterData.entrySet()){
            Long dimId = entryData.getKey();
            Long value = entryData.getValue();
            String aliasNumber = dimAndAlias.get(dimId);
            // Builds, for example, " and f_alias1 = 55" for entry 1001→55 when alias of 1001 is
            // f_alias1.
            result.append(" and ").append(aliasNumber).append(" = ").append(value);
        }

        //处理其他维度过滤条件
        for(Map.Entry<Object, String> dimEntryData : this.vlaDimFilterData.entrySet()){
            Long dimId = ObjectConverterFactory.getLong(dimEntryData.getKey());
            String value = dimEntryData.getValue();
            // A blank JSON string or an empty id array adds no condition for that dimension.
            if(StringUtils.isNotBlank(value)){
                List<?> valueCol = SerializationUtils.fromJsonString(value, List.class);
                List<Long> idCol = new ArrayList<>(valueCol.size());
                for (Object id : valueCol) {
                    idCol.add(ObjectConverterFactory.getLong(id));
                }
                if (idCol.isEmpty()) {
                    continue;
                }
                // For example, value "[7,8]" becomes "7,8", and the code appends " and f_alias2 in
                // (7,8)".
                String idsStr = StringUtils.join(idCol.toArray(),",");
                String aliasNumber = dimAndAlias.get(dimId);
                result.append(" and ").append(aliasNumber).append(" in (").append(idsStr).append(")");
            }
        }
        return result.toString();
    }

    /**
     *
     * @Title: genVlaQueryFieldStr
     * @Description: 生成业务模型查询列
     * @param : @param dimColumn_dyn
     * @param : @return
     * @return : String
     */
    public String genVlaQueryFieldStr(List<ReportColumn> dimColumn_dyn) {
        // Loads the dimension sequence row for the model selected in doAnalyticReportCondition.
        // Each entry yields one select expression aliased to aliasnumber and one matching
        // ReportColumn.
        DynamicObject vlaDimSeqData = BusinessDataServiceHelper.loadSingle("fah_vladim_sequence", new QFilter[]{new QFilter("vlamodel.id", "=", this.vlaModelId)});
        DynamicObjectCollection entryentity = vlaDimSeqData.getDynamicObjectCollection("entryentity");
        StringBuilder result = new StringBuilder();

        String yes_report = ResManager.loadKDString("是","FahVlaReportFilterBuilderService_0",
                "fi-ai-business");
        String no_report = ResManager.loadKDString("否","FahVlaReportFilterBuilderService_1",
                "fi-ai-business");
        String left_report = ResManager.loadKDString("左边","FahVlaReportFilterBuilderService_2",
                "fi-ai-business");
        String right_report = ResManager.loadKDString("右边","FahVlaReportFilterBuilderService_3",
                "fi-ai-business");

        for (DynamicObject entryData : entryentity) {
            // The column name is lower-cased so the equality checks below match "fbookeddate" and
            // "ftransdirection" whatever case is stored.
            String dimnumber = entryData.getString("dimnumber").toLowerCase();
            String aliasnumber = entryData.getString("aliasnumber");
            String aliasname = entryData.getString("aliasname");
            String showprop = entryData.getString("showprop");
            DynamicObject regdim = entryData.getDynamicObject("regdim");
            DataValueTypeEnum dataValueTypeEnum;
            String baseDataEntityName;
            // An entry without a registered dimension is treated as a plain string column with no
            // base-data entity.
            if(regdim!=null){
                dataValueTypeEnum = DataValueTypeEnum.getEnum(regdim.getString("dimdatatype"));
                baseDataEntityName = regdim.getString("refbaseprop");
            } else {
                dataValueTypeEnum = DataValueTypeEnum.String;
                baseDataEntityName = "";
            }
            ReportColumn dimColumn = new ReportColumn();
            dimColumn.setHyperlink(false);
            dimColumn.setHide(false);
            dimColumn.setFieldKey(aliasnumber);
            dimColumn.setCaption(new LocaleString(aliasname));

            switch (dataValueTypeEnum) {
                case BaseProp:
                case AssistProp:
                    dimColumn.setFieldType("basedata");
                    // A blank refbaseprop falls back to the assistant-data entity. showprop "2"
                    // displays number and name, and any other value displays the name only.
                    dimColumn.setEntityId(StringUtils.isBlank(baseDataEntityName) ? "bos_assistantdata_detail" : baseDataEntityName);
                    dimColumn.setDisplayProp(showprop.equalsIgnoreCase("2") ? "number,name" : "name");
                    break;
                case Decimal:
                case Amount:
                    dimColumn.setFieldType("decimal");
                    // The scale comes from the source dimension's precision. Without a registered
                    // dimension, precision is queried for id 0.
                    dimColumn.setScale(FahBalanceDimDao.queryPercision(regdim == null ? 0L : regdim.getLong("srcdimid")));
                    break;
                case Int:
                    dimColumn.setFieldType("integer");
                    break;
                default:
                    dimColumn.setFieldType("text");
                    break;
            }

            // Bool columns become the localized no label when the value is '0', and the localized
            // yes label for any other value.
            if (dataValueTypeEnum == DataValueTypeEnum.Bool) {
                result.append("case when ").append(dimnumber).append(" = '0' then '").append(no_report).append("' else '").append(yes_report).append("' end ").append(" as ").append(aliasnumber).append(",");
            } else if (dataValueTypeEnum == DataValueTypeEnum.Date) {
                // Dates are formatted by the scheme's DAO service when the null comparison holds.
                // Otherwise the column is ''.
                result.append("case when ").append(dimnumber).append(FahDimVlaDataQueryDaoServiceFactory.getDaoService(schemeId).genNullValueCompare(dataValueTypeEnum)).append(" then ").append(FahDimVlaDataQueryDaoServiceFactory.getDaoService(schemeId).formatDateValueStr(dimnumber, 1)).append(" else ''")
                        .append(" end ").append(" as ").append(aliasnumber).append(",");
            } else if (dimnumber.equalsIgnoreCase("fbookeddate")) {
                result.append("case when ").append(dimnumber).append(FahDimVlaDataQueryDaoServiceFactory.getDaoService(schemeId).genNullValueCompare(dataValueTypeEnum)).append(" then ").append(FahDimVlaDataQueryDaoServiceFactory.getDaoService(schemeId).formatDateValueStr(dimnumber, 1)).append(" else ''")
                        .append(" end ").append(" as ").append(aliasnumber).append(",");
            } else if (dimnumber.equalsIgnoreCase("ftransdirection")) {
                // 'l' maps to the localized left label, and any other direction value maps to
                // right.
                result.append("case when ").append(dimnumber).append(" = 'l' then '").append(left_report).append("' else '").append(right_report).append("' end ").append(" as ").append(aliasnumber).append(",");
            } else {
                result.append(dimnumber).append(" as ").append(aliasnumber).append(",");
            }
            dimColumn_dyn.add(dimColumn);
        }
        // Removes the comma that follows the last select expression.
        result.delete(result.length() - 1, result.length());

        return result.toString();
    }

    public String getVlaCKTableName() {
        return vlaCKTableName;
    }
}
