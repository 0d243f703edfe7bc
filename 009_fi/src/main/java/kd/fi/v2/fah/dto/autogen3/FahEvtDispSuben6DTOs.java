/*
 * Keeps rows of t_fah_evt_disp_suben in a typed collection with the columns id, entryId, seq and
 * evtGenRuleId. One static SimpleBaseDTOMeta lists their names and DataValueTypeEnum types, and
 * the getDtoMeta override returns it to the base class. Accessors read and write the inherited
 * buffer by zero-based IDX constants. Reordering the metadata arrays without the constants would
 * send reads to the wrong column.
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
public class FahEvtDispSuben6DTOs extends AbstractBaseDTOCollection
{
	public static final String DTO_TableName = "t_fah_evt_disp_suben";


	public static final String DTO_EntityName = "fah_evt_disp_suben";

   /**
    * Written as position minus one: IDX_Seq = 3 - 1 = 2, which matches "seq" as the third name.
    */
   public static final int IDX_Id = 1 - 1;



   public static final int IDX_EntryId = 2 - 1;



   public static final int IDX_Seq = 3 - 1;



   public static final int IDX_EvtGenRuleId = 4 - 1;




	






	/**
	 * Names and types pair by position; only seq is Int, while the three BaseProp columns come
	 * back as Long.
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

    public FahEvtDispSuben6DTOs() { }

    /**
     * initialSize goes to the base constructor unchanged; the no-argument form leaves sizing to
     * the base class.
     */
    public FahEvtDispSuben6DTOs(int initialSize) { super(initialSize); }
	






	/**
	 * Excluded from fastjson and Jackson serialization, as every getter here is; the setters carry
	 * no such annotation.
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
