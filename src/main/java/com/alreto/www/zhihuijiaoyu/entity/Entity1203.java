/*
 * Holds the data of the login reply: the user, of whom only the mobile is read here, and the pay
 * parameter.
 */
package com.alreto.www.zhihuijiaoyu.entity;

/**
 * The login answer (trade code 1203) of the signed-in user.
 */
public class Entity1203 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        /**
         * Typed Object, so callers must check or cast it before use.
         */
        private Object payParam;

        public UserBean getUser() {
            return user;
        }

        public Object getPayParam() {
            return payParam;
        }

        public static class UserBean {
            private String mobile;

            public String getMobile() {
                return mobile;
            }
        }
    }
}
