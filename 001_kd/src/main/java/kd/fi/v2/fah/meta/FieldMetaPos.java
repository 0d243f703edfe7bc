/*
 * Records where each segment of an entity field path lies in its source string and cuts sub-paths
 * out of it. setPathPosInfo takes (type, [start, end]) pairs and fills three pieces of shared
 * state: pathPosInfo with one pair per segment position, pathTypePosInfo with one pair per segment
 * type spanning all its levels, and pathFlags with one bit per type present. The parse and contain
 * methods read pathPosInfo. getEntityQueryPath masks the requested type bits with pathFlags and
 * cuts a single range found by getPathSegmentRange, or joins separate pieces when no such range is
 * found. Throughout, a slot whose start plus end is zero counts as unset.
 */
package kd.fi.v2.fah.meta;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.meta.enums.FieldPathIndexEnum;
import kd.fi.v2.fah.meta.enums.FieldPathTypeEnum;

public class FieldMetaPos implements Serializable {

    /**
     * Delimiter used by the single-delimiter getEntityQueryPath to join pieces when its fallback
     * branch runs.
     */
    public final static char Default_FieldPath_Delimer = '.';

    /**
     * One [start, end) pair per FieldPathIndexEnum position up to ValueField, as used by
     * substring; the default [0, 0] marks an unset slot.
     */
    private int[][] pathPosInfo = new int[FieldPathIndexEnum.ValueField.getPos() + 1][2];

    /**
     * Indexed by FieldPathTypeEnum code. For entries and base properties the pair runs from the
     * first level's start to the last level's end, so one substring covers every level.
     */
    private int[][] pathTypePosInfo = new int[FieldPathTypeEnum.ValueField_Type.getCode() + 1][2];

    /**
     * Bits are 8 for root, 4 for entry, 2 for base property and 1 for value field. setPathPosInfo
     * only ORs bits in and never clears them, so repeated calls accumulate.
     */
    private short pathFlags;

    public static class FieldPathSegInfo implements Serializable {
        private int[] segmentRange;
        private FieldPathTypeEnum segmentType;

    }

    public FieldMetaPos() {
    }

    public FieldMetaPos(Collection<PairTuple<FieldPathTypeEnum, int[]>> pathPosInfo) {
        this();
        setPathPosInfo(pathPosInfo);
    }

    @Override
    public String toString() {
        return "FieldMetaPos{" +
                "pathPosInfo=" + Arrays.deepToString(pathPosInfo) +
                ", pathTypePosInfo=" + Arrays.deepToString(pathTypePosInfo) +
                ", pathFlags=" + pathFlags +
                '}';
    }

    public int[] getPathPos(FieldPathIndexEnum index) {
        if (index == null) return null;
        return index == null ? null : getPathPos(index.getPos());
    }

    /**
     * Out-of-range indexes give null instead of an array index exception.
     */
    protected int[] getPathPos(int posIndex) {
        return posIndex >= 0 && posIndex < pathPosInfo.length ? pathPosInfo[posIndex] : null;
    }

    public boolean containPathType(FieldPathIndexEnum pathType) {
        int[] pos = getPathPos(pathType);
        // Example: [0, 4] counts as present (sum 4), while the default [0, 0] does not.
        return pos != null && pos[0] + pos[1] > 0;
    }

    /**
     * 判断field path是否包含某类型
     *
     * @param pathType
     * @return
     */
    public boolean containPathType(FieldPathTypeEnum pathType){
        if(pathType == null) return false;
        int startPos = FieldPathTypeEnum.Entry_Type.getStartPos();
        switch (pathType) {
            case Root_Entity_Type:
                return containPathType(FieldPathIndexEnum.Root_Entity);
            case Entry_Type:
                // Entries and base properties each occupy getSupportCnt consecutive slots from
                // their start position; any one non-empty level makes the whole type present.
                for (int i = 0; i < FieldPathTypeEnum.Entry_Type.getSupportCnt(); i++) {
                    int[] pos = getPathPos(startPos + i);
                    if(pos != null && pos[0] + pos[1] > 0) return true;
                }
                return false;

            case BaseProp_Type:
                for (int i = 0; i < FieldPathTypeEnum.BaseProp_Type.getSupportCnt(); i++) {
                    int[] pos = getPathPos(FieldPathTypeEnum.BaseProp_Type.getStartPos() + i);
                    if(pos != null && pos[0] + pos[1] > 0) return true;
                }
                return false;

            case ValueField_Type:
                return containPathType(FieldPathIndexEnum.ValueField);
        }
        return false;
    }

    protected String parsePathSegment(String srcPath, int index) {
        if (pathPosInfo == null || srcPath == null) return null;
        int[] pos = getPathPos(index);
        int length = srcPath.length();
        // Requires 0 <= start < length and end <= length. An unset [0, 0] slot on a non-empty path
        // passes that test and yields an empty string, while a path of length 0 always yields
        // null.
        return pos != null && pos[0] >= 0 && pos[0] < length && pos[1] <= length
                ? srcPath.substring(pos[0], pos[1])
                : null;
    }

    public String parseRootEntityNumber(String srcPath) {
        return parsePathSegment(srcPath, FieldPathIndexEnum.Root_Entity.getPos());
    }

    public String parseValueFieldNumber(String srcPath) {
        return parsePathSegment(srcPath, FieldPathIndexEnum.ValueField.getPos());
    }

    public String[] parsePathSegments(String srcPath, FieldPathTypeEnum pathType) {
        if (srcPath == null || pathType == null) return null;
        List<String> result = new ArrayList<>(pathType.getSupportCnt());
        int startPos = pathType.getStartPos();
        int length = srcPath.length();
        int[] pos;
        for (int i = 0; i < pathType.getSupportCnt(); i++) {
            // Unlike parsePathSegment, empty slots with start == end are skipped, so a path with
            // two entry levels set returns two numbers. The slot index is not range-checked, so
            // startPos plus getSupportCnt must fit inside pathPosInfo.
            if ((pos = pathPosInfo[startPos + i]) != null && pos[0] >= 0 && pos[0] < length && pos[1] <= length
                    && pos[0] != pos[1]
            ) result.add(srcPath.substring(pos[0], pos[1]));
        }

        // A type with no usable level gives null rather than an empty array.
        return result.isEmpty() ? null : result.toArray(new String[0]);
    }

    public String[] parseEntryNumber(String srcPath) {
        return parsePathSegments(srcPath, FieldPathTypeEnum.Entry_Type);
    }

    public String[] parseBasePropNumber(String srcPath) {
        return parsePathSegments(srcPath, FieldPathTypeEnum.BaseProp_Type);
    }

    public String getEntityQueryPath(String srcPath, FieldPathTypeEnum... containPathTypes) {
        return getEntityQueryPath(srcPath, Default_FieldPath_Delimer, containPathTypes);
    }

    /**
     * cutModeCode uses the pathFlags bit layout. Modes whose types lie next to each other are cut
     * as one range, from the first type's start to the last type's end, read straight from
     * pathTypePosInfo. Single-type modes return the stored pair itself rather than a copy, so the
     * result must not be written to. Modes 0 and 15 give null because getEntityQueryPath settles
     * them before calling here.
     */
    protected int[] getPathSegmentRange(int cutModeCode, int requirePathFlag) {
        int[] posBuf = new int[2];
        int startCode = -1, endCode = -1;
        switch (cutModeCode) {
            case 0b0000:
            case 0b1111:
                return null;
            case 0b0001: // get value field only
                posBuf = pathTypePosInfo[FieldPathTypeEnum.ValueField_Type.getCode()];
                break;
            case 0b0010: // get base property only
                posBuf = pathTypePosInfo[FieldPathTypeEnum.BaseProp_Type.getCode()];
                break;
            case 0b0011: // get base property and value field only
                posBuf[0] = pathTypePosInfo[FieldPathTypeEnum.BaseProp_Type.getCode()][0];
                posBuf[1] = pathTypePosInfo[FieldPathTypeEnum.ValueField_Type.getCode()][1];
                break;
            case 0b0100: // get bracket only
                posBuf = pathTypePosInfo[FieldPathTypeEnum.Entry_Type.getCode()];
                break;
            case 0b0101: // bracket and value field
                startCode = FieldPathTypeEnum.Entry_Type.getCode();
                endCode = FieldPathTypeEnum.ValueField_Type.getCode();
                break;
            case 0b0110: // bracket and base property
                posBuf[0] = pathTypePosInfo[FieldPathTypeEnum.Entry_Type.getCode()][0];
                posBuf[1] = pathTypePosInfo[FieldPathTypeEnum.BaseProp_Type.getCode()][1];
                break;
            case 0b0111: // bracket, base property and value field
                posBuf[0] = pathTypePosInfo[FieldPathTypeEnum.Entry_Type.getCode()][0];
                posBuf[1] = pathTypePosInfo[FieldPathTypeEnum.ValueField_Type.getCode()][1];
                break;
            case 0b1000: // root only
                posBuf = pathTypePosInfo[FieldPathTypeEnum.Root_Entity_Type.getCode()];
                break;
            case 0b1001: // root and value field
            case 0b1011:
            case 0b1101:
                startCode = FieldPathTypeEnum.Root_Entity_Type.getCode();
                endCode = FieldPathTypeEnum.ValueField_Type.getCode();
                break;
            case 0b1010: // root and property
                startCode = FieldPathTypeEnum.Root_Entity_Type.getCode();
                endCode = FieldPathTypeEnum.BaseProp_Type.getCode();
                break;
            case 0b1100: // root and entry
                posBuf[0] = pathTypePosInfo[FieldPathTypeEnum.Root_Entity_Type.getCode()][0];
                posBuf[1] = pathTypePosInfo[FieldPathTypeEnum.Entry_Type.getCode()][1];
                break;
            case 0b1110: // root, entry and property
                posBuf[0] = pathTypePosInfo[FieldPathTypeEnum.Root_Entity_Type.getCode()][0];
                posBuf[1] = pathTypePosInfo[FieldPathTypeEnum.BaseProp_Type.getCode()][1];
                break;
            default:
                return null;
        }

        // Only the scanned modes set startCode. The start comes from the first type with a set
        // range, walking forward from startCode, and the end from the first set type walking
        // backward from endCode. If either scan finds nothing, the result is null, and
        // getEntityQueryPath then falls back to joining pieces.
        if (startCode > -1) {
            int[] validPos = getValidPosRange(startCode, endCode, true);
            if (validPos == null) return null;
            posBuf[0] = validPos[0];
            validPos = getValidPosRange(endCode, startCode, false);
            if (validPos == null) return null;
            posBuf[1] = validPos[1];
        }

        return posBuf;
    }

    /**
     * Returns the stored pair of the first code whose start plus end is above zero, stepping up
     * from startCode when forward and down otherwise, with endCode included; null when no code
     * qualifies.
     */
    protected int[] getValidPosRange(int startCode, int endCode, boolean forward) {
        int[] resultPos;
        while (forward ? startCode <= endCode : startCode >= endCode) {
            if ((resultPos = pathTypePosInfo[startCode]) != null && resultPos[0] + resultPos[1] > 0) return resultPos;
            if (forward) startCode++;
            else startCode--;
        }
        return null;
    }

    /**
     * A null path, or a call with no requested types, returns the path unchanged before any flags
     * are read.
     */
    public String getEntityQueryPath(String srcPath, char delimiter, FieldPathTypeEnum... containPathTypes) {
        if (srcPath == null || containPathTypes == null || containPathTypes.length == 0) return srcPath;
        int requirePathFlag = 0x0000;
        for (FieldPathTypeEnum pathType : containPathTypes) {
            if (pathType == null) continue;
            switch (pathType) {
                case Root_Entity_Type:
                    requirePathFlag |= 0b1000;
                    break;
                case Entry_Type:
                    requirePathFlag |= 0b0100;
                    break;
                case BaseProp_Type:
                    requirePathFlag |= 0b0010;
                    break;
                case ValueField_Type:
                    requirePathFlag |= 0b0001;
                    break;
            }
        }

        // Only requested types that the path actually has count. For example, asking for entries
        // and value field (0b0101) on a path flagged 0b1011 gives cutMode 0b0001.
        int cutMode = requirePathFlag & pathFlags;

        // If every type the path has was requested, the whole path comes back; if none was, the
        // result is null. Example: a path flagged 0b1001 queried for root and value field gives
        // cutMode 0b1001, equal to pathFlags, so srcPath is returned as is.
        if (cutMode == pathFlags || cutMode == 0b1111) return srcPath;
        if (cutMode == 0) {
            return null;
        }
        // Example with root at [0, 4], entry at [5, 10], base property at [11, 19] and value field
        // at [20, 26] (flags 0b1111): asking for base property and value field gives cutMode
        // 0b0011, so the cut is substring(11, 26).
        int[] posBuf = getPathSegmentRange(cutMode, requirePathFlag);
        if (posBuf != null) return srcPath.substring(posBuf[0], posBuf[1]);
        // Fallback when no range was found: pieces are appended in the caller's argument order,
        // each followed by the delimiter. Root and value field read their single slot, while
        // entries and base properties read their whole type range.
        StringBuilder result = new StringBuilder();
        for (FieldPathTypeEnum pathType : containPathTypes) {
            if (pathType == null) continue;
            int startPos = pathType.getStartPos();
            switch (pathType) {
                case Root_Entity_Type:
                case ValueField_Type:
                    if ((posBuf = pathPosInfo[startPos]) != null)
                        result.append(srcPath.substring(posBuf[0], posBuf[1])).append(delimiter);
                    continue;
                case Entry_Type:
                case BaseProp_Type:
                    if ((posBuf = pathTypePosInfo[pathType.getCode()]) != null)
                        result.append(srcPath.substring(posBuf[0], posBuf[1])).append(delimiter);
            }
        }

        // Removes the delimiter left after the last appended piece.
        int lastPos = result.length() - 1;
        if (result.charAt(lastPos) == delimiter)
            result.deleteCharAt(lastPos);

        return result.toString();
    }

    /**
     * Without any path type given, the source path is returned unchanged.
     *
     * @return EntityPath
     */
    public String getFullPathWithEntries(String srcPath) {
        return getEntityQueryPath(srcPath);
    }

    public String getFullPathWithoutEntries(String srcPath) {
        // Root and entry segments drop out whenever the path has them; a path with only those two
        // types gives cutMode 0 and so null.
        return getEntityQueryPath(srcPath, FieldPathTypeEnum.BaseProp_Type, FieldPathTypeEnum.ValueField_Type);
    }

    /**
     * Each pair's value array must hold at least two ints, which are copied into both position
     * tables. Within one call the limits are 1 root, 3 entry levels, 6 base property levels and 1
     * value field. Passing a limit throws IllegalArgumentException partway through, and pairs
     * handled before it stay stored.
     */
    public void setPathPosInfo(Collection<PairTuple<FieldPathTypeEnum, int[]>> pathPosInfo) {
        if (pathPosInfo == null) return;
        int rootEntityCnt = 0, entryCnt = 0, basePropCnt = 0, valueFieldCnt = 0, offset;
        FieldPathTypeEnum pathTypeEnum;
        for (PairTuple<FieldPathTypeEnum, int[]> path : pathPosInfo) {
            if (path == null) continue;
            offset = 0;

            switch (pathTypeEnum = path.getKey()) {
                case Root_Entity_Type:
                    if (++rootEntityCnt > 1)
                        throw new IllegalArgumentException("Only Support Single Root Entity!");
                    pathFlags |= (short) 0b1000;
                    System.arraycopy(path.getValue(), 0, pathTypePosInfo[pathTypeEnum.getCode()], 0, 2);
                    break;
                case Entry_Type:
                    // offset is the level count before this pair, so the n-th entry in collection
                    // order lands in slot getStartPos + n - 1.
                    offset = entryCnt;
                    if (++entryCnt > 3)
                        throw new IllegalArgumentException("Only Support 3 Level Entries!");
                    // The first level sets both ends of the type range, and later levels move only
                    // its end, so the range is correct only when levels arrive in path order.
                    if (entryCnt == 1) {
                        System.arraycopy(path.getValue(), 0, pathTypePosInfo[pathTypeEnum.getCode()], 0, 2);
                        pathFlags |= (short) 0b0100;
                    } else pathTypePosInfo[pathTypeEnum.getCode()][1] = path.getValue()[1];

                    break;
                case BaseProp_Type:
                    offset = basePropCnt;
                    if (++basePropCnt > 6)
                        throw new IllegalArgumentException("Only Support 6 Level BaseProp!");
                    if (basePropCnt == 1) {
                        System.arraycopy(path.getValue(), 0, pathTypePosInfo[pathTypeEnum.getCode()], 0, 2);
                        pathFlags |= (short) 0b0010;
                    } else pathTypePosInfo[pathTypeEnum.getCode()][1] = path.getValue()[1];

                    break;
                case ValueField_Type:
                    if (++valueFieldCnt > 1)
                        throw new IllegalArgumentException("Only Support Single Value Field!");
                    pathFlags |= (short) 0b0001;
                    System.arraycopy(path.getValue(), 0, pathTypePosInfo[pathTypeEnum.getCode()], 0, 2);
                    break;
                // Any other key skips the slot copy below.
                default:
                    continue;
            }

            // Root and value field always use offset 0, so each fills its single start slot.
            System.arraycopy(path.getValue(), 0, this.pathPosInfo[path.getKey().getStartPos() + offset], 0, 2);

        }
    }

    /**
     * Sorts the given array in place by getStartPos, placing nulls first, and returns that same
     * array.
     */
    public static FieldPathTypeEnum[] sort(FieldPathTypeEnum[] pathTypes) {
        Arrays.sort(pathTypes, (left, right) -> compareFieldPathTypeEnum(left, right));
        return pathTypes;
    }

    public static int compareFieldPathTypeEnum(FieldPathTypeEnum left, FieldPathTypeEnum right) {
        if (left == null) return -1;
        if (right == null) return 1;
        if (left.getStartPos() == right.getStartPos()) return 0;
        else return left.getStartPos() > right.getStartPos() ? 1 : -1;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Iterator<PairTuple<FieldPathIndexEnum, int[]>> getValidPathPosIterator() {

        // Yields only set slots, in ascending index order, each paired with its
        // FieldPathIndexEnum. next returns null once the slots are exhausted instead of throwing,
        // and the same tuple buffer is reset for every element.
        return new Iterator<PairTuple<FieldPathIndexEnum, int[]>>() {
            int currentPos = -1, nextValidPos = -1;
            PairTuple<FieldPathIndexEnum, int[]> buf = new PairTuple<>(null, null);

            @Override
            public boolean hasNext() {
                // hasNext rescans from the slot after currentPos and records the hit in
                // nextValidPos without advancing, so calling it repeatedly changes nothing; next
                // calls it again and only then moves currentPos.
                if (currentPos >= pathPosInfo.length - 1) return false;
                nextValidPos = -1;
                for (int i = currentPos + 1; i < pathPosInfo.length; i++) {
                    if (
                            pathPosInfo != null
                                    && pathPosInfo[i][0] + pathPosInfo[i][1] > 0
                    ) {
                        nextValidPos = i;
                        return true;
                    }
                }
                return false;
            }

            @Override
            public PairTuple<FieldPathIndexEnum, int[]> next() {
                if (hasNext()) {
                    currentPos = nextValidPos;
                    return buf.reset(FieldPathIndexEnum.getByPos(currentPos), pathPosInfo[currentPos]);
                }

                return null;
            }
        };
    }


    public int[][] getPathPosInfo() {
        return pathPosInfo;
    }

    /**
     * Replaces the array reference as given without touching pathTypePosInfo or pathFlags, so a
     * caller using these setters must keep all three consistent.
     */
    public void setPathPosInfo(int[][] pathPosInfo) {
        this.pathPosInfo = pathPosInfo;
    }

    public int[][] getPathTypePosInfo() {
        return pathTypePosInfo;
    }

    public void setPathTypePosInfo(int[][] pathTypePosInfo) {
        this.pathTypePosInfo = pathTypePosInfo;
    }

    public short getPathFlags() {
        return pathFlags;
    }

    public void setPathFlags(short pathFlags) {
        this.pathFlags = pathFlags;
    }
}
