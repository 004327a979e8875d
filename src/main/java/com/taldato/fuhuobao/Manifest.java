/*
 * Groups permission name constants in a nested holder class, each a plain compile-time string.
 */
package com.taldato.fuhuobao;

public final class Manifest {
    public final static class permission {
        /** PushSDK作为调用方，在使用权限保护的PushInfoProvider时需要申请此权限 */
        public static final String fuhuobao = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.taldato.fuhuobao";
    }
}
