/*
 * Mutable holder for a single int InductId that must be supplied at construction, because
 * declaring this constructor removes Java's implicit no-argument one.
 */
package com.obvator.bqfang.ui.induction.model;

public class EventDataBean {
    private int InductId;

    public int getInductId() {
        return InductId;
    }

    public void setInductId(int inductId) {
        InductId = inductId;
    }

    public EventDataBean(int inductId) {
        InductId = inductId;
    }
}
