/*
 * Collects the distinct values seen for each column of one mapping, along with its id, serial
 * number, status and effect and expire dates. It also reports how many value combinations those
 * columns span. Values are fed in with addFieldValue, and getTotalCombinationCount caches its
 * first answer, so read it only after all values are in.
 */
package kd.fi.v2.fah.services.dto;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MappingData {
    private long mappingId;
    private int serialNumber;
    private String status;
    private Date effectDate;
    private Date expireDate;
    private final int colCount;
    private Integer totalCombinationCount;
    /**
     * Insertion-ordered map from column index to a HashSet, so a repeated value in one column is
     * counted once.
     */
    private final Map<Integer, Set<Object>> fieldValueSetMap = new LinkedHashMap<>(8);

    public MappingData(int colCount) {
        this.colCount = colCount;
    }

    public Date getEffectDate() {
        return this.effectDate;
    }

    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    public Date getExpireDate() {
        return this.expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public void setMappingId(long mappingId) {
        this.mappingId = mappingId;
    }

    public long getMappingId() {
        return this.mappingId;
    }

    public int getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void addFieldValue(int colIndex, Object fieldValue) {
        fieldValueSetMap.computeIfAbsent(colIndex, k -> new HashSet<>(8))
                .add(fieldValue);
    }

    /**
     * The result is the product of the per-column set sizes, or 0 unless exactly colCount columns
     * hold values. For example, colCount 2 with {a,b} and {x,y,z} gives 6, but only one filled
     * column gives 0.
     */
    public int getTotalCombinationCount() {
        if(null == totalCombinationCount) {
            if (fieldValueSetMap.size() == 0 || fieldValueSetMap.size() != colCount) {
                totalCombinationCount = 0;
            } else {
                totalCombinationCount = fieldValueSetMap.values().stream().map(Collection::size).reduce((a, b) -> a * b).orElseGet(() -> 0);
            }
        }

        return totalCombinationCount;
    }

    /**
     * Returns null for a column index that never received a value.
     */
    public Set<Object> getMultiFieldValues(int colIndex) {
        return this.fieldValueSetMap.get(colIndex);
    }
}
