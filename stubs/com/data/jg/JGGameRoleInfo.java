// Part of the JG data SDK's replacement (its report server can't be had): the role of a report.
package com.data.jg;

public class JGGameRoleInfo extends JGInfo {

    public void setRole_id(String role_id) {
        put("role_id", role_id);
    }

    public void setRole_name(String role_name) {
        put("role_name", role_name);
    }

    public void setServer_id(String server_id) {
        put("server_id", server_id);
    }

    public void setServer_name(String server_name) {
        put("server_name", server_name);
    }

    public void setLevel(String level) {
        put("level", level);
    }

    public void setVip_level(String vip_level) {
        put("vip_level", vip_level);
    }
}
