// Stand-in for the host platform's kd.bos.dataentity.serialization.DataEntitySerializerOption: switches for DataEntitySerializer.
package kd.bos.dataentity.serialization;

public class DataEntitySerializerOption {
    private boolean includeComplexProperty = true;

    public boolean isIncludeComplexProperty() { return includeComplexProperty; }

    public void setIncludeComplexProperty(boolean includeComplexProperty) { this.includeComplexProperty = includeComplexProperty; }
}
