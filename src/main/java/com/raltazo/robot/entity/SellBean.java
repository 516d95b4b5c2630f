/*
 * Serializable holder for three string lists (title, ask and answer) plus a type string. The
 * fields are package-private, so code in the same package can set them without the setters.
 */
package com.raltazo.robot.entity;

import java.io.Serializable;
import java.util.List;

public class SellBean implements Serializable {
    List<String> title;
    List<String> ask;
    /**
     * Nothing in this class ties the length or order of this list to the ask list.
     */
    List<String> answer;
    String type;

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public List<String> getAsk() {
        return ask;
    }

    public void setAsk(List<String> ask) {
        this.ask = ask;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
