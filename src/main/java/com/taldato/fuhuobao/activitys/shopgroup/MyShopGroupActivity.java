/*
 * Shows the user's single shop group as a one-row list and lets them create one when none exists.
 * initData asks the presenter for the group, and the presenter answers through groupBack or
 * showError. Those callbacks end the loading state, switch between the list and the empty layout,
 * and rebuild the adapter from groupData. Creating a group goes from the add button through a
 * confirmation dialog to creatGroup. creatResult then reloads with openMemberAfterLoad set, so the
 * next groupBack opens the member screen. The callbacks share isLoading and groupData with the add
 * button, which refuses to act while a load is pending or once a group is present.
 */
package com.taldato.fuhuobao.activitys.shopgroup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.account.UserInfo;
import com.calrino.factory.data.bean.shopgroup.MyShopGroupData;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.shopgroup.IMyShopGroupContract;
import com.calrino.factory.presenter.shopgroup.MyShopGroupPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class MyShopGroupActivity extends AppActivityPresenter<IMyShopGroupContract.Persenter> implements IMyShopGroupContract.MyShopGroupView {

    /**
     * Starts true because the first request from initData is pending when the screen opens.
     * onClicks rejects the add button while it is true, and groupBack and showError set it back to
     * false.
     */
    private boolean isLoading = true;
    /** Set after a group is created so the member screen opens once the reload returns it. */
    private boolean openMemberAfterLoad = false;
    /**
     * Static launcher that starts this activity from the given context without extras.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,MyShopGroupActivity.class));
    }

    @BindView(R.id.empty_view)
    EmptyView emptyView;//状态描述布局
    @BindView(R.id.root_top_bar)
    View rootTopBar;//标题
    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.rlv_mygroup)
    RecyclerView rlvMygroup;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refresh_mygroup)
    SmartRefreshLayout refreshMygroup;//刷新布局
    @BindView(R.id.btn_mygroup_add)//添加
    RelativeLayout btnMygroupAdd;
    /**
     * Starts as an empty object so onClicks can call getData before any response arrives. Each
     * successful groupBack replaces it with the parsed response, and the adapter reads it at bind
     * time.
     */
    MyShopGroupData groupData =new MyShopGroupData();
    private Adapter adapter;
    private AppDialogLoading dialogLoading;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_myshopgroup;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(MyShopGroupActivity.this,rootTopBar);
        txtTopBarTitle.setText(R.string.title_mine_myshopgroup);
        initRefresh();
        // The empty view is bound to the recycler and switched to its loading state before
        // initData sends the first request; groupBack later calls triggerOk and showError calls
        // triggerError.
        setIemptyView(emptyView);//状态view
        emptyView.bind(rlvMygroup);
        iemptyView.triggerLoading();
        rlvMygroup.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initRefresh(){
        // These creators are set through static setters, so they apply at the SmartRefreshLayout
        // class level rather than to refreshMygroup alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsHeader cassicsHeader = new ClassicsHeader(context);
                return cassicsHeader;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsFooter classicsFooter=new ClassicsFooter(context).setDrawableSize(20);
                return classicsFooter;
            }
        });
        // Load-more is off because at most one group is listed. Pull-to-refresh simply re-runs
        // initData.
        refreshMygroup.setEnableLoadMore(false);//关闭加载更多
        refreshMygroup.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();//初始化数据
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Reset on every reload so the add button waits until this request answers.
        isLoading = true;
        mPersenter.getGroup();
    }

    @Override
    protected IMyShopGroupContract.Persenter initPersenter() {
        return new MyShopGroupPresenter(this);//P层
    }

    @Override
    public void groupBack(String json) {
        Log.i("MyShopGroupActivity","groupBack json:"+json);
        refreshMygroup.finishRefresh();//结束刷新
        iemptyView.triggerOk();
        isLoading = false;
        // The flag is copied and cleared before parsing, so it affects only this one response,
        // even if the response holds no group.
        boolean openMember = openMemberAfterLoad;
        openMemberAfterLoad = false;
        // Both a Java null and the literal text "null" mean the user has no group, so the empty
        // layout replaces the list.
        if(json==null||json.equals("null")){
            rlvMygroup.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        }else {
            groupData = new Gson().fromJson(json,MyShopGroupData.class);
            // A new adapter is installed only when the parsed data carries a flockNo. The list is
            // made visible even when it does not.
            if(groupData.getData()!=null&&groupData.getData().getFlockNo()!=null) {
                adapter = new Adapter();
                rlvMygroup.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if(openMember){
                    GroupInfoMemberActivity.show(Objects.requireNonNull(MyShopGroupActivity.this),groupData.getData());
                }
            }
            rlvMygroup.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void creatResult(String result) {
        Log.i("MyShopGroupActivity","creatResult json:"+result);
        // The loading dialog opened by showDialogCread is closed first, whatever the outcome.
        dialogDismiss();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.optString("code");
            // Only the exact code string "000000" counts as success. Any other code shows the
            // response's message field in the failure toast.
            if(!TextUtils.isEmpty(code)&&code.equals("000000")){
                Toast.makeText(MyShopGroupActivity.this,"新建增信群成功",Toast.LENGTH_SHORT).show();
                layoutEmpty.setVisibility(View.GONE);
                iemptyView.triggerLoading();
                // The list is reloaded after creation. The member screen is opened once the
                // reload returns the new group.
                openMemberAfterLoad = true;
                // The loading state is shown again while the reload runs; groupBack then clears it
                // and opens the member screen.
                mPersenter.getGroup();
            }else {
                Toast.makeText(MyShopGroupActivity.this,"新建增信群失败："+jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MyShopGroupActivity.this,"数据解析失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        isLoading = false;
        // Status 0 is handled as a failed group load: the pending open request is dropped, the
        // refresh ends as failed, and the error state replaces the empty layout. Status 1 only
        // closes the create dialog's loader and shows a network toast. Any other value gets only
        // the superclass handling.
        if (str == 0) {
            openMemberAfterLoad = false;
            refreshMygroup.finishRefresh(false);
            iemptyView.triggerError(R.string.net_error);
            layoutEmpty.setVisibility(View.GONE);
        } else if (str==1){
            dialogDismiss();
            Toast.makeText(MyShopGroupActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders the single group in groupData as one card. Because fields are read at bind time, the
     * card shows whatever groupData holds when it is bound.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ItemViewHolder>{
        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_myshopgroup_rlvitem_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.tvName.setText(groupData.getData().getFlockName());
            // With a null member list the card shows 0 members and the app icon. With an empty
            // list it shows the icon. Otherwise it shows the list size as the count; for example,
            // three entries give a count of 3.
            if(groupData.getData().getMemberlistMap()!=null){
                holder.tvNum.setText("成员："+groupData.getData().getMemberlistMap().size()+"人");
                if(groupData.getData().getMemberlistMap().size()>0) {
                    for (int i = 0; i < groupData.getData().getMemberlistMap().size(); i++) {
                        // Each member whose isOwner is 1 starts a Glide load of that member's face
                        // into ivGroup.
                        if (groupData.getData().getMemberlistMap().get(i).getIsOwner() == 1) {
                            Glide.with(MyShopGroupActivity.this).load("http://oss-bucket.example/" + groupData.getData().getMemberlistMap().get(i).getMemberFace()+"?x-oss-process=style/img_wide200").into(holder.ivGroup);
                        }
                    }
                }else {
                    holder.ivGroup.setImageResource(R.mipmap.app_icon);
                }
            }else {
                holder.tvNum.setText("成员：0人");
                holder.ivGroup.setImageResource(R.mipmap.app_icon);
            }
            // createTime is parsed as date plus time and shown as the date part only. A null
            // createTime makes parse throw NullPointerException, and an unparsable one throws
            // ParseException; both leave the label without a date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                holder.tvTime.setText("成立时间："+dateFormat2.format(dateFormat.parse(groupData.getData().getCreateTime())));
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
                holder.tvTime.setText("成立时间：");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the card opens the member screen for the same group data that
                    // creatResult's reload passes.
                    GroupInfoMemberActivity.show(Objects.requireNonNull(MyShopGroupActivity.this),groupData.getData());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always one row, because the data holds a single group rather than a list.
            return 1;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder{
            private ImageView ivGroup;
            private TextView tvName;
            private TextView tvNum;
            private TextView tvTime;
            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ivGroup = (ImageView) itemView.findViewById(R.id.iv_group);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvNum = (TextView) itemView.findViewById(R.id.tv_num);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
    }

    private void showDialogLoading(){
        // One loading dialog is created lazily and reused, shown under the activity's simple class
        // name as tag.
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading.styleWeight(2).show(getSupportFragmentManager(), MyShopGroupActivity.class.getSimpleName());
    }

    private void dialogDismiss(){
        if(dialogLoading !=null){
            dialogLoading.dismiss();
        }
    }

    @OnClick({R.id.im_top_bar_start,R.id.btn_mygroup_add})
    void onClicks(View view){
        switch (view.getId()){
            case R.id.im_top_bar_start://返回
                finish();
                break;
            case R.id.btn_mygroup_add://新增
                // Creation is blocked while a load is pending, because groupData may not yet show
                // whether a group exists.
                if(isLoading){
                    Toast.makeText(MyShopGroupActivity.this,"请等待当前数据获取完成后再创建",Toast.LENGTH_LONG).show();
                }else {
                    // A present flockNo means a group already exists, and only one is allowed.
                    if(groupData.getData()!=null&&groupData.getData().getFlockNo()!=null){
                        Toast.makeText(MyShopGroupActivity.this,"当前最高可新建一个群组",Toast.LENGTH_SHORT).show();
                    }else {
                        showDialogCread();//新建创建群
                    }
                }
                break;
        }
    }


    /**
     * Shows a confirm/cancel dialog with width 330. Confirming sends the create request, whose
     * answer arrives in creatResult or showError(1).
     */
    private void showDialogCread(){
        NiceDialog.init().setLayoutId(R.layout.app_dialog_layout).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                Button btnDetermine = holder.getView(R.id.btn_dialog_determine);
                Button btnCancel = holder.getView(R.id.btn_dialog_cancel);
                TextView tvInfo = holder.getView(R.id.dialog_info);
                tvInfo.setText("确认创建群？");
                btnCancel.setOnClickListener(v -> dialog.dismiss());
                btnDetermine.setOnClickListener(v -> {
                    showDialogLoading();
                    Map<String,String> map = new HashMap<>();
                    String userInfo = Account.getUserJson();
                    // The request is sent only when the user is logged in and stored user JSON
                    // exists. The group is named after the user, with empty notice and remark. The
                    // confirmation dialog is dismissed in both cases.
                    if(Account.isIsLogin()&&!TextUtils.isEmpty(userInfo)){
                        UserInfo userInfo_BEAN = new Gson().fromJson(userInfo,UserInfo.class);
                        map.put("flockName",userInfo_BEAN.getUserName());
                        map.put("notice","");
                        map.put("remark","");
                        mPersenter.creatGroup(map);
                    }
                    dialog.dismiss();
                });
            }
        })
                .setWidth(330)
                .show(getSupportFragmentManager());
    }

}
