/*
 * Data holder for one dimension of a business dimension group, with a getter and setter per field
 * and no logic between them.
 */
package kd.fi.v2.fah.models.event.eventrule;

import java.io.Serializable;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;

/**
 * 业务维度组的一个维度: the business dimension type (id, number, name, data type, whether it is a
 * measure), its global index among all dimension types, its position (seq, alias "f" + seq) in
 * the group, the group entry id (dimInnerId) and, for base data or assist items, the referenced
 * entity.
 */
public class BizDimGrpItemDTO implements Serializable {
    private Long id;
    private String number;
    private String name;
    /**
     * Null when the no-argument constructor was used and the setter never ran.
     */
    private DataValueTypeEnum dimDataType;
    private boolean measure;
    /**
     * Position among all dimension types, independent of the position in this group, which is held
     * by seq.
     */
    private int index;
    private int seq;
    /**
     * Set separately from seq: setSeq does not update it, so whoever changes seq must keep the
     * alias in step, for example seq 3 with alias f3.
     */
    private String alias;
    private Long dimInnerId;
    private String refEntityNum;

    /**
     * Leaves every field null, 0 or false; used where the fields are filled one by one.
     */
    public BizDimGrpItemDTO() {
    }

    /**
     * Sets only the dimension type itself. index, seq, alias, dimInnerId and refEntityNum stay 0
     * or null until their setters run.
     */
    public BizDimGrpItemDTO(Long id, String number, String name, DataValueTypeEnum dimDataType, boolean measure) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.dimDataType = dimDataType;
        this.measure = measure;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataValueTypeEnum getDimDataType() {
        return dimDataType;
    }

    public void setDimDataType(DataValueTypeEnum dimDataType) {
        this.dimDataType = dimDataType;
    }

    public boolean isMeasure() {
        return measure;
    }

    public void setMeasure(boolean measure) {
        this.measure = measure;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Long getDimInnerId() {
        return dimInnerId;
    }

    public void setDimInnerId(Long dimInnerId) {
        this.dimInnerId = dimInnerId;
    }

    public String getRefEntityNum() {
        return refEntityNum;
    }

    public void setRefEntityNum(String refEntityNum) {
        this.refEntityNum = refEntityNum;
    }
}
