/*
 * Holds an ordered, keyed collection of flex column configs, keyed by flex field number, along
 * with settings for the owning entity, the table, a type id and an enabled flag. Configs enter
 * through batchAdd, which also records each one in a transient lookup index keyed by database
 * column name. clear and reset empty that index together with the storage. flush sets each cached
 * config's back-reference to this group before the storage is flushed. Readers can look up a
 * config by field number or by column name, list the column names of one naming kind, sort the
 * configs, or dump a readable tree of the group.
 */
package kd.fi.v2.fah.models.flex;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.StringUtils;

public class FlexFieldGrpCfg extends BaseModelCollection<String, FlexFieldCfg> implements IFlexGrpMeta<FlexFieldCfg> {
    @JSONField(ordinal = 111)
    protected boolean enabled;
    @JSONField(ordinal = 112)
    protected String ownerEntityNum;
    @JSONField(ordinal = 113)
    protected String ownerTableName;
    @JSONField(ordinal = 114, deserializeUsing = LongJsonDeserializer.class)
    protected Long typeId;
    /**
     * Not serialized and filled only by batchAdd. After deserialization it stays null until
     * batchAdd runs, and until then column-name lookups return null.
     */
    protected transient Map<String, FlexFieldCfg> dbFieldNumLookupIndex;
    protected boolean needReprocessMapResult = false;

    public FlexFieldGrpCfg(){
        super();
    }
    public FlexFieldGrpCfg(Long id, String number, String name){
        super(id, number, name);
    }
    @Override
    public String toString() {
        return "FlexFieldGrpCfg{" +
            "id=" + id +
            ", number='" + number + '\'' +
            ", name='" + name + '\'' +
            ", enabled=" + enabled +
            ", ownerTableName='" + ownerTableName + '\'' +
            ", ownerEntityNum='" + ownerEntityNum + '\'' +
            ", needReprocessMapResult='" + needReprocessMapResult + '\'' +
            ", typeId=" + typeId +
            ", collections=" + collections +
            ", dbFieldNumLookupIndex=" + dbFieldNumLookupIndex +
            ", description='" + description + '\'' +
            '}';
    }
    /**
     * Writes this group's header at the given depth, then one line per child. Each child line
     * begins with the prefix for the next depth plus a newline. A null builder is ignored, and an
     * empty group writes only its header.
     */
    public void dumpCfgModel(StringBuilder output, String levelPrefix, int level){
        if(output == null) {
            return;
        }
        output.append(StringUtils.buildPrefix(levelPrefix, level));
        output.append(String.format("[id=%s, number=%s, name=%s, TableName=%s, EntityNum=%s, typeId=%s, needReprocessMapResult=%s]"
            , id, number, name,  ownerTableName, ownerEntityNum, typeId, this.needReprocessMapResult));
        String childPrefix = StringUtils.buildPrefix(levelPrefix, level+1) + "\n";
        if(collections == null || collections.isEmpty()){
            return;
        }
        FlexFieldCfg child;
        for(Iterator<FlexFieldCfg> iter = ((BaseMutableArrayMapStorage<?, FlexFieldCfg>) (BaseMutableArrayMapStorage) collections).iterator(); iter.hasNext();){
            child = iter.next();
            output.append(childPrefix).append(child.toString());
        }
    }

    public void dumpCfgModel(StringBuilder output, int level){
        dumpCfgModel(output, "   ", level);
    }
    public void dumpCfgModel(StringBuilder output){
        dumpCfgModel(output, "   ", 0);
    }
    /**
     * Returns one name per config, in the storage's iteration order, picked by the requested kind.
     * Any kind not handled by the switch throws IllegalArgumentException.
     */
    public List<String> getColumnNames(IValueSetMeta.ColumnNameType nameType){
        List<String> result = new LinkedList<>();
        String buf;
        for(Iterator<FlexFieldCfg> iter = ((BaseMutableArrayMapStorage<?, FlexFieldCfg>) (BaseMutableArrayMapStorage) collections).iterator(); iter.hasNext();){
            FlexFieldCfg fieldCfg = iter.next();
            switch (nameType){
                case Defined_Number:
                    buf = fieldCfg.getNumber();
                    break;
                case Alias_Name:
                    buf = fieldCfg.getAlias();
                    break;
                case Display_Name:
                    buf = fieldCfg.getName();
                    break;
                case DB_Column_Number:
                    buf = fieldCfg.getDbFieldNum();
                    break;
                case Description:
                    buf = fieldCfg.getDescription();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown Column Name Type:" + nameType);
            }
            result.add(buf);
        }
        return result;
    }

    /**
     * The argument's toString() is used as the storage key, so numeric or other non-string keys
     * match by their text form.
     */
    public FlexFieldCfg getFlexFieldCfgByFlexFieldNum(Object flexFieldNumber){
        if(flexFieldNumber == null) return null;
        return (FlexFieldCfg) ((BaseMutableArrayMapStorage) collections).get(flexFieldNumber.toString());
    }

    /**
     * Looks the name up only in the column-name index. flexGrpCode is not used, and an empty name
     * or an unbuilt index gives null.
     */
    public FlexFieldCfg getFlexFieldCfgByTableFieldNum(String tableFieldNum, int flexGrpCode){
        if(StringUtils.isNotEmpty(tableFieldNum) && this.dbFieldNumLookupIndex != null){
            return this.dbFieldNumLookupIndex.get(tableFieldNum);
        }
        return null;
    }

    /**
     * Skips null entries. It returns false only when there is nothing to process.
     */
    protected boolean updateFlexFieldParent(Collection<FlexFieldCfg> newValues){
        if(newValues == null || newValues.isEmpty()) return false;
        FlexFieldCfg cfg;
        for(Iterator<FlexFieldCfg> iter = newValues.iterator(); iter.hasNext();){
            cfg = iter.next();
            if(cfg == null) continue;
            cfg.set__parent(this);
        }
        return true;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public void clear() {
        super.clear();
        if(this.dbFieldNumLookupIndex != null){
            this.dbFieldNumLookupIndex.clear();
        }
    }

    /**
     * The lookup index is emptied first because the storage is about to be resized or replaced.
     * The storage is created only if none exists yet.
     */
    @Override
    public void reset(final int newSize, final Class<FlexFieldCfg> clazzType) {
        if(this.dbFieldNumLookupIndex != null){
            this.dbFieldNumLookupIndex.clear();
        }
        if(this.collections == null){
            this.collections = __createStorage(newSize, clazzType);
        }
        else{
            ((BaseMutableArrayMapStorage) collections).reset(newSize, clazzType);
        }
    }

    /**
     * Always returns true, so batchAdd is never blocked by this check.
     */
    protected boolean updateFlexFieldSeqNo(Collection<? extends FlexFieldCfg> newValues){
        return true;
    }

    /**
     * If the base add fails, it returns -1 before the index is touched. Otherwise each added
     * config is indexed by its column name. When two configs share a column name, the later one
     * wins; for example, two configs named f1 leave only the second in the index.
     */
    @Override
    public int batchAdd(Collection<? extends FlexFieldCfg> newValues){
        if(this.updateFlexFieldSeqNo(newValues)){
            int result = super.batchAdd(newValues);
            if(result < 0) return -1;
            if(this.dbFieldNumLookupIndex == null){
                this.dbFieldNumLookupIndex = new HashMap<>(newValues.size());
            }
            for(FlexFieldCfg fieldCfg : newValues){
                this.dbFieldNumLookupIndex.put(fieldCfg.getDbFieldNum(), fieldCfg);
            }
            return result;
        }
        return -1;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public boolean flush() {
        if(this.collections != null){
            if(((BaseMutableArrayMapStorage) this.collections).getValues() == null) {
                this.updateFlexFieldParent(((BaseMutableArrayMapStorage<?, FlexFieldCfg>) (BaseMutableArrayMapStorage) this.collections).getCacheList());
            }
            return this.collections.flush();
        }
        return false;
    }

    public List<FlexFieldCfg> getAllSortedFlexFieldCfgs(){
        return getSortedFlexFieldCfgs(-1);
    }
    /**
     * flexGrpCode is not used. The result wraps the array from getValues() with Arrays.asList and
     * is sorted through compare on a throwaway FlexFieldCfg, because compare is an instance
     * method.
     */
    public List<FlexFieldCfg> getSortedFlexFieldCfgs(int flexGrpCode){
        List<FlexFieldCfg> result = Arrays.asList(((BaseMutableArrayMapStorage<?, FlexFieldCfg>) (BaseMutableArrayMapStorage) this.collections).getValues());
        final FlexFieldCfg cfg = new FlexFieldCfg();
        result.sort((o, n) -> cfg.compare(o, n));
        return result;
    }

    @Override
    public void forEach(BiConsumer<Integer, FlexFieldCfg> consumer) {
        if(consumer == null || this.collections == null || this.collections.isEmpty()) return;
        int i = 0;
        for(FlexFieldCfg fieldCfg : (BaseMutableArrayMapStorage<?, FlexFieldCfg>) (BaseMutableArrayMapStorage) this.collections){
            consumer.accept(i++, fieldCfg);
        }
    }

    public int totalFieldCnt(){
        return this.size();
    }
    public String getFlexStructNumber(){
        return this.ownerEntityNum;
    }

    /**
     * Looks up by position. Unlike getColumnBySeq, it does not check for missing storage first.
     */
    public DataValueTypeEnum getColumnDataType(int index) {
        return collections.get(index).getDataType();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getOwnerEntityNum() {
        return ownerEntityNum;
    }

    public void setOwnerEntityNum(String ownerEntityNum) {
        this.ownerEntityNum = ownerEntityNum;
    }

    public String getOwnerTableName() {
        return ownerTableName;
    }

    public void setOwnerTableName(String ownerTableName) {
        this.ownerTableName = ownerTableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public int columnCnt() {
        return size();
    }

    @Override
    public FlexFieldCfg getColumnBySeq(int index) {
        return this.collections!=null?this.collections.get(index):null;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public boolean isNeedReprocessMapResult() {
        return needReprocessMapResult;
    }

    public void setNeedReprocessMapResult(boolean needReprocessMapResult) {
        this.needReprocessMapResult = needReprocessMapResult;
    }
}
