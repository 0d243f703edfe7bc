/*
 * Wraps rows of t_fah_evt_disp_suben as a typed collection with four columns: id, entryId, seq and
 * evtGenRuleId. Their names and DataValueTypeEnum types sit in one static SimpleBaseDTOMeta, which
 * the getDtoMeta override returns to the base class. Each accessor pairs with a zero-based IDX
 * constant and forwards to the inherited buffer read or write. Any change to the column order must
 * be made in the constants and in both metadata arrays together.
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
public class FahEvtDispSuben8DTOs extends AbstractBaseDTOCollection
{
	public static final String DTO_TableName = "t_fah_evt_disp_suben";


	public static final String DTO_EntityName = "fah_evt_disp_suben";

   /**
    * Slot is position minus one; evtGenRuleId, the fourth column, uses slot 3.
    */
   public static final int IDX_Id = 1 - 1;



   public static final int IDX_EntryId = 2 - 1;



   public static final int IDX_Seq = 3 - 1;



   public static final int IDX_EvtGenRuleId = 4 - 1;




	






	/**
	 * The arrays are matched by position, so a fifth name needs a fifth type in the same place.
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

    public FahEvtDispSuben8DTOs() { }

    public FahEvtDispSuben8DTOs(int initialSize) { super(initialSize); }
	






	/**
	 * Excluded from JSON by both fastjson and Jackson annotations.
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
		// The direct cast means a value of another type in slot 0 fails here with
		// ClassCastException.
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
