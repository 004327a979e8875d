/*
 * Compresses one image with the Luban library into a target directory and reports the output file
 * through an ImageListener. The call is asynchronous: launch returns at once, and the listener
 * fires later from the compress callbacks. Start, success and error are each logged through
 * Factory.LogE.
 */
package com.calrino.factory.tools;

import android.content.Context;
import android.text.TextUtils;

import com.calrino.factory.Factory;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LubanHelper {

    /**
     * Returns a new LubanHelper on each call; the class keeps no fields, so every instance is the
     * same.
     */
    public static LubanHelper instance(){
        return new LubanHelper();
    }
    /**
     * 压缩
     * @param context 上下文
     * @param path 原图地址
     * @param targetDir 目标地址
     * @param imageListener 回调接口
     */
    public static void execute(Context context, String path, String targetDir, final ImageListener imageListener){
        // ignoreBy is given in kilobytes, so 1*1024 leaves files of about 1 MB or less
        // uncompressed, and setFocusAlpha(true) keeps transparency in the output.
        Luban.with(context)
                .load(path)
                .ignoreBy(1*1024)
                .setTargetDir(targetDir)
                .setFocusAlpha(true)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Only non-empty paths ending in .jpg, .jpeg, .png or .bmp pass; endsWith
                        // is case-sensitive, so a name such as photo.JPG does not match.
                        return !TextUtils.isEmpty(path) && (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".bmp"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Factory.LogE("luBan","stare");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Factory.LogE("ingSuccess",file.toString());
                        // A null listener is allowed; compression still runs, and the result is
                        // only logged.
                        if (imageListener!= null){
                            imageListener.imageBack(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the listener is never called, so a caller
                        // waiting on imageBack hears nothing when compression fails.
                        Factory.LogE("ingError",e.getMessage());
                    }
                }).launch();

    }

}
