/*
 * Groups keys whose value lists are equal and returns a map from each duplicate key to one
 * representative key of its group; keys that match no other key do not appear in the result. Keys
 * are only compared with others in the same value list of the input map, never across lists. The
 * three public methods differ in how they find equal lists: selfDupCheck2 sorts lists into a
 * TreeMap, selfDupCheck1 compares pairs and keeps a key-to-group index, and selfDupCheck compares
 * pairs with ICommonDataValueUtil.deepEquals and merges through addToResult.
 */
package kd.fi.v2.fah.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import kd.fi.bd.model.common.PairTuple;

public class DimValueSaveUtil {
    /**
     * 按值列表分组，值列表相同的记录归为一组，组内其余key映射到该组第一个key
     */

    public static Map<Long, Long> selfDupCheck2(Map<Long,List<PairTuple<Long,List<Long>>>> tmpMap){
        // Holds one key list per distinct value list, in the order each value list is first seen;
        // the first key in each list becomes the group's base.
        List<List<Long>> resList = new ArrayList<>();
        for (List<PairTuple<Long, List<Long>>> listOfLists : tmpMap.values()) {

            //排序的目的是减少list的比较，相同的list在一起
            Map<List<Long>, List<Long>> grouped = new TreeMap<>((o1, o2) -> {
                int size = Math.min(o1.size(), o2.size());
                for (int i = 0; i < size; i++) {
                    int cmp = o1.get(i).compareTo(o2.get(i));
                    if (cmp != 0) {
                        return cmp;
                    }
                }
                return Integer.compare(o1.size(), o2.size());
            });
            for (PairTuple<Long, List<Long>> innerList : listOfLists) {
                Long key = innerList.getKey();
                List<Long> longList = innerList.getValue();
                // The new list is placed in resList and in the TreeMap as the same object, so
                // adding the key here also fills the entry in resList.
                grouped.computeIfAbsent(longList, k -> {
                    List<Long> list = new ArrayList<>();
                    resList.add(list);
                    return list;
                }).add(key);
            }
        }

        Map<Long, Long> resultMap = new HashMap<>(16);
        for (List<Long> set : resList) {
            // Example: keys 10, 11, 12 with values [1,2], [3], [1,2] give resList [[10,12],[11]]
            // and the result {12=10}; the single-key group adds nothing.
            Long baseId = set.get(0);

            for (int i = 1; i < set.size(); i++) {
                resultMap.put(set.get(i), baseId);
            }
        }
        return resultMap;
    }


    /**
     * Compares every pair within each list, so the work grows with the square of the list size.
     */
    public static Map<Long, Long> selfDupCheck1(Map<Long,List<PairTuple<Long,List<Long>>>> tmpMap){
        List<Set<Long>> result = new ArrayList<>(16);
        Map<Long, Set<Long>> resM = new HashMap<>(16);

        for (List<PairTuple<Long, List<Long>>> list : tmpMap.values()) {
            for( int i = 0; i < list.size() - 1; i++){
                for (int j = i + 1; j < list.size(); j++) {
                    List<Long> value1 = list.get(i).getValue();
                    List<Long> value2 = list.get(j).getValue();
                    Long key1 = list.get(i).getKey();
                    Long key2 = list.get(j).getKey();
                    Set<Long> keys1 = resM.get(key1);
                    Set<Long> keys2 = resM.get(key2);
                    // A pair whose keys already share the same group object is skipped, since
                    // comparing their values again cannot change the grouping.
                    if(keys1 == null || keys2 == null || keys1 != keys2){
                        if(Objects.equals(value1,value2)){
                            Set<Long> keys;
                            // An existing group of either key is reused, so a key equal to a
                            // grouped key joins that group instead of starting a new one.
                            if(keys1 != null){
                                keys = keys1;
                            }else if(keys2 != null) {
                                keys = keys2;
                            }else {
                                keys = new HashSet<>();
                            }
                            result.add(keys);
                            keys.add(key1);
                            keys.add(key2);
                            resM.put(key1,keys);
                            resM.put(key2,keys);
                        }
                    }

                }
            }

        }
        Map<Long, Long> resultMap = new HashMap<>(16);
        for (Set<Long> set : result) {
            // The base is whichever member the HashSet yields first, not necessarily the key that
            // came first in the input list.
            Long baseId = set.iterator().next();
            for (Long id: set) {

                if (id.longValue() != baseId.longValue()) {
                    resultMap.put(id,baseId);
                }
            }
        }
        return resultMap;
    }

    /**
     * 两两比较值列表，相同的key归为一组，组内其余key映射到该组第一个key
     */
    public static Map<Long, Long> selfDupCheck(Map<Long,List<PairTuple<Long,List<Long>>>> map) {
        List<Set<Long>> result = new ArrayList<>(16);
        for (List<PairTuple<Long, List<Long>>> list : map.values()) {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = i + 1; j < list.size(); j++) {
                    // Pairs are matched by ICommonDataValueUtil.deepEquals on the value lists, not
                    // by List.equals.
                    if (ICommonDataValueUtil.deepEquals(list.get(i).getValue(), list.get(j).getValue())) {
                        addToResult(result, list.get(i).getKey(), list.get(j).getKey());
                    }
                }
            }
        }
        Map<Long, Long> resultMap = new HashMap<>(16);
        for (Set<Long> set : result) {
            // As in selfDupCheck1, the base is the first element the set's iterator returns.
            Long baseId = set.iterator().next();
            for (Long id: set) {
                if (id.longValue() != baseId.longValue()) {
                    resultMap.put(id,baseId);
                }
            }
        }
        return resultMap;
    }


    // 将key1、key2加入所有已包含其中之一的分组，都不包含时新建分组
    private static void addToResult(List<Set<Long>> result, Long key1, Long key2) {
        boolean alreadyAdded = false;
        // A key pair is added to every group that already holds either key, so one pair can extend
        // several groups.
        for (Set<Long> longs : result) {
            if(longs.contains(key1) || longs.contains(key2)){
                longs.add(key1);
                longs.add(key2);
                alreadyAdded = true;
            }
        }
        if(!alreadyAdded){
            Set<Long> longs = new HashSet<>(2);
            longs.add(key1);
            longs.add(key2);
            result.add(longs);
        }

    }



}
