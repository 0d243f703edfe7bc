// Stand-in for the host platform's kd.bos.dataentity.metadata.IComplexProperty: a property holding one referenced entity.
package kd.bos.dataentity.metadata;

public interface IComplexProperty extends IDataEntityProperty {
}
