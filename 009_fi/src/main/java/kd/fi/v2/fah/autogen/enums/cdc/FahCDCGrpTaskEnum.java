/*
 * Lists the twenty-one columns of a table as enum constants, covering identifiers, counters,
 * timestamps, one-character status codes and an error message. Each constant carries its column
 * name, zero-based position, value type, length string, default value and nullable flag. Callers
 * resolve a constant from a column name or a position, then use getReadIndex or getWriteIndex to
 * address a value. createNewRowWithDefaultValue supplies a starting row in the same order, so any
 * change to a constant's index has to be mirrored in that array, in the switch and in the
 * declaration order.
 */
package kd.fi.v2.fah.autogen.enums.cdc;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahCDCGrpTaskEnum implements IFahDBFieldEnum {

    id("fid", 0, DataValueTypeEnum.BaseProp, null, null, false),
    SchemeId("fschemeid", 1, DataValueTypeEnum.BaseProp, null, "0", false),
    RequestId("frequestid", 2, DataValueTypeEnum.BaseProp, null, "0", false),
    CDCType("fcdctype", 3, DataValueTypeEnum.String, "1", "0", false),
    RecCnt("freccnt", 4, DataValueTypeEnum.Int32, null, "0", false),
    /**
     * SeqNo is the only column here whose default is "1", and the template row gives it Integer 1.
     */
    SeqNo("fseqno", 5, DataValueTypeEnum.Int32, null, "1", false),
    SrcRecId_Start("fsrcrecid_start", 6, DataValueTypeEnum.BaseProp, null, "0", false),
    SrcRecId_End("fsrcrecid_end", 7, DataValueTypeEnum.BaseProp, null, "0", false),
    /**
     * SrcRefID and SrcRefKey are the first constants marked nullable; the others marked true are
     * StartTime, EndTime, InstanceID, VLASyncEndTime and ErrorMsg.
     */
    SrcRefID("fsrcrefid", 8, DataValueTypeEnum.BaseProp, null, "0", true),
    /**
     * Length strings are set only for String columns, for example "50" here and "200" for
     * InstanceID; ErrorMsg is a String column with no length.
     */
    SrcRefKey("fsrcrefkey", 9, DataValueTypeEnum.String, "50", " ", true),
    CreateTime("fcreatetime", 10, DataValueTypeEnum.Date, null, "", false),
    ModifyTime("fmodifytime", 11, DataValueTypeEnum.Date, null, "", false),
    StartTime("fstarttime", 12, DataValueTypeEnum.Date, null, "", true),
    EndTime("fendtime", 13, DataValueTypeEnum.Date, null, "", true),
    InstanceID("finstanceid", 14, DataValueTypeEnum.String, "200", " ", true),
    Status("fstatus", 15, DataValueTypeEnum.String, "1", "0", false),
    VLASyncEndTime("fvlasyncendtime", 16, DataValueTypeEnum.Date, null, "", true),
    VLASyncStatus("fvlasyncstatus", 17, DataValueTypeEnum.String, "1", "0", false),
    ErrorMsg("ferrormsg", 18, DataValueTypeEnum.String, null, "", true),
    ChildProcessStatus("fchildprocessstatus", 19, DataValueTypeEnum.String, "1", "0", false),
    DataChangeType("fdatachangetype", 20, DataValueTypeEnum.String, "1", "0", false);


    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;


    /**
     * The default is taken as a String, so even numeric columns such as RecCnt store "0" as text
     * here while the template row uses Integer 0.
     */
    FahCDCGrpTaskEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    public int getReadIndex() {
        // For a one-based reader: DataChangeType, written at 20, reads at 21.
        return this.dbfieldIndex + 1;
    }

    public int getWriteIndex() {
        return this.dbfieldIndex;
    }


    @Override
    public int getDBFieldIndex() {
        return this.dbfieldIndex;
    }

    @Override
    public String getItemKey() {
        return this.dbfieldNumber;
    }

    @Override
    public DataValueTypeEnum getFieldDataValueType() {
        return this.fieldDataValueType;
    }


    public String getDbfieldNumber() {
        return dbfieldNumber;
    }

    @Override
    public int getDbfieldIndex() {
        return dbfieldIndex;
    }

    public String getFieldLengthStr() {
        return fieldLengthStr;
    }

    public Object getFieldDefaultValue() {
        return fieldDefaultValue;
    }

    public Boolean isNullable() {
        return isNullable;
    }

    public static FahCDCGrpTaskEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Lowercasing with Locale.ROOT keeps the match independent of the default locale, so
            // "FINSTANCEID" still finds InstanceID; null and unknown names return null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return FahCDCGrpTaskEnum.id;
                case "fschemeid":
                    return FahCDCGrpTaskEnum.SchemeId;
                case "frequestid":
                    return FahCDCGrpTaskEnum.RequestId;
                case "fcdctype":
                    return FahCDCGrpTaskEnum.CDCType;
                case "freccnt":
                    return FahCDCGrpTaskEnum.RecCnt;
                case "fseqno":
                    return FahCDCGrpTaskEnum.SeqNo;
                case "fsrcrecid_start":
                    return FahCDCGrpTaskEnum.SrcRecId_Start;
                case "fsrcrecid_end":
                    return FahCDCGrpTaskEnum.SrcRecId_End;
                case "fsrcrefid":
                    return FahCDCGrpTaskEnum.SrcRefID;
                case "fsrcrefkey":
                    return FahCDCGrpTaskEnum.SrcRefKey;
                case "fcreatetime":
                    return FahCDCGrpTaskEnum.CreateTime;
                case "fmodifytime":
                    return FahCDCGrpTaskEnum.ModifyTime;
                case "fstarttime":
                    return FahCDCGrpTaskEnum.StartTime;
                case "fendtime":
                    return FahCDCGrpTaskEnum.EndTime;
                case "finstanceid":
                    return FahCDCGrpTaskEnum.InstanceID;
                case "fstatus":
                    return FahCDCGrpTaskEnum.Status;
                case "fvlasyncendtime":
                    return FahCDCGrpTaskEnum.VLASyncEndTime;
                case "fvlasyncstatus":
                    return FahCDCGrpTaskEnum.VLASyncStatus;
                case "ferrormsg":
                    return FahCDCGrpTaskEnum.ErrorMsg;
                case "fchildprocessstatus":
                    return FahCDCGrpTaskEnum.ChildProcessStatus;
                case "fdatachangetype":
                    return FahCDCGrpTaskEnum.DataChangeType;
            }
        }
        return null;
    }

    public static FahCDCGrpTaskEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Valid indexes are 0 to 20; the result is the constant whose dbfieldIndex equals that
        // number only while declaration order and indexes agree.
        if (dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < FahCDCGrpTaskEnum.values().length) {
            return FahCDCGrpTaskEnum.values()[dbFieldIndex];
        } else {
            return null;
        }
    }


    public static Object[] createNewRowWithDefaultValue() {
        // Twenty-one slots in write-index order: numeric and BaseProp columns get Integer 0 (SeqNo
        // gets 1), every Date column gets null, SrcRefKey and InstanceID a single space, ErrorMsg
        // an empty string, and the one-character code columns "0".
        Object[] objs = new Object[]{

                null, 0, 0, "0", 0, 1, 0, 0, 0, " ", null, null, null, null, " ", "0", null, "0", "", "0", "0"
        };
        return objs;
    }
}
