/*
 * Plain holder for the game's role: id, name, level and server name, each a string with a getter
 * and setter and no checks.
 */
package com.torrora.android.sdk.bean;

/** The game's role for QuickGameManager.pay. */
public class QGRoleInfo {
    private String roleId;
    private String roleName;
    /**
     * The level is a string, so no numeric range is enforced.
     */
    private String roleLevel;
    private String serverName;

    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
}
