/*
 * Drives the profile tab: it shows the signed-in user's counts and balances, sends taps on to
 * other screens, and replaces the avatar. A presenter fetches profile JSON through exUserInfo on
 * init, on resume, on pull-to-refresh and on login events. It hands the JSON back to userInfo,
 * which parses it into the userInfo field, picks one of two header layouts with initUserType and
 * fills them in initTxt. The avatar path runs from a permission check, through a camera-or-album
 * picker and a square UCrop crop, to an upload using a stored token and then the presenter's
 * upHead, whose reply triggers another profile fetch. Flags copied from the last profile (isShow
 * aside) decide which screens the click handlers open.
 */
package com.taldato.fuhuobao.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.BillCheckActivity;
import com.taldato.fuhuobao.activitys.account.EnterpriseIdenActivity;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.behaviors.ContactsListActivity;
import com.taldato.fuhuobao.activitys.behaviors.NewsActivity;
import com.taldato.fuhuobao.activitys.discountfhq.StoreDiscountListActivity;
import com.taldato.fuhuobao.activitys.employee.EmpnoActivity;
import com.taldato.fuhuobao.activitys.fubvip.ToBeVipActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardMineMerchantsActivity;
import com.taldato.fuhuobao.activitys.margin.MarginApplyActivity;
import com.taldato.fuhuobao.activitys.margin.MarginInfoActivity;
import com.taldato.fuhuobao.activitys.margin.MarginPayActivity;
import com.taldato.fuhuobao.activitys.marketing.MarketActivity;
import com.taldato.fuhuobao.activitys.order.OrderActivity;
import com.taldato.fuhuobao.activitys.order.OrderSingleActivity;
import com.taldato.fuhuobao.activitys.order.active.JoinActiveActivity;
import com.taldato.fuhuobao.activitys.shopgroup.GroupManagerActivity;
import com.taldato.fuhuobao.activitys.shoppingcart.CouponPayActivity;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.activitys.warehouse.GoodsManagementActivity;
import com.taldato.fuhuobao.app.AppFuhuobao;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.ui.SystemImagePicker;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yalantis.ucrop.UCrop;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.helper.eventbus.MainView;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.common.utils.dialog.AppSelectDialog;
import com.calrino.common.utils.dialog.SelectDialog;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.OSSparameter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.account.UserInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.net.helper.UploadTokenhelper;
import com.calrino.factory.net.helper.Uploadhelpers;
import com.calrino.factory.net.helper.Uploadprogress;
import com.calrino.factory.net.mine.MineDataHelper;
import com.calrino.factory.presenter.mine.IMineContract;
import com.calrino.factory.presenter.mine.MinePresenter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述:个人中心界面
 */

public class MineFragment extends PersenterFragment<IMineContract.Presenter> implements IMineContract.ImineView {

    /**
     * Views for the header shown when the account's user type is 1. Each text field has a twin in
     * the next group, and initTxt and initTxtOut write both, so whichever layout initUserType
     * leaves visible shows the same values.
     */
    @BindView(R.id.im_mine_head)
    ImageView imHead;
    @BindView(R.id.tv_gr_fuq)
    TextView tvGrFhq;
    @BindView(R.id.im_gr_mine_fhq)
    ImageView imGrShow;
    @BindView(R.id.im_me_ye_jp)
    ImageView imJp;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.im_me_ye_qy)
    ImageView imQy;
    @BindView(R.id.tv_phone_number)
    TextView tvMinephone;
    @BindView(R.id.tv_mine_fans)
    TextView tvMinefans;
    @BindView(R.id.tv_mine_focus)
    TextView tvMinefocus;
    @BindView(R.id.tv_mine_comment)
    TextView tvMineComment;
    @BindView(R.id.tv_mine_friend)
    TextView tvMineFriend;
    @BindView(R.id.tv_news_mine)
    TextView tvNews;

    /**
     * Twins of the fields above, for the header shown to user types other than 1, plus two extra
     * figures: tvSjspgyqed receives the credit and tvSjZgfxq receives userPublish when amounts are
     * revealed.
     */
    @BindView(R.id.im_me_ye_st)
    ImageView imSt;
    @BindView(R.id.tv_gr_fuq_sj)
    TextView tvGrFhqSj;
    @BindView(R.id.im_gr_mine_fhq_sj)
    ImageView imGrShowsj;
    @BindView(R.id.tv_mine_name_qy)
    TextView tvMineNameSj;
    @BindView(R.id.tv_phone_number_yq)
    TextView tvMinephoneSj;
    @BindView(R.id.tv_mine_fans_yq)
    TextView tvMinefansSj;
    @BindView(R.id.tv_mine_focus_yq)
    TextView tvMinefocusSj;
    @BindView(R.id.tv_mine_comment_yq)
    TextView tvMineCommentSj;
    @BindView(R.id.tv_mine_friend_yq)
    TextView tvMineFriendSj;
    @BindView(R.id.tv_num_goods_zgfxq)
    TextView tvSjZgfxq;
    @BindView(R.id.tv_num_goods_gyed)
    TextView tvSjspgyqed;

    /**
     * Visible only for user type 1; a tap reaches showBeSq through onClicks.
     */
    @BindView(R.id.btn_mine_cwsj)
    Button btnBeSj;
    /**
     * Pull-down only. Each refresh calls exUserInfo, and the animation ends only when userInfo or
     * showError calls finishRefresh.
     */
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;

    /**
     * Containers that initUserType switches as a set: the Gr layouts and layoutOrder for user type
     * 1, the Sj layouts and layoutSet for every other type.
     */
    @BindView(R.id.layout_mine_top_gr)
    View layoutTopGr;
    @BindView(R.id.layout_order)
    View layoutOrder;
    @BindView(R.id.layout_mine_bill_gr)
    View layoutBillGr;
    @BindView(R.id.layout_mine_top_sj)
    View layoutTopSj;
    @BindView(R.id.layout_mine_bill_sj)
    View layoutBillSj;
    @BindView(R.id.layout_set)
    View layoutSet;
    @BindView(R.id.tv_mine_to_be_vip)
    TextView tvToBeVip;
    /**
     * onResume shows this only while logged in; viewDicCard below is shown only for user type 1.
     */
    @BindView(R.id.card_view02)
    View viewDicBill;
    @BindView(R.id.layout_mine_card)
    View viewDicCard;
    /**
     * Whether balances are revealed. It starts false, so amounts read *** until an eye icon is
     * tapped, and initTxt, initTxtOut and canHinde all check it.
     */
    private boolean isShow = false;
    /**
     * Set in initTxt to getIsgold() == 1; read when routing user type 2 to group management.
     */
    private boolean isGlod = false;
    /**
     * Copied from the profile's deposit flag; the marketing, gift-card and margin entries in
     * onClickSj depend on it.
     */
    private boolean isDepositFlage = false;

    /**
     * Last parsed profile. It stays null until cached JSON or a server reply is parsed, and
     * canHinde plus several click branches read it directly.
     */
    private UserInfo userInfo;
    private String userFace;
    private int isgold;
    /**
     * Amount handed to StoreDiscountListActivity from checkAlipay; computed in initTxt.
     */
    private int goodsComment;
    /**
     * Created in initWidget; exCamera and exAlbum both open their source through it.
     */
    private SystemImagePicker imagePicker;
    /**
     * Created lazily by showDialogLoading and reused; dialogDismiss does nothing until it exists.
     */
    private AppDialogLoading dialogLoading;
    /**
     * Stays true until the reminder dialog is closed or its button is tapped. After that, onResume
     * stops requesting the reminder for this fragment instance.
     */
    private boolean isShowZengxinDialog = true;
    /**
     * Deposit progress from the profile; the margin branch handles the values 0, 1 and 2 and does
     * nothing for others.
     */
    private int depositStatus = 0;

    /**
     * Registering here and unregistering in onStop means reView only receives events while the
     * fragment is started. The pairing matters because EventBus rejects registering the same
     * subscriber twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs once the views are bound. When logged in with cached JSON, the header is filled at once
     * from that cache, so it isn't blank while the presenter's request is pending.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initUserType();
        imagePicker = RxImagePicker.INSTANCE.create();
        String uJson = Account.getUserJson();
        mPersenter.exUserInfo();
        if (Account.isIsLogin()) {
            if (!TextUtils.isEmpty(uJson)) {
                userInfo = new Gson().fromJson(uJson, UserInfo.class);
                initTxt();
            } else {
                mPersenter.exUserInfo();
            }
        }
        // A static setter: it sets the default header creator for the whole process, not just for
        // refreshLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new WaterDropHeader(context);
            }
        });
        refreshLayout.setEnableLoadMore(false);//判断不执行上滑加载而执行下滑刷新
        // Each pull-down re-fetches the profile; the reply arrives in userInfo, or in showError on
        // failure.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPersenter.exUserInfo();
            }
        });
    }

    /**
     * Copies userInfo into both header layouts and into the fields the click handlers read
     * (userFace, isgold, goodsComment, isGlod, isDepositFlage, depositStatus). Returns at once
     * when no profile has been parsed.
     */
    private void initTxt() {
        if (userInfo == null) return;
        // Masks any phone longer than 10 characters by keeping the first three and everything from
        // index 7: "12345678901" becomes "123****8901". Shorter numbers leave the previous text in
        // place.
        if (!TextUtils.isEmpty(userInfo.getPhone()) && userInfo.getPhone().length() > 10) {
            String phone = userInfo.getPhone().substring(0, 3) + "****" + userInfo.getPhone().substring(7, userInfo.getPhone().length());
            tvMinephone.setText(phone);
            tvMinephoneSj.setText(phone);
        }
        // Gold accounts count only the gold beans, others add credit: goldbean 1500 and credit 600
        // give 1500 when isgold is 1, and 2100 otherwise.
        if (userInfo.getIsgold() == 1) {
            goodsComment = userInfo.getGoldbean();
        } else {
            goodsComment = userInfo.getGoldbean() + userInfo.getCredit();
        }
        userFace = userInfo.getFace();
        isgold = userInfo.getIsgold();
        tvMineName.setText(userInfo.getUserName());
        tvMineNameSj.setText(userInfo.getUserName());
        tvMinefans.setText(String.valueOf(userInfo.getFriendMe()));
        tvMinefansSj.setText(String.valueOf(userInfo.getFriendMe()));
        tvMinefocus.setText(String.valueOf(userInfo.getMyFriend()));
        tvMinefocusSj.setText(String.valueOf(userInfo.getMyFriend()));
        tvMineComment.setText(String.valueOf(userInfo.getGoodsComment()));
        tvMineCommentSj.setText(String.valueOf(userInfo.getGoodsComment()));
        tvMineFriend.setText(String.valueOf(userInfo.getFriend()));
        tvMineFriendSj.setText(String.valueOf(userInfo.getFriend()));
        // Follows the same reveal rule as canHinde, so a refresh keeps the current show/hide
        // choice.
        if (isShow) {
            tvGrFhq.setText(String.valueOf(userInfo.getGoldbean()));
            tvGrFhqSj.setText(String.valueOf(userInfo.getGoldbean()));
            tvSjspgyqed.setText(String.valueOf(userInfo.getCredit()));
            tvSjZgfxq.setText(String.valueOf(userInfo.getUserPublish()));
        } else {
            tvGrFhq.setText("***");
            tvGrFhqSj.setText("***");
            tvSjZgfxq.setText("***");
            tvSjspgyqed.setText("***");
        }
        // Both badges are made visible, and their activated state carries the meaning: imJp for
        // gold, imQy for user type 2.
        imQy.setVisibility(View.VISIBLE);
        imJp.setVisibility(View.VISIBLE);
        if (userInfo.getIsgold() == 1) {
            imJp.setActivated(true);
            isGlod = true;
            tvToBeVip.setVisibility(View.GONE);
        } else {
            isGlod = false;
            imJp.setActivated(false);
        }
        isDepositFlage = userInfo.isDepositFlag();
        depositStatus = userInfo.getDepositStatus();
        if (userInfo.getUsertypeId() == 2) {
            imQy.setActivated(true);
        } else {
            imQy.setActivated(false);
        }
        // Center-cropped avatar loaded through Glide, falling back to the app icon on error. The
        // URL joins a fixed host, the face key and an image-processing style query.
        RequestOptions options2 = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.app_icon);
        Glide.with(Objects.requireNonNull(getContext())).load("http://images.example/" +
                userInfo.getFace() +
                "?x-oss-process=style/img_wide100")
                .apply(options2).into(imHead);
    }

    /**
     * Placeholder state, applied by onResume when Account.isIsChanged() is true. Counts show 0 and
     * amounts show "--" if revealed or "***" if hidden. The avatar returns to the app icon.
     */
    private void initTxtOut() {
        tvMinephone.setText("--");
        tvMinephoneSj.setText("--");
        tvMineName.setText("点击头像登录");
        tvMineNameSj.setText("点击头像登录");
        tvMinefans.setText(String.valueOf(0));
        tvMinefansSj.setText(String.valueOf(0));
        tvMinefocus.setText(String.valueOf(0));
        tvMinefocusSj.setText(String.valueOf(0));
        tvMineComment.setText(String.valueOf(0));
        tvMineCommentSj.setText(String.valueOf(0));
        tvMineFriend.setText(String.valueOf(0));
        tvMineFriendSj.setText(String.valueOf(0));
        if (isShow) {
            tvGrFhq.setText("--");
            tvGrFhqSj.setText("--");
            tvSjspgyqed.setText("--");
            tvSjZgfxq.setText("--");
        } else {
            tvGrFhq.setText("***");
            tvGrFhqSj.setText("***");
            tvSjZgfxq.setText("***");
            tvSjspgyqed.setText("***");
        }
        RequestOptions options2 = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.app_icon);
        Glide.with(Objects.requireNonNull(getContext())).load(R.mipmap.app_icon)
                .apply(options2).into(imHead);
    }

    /**
     * Every click handler in this class begins with this guard: logged-out users are sent to
     * LoginActivity with a toast, so each switch below only runs for a logged-in account.
     */
    @OnClick({R.id.im_gr_mine_fhq, R.id.im_gr_mine_fhq_sj, R.id.layout_mine_qffhq, R.id.im_mine_head, R.id.tv_mine_to_be_vip, R.id.layout_mine_ddgl})
    void onCliscks(View view) {
        if (!Account.isIsLogin()) {
            LoginActivity.show(getContext());
            Toast.makeText(getContext(), "请登录后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.im_gr_mine_fhq_sj:
            case R.id.im_gr_mine_fhq:
                showOrheid();
                break;
            case R.id.im_mine_head:
                if (Account.isIsLogin()) {
                    // upHeadImage opens only when all three permissions are held. Otherwise
                    // EasyPermissions asks for them with request code 1, and the picker is not
                    // opened by this tap.
                    String[] pers = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                    if (EasyPermissions.hasPermissions(Objects.requireNonNull(getContext()), pers)) {
                        upHeadImage();
                    } else {
                        EasyPermissions.requestPermissions(this, "需要获取拍照权限", 1, pers);
                    }
                } else {
                    LoginActivity.show(getContext());
                }
                break;
            // Staff accounts must hold the permission code passed to Factory.checkAuthori;
            // non-staff open the screen directly. Mode 2 here differs from mode 1 used by
            // layout_order_all_gr.
            case R.id.layout_mine_ddgl://订单管理
                if (Account.isIsStaff()) {
                    String btn = "B001";
                    boolean b = Factory.checkAuthori(Account.getPermissionsStaff(), btn);
                    if (b) {
                        OrderActivity.show(getContext(), 2);
                    } else {
                        Toast.makeText(getContext(), "无权限，若已获取权限，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    OrderActivity.show(getContext(), 2);
                }
                break;
            // Reads userInfo directly and passes userPublish as a string, so a profile must have
            // been parsed first.
            case R.id.layout_mine_qffhq://派发购物券
                if (Account.isIsStaff()) {
                    Toast.makeText(getContext(), "您无权限操作", Toast.LENGTH_SHORT).show();
                } else {
                    CouponPayActivity.show(Objects.requireNonNull(getContext()), String.valueOf(userInfo.getUserPublish()));
                }
                break;
            case R.id.tv_mine_to_be_vip:
                ToBeVipActivity.show(Objects.requireNonNull(getContext()));
                break;
        }
    }

    /**
     * Each order shortcut opens OrderSingleActivity with a title and a status number (5, 0, 1 or
     * 2), always with 0 as the last argument.
     */
    @OnClick({R.id.mine_order_need_pay, R.id.mine_order_need_send, R.id.mine_order_need_confirm
            , R.id.mine_order_done})
    void onMineOrder(View view) {
        if (!Account.isIsLogin()) {
            LoginActivity.show(getContext());
            Toast.makeText(getContext(), "请登录后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.mine_order_need_pay:
                if (Account.isIsLogin()) {
                    OrderSingleActivity.show(getContext(), "待付款", 5, 0);
                } else {
                    Toast.makeText(getContext(), "请登录后查看", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mine_order_need_send:
                if (Account.isIsLogin()) {
                    OrderSingleActivity.show(getContext(), "待发货", 0, 0);
                } else {
                    Toast.makeText(getContext(), "请登录后查看", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mine_order_need_confirm:
                if (Account.isIsLogin()) {
                    OrderSingleActivity.show(getContext(), "已发货", 1, 0);
                } else {
                    Toast.makeText(getContext(), "请登录后查看", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mine_order_done:
                if (Account.isIsLogin()) {
                    OrderSingleActivity.show(getContext(), "完成", 2, 0);
                } else {
                    Toast.makeText(getContext(), "请登录后查看", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Offers two choices with codes 1 (camera) and 2 (album); any other code does nothing.
     */
    private void upHeadImage() {
        new AppSelectDialog().setTitle(new SelectDialog("相机拍照", 1),
                new SelectDialog("相册选择", 2))
                .setIappSelectDialog(dialog -> {
                    if (dialog.getCode() == 1) {
                        exCamera();
                    } else if (dialog.getCode() == 2) {
                        exAlbum();
                    }
                }).show(getChildFragmentManager(), "AppSelectDialog");
    }

    /**
     * Subscribes to the picker result without keeping the Disposable, hence the lint suppression.
     * The picked image goes to UCrop as a square JPEG at quality 96, at most 520x520, written to
     * the portrait file. Starting UCrop with this fragment sends the result to onActivityResult
     * here.
     */
    @SuppressLint("CheckResult")
    private void exCamera() {
        imagePicker.openCamera(Objects.requireNonNull(getContext())).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                //对剪切的进行处理
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);//设置剪切的格式
                options.setCompressionQuality(96);//剪切的压缩比例

                File cropFile = AppFuhuobao.getPortraitFile();
                UCrop.of(result.getUri(), Uri.fromFile(cropFile))
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(520, 520)
                        .withOptions(options)
                        .start(getContext(), MineFragment.this);
            }
        });
    }

    /**
     * Same crop settings as exCamera, but the source is the gallery; change both together to keep
     * avatars consistent.
     */
    @SuppressLint("CheckResult")
    private void exAlbum() {
        imagePicker.openGallery(Objects.requireNonNull(getContext())).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                //对剪切的进行处理
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);//设置剪切的格式
                options.setCompressionQuality(96);//剪切的压缩比例

                File cropFile = AppFuhuobao.getPortraitFile();
                UCrop.of(result.getUri(), Uri.fromFile(cropFile))
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(520, 520)
                        .withOptions(options)
                        .start(getContext(), MineFragment.this);
            }
        });
    }

    /**
     * Flips isShow, redraws the four amounts through canHinde, and sets the selected state of both
     * eye icons to match isShow.
     */
    private void showOrheid() {
        if (isShow) {
            isShow = false;
            canHinde();
            imGrShow.setSelected(false);
            imGrShowsj.setSelected(false);
        } else {
            isShow = true;
            canHinde();
            imGrShow.setSelected(true);
            imGrShowsj.setSelected(true);
        }
    }

    /**
     * Writes the real values when isShow is true, otherwise ***. It reads userInfo directly, so it
     * expects a parsed profile.
     */
    private void canHinde() {
        if (isShow) {
            tvGrFhq.setText(String.valueOf(userInfo.getGoldbean()));
            tvGrFhqSj.setText(String.valueOf(userInfo.getGoldbean()));
            tvSjspgyqed.setText(String.valueOf(userInfo.getCredit()));
            tvSjZgfxq.setText(String.valueOf(userInfo.getUserPublish()));
        } else {
            tvGrFhq.setText("***");
            tvGrFhqSj.setText("***");
            tvSjZgfxq.setText("***");
            tvSjspgyqed.setText("***");
        }
    }

    /**
     * User type 1 gets the Gr layouts, the be-merchant button and the card entry; any other type
     * gets the Sj layouts and settings. When logged out nothing is changed, so the layout's own
     * visibility stays.
     */
    private void initUserType() {
        if (Account.isIsLogin()) {
            if (Account.getUserType() == 1) {
                layoutTopGr.setVisibility(View.VISIBLE);
                layoutBillGr.setVisibility(View.VISIBLE);
                layoutOrder.setVisibility(View.VISIBLE);
                layoutTopSj.setVisibility(View.GONE);
                layoutBillSj.setVisibility(View.GONE);
                layoutSet.setVisibility(View.GONE);
                btnBeSj.setVisibility(View.VISIBLE);
                viewDicCard.setVisibility(View.VISIBLE);
            } else {
                viewDicCard.setVisibility(View.GONE);
                layoutTopGr.setVisibility(View.GONE);
                layoutBillGr.setVisibility(View.GONE);
                layoutOrder.setVisibility(View.GONE);
                layoutTopSj.setVisibility(View.VISIBLE);
                layoutBillSj.setVisibility(View.VISIBLE);
                layoutSet.setVisibility(View.VISIBLE);
                btnBeSj.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Entries common to both layouts. The numbers passed to SettingListActivity (1, 2, 4, 8) and
     * ContactsListActivity (1 fans, 2 friends, 3 focus) choose the page those screens open.
     */
    @OnClick({R.id.btn_mine_cwsj, R.id.layout_gr_billcheck, R.id.layout_mine_comment
            , R.id.layout_mine_friend, R.id.layout_mine_fans, R.id.layout_mine_focus, R.id.layout_mine_ly
            , R.id.layout_mine_address, R.id.layout_mine_friend_sj, R.id.layout_mine_feedback
            , R.id.layout_gr_billcheck_sj, R.id.layout_mine_fans_sj
            , R.id.layout_mine_focus_sj, R.id.layout_mine_ly_sj, R.id.im_mine_setting, R.id.layout_mine_sc, R.id.layout_order_all_gr, R.id.layout_mine_news})
    void onClicks(View view) {
        if (!Account.isIsLogin()) {
            LoginActivity.show(getContext());
            Toast.makeText(getContext(), "请登录后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.layout_mine_news:
                NewsActivity.show(getContext(), 1);
                break;
            case R.id.layout_gr_billcheck:
            case R.id.layout_gr_billcheck_sj:
                if (Account.isIsLogin()) {
                    BillCheckActivity.show(Objects.requireNonNull(getActivity()));
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_mine_comment:
                SettingListActivity.show(getContext(), 2);
                break;
            case R.id.layout_mine_friend:
            case R.id.layout_mine_friend_sj:
                ContactsListActivity.show(getContext(), 2);
                break;
            case R.id.layout_mine_fans:
            case R.id.layout_mine_fans_sj:
                ContactsListActivity.show(getContext(), 1);
                break;
            case R.id.layout_mine_focus:
            case R.id.layout_mine_focus_sj:
                ContactsListActivity.show(getContext(), 3);
                break;
            case R.id.layout_mine_ly:
            case R.id.layout_mine_ly_sj:
                NewsActivity.show(getContext(), 2);
                break;
            case R.id.layout_mine_feedback:
                SettingListActivity.show(getContext(), 4);
                break;
            case R.id.layout_mine_address://收货人\地址
                SettingListActivity.show(Objects.requireNonNull(getContext()), 1);
                break;
            case R.id.layout_mine_sc://收藏
                SettingListActivity.show(getContext(), 8);
                break;
            case R.id.btn_mine_cwsj:
                if (Account.isIsLogin()) {
                    showBeSq();
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.im_mine_setting:
                SettingActivity.show(Objects.requireNonNull(getActivity()));
                break;
            case R.id.layout_order_all_gr:
                if (Account.isIsLogin()) {
                    OrderActivity.show(getContext(), 1);
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Merchant-side entries. Several of them first require the deposit flag or user type 2, and
     * staff accounts need a matching permission code.
     */
    @OnClick({R.id.layout_mine_spgl, R.id.layout_mine_yingxiao, R.id.layout_mine_zzh
            , R.id.layout_mine_zx, R.id.layout_mine_zxq, R.id.layout_mine_card, R.id.layout_mine_active, R.id.layout_mine_lpk, R.id.layout_mine_margin})
    void onClickSj(View view) {
        if (!Account.isIsLogin()) {
            LoginActivity.show(getContext());
            Toast.makeText(getContext(), "请登录后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.layout_mine_spgl://商品管理    A001
                if (Account.isIsStaff()) {
                    String btn = "A001";
                    boolean b = Factory.checkAuthori(Account.getPermissionsStaff(), btn);
                    if (b) {
                        GoodsManagementActivity.show(getContext());
                    } else {
                        Toast.makeText(getContext(), "您无权此权限，若已获取权限，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    GoodsManagementActivity.show(getContext());
                }
                break;
            // Requires the deposit flag first; without it a toast is shown, whatever the staff
            // permissions are.
            case R.id.layout_mine_yingxiao:
                if (isDepositFlage) {
                    if (Account.isIsStaff()) {
                        String btn = "A001";
                        boolean b = Factory.checkAuthori(Account.getPermissionsStaff(), btn);
                        if (b) {
                            MarketActivity.show(getContext());
                        } else {
                            Toast.makeText(getContext(), "您无权此权限，若已获取权限，请重新登录", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        MarketActivity.show(getContext());
                    }
                } else {
                    Toast.makeText(getContext(), "暂未成为金诚商家", Toast.LENGTH_SHORT).show();
                }
                break;
            // Only non-staff accounts of user type 2 open EmpnoActivity; other types get no
            // response.
            case R.id.layout_mine_zzh://子账号添加
                if (Account.isIsStaff()) {
                    Toast.makeText(getContext(), "您无权限操作", Toast.LENGTH_SHORT).show();
                } else {
                    if (Account.getUserType() == 2) {
                        EmpnoActivity.show(getContext());
                    }
                }
                break;
            // Staff need the code passed to checkAuthori. After that, gold users go straight to
            // checkAlipay, and others only if goldbean plus credit reaches 2000: 1500 + 600 = 2100
            // passes, 1500 + 400 = 1900 shows the upgrade dialog instead.
            case R.id.layout_mine_zx:
                if (Account.isIsStaff()) {
                    String btn = "D001";
                    boolean b = Factory.checkAuthori(Account.getPermissionsStaff(), btn);
                    if (b) {
                        if (isgold == 1) {
                            checkAlipay();
                        } else {
                            int count = userInfo.getGoldbean() + userInfo.getCredit();
                            if (count >= 2000) {
                                checkAlipay();
                            } else {
                                // Upgrade prompt: the close icon only dismisses it, and the button
                                // opens ToBeVipActivity and then dismisses.
                                NiceDialog.init()
                                        .setLayoutId(R.layout.be_come_glod_dialog_layout)
                                        .setConvertListener(new ViewConvertListener() {
                                            @Override
                                            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                //dismiss触发Dialog关闭
                                                ImageView imageView = holder.getView(R.id.im_close_jp_dia);
                                                imageView.setOnClickListener(view -> {
                                                    dialog.dismiss();
                                                });
                                                View btn = holder.getView(R.id.btn_jp_dpsj);
                                                btn.setOnClickListener(view -> {
                                                    ToBeVipActivity.show(Objects.requireNonNull(getContext()));
                                                    dialog.dismiss();
                                                });
                                            }
                                        }).show(getChildFragmentManager());
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), "无权限，若已获取权限，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-staff path with the same 2000 threshold and dialog as the staff path
                    // above; both copies must change together.
                    if (isgold == 1) {
                        checkAlipay();
                    } else {
                        int count = userInfo.getGoldbean() + userInfo.getCredit();
                        if (count >= 2000) {
                            checkAlipay();
                        } else {
                            NiceDialog.init()
                                    .setLayoutId(R.layout.be_come_glod_dialog_layout)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                            //dismiss触发Dialog关闭
                                            ImageView imageView = holder.getView(R.id.im_close_jp_dia);
                                            imageView.setOnClickListener(view -> {
                                                dialog.dismiss();
                                            });
                                            View btn = holder.getView(R.id.btn_jp_dpsj);
                                            btn.setOnClickListener(view -> {
                                                ToBeVipActivity.show(Objects.requireNonNull(getContext()));
                                                dialog.dismiss();
                                            });
                                        }
                                    }).show(getChildFragmentManager());
                        }
                    }
                }
                break;
            // Staff are refused. For user type 2 both isGlod branches open GroupManagerActivity,
            // and other types get no response.
            case R.id.layout_mine_zxq:
                if (Account.isIsStaff()) {
                    Toast.makeText(getContext(), "您无权限操作", Toast.LENGTH_SHORT).show();
                } else {
                    if (Account.getUserType() == 2) {
                        if (isGlod) {
                            GroupManagerActivity.show(Objects.requireNonNull(getActivity()));
                        } else {
                            if (Account.getUserType() == 2) {
                                GroupManagerActivity.show(Objects.requireNonNull(getActivity()));
                            }
                        }
                    }
                }
                break;
            case R.id.layout_mine_card://礼品卡管理
                if (Account.isIsLogin()) {
                    //判断当前是否登录
                    GiftCardMineMerchantsActivity.show(requireContext(),"");
                } else 
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                break;
            // Non-staff user type 2 only. With the deposit flag, status 0 opens MarginInfoActivity
            // and 1 or 2 open MarginApplyActivity with the profile's deposit id. Without the flag,
            // MarginPayActivity opens.
            case R.id.layout_mine_margin://保证金管理
                if (Account.isIsStaff()) {
                    Toast.makeText(getContext(), "您无权限操作", Toast.LENGTH_SHORT).show();
                } else {
                    if (Account.getUserType() == 2 && isDepositFlage) {
                        switch (depositStatus) {
                            case 0:
                                MarginInfoActivity.show(getActivity(), "");
                                break;
                            case 1:
                                MarginApplyActivity.show(getActivity(), "", userInfo.getDepositId());
                                break;
                            case 2:
                                MarginApplyActivity.show(getActivity(), "", userInfo.getDepositId());
                                break;
                        }
                    } else if (Account.getUserType() == 2) {
                        MarginPayActivity.show(getActivity(), "");
                    } 
                }
                break;
            // Same gate as the marketing entry: deposit flag first, then the permission code for
            // staff.
            case R.id.layout_mine_lpk:
                //礼品卡
                if (isDepositFlage) {
                    if (Account.isIsStaff()) {
                        String btn = "A001";
                        boolean b = Factory.checkAuthori(Account.getPermissionsStaff(), btn);
                        if (b) {
                            GiftCardMineMerchantsActivity.show(getContext(), "");
                        } else {
                            Toast.makeText(getContext(), "您无权此权限，若已获取权限，请重新登录", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        GiftCardMineMerchantsActivity.show(getContext(), "");
                    }
                } else {
                    Toast.makeText(getContext(), "暂未成为金诚商家", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_mine_active://商家报名参与
                if (Account.isIsLogin()) {
                    JoinActiveActivity.show(Objects.requireNonNull(getContext()));
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected IMineContract.Presenter initPersenter() {
        return new MinePresenter(this);
    }

    /**
     * Presenter callback carrying the raw profile JSON; it also ends any loading dialog started by
     * reView.
     */
    @Override
    public void userInfo(String back) {
        dialogDismiss();
        Factory.LogE("user", back);
        if (!TextUtils.isEmpty(back)) {
            // Compared as a whole string, so only this exact body triggers logout; it ends the
            // refresh as failed and skips parsing.
            if (back.equals("{\"msg\":\"2\",\"enmsg\":\"2\"}")) {
                Toast.makeText(getContext(), "请重新登录", Toast.LENGTH_SHORT).show();
                Account.logout(Objects.requireNonNull(getContext()));
                refreshLayout.finishRefresh(false);
                return;
            }
        }
        // Gson returns null for an empty body, which ends the refresh as failed and keeps the
        // previous profile and views.
        UserInfo parsed = new Gson().fromJson(back, UserInfo.class);
        if (parsed == null) {
            refreshLayout.finishRefresh(false);
            return;
        }
        userInfo = parsed;
        // Runs again because the user type can differ from the one seen at init, for example after
        // logging in from this screen.
        initUserType();
        Factory.LogE("user", userInfo.toString());
        // Stores the raw JSON and key ids through Account before redrawing.
        Account.logUser(back, userInfo.getPhone(), userInfo.getUserId(), userInfo.getUsertypeId());
        initTxt();
        refreshLayout.finishRefresh(true);
    }

    //上传头像
    @Override
    public void upHeadBack(String code) {
        // An empty reply is ignored. Otherwise the JSON's "code" field is compared with "000000":
        // on a match the profile is re-fetched so the new face key reaches the avatar; any other
        // value shows the reply's "message".
        if (TextUtils.isEmpty(code)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(code);
            String msg = object.optString("code");
            String ms = object.optString("message");
            if (msg.equals("000000")) {
                Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                mPersenter.exUserInfo();
            } else {
                Toast.makeText(getContext(), ms, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Factory.LogE("upHead", code);
    }

    /**
     * Ends the loading dialog and the refresh as failed; only error 1 adds a toast.
     */
    @Override
    public void showError(int str) {
        super.showError(str);
        dialogDismiss();
        if (str == 1) {
            Toast.makeText(getContext(), "信息来取失败，重新登录试试", Toast.LENGTH_SHORT).show();
        }
        refreshLayout.finishRefresh(false);
    }

    /**
     * Login events from elsewhere re-fetch the profile behind a loading dialog, which userInfo or
     * showError dismisses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reView(MainView mainView) {
        if (mainView.isLogin()) {
            mPersenter.exUserInfo();
            showDialogLoading();
        }
    }

    /**
     * Safe to call before any loading dialog exists.
     */
    private void dialogDismiss() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    /**
     * Reuses one dialog instance and shows it in the child fragment manager under the simple name
     * of GoodsInfoActivity as its tag.
     */
    private void showDialogLoading() {
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading.styleWeight(2)
                .show(getChildFragmentManager(), GoodsInfoActivity.class.getSimpleName());
    }

    /**
     * Each resume re-fetches the profile when logged in, so changes made on other screens appear
     * on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Account.isIsLogin()) {
            mPersenter.exUserInfo();
            viewDicBill.setVisibility(View.VISIBLE);
        } else {
            viewDicBill.setVisibility(View.GONE);
        }
        if (Account.isIsLogin()) {
            // The badge shows Account's stored news count only when it is positive; otherwise it
            // is INVISIBLE, which keeps its space in the layout.
            if (Account.getNewsCount() > 0) {
                tvNews.setVisibility(View.VISIBLE);
                tvNews.setText(String.valueOf(Account.getNewsCount()));
            } else {
                tvNews.setVisibility(View.INVISIBLE);
            }
        } else {
            tvNews.setVisibility(View.INVISIBLE);
        }
        // Resets the header to placeholders when Account reports a change; a later profile reply
        // overwrites them.
        if (Account.isIsChanged()) {
            initTxtOut();
        }
        if (isShowZengxinDialog) {
            initZengxinDialog();
        }
    }

    //裁剪回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the UCrop request code is handled; the cropped file's path goes on to upOss.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri uri = UCrop.getOutput(data);
            upOss(uri.getPath());
            Factory.LogE("url", uri.getPath());
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop reports crop failures with its own result code, whatever the request code.
            Toast.makeText(getContext(), "出错了，重试试", Toast.LENGTH_SHORT).show();
            Factory.LogE("error", UCrop.getError(data).getMessage());
        }
    }

    /**
     * The token is fetched only when none is stored or checkTime returns true for the current
     * time.
     */
    private void upOss(String path) {
        // 已有未过期的上传凭证时直接上传，否则先重新获取
        OSSparameter parameter = Account.getOsSparameter();
        if (parameter == null || parameter.getData().checkTime(System.currentTimeMillis())) {
            // The fetched token is saved through Account before upImage runs, because upImage
            // reads it from Account rather than from this callback.
            UploadTokenhelper.getOSStoken(new DataSource.CallBack<OSSparameter>() {
                @Override
                public void onDataLoaded(OSSparameter result) {
                    Account.setOsSparameter(result);
                    upImage(path);
                }

                @Override
                public void onDataNotAvailable(int strRes) {
                    Toast.makeText(getContext(), "请稍后重试，或重新登录", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            upImage(path);
        }
    }

    /**
     * Only a successful upload reaches the presenter's upHead, whose reply lands in upHeadBack; a
     * failed upload ends here with no message. Progress callbacks are ignored.
     */
    private void upImage(String path) {
        Uploadhelpers.uploadPortrait(Account.getOsSparameter(), path, new Uploadprogress() {
            @Override
            public void uploadBack(boolean isSuccess, String url, int code) {
                if (isSuccess) {
                    Factory.LogE("oss", url);
                    mPersenter.upHead(url);
                }
            }

            @Override
            public void progressUpload(long currentSize, long totalSize) {

            }
        });
    }

    /**
     * Parses the "msg" field of the returned JSON. "0" opens StoreDiscountListActivity with
     * goodsComment and userFace. The literal account-missing text opens settings page 9. Any other
     * text is shown as a toast, and a parse error is only printed.
     */
    private void checkAlipay() {
        AccountDataHelper.checkAlipay(new DataSource.CallBack<StringDataBean>() {
            @Override
            public void onDataLoaded(StringDataBean result) {
                if (result == null) {
                    Toast.makeText(getContext(), "网络错误，稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                String jaon = (String) result.getJaon();
                try {
                    JSONObject jsonObject = new JSONObject(jaon);
                    String msg = jsonObject.optString("msg");
                    if (msg.equals("0")) {
                        Factory.LogE("check", jaon);
                        StoreDiscountListActivity.show(getContext(), goodsComment, userFace);
                    } else if (msg.equals("支付账户不存在")) {
                        SettingListActivity.show(getContext(), 9);
                        Toast.makeText(getContext(), "请先绑定支付宝账号", Toast.LENGTH_SHORT).show();
                    } else {
                        Factory.LogE("check", jaon);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataNotAvailable(int strRes) {
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //申请商家
    private void showBeSq() {
        // Two-button dialog 300 wide: the close view dismisses, and the main button opens
        // EnterpriseIdenActivity and then dismisses.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_to_be_sj_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        View view = holder.getView(R.id.btn_jx_cw_sj);
                        holder.getView(R.id.view_close).setOnClickListener(view1 -> {
                            dialog.dismiss();
                        });
                        view.setOnClickListener(view1 -> {
                            EnterpriseIdenActivity.show(Objects.requireNonNull(getContext()));
                            dialog.dismiss();
                        });
                    }
                }).setWidth(300).show(getChildFragmentManager());
    }

    /**
     * Holds the last reminder dialog, so the click listeners inside it and the isResumed check in
     * initZengxinDialog can both reach it.
     */
    NiceDialog dialog = null;

    /**
     * Called from each onResume while isShowZengxinDialog is true. It skips the request when the
     * previous reminder is still resumed, which keeps repeated resumes from stacking dialogs.
     */
    private void initZengxinDialog() {
        if (Account.isIsLogin()) {
            if (dialog != null) {
                if (dialog.isResumed()) {
                    return;
                }
            }
            MineDataHelper.checkRemindToGetMoreCredit(new DataSource.CallBack<String>() {
                @Override
                public void onDataLoaded(String result) {
                    Gson gson = new Gson();
                    // Gson parses an untyped Map, so JSON numbers arrive as Double; this is why
                    // result is cast to Double and then truncated. For example 1.0 becomes 1 and
                    // shows the dialog, while 0.0 or a missing value becomes 0 and returns.
                    Map map = gson.fromJson(result, Map.class);
                    if (map.get("code") == null) {
                        return;
                    }
                    if (!"000000".equals(map.get("code").toString())) {
                        return;
                    }
                    Double resultValue = (Double) map.get("result");
                    int result1 = 0;
                    if (resultValue != null) {
                        result1 = resultValue.intValue();
                    }
                    if (result1 == 0) {
                        return;
                    }
                    // setOutCancel(false) keeps outside touches from closing it, so only the close
                    // icon or the button ends it, and both clear isShowZengxinDialog.
                    dialog = NiceDialog.init();
                    dialog.setLayoutId(R.layout.dialog_remind)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                    ImageView imageView = holder.getView(R.id.close);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isShowZengxinDialog = false;
                                            MineFragment.this.dialog.dismiss();
                                        }
                                    });
                                    View btn = holder.getView(R.id.btn_zengxin);
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isShowZengxinDialog = false;
                                            MineFragment.this.dialog.dismiss();
                                            // Uses the same routing as the layout_mine_zxq entry
                                            // in onClickSj.
                                            if (Account.isIsStaff()) {
                                                Toast.makeText(getContext(), "您无权限操作", Toast.LENGTH_SHORT).show();
                                            } else {
                                                if (Account.getUserType() == 2) {
                                                    if (isGlod) {
                                                        GroupManagerActivity.show(Objects.requireNonNull(getActivity()));
                                                    } else {
                                                        if (Account.getUserType() == 2) {
                                                            GroupManagerActivity.show(Objects.requireNonNull(getActivity()));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });

                                }
                            }).setOutCancel(false).show(getFragmentManager());
                }

                // A failed request shows nothing and leaves the flag true, so the next resume asks
                // again.
                @Override
                public void onDataNotAvailable(int strRes) {


                }
            });
        }
    }
}
