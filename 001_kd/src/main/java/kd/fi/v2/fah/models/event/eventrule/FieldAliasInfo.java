/*
 * Describes one column of a simple table by its field number and alias, plus a read position and a
 * write position in a row, both kept in a two-slot array. It implements ISimpleTableColumnMeta:
 * the name is the alias and the item key is the number. Id, description, seq, data type, reference
 * entity and database field number read as null, and their setters store nothing. copy() clones
 * the names and positions into a new object.
 */
package kd.fi.v2.fah.models.event.eventrule;

import java.io.Serializable;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.table.meta.ISimpleTableColumnMeta;
import kd.fi.v2.fah.serializer.ISupportDeepEqual;

public class FieldAliasInfo implements ISimpleTableColumnMeta, ISupportDeepEqual, Serializable {
    protected String number;
    protected String alias;

    /**
     * 字段在行中的位置：[0] 为读取位置，[1] 为写入位置
     */
    protected int[] posArr;
    /**
     * Kept apart from number and passed on by copy(); nothing else in this class reads it.
     */
    protected String queryFieldNumber;

    public FieldAliasInfo() {
        this.posArr = new int[2];
    }

    public FieldAliasInfo(String number, String alias) {
        this.number = number;
        this.alias = alias;
        this.posArr = new int[2];
    }

    public FieldAliasInfo(String number, String alias, String queryFieldNumber) {
        this.number = number;
        this.alias = alias;
        this.queryFieldNumber = queryFieldNumber;
        this.posArr = new int[2];
    }

    @Override
    public int getReadPos() {
        return posArr[0];
    }

    public void setReadPos(int readPos) {
        this.posArr[0] = readPos;
    }
    @Override
    public int getWritePos() {
        return posArr[1];
    }

    public void setWritePos(int writePos) {
        this.posArr[1] = writePos;
    }

    /**
     * Returns the live array, so writing into it changes this object's read and write positions.
     */
    public int[] getPosArr() {
        return posArr;
    }

    /**
     * Replaces the array by reference; it must hold at least two elements, or the position getters
     * and toString throw ArrayIndexOutOfBoundsException.
     */
    public void setPosArr(int[] posArr) {
        this.posArr = posArr;
    }

    @Override
    public String getRefEntity() {
        return null;
    }

    @Override
    public String getDbFieldNum() {
        return null;
    }

    @Override
    public void setDbFieldNum(String dbFieldNum) {

    }

    @Override
    public DataValueTypeEnum getDataType() {
        return null;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String getName() {
        return alias;
    }

    /**
     * Writes to alias, so after setName, getAlias returns the same value.
     */
    @Override
    public void setName(String s) {
        this.alias = s;
    }

    @Override
    public String getItemKey() {
        return number;
    }

    @Override
    public Long getId() {
        return null;
    }

    @Override
    public void setId(Long aLong) {

    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void setDescription(String description) {

    }

    @Override
    public Integer getSeq() {
        return null;
    }

    public String getQueryFieldNumber() {
        return queryFieldNumber;
    }

    public void setQueryFieldNumber(String queryFieldNumber) {
        this.queryFieldNumber = queryFieldNumber;
    }

    /**
     * The constructor allocates a fresh two-slot array and the positions are copied into it, so
     * the copy does not share posArr. For example, an original with read 3 and write 5 gives a
     * copy with 3 and 5, and a later setReadPos(7) on the copy leaves the original at 3.
     */
    public FieldAliasInfo copy(){
        FieldAliasInfo copy = new FieldAliasInfo(this.number,this.alias,this.queryFieldNumber);
        copy.setReadPos(this.getReadPos());
        copy.setWritePos(this.getWritePos());
        return copy;
    }

    @Override
    public String toString() {
        // Prints both positions by index, so it needs the same two-slot array as the position
        // getters.
        return "FieldAliasInfo{" +
                "number='" + number + '\'' +
                ", alias='" + alias + '\'' +
                ", readPos=" + posArr[0] +
                ", writePos=" + posArr[1] +
                ", queryFieldNumber='" + queryFieldNumber + '\'' +
                '}';
    }
}
