// Part of the JG data SDK's replacement (its report server can't be had): the device and app of a report.
package com.data.jg;

public class JGDeviceInfo extends JGInfo {

    public void setProduct_code(String product_code) {
        put("product_code", product_code);
    }

    public void setChannel_code(String channel_code) {
        put("channel_code", channel_code);
    }

    public void setReal_channel_code(String real_channel_code) {
        put("real_channel_code", real_channel_code);
    }

    public void setDevice_id(String device_id) {
        put("device_id", device_id);
    }

    public void setDevice_name(String device_name) {
        put("device_name", device_name);
    }

    public void setDevice_os_v(String device_os_v) {
        put("device_os_v", device_os_v);
    }

    public void setChannel_sdk_v(String channel_sdk_v) {
        put("channel_sdk_v", channel_sdk_v);
    }

    public void setProduct_v(String product_v) {
        put("product_v", product_v);
    }

    public void setDebug(String debug) {
        put("debug", debug);
    }

    public void setAd_id(String ad_id) {
        put("ad_id", ad_id);
    }
}
