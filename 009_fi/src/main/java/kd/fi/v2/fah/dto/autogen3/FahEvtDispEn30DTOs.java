/*
 * Holds rows for the table t_fah_evt_disp_en as columns of a buffer kept by
 * AbstractBaseDTOCollection, and this class only names and types those columns. Each getter and
 * setter passes a fixed column index to the inherited buffer methods. The static dtoMeta lists the
 * six column names and value types in that same index order. The static dtoMeta object is the same
 * for every instance. The getters are marked so that fastjson and Jackson leave them out of JSON
 * output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispEn30DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evt_disp_en";
    public static final String DTO_EntityName = "fah_evt_disp_en";
    /**
     * Each IDX constant is a position in the buffer and must match the position of the same name
     * in the dtoMeta arrays, so dispatchId is slot 0 and valueZone is slot 5.
     */
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_Number = 2;
    public static final int IDX_FullNumber = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;

    /**
     * The names array and the types array are read in parallel: the three BaseProp slots (0, 1, 4)
     * are the ones the getters cast to Long, and the three String slots (2, 3, 5) are cast to
     * String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
                        , new String[] { "dispatchId", "id", "number", "fullNumber", "orgId", "valueZone" }
                        , new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

	public FahEvtDispEn30DTOs() {
	}

	public FahEvtDispEn30DTOs(int startCapacity) {
		super(startCapacity);
	}

	/**
	 * Returns the one static description, so no instance builds its own copy of the column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}


    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the supertype method and returns the physical table name, which here is the same
     * table the metadata was built from.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * The cast is checked at run time: a null slot comes back as null, while a value of another
     * type in slot 0 fails with ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() { return (Long) this._getParamBufferColumnValue(IDX_DispatchId);  }
    /**
     * The setters carry no JSON annotations, so only the getters are hidden from serialization.
     */
    public void setDispatchId(Long dispatchId) { this._setParamBufferColumnValue(IDX_DispatchId, dispatchId); }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() { return (Long) this._getParamBufferColumnValue(IDX_Id);  }
    public void setId(Long id) { this._setParamBufferColumnValue(IDX_Id, id); }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() { return (String) this._getParamBufferColumnValue(IDX_Number);  }
    public void setNumber(String number) { this._setParamBufferColumnValue(IDX_Number, number); }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getFullNumber() { return (String) this._getParamBufferColumnValue(IDX_FullNumber);  }
    public void setFullNumber(String fullNumber) { this._setParamBufferColumnValue(IDX_FullNumber, fullNumber); }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() { return (Long) this._getParamBufferColumnValue(IDX_OrgId);  }
    public void setOrgId(Long orgId) { this._setParamBufferColumnValue(IDX_OrgId, orgId); }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() { return (String) this._getParamBufferColumnValue(IDX_ValueZone);  }
    public void setValueZone(String valueZone) { this._setParamBufferColumnValue(IDX_ValueZone, valueZone); }
}
