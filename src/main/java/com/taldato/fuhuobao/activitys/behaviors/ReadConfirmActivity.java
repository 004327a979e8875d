/*
 * Shows the members whose invitations wait for this user's approval, and sends an agree or reject
 * decision for each one. initData parses the news item passed in the "json" extra when one is
 * present, asks the presenter to pull the pending list, and attaches a list to the RecyclerView
 * through the adapter. The presenter replies through pullList, which appends members to that
 * shared list and refreshes the adapter. Each row's buttons call the presenter's confirm, and the
 * reply arrives in confirmBack as a toast.
 */
package com.taldato.fuhuobao.activitys.behaviors;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.factory.data.bean.news.AppNews;
import com.calrino.factory.data.bean.shopgroup.StoreGroupNeedConfirm;
import com.calrino.factory.presenter.shopgroup.ConfirmGroupContract;
import com.calrino.factory.presenter.shopgroup.ConfirmGroupPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadConfirmActivity extends AppActivityPresenter<ConfirmGroupContract.Presenter> implements ConfirmGroupContract.GroupView {
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter. pullList appends server members to it, so each later
     * reply adds to the rows already shown instead of replacing them.
     */
    private List<StoreGroupNeedConfirm.DataBean.MemberBean> list;
    private Adapter adapter;

    /**
     * Starts the screen. json is the serialized news item that initData reads back under the same
     * "json" key.
     */
    public static void show(Context context, String json) {
        Intent intent = new Intent(context, ReadConfirmActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        // An absent or empty extra skips parsing. Gson can still return null, for example for the
        // text "null", so the result is checked again before use.
        if (!TextUtils.isEmpty(json)) {
            AppNews.ListBean listBean = new Gson().fromJson(json, AppNews.ListBean.class);
            if (listBean != null) {
                initText(listBean);
            }
        }
        mPersenter.pullList();
        list = new ArrayList<>();
        adapter = new Adapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initText(AppNews.ListBean listBean) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_read_confirm;
    }

    @Override
    protected ConfirmGroupContract.Presenter initPersenter() {
        return new ConfirmGroupPresenter(this);
    }

    @Override
    public void pullList(String json) {
        // An empty reply leaves the list unchanged. Only the code "000000" counts as success, and
        // any other code toasts the server's message.
        if (TextUtils.isEmpty(json)) return;
        StoreGroupNeedConfirm storeGroupNeedConfirm = new Gson().fromJson(json, StoreGroupNeedConfirm.class);
        if (storeGroupNeedConfirm != null && storeGroupNeedConfirm.getCode().equals("000000")) {
            StoreGroupNeedConfirm.DataBean data = storeGroupNeedConfirm.getData();
            if (data != null) {
                // addAll appends to the same list object the adapter was built with, so
                // notifyDataSetChanged redraws every row, including the new members.
                list.addAll(data.getMember());
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(this, storeGroupNeedConfirm.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void confirmBack(String json) {
        // optString gives an empty string when "code" is missing, so that case is treated as a
        // failure and toasts the "message" field. Text that is not JSON only prints the stack
        // trace.
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optString("code").equals("000000")) {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders every pending member with one row layout. The layout id returned by getItemViewType
     * also serves as the view type that onViewHolder inflates.
     */
    class Adapter extends AdapterHomeItem<StoreGroupNeedConfirm.DataBean.MemberBean> {

        public Adapter(List<StoreGroupNeedConfirm.DataBean.MemberBean> storeItemList) {
            super(storeItemList);
        }

        @Override
        protected ViewHolder<StoreGroupNeedConfirm.DataBean.MemberBean> onViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new ViewHoleder(inflate);
        }

        @Override
        protected int getItemViewType(int position, StoreGroupNeedConfirm.DataBean.MemberBean item) {
            return R.layout.confirm_item_group_store_layout;
        }

        class ViewHoleder extends ViewHolder<StoreGroupNeedConfirm.DataBean.MemberBean> {
            private TextView tvQr;
            private TextView tvJj;
            private TextView tvContent;
            private TextView tvTime;

            protected ViewHoleder(@NonNull View itemView) {
                super(itemView);
                tvJj = itemView.findViewById(R.id.tv_jujue);
                tvQr = itemView.findViewById(R.id.tv_tongyi);
                tvContent = itemView.findViewById(R.id.tv_news_content);
                tvTime = itemView.findViewById(R.id.tv_cra_time);
            }

            /**
             * Builds the row text from the member's name and phone and shows both buttons again.
             * It then binds click handlers that capture this row's member.
             */
            @Override
            protected void onBind(StoreGroupNeedConfirm.DataBean.MemberBean memberBean, int i) {
                if (memberBean == null) return;
                String s = "您邀请的用户" + memberBean.getUserName() + ": " + memberBean.getPhone() + "\n已确认加入，是否同意通过验证？";
                String content = String.valueOf(s);
                tvContent.setText(content);
                tvQr.setVisibility(View.VISIBLE);
                tvJj.setVisibility(View.VISIBLE);
                tvQr.setOnClickListener(v -> {
                    // The agree request sends agree 1 and a fixed flockId of 1. The member's user
                    // id and invite code identify which invitation is answered.
                    Map<String, Object> map = new HashMap<>();
                    map.put("agree", 1);
                    map.put("flockId", 1);
                    map.put("invicateUserId", memberBean.getUserId());
                    map.put("inviteCode", memberBean.getInviteCode());
                    mPersenter.confirm(map);
                    // onBind shows both buttons again, so a recycled holder does not keep a
                    // hidden button from an earlier row.
                    tvJj.setVisibility(View.INVISIBLE);
                });
                tvJj.setOnClickListener(v -> {
                    // The reject request is the same map with agree set to 2. After sending, the
                    // agree button is hidden, so only the pressed button stays visible.
                    Map<String, Object> map = new HashMap<>();
                    map.put("agree", 2);
                    map.put("flockId", 1);
                    map.put("invicateUserId", memberBean.getUserId());
                    map.put("inviteCode", memberBean.getInviteCode());
                    mPersenter.confirm(map);
                    tvQr.setVisibility(View.INVISIBLE);
                });
            }
        }
    }
}
