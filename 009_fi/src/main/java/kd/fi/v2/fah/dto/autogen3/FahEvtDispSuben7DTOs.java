/*
 * Exposes rows of the t_fah_evt_disp_suben table through typed accessors over four columns: id,
 * entryId, seq and evtGenRuleId. A single static SimpleBaseDTOMeta, returned by getDtoMeta, gives
 * the base class the table name, the column names and their value types. Getters cast the buffer
 * value at a fixed zero-based index, and setters store the argument at that index. The index
 * constants must follow the order of the name and type arrays.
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
public class FahEvtDispSuben7DTOs extends AbstractBaseDTOCollection
{
	public static final String DTO_TableName = "t_fah_evt_disp_suben";


	public static final String DTO_EntityName = "fah_evt_disp_suben";

   /**
    * The first name in dtoMeta is "id", so its slot is 1 - 1 = 0.
    */
   public static final int IDX_Id = 1 - 1;



   public static final int IDX_EntryId = 2 - 1;



   public static final int IDX_Seq = 3 - 1;



   public static final int IDX_EvtGenRuleId = 4 - 1;




	






	/**
	 * Created once and shared by all instances of this collection; seq, the third entry, is the
	 * only Int column.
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

    public FahEvtDispSuben7DTOs() { }

    public FahEvtDispSuben7DTOs(int initialSize) { super(initialSize); }
	






	/**
	 * Left out of fastjson and Jackson output so the constant entity name does not appear as a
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
		// Cast to Integer to match seq's Int type; a null slot returns null.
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
