/*
 * Carries user profile values and converts them into a Userdb through build. build copies all
 * eight value fields, face, userName, sex, friendMe, friend, myFriend, goodsComment and goldbean.
 * It sets no phone, because UserCard has no phone field.
 */
package com.calrino.factory.data.card;

import com.calrino.factory.data.db.Userdb;

public class UserCard {
    private String face;
    private String userName;
    /**
     * Defaults to 0, which matches neither Userdb.SEX_MAN (1) nor Userdb.SEX_WOMAN (2).
     */
    private int sex=0;
    private int friendMe;
    private int friend;
    private  int myFriend;
    private int goodsComment;
    /**
     * Caches the object build creates; transient keeps it out of serializers that honour that
     * modifier.
     */
    private transient Userdb user;
    private float goldbean;

    public float getGoldbean() {
        return goldbean;
    }

    public void setGoldbean(float goldbean) {
        this.goldbean = goldbean;
    }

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


    /**
     * Creates the Userdb only on the first call and returns that same instance after that, so
     * setter changes made after the first build are not copied into it. The returned object's
     * phone, its primary key, stays null until a caller sets it.
     */
    public Userdb build(){
        if (user==null){
            this.user = new Userdb();
            user.setFace(this.face);
            user.setFriend(this.friend);
            user.setFriendMe(this.friendMe);
            user.setSex(this.sex);
            user.setUserName(this.userName);
            user.setGoodsComment(this.goodsComment);
            user.setMyFriend(this.myFriend);
            user.setGoldbean(this.goldbean);


        }
        return user;
    }

}
