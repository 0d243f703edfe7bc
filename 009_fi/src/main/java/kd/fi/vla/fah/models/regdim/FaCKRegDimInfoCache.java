/*
 * Caches, for one registered business dimension, where its value is written in ClickHouse, which
 * column holds it when query data is loaded into PG, its global order in CK queries and its value
 * data type. The full constructor also works out from the data type which dimension-value table
 * index applies: 0 for text, 1 for date, 2 for amount, or -1 when no table is read.
 * getRegDimValueTableName turns that index into a table name. The entry's id serves as its item
 * key when it is stored by key.
 */
package kd.fi.vla.fah.models.regdim;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.modeling.base.AbstractBasePropModelCfg;
import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 注册业务维度在CK/PG中的读写位置及数据类型缓存
 */
public class FaCKRegDimInfoCache
		extends AbstractBasePropModelCfg<Long, Long>
		implements Serializable, IDataItemKey<Long> {
	/**
	 * 基础资料属性建模编码
	 */
	protected String refBasePropNum;
	//----------------------------------------------------
	/**
	 * 写入ClickHouse时，维度值的写入位置
	 */
	protected int ckDimWritePos;
	/**
	 * 查询数据加载到PG库的时候，此列的位置
	 */
	protected int pgDimReadPos;
	/**
	 * CK查询语句中，注册业务维度全局唯一排序
	 */
	protected int ckRegDimGlobalSeq;
	/**
	 * 维度值的数据类型
	 */
	protected DataValueTypeEnum dimDataType;
	/**
	 * 本次读取的表类型，-1不用读取;0=字符型维度值;1=日期型维度值;2=数值型维度值
	 */
	protected transient int _needReLookup_tableType;
	/**
	 * 指定CK中不同数据类型业务维度索引
	 */
	public static final int DIM_VAL_IDX_TXT = 0;
	/**
	 * Index of the date dimension-value table; getRegDimValueTableName maps it to
	 * t_fah_reg_dimval_dt.
	 */
	public static final int DIM_VAL_IDX_Date = 1;
	/**
	 * Index of the amount dimension-value table, used for both Amount and Decimal dimensions.
	 */
	public static final int DIM_VAL_IDX_Amt = 2;

	//============================工具方法=====================================
	public FaCKRegDimInfoCache() {

	}

	/**
	 * Delegates to the full constructor with a null refBasePropNum.
	 */
	public FaCKRegDimInfoCache(int ckRegDimGlobalSeq, int ckDimWritePos, int pgDimReadPos,
	                           Long id, String number, @NotNull DataValueTypeEnum dimDataType) {
		this(ckRegDimGlobalSeq, ckDimWritePos, pgDimReadPos, id, number, dimDataType, null);
	}

	public FaCKRegDimInfoCache(int ckRegDimGlobalSeq, int ckDimWritePos, int pgDimReadPos,
	                           Long id, String number, @NotNull DataValueTypeEnum dimDataType,
	                           String refBasePropNum) {

		// The same number is passed to the parent in both of its last two arguments.
		super(id, number, number);
		this.ckRegDimGlobalSeq = ckRegDimGlobalSeq;
		this.refBasePropNum = refBasePropNum;
		this.ckDimWritePos = ckDimWritePos;
		this.pgDimReadPos = pgDimReadPos;
		this.dimDataType = dimDataType;
		// Switching on a null dimDataType throws NullPointerException. For example, Amount gives
		// 2, which getRegDimValueTableName maps to t_fah_reg_dimval_amt. String, Combo, Mul_String
		// and BillNo all give 0.
		switch (dimDataType) {
			case String:
			case Combo:
			case Mul_String:
			case BillNo:
				_needReLookup_tableType = DIM_VAL_IDX_TXT;
				break;
			case Date:
				_needReLookup_tableType = DIM_VAL_IDX_Date;
				break;
			case Amount:
			case Decimal:
				_needReLookup_tableType = DIM_VAL_IDX_Amt;
				break;
			default:
				// Any other type gets -1, and getRegDimValueTableName(-1) returns null.
				_needReLookup_tableType = -1;
				break;
		}
	}

	@Override
	public String toString() {
		return "FaCKRegDimInfoCache{" +
				"refBasePropNum='" + refBasePropNum + '\'' +
				", ckRegDimGlobalSeq=" + ckRegDimGlobalSeq +
				", ckDimWritePos=" + ckDimWritePos +
				", pgDimReadPos=" + pgDimReadPos +
				", dimDataType=" + dimDataType +
				", _needReLookup_tableType=" + _needReLookup_tableType +
				", id=" + id +
				", number='" + number + '\'' +
				", name='" + name + '\'' +
				", description='" + description + '\'' +
				'}';
	}

	/**
	 * @param index 不同类型的维度值所在的表类型
	 */
	public static String getRegDimValueTableName(int index) {
		String dimValTabName = null;
		// Only 0, 1 and 2 are matched. Any other index falls through and leaves the result null,
		// so callers must check for null.
		switch (index) {
			case DIM_VAL_IDX_TXT:
				dimValTabName = "t_fah_reg_dimval_txt";
				break;
			case DIM_VAL_IDX_Date:
				dimValTabName = "t_fah_reg_dimval_dt";
				break;
			case DIM_VAL_IDX_Amt:
				dimValTabName = "t_fah_reg_dimval_amt";
				break;
		}
		return dimValTabName;
	}

	@Override
	public Long getItemKey() {
		// The key is the boxed id, so it is null when the entry was built without one.
		return this.id;
	}


	//============================getter and setter=======================
	public String getRefBasePropNum() {
		return refBasePropNum;
	}

	public void setRefBasePropNum(String refBasePropNum) {
		this.refBasePropNum = refBasePropNum;
	}

	/**
	 * CK中维度值的写入位置
	 */
	public int getCkDimWritePos() {
		return ckDimWritePos;
	}

	/**
	 * 维度值在CK中的写入位置
	 */
	public void setCkDimWritePos(int ckDimWritePos) {
		this.ckDimWritePos = ckDimWritePos;
	}

	public DataValueTypeEnum getDimDataType() {
		return dimDataType;
	}

	public void setDimDataType(DataValueTypeEnum dimDataType) {
		this.dimDataType = dimDataType;
	}

	/**
	 * Excluded from fastjson and Jackson output. The field is also transient, so an object made by
	 * the no-arg constructor or by Java deserialization holds 0, the text-table index, until the
	 * setter is called.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public int get_needReLookup_tableType() {
		return _needReLookup_tableType;
	}

	public void set_needReLookup_tableType(int _needReLookup_tableType) {
		this._needReLookup_tableType = _needReLookup_tableType;
	}

	public int getPgDimReadPos() {
		return pgDimReadPos;
	}

	public void setPgDimReadPos(int pgDimReadPos) {
		this.pgDimReadPos = pgDimReadPos;
	}

	public int getCkRegDimGlobalSeq() {
		return ckRegDimGlobalSeq;
	}

	public void setCkRegDimGlobalSeq(int ckRegDimGlobalSeq) {
		this.ckRegDimGlobalSeq = ckRegDimGlobalSeq;
	}

}
