/*
 * Splits bill type numbers into registered and unregistered ones, using a registered-bill-type
 * collection from EventGenTaskUtils. One shared instance serves all callers. checkValidateBillType
 * fetches the lookup collection once per call and looks up each number. It puts clones of matched
 * entries and the raw numbers of unmatched ones into a RegisterBillTypeCheckResult.
 */
package kd.fi.v2.fah.services.cache;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kd.fi.v2.fah.models.register.RegisterBillType;
import kd.fi.v2.fah.models.register.RegisterBillTypeCollection;
import kd.fi.v2.fah.util.EventGenTaskUtils;

/**
 * 业务单据类型是否已注册的校验
 * 
 *
 */
public class RegisterBillTypeCheckService {

    private static final RegisterBillTypeCheckService instance = new RegisterBillTypeCheckService();

    public static RegisterBillTypeCheckService getInstance() {
        return instance;
    }

    /**
     * 缓存
     */
    private volatile RegisterBillTypeCollection _registerBillTypeCollection_cache;

    protected RegisterBillTypeCollection reload_RegisterBillTypeCollection_cache() {
        return EventGenTaskUtils.getRegisterDateOrgField();
    }

    /**
     * Synchronized, so callers read the field one at a time. When the field is null, the
     * collection is fetched again through reload_RegisterBillTypeCollection_cache on this call.
     */
    protected synchronized RegisterBillTypeCollection getRegisterBillTypeCollection_cache() {
        return _registerBillTypeCollection_cache == null ? reload_RegisterBillTypeCollection_cache()
            : _registerBillTypeCollection_cache;
    }

    /**
     * 校验单据类型，区分已注册与未注册的单据类型
     * 
     * @param srcBillTypes
     * @return
     */
    public RegisterBillTypeCheckResult checkValidateBillType(Collection<String> srcBillTypes) {
        // Taken once, so every number in this call is checked against the same collection.
        final RegisterBillTypeCollection _lookup_cache = getRegisterBillTypeCollection_cache();
        RegisterBillTypeCheckResult result = new RegisterBillTypeCheckResult();
        RegisterBillType billTypeInfo;
        for (String billType : srcBillTypes) {
            // A found entry is added as a clone rather than the lookup's own object.
            if ((billTypeInfo = _lookup_cache.getRegisterBillType(billType)) != null) {
                result.addValidBillType(billTypeInfo.clone());
                continue;
            }
            // Input order and duplicates are kept. For ["A","B","A"] with only A registered, the
            // valid list holds two clones of A and the invalid list holds ["B"]. Empty input gives
            // an empty result whose hasValidBillType is false.
            result.addInvalidBillType(billType);
        }
        return result;
    }

    public RegisterBillTypeCheckResult checkValidateBillType(String srcBillType) {
        // Same check for a single number, so exactly one of the result's two lists holds one
        // element and the other is empty.
        return checkValidateBillType(Collections.singleton(srcBillType));
    }

    /**
     * The getters return the live lists, so changes made through them alter this result.
     */
    public static class RegisterBillTypeCheckResult implements Serializable {
        List<RegisterBillType> validBillType = new LinkedList<>();
        List<String> invalidBillType = new LinkedList<>();

        public RegisterBillTypeCheckResult() {

        }

        public boolean hasValidBillType() {
            return !validBillType.isEmpty();
        }

        public boolean addValidBillType(RegisterBillType srcBillTypeInfo) {
            return validBillType.add(srcBillTypeInfo);
        }

        public boolean addInvalidBillType(String srcBillTypeNum) {
            return invalidBillType.add(srcBillTypeNum);
        }

        public List<RegisterBillType> getValidBillType() {
            return validBillType;
        }

        public List<String> getInvalidBillType() {
            return invalidBillType;
        }

    }

}
