// Stand-in for the host platform's kd.bos.entity.flex.FlexEntireData: one combination of flex dimension values
// (an auxiliary group); the id is given when the combination is saved (see kd.bos.flex.FlexService).
package kd.bos.entity.flex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlexEntireData implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private List<FlexData> flexDatas = new ArrayList<>();

    /** How a dimension value is stored. */
    public enum FlexFieldDataType { LONG, STRING }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public List<FlexData> getFlexDatas() { return flexDatas; }
    public void setFlexDatas(List<FlexData> flexDatas) { this.flexDatas = flexDatas; }

    /** One dimension value of the combination. */
    public class FlexData implements Serializable {
        private static final long serialVersionUID = 1L;
        private Long id;
        private String propId;
        private Object value;
        private FlexFieldDataType dbType = FlexFieldDataType.LONG;

        public FlexData() {
        }

        public FlexData(String propId, Object value) {
            this.propId = propId;
            this.value = value;
        }

        public FlexData(FlexProperty property, Object value) {
            this(property == null ? null : property.getFlexField(), value);
        }

        public Long getId() { return id; }
        public void setId(Long id) { this.id = id; }
        public String getPropId() { return propId; }
        public void setPropId(String propId) { this.propId = propId; }
        public Object getValue() { return value; }
        public void setValue(Object value) { this.value = value; }
        public FlexFieldDataType getDbType() { return dbType; }
        public void setDbType(FlexFieldDataType dbType) { this.dbType = dbType; }
    }
}
