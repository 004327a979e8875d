/*
 * Write-only holder: each page sets its own fields on the same instance, so values from earlier
 * pages stay as long as that instance is passed on.
 */
package com.calrino.factory.data.update;

/**
 * 企业认证：企业和法人信息，各认证页依次填写后经 EventBus 传递
 */
public class EnterpriseCertification {

    private String enterpriseName;
    private String creditCode;
    private String legalPersonName;
    private String legalPersonIdcard;
    /**
     * 身份证正面图片地址
     */
    private String idCardPositive;
    /**
     * 身份证反面图片地址
     */
    private String idCardnegative;

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public void setLegalPersonIdcard(String legalPersonIdcard) {
        this.legalPersonIdcard = legalPersonIdcard;
    }

    /**
     * Front and back have separate setters; leaving one unset keeps it null.
     */
    public void setIdCardPositive(String idCardPositive) {
        this.idCardPositive = idCardPositive;
    }

    public void setIdCardnegative(String idCardnegative) {
        this.idCardnegative = idCardnegative;
    }
}
