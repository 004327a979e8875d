/*
 * Shows the current margin deposit record and lets the user renew it, request a refund or read the
 * agreement. initWidget opens a loading dialog, and initData creates param and asks
 * MarginInfoPresenter for the info. LoadMarginInfoSuccess then closes the dialog, fills the text
 * views, stores the record id in param and sets isRenew. The renew and refund dialogs pass that
 * shared param to the presenter, so it carries the id only after the info has loaded. Both success
 * callbacks reload the info so the screen reflects the change, and a separate call dialog opens
 * the phone dialer.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.order.CreateOrderActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.common.weight.activitys.WebActivity;
import com.calrino.factory.data.bean.margin.MarginInfo;
import com.calrino.factory.presenter.margin.IMarginInfoContract;
import com.calrino.factory.presenter.margin.MarginInfoPresenter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 保证金信息
 */
public class MarginInfoActivity extends AppActivityPresenter<IMarginInfoContract.Presenter> implements IMarginInfoContract.View {
    @BindView(R.id.im_top_bar_start)
    ImageView imTopBarStart;
    @BindView(R.id.im_top_bar_end)
    ImageView imTopBarEnd;
    @BindView(R.id.layout_mine_news)
    FrameLayout layoutMineNews;
    @BindView(R.id.txt_top_news)
    TextView txtTopNews;
    @BindView(R.id.tv_effective_date)
    TextView tvEffectiveDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.btn_renew)
    TextView btnRenew;
    @BindView(R.id.tv_refund_margin)
    TextView tvRefundMargin;
    @BindView(R.id.tv_look_agreement)
    TextView tvLookAgreement;
    @BindView(R.id.txt_top_bar_start)
    TextView txtTopBarStart;
    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.txt_top_bar_right)
    TextView txtTopBarRight;

    /**
     * Created once by showDialogLoading and reused; null until the first show.
     */
    private AppDialogLoading dialogLoading;
    /**
     * Request parameters shared by the renew and refund calls; holds the "id" key only after
     * LoadMarginInfoSuccess has parsed a record.
     */
    private HashMap<String, String> param;
    /**
     * Gates the renew button; stays false until loaded info reports zero or fewer months left.
     */
    boolean isRenew = false;

    public static void show(Context context, String json) {
        Intent intent = new Intent(context, MarginInfoActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected IMarginInfoContract.Presenter initPersenter() {
        return new MarginInfoPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Shown before the request in initData so progress is visible; only LoadMarginInfoSuccess
        // closes it.
        showDialogLoading();
    }

    @Override
    protected void initData() {
        super.initData();
        // Must exist before the presenter answers, because LoadMarginInfoSuccess writes the id
        // into it.
        param = new HashMap<>();
        mPersenter.loadMarginInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_margin_info_layout;
    }


    @OnClick({R.id.tv_look_agreement, R.id.tv_refund_margin, R.id.btn_renew, R.id.im_top_bar_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.tv_look_agreement:
                WebActivity.show(mContext, "http://agreement.example/MarginProtocol.html", "保证金协议");
                break;
            case R.id.btn_renew:
                // Renewal only proceeds when isRenew is set; otherwise a toast explains the
                // restriction and no request is made.
                if(isRenew){
                    showRenewDialog(getString(R.string.margin_msg_04));
                }else{
                    Toast.makeText(mContext,"保证金有效期小于一个月的时候，才能进行续缴哦！",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_refund_margin:
                // The refund path has no isRenew check; the user confirms in the dialog instead.
                showApplyDialog(getString(R.string.margin_msg_03));
                break;
        }
    }

    //选择对话框,续缴
    private void showRenewDialog(String field){
        // The continue button sends renewMargin with param and closes the dialog, the think button
        // only closes it, and the third link shows a toast while the dialog stays open.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_message_yes_or_canel)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvContinue = holder.getView(R.id.tv_continue);
                        TextView tvContent = holder.getView(R.id.tv_content);
                        TextView tvThink = holder.getView(R.id.tv_think);
                        TextView tvCancelApply = holder.getView(R.id.tv_cannel_apply);
                        tvContent.setText(field);
                        tvThink.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        tvContinue.setOnClickListener(v -> {
                            // The reply arrives in renewMarginSuccess, which reloads the info.
                            mPersenter.renewMargin(param);
                            dialog.dismiss();
                        });
                        tvCancelApply.setOnClickListener(v -> {
                            Toast.makeText(mContext,"联系客服",
                                    Toast.LENGTH_SHORT).show();
                        });
                    }
                })
                .setWidth(250)
                .setHeight(220)
                .show(getSupportFragmentManager());
    }

    //选择对话框,申请退保
    private void showApplyDialog(String field) {
        // Same layout as the renew dialog, but continue sends applyMargin, and the third link
        // closes this dialog before opening the call dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_message_yes_or_canel)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvContinue = holder.getView(R.id.tv_continue);
                        TextView tvContent = holder.getView(R.id.tv_content);
                        TextView tvThink = holder.getView(R.id.tv_think);
                        TextView tvCancelApply = holder.getView(R.id.tv_cannel_apply);
                        tvContent.setText(field);
                        tvThink.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        tvContinue.setOnClickListener(v -> {
                            // The reply arrives in applyMarginSuccess.
                            mPersenter.applyMargin(param);
                            dialog.dismiss();
                        });
                        tvCancelApply.setOnClickListener(v -> {
                            dialog.dismiss();
                            showCallDialog("是否现在拨打：" + "400-0000-000?");
                        });
                    }
                })
                .setWidth(250)
                .setHeight(220)
                .show(getSupportFragmentManager());
    }

    //对话框
    private void showDialog(String field) {
        // Single-button message dialog used when a refund reply does not carry the matching code;
        // its extra link also leads to the call dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_message_yes)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvContent = holder.getView(R.id.tv_content);
                        TextView tvOk = holder.getView(R.id.tv_ok);
                        TextView tvCancelApply = holder.getView(R.id.tv_cannel_apply);
                        tvContent.setText(field);

                        tvOk.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        tvCancelApply.setOnClickListener(v -> {
                            dialog.dismiss();
                            showCallDialog("是否现在拨打：" + "400-0000-000?");
                        });
                    }
                })
                .setWidth(250)
                .setHeight(220)
                .show(getSupportFragmentManager());
    }

    //对话框
    private void showCallDialog(String field) {
        // Reuses the two-button layout as a call prompt, with the continue button relabelled.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_message_yes_or_canel)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvContinue = holder.getView(R.id.tv_continue);
                        TextView tvContent = holder.getView(R.id.tv_content);
                        TextView tvThink = holder.getView(R.id.tv_think);
                        TextView tvCancelApply = holder.getView(R.id.tv_cannel_apply);
                        // INVISIBLE keeps the link's space in the layout, so the other buttons do
                        // not shift.
                        tvCancelApply.setVisibility(View.INVISIBLE);
                        tvContent.setText(field);
                        tvContinue.setText("继续拨打");
                        tvThink.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        tvContinue.setOnClickListener(v -> {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call, so no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + "400-0000-000");
                            intent.setData(data);
                            startActivity(intent);
                            dialog.dismiss();
                        });

                    }
                })
                .setWidth(250)
                .setHeight(220)
                .show(getSupportFragmentManager());
    }

    @Override
    public void LoadMarginInfoSuccess(String json) {
        // Closes the loading dialog even when the payload holds no data.
        dialogDismiss();
        Gson gson = new Gson();
        // Gson returns null for null or empty input, which the check below treats as no data.
        MarginInfo marginInfo = gson.fromJson(json, MarginInfo.class);
        if (marginInfo != null && marginInfo.getData() != null) {
            MarginInfo.DataBean dataBean = marginInfo.getData();
            // Stored as a string because param holds string pairs for the renew and refund
            // requests.
            param.put("id", String.valueOf(dataBean.getId()));
            tvEffectiveDate.setText(dataBean.getInvalidateEndTime());
            tvEndDate.setText("有效期 :" + dataBean.getInvalidMonths() + "个月");
            tvPrice.setText("￥" + String.valueOf(dataBean.getAmount()));
            tvPayDate.setText(dataBean.getCreateTime());
            // For example, 0 months left sets isRenew and one background, while 3 months left
            // clears it and sets the other. The button stays clickable either way and falls back
            // to the toast.
            if(dataBean.getInvalidMonths() <= 0){
                isRenew = true;
                btnRenew.setBackground(getDrawable(R.drawable.bg_btn_more_color_sp_6771f1));
            }else{
                isRenew = false;
                btnRenew.setBackground(getDrawable(R.drawable.bg_btn_more_color_sp_cccccc));
            }
        }
    }

    private void dialogDismiss() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; the tag passed to show is only a
     * name for the fragment manager.
     */
    private void showDialogLoading() {
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading.styleWeight(4).show(getSupportFragmentManager(), CreateOrderActivity.class.getSimpleName());
    }

    @Override
    public void renewMarginSuccess(String json) {
        // Reloads so the dates, months left and isRenew reflect the renewal.
        mPersenter.loadMarginInfo();
    }

    @Override
    public void applyMarginSuccess(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optString returns an empty string for a missing key, so a reply without a code takes the
        // else branch and shows its message.
        String message = jsonObject.optString("message");
        String code = jsonObject.optString("code");
        if(code .equals("000000")){
            // Passes the raw reply and the stored id on, then closes this screen.
            MarginApplyActivity.show(mContext, json,param.get("id"));
            finish();
        }else {
            showDialog(message);
        }

        // The reload is requested in both branches, including right after finish.
        mPersenter.loadMarginInfo();
    }


}
