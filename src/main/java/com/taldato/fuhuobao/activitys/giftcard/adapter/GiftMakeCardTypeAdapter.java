/*
 * Shows gift card types two per page in a tab indicator view pager, and labels each tab with its
 * page number. The constructor groups the flat list into pairs, with any odd item on a final page
 * of its own. For example, 5 types become [0,1], [2,3] and [4], which gives 3 pages. The grouped
 * lists hold the same bean objects as the flat list, so check flags set on a page are seen through
 * both. Tapping a card clears the check flag on every type in the flat list and then sets it on
 * the tapped one, so exactly one type is checked after any tap. Each page shows the checked icon
 * (icon_lpk_xz2) or the unchecked icon (icon_lpk_xz1) from those flags.
 */
package com.taldato.fuhuobao.activitys.giftcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.taldato.fuhuobao.R;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.calrino.common.helper.utils.Dp2Px;
import com.calrino.common.utils.NullUtil;
import com.calrino.factory.data.bean.giftcard.GiftCardTypeBean;

import java.util.ArrayList;
import java.util.List;

public class GiftMakeCardTypeAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private Context mContext;
    /**
     * The text color given to every tab when it is built; the indicator is left to recolor the
     * selected tab.
     */
    private  int unSelectColor;
    /**
     * The flat list is kept so the click handlers can clear the check flag on types that sit on
     * other pages.
     */
    private List<GiftCardTypeBean.DataBean> mListGiftType;
    //获取type列表，并处理成每两个一组，
    private List<List<GiftCardTypeBean.DataBean>> mListListGiftType;


    /**
     * A null list leaves mListListGiftType empty, which gives zero pages.
     */
    public GiftMakeCardTypeAdapter(Context context, List<GiftCardTypeBean.DataBean> listGiftType, int unSelectColor) {
        this.mContext = context;
        this.unSelectColor = unSelectColor;
        this.mListGiftType = listGiftType;
        mListListGiftType = new ArrayList<>();
        if (NullUtil.isNotNull(listGiftType)) {
            for (int i = 0; i < listGiftType.size(); i++) {
                // Each odd index closes a pair with the item before it; with 4 types, i=1 adds
                // [0,1] and i=3 adds [2,3].
                if (i % 2 == 1) {
                    List<GiftCardTypeBean.DataBean> list = new ArrayList<>();
                    list.add(listGiftType.get(i - 1));
                    list.add(listGiftType.get(i));
                    mListListGiftType.add(list);
                }
            }
            //后面加一个
            if (listGiftType.size() % 2 == 1) {
                // With 5 types, index 4 is never reached as an odd i, so here it becomes a
                // one-item page.
                List<GiftCardTypeBean.DataBean> list = new ArrayList<>();
                list.add(listGiftType.get(listGiftType.size() - 1));
                mListListGiftType.add(list);
            }
        }
    }

    //返回要显示的标题
    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_top, container, false);
        }
        // The cast requires the root of tab_top to be a TextView.
        TextView textView = (TextView) convertView;
        // The 30dp horizontal padding is converted to pixels for the current screen density.
        int padding = Dp2Px.dip2px(mContext, 30);
        textView.setPadding(padding, 0, padding, 0);
        // Tabs are numbered from 1, so position 0 shows "1".
        textView.setText((position + 1) + "");
        //设置默认颜色
        textView.setTextColor(unSelectColor);
        return convertView;
    }

    //返回对应的内容界面
    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gift_card_make_type_layout, container, false);
        }
        LinearLayout linear1 = convertView.findViewById(R.id.linear1);
        LinearLayout linear2 = convertView.findViewById(R.id.linear2);
        TextView tv_title_01 = convertView.findViewById(R.id.tv_title_01);
        ImageView img_check_01 = convertView.findViewById(R.id.img_check_01);
        ImageView img_card_01 = convertView.findViewById(R.id.img_card_01);

        TextView tv_title_02 = convertView.findViewById(R.id.tv_title_02);
        ImageView img_check_02 = convertView.findViewById(R.id.img_check_02);
        ImageView img_card_02 = convertView.findViewById(R.id.img_card_02);
        //每个页面显示的内容
        List<GiftCardTypeBean.DataBean> dataLists = mListListGiftType.get(position);
        // Every group holds one or two beans, so index 0 is always present.
        GiftCardTypeBean.DataBean dataBeen1 = dataLists.get(0);
        tv_title_01.setText(dataBeen1.getName());
        Glide.with(mContext)
                .load(dataBeen1.getUrl())
                .into(img_card_01);
        // getCheck can be null, and a null flag is drawn as unchecked.
        if (NullUtil.isNotNull(dataBeen1.getCheck()) && dataBeen1.getCheck()) {
            Glide.with(mContext)
                    .load(R.mipmap.icon_lpk_xz2)
                    .into(img_check_01);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.icon_lpk_xz1)
                    .into(img_check_01);
        }
        //当剩余最后一个时
        if (mListListGiftType.get(position).size() < 2) {
            // INVISIBLE keeps the second slot's space, so a lone last card stays the same width as
            // cards on full pages.
            linear2.setVisibility(View.INVISIBLE);
        } else {
            linear2.setVisibility(View.VISIBLE);
            GiftCardTypeBean.DataBean dataBeen2 = dataLists.get(1);
            tv_title_02.setText(dataBeen2.getName());
            Glide.with(mContext)
                    .load(dataBeen2.getUrl())
                    .into(img_card_02);
            if (NullUtil.isNotNull(dataBeen2.getCheck()) && dataBeen2.getCheck()) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_lpk_xz2)
                        .into(img_check_02);
            } else {
                Glide.with(mContext)
                        .load(R.mipmap.icon_lpk_xz1)
                        .into(img_check_02);
            }
            // Only the two check icons on this page are redrawn here; other pages show the new
            // selection once they are rebuilt.
            linear2.setOnClickListener(v -> {
                for (GiftCardTypeBean.DataBean dataBean : mListGiftType) {
                    dataBean.setCheck(false);
                }
                dataBeen2.setCheck(true);
                Glide.with(mContext)
                        .load(R.mipmap.icon_lpk_xz2)
                        .into(img_check_02);
                Glide.with(mContext)
                        .load(R.mipmap.icon_lpk_xz1)
                        .into(img_check_01);
            });
        }
        // linear1 gets its listener on one-item pages too; there it also redraws the hidden second
        // icon, which has no visible effect.
        linear1.setOnClickListener(v -> {
            for (GiftCardTypeBean.DataBean dataBean : mListGiftType) {
                dataBean.setCheck(false);
            }
            dataBeen1.setCheck(true);
            Glide.with(mContext)
                    .load(R.mipmap.icon_lpk_xz2)
                    .into(img_check_01);
            Glide.with(mContext)
                    .load(R.mipmap.icon_lpk_xz1)
                    .into(img_check_02);
        });


        return convertView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt on notifyDataSetChanged, so check icons reflect the current
        // selection.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The page count is the number of groups, which is half the type count rounded up.
        return mListListGiftType.size();
    }
}
