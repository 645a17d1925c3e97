/*
 * Read-only pair of jump type and jump value; it has no setters, so only Gson fills it, through
 * nested banner JSON.
 */
package com.dtk.lib_base.entity;

/**
 * 跳转：类型和值
 */
public class JumpBean {

    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
