/*
 * Finds duplicate dispatch-rule rows for the given pkId by walking a query result. Consecutive
 * rows that share org, value zone and hash code count as one run. Each run is kept as a list of
 * DupCheckPojo, and every new row is compared with the earlier rows of its run. The serial numbers
 * of matching rows collect in a set, which is filed under "orgId$valuezone" when the run ends.
 */
package kd.fi.v2.fah.services;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.dao.config.event.FahDispatchRuleDaoImpl;
import kd.fi.v2.fah.models.mapping.dupcheck.DupCheckPojo;

public class DuplicateDispatchChecker {
    public Map<String, List<Set<Integer>>> checkDuplicate(Long pkId) {
        DataSet dataSet = FahDispatchRuleDaoImpl.queryRepeatedRecordsByHashCode(pkId);
        Map<String, List<Set<Integer>>> result = new HashMap<>();
        PairTuple<String, List<DupCheckPojo>> cache = new PairTuple<>(null, new LinkedList<>());
        Set<Integer> serialNumsCache = new TreeSet<>();
        String lastOrgZone = "";
        while (dataSet.hasNext()) {
            Row row = dataSet.next();

            Long orgId = row.getLong("forgid");
            String valuezone = row.getString("fvaluezone");
            Long hashcode = row.getLong("fhashcode");
            // Rows with equal keys are grouped only while they are consecutive; the same key
            // reappearing after a different key starts a fresh run.
            String key = orgId + valuezone + hashcode;

            if (cache.getKey() == null) {
                lastOrgZone = orgId + "$" + valuezone;
                cache.setKey(key);
            }

            DupCheckPojo currentObj = generateDupCheckPojo(row);

            if (key.equals(cache.getKey())) {

                if (!cache.getValue().isEmpty()) {
                    hasDupValue(currentObj, cache.getValue(), serialNumsCache);
                }
                cache.getValue().add(currentObj);
            } else {
                if (!serialNumsCache.isEmpty()) {
                    // A set is filed only if the finished run had matches. For example, serials 3,
                    // 5 and 7 in one run, with 5 and 7 each equal to 3, give one set {3, 5, 7}.
                    result.computeIfAbsent(lastOrgZone, k -> new LinkedList<>()).add(serialNumsCache);
                    serialNumsCache = new TreeSet<>();
                }
                lastOrgZone = orgId + "$" + valuezone;
                cache.setKey(key);
                cache.setValue(new LinkedList<>());
                cache.getValue().add(currentObj);
            }
        }

        // Files the last run, because no key change closes it inside the loop.
        if (!serialNumsCache.isEmpty()) {
            result.computeIfAbsent(lastOrgZone, k -> new LinkedList<>()).add(serialNumsCache);
        }
        // 关闭dataSet
        dataSet.close();
        return result;
    }

    /**
     * Stops at the first equal earlier row, so each new row adds at most itself and one partner to
     * the run's set.
     */
    private boolean hasDupValue(DupCheckPojo currentObj, List<DupCheckPojo> values, Set<Integer> serialNumsCache) {

        for (DupCheckPojo dupCheckPojo : values) {
            if (currentObj.isEqual(dupCheckPojo)) {
                serialNumsCache.add(currentObj.getSerialNum());
                serialNumsCache.add(dupCheckPojo.getSerialNum());
                return true;
            }
        }
        return false;
    }

    private DupCheckPojo generateDupCheckPojo(Row row) {
        DupCheckPojo dupCheckPojo = new DupCheckPojo();
        dupCheckPojo.setEffectdate(row.getDate("feffectdate"));
        dupCheckPojo.setExpiredate(row.getDate("fexpiredate"));
        dupCheckPojo.setSerialNum(row.getInteger("fserialnumber"));
        List<Object> values = new ArrayList<>(10);
        for (int i = 1; i <= 10; i++) {
            Object value = row.get("ftxtattr" + i);
            values.add(value);
        }
        dupCheckPojo.setValues(values);
        return dupCheckPojo;
    }

}
