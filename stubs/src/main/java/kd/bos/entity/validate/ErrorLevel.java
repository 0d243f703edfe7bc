// Stand-in for the host platform's kd.bos.entity.validate.ErrorLevel: severity of an operation message.
package kd.bos.entity.validate;

public enum ErrorLevel {
    Warning, Error, FatalError
}
