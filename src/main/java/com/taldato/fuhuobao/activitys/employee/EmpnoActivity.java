/*
 * Shows a list of employee entries fetched through EmpnoPresenter and lets the user add an
 * employee, open an employee's permission screen, or share an employee card. Each onResume asks
 * the presenter for the list. The JSON reply is handled in empnoBack, which replaces dataBeanList
 * (the list the inner Adapter reads on every bind) and switches between the list layout and the
 * no-employee layout. Failures are handled in showError. Pull-to-refresh is set up in initRefresh,
 * and showYGcard renders a card view into a bitmap for a share dialog.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.calrino.common.utils.dialog.share.ShareInfo;
import com.calrino.common.utils.dialog.share.ShareTools;
import com.calrino.common.utils.tools.ImageTools;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.account.UserInfo;
import com.calrino.factory.data.bean.employee.EmpnoData;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.employee.EmpnoPresenter;
import com.calrino.factory.presenter.employee.IEmpnoContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Screen that acts as the view side of IEmpnoContract. The base class supplies mPersenter from
 * initPersenter and the iemptyView that setIemptyView stores.
 */
public class EmpnoActivity extends AppActivityPresenter<IEmpnoContract.Persenter> implements
        IEmpnoContract.EmpnoView {

    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.rlv_empno)
    RecyclerView rlvEmpno;
    @BindView(R.id.btn_empno_add)
    RelativeLayout btnEmpnoAdd;
    @BindView(R.id.refresh_empno)
    SmartRefreshLayout refreshEmpno;
    @BindView(R.id.layout_no_empno)
    View layoutNoEmpno;
    @BindView(R.id.layout_empno)
    View layoutEmpno;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    /**
     * Recreated on every initView call, so after onNewIntent the RecyclerView gets a fresh
     * adapter.
     */
    private Adapter adapter;
    /**
     * Starts empty so getItemCount is 0 before the first reply arrives. empnoBack swaps in a new
     * list rather than filling this one.
     */
    private List<EmpnoData.DataBean> dataBeanList = new ArrayList<>();

    public static void show(Context context) {
        context.startActivity(new Intent(context, EmpnoActivity.class));
    }

    /**
     * Rebuilds titles, the refresh setup and the adapter, and puts the empty view back into
     * loading. The list itself is requested again in onResume, which Android runs after a new
     * intent is delivered.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initView();
        initData();
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        // The top bar is sized for the status bar before initView fills in the titles.
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        initView();
    }

    /**
     * Order matters here: the empty view is bound to the RecyclerView and switched to loading
     * before the adapter is attached. It stays in loading until empnoBack or showError changes its
     * state.
     */
    public void initView() {
        txtTopBarTitle.setText(R.string.title_mine_employee_no);
        tvTitle.setText(R.string.title_mine_employee_no);
        initRefresh();

        setIemptyView(emptyView);
        emptyView.bind(rlvEmpno);
        iemptyView.triggerLoading();

        rlvEmpno.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter();
        rlvEmpno.setAdapter(adapter);
    }

    private void initRefresh() {
        // These creators are set through static methods, so they apply to every SmartRefreshLayout
        // in the process, not only refreshEmpno.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {//设置全局默认样式
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setDrawableSize(20);
                return classicsFooter;
            }
        });
        // Only pull-down refresh is active; there is no paging footer action.
        refreshEmpno.setEnableLoadMore(false);
        refreshEmpno.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down runs initData, which here only delegates to the base class.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        // The fetch is issued on every resume, before super.onResume. Coming back from
        // EmpAddActivity or EmpPermissonActivity therefore reloads the list.
        mPersenter.getEmpno();
        super.onResume();
    }

    @Override
    protected IEmpnoContract.Persenter initPersenter() {
        return new EmpnoPresenter(this);
    }

    @Override
    public void empnoBack(String json) {
        Log.i("EmpnoActivity","json:"+json);
        // The refresh spinner is stopped before parsing, so it ends whether the list turns out
        // empty or not.
        refreshEmpno.finishRefresh();
        EmpnoData empnoData = new Gson().fromJson(json, EmpnoData.class);
        // The field is reassigned, and the adapter reads the field on each call. This is why
        // notifyDataSetChanged picks up the new list.
        dataBeanList = empnoData.getData();
        if (dataBeanList.size()>0) {
            iemptyView.triggerOk();
            adapter.notifyDataSetChanged();
            showView(true);
        } else {
            // An empty reply puts the empty view into its type-3 empty state and shows the
            // no-employee layout instead of the list.
            iemptyView.triggerTypeEmpty(3);
            showView(false);
        }
    }

    /**
     * Exactly one of the two layouts is visible at a time: true shows the list layout, false shows
     * the no-employee layout.
     */
    private void showView(boolean show){
        if (show) {
            layoutNoEmpno.setVisibility(View.GONE);
            layoutEmpno.setVisibility(View.VISIBLE);
        } else {
            layoutNoEmpno.setVisibility(View.VISIBLE);
            layoutEmpno.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int i) {
        super.showError(i);
        // Passing false marks the pull-down as failed. The empty view then shows the net_error
        // text in place of the list.
        refreshEmpno.finishRefresh(false);
        iemptyView.triggerError(R.string.net_error);
    }
    /**
     * Both back controls close the screen, and both add controls open EmpAddActivity.
     */
    @OnClick({R.id.im_top_bar_start,R.id.btn_empno_add,R.id.im_back,R.id.btn_tj_yg})
    void onClicks(View view){
        switch (view.getId()){
            case R.id.im_top_bar_start:
            case R.id.im_back:
                finish();
                break;
            case R.id.btn_tj_yg:
            case R.id.btn_empno_add:
                EmpAddActivity.show(Objects.requireNonNull(this));
                break;
            default:
                break;
        }
    }
    /**
     * Builds an off-screen card for one employee, renders it to a bitmap, and opens a dialog that
     * can share that bitmap or copy a text version to the clipboard.
     */
    private void showYGcard(EmpnoData.DataBean bean) {
        LayoutInflater inflater = LayoutInflater.from(EmpnoActivity.this);
        // Inflated with no parent and never attached; it exists only so
        // ImageTools.createImageByHideView can draw it into a bitmap.
        View view = inflater.inflate(R.layout.im_create_yg_card_layout, null);
        TextView tvYgNameBz = view.findViewById(R.id.tv_yg_name_bz);
        TextView tvYgLoginAccount = view.findViewById(R.id.tv_yg_login_account);
        TextView tvYgLoginPwd = view.findViewById(R.id.tv_yg_login_pwd);
        TextView tvYgCardShop = view.findViewById(R.id.tv_yg_card_shop);
        tvYgNameBz.setText("员工姓名：" + bean.getName());
        tvYgLoginAccount.setText("登录手机号：" + bean.getPhone());
        // The card never carries a password, only fixed text in its place.
        tvYgLoginPwd.setText("登录密码：请联系账号分配者");
        // The shop name comes from the stored user JSON. When none is stored, the card's shop
        // field keeps its layout text and shopName stays empty in the copied message.
        String userJson = Account.getUserJson();
        String shopName = "";
        if (!TextUtils.isEmpty(userJson)) {
            UserInfo userInfo = new Gson().fromJson(userJson, UserInfo.class);
            tvYgCardShop.setText(userInfo.getUserName());
            shopName = userInfo.getUserName();
        }
        TextView tvYg1 = view.findViewById(R.id.tv_yg_qx_1);
        TextView tvYg2 = view.findViewById(R.id.tv_yg_qx_2);
        TextView tvYg3 = view.findViewById(R.id.tv_yg_qx_3);
        TextView tvYg4 = view.findViewById(R.id.tv_yg_qx_4);
        TextView[] textViews = {tvYg1, tvYg2, tvYg3, tvYg4};
        // Each comma-separated permission code fills one of four slots, using the name from
        // Factory.checkNameByCode; codes after the fourth are ignored. For example, "a,b" fills
        // slots 0 and 1, and the loop below hides slots 3 and 2. An empty string leaves every slot
        // as the layout defines it.
        if (!TextUtils.isEmpty(bean.getPermissions())) {
            String[] split = bean.getPermissions().split(",");
            // A string made only of commas, such as ",,", splits to zero elements because trailing
            // empty strings are dropped. That case reaches the else branch and hides all four
            // slots.
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (i < textViews.length) {
                        textViews[i].setText(Factory.checkNameByCode(split[i]));
                        textViews[i].setVisibility(View.VISIBLE);
                    }
                }
                if (split.length < 4) {
                    // Counts down from the last slot to index split.length. With one code, i runs
                    // 3, 2, 1.
                    for (int i = 3; i > split.length - 1; i--) {
                        textViews[i].setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                for (TextView textView : textViews) {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        }
        Bitmap bitmapByView = ImageTools.createImageByHideView(view);
        // A final copy is needed because the clipboard lambda cannot capture shopName, which is
        // reassigned above.
        String finalShopName = shopName;
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_share_yg_card_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        View wxShareYg = holder.getView(R.id.layout_yg_share_yg_wx);
                        View dxShareYg = holder.getView(R.id.layout_yg_share_yg_dx);
                        View no = holder.getView(R.id.tv_share_no);
                        TextView tvDialogTitle = holder.getView(R.id.tv_share_dialog_title);
                        TextView ygNameDia = holder.getView(R.id.tv_yg_name_dia);
                        tvDialogTitle.setText("员工号设置分享");
                        ygNameDia.setText(bean.getName());
                        // The WeChat option shares the rendered card bitmap with an empty text
                        // argument, then closes the dialog.
                        wxShareYg.setOnClickListener(v -> {
                            ShareInfo shareInfo = new ShareInfo();
                            shareInfo.shareBmp(bitmapByView, "");
                            ShareTools.weChat(EmpnoActivity.this, shareInfo, 0);
                            dialog.dismiss();
                        });
                        dxShareYg.setOnClickListener(v -> {
                            // The text option does not send anything itself. It copies a message
                            // with the shop name and the employee's phone to the clipboard and
                            // tells the user to paste it.
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setPrimaryClip(ClipData.newPlainText("text", "【付货宝】\n恭喜你成为付货宝平台员工号\n企业：" + finalShopName + "\n登录账号：" + bean.getPhone()
                                    + "\n登录密码：请联系老板" + "\nAPP下载地址：https://android.myapp.com/myapp/detail.htm?apkName=com.taldato.fuhuobao"));
                            Toast.makeText(EmpnoActivity.this, "信息已复制剪切板，请粘贴发送^_^", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        });
                        no.setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setWidth(315)
                .setHeight(243)
                .show(getSupportFragmentManager());

    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_empno;
    }
    /**
     * Binds dataBeanList rows, reading the activity's field on each call so that reassignment in
     * empnoBack is seen.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ItemViewHolder>{

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.activity_empno_rlvitem_layout,parent,false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // The phone is written on every bind, so recycled rows always show the current phone.
            holder.tvPhone.setText(dataBeanList.get(position).getPhone());
            if (!TextUtils.isEmpty(dataBeanList.get(position).getName())){
                holder.tvName.setText(dataBeanList.get(position).getName());
            }
            // Rows are recycled, so each slot's visibility is set explicitly here. When
            // permissions are empty, all slots are hidden. When the name is empty, however, a
            // reused row keeps its previous name.
            TextView[] textViews = {holder.tvQx1, holder.tvQx2, holder.tvQx3, holder.tvQx4};
            // Same slot filling as in showYGcard. The difference is that an empty permission
            // string hides all four slots instead of leaving them untouched.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getPermissions())) {
                String[] split = dataBeanList.get(position).getPermissions().split(",");
                if (split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        if (i < textViews.length) {
                            textViews[i].setText(Factory.checkNameByCode(split[i]));
                            textViews[i].setVisibility(View.VISIBLE);
                        }
                    }
                    if (split.length<4){
                        for (int i = 3; i > split.length-1; i--) {
                            textViews[i].setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    for (TextView textView:textViews){
                        textView.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                for (TextView textView:textViews){
                    textView.setVisibility(View.INVISIBLE);
                }
            }
            // The grant icon and the whole row open the same permission screen with the employee's
            // id (as a string) and phone. The only difference is the last argument: 0 for the
            // icon, 1 for the row.
            holder.imGtant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EmpPermissonActivity.show(Objects.requireNonNull(EmpnoActivity.this),
                            dataBeanList.get(position).getId()+"",dataBeanList.get(position).getPhone(),0);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EmpPermissonActivity.show(Objects.requireNonNull(EmpnoActivity.this),
                            dataBeanList.get(position).getId()+"",dataBeanList.get(position).getPhone(),1);
                }
            });
            // Shares the entry at this row's bound position as a card.
            holder.imShare.setOnClickListener(v->{
                showYGcard(dataBeanList.get(position));
            });
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }
        /**
         * Looks up each child view once per row, so binds avoid repeated findViewById calls.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder{
            private TextView tvPhone;
            private Button btnGrant;
            private ImageView imGtant;
            private ImageView imShare;
            private TextView tvName;
            private TextView tvQx1;
            private TextView tvQx2;
            private TextView tvQx3;
            private TextView tvQx4;

            ItemViewHolder(View itemView) {
                super(itemView);
                tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
                btnGrant = (Button) itemView.findViewById(R.id.btn_grant);
                imGtant = (ImageView) itemView.findViewById(R.id.im_btn_grant);
                imShare = (ImageView) itemView.findViewById(R.id.im_share_yg);
                tvName = (TextView) itemView.findViewById(R.id.tv_yg_name);
                tvQx1 = (TextView) itemView.findViewById(R.id.tv_yg_qx_1);
                tvQx2 = (TextView) itemView.findViewById(R.id.tv_yg_qx_2);
                tvQx3 = (TextView) itemView.findViewById(R.id.tv_yg_qx_3);
                tvQx4 = (TextView) itemView.findViewById(R.id.tv_yg_qx_4);
            }
        }
    }
}
