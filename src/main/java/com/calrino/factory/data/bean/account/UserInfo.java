/*
 * Mutable bean of a user's account data: deposit details, identity and contact strings, several
 * counters and integer flags, each with a plain getter and setter. No method validates or derives
 * anything, and each setter stores its argument as given. Fields that are never set keep the Java
 * defaults: null, 0, false or 0.0.
 */
package com.calrino.factory.data.bean.account;

public class UserInfo  {

    /**
     * Deposit fields are declared apart from the other fields but follow the same getter and
     * setter pattern.
     */
    private String depositId;
    private int depositStatus;
    private boolean depositFlag;
    /**
     * The deposit is held as a double, unlike the int gold bean amounts declared below.
     */
    private double deposit;

    public String getDepositId() {
        return depositId;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    /**
     * This boolean getter uses the is prefix, the bean convention for boolean properties.
     */
    public boolean isDepositFlag() {
        return depositFlag;
    }

    public void setDepositFlag(boolean depositFlag) {
        this.depositFlag = depositFlag;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    private int userId;
    private int usertypeId;
    private String city;
    private String userName;
    private String phone;
    /**
     * All three gold bean amounts are whole-number ints.
     */
    private int freezenGoldbean;
    private int discountGoldbean;
    private int goldbean;
    private int credit;
    private int goodsComment;
    private int friendMe;
    private int myFollow;
    private int myFriend;
    private int friend;
    /**
     * isFrozen, isPass and isgold are ints rather than booleans, so callers compare them against
     * numbers. Unlike depositFlag, their getters use the get prefix, as in getIsFrozen.
     */
    private int isFrozen;
    private int isPass;
    /**
     * userPublish is the only float field.
     */
    private float userPublish;
    private String face;
    private int isgold;
    private String sex;
    /**
     * msg and enmsg are independent strings, and nothing in this class links them.
     */
    private String msg;
    private String enmsg;

    public int getUserId() {
        return userId;
    }

    /**
     * Setters perform no checks, so negative counts or null strings are stored as given.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getDiscountGoldbean() {
        return discountGoldbean;
    }

    public void setDiscountGoldbean(int discountGoldbean) {
        this.discountGoldbean = discountGoldbean;
    }

    public String getEnmsg() {
        return enmsg;
    }

    public void setEnmsg(String enmsg) {
        this.enmsg = enmsg;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getFreezenGoldbean() {
        return freezenGoldbean;
    }

    public void setFreezenGoldbean(int freezenGoldbean) {
        this.freezenGoldbean = freezenGoldbean;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getFriendMe() {
        return friendMe;
    }

    public void setFriendMe(int friendMe) {
        this.friendMe = friendMe;
    }

    public int getGoldbean() {
        return goldbean;
    }

    public void setGoldbean(int goldbean) {
        this.goldbean = goldbean;
    }

    public int getGoodsComment() {
        return goodsComment;
    }

    public void setGoodsComment(int goodsComment) {
        this.goodsComment = goodsComment;
    }

    public int getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(int isFrozen) {
        this.isFrozen = isFrozen;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    /**
     * Accessor names follow the field name exactly, keeping the lowercase g of isgold.
     */
    public int getIsgold() {
        return isgold;
    }

    public void setIsgold(int isgold) {
        this.isgold = isgold;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMyFollow() {
        return myFollow;
    }

    public void setMyFollow(int myFollow) {
        this.myFollow = myFollow;
    }

    public int getMyFriend() {
        return myFriend;
    }

    public void setMyFriend(int myFriend) {
        this.myFriend = myFriend;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public float getUserPublish() {
        return userPublish;
    }

    public void setUserPublish(float userPublish) {
        this.userPublish = userPublish;
    }

    public int getUsertypeId() {
        return usertypeId;
    }

    public void setUsertypeId(int usertypeId) {
        this.usertypeId = usertypeId;
    }
}
