/*
 * Holds rows of the t_fah_evt_disp_suben table as a typed collection of four columns: id, entryId,
 * seq and evtGenRuleId. The columns are described once, by name and DataValueTypeEnum, in a static
 * SimpleBaseDTOMeta that is handed to the base class through the getDtoMeta override. Each getter
 * and setter forwards to the inherited buffer accessors with a fixed zero-based index. The IDX
 * constants, the name array and the type array must therefore keep the same order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 *   Collection of FahEvtDispSubenDTO
 */
public class FahEvtDispSuben5DTOs extends AbstractBaseDTOCollection
{
	public static final String DTO_TableName = "t_fah_evt_disp_suben";


	public static final String DTO_EntityName = "fah_evt_disp_suben";

   /**
    * Each index is the one-based position minus one, so id maps to slot 0 and evtGenRuleId
    * (position 4) to slot 3.
    */
   public static final int IDX_Id = 1 - 1;



   public static final int IDX_EntryId = 2 - 1;



   public static final int IDX_Seq = 3 - 1;



   public static final int IDX_EvtGenRuleId = 4 - 1;




	






	/**
	 * Built once at class load and shared by every instance; Int, the third type, pairs with the
	 * Integer that getSeq returns.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
           		DTO_TableName,
           		new String[] {
           		"id" ,
           		"entryId" ,
           		"seq" ,
           		"evtGenRuleId" 
           	},
           	new DataValueTypeEnum[]
           	{
           		DataValueTypeEnum.BaseProp ,
           		DataValueTypeEnum.BaseProp ,
           		DataValueTypeEnum.Int ,
           		DataValueTypeEnum.BaseProp 
           	}
           );@Override
	protected SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}

    public FahEvtDispSuben5DTOs() { }

    public FahEvtDispSuben5DTOs(int initialSize) { super(initialSize); }
	






	/**
	 * Hidden from both fastjson and Jackson output, so the entity name is not written as a JSON
	 * property.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName()
	{
		return DTO_EntityName;
	}




	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName(){
		return DTO_TableName;
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getId()
	{
		// A plain cast: an empty slot gives null, and a non-Long value throws ClassCastException.
		return (Long)super._getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long id)
	{
		super._setParamBufferColumnValue(IDX_Id, id);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getEntryId()
	{
		return (Long)super._getParamBufferColumnValue(IDX_EntryId);
	}
	public void setEntryId(Long entryId)
	{
		super._setParamBufferColumnValue(IDX_EntryId, entryId);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Integer getSeq()
	{
		return (Integer)super._getParamBufferColumnValue(IDX_Seq);
	}
	public void setSeq(Integer seq)
	{
		super._setParamBufferColumnValue(IDX_Seq, seq);
	}
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getEvtGenRuleId()
	{
		return (Long)super._getParamBufferColumnValue(IDX_EvtGenRuleId);
	}
	public void setEvtGenRuleId(Long evtGenRuleId)
	{
		super._setParamBufferColumnValue(IDX_EvtGenRuleId, evtGenRuleId);
	}












}
