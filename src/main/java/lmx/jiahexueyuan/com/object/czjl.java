/*
 * Plain holder for one record's add_datetime, id and money, all kept as strings exactly as set and
 * null until set; nothing here parses the money or the date.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 充值 / 提现记录项
 */
public class czjl {
    private String add_datetime;
    private String id;
    private String money;

    public String getAdd_datetime() {
        return add_datetime;
    }

    public void setAdd_datetime(String add_datetime) {
        this.add_datetime = add_datetime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
