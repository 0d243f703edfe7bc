/*
 * Reads reference field expressions (fah_dvf_ref_expr) into EvtReferenceFieldDto objects, checks
 * whether such fields are used by dynamic extension value sets, and switches their enable flag.
 * Every lookup goes through queryReferenceFieldV2, which loads a fixed field list ordered by
 * number. Each row is then mapped to a DTO by convertEvtReferenceFieldDtoV2.
 */
package kd.fi.v2.fah.dao.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.EntityTreeUtil;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FastJsonUtils;

public class FahReferenceFieldDao {

    /**
     * Looks the expression up by its exprdvfcfgid link, not by its own id. It returns the first
     * match in number order, or null for a null id or no match.
     */
    public static EvtReferenceFieldDto queryReferenceFieldById(Long id) {
        if (null != id) {
            QFilter qFilter = new QFilter("exprdvfcfgid", "=", id);
            DynamicObject[] objects = queryReferenceFieldV2(qFilter);
            if (objects.length > 0) {
                return convertEvtReferenceFieldDtoV2(objects[0]);
            }
        }
        return null;
    }

    private static DynamicObject[] queryReferenceFieldV2(QFilter qFilter) {
        return BusinessDataServiceHelper.load("fah_dvf_ref_expr", "id,number,name,srcbilltype,srcbillentry,enable,exprdvfcfgid.id,exprdvfcfgid.expressionvalue", qFilter.toArray(), "number asc");
    }

    /**
     * Copies the row into a new DTO; the name is serialized to JSON as a whole multi-language
     * value.
     */
    private static EvtReferenceFieldDto convertEvtReferenceFieldDtoV2(DynamicObject row) {
        EvtReferenceFieldDto fieldDto = new EvtReferenceFieldDto();
        fieldDto.setId(row.getLong("id"));
        fieldDto.setFieldNumber(row.getString("number"));

        OrmLocaleValue mulName = (OrmLocaleValue) row.get("name");
        if (null != mulName) {
            // When no value exists for the current locale, the default item is first written into
            // the loaded name, so the JSON carries a usable value for it.
            if (null == mulName.getLocaleValue()) {
                mulName.setLocaleValue(mulName.getDefaultItem());
            }
            fieldDto.setMulFieldName(FastJsonUtils.toJSONString((OrmLocaleValue) row.get("name")));
        }
        fieldDto.setSrcBillType(row.getString("srcbilltype.id"));
        fieldDto.setSrcBillEntry(row.getString("srcbillentry"));
        fieldDto.setEnable(row.getBoolean("enable"));
        // 取值范围服务
        fieldDto.setDynExtFldValSetId(row.getLong("exprdvfcfgid.id"));
        // 自定义值
        fieldDto.setCustomValue(row.getString("exprdvfcfgid.expressionvalue"));
        return fieldDto;
    }
    public static List<EvtReferenceFieldDto> queryReferenceFieldByBillType(String srcBillType, String srcBillEntry) {
        // Returns an empty list for a blank bill type or entry. Otherwise EntityTreeUtil expands
        // the entry into a list of entry numbers before the query runs.
        if (StringUtils.isBlank(srcBillType) || StringUtils.isBlank(srcBillEntry)) {
            return Collections.emptyList();
        }
        List<String> entryNumbers = EntityTreeUtil.getEntryNumberSet(srcBillEntry, srcBillType);
        return queryReferenceFieldByBillType(srcBillType, entryNumbers);
    }
    /**
     *
     * @param srcBillType 来源单据类型
     * @param entryNumbers 来源单据分录编码可能有层级关系，没有的话就是自己的分录编码
     * @return list
     */
    public static List<EvtReferenceFieldDto> queryReferenceFieldByBillType(String srcBillType, Collection<String>
            entryNumbers) {
        if (StringUtils.isBlank(srcBillType) || entryNumbers == null || entryNumbers.isEmpty()) {
            return Collections.emptyList();
        }
        // Only enabled expressions for that bill type and any of the entry numbers are returned,
        // in number order.
        QFilter qFilter = new QFilter("srcbilltype", "=", srcBillType)
                .and(new QFilter("srcbillentry", "in", entryNumbers))
                .and(new QFilter("enable", "=", "1"));
        List<EvtReferenceFieldDto> result = new ArrayList<>(16);
        DynamicObject[] objects = queryReferenceFieldV2(qFilter);
        for (DynamicObject object : objects) {
            EvtReferenceFieldDto fieldDto = convertEvtReferenceFieldDtoV2(object);
            result.add(fieldDto);
        }
        return result;

    }

    /**
     * 批量校验引用字段是否被引用
     *
     * @param cfgIds 配置表id
     * @return 返回已被引用的配置id
     */
    public static Set<Long> checkRefFldIsReferenced(Set<String> cfgIds) {
        // 查询动态扩展字段值设置表：兼容表头和分录上的引用字段
        QFilter filter = new QFilter("getvaluetype", "=", String.valueOf(ExtractTypeEnum.REFERENCE_FIELD.getCode()))
                .and(new QFilter("textvalue", "in", cfgIds));
        // The header pair and the entry pair are ORed as two complete AND conditions, so a
        // value-set record matches on either level.
        filter.or(new QFilter("entryentity.mgetvaluetype", "=", String.valueOf(ExtractTypeEnum.REFERENCE_FIELD.getCode()))
                .and(new QFilter("entryentity.mtextvalue", "in", cfgIds)));
        DynamicObjectCollection query = QueryServiceHelper.query("fah_dyn_extfld_val", "textvalue,entryentity.mtextvalue", filter.toArray());
        // For each result row, the entry value wins over the header value when both are non-empty.
        // A row with both empty maps to 0, which the filter then drops, as it does any value that
        // converts to 0.
        return query.stream().map(d ->{
            String id = d.getString("textvalue");
            String mId = d.getString("entryentity.mtextvalue");
            if (StringUtils.isNotEmpty(mId)) {
                return ObjectConverterFactory.getLong(mId);
            }else if (StringUtils.isNotEmpty(id)) {
                return ObjectConverterFactory.getLong(id);
            }
            return 0L;
        }).filter(id -> id != 0L).collect(Collectors.toSet());
    }


    /**
     * Sets fenable for every id in one batch call, with one parameter pair per id. A null or empty
     * collection returns without touching the database.
     */
    public static void updateEnable(Collection<Long> ids,String enableStatus){
        if(ids == null || ids.isEmpty()){
            return;
        }
        String updateSql = "update t_fah_dvf_ref_expr set fenable=? where fid=? ";
        List<Object[]> params = ids.stream().map(id -> {
            Object[] param = new Object[2];
            param[0] = enableStatus;
            param[1] = id;
            return param;
        }).collect(Collectors.toList());
        // TX.requiresNew runs the batch in its own new transaction, separate from any transaction
        // the caller has open.
        try (TXHandle h = TX.requiresNew()) {
            DB.executeBatch(FAHCommonConstant.AI,updateSql, params);
        }


    }
}
