/*
 * Shows a purchased goods item passed in through the fragment arguments and collects a rating for
 * it: a price-comparison choice, three star bars that each update a text label, and a free-text
 * comment. initWidget fills the header from the arguments and checks the default radio button, and
 * initData attaches the label listeners. The submit click packs all inputs into a map for the
 * presenter. The presenter answers through submitCommentGoodsBack or showError, and both close the
 * loading dialog that was opened at submit.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldato.fuhuobao.R;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.factory.Factory;
import com.calrino.factory.presenter.account.setting.CommentGoodsPresenter;
import com.calrino.factory.presenter.account.setting.ICommentGoodsContract;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentGoodsFragment extends PersenterFragment<ICommentGoodsContract.Presenter> implements ICommentGoodsContract.CommentGoodsView {

    @BindView(R.id.im_order_goods)ImageView imOrderGoods;
    @BindView(R.id.txt_order_goods_name)TextView txtOrderGoodsName;
    @BindView(R.id.txt_order_gm_num)TextView txtOrderGmNum;
    @BindView(R.id.txt_order_yf_input)TextView txtOrderYfInput;
    @BindView(R.id.txt_order_zj)TextView txtOrderZj;
    @BindView(R.id.tv_order_d_time)TextView tvOrderDTime;
    @BindView(R.id.radio_group_priceCompare)RadioGroup radioGroupPriceCompare;
    @BindView(R.id.radio_btn_cp)RadioButton radioBtnHpy;
    @BindView(R.id.rating_bar_spmspj)AppCompatRatingBar ratingBarSpmspj;
    @BindView(R.id.rating_bar_zlmydpj)AppCompatRatingBar ratingBarZlmydpj;
    @BindView(R.id.rating_bar_fwmydpj)AppCompatRatingBar ratingBarFwmydpj;
    @BindView(R.id.et_gwtypl)EditText etGwtypl;
    @BindView(R.id.tv_text_spms)TextView tvSpmsPj;
    @BindView(R.id.tv_text_zl)TextView tvFwPj;
    @BindView(R.id.tv_text_fw)TextView tvFWpjReal;
    /**
     * Arguments kept from initWidget; null when the fragment was created without them.
     */
    Bundle bundle;
    /**
     * Item id from the 'goodsId' argument; stays 0 when the arguments are absent or lack that key,
     * and is sent unchanged on submit.
     */
    private int goodsId;
    /**
     * Created lazily on the first submit and reused afterwards, so dialogDismiss has to allow for
     * null.
     */
    private AppDialogLoading dialogLoading;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Checking this button gives the price group a selection from the start, so the index sent
        // on submit refers to a real child.
        radioBtnHpy.setChecked(true);
        bundle=getArguments();
        if (bundle!=null){
            goodsId = bundle.getInt("goodsId");
            // All display values are read as strings, so the caller must put them as strings; a
            // missing key yields null, which leaves the TextView empty.
            Glide.with(getContext()).load(bundle.getString("goodsPic")).into(imOrderGoods);
            txtOrderGoodsName.setText(bundle.getString("goodsName"));
            txtOrderGmNum.setText(bundle.getString("gmNum"));
            txtOrderYfInput.setText(bundle.getString("yfInput"));
            txtOrderZj.setText(bundle.getString("zj"));
            tvOrderDTime.setText(bundle.getString("dTime"));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Each bar updates its own label. The float rating is cut to an int and matched against 1
        // to 4, and anything else falls to the last label; for example 3.5 becomes 3 and shows the
        // third label, while 5 reaches the final else.
        ratingBarSpmspj.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                int i=(int)v;
                if (i==1){
                    tvSpmsPj.setText("很差");
                }else if (i==2){
                    tvSpmsPj.setText("差");
                }else if (i==3){
                    tvSpmsPj.setText("一般");
                }else if (i==4){
                    tvSpmsPj.setText("满意");
                }else {
                    tvSpmsPj.setText("非常满意");
                }
            }
        });
        // Same mapping as above, written into tvFwPj for the bar bound to rating_bar_zlmydpj.
        ratingBarZlmydpj.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                int i=(int)v;
                if (i==1){
                    tvFwPj.setText("很差");
                }else if (i==2){
                    tvFwPj.setText("差");
                }else if (i==3){
                    tvFwPj.setText("一般");
                }else if (i==4){
                    tvFwPj.setText("满意");
                }else {
                    tvFwPj.setText("非常满意");
                }
            }
        });
        // Same mapping again, written into tvFWpjReal for rating_bar_fwmydpj.
        ratingBarFwmydpj.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                int i=(int)v;
                if (i==1){
                    tvFWpjReal.setText("很差");
                }else if (i==2){
                    tvFWpjReal.setText("差");
                }else if (i==3){
                    tvFWpjReal.setText("一般");
                }else if (i==4){
                    tvFWpjReal.setText("满意");
                }else {
                    tvFWpjReal.setText("非常满意");
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_comment_goods;
    }

    @OnClick(R.id.btn_submit)
    void onClicks(View view){
        int id = view.getId();
        if (id==R.id.btn_submit){
            // The dialog is shown before the request so it stays up until one of the two presenter
            // callbacks dismisses it.
            showDialogLoading();
            Map<String,Object> map=new HashMap<>();
            map.put("goodsId",goodsId);
            // Sends the position of the checked button among the group's children rather than its
            // view id; for example, 1 when the second child is checked.
            map.put("priceCompare",radioGroupPriceCompare.indexOfChild(radioGroupPriceCompare.findViewById(radioGroupPriceCompare.getCheckedRadioButtonId())));
            // Ratings are truncated to whole numbers, so 4.5 stars is sent as 4.
            map.put("describeCompare",(int)ratingBarSpmspj.getRating());
            map.put("qualityCompare",(int)ratingBarZlmydpj.getRating());
            map.put("serveCompare",(int)ratingBarFwmydpj.getRating());
            // Stores the Editable returned by getText rather than a String.
            map.put("evaluateText",etGwtypl.getText());

            Factory.LogD("mapCommint",map.toString());
            mPersenter.submitCommentGoods(map);
        }
    }

    @Override
    protected ICommentGoodsContract.Presenter initPersenter() {
        return new CommentGoodsPresenter(this);
    }

    @Override
    public void submitCommentGoodsBack(String json) {
        Log.i("CommentGoodsFragment","json:"+json);
        dialogDismiss();
        try {
            JSONObject jsonObject=new JSONObject(json);
            String msg = jsonObject.optString("msg");
            // Success is signalled only by a 'msg' value of exactly "0". Any other value,
            // including an empty one when the key is missing, is shown after the failure prefix.
            if (!TextUtils.isEmpty(msg)&&msg.equals("0")){
                Toast.makeText(getContext(),"评价成功",Toast.LENGTH_SHORT).show();
                // requireNonNull throws if the fragment is no longer attached when the reply
                // arrives.
                Objects.requireNonNull(getActivity()).finish();
            }else {
                Toast.makeText(getContext(),"评价失败："+jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the reply is not valid JSON; the dialog was already dismissed above.
            Toast.makeText(getContext(),"数据解析失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(int str) {
        // Closes the dialog on network failure too; otherwise it would stay open after a failed
        // submit.
        super.showError(str);
        dialogDismiss();
        Toast.makeText(getContext(),"网络错误",Toast.LENGTH_SHORT).show();
    }

    private void showDialogLoading() {
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        // Uses the child fragment manager, so the dialog is attached to this fragment, with the
        // class name as its tag.
        dialogLoading.styleWeight(2)
                //显示窗口
                .show(this.getChildFragmentManager(),
                        CommentGoodsFragment.class.getSimpleName());
    }

    private void dialogDismiss() {
        if (dialogLoading != null)
            dialogLoading.dismiss();
    }
}
