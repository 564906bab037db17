/*
 * Mutable holder for a text and an enabled flag; text starts null and enabled starts false until
 * set.
 */
package com.ixdaren.mibo.event;

public class ToggleEvent {
    public String text;
    public boolean enabled;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
