/*
 * Lets a user publish a discount. It takes an amount out of the count they hold, a minimum and
 * maximum return, a number of participants, and a duration of 6, 12 or 24. The held count and face
 * value arrive as extras. When the maximum-return field loses focus, the presenter checks
 * permission, and checkCall replaces the local limits maxZxFHQ and maxCYRS with the server's
 * values. Text watchers colour fields red when they break those limits or the minimum/maximum
 * order. saveDic repeats the amount and participant checks before sending, and saveCall opens the
 * status screen with the remaining count when the request succeeds.
 */
package com.taldato.fuhuobao.activitys.discountfhq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.discount.DicountCheckInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.discount.DiscountContract;
import com.calrino.factory.presenter.discount.DiscountPresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 折现
 */
public class StoreDiscountActivity extends AppActivityPresenter<DiscountContract.Presenter> implements DiscountContract.DiscountView {
    public static String FHQ_COUNT = "FHQ_COUNT";
    public static String FHQ_COUNT_FACE = "FHQ_COUNT_FACE";
    @BindView(R.id.im_face)
    ImageView imFace;
    @BindView(R.id.rg_dic)
    RadioGroup rg;
    @BindView(R.id.txt_zx_have)
    TextView tvHasCount;
    @BindView(R.id.btn_submit)
    Button btnSub;
    @BindView(R.id.edit_zx_count)
    EditText editTextCount;
    @BindView(R.id.edit_zx_at_least)
    EditText editTextLeast;
    @BindView(R.id.edit_zx_at_most)
    EditText editTextMost;
    @BindView(R.id.edit_zx_man_count)
    EditText editTextPerson;

    /**
     * Upper limit for the amount. It starts as the held count, checkCall replaces it with the
     * server's maxAmount, and reSetData sets it back to the held count.
     */
    private int maxZxFHQ;
    /**
     * checkCall replaces this with the server's maxCount, and reSetData sets it back to 20.
     */
    private int maxCYRS = 20;//最大参与人数

    private int hasFHQ = 0;
    private String face;

    @BindView(R.id.rb_6)
    RadioButton rb6;
    @BindView(R.id.rb_12)
    RadioButton rb12;
    @BindView(R.id.rb_24)
    RadioButton rb24;
    @BindView(R.id.txt_reset)
    TextView tvReset;
    /**
     * The held count minus the published amount. saveDic computes it, and it reaches the status
     * screen only after saveCall succeeds.
     */
    private int surplusFhq;

    public static void show(Context context, int discountCount, String face) {
        Intent intent = new Intent(context, StoreDiscountActivity.class);
        intent.putExtra(FHQ_COUNT, discountCount);
        intent.putExtra(FHQ_COUNT_FACE, face);
        context.startActivity(intent);
    }

    @Override
    protected DiscountContract.Presenter initPersenter() {
        return new DiscountPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        // A missing count extra gives 0, so the amount limit stays 0 until a server check raises
        // it.
        hasFHQ = intent.getIntExtra(FHQ_COUNT, 0);
        face = intent.getStringExtra(FHQ_COUNT_FACE);
        tvHasCount.setText(String.valueOf(hasFHQ));
        maxZxFHQ = hasFHQ;
        Glide.with(this)
                .load("http://images.example/" + face + "?x-oss-process=style/img_wide310")
                .into(imFace);
    }


    @Override
    protected void initData() {
        super.initData();
        initEditListener();
    }

    private void initEditListener() {
        editTextMost.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The check runs only when the field loses focus (b is false) and holds text; an
                // empty field sends no request.
                if (!b) {
                    String s = editTextMost.getText().toString().trim();
                    int max = 0;
                    if (!TextUtils.isEmpty(s)) {
                        // Integer.valueOf throws NumberFormatException on text that is not an int
                        // or is too large, for example "99999999999"; such text skips the check.
                        // The text watchers below treat it as the largest int.
                        try {
                            max = Integer.valueOf(s);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        mPersenter.checkDiscount(max);
                    }
                }
            }
        });
        editTextMost.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String s = editable.toString().trim();
                int max = 0;
                if (!TextUtils.isEmpty(s)) {
                    max = parseIntOrMax(s);
                    String s1 = editTextLeast.getText().toString().trim();
                    if (!TextUtils.isEmpty(s1)) {
                        if (parseIntOrMax(s1) > max) {
                            editTextMost.setTextColor(Color.RED);
                        } else {
                            editTextMost.setTextColor(getResources().getColor(R.color.tab_select_color));
                        }
                    }
                }


            }
        });
        editTextLeast.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String s = editable.toString().trim();
                int least = 0;
                if (!TextUtils.isEmpty(s)) {
                    least = parseIntOrMax(s);
                    String s1 = editTextMost.getText().toString().trim();
                    if (!TextUtils.isEmpty(s1)) {
                        if (parseIntOrMax(s1) < least) {
                            editTextMost.setTextColor(Color.RED);
                        } else {
                            editTextMost.setTextColor(getResources().getColor(R.color.tab_select_color));
                        }
                    }
                }
            }
        });
        editTextCount.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String s = editable.toString().trim();
                int count = 0;
                if (!TextUtils.isEmpty(s)) {
                    count = parseIntOrMax(s);
                    if (count > maxZxFHQ) {
                        editTextCount.setTextColor(Color.RED);
                    } else {
                        editTextCount.setTextColor(getResources().getColor(R.color.tab_select_color));
                    }
                }
            }
        });
        editTextPerson.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String s = editable.toString().trim();
                int person = 0;
                if (!TextUtils.isEmpty(s)) {
                    person = parseIntOrMax(s);
                    if (person > maxCYRS) {
                        editTextPerson.setTextColor(Color.RED);
                    } else {
                        editTextPerson.setTextColor(getResources().getColor(R.color.tab_select_color));
                    }
                }
            }
        });
    }


    @OnClick({R.id.btn_submit, R.id.im_back, R.id.txt_reset})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                 saveDic();
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.txt_reset:
                reSetData();
                break;
        }
    }

    /**
     * Restores both limits to their starting values and clears the four fields. The checked
     * duration and the submit button's enabled state are left as they are.
     */
    private void reSetData() {
        maxCYRS = 20;
        maxZxFHQ = hasFHQ;
        editTextCount.setText("");
        editTextLeast.setText("");
        editTextMost.setText("");
        editTextPerson.setText("");
    }

    private void saveDic() {
        // Stays -1 when no radio button is checked, and the duration check below rejects that.
        int expiration = -1;
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.rb_6:
                expiration = 6;
                break;
            case R.id.rb_12:
                expiration = 12;
                break;
            case R.id.rb_24:
                expiration = 24;
                break;
        }

        String countStr = editTextCount.getText().toString().trim();
        String leastStr = editTextLeast.getText().toString().trim();
        String mostStr = editTextMost.getText().toString().trim();
        String personStr = editTextPerson.getText().toString().trim();

        // All four fields must hold text before any parsing.
        if (TextUtils.isEmpty(countStr) || TextUtils.isEmpty(leastStr) || TextUtils.isEmpty(mostStr) || TextUtils.isEmpty(personStr)) {
            Toast.makeText(this, "信息填写不完整", Toast.LENGTH_SHORT).show();
            return;
        }

        int amount, minReturn, maxReturn, count;
        try {
            amount = Integer.valueOf(countStr);
            minReturn = Integer.valueOf(leastStr);
            maxReturn = Integer.valueOf(mostStr);
            count = Integer.valueOf(personStr);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入有效数字", Toast.LENGTH_SHORT).show();
            return;
        }

        // The checks run in a fixed order: the limits, then the 20000 minimum amount, then the
        // duration, so each attempt shows at most one toast. Example: with a limit of 50000, an
        // amount of 15000 passes this check and fails the next.
        if (amount > maxZxFHQ || count > maxCYRS) {
            Toast.makeText(this, "经计算不符合规则，请修改红色数字", Toast.LENGTH_SHORT).show();
            return;
        }

        if (amount < 20000) {
            Toast.makeText(this, "发布数量最低20000", Toast.LENGTH_SHORT).show();
            return;
        }

        if (expiration < 0) {
            Toast.makeText(this, "请选择活动时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept for saveCall, which passes it to the status screen. It is not part of the map sent
        // to the presenter.
        surplusFhq = hasFHQ - amount;
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("count", count);
        map.put("expiration", expiration);
        map.put("maxReturn", maxReturn);
        map.put("minReturn", minReturn);
        mPersenter.saveDiscount(map);

    }

    @Override
    public void checkCall(String json) {
        // Only a null reply is ignored here.
        if (json==null){
            return;
        }
        Factory.LogE("折现",json);
        DicountCheckInfo dicountCheckInfo = new Gson().fromJson(json, DicountCheckInfo.class);
        // Success needs the code "000000" and a data block with permission set. Otherwise a toast
        // is shown and the submit button is disabled, and nothing in this class enables it again.
        if (dicountCheckInfo != null && dicountCheckInfo.getCode().equals("000000")) {
           if (dicountCheckInfo.getData()!=null&&dicountCheckInfo.getData().isPermission()){
               // The server limits are stored whether or not the amount field is filled.
               maxCYRS = dicountCheckInfo.getData().getMaxCount();
               maxZxFHQ = dicountCheckInfo.getData().getMaxAmount();
               String s = editTextCount.getText().toString().trim();
               if (!TextUtils.isEmpty(s)){
                   // Re-colours an amount already typed against the new server limit, because the
                   // amount watcher runs only on edits.
                   int c = parseIntOrMax(s);
                   if (c > dicountCheckInfo.getData().getMaxAmount()) {
                       editTextCount.setTextColor(Color.RED);
                   } else {
                       editTextCount.setTextColor(getResources().getColor(R.color.tab_select_color));
                   }
               }

           }else { Toast.makeText(this, "您不是金牌会员、或无权限折现", Toast.LENGTH_SHORT).show();
               btnSub.setEnabled(false);}

        } else {
            if (dicountCheckInfo!=null){
                Toast.makeText(this, dicountCheckInfo.getMessage(), Toast.LENGTH_SHORT).show();
            }else  Toast.makeText(this, "您不是金牌会员、或无权限折现", Toast.LENGTH_SHORT).show();
            btnSub.setEnabled(false);

        }
        Factory.LogE("check", json);
    }


    @Override
    public void saveCall(String json) {
        // An empty reply asks the user to retry and keeps the screen open.
        if (TextUtils.isEmpty(json)) {
            Toast.makeText(this, "请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code");
            // On success the status screen receives face, surplusFhq and the current user id, and
            // then this screen finishes.
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                StoreDiscountstatusActivity.show(this, face, surplusFhq, Account.getUserId());
                Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Factory.LogE("save",json);
    }

    /**
     * Used by the text watchers so that text too large for an int, or otherwise not a number,
     * compares as Integer.MAX_VALUE instead of throwing. Such text is then shown red against any
     * smaller limit.
     */
    private static int parseIntOrMax(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_discount;
    }
}
