/*
 * Holds the library resources reply. Its fields are public and can be read directly; getters exist
 * only for some of them.
 */
package com.alreto.www.zhihuijiaoyu.entity;

import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.CoursewarePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of trade code 1901: the platform resources of the library.
 */
public class Entity1901 {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<PlatformResourceListBean> platformResourceList;

        /**
         * One resource. type: 2 video, 3 e-book, 4 courseware; fileSize in bytes; courseware holds
         * a courseware's steps.
         */
        public static class PlatformResourceListBean {
            public int id;
            public int type;
            public String name;
            public String sysUserName;
            /**
             * Kept as a long because a byte count can exceed the int maximum of 2147483647.
             */
            public long fileSize;
            public String coverUrl;
            public String photoUrl;
            /**
             * Returned as an int; nothing here gives its values a meaning.
             */
            public int isCollection;
            /**
             * A courseware's steps as CoursewarePage objects, the same type that
             * CoursewareMakeDetailActivity.steps holds.
             */
            public ArrayList<CoursewarePage> courseware;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public long getFileSize() {
                return fileSize;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public int getIsCollection() {
                return isCollection;
            }
        }
    }
}
