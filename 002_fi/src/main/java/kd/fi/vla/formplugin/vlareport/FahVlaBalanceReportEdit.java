/*
 * Balance-report filter form that uses the inherited behaviour unchanged.
 */
package kd.fi.vla.formplugin.vlareport;

public class FahVlaBalanceReportEdit extends AbstractFahVlaReportEditPlugin {

}
