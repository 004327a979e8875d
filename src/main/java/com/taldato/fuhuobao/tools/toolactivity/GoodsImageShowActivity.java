/*
 * Full-screen image gallery: show() passes a list of image urls in the intent, and initData turns
 * each url into a GoodsImageFragment page of a ViewPager. A page-change listener keeps the
 * "current/total" counter in the text view up to date. The back button just finishes the activity.
 */
package com.taldato.fuhuobao.tools.toolactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsImageShowActivity extends AppActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_goods_image_show;
    }

    private ArrayList<String> url;
    @BindView(R.id.vp_image_show)
    ViewPager vp;
    private List<Fragment> fragments;
    @BindView(R.id.tv_num)
    TextView tv;

    /**
     * Starting the gallery through here keeps the url list under the "url" extra that initData
     * reads.
     */
    public static void show(Context context,ArrayList<String> url){
        Intent intent = new Intent(context,GoodsImageShowActivity.class);
        intent.putStringArrayListExtra("url",url);
        context.startActivity(intent);
    }

    @OnClick(R.id.im_goods_back)
    void onClicks(){finish();}

    @Override
    protected void initData() {
        super.initData();
        url=getIntent().getStringArrayListExtra("url");
        fragments = new ArrayList<>();
        // One fragment is made per url, in list order, so page index i shows url i.
        if (url!=null&&url.size()>0){
            for (int i=0;i<url.size();i++){
                Bundle bundle = new Bundle();
                bundle.putString("url",url.get(i));
                GoodsImageFragment imageFragment = new GoodsImageFragment();
                imageFragment.setArguments(bundle);
                fragments.add(imageFragment);
            }
        }
        // The counter starts at the first page; for three urls it reads "1/3".
        tv.setText(String.valueOf("1/"+url.size()));
        VpAdapter adapter = new VpAdapter(getSupportFragmentManager(),fragments);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of 3 shows "3/3".
                tv.setText(String.valueOf(position+1+"/"+url.size()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Serves the prebuilt fragment list by position instead of creating fragments on demand.
     */
    class VpAdapter extends FragmentPagerAdapter{
        private List<Fragment> list;
        public VpAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list=list;
        }

        /**
         * This constructor leaves list null, so getCount reports zero pages.
         */
        public VpAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list==null ? 0 : list.size();
        }
    }
}
