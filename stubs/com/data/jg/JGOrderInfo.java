// Part of the JG data SDK's replacement (its report server can't be had): the order of a pay report.
package com.data.jg;

public class JGOrderInfo extends JGInfo {

    public void setOrder_id(String order_id) {
        put("order_id", order_id);
    }

    public void setGoods_id(String goods_id) {
        put("goods_id", goods_id);
    }

    public void setGoods_name(String goods_name) {
        put("goods_name", goods_name);
    }

    public void setAmount(double amount) {
        put("amount", amount);
    }

    public void setCount(int count) {
        put("count", count);
    }

    public void setPrice(double price) {
        put("price", price);
    }
}
