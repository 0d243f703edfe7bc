/*
 * Gives typed access to rows of the t_fah_vla_calc_rule table, stored by
 * AbstractBaseDTOCollection. Each getter reads and each setter writes one slot of the base class's
 * parameter buffer. The slot is found by asking the matching FahVLACalcRuleEnum constant for its
 * getDBFieldIndex, so the enum fixes the column positions and default values, and this class only
 * names and casts them. Table metadata is built once per class load and shared by every instance.
 * createViewDTO makes a second instance from the table storage this one returns.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.vla.FahVLACalcRuleEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahVLACalcRuleDTOs extends AbstractBaseDTOCollection
{
	/**
	 * Built once when the class loads, from the same table name that getTableName returns and from
	 * the enum that lists the columns. Changing one of these literals without the other lets the
	 * metadata and the reported table name disagree.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_calc_rule", FahVLACalcRuleEnum.class);

	public FahVLACalcRuleDTOs() {}

	public FahVLACalcRuleDTOs(int initialSize)
	{
		super(initialSize);
	}

	/**
	 * Private, so only createViewDTO can build an instance from existing storage rather than
	 * through the no-argument or sized constructors.
	 */
	private FahVLACalcRuleDTOs(IDataTableStorage srcSqlParamStorage) 
	{
	  super(srcSqlParamStorage);
	}

	/**
	 * Both annotations keep this property out of fastjson and Jackson output, so serializing a
	 * collection never writes a nested view object.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public FahVLACalcRuleDTOs createViewDTO()
	{
		return new FahVLACalcRuleDTOs(this.__getSqlParmaTableStorage());
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta()
	{
		return dtoMeta;
	}

	/**
	 * The entity name is the table name without its t_ prefix, but the two are separate literals
	 * and have to be edited together.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName()
	{
		return "fah_vla_calc_rule";
	}

	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName()
	{
		return "t_fah_vla_calc_rule";
	}

	/**
	 * Reports column index 0 as the only primary-key column. A new array is built on every call,
	 * so a caller that alters the result does not change what later calls return.
	 */
	public int[] getPKColumn()
	{
		return new int[]{
				    	    	0,
				    	    };
	}

	/**
	 * Defaults for a new row come from the same enum that supplies the column indexes, so both
	 * stay defined in one place.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {  return FahVLACalcRuleEnum.createNewRowWithDefaultValue(); }

	/**
	 * Each getter casts the buffered value to the column's Java type. A null slot comes back as
	 * null, but a value of another type stored in the slot throws ClassCastException here.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLACalcRuleEnum.Id.getDBFieldIndex());
	}

	/**
	 * Unlike the getters, setters have no serialization annotations. They pass the value, null
	 * included, to the base class without any check in this class.
	 */
	public void setId(Long _id)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.Id.getDBFieldIndex(), _id);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getNumber()	
	{
		return (String)_getParamBufferColumnValue(FahVLACalcRuleEnum.Number.getDBFieldIndex());
	}

	public void setNumber(String _number)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.Number.getDBFieldIndex(), _number);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getName()	
	{
		return (String)_getParamBufferColumnValue(FahVLACalcRuleEnum.Name.getDBFieldIndex());
	}

	public void setName(String _name)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.Name.getDBFieldIndex(), _name);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getDescription()	
	{
		return (String)_getParamBufferColumnValue(FahVLACalcRuleEnum.Description.getDBFieldIndex());
	}

	public void setDescription(String _description)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.Description.getDBFieldIndex(), _description);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorid()	
	{
		return (Long)_getParamBufferColumnValue(FahVLACalcRuleEnum.Creatorid.getDBFieldIndex());
	}

	public void setCreatorid(Long _creatorid)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.Creatorid.getDBFieldIndex(), _creatorid);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime()	
	{
		return (Date)_getParamBufferColumnValue(FahVLACalcRuleEnum.CreateTime.getDBFieldIndex());
	}

	public void setCreateTime(Date _createTime)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.CreateTime.getDBFieldIndex(), _createTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getModifierId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLACalcRuleEnum.ModifierId.getDBFieldIndex());
	}

	public void setModifierId(Long _modifierId)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.ModifierId.getDBFieldIndex(), _modifierId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getModifyTime()	
	{
		return (Date)_getParamBufferColumnValue(FahVLACalcRuleEnum.ModifyTime.getDBFieldIndex());
	}

	public void setModifyTime(Date _modifyTime)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.ModifyTime.getDBFieldIndex(), _modifyTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRefStructureId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLACalcRuleEnum.RefStructureId.getDBFieldIndex());
	}

	public void setRefStructureId(Long _refStructureId)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.RefStructureId.getDBFieldIndex(), _refStructureId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getExpression()	
	{
		return (String)_getParamBufferColumnValue(FahVLACalcRuleEnum.Expression.getDBFieldIndex());
	}

	public void setExpression(String _expression)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.Expression.getDBFieldIndex(), _expression);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getExpression_tag()	
	{
		return (String)_getParamBufferColumnValue(FahVLACalcRuleEnum.Expression_tag.getDBFieldIndex());
	}

	public void setExpression_tag(String _expression_tag)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.Expression_tag.getDBFieldIndex(), _expression_tag);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getExpressionDesc()	
	{
		return (String)_getParamBufferColumnValue(FahVLACalcRuleEnum.ExpressionDesc.getDBFieldIndex());
	}

	public void setExpressionDesc(String _expressionDesc)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.ExpressionDesc.getDBFieldIndex(), _expressionDesc);
	}

	/**
	 * Enable is held as a String, not a boolean, so callers compare it against the stored text.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEnable()	
	{
		return (String)_getParamBufferColumnValue(FahVLACalcRuleEnum.Enable.getDBFieldIndex());
	}

	public void setEnable(String _enable)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.Enable.getDBFieldIndex(), _enable);
	}

	/**
	 * ActiveVersion is the only Integer column in this collection. Assigning the result to an int
	 * unboxes it and throws NullPointerException when the slot is null.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getActiveVersion()	
	{
		return (Integer)_getParamBufferColumnValue(FahVLACalcRuleEnum.ActiveVersion.getDBFieldIndex());
	}

	public void setActiveVersion(Integer _activeVersion)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.ActiveVersion.getDBFieldIndex(), _activeVersion);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getUseType()	
	{
		return (String)_getParamBufferColumnValue(FahVLACalcRuleEnum.UseType.getDBFieldIndex());
	}

	public void setUseType(String _useType)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.UseType.getDBFieldIndex(), _useType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getStatus()	
	{
		return (String)_getParamBufferColumnValue(FahVLACalcRuleEnum.Status.getDBFieldIndex());
	}

	public void setStatus(String _status)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.Status.getDBFieldIndex(), _status);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSchemeId()	
	{
		return (Long)_getParamBufferColumnValue(FahVLACalcRuleEnum.SchemeId.getDBFieldIndex());
	}

	public void setSchemeId(Long _schemeId)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.SchemeId.getDBFieldIndex(), _schemeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMasterid()	
	{
		return (Long)_getParamBufferColumnValue(FahVLACalcRuleEnum.Masterid.getDBFieldIndex());
	}

	public void setMasterid(Long _masterid)	
	{
		_setParamBufferColumnValue(FahVLACalcRuleEnum.Masterid.getDBFieldIndex(), _masterid);
	}

}
