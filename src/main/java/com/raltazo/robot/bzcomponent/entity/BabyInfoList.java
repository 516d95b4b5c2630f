/*
 * List of profiles carried in a TResponse subclass, with each entry a DataBean holding the same
 * fields as BabyInfo. DataBean and its CtxBean are separate from BabyInfo and BabyInfo.CtxBean, so
 * turning an entry into a BabyInfo means copying each field by hand. Neither nested class
 * implements Serializable, unlike BabyInfo.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.util.List;

public class BabyInfoList extends TResponse {

    /**
     * Stays null until setData is called; callers iterating getData() need a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference given; later edits to the argument list show through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * Typed Object, so the stored value's runtime type decides how it can be used.
         */
        private Object avatar;
        private String gender;
        private String readable_gender;
        private String dob;
        /**
         * Independent of dob; defaults to 0 when never set.
         */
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
         * Holds relation and readable_relation only; there is no alias field here, so alias data
         * carried by BabyInfo.CtxBean cannot be copied into it.
         */
        public static class CtxBean {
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
}
