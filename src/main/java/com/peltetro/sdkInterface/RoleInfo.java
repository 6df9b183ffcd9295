/*
 * Immutable holder for a role's kingdom value, passed to setRoleData.
 */
package com.peltetro.sdkInterface;

/**
 * 角色信息
 */
public class RoleInfo {
    private String kingdom;

    public RoleInfo(String kingdom) {
        this.kingdom = kingdom;
    }

    public String getKingdom() {
        return kingdom;
    }
}
