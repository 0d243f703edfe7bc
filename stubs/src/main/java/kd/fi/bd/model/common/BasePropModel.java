// Stand-in for the vendor library's kd.fi.bd.model.common.BasePropModel: id, number, name of a configuration model.
package kd.fi.bd.model.common;

import java.io.Serializable;

public class BasePropModel implements Serializable {
    protected Long id;
    protected String number;
    protected String name;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
