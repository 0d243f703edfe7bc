/*
 * Keeps elements in one typed array plus a store position that appends advance. The array length
 * is what size() reports, while isEmpty() and the append methods use the position, so the two can
 * differ when slots past the position are unfilled. Writes go through ensureCapacity, which
 * allocates or grows the array to exactly the requested length and switches to an Object[] copy
 * when an incoming class gives a different array class. Removal methods build a shorter array and
 * lower the position. The JSON hooks read and write the array, position and class type, and all
 * three decide equals and hashCode.
 */
package kd.fi.v2.fah.storage.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kd.fi.bd.util.data.IDataValueUtil;
import kd.fi.bd.util.iterators.impl.ArrayIterator;
import kd.fi.v2.fah.serializer.ICustomJsonSerialize;
import kd.fi.v2.fah.serializer.ISupportDeepEqual;
import kd.fi.v2.fah.serializer.ObjectArrayJsonSerializer;
import kd.fi.v2.fah.storage.IOpenDataStorage;
import kd.fi.v2.fah.utils.ArrayUtils;

/**
 * 大部分场景下的基于一维数组来存储数据的实现，适用于大部分场景，但对于数据量较大且有频繁删除、新增行操作的场景除外（可能需进行较多的数组拷贝，耗时）
 * @param <V>
 */
public class MutableArrayStorage<V> implements
        IOpenDataStorage<V>, ICustomJsonSerialize, ISupportDeepEqual {

    //当前记录的clazzType
    @JSONField(ordinal = 1)
    protected Class<?> _clazzType;

    /**
     * Backing array; its runtime component type normally matches _clazzType, but ensureCapacity
     * may replace it with an Object[] copy. Slots at or past the store position are allocated but
     * not yet filled by appends. getValues, toArrayEx and the JSON getter hand out this same array
     * rather than a copy.
     */
    @JSONField(ordinal = 2, serializeUsing = ObjectArrayJsonSerializer.class, deserializeUsing = ObjectArrayJsonSerializer.class)
    protected V[] values;

    //当前存储的元素的指针，已存储的最后元素的pos - 1，当前不会算进去
    @JSONField(serialize = false)
    @JsonIgnore
    protected int __current_store_pos;

    /**
     * Leaves values null; the first set, add or batchAdd allocates it through ensureCapacity,
     * which needs a class from _clazzType or from a non-null value and otherwise throws.
     */
    public MutableArrayStorage(){
        this.__current_store_pos = 0;
        this._clazzType = null;
    }

    /**
     * The store position starts at values.length, so later appends go after every given element.
     * When the array's component type equals clazzType, the caller's array is used as is and later
     * writes show through to it; otherwise the result of ArrayUtils.copyArray becomes the storage.
     */
    public MutableArrayStorage(Object[] values, Class clazzType){
        if(values == null)
            throw new IllegalArgumentException("Initial Array cannot be null!");
        if(clazzType == null)
            throw new IllegalArgumentException("Initial Array Class Type cannot be null!");
        this._clazzType = clazzType;
        this.__current_store_pos = values.length;
        if(values.getClass().getComponentType().equals(clazzType)){
            this.values = (V[]) values;
        }else{
            this.values = (V[]) ArrayUtils.copyArray(values, clazzType);
        }
    }

    public MutableArrayStorage(int initialSize, Class clazzType){
        this._clazzType = clazzType;
        this.values = (V[]) Array.newInstance(clazzType, initialSize);
        this.__current_store_pos = 0;
    }

    /**
     * 返回一个底层存储使用Object[]数组实现的MutableArrayStorage
     * @return MutableArrayStorage<Object>
     */
    public static MutableArrayStorage<Object> getObjectArrayStorage(int initialSize){
        // Because the constructor sets the store position to the array length, the first addEx
        // writes after initialSize null slots; for initialSize 4 the first append lands at index 4
        // and grows the array to 5 slots.
        MutableArrayStorage<Object> retStorage = new MutableArrayStorage(
                new Object[initialSize],
                Object.class);
        return retStorage;
    }

    /**
     * 将一个Object[]包装到新的MutableArrayStorage中，使用该值作为底层存储
     * 注意：
     * 1. 直接使用原始source数组作为底层存储，对元素的修改会反映到source上
     * 2. 如果要修改存储空间大小，采用的是Arrays.copyOf进行重新分配，因此不会影响原始的数据格局
     * @param source
     * @return
     */
    public static MutableArrayStorage<Object> buildObjectArrayStorage(Object[] source){
        // A source whose runtime type is exactly Object[] is wrapped; a typed array such as
        // String[] has a different component type and is passed through ArrayUtils.copyArray
        // instead.
        return new MutableArrayStorage(source, Object.class);
    }

    /**
     * Takes the source's class type, its store position and a shallow copy of its array, so the
     * two storages share element objects but not slots; when the source array is null, this
     * storage keeps its own array.
     */
    public void copyFrom(MutableArrayStorage<V> srcStorage){
        this._clazzType = srcStorage._clazzType;
        this.__current_store_pos = srcStorage.__current_store_pos;
        if(srcStorage.values != null){
            this.values = Arrays.copyOf(srcStorage.values, srcStorage.values.length);
        }
    }

    /**
     * Checks against the allocated length, not the store position, so get can read slots that no
     * append has filled and returns null for them.
     */
    protected boolean validateIndex(int index){
        return values != null &&
                index >= 0 &&
                index < values.length;
    }

    /**
     * Uses _clazzType when set; otherwise takes the class of the first non-null element and caches
     * it in _clazzType, so later calls return that class even if the element changes. Returns null
     * for a null or all-null array.
     */
    protected Class<?> getItemClazzType(){
        if(_clazzType != null)
            return this._clazzType;
        if(values != null){
            for(int i = 0; i < values.length; i++){
                if(values[i] != null)
                    return (_clazzType = values[i].getClass());
            }
        }
        return null;
    }

    /**
     * 扩展容量，不影响当前的位置指针
     * @param requiredSize
     * @return
     */
    public boolean ensureCapacity(int requiredSize, Class<?> clazzType){
        // Delegates with increaseStorePos false, so growing the array leaves the store position
        // where it is.
        return ensureCapacity(requiredSize, clazzType, false);
    }

    /**
     * Returns false only for a requiredSize of zero or less, and true otherwise, including when
     * the array is already large enough and nothing changes. Growth is to exactly requiredSize
     * with no spare room, so each append past the end copies the whole array once. With
     * increaseStorePos, the position jumps to requiredSize only when an array was allocated or
     * grown.
     */
    public boolean ensureCapacity(int requiredSize, Class<?> clazzType, boolean increaseStorePos){
        if(requiredSize <= 0)
            return false;
        if(values == null){
            if(this._clazzType == null){
                this._clazzType = clazzType;
            }
            if(this._clazzType != null){
                values = (V[]) Array.newInstance(this._clazzType, requiredSize);
                if(increaseStorePos){
                    this.__current_store_pos = requiredSize;
                }
            }else{
                throw new IllegalArgumentException("Unknown Class Type!");
            }
        }else if(requiredSize > values.length){
            // Compares the current array class with the array class of the incoming type. For
            // example, a String[] given Integer, or an Object[] given String, both differ and take
            // the Object[] path, so elements of mixed classes fit. A null clazzType keeps the
            // current array type.
            if(clazzType != null && !values.getClass().equals(((V[])Array.newInstance(clazzType, 0)).getClass())){
                //目标V不是当前数组类型的，肯定是Object[]类型，因此通过Arrays.copyOf(original, newLength, newType) copy到新的对象
                values = (V[]) Arrays.copyOf(values, requiredSize, Object[].class);
            }else{
                values = Arrays.copyOf(values, requiredSize);
            }
            if(increaseStorePos){
                this.__current_store_pos = requiredSize;
            }
        }
        return true;
    }

    /**
     * 获取指定pos的item内容
     * @param index
     * @return
     */
    @Override
    public V get(int index) {
        // A negative or out-of-range index, or a null array, gives null rather than an exception.
        return validateIndex(index) ? values[index] : null;
    }

    /**
     * 设置指定pos的值，如果pos超出原始长度，则默认进行扩充
     * @param index
     * @param value
     * @return
     */
    @Override
    public V set(int index, V value){
        // Grows the array to index + 1 when needed, using the value's class for the type check,
        // and returns the stored value. A negative index makes requiredSize zero or less, so
        // nothing is written and null comes back. The store position does not move: with position
        // 2, set(5, x) grows the array to 6 slots, and the next addEx writes index 2.
        return ensureCapacity(index + 1, value != null ? value.getClass() : null)
                ? (values[index] = value) : null;
    }

    /**
     * 数组新增元素，会被认为是新的编码行，因此__current_store_pos会进行加一
     * @param value
     * @return
     */
    @Override
    public int addEx(V value) {
        set(this.__current_store_pos, value);
        // Returns the index just written and then advances the position; with position 3, the
        // value goes to slot 3, 3 is returned and the position becomes 4.
        return this.__current_store_pos++;
    }

    /**
     * Only fills _clazzType while it is still null, taking the class of the first non-null
     * element; a type that is already known is returned unchanged, whatever classes the new values
     * have.
     */
    protected Class<?> foundClassType(Collection<? extends V> newValues){
        if(this._clazzType == null){
            for(V val : newValues){
                if(val != null){
                    this._clazzType = val.getClass();
                    break;
                }
            }
        }
        return this._clazzType;
    }
    /**
     * Reserves room for all new values in one ensureCapacity call, then writes them in iteration
     * order from the current position. Returns the new position, or -1 for a null or empty
     * collection; for example, position 2 plus three values fills slots 2 to 4 and returns 5.
     */
    @Override
    public int batchAdd(java.util.Collection<? extends V> newValues) {
        if(newValues != null && !newValues.isEmpty()){
            if(ensureCapacity(this.__current_store_pos + newValues.size(), foundClassType(newValues))){
                for(V val : newValues){
                    values[this.__current_store_pos++] = val;
                }
            }
            return this.__current_store_pos;
        }
        return -1;
    }

    /**
     * Returns the live array including slots past the store position, which hold null after
     * growth; toArrayEx returns the same reference.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public V[] getValues(){
        return this.values;
    }

    @Override
    public V[] toArrayEx(){
        return this.values;
    }

    /**
     * Delegates to addEx and reports success when the returned slot index is zero or more.
     */
    @Override
    public boolean add(V v) {
        return addEx(v) >= 0;
    }

    /**
     * Elements are copied into a fresh Object[], so the clone's slots are independent of this
     * array. The clone's store position becomes the full array length rather than this storage's
     * position, because the array constructor sets it that way. With a class type other than
     * Object, the constructor passes the copy through ArrayUtils.copyArray.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public IOpenDataStorage memberClone(){
        //核心，复制array数据!!!
        Object[] newValues = new Object[this.values.length];
        System.arraycopy(this.values, 0, newValues, 0, this.values.length);
        return new MutableArrayStorage(newValues, this._clazzType);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String toString(){
        // Lists every allocated slot, including unfilled nulls past the store position.
        return Arrays.asList(this.values).toString();
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public int size() {
        // Reports the allocated length, not the number of appended values; a storage built with
        // initialSize 10 and never written reports 10.
        return this.values != null ? this.values.length : 0;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isEmpty(){
        // Uses the store position instead, so the same storage can report size() 10 and still be
        // empty.
        return this.__current_store_pos < 1;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public void clear() {
        // Swaps in a zero-length array of the same component type, so the array type and
        // _clazzType survive and later appends regrow from zero.
        if(this.values != null){
            this.values = (V[]) Array.newInstance(this.values.getClass().getComponentType(), 0);
        }
        this.__current_store_pos = 0;
    }

    @Override
    public void reset(int newSize, Class<V> clazzType){
        // A matching length reuses the array by nulling its slots and ignores the clazzType
        // argument; any other length allocates a fresh array of clazzType and makes it the class
        // type. Either way, the store position goes back to zero.
        if(this.values != null && newSize == this.values.length){
            Arrays.fill(this.values, null);
        }else{
            this._clazzType = clazzType;
            this.values = (V[]) Array.newInstance(clazzType, newSize);
        }
        this.__current_store_pos = 0;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void reset(){
        // Nulls every slot but keeps the store position, so later appends continue after the
        // emptied slots.
        if(this.values != null){
            Arrays.fill(this.values, null);
        }
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Iterator<V> iterator() {
        return new ArrayIterator(values);
    }

    /**
     * 返回当前存储元素的指针
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public int getCurrentStorePos(){
        return __current_store_pos;
    }

    /**
     * Allocates with _clazzType, so the class type must be known first.
     */
    protected V[] createArray(int size){
        return (V[]) Array.newInstance(_clazzType, size);
    }

    /**
     * Validates against the allocated length, returns the removed element and lowers the store
     * position by one. The new array is one slot shorter and keeps the old runtime type through
     * Arrays.copyOf, with the tail after index shifted left; removing index 1 from [a, b, c, d]
     * returns b and leaves [a, c, d]. Removing the only element leaves a zero-length array.
     */
    @Override
    public V removeByIndex(int index) {
        if(values != null &&
                index >= 0 &&
                index < values.length){
            V result = values[index];
            V[] newArray = Arrays.copyOf(values, values.length - 1);
            //删除元素在原始长度范围内，需要进行重落位
            if(newArray.length > 0){
                if(index > 0)
                    System.arraycopy(values, 0, newArray, 0, index);
                System.arraycopy(values, index + 1, newArray, index, values.length - 1 - index);
            }
            values = newArray;
            __current_store_pos--;
            return result;
        }
        return null;
    }

    /**
     * Indexes are checked against the allocated length. A single index goes through removeByIndex;
     * several indexes are first sorted in place, which reorders the caller's array, and then split
     * in one pass. Returns the removed elements in ascending index order, or an empty list when
     * nothing is given or the storage has no slots.
     */
    public List<V> removeRowByIndexes(Integer[] removeIndexes) {
        if(size() == 0 || removeIndexes == null || removeIndexes.length == 0){
            return Collections.emptyList();
        }
        if(removeIndexes.length == 1){
            //单行删除
            int removeIndex = removeIndexes[0];
            if(removeIndex >= 0 && removeIndex < size()){
                V item = removeByIndex(removeIndexes[0]);
                return Collections.singletonList(item);
            }
            return Collections.emptyList();
        }
        V[] oldArray = this.values;
        //升序排列，与下方按下标顺序遍历保持一致
        Arrays.sort(removeIndexes);
        int oldSize = size();
        int totalRemoveCnt = removeIndexes.length;
        List<V> newArray = new ArrayList<>(oldSize);
        List<V> removed = new ArrayList<>(totalRemoveCnt);
        int removeIndex = removeIndexes[0], i = 0, curRemoveRowPos = 0;
        V buf = null;
        // One pass moves each element to either list. After a hit the pointer moves past all
        // copies of that index, so a repeated index removes one element. With 5 items, indexes
        // {3,1} become [1,3] and leave items 0, 2 and 4.
        for(i = 0; i < oldSize; i++){
            buf = oldArray[i];
            if(i == removeIndex){
                removed.add(buf);
                while(curRemoveRowPos + 1 < totalRemoveCnt && removeIndex <= i){
                    removeIndex = removeIndexes[++curRemoveRowPos];
                }
            }else{
                newArray.add(buf);
            }
        }
        // Sizing the target with Arrays.copyOf of the old array gives toArray an array of exactly
        // the kept count and of the old runtime type, so the kept elements fill it without a
        // second allocation.
        values = newArray.toArray(Arrays.copyOf(oldArray, oldSize - removed.size()));
        // The position drops by the number of elements actually removed, which a repeated index
        // does not inflate.
        __current_store_pos -= removed.size();
        return removed;
    }

    /**
     * Both bounds are inclusive, and end is clamped to the last slot; a null array, a negative
     * start or a start past the end returns an empty list. With length 5, start 1 and end 2 remove
     * two elements and leave [v0, v3, v4]; start 3 with end 9 removes v3 and v4 by truncation.
     */
    @Override
    public List<V> batchRemoveByRange(int start, int end){
        if(values == null || start < 0){
            return Collections.EMPTY_LIST;
        }
        int oldLength = values.length;
        if(start >= oldLength){
            return Collections.EMPTY_LIST;
        }
        int endPos = Math.min(end, oldLength - 1);
        List<V> resultList = null;
        // With a single slot, the array keeps its length of one and only the slot is nulled,
        // unlike the other branches, which shrink the array.
        if(oldLength == 1){ //删除一个
            resultList = Collections.singletonList(values[0]);
            values[0] = null;
            this.__current_store_pos = 0;
        }else{
            int removeLength = endPos - start + 1;
            if(removeLength >= oldLength){ //全部删除
                // The returned list is backed by the old array, which the storage drops on the
                // next line, so the list keeps its contents.
                resultList = Arrays.asList(values);
                this.values = Arrays.copyOf(this.values, 0);
                this.__current_store_pos = 0;
            }else{ //删除指定范围的元素
                // Copying the prefix only yields a result array of the right length and runtime
                // type; the loop then overwrites it with the removed range.
                V[] removed = Arrays.copyOf(values, removeLength);
                for(int i = start, j = 0; i <= endPos; i++, j++){
                    removed[j] = values[i];
                }
                resultList = Arrays.asList(removed);
                // The position is lowered by the removed count but clamped at zero.
                this.__current_store_pos -= Math.min(this.__current_store_pos, removeLength);
                if(endPos == oldLength - 1){ //删除的是尾部，不需要进行重排列，只需要进行重新分配即可
                    values = Arrays.copyOf(values, start);
                }else{
                    V[] newArray = Arrays.copyOf(values, oldLength - removeLength);
                    if(start > 0)
                        System.arraycopy(values, 0, newArray, 0, start);
                    System.arraycopy(values, endPos + 1, newArray, start, oldLength - 1 - endPos);
                    values = newArray;
                }
            }
        }
        return resultList;
    }

    /**
     * The comparator sees every allocated slot, including null slots past the store position, so
     * it must accept nulls when the array has spare room.
     */
    @Override
    public boolean sort(Comparator<V> comparator){
        if(this.values == null)
            return false;
        Arrays.sort(this.values, comparator);
        return true;
    }

    /**
     * fromIndex is inclusive and toIndex exclusive, as in Arrays.sort, which throws for a range
     * outside the array.
     */
    @Override
    public boolean sort(int fromIndex, int toIndex, Comparator<V> comparator){
        if(this.values == null)
            return false;
        Arrays.sort(this.values, fromIndex, toIndex, comparator);
        return true;
    }

    /**
     * Gives the live array to the JSON writer under the name datas.
     */
    @Override
    @JSONField(name = "datas")
    public Object getJsonSerializeV(){
        return this.values;
    }

    /**
     * Takes the given array as storage without copying and treats all of it as filled by moving
     * the position to its length; a null array keeps the old position.
     */
    @JSONField(name = "datas")
    public void setValues(V[] values){
        this.values = values;
        if(this.values != null){
            this.__current_store_pos = this.values.length;
        }
    }

    /**
     * The type comes from the clazzType argument. A value that IDataValueUtil.getObjectEnumType
     * reports as enumerable is collected item by item into an array of clazzType, any other
     * non-null value becomes a one-element array, and null clears both array and position. In
     * every case, the position ends equal to the resulting length.
     */
    @Override
    @JSONField(name = "datas")
    public void setJsonSerializeV(Object values, Class clazzType, boolean caseSensitive){
        this._clazzType = clazzType;
        if(values == null){
            this.values = null;
            this.__current_store_pos = 0;
        }else{
            if(IDataValueUtil.getObjectEnumType(values) > 0){
                //可进行枚举的，比如数组、集合等
                List<V> bufList = new LinkedList<>();
                IDataValueUtil.enumerateObject(values, (index, item) -> {
                    bufList.add((V) item);
                });
                this.values = bufList.toArray((V[]) Array.newInstance(clazzType, 0));
                this.__current_store_pos = this.values.length;
            }else{
                this.values = (V[]) Array.newInstance(clazzType, 1);
                this.values[0] = (V) values;
                this.__current_store_pos = 1;
            }
        }
    }

    /**
     * Picks the class type from the value: exactly one distinct class among the non-null items
     * gives that class, and several or none give Object. The value is enumerated twice, first to
     * count items and collect classes, then to fill the new array at each item's index. Null
     * resets the position and type but leaves the current array.
     */
    @Deprecated
    public Class foundMatchClassType(Object v){
        if(v == null){
            this.__current_store_pos = 0;
            this._clazzType = null;
            return null;
        }
        if(IDataValueUtil.getObjectEnumType(v) > 0){
            //存在多个值情况
            Set<Class> classTypes = new HashSet<>(4);
            int[] cnt = new int[]{0};
            IDataValueUtil.enumerateObject(v, (index, item) -> {
                cnt[0]++;
                if(item != null){
                    classTypes.add(item.getClass());
                }
            });
            if(classTypes.size() == 1){
                this._clazzType = classTypes.iterator().next();
            }else{
                try{
                    this._clazzType = Object.class;
                }catch(Exception ex){
                    throw new IllegalArgumentException("Current Storage Type Not Support Object Type, but found multiple class type!", ex);
                }
            }
            V[] newArray = (V[]) Array.newInstance(this._clazzType, cnt[0]);
            IDataValueUtil.enumerateObject(v, (index, item) -> {
                newArray[index.intValue()] = (V) item;
            });
            this.values = newArray;
        }else{
            this.values = (V[]) Array.newInstance((this._clazzType = v.getClass()), 1);
            this.values[0] = (V) v;
        }
        this.__current_store_pos = this.values.length;
        return this._clazzType;
    }

    /**
     * A null or empty source only nulls the current slots and keeps their length; otherwise the
     * storage takes a shallow copy of src with src's runtime type. Neither path changes the store
     * position or the class type, and this is returned so calls can be chained.
     */
    @Override
    public MutableArrayStorage<V> batchSet(V[] src){
        int targetLength;
        if(src == null || (targetLength = src.length) == 0){
            if(this.values != null){
                Arrays.fill(this.values, null);
            }
        }else{
            this.values = Arrays.copyOf(src, targetLength);
        }
        return this;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Class getCustomSerializeClass(){
        return this._clazzType;
    }

    /**
     * True for any non-empty array, even one holding only nulls.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean needToSerialize(){
        return this.values != null && this.values.length > 0;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void setCustomSerializeClass(Class<?> _clazzType){
        this._clazzType = _clazzType;
    }

    /**
     * Equal only for the same runtime class with equal position, equal class type and element-wise
     * equal arrays, so two storages with the same elements but different positions differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MutableArrayStorage<?> that = (MutableArrayStorage<?>) o;
        return __current_store_pos == that.__current_store_pos && Arrays.equals(values, that.values) && Objects.equals(_clazzType, that._clazzType);
    }

    /**
     * Combines the same three fields as equals, so equal storages get equal hashes.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public int hashCode() {
        int result = Objects.hash(__current_store_pos, _clazzType);
        result = 31 * result + Arrays.hashCode(values);
        return result;
    }
}
