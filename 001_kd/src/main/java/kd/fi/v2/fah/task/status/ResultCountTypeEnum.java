/*
 * Counter kinds whose codes index the inner arrays built by getResultCountArray.
 */
package kd.fi.v2.fah.task.status;

/**
 * 任务处理结果的计数类型；code为统计点数组的下标
 */
public enum ResultCountTypeEnum {
    /** 预计总数 */
    Total_Expect_Cnt(0),
    /** 成功数 */
    Success_Cnt(1),
    /** 失败数 */
    Failed_Cnt(2),
    /** 跳过数 */
    Skip_Cnt(3);

    private final int code;

    ResultCountTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static int getMaxCode() {
        int max = 0;
        for (ResultCountTypeEnum e : values()) {
            max = Math.max(max, e.code);
        }
        return max;
    }

    /**
     * 按分组创建计数数组：[分组][计数类型code]
     */
    public static int[][] getResultCountArray(int grpCnt) {
        // getMaxCode is 3, so each group row has 4 slots: getResultCountArray(2) gives a 2x4 array
        // of zeros. A negative group count throws NegativeArraySizeException.
        return new int[grpCnt][getMaxCode() + 1];
    }
}
