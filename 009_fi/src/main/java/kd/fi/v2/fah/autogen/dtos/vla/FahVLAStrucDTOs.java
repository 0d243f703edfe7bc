/*
 * Holds data for the t_fah_vla_struc table as a typed collection on AbstractBaseDTOCollection.
 * Each column accessor fetches its slot index from FahVLAStrucEnum and passes it to the inherited
 * buffer read or write, so no accessor holds a literal position. The static dtoMeta pairs the
 * table name with that enum, createViewDTO builds a new instance over the current table storage,
 * and new rows take their defaults from the enum. The columns cover a code, name, description,
 * creator and modifier ids with their Date times, an enable value, an active version number, a
 * release status, generation scripts and a scheme id.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.vla.FahVLAStrucEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 视图逻辑模型表-<b>t_fah_vla_struc</b>
 *
 * @ClassName: FahVLAStrucDTOs
 * @Description: 该文件是FAH视图逻辑模型表的Pojo; 直接映射为t_fah_vla_struc表
 */
public class FahVLAStrucDTOs extends AbstractBaseDTOCollection {

    /**
     * Created once and shared by all instances. It is built from the same table name that
     * getTableName returns and from FahVLAStrucEnum, which the accessors below also index with.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_struc",
            FahVLAStrucEnum.class);

    public FahVLAStrucDTOs() {
        super();
    }

    /**
     * The initial size is forwarded to the base constructor unchanged, and this class adds no
     * checks on it.
     */
    public FahVLAStrucDTOs(int initialsize) {
        super(initialsize);
    }

    /**
     * Private, so code outside this class gets an instance over existing storage only through
     * createViewDTO.
     */
    private FahVLAStrucDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahVLAStrucDTOs createViewDTO() {
        // Passes the reference from __getSqlParmaTableStorage() straight to the private
        // constructor. The return type is narrowed to FahVLAStrucDTOs so callers get the typed
        // accessors directly.
        return new FahVLAStrucDTOs(__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;

    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // The entity name is the table name minus its t_ prefix, so t_fah_vla_struc gives
        // fah_vla_struc.
        return "fah_vla_struc";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_vla_struc";
    }

    public int[] getPKColumn() {
        // Returns a fresh array that names column position 0 as the single primary key column, so
        // altering the result cannot affect later calls.
        return new int[] { 0 };
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        // Defaults for a new row come from FahVLAStrucEnum, which keeps them next to the column
        // indexes defined there.
        return FahVLAStrucEnum.createNewRowWithDefaultValue();
    }

    //------------------------ <Id 主键>  ----------------------------------------
    /**
    * 主键-<b>Id</b>, 该字段映射了数据库字段<b>Id</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads the Id slot at the enum's index. Because _getParamBufferColumnValue is called
        // without a cast, the result takes this getter's Long return type. The remaining getters
        // repeat the pattern with their own types.
        return _getParamBufferColumnValue(FahVLAStrucEnum.Id.getDBFieldIndex());
    }

    /**
    * 主键-<b>Id</b>, 该字段映射了数据库字段<b>Id</b>的值
    */
    public void setId(Long _id) {
        _setParamBufferColumnValue(FahVLAStrucEnum.Id.getDBFieldIndex(), _id);
    }

    //------------------------ <Number 编码>  ----------------------------------------
    /**
    * 编码-<b>Number</b>, 该字段映射了数据库字段<b>Number</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return _getParamBufferColumnValue(FahVLAStrucEnum.Number.getDBFieldIndex());
    }

    /**
    * 编码-<b>Number</b>, 该字段映射了数据库字段<b>Number</b>的值
    */
    public void setNumber(String _number) {
        // Number is a String column, separate from the Long Id, so a code value and the key are
        // written through different slots.
        _setParamBufferColumnValue(FahVLAStrucEnum.Number.getDBFieldIndex(), _number);
    }

    //------------------------ <Name 名称>  ----------------------------------------
    /**
    * 名称-<b>Name</b>, 该字段映射了数据库字段<b>Name</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return _getParamBufferColumnValue(FahVLAStrucEnum.Name.getDBFieldIndex());
    }

    /**
    * 名称-<b>Name</b>, 该字段映射了数据库字段<b>Name</b>的值
    */
    public void setName(String _name) {
        _setParamBufferColumnValue(FahVLAStrucEnum.Name.getDBFieldIndex(), _name);
    }

    //------------------------ <Description 描述>  ----------------------------------------
    /**
    * 描述-<b>Description</b>, 该字段映射了数据库字段<b>Description</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return _getParamBufferColumnValue(FahVLAStrucEnum.Description.getDBFieldIndex());
    }

    /**
    * 描述-<b>Description</b>, 该字段映射了数据库字段<b>Description</b>的值
    */
    public void setDescription(String _description) {
        _setParamBufferColumnValue(FahVLAStrucEnum.Description.getDBFieldIndex(), _description);
    }

    //------------------------ <CreatorId 创建人>  ----------------------------------------
    /**
    * 创建人-<b>CreatorId</b>, 该字段映射了数据库字段<b>Creatorid</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorid() {
        // The accessor and the enum entry both use the name Creatorid. The getter and setter each
        // reference FahVLAStrucEnum.Creatorid, so renaming that entry means changing both
        // references.
        return _getParamBufferColumnValue(FahVLAStrucEnum.Creatorid.getDBFieldIndex());
    }

    /**
    * 创建人-<b>CreatorId</b>, 该字段映射了数据库字段<b>Creatorid</b>的值
    */
    public void setCreatorid(Long _creatorid) {
        _setParamBufferColumnValue(FahVLAStrucEnum.Creatorid.getDBFieldIndex(), _creatorid);
    }

    //------------------------ <CreateTime 创建时间>  ----------------------------------------
    /**
    * 创建时间-<b>CreateTime</b>, 该字段映射了数据库字段<b>CreateTime</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Returns whatever Date object the CreateTime slot holds, and no code in this class sets
        // it except setCreateTime.
        return _getParamBufferColumnValue(FahVLAStrucEnum.CreateTime.getDBFieldIndex());
    }

    /**
    * 创建时间-<b>CreateTime</b>, 该字段映射了数据库字段<b>CreateTime</b>的值
    */
    public void setCreateTime(Date _createtime) {
        _setParamBufferColumnValue(FahVLAStrucEnum.CreateTime.getDBFieldIndex(), _createtime);
    }

    //------------------------ <ModifierId 最终修改人>  ----------------------------------------
    /**
    * 最终修改人-<b>ModifierId</b>, 该字段映射了数据库字段<b>ModifierId</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return _getParamBufferColumnValue(FahVLAStrucEnum.ModifierId.getDBFieldIndex());
    }

    /**
    * 最终修改人-<b>ModifierId</b>, 该字段映射了数据库字段<b>ModifierId</b>的值
    */
    public void setModifierId(Long _modifierid) {
        // ModifierId and ModifyTime are separate slots. Setting one does not touch the other, so a
        // caller recording a change sets both.
        _setParamBufferColumnValue(FahVLAStrucEnum.ModifierId.getDBFieldIndex(), _modifierid);
    }

    //------------------------ <ModifyTime 最后修改时间>  ----------------------------------------
    /**
    * 最后修改时间-<b>ModifyTime</b>, 该字段映射了数据库字段<b>ModifyTime</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return _getParamBufferColumnValue(FahVLAStrucEnum.ModifyTime.getDBFieldIndex());
    }

    /**
    * 最后修改时间-<b>ModifyTime</b>, 该字段映射了数据库字段<b>ModifyTime</b>的值
    */
    public void setModifyTime(Date _modifytime) {
        _setParamBufferColumnValue(FahVLAStrucEnum.ModifyTime.getDBFieldIndex(), _modifytime);
    }

    //------------------------ <Enable 数据状态>  ----------------------------------------
    /**
    * 数据状态-<b>Enable</b>, 该字段映射了数据库字段<b>Enable</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEnable() {
        // Enable is typed String rather than Boolean, so its stored value is passed through as
        // text.
        return _getParamBufferColumnValue(FahVLAStrucEnum.Enable.getDBFieldIndex());
    }

    /**
    * 数据状态-<b>Enable</b>, 该字段映射了数据库字段<b>Enable</b>的值
    */
    public void setEnable(String _enable) {
        _setParamBufferColumnValue(FahVLAStrucEnum.Enable.getDBFieldIndex(), _enable);
    }

    //------------------------ <ActiveVersion 已生效版本号>  ----------------------------------------
    /**
    * 已生效版本号-<b>ActiveVersion</b>, 该字段映射了数据库字段<b>ActiveVersion</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getActiveVersion() {
        // ActiveVersion is an Integer. Assigning the result to an int unboxes it, which throws
        // NullPointerException if the slot holds null.
        return _getParamBufferColumnValue(FahVLAStrucEnum.ActiveVersion.getDBFieldIndex());
    }

    /**
    * 已生效版本号-<b>ActiveVersion</b>, 该字段映射了数据库字段<b>ActiveVersion</b>的值
    */
    public void setActiveVersion(Integer _activeversion) {
        _setParamBufferColumnValue(FahVLAStrucEnum.ActiveVersion.getDBFieldIndex(), _activeversion);
    }

    //------------------------ <LastReleaseStatus 最终版本发布状态>  ----------------------------------------
    /**
    * 最终版本发布状态-<b>LastReleaseStatus</b>, 该字段映射了数据库字段<b>LastReleaseStatus</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getLastReleaseStatus() {
        return _getParamBufferColumnValue(FahVLAStrucEnum.LastReleaseStatus.getDBFieldIndex());
    }

    /**
    * 最终版本发布状态-<b>LastReleaseStatus</b>, 该字段映射了数据库字段<b>LastReleaseStatus</b>的值
    */
    public void setLastReleaseStatus(String _lastreleasestatus) {
        _setParamBufferColumnValue(FahVLAStrucEnum.LastReleaseStatus.getDBFieldIndex(), _lastreleasestatus);
    }

    //------------------------ <CreateScripts 模型生成脚本>  ----------------------------------------
    /**
    * 模型生成脚本-<b>CreateScripts</b>, 该字段映射了数据库字段<b>CreateScripts</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getCreateScripts() {
        // CreateScripts is held as one String, with no length or content check in this class.
        return _getParamBufferColumnValue(FahVLAStrucEnum.CreateScripts.getDBFieldIndex());
    }

    /**
    * 模型生成脚本-<b>CreateScripts</b>, 该字段映射了数据库字段<b>CreateScripts</b>的值
    */
    public void setCreateScripts(String _createscripts) {
        _setParamBufferColumnValue(FahVLAStrucEnum.CreateScripts.getDBFieldIndex(), _createscripts);
    }

    //------------------------ <SchemeId 方案Id>  ----------------------------------------
    /**
    * 方案Id-<b>SchemeId</b>, 该字段映射了数据库字段<b>SchemeId</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSchemeId() {
        return _getParamBufferColumnValue(FahVLAStrucEnum.SchemeId.getDBFieldIndex());
    }

    /**
    * 方案Id-<b>SchemeId</b>, 该字段映射了数据库字段<b>SchemeId</b>的值
    */
    public void setSchemeId(Long _schemeid) {
        // This is the last column accessor. Adding a column means a new FahVLAStrucEnum entry plus
        // a getter and setter pair that use its DB index the same way.
        _setParamBufferColumnValue(FahVLAStrucEnum.SchemeId.getDBFieldIndex(), _schemeid);
    }

}
