/*
 * Holds the users reply: a code and message, then data.userList with each user's id and name.
 * FiltrateListViewAdapter shows the names.
 */
package com.alreto.www.zhihuijiaoyu.entity;

import java.util.List;

/**
 * The users of a course (trade code 2502) or of a class (2517).
 */
public class Entity2502 {
    /**
     * Read through getters only; nothing here sets them.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserListBean> userList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
