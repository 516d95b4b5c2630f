/*
 * Wraps a single product name string, also public as a field, with a getter and setter, and
 * defines four code and name constant pairs.
 */
package com.raltazo.robot.product;

public class ProductInfo {

    public String productName;

    /**
     * Stores the argument as productName unchanged; no lookup here maps a code constant to its
     * name constant.
     */
    public ProductInfo(String productCode) {
        this.productName = productCode;
    }

    public String getProductName(){
        return productName;
    }

    public void setProductName(String productName){
        this.productName = productName;
    }
    public static final String PRO_CODE = "ZN322311";
    public static final String PRO_NAME = "乐迪益智机器人";
    public static final String HOME_CODE = "ZN322321";
    public static final String HOME_NAME = "乐迪益智机器人(家居版)";
    public static final String CHILD_CODE = "ZN322331";
    public static final String CHILD_NAME = "乐迪益智机器人(儿童音箱)";
    public static final String COMPANION_CODE = "ZN22101";
    public static final String COMPANION_NAME = "乐迪智能陪伴机器人";
}
