// Part of the JG data SDK's replacement (its report server can't be had): the user of a report.
package com.data.jg;

public class JGUserInfo extends JGInfo {

    public void setUser_id(String user_id) {
        put("user_id", user_id);
    }

    public void setUser_name(String user_name) {
        put("user_name", user_name);
    }

    public void setPlatform_id(String platform_id) {
        put("platform_id", platform_id);
    }

    public void setPlatform_username(String platform_username) {
        put("platform_username", platform_username);
    }
}
