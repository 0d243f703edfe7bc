/*
 * Orders two bill numbers by walking both strings in step. When both sides reach digits, the whole
 * digit runs are compared by numeric value. Other characters are compared by char code, and blank
 * strings sort first. For example, "A2" vs "A10" compares A with A, then 2 with 10, and returns
 * -1.
 */
package kd.fi.ai.mservice.builder.factory;

/**
 * Compares bill numbers for entry sorting: blanks first, digit runs by their value, the rest as text
 * (so "A2" comes before "A10").
 */
public class BaseSortCompareUtil {

    private BaseSortCompareUtil() {
    }

    public static int getCompareResult(String x, String y) {
        if (x == null || x.isEmpty()) {
            return (y == null || y.isEmpty()) ? 0 : -1;
        }
        if (y == null || y.isEmpty()) {
            return 1;
        }
        int i = 0;
        int j = 0;
        while (i < x.length() && j < y.length()) {
            char cx = x.charAt(i);
            char cy = y.charAt(j);
            if (Character.isDigit(cx) && Character.isDigit(cy)) {
                int si = i;
                int sj = j;
                while (i < x.length() && Character.isDigit(x.charAt(i))) {
                    i++;
                }
                while (j < y.length() && Character.isDigit(y.charAt(j))) {
                    j++;
                }
                // BigInteger lets digit runs of any length compare without overflow. "007" and "7"
                // compare equal, so the walk goes on past both runs.
                int cmp = new java.math.BigInteger(x.substring(si, i)).compareTo(new java.math.BigInteger(y.substring(sj, j)));
                if (cmp != 0) {
                    return cmp;
                }
            } else {
                if (cx != cy) {
                    return Character.compare(cx, cy);
                }
                i++;
                j++;
            }
        }
        // The walk ended on one side, so the string with fewer characters left sorts first. For
        // "A1" vs "A1B", i and j both stop at 2, and compare(0, 1) gives -1. "A07" vs "A7" ends
        // with nothing left on either side and gives 0.
        return Integer.compare(x.length() - i, y.length() - j);
    }
}
