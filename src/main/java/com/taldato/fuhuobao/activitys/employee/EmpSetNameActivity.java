/*
 * Lets the user enter a new name for the employee whose id arrives in the "id" extra, and submits
 * it through the presenter. initData reads the id and adjusts the top bar, the submit button
 * validates the text and sends the name and id, and backnet reads the reply. The screen finishes
 * when the reply code is "000000" and otherwise shows the reply's message.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.factory.presenter.employee.EmpSetNameContract;
import com.calrino.factory.presenter.employee.EmpSetNamePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EmpSetNameActivity extends AppActivityPresenter<EmpSetNameContract.Presenter> implements EmpSetNameContract.View {
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.et_yg_name)
    EditText editTextName;
    /**
     * Read once in initData and sent unchanged with every submit; it is null if the extra was
     * missing.
     */
    private String ygId;

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, EmpSetNameActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        ygId = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.im_top_bar_start, R.id.btn_submit})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.btn_submit:
                exture();
                break;
            default:
                break;
        }
    }

    /**
     * Only an empty field is rejected, with a toast and no request. A name made only of spaces
     * passes TextUtils.isEmpty and is sent as it is.
     */
    private void exture() {
        String name = editTextName.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("name", name);
            maps.put("id", ygId);
            mPersenter.exture(maps);
        } else {
            Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected EmpSetNameContract.Presenter initPersenter() {
        return new EmpSetNamePresenter(this);
    }

    /**
     * A null or empty reply is ignored without any feedback, and JSON that cannot be parsed is
     * only printed to the log.
     */
    @Override
    public void backnet(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optString("code").equals("000000")) {
                    Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The presenter's destory runs before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        mPersenter.destory();
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_emp_set_name;
    }
}
