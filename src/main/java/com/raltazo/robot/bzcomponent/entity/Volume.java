/*
 * Pairs an action string with a content bean that holds a single oper string; both are stored as
 * given, and content stays null until setContent is called.
 */
package com.raltazo.robot.bzcomponent.entity;

public class Volume {

    private String action;
    private ContentBean content;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String oper;

        public String getOper() {
            return oper;
        }

        public void setOper(String oper) {
            this.oper = oper;
        }
    }
}
