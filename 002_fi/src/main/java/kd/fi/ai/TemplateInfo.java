/*
 * Carries a referenced record (id, number, name) together with the voucher template that refers to
 * it (vchid, vchnumber, vchname) and that template's xml in fxml. Every field has a plain getter
 * and setter and starts as null.
 */
package kd.fi.ai;

/**
 * A voucher template that references a record: the record (id, number, name) and the template
 * (vchid, vchnumber, vchname, its xml).
 */
public class TemplateInfo {
    /**
     * Id of the referenced record, not of the template; the template's own id is vchid.
     */
    private Long id;
    private String number;
    private String name;
    private Long vchid;
    private String vchnumber;
    private String vchname;
    private String fxml;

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

    public Long getVchid() {
        return vchid;
    }

    public void setVchid(Long vchid) {
        this.vchid = vchid;
    }

    public String getVchnumber() {
        return vchnumber;
    }

    public void setVchnumber(String vchnumber) {
        this.vchnumber = vchnumber;
    }

    public String getVchname() {
        return vchname;
    }

    public void setVchname(String vchname) {
        this.vchname = vchname;
    }

    public String getFxml() {
        return fxml;
    }

    public void setFxml(String fxml) {
        this.fxml = fxml;
    }
}
