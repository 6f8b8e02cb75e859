/*
 * Exposes a password nested under data through getters only, and no method here assigns either
 * value.
 */
package com.qn.millennium.bean;

public class GetFilePasswordBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String password;

        public String getPassword() {
            return password;
        }

    }
}
