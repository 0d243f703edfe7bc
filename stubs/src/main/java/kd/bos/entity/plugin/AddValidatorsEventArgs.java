// Stand-in for the host platform's kd.bos.entity.plugin.AddValidatorsEventArgs: the validators an operation will run.
package kd.bos.entity.plugin;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.validate.AbstractValidator;

public class AddValidatorsEventArgs {
    private final List<AbstractValidator> validators = new ArrayList<>();

    public List<AbstractValidator> getValidators() { return validators; }

    public void addValidator(AbstractValidator validator) { validators.add(validator); }
}
