// Stand-in for the host platform's kd.bos.algo.JoinType: kinds of DataSet join.
package kd.bos.algo;

public enum JoinType {
    INNER, LEFT, RIGHT, FULL, CROSS
}
