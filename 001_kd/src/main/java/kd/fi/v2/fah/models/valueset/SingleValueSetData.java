/*
 * Value-set line record that adds number, name, description, sequence and a keyed lookup of base
 * properties to the array-backed value set. buildValueSetDataLineParams flattens a line into one
 * parameter array. It first takes each base-property key in getBaseprops order and resolves it
 * through get, then appends the dimension values from getValues. getBaseprops and get must
 * therefore share the same keys, because a key that get does not handle yields null in its slot.
 */
package kd.fi.v2.fah.models.valueset;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.impl.ArrayDataValueSetImpl;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.ValueSetUtil;

public class SingleValueSetData extends ArrayDataValueSetImpl {

    protected String number;
    protected String name;
    protected String description;
    protected int seq;
    /**
     * Key order sets the slot order in the parameter array, and each key maps to a one-element
     * array holding a column name.
     */
    protected LinkedHashMap<String, Object[]> baseprops;

    public SingleValueSetData() {
        super();
    }

    public Object[] buildValueSetDataLineParams() {
        final LinkedHashMap<String, Object[]> bprops = this.getBaseprops();
        // meta must be a FlexFieldGrpCfg, or this cast throws ClassCastException.
        final FlexFieldGrpCfg vstmeta = (FlexFieldGrpCfg) this.meta;
        final String[] valueSetTypeSort = ValueSetUtil.getValueSetTypeSort(vstmeta);
        // Sized as the base props plus the configured dimension count. With the nine default props
        // and three dimension types the array has 12 slots: 0 to 8 hold base values and 9 to 11
        // hold dimensions.
        Object[] result = new Object[bprops.size() + valueSetTypeSort.length];
        //基本属性组
        int index = 0;
        Iterator<Map.Entry<String, Object[]>> iterator = bprops.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object[]> row = iterator.next();
            result[index] = this.get(row.getKey());
            index++;
        }
        //维度属性组
        for (Object obj : this.getValues()) {
            // Dimension values continue from index, right after the last base property.
            result[index] = obj;
            index++;
        }
        return result;
    }

    /**
     * Built lazily on the first call and cached in the field, so later calls return the same map,
     * and any change made to it affects every later line.
     */
    public LinkedHashMap<String, Object[]> getBaseprops() {
        if (this.baseprops != null) {
            return this.baseprops;
        }
        LinkedHashMap<String, Object[]> result = new LinkedHashMap<>(9);
        result.put("parent_id", new Object[]{"fvaluesettypeid"});
        result.put("id", new Object[]{"fid"});
        result.put("segment", new Object[]{"fnumber"});
        result.put("segmentname", new Object[]{"fname"});
        result.put("description", new Object[]{"fdescription"});
        result.put("effectdate", new Object[]{"feffectdate"});
        result.put("expiredate", new Object[]{"fexpiredate"});
        result.put("enabled", new Object[]{"fenable"});
        result.put("seq", new Object[]{"fseq"});
        this.baseprops = result;
        return result;
    }

    /**
     * Sets only id, number and name, so description stays null and seq stays 0 until they are set.
     */
    public SingleValueSetData(Long id, String number, String name) {
        this.id = id;
        this.number = number;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @SuppressWarnings("java:S131")
    public Object get(String param) {
        // Keys that StringUtils.isBlank accepts return null before the switch is reached.
        if (StringUtils.isBlank(param)) {
            return null;
        }
        Object result = null;
        switch (param) {
            case "parent_id":
                // parent_id is always 0L, whatever the line holds.
                result = 0L;
                break;
            case "id":
                result = this.id;
                break;
            case "segment":
                result = this.number;
                break;
            case "segmentname":
                result = this.name;
                break;
            case "description":
                result = this.description;
                break;
            case "effectdate":
                result = this.effectDate;
                break;
            case "expiredate":
                result = this.expireDate;
                break;
            case "enabled":
                result = this.enabled;
                break;
            case "seq":
                // seq is returned boxed as an Integer.
                result = this.seq;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

}
