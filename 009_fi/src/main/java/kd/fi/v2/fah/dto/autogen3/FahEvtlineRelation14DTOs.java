/*
 * Carries rows of the t_fah_evtline_relation table as column-indexed values, based on
 * AbstractBaseDTOCollection. A static metadata object holds seven column names alongside their
 * value types, and the IDX constants are each column's position in it. Accessors touch one column
 * apiece through the inherited parameter-buffer methods at a fixed index, so the IDX value, the
 * name and the type must stay aligned. fastjson and Jackson skip all of the getters.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtlineRelation14DTOs extends AbstractBaseDTOCollection {

	/***
	 * 构建函数
	 */
	public FahEvtlineRelation14DTOs () {
		super();
	}
	
	/***
	 * 构建函数，构建initialSize数量的DTO信息
	 */	
	public FahEvtlineRelation14DTOs(int initialSize) {
    	super(initialSize);
    }
	
	/**
	 * This table name appears again as a literal in the static block, so a rename must update
	 * both.
	 */
	public static final String DTO_TableName = "t_fah_evtline_relation";
	public static final String DTO_EntityName = "fah_evtline_relation";
	
	/*	属性的Idx变量定义	*/
    public static final int IDX_DetailId = 0;
    /**
     * Each IDX is a zero-based slot in the name and type arrays below; IDX_DetailId 0 is the
     * first, pairing "detailId" with BaseProp.
     */
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_Parent_EvtRuleId = 3;
    public static final int IDX_Parent_BillTypeId = 4;
    public static final int IDX_RelationType = 5;
    public static final int IDX_RelationDetails = 6;
 
	public static final SimpleBaseDTOMeta dtoMeta;

	static {
		// Built a single time at class load and shared across instances; the seven-entry name and
		// type arrays keep the order of the IDX constants.
		dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evtline_relation",
		new String[]{"detailId", "entryId", "seq", "parent_EvtRuleId", "parent_BillTypeId", "relationType", "relationDetails"},
		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});
	}
	
	/* DTO基本函数 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}
		
	/** 属性的get和set函数 */
    /** parent_detailId  */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDetailId() {
		// Casts directly to Long, so a null entry yields null and a non-Long value raises
		// ClassCastException rather than being converted.
		return (Long)super._getParamBufferColumnValue(IDX_DetailId);
	}
	
	public void setDetailId(Long detailId) {
		super._setParamBufferColumnValue(IDX_DetailId, detailId);
	}
	
	/** 分组ID  */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long)super._getParamBufferColumnValue(IDX_EntryId);
	}
	
	public void setEntryId(Long entryId) {
		super._setParamBufferColumnValue(IDX_EntryId, entryId);
	}
	
	/** 序号，顺序  */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer)super._getParamBufferColumnValue(IDX_Seq);
	}
	
	public void setSeq(Integer seq) {
		super._setParamBufferColumnValue(IDX_Seq, seq);
	}
	
	/** 父事件规则ID  */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getParent_EvtRuleId() {
		return (Long)super._getParamBufferColumnValue(IDX_Parent_EvtRuleId);
	}
	
	public void setParent_EvtRuleId(Long parent_EvtRuleId) {
		super._setParamBufferColumnValue(IDX_Parent_EvtRuleId, parent_EvtRuleId);
	}
	
	/** parent_billtype  */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getParent_BillTypeId() {
		return (String)super._getParamBufferColumnValue(IDX_Parent_BillTypeId);
	}
	
	public void setParent_BillTypeId(String parent_BillTypeId) {
		super._setParamBufferColumnValue(IDX_Parent_BillTypeId, parent_BillTypeId);
	}
	
	/** 类型  */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getRelationType() {
		// The one getter that uses ObjectConverterFactory.getCharacter in place of a cast, so it
		// returns whatever that converter derives from the stored value.
		return ObjectConverterFactory.getCharacter(super._getParamBufferColumnValue(IDX_RelationType));
	}
	
	public void setRelationType(Character relationType) {
		// Saved without conversion; getRelationType converts it only when it is read back.
		super._setParamBufferColumnValue(IDX_RelationType, relationType);
	}
	
	/** 关系明细  */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getRelationDetails() {
		return (String)super._getParamBufferColumnValue(IDX_RelationDetails);
	}
	
	public void setRelationDetails(String relationDetails) {
		super._setParamBufferColumnValue(IDX_RelationDetails, relationDetails);
	}
	

}
