/*
 * Shows one employee account's menu permissions, split into a granted list and a not-granted list,
 * and offers actions on that account. initView reads the id, phone and type extras and picks the
 * mode. Type 0 is editable, with change, rename, password and cancel-authorization controls; any
 * other type is read-only, and its button only closes the screen. onResume asks the presenter for
 * the permissions, and permissionBack refills the two lists shared with the two adapters. Cancel
 * and SMS-code requests also go through the presenter and return in canclePermissionBack and
 * msgCodeBack, while failures arrive in showError.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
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
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.DisplayUtil;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.employee.EmpPermissonData;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.employee.EmpPermissionPresenter;
import com.calrino.factory.presenter.employee.IEmpPermissionContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EmpPermissonActivity extends AppActivityPresenter<IEmpPermissionContract.Persenter> implements IEmpPermissionContract.EmpPermissionView {
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.tv_permission_type)
    TextView tvPermissionType;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.scroll_content)
    NestedScrollView scrollContent;
    @BindView(R.id.btn_change)
    RelativeLayout btnChange;
    @BindView(R.id.rlv_permission_have)
    RecyclerView rlvPermissionHave;
    @BindView(R.id.rlv_permission_no)
    RecyclerView rlvPermissionNo;
    @BindView(R.id.layout_pwd)
    LinearLayout layoutPwd;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_yg_name)
    TextView tvTgName;
    @BindView(R.id.refresh_emppermission)
    SmartRefreshLayout refreshEmppermission;
    @BindView(R.id.btn_change_name)
    RelativeLayout btnChangeName;
    /**
     * Employee id from the launching Intent. It is sent to the presenter for loading and
     * cancelling, and passed on to the grant and rename screens.
     */
    private String id;
    private String phone;
    /**
     * These list instances are handed to the adapters, so they are cleared and refilled in place
     * rather than replaced; otherwise notifyDataSetChanged would not show the new entries.
     */
    private List<EmpPermissonData.DataBean.MenusBean> haveMenusList = new ArrayList<>();
    private List<EmpPermissonData.DataBean.MenusBean> noMenusList = new ArrayList<>();
    private Adapter haveAdapter;
    private Adapter noAdapter;
    /**
     * 0 means editable mode and any other value means read-only. It is read in initView and
     * checked again in onClicks for the bottom button.
     */
    private int type;
    private AppDialogLoading dialogLoading;

    /**
     * The extra keys "id", "phone" and "type" must match the ones initView reads back. Passing
     * type 0 opens the editable mode.
     */
    public static void show(Context context, String id, String phone, int type) {
        Intent intent = new Intent(context, EmpPermissonActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * setIntent runs before initView so that the new extras replace the old ones; initView then
     * rebuilds both adapters over the same lists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView();
        initData();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The status bar padding is applied only here, so a later onNewIntent does not apply it a
        // second time.
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        initView();
    }

    public void initView() {
        // A launch without a "type" extra falls back to 0 and opens in editable mode.
        type = getIntent().getIntExtra("type", 0);
        if (type != 0) {
            txtTopBarTitle.setText(R.string.title_mine_employee_permission_info);
            tvPermissionType.setText("您已授权员工号为");
            btnChange.setVisibility(View.GONE);
            btnChangeName.setVisibility(View.GONE);
            layoutPwd.setVisibility(View.GONE);
            btnCancel.setText("确定");
        } else {
            txtTopBarTitle.setText(R.string.title_mine_employee_permission);
            tvPermissionType.setText("授权员工号为");
            btnChange.setVisibility(View.VISIBLE);
            btnChangeName.setVisibility(View.VISIBLE);
            layoutPwd.setVisibility(View.VISIBLE);
            btnCancel.setText("取消对该手机的授权");
        }
        id = getIntent().getStringExtra("id");
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
        initRefresh();
        // The empty view covers the scroll content and stays in its loading state until
        // permissionBack calls triggerOk or showError calls triggerError.
        setIemptyView(emptyView);
        emptyView.bind(scrollContent);
        iemptyView.triggerLoading();
        rlvPermissionHave.setLayoutManager(new LinearLayoutManager(this));
        // The first argument selects the text colour in the adapter: 0 for granted entries (dark)
        // and 1 for not-granted entries (light).
        haveAdapter = new Adapter(0, haveMenusList);
        rlvPermissionHave.setAdapter(haveAdapter);
        rlvPermissionNo.setLayoutManager(new LinearLayoutManager(this));
        noAdapter = new Adapter(1, noMenusList);
        rlvPermissionNo.setAdapter(noAdapter);
    }

    /**
     * The header and footer creators are set through static setters, so they act as defaults for
     * refresh layouts in general and not only for this one. Pulling down calls initData, and
     * load-more is turned off.
     */
    private void initRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                return header;//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        //初始化刷新相关
        //设置关闭上啦加载更多
        refreshEmppermission.setEnableLoadMore(false);
        //设置监听事件
        refreshEmppermission.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * The request is made on every resume, so returning from the grant or rename screen reloads
     * the lists and the name.
     */
    @Override
    protected void onResume() {
        mPersenter.getPermission(id);
        super.onResume();
    }

    @Override
    protected IEmpPermissionContract.Persenter initPersenter() {
        return new EmpPermissionPresenter(this);
    }

    /**
     * The refresh is stopped and the empty view is marked OK before parsing. Both lists are
     * cleared first, so a reply with null data or no menus leaves them empty. Each menu goes to
     * the granted list when isFlag is true; for example, menus A(true), B(false), C(true) give
     * granted [A, C] and not-granted [B].
     */
    @Override
    public void permissionBack(String json) {
        Log.i("EmpPermissonActivity", "permissionlist json:" + json);
        refreshEmppermission.finishRefresh();
        iemptyView.triggerOk();
        haveMenusList.clear();
        noMenusList.clear();
        EmpPermissonData empPermissonData = new Gson().fromJson(json, EmpPermissonData.class);
        if (empPermissonData.getData() != null && empPermissonData.getData().getMenus() != null && empPermissonData.getData().getMenus().size() > 0) {
            for (int i = 0; i < empPermissonData.getData().getMenus().size(); i++) {
                if (empPermissonData.getData().getMenus().get(i).isFlag()) {
                    haveMenusList.add(empPermissonData.getData().getMenus().get(i));
                } else {
                    noMenusList.add(empPermissonData.getData().getMenus().get(i));
                }
            }
        }
        // The employee name is updated only when data is present; otherwise the previous text
        // stays.
        if (empPermissonData.getData() != null) {
            tvTgName.setText(empPermissonData.getData().getName());
        }
        haveAdapter.notifyDataSetChanged();
        noAdapter.notifyDataSetChanged();

    }

    /**
     * Success means the "code" field equals "000000". On success it opens InputMsgCodeActivity
     * with the employee id, the logged-in account's phone and 1, then finishes. Any other code
     * shows the reply's "message", and JSON that cannot be parsed shows a parse-failure toast.
     */
    @Override
    public void msgCodeBack(String json) {
        Log.i("EmpPermissonActivity", "msgCode json:" + json);
        dialogDismiss();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code");
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                Toast.makeText(this, "请查收短信验证码", Toast.LENGTH_SHORT).show();
                InputMsgCodeActivity.show(Objects.requireNonNull(this), id, Account.getPhone(), 1);
                finish();
            } else {
                Toast.makeText(this, "短信获取失败：" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Both the loading dialog and the confirmation dialog are closed before the reply is parsed,
     * so they close on success and on failure alike. Only code "000000" finishes the screen.
     */
    @Override
    public void canclePermissionBack(String json) {
        Log.i("EmpPermissonActivity", "canclePermission json:" + json);
        dialogDismiss();
        if (cancleDialog != null) {
            cancleDialog.cancel();
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code");
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                Toast.makeText(this, "取消授权成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "取消授权失败：" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Error type 0 is handled as a failed list load: the refresh ends as failed and the empty view
     * shows the network error. Type 1 is handled as a failed action: the loading dialog closes and
     * a toast appears. Other values reach only the superclass.
     */
    @Override
    public void showError(int errorType) {
        super.showError(errorType);
        if (errorType == 0) {
            refreshEmppermission.finishRefresh(false);
            iemptyView.triggerError(R.string.net_error);
        } else if (errorType == 1) {
            dialogDismiss();
            Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_emppremission;
    }

    /**
     * The bottom button closes the screen in read-only mode and asks for confirmation in editable
     * mode. The change button opens EmpGrantActivitiy with type 1.
     */
    @OnClick({R.id.im_top_bar_start, R.id.btn_change, R.id.btn_cancel, R.id.tv_pwdchange, R.id.btn_change_name})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.btn_change:
                EmpGrantActivitiy.show(this, id, phone, 1);
                break;
            case R.id.btn_cancel: {
                if (type != 0) {
                    finish();
                } else {
                    showCancleDialog();
                }
            }
            break;
            case R.id.tv_pwdchange: {
                //发送短信验证码
                showDialogLoading();
                // The SMS code is requested for the logged-in account's phone, not the employee's
                // phone, with type "5". The reply is handled in msgCodeBack.
                Map<String, String> maps = new HashMap<>();
                maps.put("phone", Account.getPhone());
                maps.put("type", "5");
                mPersenter.sendMsgCode(maps);
                Toast.makeText(this, "已发送验证码", Toast.LENGTH_SHORT).show();
            }
            break;
            case R.id.btn_change_name: {
                EmpSetNameActivity.show(this, id);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Kept as a field so that the dialog's wait button and canclePermissionBack can close it. Each
     * call to showCancleDialog replaces it with a new dialog.
     */
    AlertDialog cancleDialog = null;

    /**
     * The local btnCancel and tvPhone shadow the fields of the same name and refer to views inside
     * the inflated dialog layout. Confirming shows the loading dialog and asks the presenter to
     * cancel by id; the result arrives in canclePermissionBack.
     */
    public void showCancleDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_emppermission_cancle_layout, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnWait = (Button) view.findViewById(R.id.btn_wait);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvPhone.setText(phone);
        //取消授权

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading();
                mPersenter.canclePermission(id);
            }
        });
        //稍等片刻
        btnWait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancleDialog != null) {
                    cancleDialog.cancel();
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view);
        cancleDialog = builder.create();
        // The dialog is shown only while the activity is not finishing. Its window gets a
        // transparent background and a width of 265dp converted to pixels, and these are set after
        // show().
        if (!isFinishing()) {
            cancleDialog.show();
            cancleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = cancleDialog.getWindow().getAttributes();
            lp.width = DisplayUtil.dip2px(this, 265);
            cancleDialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * A single AppDialogLoading instance is created on first use and reused for later requests.
     */
    private void showDialogLoading() {
        if (null == dialogLoading) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading
                .styleWeight(2)
                .show(getSupportFragmentManager(), EmpnoActivity.class.getSimpleName());
    }

    /**
     * Does nothing if the loading dialog was never created.
     */
    private void dialogDismiss() {
        if (null != dialogLoading) {
            dialogLoading.dismiss();
        }
    }


    /**
     * Keeps a reference to the list it is given, not a copy, so refills of the activity's lists
     * appear after notifyDataSetChanged. A menusType of 0 draws names in #333333 and any other
     * value in #999999.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ItemViewHolder> {
        private List<EmpPermissonData.DataBean.MenusBean> menusBeanList = new ArrayList<>();
        private int menusType;//0有权限,1无权限;

        public Adapter(int menusType, List<EmpPermissonData.DataBean.MenusBean> menusBeanList) {
            this.menusType = menusType;
            this.menusBeanList = menusBeanList;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_emppermission_rlvitem_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            if (menusType == 0) {
                holder.tvPermission.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.tvPermission.setTextColor(Color.parseColor("#999999"));
            }
            holder.tvPermission.setText(menusBeanList.get(position).getName());
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it is 0 after a reply with no menus.
            return menusBeanList.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView tvPermission;

            ItemViewHolder(View itemView) {
                super(itemView);
                tvPermission = (TextView) itemView.findViewById(R.id.tv_permission);
            }
        }
    }
}
