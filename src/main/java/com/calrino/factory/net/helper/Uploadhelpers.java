/*
 * Uploads local image files to Alibaba Cloud OSS using the temporary credentials in an
 * OSSparameter. Each public upload method builds an object key of the form
 * image/<category>/<yyyyMM>/<MD5>.<extension> and hands it to upLoad. upLoad makes a fresh client
 * through getClient, starts an asynchronous put and returns the presigned public URL at once.
 * Progress and the final result arrive later through the Uploadprogress callbacks, with the
 * caller's id raised by one.
 */
package com.calrino.factory.net.helper;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calrino.common.utils.HashUtil;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.OSSparameter;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// 上传文件类
public class Uploadhelpers {

    /**
     * Builds a new client on every upload. Each time the SDK asks for a token, the credential
     * provider reads the key id, secret, security token and expiration from the OSSparameter, so
     * that object must stay filled while the client is in use.
     */
    private static OSS getClient(final OSSparameter OSStoken) {
        OSSFederationCredentialProvider ossCredentialProvider = new OSSFederationCredentialProvider() {

            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                OSSFederationToken token = new OSSFederationToken(
                        OSStoken.getData().getAccessKeyId(),
                        OSStoken.getData().getAccessKeySecret(),
                        OSStoken.getData().getSecurityToken(),
                        OSStoken.getData().getExpiration());

                return token;
            }
        };
        OSSLog.enableLog();
        ClientConfiguration conf = new ClientConfiguration();
        // 5 * 60 * 1000 = 300000 ms, so connecting and socket reads may each wait up to five
        // minutes before timing out.
        conf.setConnectionTimeout(5 * 60 * 1000);
        conf.setSocketTimeout(5 * 60 * 1000);
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The endpoint also comes from the token data, and Factory.app() supplies the Android
        // context the client is built with.
        OSS oss = new OSSClient(Factory.app(), OSStoken.getData().getEndPoint(), ossCredentialProvider, conf);

        return oss;
    }


    /**
     * Starts the upload and returns without waiting for it. The result is the presigned public URL
     * for the bucket and key, or null if building the client or the URL throws. nowid is only
     * echoed back, plus one, through uploadBack.
     */
    private static String upLoad(OSSparameter OSStoken,String objKey,String filePath, final Uploadprogress uploadprogress, final int nowid){
        PutObjectRequest put = new PutObjectRequest(OSStoken.getData().getBucketName(), objKey, filePath);

        // 文件元信息的设置是可选的
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream"); // 设置content-type
        // If the file cannot be read for its MD5, the error is printed and the put still goes
        // ahead without a Content-MD5 value.
        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath)); // 校验MD5
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // A null listener just drops progress events; currentSize and totalSize are passed
                // on as the SDK reports them.
                if (uploadprogress!=null)
                    uploadprogress.progressUpload( currentSize, totalSize);
            }
        });
        try {
            OSS client=getClient(OSStoken);
            client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The id handed back is nowid + 1, so nowid 0 comes back as 1. On success, the
                    // object key, not the URL, is passed as url.
                    int id=nowid+1;
                    // 上传成功回调
                    uploadprogress.uploadBack(true,objKey,id);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Failure reports false with a null key but still raises the id by one, the
                    // same as success.
                    int id=nowid+1;
                    // 上传失败回调
                    uploadprogress.uploadBack(false,null,id);
                }
            });
            // Runs right after the put is queued, so the URL is returned before the object has
            // finished uploading.
            String clientUrl = client.presignPublicObjectURL(OSStoken.getData().getBucketName(), objKey);
            Factory.LogE("clientUrl",clientUrl);
            return clientUrl;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }





    //      上传图片
    public static String uploadImage(OSSparameter OSStoken, String filePath,Uploadprogress uploadprogress,int nowid){
        // Images go under image/systematic/ and keep the caller's id.
        String objkey=getImageObKey(filePath);
        return upLoad(OSStoken,objkey,filePath,uploadprogress,nowid);
    }

    public static String uploadPortrait(OSSparameter OSStoken,String filePath,Uploadprogress uploadprogress){
        String objkey=getPortraitObKey(filePath);
        // A fixed id of 0 means uploadBack receives 1; the license and feedback uploads do the
        // same, while the ID card and goods uploads forward the caller's nowid.
        return upLoad(OSStoken,objkey,filePath,uploadprogress,0);
    }

//    用户上传证件
    public static String uploadLicense(OSSparameter OSStoken,String filePath,Uploadprogress uploadprogress){
        String objKey=getLicenseKey(filePath);
        return upLoad(OSStoken,objKey,filePath,uploadprogress,0);
    }
    public static String uploadIDcarde(OSSparameter OSStoken,String filePath,Uploadprogress uploadprogress,int nowid){
        String objKey=getIDcardKey(filePath);
        return upLoad(OSStoken,objKey,filePath,uploadprogress,nowid);
    }
//    上传商品图片
    public static String uploadGoods(OSSparameter OSStoken,String filePath,Uploadprogress uploadprogress,int nowid){

        String objKey=getGoodsKey(filePath);
        return upLoad(OSStoken,objKey,filePath,uploadprogress,nowid);
    }

    /**
     * Key example: for /sdcard/a.png this yields image/systematic/<yyyyMM>/<MD5 string from
     * HashUtil>.png. The other key builders differ only in the folder after image/.
     */
    private static String getImageObKey(String filePath) {
        String filemd5 = HashUtil.getMD5String(new File(filePath));
        String datetime = getDateStirng();
        return String.format("image/systematic/%s/%s.%s", datetime, filemd5, getFileType(filePath, "jpg"));
    }
//      上传反馈意见图片
    public static String uploadFaceBack(OSSparameter OSStoken,String filePath,Uploadprogress uploadprogress){
        String objKey=getFaceBack(filePath);
        return upLoad(OSStoken,objKey,filePath,uploadprogress,0);
    }
    private static String getPortraitObKey(String filePath) {
        String filemd5 = HashUtil.getMD5String(new File(filePath));
        String datetime = getDateStirng();
        return String.format("image/portrait/%s/%s.%s", datetime, filemd5, getFileType(filePath, "jpg"));
    }
    private static String getIDcardKey(String filePath) {
        String filemd5 = HashUtil.getMD5String(new File(filePath));
        String datetime = getDateStirng();
        return String.format("image/idcard/%s/%s.%s", datetime, filemd5, getFileType(filePath, "jpg"));
    }
    private static String getLicenseKey(String filePath) {
        String filemd5 = HashUtil.getMD5String(new File(filePath));
        String datetime = getDateStirng();
        return String.format("image/license/%s/%s.%s", datetime, filemd5, getFileType(filePath, "jpg"));
    }

    private static String getFaceBack(String filePath){
        String filemd5 = HashUtil.getMD5String(new File(filePath));
        String datetime = getDateStirng();
        return String.format("image/feedback/%s/%s.%s", datetime, filemd5, getFileType(filePath, "jpg"));
    }
    private static String getGoodsKey(String filePath){
        String filemd5 = HashUtil.getMD5String(new File(filePath));
        String datetime = getDateStirng();
        return String.format("image/goods/%s/%s.%s", datetime, filemd5, getFileType(filePath, "jpg"));
    }
    private static String getDateStirng() {
        // Formats the current time with android.text.format.DateFormat as six digits, year then
        // month, so keys are grouped by month.
        CharSequence date = DateFormat.format("yyyyMM", new Date());
        return date.toString();
    }

    private static String getFileType(String filePath, String defVal) {
        String type = filePath.trim();
        // Trimmed paths of two characters or fewer fall back to defVal; a.b is the shortest input
        // that yields an extension, b.
        if (TextUtils.isEmpty(type) || type.length() <= 2) {
            return defVal;
        }

        int dotIndex = type.lastIndexOf(".");
        // No dot at all, or a dot as the last character as in photo., also gives defVal.
        if (dotIndex <= -1 || dotIndex >= type.length() - 1) {
            return defVal;
        }

        return type.substring(dotIndex + 1);
    }

    public static void main(String[] args) {
        // The default date-time instance follows the device locale's pattern, so parse throws
        // ParseException when these strings don't match it.
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        String str1 = "2018-12-18 12:31:05";
        String str2 = "2018-12-18 13:21:05";
        try {
            Date date1 = format.parse(str1);
            Date date2 = format.parse(str2);
            System.out.println(date1.getTime() + " " + date2.getTime() + " " + (date2.getTime() - date1.getTime()));
            long diffms = date2.getTime() - date1.getTime();
            // Dividing milliseconds by 1000, 60 and 60 gives hours: the 50-minute gap here,
            // 3000000 ms, prints about 0.8333.
            System.out.println(diffms/1000f/60f/60f);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
