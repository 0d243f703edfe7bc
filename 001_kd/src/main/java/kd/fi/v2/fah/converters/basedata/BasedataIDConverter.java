/*
 * List-valued converter from String keys to Object values that also carries the entity name fixed
 * at construction.
 */
package kd.fi.v2.fah.converters.basedata;

/**
 * 基础数据
 **/
public class BasedataIDConverter extends AbstractIDConverter<String, Object> {

    private String basedataEntityName;

    public String getBasedataEntityName() {
        return basedataEntityName;
    }

    public BasedataIDConverter(String basedataEntityName) {
        this.basedataEntityName = basedataEntityName;
    }
}
