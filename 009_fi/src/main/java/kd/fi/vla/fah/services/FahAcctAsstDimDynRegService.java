/*
 * Registers account assist dimensions through the base class's default comparison, keeping records
 * whose flexid is "2", and adds their columns to the flex init and production tables.
 */
package kd.fi.vla.fah.services;

import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;

public class FahAcctAsstDimDynRegService extends AbstractFahDimDynRegService {
    @Override
    public DimCategoryEnum getRegDimCategoryType() {
        return DimCategoryEnum.Acct_Asst_Dim;
    }

    @Override
    protected String getAsstFlexType() {
        return "2";
    }

    @Override
    protected String getInitTableName() {
        return "t_fah_dimgrp_flex_init";
    }

    @Override
    protected String getProductionTableName() {
        return "t_fah_dimgrp_flex";
    }
}
