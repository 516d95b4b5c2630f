/*
 * JSON shape of a signed upload form. FileUploadRepository posts to host and sends every other
 * field as a text part in a fixed order.
 */
package com.raltazo.robot.bzcomponent.entity;

/**
 * A signed direct-upload form: post the file with these fields to host.
 */
public class UploadPolicy {

    /**
     * The form's target, passed first to uploadMultipart.
     */
    private String host;
    /**
     * Sent unchanged as a text part; none of these values is read locally.
     */
    private String key;
    private String policy;
    private String OSSAccessKeyId;
    private String success_action_status;
    private String callback;
    private String signature;

    public String getHost() {
        return host;
    }

    public String getKey() {
        return key;
    }

    public String getPolicy() {
        return policy;
    }

    public String getOSSAccessKeyId() {
        return OSSAccessKeyId;
    }

    public String getSuccess_action_status() {
        return success_action_status;
    }

    public String getCallback() {
        return callback;
    }

    public String getSignature() {
        return signature;
    }
}
