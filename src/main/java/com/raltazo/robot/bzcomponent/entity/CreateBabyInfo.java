/*
 * Profile record in a TResponse subclass that is also Serializable, with the same fields as
 * BabyInfo except that its nested CtxBean has no alias. Plain accessors store and return values
 * without checks or copies, and age is kept apart from dob rather than computed. It shares no type
 * with BabyInfo, so moving data between them is a field-by-field copy.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.io.Serializable;

public class CreateBabyInfo extends TResponse implements Serializable {
    private CtxBean ctx;
    private String dob;
    private String readable_gender;
    private String gender;
    private String guid;
    /**
     * Typed Object; its runtime type is whatever was last passed to setAvatar.
     */
    private Object avatar;
    private String name;
    private int age;
    /**
     * Defaults to 0 until setId is called.
     */
    private int id;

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
     * Serializable so the enclosing object's ctx field can be written by Java serialization; holds
     * relation and readable_relation only.
     */
    public static class CtxBean implements Serializable{
        private String relation;
        private String readable_relation;

        public String getReadable_relation() {
            return readable_relation;
        }

        public String getRelation() {
            return relation;
        }

        public void setReadable_relation(String readable_relation) {
            this.readable_relation = readable_relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }
    }
}
