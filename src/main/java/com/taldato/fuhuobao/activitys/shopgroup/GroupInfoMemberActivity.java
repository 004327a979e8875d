/*
 * Shows a shop group's details and a five-column grid of its members, built from a
 * MyShopGroupData.DataBean that show() passes in through the Intent. initWidget() reads the bean
 * and sets up the grid. initData() counts members, decides isOwner by matching the logged-in
 * user's id against an owner entry in the list, fills one of two cards and attaches the adapter.
 * The inner Adapter reads dataBean and isOwner directly, so both must be settled before it is
 * created. When no bean arrived, the screen closes with a toast.
 */
package com.taldato.fuhuobao.activitys.shopgroup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;
import com.calrino.common.utils.DisplayUtil;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.account.UserInfo;
import com.calrino.factory.data.bean.shopgroup.MyShopGroupData;
import com.calrino.factory.model.Account;

import java.util.Objects;

public class GroupInfoMemberActivity extends AppActivity {
    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rlv_group_member)
    RecyclerView rlvGroupMember;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_groupnum)
    TextView tvGroupnum;
    @BindView(R.id.card_member)
    CardView cardMember;
    @BindView(R.id.tv_name_owner)
    TextView tvNameOwner;
    @BindView(R.id.tv_groupnum_owner)
    TextView tvGroupnumOwner;
    @BindView(R.id.card_owner)
    CardView cardOwner;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.switch_danbao)
    Switch switchDanbao;
    private Adapter adapter;
    private MyShopGroupData.DataBean dataBean;
    /**
     * True only when the logged-in user appears in the member list with getIsOwner() == 1; it also
     * decides whether the grid gets an extra add cell.
     */
    private boolean isOwner;

    public GroupInfoMemberActivity() {
    }

    public static void show(Context context, MyShopGroupData.DataBean mlist) {
        Intent intent = new Intent(context, GroupInfoMemberActivity.class);
        // The bean travels under the key "memberList" and is read back with getSerializableExtra
        // under the same key.
        intent.putExtra("memberList", mlist);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        txtTopBarTitle.setText(R.string.title_mine_myshopgroup_groupinfo);

        dataBean = (MyShopGroupData.DataBean) getIntent().getSerializableExtra("memberList");

        // Five columns, matching the divisor the Adapter uses to size each cell.
        rlvGroupMember.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        switchDanbao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        if (dataBean != null) {
            if (dataBean.getMemberlistMap() != null && dataBean.getMemberlistMap().size() > 0) {
                // Example: three entries give "（3人）"; a null or empty list gives "（0人）" and
                // isOwner stays false.
                tvNum.setText("（" + dataBean.getMemberlistMap().size() + "人）");
                // 判断当前用户是否为群主
                if (Account.isIsLogin()) {
                    // The stored user JSON is parsed with Gson to get the current user id; when it
                    // is empty, ownership is not checked and isOwner stays false.
                    String json = Account.getUserJson();
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        UserInfo userInfo = gson.fromJson(json, UserInfo.class);
                        // The loop does not stop at a match, and isOwner is only ever set to true,
                        // so a single matching owner entry is enough.
                        for (int i = 0; i < dataBean.getMemberlistMap().size(); i++) {
                                if (userInfo.getUserId() == dataBean.getMemberlistMap().get(i).getMember() && dataBean.getMemberlistMap().get(i).getIsOwner() == 1) {
                                    isOwner = true;
                                }
                        }
                    }
                }
            } else {
                tvNum.setText("（0人）");
            }
            Factory.LogE("queque",dataBean.getFlockName() + isOwner +  dataBean.toString());
            // An owner gets cardMember filled through tvName and tvGroupnum; everyone else gets
            // cardOwner through the _owner views. The other card is hidden in each case.
            if (isOwner) {
            tvName.setText(dataBean.getFlockName());
            tvGroupnum.setText(String.valueOf(dataBean.getFlockid()));
            cardOwner.setVisibility(View.GONE);
            cardMember.setVisibility(View.VISIBLE);
            } else {
                tvNameOwner.setText(dataBean.getFlockName());
                tvGroupnumOwner.setText(String.valueOf(dataBean.getFlockid()));
                cardMember.setVisibility(View.GONE);
                cardOwner.setVisibility(View.VISIBLE);
            }

            // Created only here, after isOwner is final, because getItemCount() reads it.
            adapter = new Adapter();
            rlvGroupMember.setAdapter(adapter);
        } else {
            // Without a bean there is nothing to show, so the activity closes itself.
            finish();
            Toast.makeText(this, "未接收到群信息，请重新打开", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.im_top_bar_start, R.id.layout_member, R.id.layout_member_owner, R.id.layout_danger, R.id.layout_danger_owner, R.id.layout_danbao})
    void onClicks(View view) {
        switch (view.getId()) {
            // Only the top bar's start button has an action: it closes the screen.
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.layout_member:
                break;
            case R.id.layout_member_owner:
                break;
            case R.id.layout_danger:
                break;
            case R.id.layout_danger_owner:
                break;
            case R.id.layout_danbao:
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_groupinfo_member;
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ItemViewHolder> {

        private int width;

        public Adapter() {
            // Cell side in pixels: screen width less 126 dp, split five ways. Example: 1080 px
            // wide at density 3 gives (1080 - 378) / 5 = 140 after integer division.
            width = (getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(GroupInfoMemberActivity.this, 126)) / 5;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_groupinfomember_rlvitem_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
            // Forces a square image of the computed size on every bind; the cast requires the
            // image's parent in the item layout to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.ivGroup.getLayoutParams();
            lp.height = lp.width = width;
            holder.ivGroup.setLayoutParams(lp);
            // This position exists only when getItemCount() added the extra slot, that is, for the
            // owner.
            if (position == dataBean.getMemberlistMap().size()) {
                // 末尾的添加按钮，点击跳转
                holder.ivGroup.setImageResource(R.mipmap.icon_spbj_plus);
                holder.tvName.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareSetActivity.show(Objects.requireNonNull(GroupInfoMemberActivity.this));
                    }
                });
            } else {
                // The image address is built from the member's face value plus a resize style
                // query.
                Glide.with(GroupInfoMemberActivity.this)
                        .load("http://images.example/" + dataBean.getMemberlistMap().get(position).getMemberFace() + "?x-oss-process=style/img_wide200")
                        .into(holder.ivGroup);
                holder.tvName.setText(dataBean.getMemberlistMap().get(position).getMemberName());
                holder.tvName.setVisibility(View.VISIBLE);
                // Clears the listener a recycled holder may still carry from the add cell.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            if (isOwner){
                if (dataBean.getMemberlistMap() != null) {
                    return 1 + dataBean.getMemberlistMap().size();
                } else {
                    return 1;
                }
            } else {
                if (dataBean.getMemberlistMap() == null) {
                    return 0;
                } else {
                    return dataBean.getMemberlistMap().size();
                }
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            private TextView tvName;
            private ImageView ivGroup;

            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ivGroup = itemView.findViewById(R.id.iv_group);
                tvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
