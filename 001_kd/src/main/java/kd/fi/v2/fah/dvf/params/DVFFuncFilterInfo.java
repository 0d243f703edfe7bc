/*
 * Serializable switches for which function groups are offered: BOS preset functions and custom
 * functions, plus an array of excluded-name sets indexed by the two public constants. The array is
 * neither created nor sized here, so callers must set it and then read it by IDX_BOS_Func_Names or
 * IDX_Custom_Func_Names.
 */
package kd.fi.v2.fah.dvf.params;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public class DVFFuncFilterInfo implements Serializable {

    /**
     * 是否支持BOS预置函数
     */
    protected boolean supportBOSFunc;

    /**
     * 是否支持自定义函数
     */
    protected boolean supportCustomFunc;

    /**
     * 排除的函数名称：下标0为排除的Bos函数,1为排除的自定义函数
     */
    protected Set<String>[] excludedFuncNames;

    /**
     * 预置函数名称对应下标
     */
    public final static int IDX_BOS_Func_Names = 0;

    /**
     * 自定义函数名称对应下标
     */
    public final static int IDX_Custom_Func_Names = 1;

    /**
     * Both support flags default to false, and excludedFuncNames stays null.
     */
    public DVFFuncFilterInfo() {

    }

    public DVFFuncFilterInfo(boolean supportBOSFunc, boolean supportCustomFunc) {
        this.supportBOSFunc = supportBOSFunc;
        this.supportCustomFunc = supportCustomFunc;
    }

    @Override
    public String toString() {
        return "DVFFuncFilterInfo{" +
                "supportBOSFunc=" + supportBOSFunc +
                ", supportCustomFunc=" + supportCustomFunc +
                ", excludedFuncNames=" + Arrays.toString(excludedFuncNames) +
                '}';
    }

    public boolean isSupportBOSFunc() {
        return supportBOSFunc;
    }

    public void setSupportBOSFunc(boolean supportBOSFunc) {
        this.supportBOSFunc = supportBOSFunc;
    }

    public boolean isSupportCustomFunc() {
        return supportCustomFunc;
    }

    public void setSupportCustomFunc(boolean supportCustomFunc) {
        this.supportCustomFunc = supportCustomFunc;
    }

    /**
     * Returns the stored array itself, possibly null; unlike the collection getters in the other
     * filter classes, it does no lazy creation.
     */
    public Set<String>[] getExcludedFuncNames() {
        return excludedFuncNames;
    }

    public void setExcludedFuncNames(Set<String>[] excludedFuncNames) {
        this.excludedFuncNames = excludedFuncNames;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DVFFuncFilterInfo that = (DVFFuncFilterInfo) o;
        // Arrays.equals compares the two arrays slot by slot using the sets' own equals. Arrays
        // holding equal name sets therefore match even when they are distinct instances, and two
        // null arrays are also equal.
        return supportBOSFunc == that.supportBOSFunc &&
                supportCustomFunc == that.supportCustomFunc &&
                java.util.Arrays.equals(excludedFuncNames, that.excludedFuncNames);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(supportBOSFunc, supportCustomFunc);
        // Arrays.hashCode of a null array is 0, so a filter with no exclusions hashes to 31 times
        // Objects.hash of the two flags.
        result = 31 * result + Arrays.hashCode(excludedFuncNames);
        return result;
    }
}
