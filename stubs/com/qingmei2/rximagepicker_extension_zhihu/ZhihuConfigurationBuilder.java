/*
 * Stand-in for RxImagePicker's Zhihu picker configuration (not served here). Only the MIME types and
 * the selection limit reach the system picker; capture, span count and countable have no effect.
 */
package com.qingmei2.rximagepicker_extension_zhihu;

import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;

import java.util.Set;

public class ZhihuConfigurationBuilder {
    private final Set<String> mimeTypes;
    private int maxSelectable = 1;
    private boolean capture;
    private int spanCount;
    private boolean countable;

    public ZhihuConfigurationBuilder(Set<String> mimeTypes, boolean mediaTypeExclusive) {
        // mediaTypeExclusive is dropped here; the library's Zhihu picker uses it to decide whether
        // images and videos may be mixed in one selection.
        this.mimeTypes = mimeTypes;
    }

    public ZhihuConfigurationBuilder maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public ZhihuConfigurationBuilder capture(boolean capture) {
        this.capture = capture;
        return this;
    }

    public ZhihuConfigurationBuilder spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public ZhihuConfigurationBuilder countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public ICustomPickerConfiguration build() {
        final int max = maxSelectable;
        final String[] types = mimeTypes.toArray(new String[0]);
        return new ICustomPickerConfiguration() {
            @Override
            public int maxSelectable() {
                return max;
            }

            @Override
            public String[] mimeTypes() {
                return types;
            }
        };
    }
}
