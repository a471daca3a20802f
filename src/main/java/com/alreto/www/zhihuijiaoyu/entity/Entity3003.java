package com.alreto.www.zhihuijiaoyu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of trade code 3003, an order: its detail rows (key/value), the sign-up order and the
 * money to pay. The order screens get its data as the Serializable extra "detailList".
 */
public class Entity3003 {

    public static class DataBean implements Serializable {
        private List<DetailListBean> detailList;
        private AppUserSignOrderBean appUserSignOrder;
        private double payMoney;

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public AppUserSignOrderBean getAppUserSignOrder() {
            return appUserSignOrder;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public static class DetailListBean implements Serializable {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class AppUserSignOrderBean implements Serializable {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
