/*
 * Shows one goods image in a zoomable view, loaded by Glide from the "url" argument and falling
 * back to a bundled image on error.
 */
package com.taldato.fuhuobao.tools.toolactivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;

/**
 * 单个货物图片显示
 */
public class GoodsImageFragment extends AppFragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_goods_image;
    }

    @BindView(R.id.goods_image)
    PhotoView imageView;

    private String url;

    @Override
    protected void initData() {
        super.initData();
        // Requires arguments holding a "url" string, as GoodsImageShowActivity sets for each page.
        url=getArguments().getString("url");
        // Swaps the 720 image style for the 1024 one, e.g. "a.jpg?x-oss-process=style/img_wide720"
        // becomes "a.jpg?x-oss-process=style/img_wide1024"; urls without that suffix load
        // unchanged.
        url=url.replace("?x-oss-process=style/img_wide720","?x-oss-process=style/img_wide1024");
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.fhb_shangpinsuolue);
        Glide.with(this)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
