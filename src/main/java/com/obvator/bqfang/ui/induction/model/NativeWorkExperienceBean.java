package com.obvator.bqfang.ui.induction.model;

import java.io.Serializable;

/**
 * One work experience entered on the onboarding form: start and end month, company and position. It
 * goes to the editing screen as an Intent extra, so it is Serializable.
 */
public class NativeWorkExperienceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String workstarttime;
    private String workendtime;
    private String workcompany;
    private String workposition;

    public String getWorkstarttime() {
        return workstarttime;
    }

    public void setWorkstarttime(String workstarttime) {
        this.workstarttime = workstarttime;
    }

    public String getWorkendtime() {
        return workendtime;
    }

    public void setWorkendtime(String workendtime) {
        this.workendtime = workendtime;
    }

    public String getWorkcompany() {
        return workcompany;
    }

    public void setWorkcompany(String workcompany) {
        this.workcompany = workcompany;
    }

    public String getWorkposition() {
        return workposition;
    }

    public void setWorkposition(String workposition) {
        this.workposition = workposition;
    }
}
