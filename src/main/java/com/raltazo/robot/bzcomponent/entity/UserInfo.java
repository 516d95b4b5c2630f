/*
 * Account profile data with nested beans for the account's avatar variants, an accid and token
 * pair, and a list of babies, each carrying relation context and a list of bound devices. Every
 * device lookup here reads only the first baby in babies.data and scans its robots list in order,
 * comparing each model string against fixed model codes. The isHas methods answer yes or no, the
 * get...Robot methods return the first matching device, and getRobotData routes a model code to
 * one of those getters. Only the isHas methods tolerate a null babies or null baby list;
 * getBabyInfo, the get...Robot methods and setRobotOnlyOne expect both to be set.
 */
package com.raltazo.robot.bzcomponent.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfo extends TResponse implements Serializable{


    /**
     * Primitive int, so it reads 0 until setId is called.
     */
    private int id;
    private String screen_name;
    private String mobile;
    private int mobile_verify;

    /**
     * Same CoverBean type that each baby uses for its own avatar.
     */
    private CoverBean avatar;

    /**
     * Root of every device lookup below; each method in this class reads only index 0 of its data
     * list.
     */
    private BabiesBean babies;
    private NimBean nim;

    /**
     * Account-level accid and token pair; the per-device NimBeanX carries only an accid.
     */
    public static class NimBean implements Serializable {

        private String accid;
        private String token;

        public String getAccid() {
            return accid;
        }

        public String getToken() {
            return token;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMobile_verify() {
        return mobile_verify;
    }

    public void setMobile_verify(int mobile_verify) {
        this.mobile_verify = mobile_verify;
    }


    /**
     * Three string variants keyed medium, large and small, shared by the account avatar and each
     * baby's avatar.
     */
    public static class CoverBean implements Serializable {
        private String medium;
        private String large;
        private String small;

        public String getMedium() {
            return medium;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public String getLarge() {
            return large;
        }

        public void setLarge(String large) {
            this.large = large;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }
    }

    public static class BabiesBean implements Serializable {
        /**
         * Each element is one baby; getBabyInfo and all model lookups in this class read only the
         * element at index 0.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX implements Serializable{

            /**
             * Starts as the fixed text shown, so getName returns that instead of null when no name
             * was supplied; setName(null) still clears it.
             */
            private String name = "宝宝";
            private String guid;
            private RobotsBean robots;
            private int id;
            private String gender;
            private String readable_gender;
            private String dob;
            /**
             * Primitive int, so it reads 0 until set; nothing here derives it from dob.
             */
            private int age;
            private CoverBean avatar;
            /**
             * Relation details for this baby: a relation value, its readable form and an alias.
             */
            private CtxBean ctx;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public RobotsBean getRobots() {
                return robots;
            }

            public void setRobots(RobotsBean robots) {
                this.robots = robots;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getReadable_gender() {
                return readable_gender;
            }

            public void setReadable_gender(String readable_gender) {
                this.readable_gender = readable_gender;
            }

            public String getDob() {
                return dob;
            }

            public void setDob(String dob) {
                this.dob = dob;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public CoverBean getAvatar() {
                return avatar;
            }

            public void setAvatar(CoverBean avatar) {
                this.avatar = avatar;
            }

            public CtxBean getCtx() {
                return ctx;
            }

            public void setCtx(CtxBean ctx) {
                this.ctx = ctx;
            }

            public static class CtxBean implements Serializable {

                private String relation;
                private String readable_relation;
                private String alias;

                public String getRelation() {
                    return relation;
                }

                public void setRelation(String relation) {
                    this.relation = relation;
                }

                public String getReadable_relation() {
                    return readable_relation;
                }

                public void setReadable_relation(String readable_relation) {
                    this.readable_relation = readable_relation;
                }

                public String getAlias() {
                    return alias;
                }

                public void setAlias(String alias) {
                    this.alias = alias;
                }
            }

            public static class RobotsBean implements Serializable {

                /**
                 * Devices bound to this baby; the model field of each entry is what every
                 * model-code lookup compares against.
                 */
                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                public static class DataBean implements Serializable {

                    /**
                     * Flash space values are kept as strings, so any numeric use needs parsing by
                     * the caller.
                     */
                    private String serial_no;
                    private String total_flash_space;
                    private String free_flash_space;
                    private String os_version;
                    private String android_version;
                    private int id;
                    private String model;
                    private String bluetooth_mac;
                    private String wifi_mac;
                    private String activate_at;
                    private String nickname;
                    private String guid;
                    /**
                     * Per-device holder of only an accid, unlike the account-level NimBean.
                     */
                    private NimBeanX nim;

                    public String getSerial_no() {
                        return serial_no;
                    }

                    public void setSerial_no(String serial_no) {
                        this.serial_no = serial_no;
                    }

                    public String getTotal_flash_space() {
                        return total_flash_space;
                    }

                    public void setTotal_flash_space(String total_flash_space) {
                        this.total_flash_space = total_flash_space;
                    }

                    public String getFree_flash_space() {
                        return free_flash_space;
                    }

                    public void setFree_flash_space(String free_flash_space) {
                        this.free_flash_space = free_flash_space;
                    }

                    public String getOs_version() {
                        return os_version;
                    }

                    public void setOs_version(String os_version) {
                        this.os_version = os_version;
                    }

                    public String getAndroid_version() {
                        return android_version;
                    }

                    public void setAndroid_version(String android_version) {
                        this.android_version = android_version;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getModel() {
                        return model;
                    }

                    public void setModel(String model) {
                        this.model = model;
                    }

                    public String getBluetooth_mac() {
                        return bluetooth_mac;
                    }

                    public void setBluetooth_mac(String bluetooth_mac) {
                        this.bluetooth_mac = bluetooth_mac;
                    }

                    public String getWifi_mac() {
                        return wifi_mac;
                    }

                    public void setWifi_mac(String wifi_mac) {
                        this.wifi_mac = wifi_mac;
                    }

                    public String getActivate_at() {
                        return activate_at;
                    }

                    public void setActivate_at(String activate_at) {
                        this.activate_at = activate_at;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public String getGuid() {
                        return guid;
                    }

                    public void setGuid(String guid) {
                        this.guid = guid;
                    }

                    public NimBeanX getNim() {
                        return nim;
                    }

                    public void setNim(NimBeanX nim) {
                        this.nim = nim;
                    }

                    public static class NimBeanX implements Serializable {

                        private String accid;

                        public String getAccid() {
                            return accid;
                        }

                        public void setAccid(String accid) {
                            this.accid = accid;
                        }
                    }
                }
            }
        }
    }


    /**
     * True when the first baby has a device with model ZN322311, ZN22101 or ZN322321; ZN322331 is
     * not part of this check, so a first baby bound only to ZN322331 gives false.
     */
    public boolean isBindRobot()//是否绑定机器人
    {
        return isHasSmallBind() || isHasLargeBind() || isHasSmallHomeBind();
    }

    public boolean isHasSmallBind()    //判断有没有绑定小机器人
    {
        // Null babies or a null baby list yields false instead of throwing.
        if (babies == null || babies.getData() == null) {
            return false;
        }
        // An empty baby list leaves nothing to scan and falls through to false.
        if (babies.getData().size() > 0) {
            if (babies.getData().size() > 0 && babies.getData().get(0).getRobots() != null) {
                // Scans the first baby's devices in list order and returns on the first match, so
                // a duplicate of the same model does not change the result.
                for (BabiesBean.DataBeanX.RobotsBean.DataBean bean : babies.getData().get(0).getRobots().getData()) {
                    // Exact, case-sensitive comparison of the device's model with the fixed code.
                    if (bean.getModel().equals("ZN322311"))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Same guarded scan as isHasSmallBind, matching ZN22101 instead.
     */
    public boolean isHasLargeBind()//判断有没有绑定大机器人
    {
        if (babies == null || babies.getData() == null) {
            return false;
        }
        if (babies.getData().size() > 0) {
            if (babies.getData().size() > 0 && babies.getData().get(0).getRobots() != null) {
                for (BabiesBean.DataBeanX.RobotsBean.DataBean bean : babies.getData().get(0).getRobots().getData()) {
                    if (bean.getModel().equals("ZN22101"))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Same guarded scan as isHasSmallBind, matching ZN322321 instead.
     */
    public boolean isHasSmallHomeBind()//判断有没有绑定小案头机器人
    {
        if (babies == null || babies.getData() == null) {
            return false;
        }
        if (babies.getData().size() > 0) {
            if (babies.getData().size() > 0 && babies.getData().get(0).getRobots() != null) {
                for (BabiesBean.DataBeanX.RobotsBean.DataBean bean : babies.getData().get(0).getRobots().getData()) {
                    if (bean.getModel().equals("ZN322321"))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Same guarded scan as isHasSmallBind, matching ZN322331; isBindRobot does not call this one.
     */
    public boolean isHasSoundBoxBind()//判断有没有绑定音箱
    {
        if (babies == null || babies.getData() == null) {
            return false;
        }
        if (babies.getData().size() > 0) {
            if (babies.getData().size() > 0 && babies.getData().get(0).getRobots() != null) {
                for (BabiesBean.DataBeanX.RobotsBean.DataBean bean : babies.getData().get(0).getRobots().getData()) {
                    if (bean.getModel().equals("ZN322331"))
                        return true;
                }
            }
        }
        return false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CoverBean getAvatar() {
        return avatar;
    }

    public void setAvatar(CoverBean avatar) {
        this.avatar = avatar;
    }

    public BabiesBean getBabies() {
        return babies;
    }

    /**
     * Returns the first baby, or null when the list is empty; unlike the isHas methods it has no
     * null guard, so babies and its list must already be set.
     */
    public BabiesBean.DataBeanX getBabyInfo()
    {
        if (babies.getData().size() > 0) {
            return babies.getData().get(0);
        }
        return null;
    }

    public NimBean getNim() {
        return nim;
    }

    public void setNim(NimBean nim) {
        this.nim = nim;
    }

    public void setBabies(BabiesBean babies) {
        this.babies = babies;
    }

    /**
     * Returns the first device on the first baby whose model is ZN322311, or null when the baby
     * list is empty, the first baby has no robots bean, or nothing matches; babies and its list
     * must be non-null.
     */
    public BabiesBean.DataBeanX.RobotsBean.DataBean getSmallRobot() {
        if (babies.getData().size() > 0) {
            if (babies.getData().get(0).getRobots() != null) {
                for (BabiesBean.DataBeanX.RobotsBean.DataBean bean : babies.getData().get(0).getRobots().getData()) {
                    if (bean.getModel().equals("ZN322311"))
                        return bean;
                }
            }
        }
        return null;

    }

    /**
     * Same scan as getSmallRobot, returning the first device with model ZN322321.
     */
    public BabiesBean.DataBeanX.RobotsBean.DataBean getSmallHomeRobot() {
        if (babies.getData().size() > 0) {
            if (babies.getData().get(0).getRobots() != null) {
                for (BabiesBean.DataBeanX.RobotsBean.DataBean bean : babies.getData().get(0).getRobots().getData()) {
                    if (bean.getModel().equals("ZN322321"))
                        return bean;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getSmallRobot, returning the first device with model ZN22101.
     */
    public BabiesBean.DataBeanX.RobotsBean.DataBean getLargeRobot() {
        if (babies.getData().size() > 0) {
            if (babies.getData().get(0).getRobots() != null) {
                for (BabiesBean.DataBeanX.RobotsBean.DataBean bean : babies.getData().get(0).getRobots().getData()) {
                    if (bean.getModel().equals("ZN22101"))
                        return bean;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getSmallRobot, returning the first device with model ZN322331.
     */
    public BabiesBean.DataBeanX.RobotsBean.DataBean getSoundBoxRobot() {
        if (babies.getData().size() > 0) {
            if (babies.getData().get(0).getRobots() != null) {
                for (BabiesBean.DataBeanX.RobotsBean.DataBean bean : babies.getData().get(0).getRobots().getData()) {
                    if (bean.getModel().equals("ZN322331"))
                        return bean;
                }
            }
        }
        return null;
    }

    /**
     * Routes each of the four known model codes to its matching getter and returns null for any
     * other code; model must be non-null because a String switch dereferences it.
     */
    public BabiesBean.DataBeanX.RobotsBean.DataBean getRobotData(String model) {
        switch (model) {
            case "ZN322311":
                return getSmallRobot();
            case "ZN22101":
                return getLargeRobot();
            case "ZN322321":
                return getSmallHomeRobot();
            case "ZN322331":
                return getSoundBoxRobot();
        }
        return null;

    }

    /**
     * Counts every device on the first baby whose model is one of the four codes and remembers the
     * last one seen. Example: devices [ZN22101, other] give count 1 and return ZN22101; [ZN22101,
     * ZN322311] give count 2 and return the empty string; two ZN22101 entries also count as 2.
     * Despite its name, it sets no field. babies and its list must be non-null.
     */
    public String setRobotOnlyOne()//获取唯一绑定的机器人型号
    {
        BabiesBean bean = babies;
        String model = "";
        int count = 0;
        if (bean.getData().size() > 0) {
            if (bean.getData().get(0).getRobots() != null) {
                for (BabiesBean.DataBeanX.RobotsBean.DataBean data : bean.getData().get(0).getRobots().getData()) {
                    if (data.getModel().equals("ZN322321")||
                            data.getModel().equals("ZN322311")||
                            data.getModel().equals("ZN22101")||
                            data.getModel().equals("ZN322331")
                            ) {
                        // Each matching entry adds one, including repeats of the same model, and
                        // the later match overwrites the remembered model.
                        count++;
                        model = data.getModel();
                    }
                }
            }
        }
        // Zero matches and more than one match both return the empty string, so callers cannot
        // tell those two cases apart from the result alone.
        if (count == 1)
            return model;
        else
            return "";
    }


}
