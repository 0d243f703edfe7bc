/*
 * Describes the columns of the FahCDCRequestTask data object: each constant carries its lower-case
 * database column name, zero-based position, value type, maximum length as text, default as text,
 * and whether null may be stored. The two getByDbFieldNumber overloads resolve a constant either
 * from a column name, ignoring case, or from a position. Position lookup goes through values(), so
 * it works only while declaration order matches each constant's dbfieldIndex (0 to 23 here).
 * createNewRowWithDefaultValue builds a row in that same order, so adding, removing or reordering
 * constants means updating the switch, the indexes and the default row together.
 */
package kd.fi.v2.fah.autogen.enums.cdc;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * FahCDCRequestTask数据对象的枚举类.
 */
public enum FahCDCRequestTaskEnum implements IFahDBFieldEnum {

//@formatter:off
	id                              ("fid",                                 0, DataValueTypeEnum.BaseProp, null, null, FALSE),
	/**
	 * Arguments are column name, zero-based position, type, maximum length as text (null for
	 * non-string types), default as text, and nullable flag; for example, ParentTaskNo maps
	 * "fparenttaskno" at position 3, holds up to "50" characters, defaults to " " and may be null.
	 */
	RequestSource                   ("frequestsource",                      1, DataValueTypeEnum.String, "1", "0", FALSE),
	ParentTaskId                    ("fparenttaskid",                       2, DataValueTypeEnum.BaseProp, null, "0", FALSE),
	ParentTaskNo                    ("fparenttaskno",                       3, DataValueTypeEnum.String, "50", " ", TRUE),
	SrcRequestId                    ("fsrcrequestid",                       4, DataValueTypeEnum.BaseProp, null, "0", FALSE),
	TaskNo                          ("ftaskno",                             5, DataValueTypeEnum.String, "50", " ", FALSE),
	Creatorid                       ("fcreatorid",                          6, DataValueTypeEnum.BaseProp, null, null, FALSE),
	/**
	 * The Date columns declare "" as their text default, but createNewRowWithDefaultValue puts
	 * null at their positions (7 to 10).
	 */
	CreateTime                      ("fcreatetime",                         7, DataValueTypeEnum.Date, null, "", FALSE),
	LastUpdateTime                  ("flastupdatetime",                     8, DataValueTypeEnum.Date, null, "", TRUE),
	ExcuteStartTime                 ("fexcutestarttime",                    9, DataValueTypeEnum.Date, null, "", TRUE),
	ExcuteEndTime                   ("fexcuteendtime",                      10, DataValueTypeEnum.Date, null, "", TRUE),
	TaskType                        ("ftasktype",                           11, DataValueTypeEnum.String, "1", "0", FALSE),
	TotalRecCnt                     ("ftotalreccnt",                        12, DataValueTypeEnum.Int32, null, "0", FALSE),
	SuccessRecCnt                   ("fsuccessreccnt",                      13, DataValueTypeEnum.Int32, null, "0", FALSE),
	FailRecCnt                      ("ffailreccnt",                         14, DataValueTypeEnum.Int32, null, "0", FALSE),
	TotalBatchCnt                   ("ftotalbatchcnt",                      15, DataValueTypeEnum.Int32, null, "0", FALSE),
	SuccessBatchCnt                 ("fsuccessbatchcnt",                    16, DataValueTypeEnum.Int32, null, "0", FALSE),
	FailBatchCnt                    ("ffailbatchcnt",                       17, DataValueTypeEnum.Int32, null, "0", FALSE),
	SyncStage                       ("fsyncstage",                          18, DataValueTypeEnum.String, "1", "0", FALSE),
	Status                          ("fstatus",                             19, DataValueTypeEnum.String, "1", "0", FALSE),
	/**
	 * Msg_Tag is the one String column here with a null length and an empty-string default; the
	 * default row keeps "" for it.
	 */
	Msg_Tag                         ("fmsg_tag",                            20, DataValueTypeEnum.String, null, "", TRUE),
	Msg                             ("fmsg",                                21, DataValueTypeEnum.String, "255", " ", TRUE),
	InstanceID                      ("finstanceid",                         22, DataValueTypeEnum.String, "200", " ", TRUE),
	SchemeId                        ("fschemeid",                           23, DataValueTypeEnum.BaseProp, null, "0", FALSE),
//@formatter:on

	;

	/**
	 * Values are stored as given; fieldDefaultValue is typed Object but always receives the String
	 * passed here.
	 */
	FahCDCRequestTaskEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
		this.dbfieldNumber = dbfieldNumber;
		this.dbfieldIndex = dbfieldIndex;
		this.fieldLengthStr = fieldLengthStr;
		this.fieldDefaultValue = fieldDefaultValue;
		this.isNullable = isNullable;
		this.fieldDataValueType = fieldDataValueType;
	}

	// 数据对象属性标识. 数据库字段名 (小写, 不要动）
	final String dbfieldNumber;

	// 数据对象属性: 读取数据库字段值的序号索引
	final int dbfieldIndex;

	// 数据对象属性: 数据类型的枚举
	final DataValueTypeEnum fieldDataValueType;

	// 字符串: 最大存储长度. 非字符串/BigText类型, 长度为 null.
	final String fieldLengthStr;

	// 缺省值
	final Object fieldDefaultValue;

	// 是否允许存储 Null 值
	final Boolean isNullable;


	/**
	 * Returning the column name means string concatenation yields "ftaskno" rather than "TaskNo";
	 * use name() to get the constant name.
	 */
	@Override
	public String toString() {
		return this.dbfieldNumber;
	}

	public String getDBFieldNumber() {
		return this.dbfieldNumber;
	}

	/**
	 * 返回基于数据库字段值的顺序索引值 (从1开始)
	 * @return
	 */
	public int getReadIndex() {
		// One-based position for reading: TaskNo has dbfieldIndex 5, so it is read at position 6.
		return this.dbfieldIndex + 1;
	}

	/**
	 * 获取用于往内存写入数据库字段的数值的索引值 (使用 getValueFromRow()的时候, 从0开始)
	 * @return
	 */
	public int getWriteIndex() {
		// Zero-based, so it can index directly into the array from createNewRowWithDefaultValue;
		// for TaskNo it is 5.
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
		// Returns the declared text default, not the typed value in the default row: TotalRecCnt
		// gives "0" here but 0 (an Integer) in createNewRowWithDefaultValue.
		return fieldDefaultValue;
	}

	public Boolean isNullable() {
		return isNullable;
	}

	public static FahCDCRequestTaskEnum getByDbFieldNumber(String dbFieldNumber) {
		// The null check comes first so that toLowerCase is never called on null; Locale.ROOT
		// keeps case folding independent of the default locale.
		if(dbFieldNumber == null)
			return null;

		// 字段名统一转为小写后再匹配
		switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
			case "fid" :
				return FahCDCRequestTaskEnum.id;
			case "frequestsource" :
				return FahCDCRequestTaskEnum.RequestSource;
			case "fparenttaskid" :
				return FahCDCRequestTaskEnum.ParentTaskId;
			case "fparenttaskno" :
				return FahCDCRequestTaskEnum.ParentTaskNo;
			case "fsrcrequestid" :
				return FahCDCRequestTaskEnum.SrcRequestId;
			case "ftaskno" :
				return FahCDCRequestTaskEnum.TaskNo;
			case "fcreatorid" :
				return FahCDCRequestTaskEnum.Creatorid;
			case "fcreatetime" :
				return FahCDCRequestTaskEnum.CreateTime;
			case "flastupdatetime" :
				return FahCDCRequestTaskEnum.LastUpdateTime;
			case "fexcutestarttime" :
				return FahCDCRequestTaskEnum.ExcuteStartTime;
			case "fexcuteendtime" :
				return FahCDCRequestTaskEnum.ExcuteEndTime;
			case "ftasktype" :
				return FahCDCRequestTaskEnum.TaskType;
			case "ftotalreccnt" :
				return FahCDCRequestTaskEnum.TotalRecCnt;
			case "fsuccessreccnt" :
				return FahCDCRequestTaskEnum.SuccessRecCnt;
			case "ffailreccnt" :
				return FahCDCRequestTaskEnum.FailRecCnt;
			case "ftotalbatchcnt" :
				return FahCDCRequestTaskEnum.TotalBatchCnt;
			case "fsuccessbatchcnt" :
				return FahCDCRequestTaskEnum.SuccessBatchCnt;
			case "ffailbatchcnt" :
				return FahCDCRequestTaskEnum.FailBatchCnt;
			case "fsyncstage" :
				return FahCDCRequestTaskEnum.SyncStage;
			case "fstatus" :
				return FahCDCRequestTaskEnum.Status;
			case "fmsg_tag" :
				return FahCDCRequestTaskEnum.Msg_Tag;
			case "fmsg" :
				return FahCDCRequestTaskEnum.Msg;
			case "finstanceid" :
				return FahCDCRequestTaskEnum.InstanceID;
			case "fschemeid" :
				return FahCDCRequestTaskEnum.SchemeId;
		}

		// Any name not in the switch, including an empty string, yields null, so callers must
		// check the result.
		return null;
	}

	public static FahCDCRequestTaskEnum getByDbFieldNumber(Integer dbFieldIndex) {
		// Rejects null, negative and too-large values. Indexing values() by position is valid only
		// because each constant's declaration order equals its dbfieldIndex; values() returns a
		// new array on every call.
		if(dbFieldIndex == null || dbFieldIndex< 0 || dbFieldIndex >= FahCDCRequestTaskEnum.values().length)
			return null;
		return FahCDCRequestTaskEnum.values()[dbFieldIndex];
	}

	// 按字段顺序返回由各字段缺省值组成的新行
	public static Object[] createNewRowWithDefaultValue() {
		// Holds one entry per constant (24) in index order, with typed values: Int32 and BaseProp
		// defaults of "0" become 0, Date columns and the null defaults of id and Creatorid become
		// null, and String defaults keep their text. A new array is returned each time, so callers
		// may change it freely.
		return new Object[]{null, "0", 0, " ", 0, " ", null, null, null, null, null, "0", 0, 0, 0, 0, 0, 0, "0", "0", "", " ", " ", 0};
	}

}
