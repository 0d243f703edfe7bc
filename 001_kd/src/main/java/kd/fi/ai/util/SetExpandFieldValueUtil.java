/*
 * Copies a map of extension field values onto a voucher, converting each value to suit the type of
 * the voucher property with the same key. Keys the voucher has no property for are skipped. Base
 * data fields get their id written to "<key>_id", with string values resolved as numbers through a
 * thread-cached query; head fields also get the loaded object when a task context is supplied.
 * Date fields accept a yyyy-MM-dd string, a Long of epoch milliseconds or a Date, and are stored
 * cut to the day; values of every other type are set unchanged.
 */
package kd.fi.ai.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.entity.property.BasedataProp;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.v2.fah.utils.StringUtils;

public class SetExpandFieldValueUtil {
   /**
    * Passes no task context and isHeadField false, so base data fields receive only their "_id"
    * value.
    */
   public static void setExpandFieldValue(DynamicObject voucher, Map<String, Object> expandFieldValue, Long orgId) {
      setExpandFieldValue((ISingleTaskContext)null, voucher, expandFieldValue, orgId, false);
   }

   public static void setExpandFieldValue(ISingleTaskContext taskCtx, DynamicObject voucher, Map<String, Object> expandFieldValue, Long orgId, boolean isHeadField) {
      IDataEntityType voucherType = voucher.getDataEntityType();
      DataEntityPropertyCollection propertys = voucherType.getProperties();

      for (Map.Entry<String, Object> entry : expandFieldValue.entrySet()) {
         String fieldKey = entry.getKey();
         if (!propertys.containsKey(fieldKey)) {
            continue;
         }

         IDataEntityProperty prop = propertys.get(fieldKey);
         Class<?> type = prop.getPropertyType();
         Object value = entry.getValue();
         // Base data properties report DynamicObject as their type, and the cast to BasedataProp
         // relies on that.
         if (type.equals(DynamicObject.class)) {
            BasedataProp baseProp = (BasedataProp)prop;
            Object baseDataID;
            if (value instanceof String) {
               // a string value is a base data number; resolve it to its id once per thread
               baseDataID = ThreadCache.get(SetExpandFieldValueUtil.class.getSimpleName() + orgId + baseProp.getBaseEntityId() + value, () -> {
                  return loadBasedataByNumber(orgId, value, baseProp);
               });
               voucher.set(fieldKey + "_id", baseDataID);
            } else {
               // A value that is not a string is taken to be the id already and is written
               // unchanged.
               baseDataID = value;
               voucher.set(fieldKey + "_id", value);
            }

            // The full object is loaded only for head fields with a context; without one only the
            // id is set.
            if (isHeadField && taskCtx != null) {
               voucher.set(fieldKey, BaseDataLoader.loadHeadExtFieldValue(taskCtx, baseProp.getBaseEntityId(), baseDataID, orgId));
            }
         } else if (!type.equals(Date.class) || !StringUtils.isNotEmpty(String.valueOf(value))) {
            voucher.set(fieldKey, value);
         } else {
            // SimpleDateFormat is not thread-safe, so a fresh one is made for each date value.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            if (value instanceof String && StringUtils.isNotEmpty(String.valueOf(value))) {
               try {
                  // A string that does not parse is wrapped in a KDException with systemError,
                  // which stops the remaining fields from being set.
                  date = sdf.parse(value + "");
               } catch (ParseException e) {
                  throw new KDException(e, BosErrorCode.systemError, new Object[0]);
               }
            } else if (value instanceof Long) {
               // A Long is read as epoch milliseconds.
               date = new Date((Long)value);
            } else {
               // Any other type is cast to Date, so a value of an unexpected type throws
               // ClassCastException here.
               date = value == null ? null : (Date)value;
            }

            // drop the time part
            if (date != null) {
               try {
                  // The format-then-parse round trip keeps only year, month and day in the default
                  // time zone, leaving the time at midnight.
                  date = sdf.parse(sdf.format(date));
               } catch (ParseException e) {
                  throw new KDException(e, BosErrorCode.systemError, new Object[0]);
               }
            }

            voucher.set(fieldKey, date);
         }
      }
   }

   /**
    * Looks up the primary key of the base data whose number property equals the value, limited by
    * the org's base data filter, and returns at most one id, or null when none matches.
    */
   private static Object loadBasedataByNumber(Long orgId, Object value, BasedataProp baseProp) {
      String entityId = baseProp.getBaseEntityId();
      String numberProp = baseProp.getNumberProp();
      List<QFilter> filterList = new ArrayList(2);
      QFilter numberFilter = new QFilter(numberProp, "=", value);
      filterList.add(numberFilter);
      QFilter orgFilter = BaseDataServiceHelper.getBaseDataFilter(entityId, orgId);
      // With no org filter returned, the lookup runs on the number alone across all orgs.
      if (orgFilter != null) {
         filterList.add(orgFilter);
      }

      List<Object> ids = QueryServiceHelper.queryPrimaryKeys(entityId, filterList.toArray(new QFilter[0]), numberProp, 1);
      return ids.isEmpty() ? null : ids.get(0);
   }
}
