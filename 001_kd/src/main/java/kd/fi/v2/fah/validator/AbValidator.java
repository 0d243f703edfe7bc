package kd.fi.v2.fah.validator;

/**
 * A single value check of a validator chain (see ValidatorFactory, AbValidatorChain).
 *
 * @param <T> type of the checked value
 */
public abstract class AbValidator<T> {

    /**
     * Checks a non-null value; returns null when it passes, else the error message.
     */
    protected abstract String doValidate(T value);
}
