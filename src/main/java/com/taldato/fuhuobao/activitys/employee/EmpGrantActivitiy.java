/*
 * Loads the list of grantable permissions from the presenter, lets the user tick any of them, and
 * submits the ticked codes for the id passed in the launching intent. A pull-to-refresh and
 * initData both call mPersenter.getGrant, whose reply arrives in grantBack and replaces
 * dataBeanList. The adapter reads that field on every call, so the check state lives in the list's
 * beans. Tapping confirm joins the checked codes with commas and calls submitGrant, whose reply in
 * submitBack opens a screen chosen by type. Failures of either request arrive in showError, told
 * apart by its code.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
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
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.DisplayUtil;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.employee.EmpGrantData;
import com.calrino.factory.presenter.employee.EmpGrantPresenter;
import com.calrino.factory.presenter.employee.IEmpGrantContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EmpGrantActivitiy extends AppActivityPresenter<IEmpGrantContract.Persenter> implements IEmpGrantContract.EmpGrantView {

    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.rlv_empgrant)
    RecyclerView rlvEmpgrant;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.refresh_empgrant)
    SmartRefreshLayout refreshEmpgrant;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    private Adapter adapter;
    /**
     * grantBack replaces this list rather than refilling it; the adapter indexes this field
     * directly, so it must point at the current list.
     */
    private List<EmpGrantData.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Scratch list of checked codes, rebuilt on every confirm tap.
     */
    private List<String> permissions = new ArrayList<>();
    private AppDialogLoading dialogLoading;
    private String id;
    private String phone;
    /**
     * 0 means a first-time grant; any other value changes the title, the button text and the
     * screen opened after success.
     */
    private int type;

    public static void show(Context context, String id, String phone, int type) {
        Intent intent = new Intent(context, EmpGrantActivitiy.class);
        intent.putExtra("id", id);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_empgrant;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        // Read before the views are labelled, since the title and button text depend on it; a
        // missing extra defaults to 0.
        type = getIntent().getIntExtra("type", 0);
        if (type != 0) {
            txtTopBarTitle.setText(R.string.title_mine_employee_grant_change);
            btnSure.setText("确定修改");
        } else {
            txtTopBarTitle.setText(R.string.title_mine_employee_grant);
            btnSure.setText("确定");
        }
        id = getIntent().getStringExtra("id");
        phone = getIntent().getStringExtra("phone");
        initRefresh();
        setIemptyView(emptyView);
        emptyView.bind(rlvEmpgrant);
        // The loading state shows until grantBack or showError replaces it.
        iemptyView.triggerLoading();
        rlvEmpgrant.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter();
        rlvEmpgrant.setAdapter(adapter);

    }

    private void initRefresh() {
        // These creators are set through static methods, so they become defaults for
        // SmartRefreshLayout as a whole rather than for refreshEmpgrant alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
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
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        // Load-more is disabled, which leaves only pull-down refresh, and that re-runs initData.
        refreshEmpgrant.setEnableLoadMore(false);
        refreshEmpgrant.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mPersenter.getGrant();
    }

    @Override
    protected IEmpGrantContract.Persenter initPersenter() {
        return new EmpGrantPresenter(this);
    }

    @Override
    public void grantBack(String json) {
        Log.i("EmpGrantActivitiy", "grantBack json:" + json);
        // The refresh indicator and the loading state are cleared before parsing, so both end even
        // when parsing fails.
        refreshEmpgrant.finishRefresh();
        iemptyView.triggerOk();
        try {
            Gson gson = new Gson();
            EmpGrantData empGrantData = gson.fromJson(json, EmpGrantData.class);
            List<EmpGrantData.DataBean> data = empGrantData.getData();
            dataBeanList = data != null ? data : new ArrayList<EmpGrantData.DataBean>();
            // A null data field is kept as an empty list, so it shows the same empty state as a
            // list with no items.
            if (dataBeanList.size() > 0) {
                // Notifying is enough to redraw because the adapter reads dataBeanList on each
                // call and so sees the new list.
                adapter.notifyDataSetChanged();
            } else {
                iemptyView.triggerTypeEmpty(3);
            }
        } catch (Exception e) {
            // Any failure, such as malformed JSON, is shown as empty type 3 rather than as an
            // error.
            iemptyView.triggerTypeEmpty(3);
        }
    }

    @Override
    public void submitBack(String json) {
        Log.i("EmpGrantActivitiy", "submitBack json:" + json);
        dialogDismiss();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code");
            // Only the code string 000000 counts as success; other codes show the server's message
            // field.
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                // In change mode the user goes to EmpPermissonActivity with the same id and phone
                // and a type of 1; otherwise EmpnoActivity opens with no extras.
                if (type != 0) {
                    EmpPermissonActivity.show(Objects.requireNonNull(this), id, phone, 1);
                } else {
                    EmpnoActivity.show(Objects.requireNonNull(this));
                }
            } else {
                Toast.makeText(this, "授权失败：" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        // Code 0 resets what the list load uses, the refresh header and the empty view; code 1
        // closes the dialog shown during submit; other codes get only the base handling.
        if (str == 0) {
            // finishRefresh(false) ends the header in its failed state.
            refreshEmpgrant.finishRefresh(false);
            iemptyView.triggerError(R.string.net_error);
        } else if (str == 1) {
            dialogDismiss();
            Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }


    class Adapter extends RecyclerView.Adapter<Adapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_empgrant_rlvitem_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
            // Each row is drawn from its bean, so a recycled holder shows the right name and tick
            // after scrolling.
            holder.tvPermission.setText(dataBeanList.get(position).getName());
            if (dataBeanList.get(position).isCheck()) {
                // icon_yg_xz1 marks a checked row and icon_yg_xz2 an unchecked one, both here and
                // in the click handler.
                holder.ivCheck.setImageResource(R.mipmap.icon_yg_xz1);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.icon_yg_xz2);
            }

            // A tap flips isCheck on the bean and swaps the icon in place without notifying the
            // adapter; confirm later reads the bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataBeanList.get(position).isCheck()) {
                        dataBeanList.get(position).setCheck(false);
                        holder.ivCheck.setImageResource(R.mipmap.icon_yg_xz2);
                    } else {
                        dataBeanList.get(position).setCheck(true);
                        holder.ivCheck.setImageResource(R.mipmap.icon_yg_xz1);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivCheck;
            private TextView tvPermission;

            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ivCheck = itemView.findViewById(R.id.iv_check);
                tvPermission = itemView.findViewById(R.id.tv_permission);
            }
        }

    }

    private void showDialogLoading() {
        if (dialogLoading == null) {
            // One dialog instance is kept and reused across submits.
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading.styleWeight(2).show(getSupportFragmentManager(), EmpnoActivity.class.getSimpleName());
    }

    private void dialogDismiss() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    /**
     * Held so the wait button can cancel the dialog it belongs to; each showFinishDialog call
     * replaces it with a new one.
     */
    AlertDialog finishDialog = null;

    @OnClick({R.id.im_top_bar_start, R.id.btn_sure})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                // Back asks for confirmation instead of finishing at once.
                showFinishDialog();
                break;
            case R.id.btn_sure:
                // Cleared first so codes from an earlier tap are not sent again; rows with codes a
                // (checked), b (unchecked) and c (checked) give [a, c], which is sent as a,c.
                permissions.clear();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).isCheck()) {
                        permissions.add(dataBeanList.get(i).getCode());
                    }
                }
                // With nothing checked, no request is made and no dialog is shown.
                if (permissions.size() == 0) {
                    Toast.makeText(this, "至少有一个权限", Toast.LENGTH_SHORT).show();
                } else {
                    showDialogLoading();
                    String permissionsString = listToString(permissions, ",");
                    mPersenter.submitGrant(id, permissionsString);
                }
                break;
        }
    }

    public void showFinishDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_empgrant_finish_layout, null);
        Button btnFinish = view.findViewById(R.id.btn_finish);
        Button btnWait = view.findViewById(R.id.btn_wait);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnWait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finishDialog != null) {
                    finishDialog.cancel();
                }
            }
        });
        finishDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        // Skipped while the activity is finishing, since showing a dialog on a closing window can
        // throw.
        if (!this.isFinishing()) {
            finishDialog.show();
            // These window changes follow show(): the transparent background lets the inflated
            // layout supply its own look, and the width is set to 265dp converted to pixels.
            finishDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = finishDialog.getWindow().getAttributes();
            attributes.width = DisplayUtil.dip2px(this, 265);
            finishDialog.getWindow().setAttributes(attributes);
        }
    }

    /**
     * The separator goes only between items: [a, b, c] with a comma gives a,b,c, a single item
     * gives just that item, and an empty list gives an empty string. Items are appended through
     * their string form.
     */
    public String listToString(List list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i < list.size() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
