// Stand-in for the host platform's kd.bos.entity.property.PictureProp: a picture (url) field.
package kd.bos.entity.property;

public class PictureProp extends FieldProp {
    private static final long serialVersionUID = 1L;

    public PictureProp() {
        this.propertyType = String.class;
    }
}
