/*
 * Holds the cloud classroom categories as data, then commonDictionaryList, then entries of id and
 * showValue. Every level is Serializable, so the whole object can travel as an Intent extra.
 * EditCloudClassAdapter changes showValue in place through setShowValue as the user types.
 */
package com.alreto.www.zhihuijiaoyu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cloud classroom categories (trade code 1802), handed to EditCloudClassTitleActivity.
 */
public class Entity1802 implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<CommonDictionaryListBean> commonDictionaryList;

        public List<CommonDictionaryListBean> getCommonDictionaryList() {
            return commonDictionaryList;
        }

        public static class CommonDictionaryListBean implements Serializable {
            private int id;
            /**
             * Overwritten in place while the user edits a row in EditCloudClassAdapter.
             */
            private String showValue;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShowValue() {
                return showValue;
            }

            public void setShowValue(String showValue) {
                this.showValue = showValue;
            }
        }
    }
}
