package kd.fi.v2.fah.util;

import java.util.Set;
import java.util.TreeSet;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.fi.v2.fah.services.DuplicateMappingChecker;

/**
 * 映射值去重校验: checks the unpublished rows of a value mapping for duplicates (among themselves
 * and against the published rows).
 */
public final class ValueSetDuplicateCheckUtil {

    private ValueSetDuplicateCheckUtil() {
    }

    /** Throws when a row duplicates another; the message lists the serial numbers involved. */
    public static void checkDuplicate(long mapTypeId) {
        Set<Integer> duplicateSerialNumbers = new TreeSet<>();
        new DuplicateMappingChecker().checkDuplicate(mapTypeId, resultMap -> resultMap.values().forEach(result -> {
            duplicateSerialNumbers.add(result.getSerialNumber());
            duplicateSerialNumbers.addAll(result.getDuplicateSerialNumbers());
        }));
        if (!duplicateSerialNumbers.isEmpty()) {
            throw new KDBizException(String.format(ResManager.loadKDString("映射数据重复，序号：%s。",
                    "ValueSetDuplicateCheckUtil_0", "fi-ai-business"), duplicateSerialNumbers));
        }
    }
}
