// Stand-in for the host platform's kd.bos.entity.AppInfo: an application (id and number).
package kd.bos.entity;

public class AppInfo {
    private final String id;
    private final String number;

    public AppInfo(String id, String number) {
        this.id = id;
        this.number = number;
    }

    public String getId() { return id; }
    public String getNumber() { return number; }
}
