/*
 * Holds string keys named for a submit pop-up window and a request id, plus task-group layouts
 * given as arrays of index groups. Each layout except TaskGrps_Push_GL_Writeback_JE also has a
 * JSON string form. That form is built once from its array by FahSerializeHelper.toJsonString
 * during class initialization.
 */
package kd.fi.v2.fah.constant;

import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class BuildVoucherServiceParamConstants {

    public static final String SubmitPopWin_ReturnValue   = "SubmitPopWinValue";
    public static final String SubmitPopWin_PageId        = "pageId";
    public static final String SubmitPopWin_EntityId      = "entityId";
    public static final String SubmitPopWin_OperateKey    = "operateKey";
    public static final String SubmitPopWin_Orgs          = "orgs";
    public static final String SubmitPopWin_StartDate     = "startDate";
    public static final String SubmitPopWin_EndDate       = "endDate";
    public static final String SubmitPopWin_BillStatus    = "billstatus";
    public static final String SubmitPopWin_OperatorName  = "operatorName";
    public static final String SubmitPopWin_PreviewMode   = "isPreview";
    public static final String SubmitPopWin_TempMode      = "isTemp";
    public static final String SubmitPopWin_opr           = "opr";
    public static final String SubmitPopWin_reopr         = "reopr";
    public static final String CREATE_MODE = "create_mode";

    public static final String Request_RequestId = "requestId";

    public static final String SubmitPopWin_IncludeTaskGrp  = "includeTaskGrp";

    /**
     * Each inner array is one group of task indices, with groups listed in order; this layout has
     * a single group of four.
     */
    public static int[][] TaskGrps_Bill_To_XLA_Idx = new int[][]{
            {22, 12, 13, 14}
    };
    /**
     * Static fields initialize in textual order, so each array must be declared before its JSON
     * form. The string is a snapshot: the arrays are public and non-final, and a later change to
     * an array does not reach its string.
     */
    public static final String TaskGrps_Bill_To_XLA = FahSerializeHelper.toJsonString(TaskGrps_Bill_To_XLA_Idx);
    public static int[][] TaskGrps_Bill_To_GL_Idx = new int[][]{
            {22, 12, 13, 14},
            {15, 16, 17},
            {18, 19}};
    public static final String TaskGrps_Bill_To_GL = FahSerializeHelper.toJsonString(TaskGrps_Bill_To_GL_Idx);
    /**
     * Eight single-index groups; the JSON copy below keeps the same order.
     */
    public static int[][] TaskGrps_Reverse_Event_XLA_Idx = new int[][]{
            {42},
            {15},
            {16},
            {17},
            {18},
            {43},
            {44},
            {19}
    };
    public static final String TaskGrps_Reverse_Event_XLA = FahSerializeHelper.toJsonString(TaskGrps_Reverse_Event_XLA_Idx);
    public static int[][] TaskGrps_Reverse_GL_XLA_Event_Idx = new int[][]{
            {43},
            {42},
            {41},
            {44},
            {19}
    };
    public static final String TaskGrps_Reverse_GL_XLA_Event = FahSerializeHelper.toJsonString(TaskGrps_Reverse_GL_XLA_Event_Idx);
    public static int[][] TaskGrps_Reverse_XLA_Event_Idx = new int[][]{
            {43},
            {42},
            {44},
    };
    public static final String TaskGrps_Reverse_XLA_Event = FahSerializeHelper.toJsonString(TaskGrps_Reverse_XLA_Event_Idx);


    /**
     * Unlike the layouts above, no JSON string is derived from this one.
     */
    public static int[][] TaskGrps_Push_GL_Writeback_JE = new int[][]{
            {41},
            {44},
            {19}
    };

    public static final String Request_Progress_Value_Cache_Key = "FahRequestProgressValueCacheKey";
}
