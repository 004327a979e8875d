/*
 * Defines the DBFlow row type stored in AppDb, keyed by phone, with two profile strings, a sex
 * code, four int counters and a float goldbean count. Userdb_Table maps these fields to SQL and
 * binds them in the order of these getters. BaseModel supplies the save, update and delete calls
 * that run through that adapter.
 */
package com.calrino.factory.data.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDb.class)
public class Userdb extends BaseModel {

    /**
     * The primary key: a row is found, updated and deleted by this value alone, and on objects
     * from UserCard.build it stays null until set.
     */
    @PrimaryKey
    private String phone;
    @Column
    private String face;
    @Column
    private String userName;
    /**
     * Codes for the sex column; its default of 0 is neither of them.
     */
    public static  final  int SEX_MAN=1;
    public static  final  int SEX_WOMAN=2;
    @Column
    private int sex=0;
    @Column
    private int friendMe;//你是我的朋友
    @Column
    private int friend;//我是你的朋友
    @Column
    private int myFriend;//我的分销（粉丝）
    @Column
    private int goodsComment;//购物车
    /**
     * Stored in a SQLite REAL column and bound as a double, so the float is widened on write and
     * read back as a float.
     */
    @Column
    private float goldbean;//金豆数量

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getFriendMe() {
        return friendMe;
    }

    public void setFriendMe(int friendMe) {
        this.friendMe = friendMe;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getMyFriend() {
        return myFriend;
    }

    public void setMyFriend(int myFriend) {
        this.myFriend = myFriend;
    }

    public int getGoodsComment() {
        return goodsComment;
    }

    public void setGoodsComment(int goodsComment) {
        this.goodsComment = goodsComment;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public float getGoldbean() {
        return goldbean;
    }

    public void setGoldbean(float goldbean) {
        this.goldbean = goldbean;
    }

    /**
     * Lists all nine column values, phone first, in declaration order.
     */
    @Override
    public String toString() {
        return "Userdb{" +
                "phone='" + phone + '\'' +
                ", face='" + face + '\'' +
                ", userName='" + userName + '\'' +
                ", sex=" + sex +
                ", friendMe=" + friendMe +
                ", friend=" + friend +
                ", myFriend=" + myFriend +
                ", goodsComment=" + goodsComment +
                ", goldbean=" + goldbean +

                '}';
    }
}
