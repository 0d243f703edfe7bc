/*
 * Static helpers on the ai route. They turn a stored CRCondition JSON into a formula for an entity
 * type, and insert block rows with fresh ids in one batch. They also set the voucher flag of
 * events and read the tracker rows linking an event to its vouchers. Each writer returns at once
 * on a null or empty list.
 */
package kd.fi.ai.event;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.CRCondition;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.event.dto.AiEventBlockDto;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 外部数据（ai_event）工具：条件描述转表达式、阻塞信息保存、凭证状态回写及关联凭证查询
 */
public class AiEventUtil {

    private static final DBRoute ROUTE = DBRoute.of("ai");

    private AiEventUtil() {
    }

    /**
     * The executable expression of a condition description (the JSON of a CRCondition: filter rows
     * and/or expression) on the fields of the entity type; "" when the description is blank or
     * holds no condition.
     */
    public static String getFilterExpression(String desc, MainEntityType entityType) {
        // A null entity type also gives "", since the formula is built against its fields.
        if (StringUtils.isBlank(desc) || entityType == null) {
            return "";
        }
        CRCondition condition = SerializationUtils.fromJsonString(desc, CRCondition.class);
        // A description that deserializes to null and a condition that builds no formula both end
        // as "", never null.
        String expression = condition == null ? null : condition.buildFullFormula(entityType);
        return expression == null ? "" : expression;
    }

    /**
     * Stores the block records (one per blocked data, pre-model and field) in ai_eventblock; the
     * pre-model status goes to textfield, which the block check reads back.
     */
    public static void saveEventBlock(List<AiEventBlockDto> blockDtoList) {
        if (CollectionUtils.isEmpty(blockDtoList)) {
            return;
        }
        // One id per dto, taken in a single call; ids[i] belongs to blockDtoList.get(i).
        long[] ids = DB.genLongIds("t_ai_eventblock", blockDtoList.size());
        List<Object[]> params = new ArrayList<>(blockDtoList.size());
        for (int i = 0; i < blockDtoList.size(); i++) {
            AiEventBlockDto dto = blockDtoList.get(i);
            params.add(new Object[]{ids[i], dto.getEventId(), dto.getEventClassId(), dto.getFieldName(),
                    dto.getFieldValue(), dto.getPreStatus()});
        }
        // Parameter order matches the array above: id, event, event class, field name, field
        // value, then the pre-status into ftextfield.
        DB.executeBatch(ROUTE, "insert into t_ai_eventblock (fid, feventid, feventclassid, ffieldname, ffieldvalue, ftextfield)"
                + " values (?, ?, ?, ?, ?, ?)", params);
    }

    /**
     * Writes the voucher state (fhasvoucher '1' or '0') of the given external data.
     */
    public static void updateHasVoucher(List<Long> eventIds, boolean hasVoucher) {
        if (CollectionUtils.isEmpty(eventIds)) {
            return;
        }
        // The flag is stored as text; e.g. ids [5, 9] with true set fhasvoucher to "1" on the rows
        // whose fid is 5 or 9.
        SqlBuilder sql = new SqlBuilder().append("update t_ai_event set fhasvoucher = ? where ", hasVoucher ? "1" : "0")
                .appendIn("fid", eventIds);
        DB.update(ROUTE, sql);
    }

    /**
     * The voucher links (ai_daptracker rows: voucherid, org) of one external data record.
     */
    public static DynamicObjectCollection queryDapRelationById(Long eventId) {
        // Matches on sourcebillid only, so links of every bill type that use this id are returned.
        return QueryServiceHelper.query("ai_daptracker", "id,voucherid,org",
                new QFilter[]{new QFilter("sourcebillid", QFilter.equals, eventId)});
    }
}
