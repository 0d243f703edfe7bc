/*
 * Turns seven buttons on a form into launchers for separate check and repair forms.
 * registerListener subscribes this plugin to each button's clicks, and click picks a target form
 * id from the button key. checkPage opens that form and passes this view's page id under the
 * custom parameter "pageId". It opens the form either in a new main tab or as a modal dialog.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;

import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;

public class AICheckDataPlugin extends AbstractFormPlugin {

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // A button only reaches the switch in click if it is registered here, so a new button
        // needs both a registration and a case.
        Button btna = this.getControl("btna");
        btna.addClickListener(this);
        Button btnb = this.getControl("btnb");
        btnb.addClickListener(this);
        Button btnc = this.getControl("btnc");
        btnc.addClickListener(this);
        Button btnd = this.getControl("btnd");
        btnd.addClickListener(this);
        Button btnid = this.getControl("btnid");
        btnid.addClickListener(this);
        Button btnaccount = this.getControl("btnaccount");
        btnaccount.addClickListener(this);
        Button btndapw = this.getControl("btndapw");
        btndapw.addClickListener(this);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control source = (Control)evt.getSource();
        String key = source.getKey();
        // Keys with no case fall to default and do nothing. The boolean argument sets the open
        // style: btnb, btnaccount and btndapw open in a new main tab, while btnc, btnd and btnid
        // open as modal dialogs.
        switch (key) {
            case "btna":
                getView().showMessage("Not yet implemented");
                break;
            case "btnb":
                checkPage("ai_autochecktool",true);
                break;
            case "btnc":
                checkPage("ai_dapshujuxiufu",false);
                break;
            case "btnd":
                checkPage("ai_dagoushuju",false);
                break;
            case "btnaccount":
                checkPage("ai_repairaccount",true);
                break;
            case "btndapw":
                checkPage("ai_clearDapwhite",true);
                break;
            case "btnid":
                checkPage("ai_xiufuvchtemplateid",false);
                break;
            default:
                break;
        }
    }

    /**
     * Every caller passes a literal true or false, which the if below unboxes. Any value other
     * than true gives the modal style.
     */
    private void checkPage(String pageId, Boolean openNewPage){
        FormShowParameter formShow = new FormShowParameter();
        formShow.setFormId(pageId);
        formShow.setCustomParam("pageId",getView().getPageId());
        if (openNewPage){formShow.getOpenStyle().setShowType(ShowType.MainNewTabPage);}
        else {formShow.getOpenStyle().setShowType(ShowType.Modal);}
        getView().showForm(formShow);
    }



}
