/*
 * Mutable holder for one query-and-reply record: plain getters and setters read and write its
 * fields with no checks, so any value, including null, is stored as given.
 */
package com.raltazo.robot.bzcomponent.entity;

public class AiMessageBean {
    private String created_at;
    private String id;
    private String intent;
    private int intent_code;
    private String intent_key;
    private String query;
    private String reply;

    public String getId() {
        return id;
    }

    public String getIntent() {
        return intent;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Returns created_at, but the accessor pair names it queryTime, so code that maps by property
     * name and code that maps by field name see different keys.
     */
    public String getQueryTime() {
        return created_at;
    }

    public String getReply() {
        return reply;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setQueryTime(String queryTime) {
        this.created_at = queryTime;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
