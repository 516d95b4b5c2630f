/*
 * Serializable profile record with identity fields, gender in raw and readable form, birth date,
 * age and a nested context holding relation and alias strings. Accessors pass references straight
 * in and out with no validation. age is an independent int, not computed from dob, so the two can
 * drift apart.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.io.Serializable;

public class BabyInfo implements Serializable{

    private int id;
    /**
     * Typed Object, so any value can be stored; callers must check its runtime type before
     * casting.
     */
    private Object avatar;
    private String gender;
    private String readable_gender;
    /**
     * Kept as an unparsed string; no format is enforced here.
     */
    private String dob;
    private int age;
    private String guid;
    private String name;
    private CtxBean ctx;

    public int getAge() {
        return age;
    }

    public Object getAvatar() {
        return avatar;
    }

    public CtxBean getCtx() {
        return ctx;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getGuid() {
        return guid;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReadable_gender() {
        return readable_gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setCtx(CtxBean ctx) {
        this.ctx = ctx;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadable_gender(String readable_gender) {
        this.readable_gender = readable_gender;
    }

    /**
     * Context for the profile; it has an alias field that the CtxBean types in BabyInfoList and
     * CreateBabyInfo lack, and it is a separate class from both.
     */
    public static class CtxBean implements Serializable{
        private String relation;
        private String readable_relation;
        private String alias;

        public String getAlias() {
            return alias;
        }

        public String getReadable_relation() {
            return readable_relation;
        }

        public String getRelation() {
            return relation;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setReadable_relation(String readable_relation) {
            this.readable_relation = readable_relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }
    }
}
