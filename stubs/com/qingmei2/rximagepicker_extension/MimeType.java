/* Stand-in for RxImagePicker's extension MimeType (com.qingmei2.rximagepicker_extension, not served here): the image MIME types. */
package com.qingmei2.rximagepicker_extension;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MimeType {
    public static final MimeType INSTANCE = new MimeType();

    private MimeType() {
    }

    public Set<String> ofImage() {
        return new LinkedHashSet<>(Arrays.asList("image/jpeg", "image/png", "image/gif", "image/x-ms-bmp", "image/webp"));
    }
}
