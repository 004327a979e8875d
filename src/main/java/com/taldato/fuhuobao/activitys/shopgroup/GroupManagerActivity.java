/*
 * Shows whether the signed-in user has a group and lets them create one when they have none. On
 * start, if logged in, it asks the presenter to check the group and shows a loading dialog. The
 * presenter calls back groupView with raw JSON, which fills in the member count, founding date and
 * owner avatar, or shows the empty layout and a guide dialog. The haveGroup flag set there decides
 * whether the add button offers the create confirmation or refuses. After a successful create it
 * asks for a fresh check and opens ShareSetActivity, and each callback first dismisses the loading
 * dialog.
 */
package com.taldato.fuhuobao.activitys.shopgroup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.account.UserInfo;
import com.calrino.factory.data.bean.shopgroup.MyShopGroupData;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.shopgroup.GroupManagerContract;
import com.calrino.factory.presenter.shopgroup.GroupManagerPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 创建，管理增信群；
 */
public class GroupManagerActivity extends AppActivityPresenter<GroupManagerContract.Presenter>
        implements GroupManagerContract.ViewGp {

    /**
     * Literal text the server may send instead of a group number; it is compared ignoring case, so
     * "NULL" also counts as no group.
     */
    private String nullDate = "null";
    /**
     * Set by initGrouup on each successful response and read by onClicks to allow only one group;
     * it stays false until a response proves a group exists.
     */
    private boolean haveGroup = false;

    public static void show(Context context) {
        context.startActivity(new Intent(context, GroupManagerActivity.class));
    }

    @BindView(R.id.group_head)
    ImageView groupHead;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_group_create_time)
    TextView tvCeateTime;
    @BindView(R.id.layout_empty)
    View emptyView;
    @BindView(R.id.layout_group_view)
    View groupView;
    @BindView(R.id.layout_group_info)
    View infoGroupLayout;
    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    /**
     * Created lazily and reused, so the check and create requests share one loading dialog
     * instance.
     */
    private AppDialogLoading dialogLoading;
    /**
     * Holds the last parsed response whatever its code, since it is assigned before the success
     * check; the group-info click reads its data section.
     */
    private MyShopGroupData groupData;

    @Override
    protected GroupManagerContract.Presenter initPersenter() {
        return new GroupManagerPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        // Without login no request is sent, so the layout keeps its defaults and haveGroup stays
        // false.
        if (Account.isIsLogin()) {
            mPersenter.checkGroup();
            showDialogLoading();
        } else {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
        }
        tvTitle.setText("我的增信群");
    }

    /**
     * Dismisses loading before anything else, so it closes even when the body is empty or the code
     * is not success; then the views and haveGroup keep their earlier state.
     */
    @Override
    public void groupView(String json) {
        dialogDismiss();
        if (!TextUtils.isEmpty(json)) {
            groupData = new Gson().fromJson(json, MyShopGroupData.class);
            // Only the code "000000" reaches rendering; any other code leaves the screen
            // unchanged.
            if (groupData != null && groupData.getCode().equals("000000")) {
                initGrouup(groupData);
            }
        }
        Factory.LogE("GroupJson", json);
    }

    /**
     * Picks either the empty layout or the group layout and keeps haveGroup in step with what is
     * shown.
     */
    private void initGrouup(MyShopGroupData dataBean) {
        if (dataBean == null) {
            groupView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The first format parses the server's full timestamp and the second keeps only
        // year-month-day, so the time of day is dropped from the label.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CANADA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);

        MyShopGroupData.DataBean bean = dataBean.getData();

        // No group means no data, no number, the text "null" as number, or no member list; an
        // empty but present list still counts as a group.
        if (bean == null || bean.getFlockNo() == null || nullDate.equalsIgnoreCase(bean.getFlockNo())
                || bean.getMemberlistMap() == null) {
            groupView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // The guide dialog pops up each time such a response arrives, including the check that
            // follows a create.
            haveGroup = false;
            //创建引导提示
            showTishi();
        } else {
            // The count is the list size, so three members give "3人".
            String s = bean.getMemberlistMap().size() + "人";
            String d = "成立时间：";
            // If parsing fails, the label keeps the bare prefix with no date.
            try {
                d = "成立时间：" + sdf1.format(sdf.parse(bean.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvGroupNum.setText(s);
            tvCeateTime.setText(d);


            // Every member with isOwner equal to 1 starts a Glide load into the same view, so the
            // last match in list order is the image that stays; with no owner the view keeps its
            // earlier image.
            if (bean.getMemberlistMap().size() > 0) {
                for (int i = 0; i < bean.getMemberlistMap().size(); i++) {
                    if (bean.getMemberlistMap().get(i).getIsOwner() == 1) {
                        Glide.with(GroupManagerActivity.this).load("http://images.example/" + bean.getMemberlistMap().get(i).getMemberFace() + "?x-oss-process=style/img_wide200").into(groupHead);
                    }
                }
            } else {
                // The placeholder is used only when the member list is empty.
                groupHead.setImageResource(R.mipmap.fhb_photo);
            }
            haveGroup = true;
            groupView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }


    /**
     * Confirmation dialog for a new group. Confirm sends the request only when logged in with
     * stored user JSON: the user name becomes flockName, and notice and remark are sent empty. The
     * dialog closes either way, so without login confirm just closes.
     */
    private void showDialogCread() {
        final NiceDialog niceDialog = NiceDialog.init();

        niceDialog.setLayoutId(R.layout.app_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final Button determineButton = holder.getView(R.id.btn_dialog_determine);
                        final Button cancelButton = holder.getView(R.id.btn_dialog_cancel);
                        final TextView mDingYue = holder.getView(R.id.dialog_info);
                        mDingYue.setText("确认创建群？");
                        cancelButton.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        determineButton.setOnClickListener(v -> {
                            Map<String, String> map = new HashMap<>();
                            String userJson = Account.getUserJson();
                            if (Account.isIsLogin() && !TextUtils.isEmpty(userJson)) {
                                showDialogLoading();
                                UserInfo userInfo = new Gson().fromJson(userJson, UserInfo.class);
                                map.put("flockName", userInfo.getUserName());
                                map.put("notice", "");
                                map.put("remark", "");
                                mPersenter.createGroup(map);
                            }
                            dialog.dismiss();
                        });
                    }
                })
                .setWidth(330)
                .show(getSupportFragmentManager());

    }


    /**
     * Guide dialog shown when there is no group; both of its buttons only close it.
     */
    private void showTishi() {
        final NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.dialog_group_tishi_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final Button mCreate = holder.getView(R.id.btn_create_go);
                        final ImageView mClose = holder.getView(R.id.im_create_close);
                        mCreate.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        mClose.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setWidth(315)
                .setHeight(400)
                .show(getSupportFragmentManager());

    }

    /**
     * Handles the raw create response; malformed JSON goes to the catch and shows the
     * parse-failure toast, and a non-success code shows the server's message.
     */
    @Override
    public void createView(String s) {
        dialogDismiss();
        try {
            JSONObject jsonObject = new JSONObject(s);
            String code = jsonObject.optString("code");
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                Toast.makeText(this, "新建增信群成功", Toast.LENGTH_SHORT).show();
                // The re-check refreshes the layout and haveGroup while ShareSetActivity opens on
                // top; this check shows no loading dialog.
                mPersenter.checkGroup();
                ShareSetActivity.show(this);
            } else {
                String m = jsonObject.optString("message");
                Toast.makeText(this, "新建增信群失败：" + m, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any network error closes loading and shows a generic toast before the base handling runs.
     */
    @Override
    public void showError(int str) {
        dialogDismiss();
        Toast.makeText(this, "网络问题，稍后重试", Toast.LENGTH_SHORT).show();
        super.showError(str);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_group_manager;
    }

    /**
     * Bound to views by the generated binding class. The group-info row passes the data section of
     * the last parsed response to the member screen.
     */
    @OnClick({R.id.layout_group_info, R.id.im_top_bar_start, R.id.btn_mygroup_add})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.layout_group_info:
                //增信群，管理
                GroupInfoMemberActivity.show(GroupManagerActivity.this, groupData.getData());
                break;
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.btn_mygroup_add:
                // Refuses a second group when the last response showed one.
                if (haveGroup) {

                    Toast.makeText(this, "当前只可有一个增信群", Toast.LENGTH_SHORT).show();
                } else {
                    showDialogCread();
                }
                break;
        }
    }

    private void showDialogLoading() {
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading
                .styleWeight(2)
                .show(getSupportFragmentManager(), MyShopGroupActivity.class.getSimpleName());
    }

    /**
     * Does nothing when the loading dialog was never created.
     */
    private void dialogDismiss() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity's own teardown.
        mPersenter.destory();
        super.onDestroy();
    }
}
