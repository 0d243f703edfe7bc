/*
 * Reads the enabled booked-date write-back setting for one source bill type from the cached
 * fah_bookdate configuration. It turns that setting into a BillBookedDateUpdateInfo carrying the
 * bill type, the target field and the date formula.
 */
package kd.fi.v2.fah.dao.event;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.dto.BillBookedDateUpdateInfo;

/**
 * 查询业务单据的入账日期反写配置
 */
public class FahBookDateDao {
    public static BillBookedDateUpdateInfo queryBillBookedDateUpdateInfo(String billType) {
        DynamicObject dynamicObject =
                BusinessDataServiceHelper.loadSingleFromCache(
                    "fah_bookdate",
                    new QFilter("srcbilltype", "=", billType).and(
                        "enable", "=", "1").toArray());
        // Null means no enabled configuration matched the bill type, so callers must handle a null
        // result.
        if (null == dynamicObject) {
            return null;
        }
        DynamicObjectCollection entities = dynamicObject.getDynamicObjectCollection("entity");
        // A header with no entry rows counts as not configured. Only the first entry row's value
        // is used as the formula, even when more rows exist.
        if (CollectionUtils.isEmpty(entities)) {
            return null;
        }
        DynamicObject entry = entities.get(0);
        BillBookedDateUpdateInfo bookedDateUpdateInfo = new BillBookedDateUpdateInfo();
        bookedDateUpdateInfo.setBillType(billType);
        bookedDateUpdateInfo.setBookedDateFieldNum(dynamicObject.getString("rewritefield"));
        bookedDateUpdateInfo.setFormula(entry.getString("bookdatevalue"));
        return bookedDateUpdateInfo;
    }
}
