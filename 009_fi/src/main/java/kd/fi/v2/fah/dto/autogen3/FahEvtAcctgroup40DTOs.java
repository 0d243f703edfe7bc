/*
 * Holds rows for table t_fah_evt_acctgroup with four columns: id, acctRuleId, seq and
 * acctPurposeId. The static dtoMeta pairs each column name with a value type, and getDtoMeta hands
 * it to the inherited collection code. Each getter and setter passes its IDX_ constant as the
 * column position, so these constants must follow the order of the names in dtoMeta.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings("serial")
public class FahEvtAcctgroup40DTOs extends AbstractBaseDTOCollection {
        
    public static final String DTO_TableName = "t_fah_evt_acctgroup";
    public static final String DTO_EntityName = "fah_evt_acctgroup";
    
    //dto fields index:
    public static final int	IDX_Id = 0;
    /**
     * Each index is a position in the name and type arrays of dtoMeta: 0 is id, 1 acctRuleId, 2
     * seq, 3 acctPurposeId. Renumbering one without reordering both arrays makes its accessors
     * read and write the wrong column.
     */
    public static final int	IDX_AcctRuleId = 1;
    public static final int	IDX_Seq = 2;
    public static final int	IDX_AcctPurposeId = 3;
		
    
    //dto meta:
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, //table name  
		    new String[] { //field names
		    	"id",
		    	"acctRuleId",
		    	"seq",
		    	"acctPurposeId"
		    }, 
		    new DataValueTypeEnum[] {//field types
		    	DataValueTypeEnum.BaseProp,
		    	DataValueTypeEnum.BaseProp,
		    	DataValueTypeEnum.Int,
		    	DataValueTypeEnum.BaseProp
		    });


    public FahEvtAcctgroup40DTOs() {}

    /**
     * Passes the capacity to the base class, while the no-argument constructor above calls the
     * base default constructor.
     */
    public FahEvtAcctgroup40DTOs(int initCapacity) {
    	super(initCapacity);
    }
	    
    protected SimpleBaseDTOMeta getDtoMeta() {
    	return dtoMeta;
    }
	
	@JSONField(serialize = false)
	@JsonIgnore 
	public String getEntityName(){
		return DTO_EntityName;
	}
	
	/**
	 * Both the fastjson and Jackson annotations mark this getter to be skipped, so the table name
	 * stays out of serialized output.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore 
	public String getTableName() {
		return DTO_TableName;
	}
	
	@JSONField(serialize = false)
	@JsonIgnore 
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);  
	}
	
	
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id); 
	}
	
	@JSONField(serialize = false)
	@JsonIgnore 
	public Long getAcctRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);  
	}
	
	
	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId); 
	}
	
	@JSONField(serialize = false)
	@JsonIgnore 
	public Integer getSeq() {
		// Seq is typed Int in dtoMeta, so this getter casts to Integer, while the Long getters
		// cast the BaseProp columns; a stored null comes back as null.
		return (Integer) _getParamBufferColumnValue(IDX_Seq);  
	}
	
	
	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq, seq); 
	}
	
	@JSONField(serialize = false)
	@JsonIgnore 
	public Long getAcctPurposeId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);  
	}
	
	
	public void setAcctPurposeId(Long acctPurposeId) {
		_setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId); 
	}

}
