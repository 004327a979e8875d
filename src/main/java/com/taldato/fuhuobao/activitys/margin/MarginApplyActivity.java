/*
 * Loads and shows a margin refund application, then lets the user cancel it. initData builds a
 * one-entry parameter map holding the margin id and asks the presenter for the application. The
 * presenter answers through loadApplyMarginInfoSuccess or cannelApplyMarginSuccess with the raw
 * reply, and both pass it through checkOk before touching the UI.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.factory.presenter.margin.IMarginApplyContract;
import com.calrino.factory.presenter.margin.MarginApplyPresenter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保证金退款申请：查看申请（金额、申请时间），可取消申请
 */
public class MarginApplyActivity extends AppActivityPresenter<IMarginApplyContract.Presenter> implements IMarginApplyContract.View {

    /**
     * Built once in initData and reused by the cancel button, so both requests send the same id.
     */
    private HashMap<String, String> param;
    private TextView tvPrice;
    private TextView tvApplyTime;

    /**
     * @param json 申请退款的返回（可为空）
     * @param id   保证金 id
     */
    public static void show(Context context, String json, String id) {
        Intent intent = new Intent(context, MarginApplyActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_margin_apply;
    }

    @Override
    protected IMarginApplyContract.Presenter initPersenter() {
        return new MarginApplyPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("保证金退款");
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());
        tvPrice = findViewById(R.id.tv_price);
        tvApplyTime = findViewById(R.id.tv_pay_date);
        // The field is read when the button is clicked, not when the listener is set, so the click
        // sends the map created in initData.
        findViewById(R.id.tv_cannel_apply).setOnClickListener(v -> mPersenter.cannelApplyMargin(param));
    }

    @Override
    protected void initData() {
        super.initData();
        param = new HashMap<>();
        param.put("id", getIntent().getStringExtra("id"));
        mPersenter.initApplyMarginInfo(param);
    }

    @Override
    public void loadApplyMarginInfoSuccess(String s) {
        // checkOk returns the whole reply, so the amount and time sit one level down under "data".
        // For example, {"code":"000000","data":{"amount":"50.00"}} shows ￥50.00.
        JSONObject data = checkOk(s);
        if (data != null) {
            JSONObject info = data.optJSONObject("data");
            // A success reply without a data object leaves both views unchanged.
            if (info != null) {
                tvPrice.setText("￥" + info.optString("amount"));
                tvApplyTime.setText(info.optString("applyTime"));
            }
        }
    }

    @Override
    public void cannelApplyMarginSuccess(String s) {
        if (checkOk(s) != null) {
            Toast.makeText(this, "已取消退款申请", Toast.LENGTH_SHORT).show();
            // The page closes only on a success code. On failure, checkOk has already shown the
            // server message and the page stays open.
            finish();
        }
    }

    /**
     * code 为 "000000" 时返回整个应答，否则提示服务端的 message 并返回 null
     */
    private JSONObject checkOk(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            // Unparsable text is caught below and treated like a failure, with no toast.
            JSONObject jsonObject = new JSONObject(s);
            // optString yields an empty string when code is absent, so such replies fall through
            // to the failure toast.
            if (jsonObject.optString("code").equals("000000")) {
                return jsonObject;
            }
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
