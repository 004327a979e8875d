/*
 * Builds the screen where a seller publishes a new goods listing or edits an existing one: name,
 * price, stock count, description, postage option, goods type and up to seven images. Text
 * watchers and image add/remove callbacks call checkBtn, which enables the submit button only when
 * all four fields and at least one image are present. On submit, images already on the server are
 * kept as relative keys. New local images are compressed, uploaded one at a time through
 * Uploadhelpers, and collected in uploadBack. Once every image is uploaded, the presenter sends a
 * comma-joined image list with the field map. The goods-type popup and the delete dialog feed
 * goosTyId and goodId into the same presenter.
 */
package com.taldato.fuhuobao.activitys.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.app.AppFuhuobao;
import com.taldato.fuhuobao.fragment.dialog.UploadProgressDialog;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.entity.sources.Gallery;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;
import com.qingmei2.rximagepicker_extension.MimeType;
import com.qingmei2.rximagepicker_extension_zhihu.ZhihuConfigurationBuilder;
import com.qingmei2.rximagepicker_extension_zhihu.ui.ZhihuImagePickerActivity;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.helper.utils.Dp2Px;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.UriToPathHelper;
import com.calrino.common.utils.dialog.AppDialog;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.OSSparameter;
import com.calrino.factory.data.bean.shop.GoodsReleaseManagerInfo;
import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.helper.UploadTokenhelper;
import com.calrino.factory.net.helper.Uploadhelpers;
import com.calrino.factory.net.helper.Uploadprogress;
import com.calrino.factory.presenter.shop.UpdateGoodsContract;
import com.calrino.factory.presenter.shop.UpdateGoodsPresenter;
import com.calrino.factory.tools.ImageListener;
import com.calrino.factory.tools.LubanHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as view for UpdateGoodsPresenter, and also as sink for image picks (ImageAddCall),
 * compressed files (ImageListener), upload progress and results (Uploadprogress) and the
 * delete-confirm dialog.
 */
public class UploadGoodsActivity
        extends AppActivityPresenter<UpdateGoodsContract.Presenter>
        implements ImageAddCall,
        ImageListener, Uploadprogress, UpdateGoodsContract.UpView, AppDialog.OnDialogCallBack {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Output name handed to LubanHelper for every compressed pick.
     */
    private  String fileName=AppFuhuobao.getPortraitTmpFile().getPath();
    private Adapter adapter;
    /**
     * Image entries shown by the grid; Adapter holds this same list object. Server images are
     * stored with the storage host prefix and local compressed files as plain paths, and onCliks
     * tells the two apart by that prefix.
     */
    private List<String> adapterUrl;
    private ZhiHuImagePicker imagePicker;
    private static final String FB_TP = "FB_TP";
    private static final String FB_ID = "FB_ID";
    /**
     * Mode from the launching intent; a missing extra gives 0, which initView treats like edit
     * mode because only TP_FB takes the publish branch.
     */
    private int fbTp = 0;
    /**
     * Local paths that still need uploading for the current submit; uploadBack compares its size
     * to ossUrl to detect completion.
     */
    private List<String> pathImage;
    /**
     * Relative keys of images already on the server, rebuilt on each submit and extended with
     * newly uploaded paths in edit mode.
     */
    private  List<String> xgPutList;
    @BindView(R.id.edit_goods_name)
    EditText edName;
    @BindView(R.id.edit_goods_price)
    EditText edPrice;
    @BindView(R.id.edit_goods_content)
    EditText edContent;
    @BindView(R.id.edit_goods_count)
    EditText edCount;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_top_bar_right)
    TextView tvDel;//下架商品

    @BindView(R.id.root_top_bar)
    View rootTopBar;
    /**
     * Request parameters shared by every presenter submit call; holds goodsId in edit mode plus
     * the fields written in onCliks.
     */
    private Map<String, Object> mapUp;
    private UploadProgressDialog dialog;
    /**
     * Paths returned by successful uploads, in the order uploadBack receives them.
     */
    private List<String> ossUrl;
    /**
     * Publish mode; TP_XG marks edit mode.
     */
    public static int TP_FB = 1;

    public static int TP_XG = 2;
    @BindView(R.id.rg_goods_up)
    RadioGroup radioGroup;//运费支付方式
    private String goodsInfo;

    @BindView(R.id.tv_goods_tp)
    TextView tvGoodsTp;
    private List<GoodsType.TypeListBean> goodtplist;
    private PopupWindow popupWindow;
    private AdapterGoodstype adapterGoodstype;
    private EmptyView emptp;
    /**
     * -1 means no goods type picked yet; onCliks rejects a submit while it is -1.
     */
    private int goosTyId = -1;
    private AppDialog delDialog;//删除商品
    /**
     * Id of the goods being edited, sent by onClick when deletion is confirmed.
     */
    private int goodId;


    /**
     * i is TP_FB or TP_XG; info is the goods list bean as JSON, read only in edit mode.
     */
    public static void show(Context context, int i, String info) {
        Intent intent = new Intent(context, UploadGoodsActivity.class);
        intent.putExtra(FB_TP, i);
        intent.putExtra(FB_ID, info);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        // RxImagePicker builds the implementation of the ZhiHuImagePicker interface declared
        // below.
        imagePicker = RxImagePicker.INSTANCE.create(ZhiHuImagePicker.class);
        Intent intent = getIntent();
        fbTp = intent.getIntExtra(FB_TP, 0);
        goodsInfo = intent.getStringExtra(FB_ID);
        goodtplist = new ArrayList<>();
        adapterUrl = new ArrayList<>();
        xgPutList= new ArrayList<>(5);
        // The dialog reports its result back through onClick(boolean).
        delDialog = AppDialog.newInstance().initTitle("确定要下架该商品吗")
                .initDiaologSize(Dp2Px.dip2px(this, 160), Dp2Px.dip2px(this, 265))
                .initListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        pathImage = new ArrayList<>(5);
        mapUp = new HashMap<>();
        // Shares adapterUrl, so adding or removing entries plus notifyDataSetChanged is all the
        // grid needs.
        adapter = new Adapter(adapterUrl);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
        adapter.setImageAddCall(this);
        // Runs while every field is empty, so the button starts disabled.
        checkBtn();
        // Must follow the adapter setup because edit mode fills adapterUrl and notifies the
        // adapter.
        initView(fbTp);
        //获取商品类型
        mPersenter.getGoodsType();

    }

    /**
     * Every field watcher re-runs checkBtn so the button tracks the form on each edit.
     */
    private void initView(int i) {
        edName.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                checkBtn();
            }
        });
        edContent.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                checkBtn();

            }
        });
        edPrice.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                checkBtn();
            }
        });
        edCount.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                checkBtn();
            }
        });
        if (i == TP_FB) {
            btnSubmit.setText("确认发布");
            tvGoodsTp.setText("请选择");
        } else {
            btnSubmit.setText("修改发布");
            tvDel.setText("下架商品");
            tvDel.setVisibility(View.VISIBLE);
            // Edit mode: prefills the form from the JSON passed to show; with no JSON the form
            // stays blank.
            if (!TextUtils.isEmpty(goodsInfo)) {
                GoodsReleaseManagerInfo.DataBean.GoodsListBean bean = new Gson().fromJson(goodsInfo, GoodsReleaseManagerInfo.DataBean.GoodsListBean.class);
                //回填图片
                if (bean.getImgs() != null) {
                    for (int j = 0; j < bean.getImgs().size(); j++) {
                        // Stored keys are relative, so the host prefix is added here for Glide to
                        // load them and for onCliks to recognise them as already uploaded.
                        adapterUrl.add("http://fuhuobao.oss-cn-qingdao.aliyuncs.com/" + bean.getImgs().get(j).getImgurl());
                    }

                    adapter.notifyDataSetChanged();

                }
                // goodId is used for deletion, while mapUp carries the same id into the update
                // request.
                goodId=bean.getGoodsId();
                mapUp.put("goodsId", bean.getGoodsId());
                edPrice.setText(String.valueOf(bean.getPrice()));
                edName.setText(String.valueOf(bean.getTitle()));
                edCount.setText(String.valueOf(bean.getRemainAmount()));
                edContent.setText(bean.getContent());
                // The label goes back to the placeholder and goosTyId stays -1, so an edit cannot
                // be submitted until a type is chosen again.
                tvGoodsTp.setText("请选择");
            }
        }
    }

    //提交发布
    @OnClick(R.id.btn_submit)
    void onCliks() {
       // Validation order is type, then postage option; either failure returns before mapUp or the
       // button state is touched.
       xgPutList.clear();
        //验证商品类型
        if (tvGoodsTp.getText().toString().startsWith("请选择")||goosTyId==-1) {
            Toast.makeText(this, "请选择商品类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = edName.getText().toString();
        String price = edPrice.getText().toString();
        String content = edContent.getText().toString();
        String count = edCount.getText().toString();

        // Postage flag sent as freePostage: 1 for rb_update_by, 0 for rb_update_b_by.
        int postage = 0;
        //运费类型
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_update_by:
                postage = 1;
                break;
            case R.id.rb_update_b_by:
                postage = 0;
                break;
            // No radio button checked.
            default:
                Toast.makeText(this, "请选择运费支付方式", Toast.LENGTH_SHORT).show();
                return;

        }

        // Integer.valueOf throws NumberFormatException on text that is not a whole number, for
        // example "12.5".
        mapUp.put("amount", Integer.valueOf(count));
        // The same map is reused across submits, so these keys overwrite the previous attempt's
        // values.
        mapUp.put("content", content);
        mapUp.put("price", Double.valueOf(price));
        mapUp.put("title", name);
        mapUp.put("freePostage", postage);
        mapUp.put("type",goosTyId);
        // 提交发布
        btnSubmit.setEnabled(false);
        // Cleared because the button is disabled above and re-enabled only on failure, so a new
        // submit must not reuse the last split.
        pathImage.clear();
        if (adapterUrl != null) {

            // Splits entries by the host prefix. Example: [prefix + "goods/1.jpg",
            // "/storage/tmp.jpg"] gives xgPutList ["goods/1.jpg"] and pathImage
            // ["/storage/tmp.jpg"].
            for (int i = 0; i < adapterUrl.size(); i++) {
                if (!adapterUrl.get(i).startsWith("http://fuhuobao.oss-cn-qingdao.aliyuncs.com/")) {
                    pathImage.add(adapterUrl.get(i));
                } else {
                    xgPutList.add(adapterUrl.get(i).replace("http://fuhuobao.oss-cn-qingdao.aliyuncs.com/",""));
                }


            }

        }
        // With local images, the request is sent later from uploadBack once all uploads finish;
        // otherwise it is sent right away.
        if (pathImage.size() > 0) {
            exUpdate(pathImage);

        } else {
            //都是线上图片
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < xgPutList.size(); i++) {
                if (i == 0) {
                    sb.append(xgPutList.get(i));
                } else {
                    sb.append(",");
                    sb.append(xgPutList.get(i));
                }
            }

            mPersenter.upGoodsAgen(mapUp,sb.toString());

        }
        Factory.LogE("upGooda", mapUp.toString());

    }

    /**
     * Handles back, the delete text in the top bar and the goods-type label.
     */
    @OnClick({R.id.txt_top_bar_right, R.id.im_top_bar_start,R.id.tv_goods_tp})
    void clickTp(View v) {
        switch (v.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.txt_top_bar_right:
                //删除
                if(delDialog!=null){
                delDialog.show(getSupportFragmentManager(),"delGoods");
                }
                break;
            case R.id.tv_goods_tp:
                //商品类型
                if(goodtplist==null||goodtplist.size()<1){
                // When no types have loaded yet, a new request is made and the popup opens anyway,
                // showing its loading state until goodsType refills the list.
                goodtplist=new ArrayList<>();
                mPersenter.getGoodsType();
                }
                showGoodstype();
                break;
        }
    }

    //圖片添加
    @SuppressLint("CheckResult")
    @Override
    public void addImage(int postion) {
        // postion is the current image count, because the add tile passes imagePath.size().
        // Example: 5 images give maxSize 2; 7 images show the limit toast.
        if (postion >= MAX_IMG_COUMT) {
            Toast.makeText(this, "最多可选" + MAX_IMG_COUMT, Toast.LENGTH_SHORT).show();
            return;
        }
        maxSize = MAX_IMG_COUMT - postion;
        Observable<Result> result = imagePicker.openGallery(this,
                new ZhihuConfigurationBuilder(MimeType.INSTANCE.ofImage(), false)
                        .maxSelectable(maxSize)//图片选择的数量
                        .capture(true)//是否可以拍照
                        .spanCount(4)//数据展示的列数
                        .countable(true)//是否展示所选的位置
                        .build()
        );
        result.subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                // Each picked image is compressed by LubanHelper, and the resulting file returns
                // through imageBack.
                LubanHelper.execute(UploadGoodsActivity.this, UriToPathHelper.handleImage(UploadGoodsActivity.this, result.getUri()), fileName, UploadGoodsActivity.this);
                Factory.LogE("url", UriToPathHelper.handleImage(UploadGoodsActivity.this, result.getUri()));
            }
        });
    }

    @Override
    public void cleanImage(int postion) {
        // Removal shifts later positions; the full notify rebinds every tile with its new index.
        adapterUrl.remove(postion);
        adapter.notifyDataSetChanged();
        checkBtn();
    }

    @Override
    public void imageBack(File file) {
        // Compressed files are appended after existing entries, so new images appear at the end of
        // the grid.
        adapterUrl.add(file.toString());
        adapter.notifyDataSetChanged();
        checkBtn();
    }

    /**
     * Trimmed text must be non-empty in all four fields and at least one image must exist; format
     * is not checked, so onCliks can still fail parsing.
     */
    private void checkBtn() {
        String amount = edCount.getText().toString().trim();
        String title = edName.getText().toString().trim();
        String price = edPrice.getText().toString().trim();
        String content = edContent.getText().toString().trim();


        if (!TextUtils.isEmpty(content)&&!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(price)&&adapterUrl.size()>0) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }


    }

    //准备上传
    private void exUpdate(List<String> pathImage) {
        // Clears results of any earlier attempt so the completion count in uploadBack starts from
        // zero.
        if (ossUrl != null) ossUrl.clear();
        dialog = new UploadProgressDialog();
        dialog.setimgCont(pathImage.size());
        dialog.show(getSupportFragmentManager(), "uplodas");
        OSSparameter osSparameter = Account.getOsSparameter();
        // A fresh OSS parameter is fetched when none is cached or checkTime for the current time
        // returns true; otherwise the cached one is used.
        if (osSparameter == null || osSparameter.getData().checkTime(System.currentTimeMillis()))// 先取缓存数据
        {
            UploadTokenhelper.getOSStoken(new DataSource.CallBack<OSSparameter>() {

                @Override
                public void onDataNotAvailable(int strRes) {
                    // Fetch failed: the button is re-enabled so the user can retry.
                    btnSubmit.setEnabled(true);
                    Toast.makeText(UploadGoodsActivity.this, "请稍后重试，或重新登录", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onDataLoaded(OSSparameter osSparameter) {
                    Factory.LogE("oss", osSparameter.toString());
                    // Cached in Account because uploadImages reads the parameter from there, not
                    // from this callback.
                    Account.setOsSparameter(osSparameter);
                    uploadImages(pathImage, 0);
                }
            });
        } else {
            uploadImages(pathImage, 0);

        }
    }

    /**
     * 逐个上传
     */
    private void uploadImages(List<String> pathImage, int imagId) {
        Factory.LogE("imagId", imagId + "");
        // An index at or past the list end does nothing, so no upload is started.
        if (pathImage != null && pathImage.size() > imagId) {
            if (ossUrl == null)
                ossUrl = new ArrayList<>(7);
            // Uploads one path; the helper reports progress to progressUpload and the outcome,
            // with this index, to uploadBack.
            Uploadhelpers.uploadGoods(Account.getOsSparameter(), pathImage.get(imagId), this, imagId);
        }
    }

    //进度返回
    @Override
    public void progressUpload(final long currentSize, final long totalSize) {
        // Posts to the UI thread so the dialog is only updated there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.setProgress(currentSize, totalSize);

            }
        });
    }

    //返回地址
    @Override
    public void uploadBack(boolean isOk, String netPath, int onImage) {
        //下标来定位
        if (isOk) {
            // Each success appends one path; the request is built only when the count reaches
            // pathImage.size().
            if (ossUrl != null) {
                ossUrl.add(netPath);
                //完全获取后返回转换数据
                if (ossUrl.size() == pathImage.size()) {

                    // Example: with 3 local images, the third successful callback makes the sizes
                    // equal and triggers the submit.
                    Factory.LogE("url", ossUrl.toString());
                    //先组成数据
                    if (fbTp == TP_FB) {
                        //分隔符

                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < ossUrl.size(); i++) {
                            if (i == 0) {
                                sb.append(ossUrl.get(i));
                            } else {
                                sb.append(",");
                                sb.append(ossUrl.get(i));
                            }
                        }

                        // Publish mode sends only the newly uploaded paths.
                        mPersenter.upGoodsFist(mapUp, sb.toString());
                    } else {
                        //修改直接转入参数
                        if(xgPutList==null){
                            xgPutList=new  ArrayList<>();
                        }
                        // Edit mode puts kept server keys first and new uploads after them:
                        // ["goods/1.jpg"] plus ["new.jpg"] gives "goods/1.jpg,new.jpg".
                        xgPutList.addAll(ossUrl);
                        //分隔符

                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < xgPutList.size(); i++) {
                            if (i == 0) {
                                sb.append(xgPutList.get(i));
                            } else {
                                sb.append(",");
                                sb.append(xgPutList.get(i));
                            }
                        }

                        mPersenter.upGoodsAgen(mapUp, sb.toString());

                    }
                } else {
                    // Not all done yet: the next upload is requested using the index the helper
                    // passed back.
                    uploadImages(pathImage, onImage);
                }

            }
        } else {
            // Any failed upload stops the sequence and hands control back to the user.
            btnSubmit.setEnabled(true);
            dialog.dismiss();
            Toast.makeText(this, "请重试", Toast.LENGTH_SHORT).show();


        }
    }

    @Override
    protected UpdateGoodsContract.Presenter initPersenter() {
        // Supplies the presenter that fills mPersenter for the calls above.
        return new UpdateGoodsPresenter(this);
    }

    //展示支持的商品类型请求
    @Override
    public void goodsType(GoodsType goodsType) {
        // Refilled in place because AdapterGoodstype holds this list object; the popup views exist
        // only if showGoodstype has already run.
        goodtplist.clear();
        goodtplist.addAll(goodsType.getTypeList());
        if(adapterGoodstype!=null){
        adapterGoodstype.notifyDataSetChanged();
        emptp.triggerOk();
        }
        Factory.LogE("tp","tp:"+goodsType.toString());
    }

    //上传商品 首次
    @Override
    public void upGoodsBack(String result) {
        // Success is code "000000" and closes the screen; other codes show the server message and
        // re-enable the button. A body that is not JSON is only printed, leaving the button
        // disabled.
        Factory.LogE("fbback", result);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            String code = jsonObject.optString("code");
            if (code.equals("000000")) {
                Toast.makeText(this, "发布提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                btnSubmit.setEnabled(true);
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //修改提交
    @Override
    public void updataGoods(String result) {
        // Same code check as upGoodsBack, for the edit request.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            String code = jsonObject.optString("code");
            if (code.equals("000000")) {
                Toast.makeText(this, "修改提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                btnSubmit.setEnabled(true);
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 删除提交
    @Override
    public void delGoods(String result) {
        // Unlike the two submit replies, success here is read from the "msg" field equal to "0",
        // and any other msg text is shown as the toast.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            String code = jsonObject.optString("msg");
            if (code.equals("0")) {
                Toast.makeText(this, "商品删除成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, code, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Factory.LogE("delGoods", result);
    }

    //下架商品弹窗
    @Override
    public void onClick(boolean isTrue) {
        // Only confirmation sends the delete request; cancelling does nothing.
        if (isTrue) {
            //确认下架
            mPersenter.exDelGoods(goodId);
        }
    }

    //图片的适配器
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Shows one tile per entry in imagePath plus a trailing add tile.
         */
        private List<String> imagePath;
        private ImageAddCall imageAddCall;

        public Adapter(List<String> imagePath) {
            this.imagePath = imagePath;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type is the layout id itself, so inflation and holder choice both key off
            // it.
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            if (viewType == R.layout.update_image_add_layout) {
                return new ViewAdd(view);
            } else {
                return new UploadGoodsActivity.Adapter.ViewImage(view);
            }

        }

        @Override
        public int getItemViewType(int position) {
            // The position just past the last image is the add tile.
            if (position == imagePath.size()) {
                return R.layout.update_image_add_layout;
            } else {
                return R.layout.update_image_show_layout;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == imagePath.size()) {
                // The click passes the current count, which addImage uses to work out how many
                // more may be picked.
                ViewAdd add = (ViewAdd) holder;
                add.imageAdd.setOnClickListener((v) -> {
                    if (imageAddCall != null) {
                        imageAddCall.addImage(imagePath.size());
                    }
                });
            } else {
                ViewImage viewImage = (ViewImage) holder;
                if (viewImage.imageView == null) return;
                viewImage.imClean.setOnClickListener((v) -> {
                    if (imageAddCall != null) {
                        // position is captured at bind time and stays valid because cleanImage
                        // rebinds the whole grid after removing.
                        imageAddCall.cleanImage(position);
                    }
                });
                // Disk caching is off, so each bind reads the image from its source path or URL.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.fhb_shangpinsuolue)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(getApplication()).load(imagePath.get(position)).apply(options).into(viewImage.imageView);
            }
        }

        @Override
        public int getItemCount() {
            // One extra item for the add tile, which stays visible even at the image limit;
            // addImage enforces the cap.
            return imagePath == null ? 0 : imagePath.size() + 1;
        }

        public void setImageAddCall(ImageAddCall imageAddCall) {
            this.imageAddCall = imageAddCall;
        }

        class ViewAdd extends RecyclerView.ViewHolder {
            private ImageView imageAdd;

            public ViewAdd(@NonNull View itemView) {
                super(itemView);
                imageAdd = itemView.findViewById(R.id.im_show_add);


            }
        }

        class ViewImage extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView imClean;

            public ViewImage(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.im_show_up);
                imClean = itemView.findViewById(R.id.im_shoe_clean);

            }
        }
    }


    /**
     * Remaining picks allowed for the current gallery call, set in addImage.
     */
    private int maxSize;
    private final int MAX_IMG_COUMT = 7;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_upload_goods;
    }

    /**
     * RxImagePicker implements this interface from its annotations; openGallery opens the picker
     * as an activity.
     */
    interface ZhiHuImagePicker {

        @Camera
        Observable<Result> openCamera(Context context);

        @Gallery(componentClazz = ZhihuImagePickerActivity.class, openAsFragment = false)
        Observable<Result> openGallery(Context context, ICustomPickerConfiguration configuration);
    }

    //展示类型pop
    private void showGoodstype() {

        //设置布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_recyclview_layout,null);
        // A new popup, list and adapter are built on every open; the fields then point at the
        // latest one, which goodsType updates.
        popupWindow = new PopupWindow(view , ViewGroup.LayoutParams.WRAP_CONTENT, Dp2Px.dip2px(this,300));
        // 设置点击pop外侧消失
        popupWindow.setOutsideTouchable(true);



        popupWindow.setBackgroundDrawable(getDrawable(R.drawable.pop_bg));
        // Shown below the type label, offset 300 pixels right and 30 up.
        popupWindow.showAsDropDown(tvGoodsTp, 300, -30);


        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_goods_tp);
        //初始化 内容列表
        emptp = view.findViewById(R.id.empty_view_tp);
        emptp.bind(recyclerView);
        // Stays in the loading state unless types are already present, or until goodsType calls
        // triggerOk.
        emptp.triggerLoading();


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterGoodstype = new AdapterGoodstype(goodtplist);
        recyclerView.setAdapter(adapterGoodstype);
        adapterGoodstype.notifyDataSetChanged();
        if(goodtplist!=null&&goodtplist.size()>0){
            emptp.triggerOk();
        }
        // The listener sets the label and closes the popup; the adapter stores the chosen id
        // itself.
        adapterGoodstype.setOnGoogsType(new OnGoogsType() {
            @Override
            public void onClickGoods(GoodsType.TypeListBean typeList) {
                tvGoodsTp.setText(typeList.getType());
                popupWindow.dismiss();
            }
        });
    }
    interface OnGoogsType {
        void onClickGoods(GoodsType.TypeListBean typeList);
    }
    /**
     * Lists the goods types in the popup; it shares goodtplist with the activity.
     */
    class AdapterGoodstype extends RecyclerView.Adapter<AdapterGoodstype.GoodsTypeViewHolder> {
        private List<GoodsType.TypeListBean> goodsTypes;
        private OnGoogsType onGoogsType;

        public AdapterGoodstype(List<GoodsType.TypeListBean> goodsTypes) {
            this.goodsTypes = goodsTypes;
        }

        @NonNull
        @Override
        public UploadGoodsActivity.AdapterGoodstype.GoodsTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_goods_item_layout, parent, false);
            return new UploadGoodsActivity.AdapterGoodstype.GoodsTypeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GoodsTypeViewHolder holder, int position) {
            // Empty type names leave the recycled row's previous text in place.
            if(!TextUtils.isEmpty(goodsTypes.get(position).getType())){
            holder.textView.setText(goodsTypes.get(position).getType());
            }
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onGoogsType!=null){
                        onGoogsType.onClickGoods(goodsTypes.get(position));
                        // goosTyId is set only when a listener is registered, which showGoodstype
                        // always does before rows can be clicked.
                        goosTyId=goodsTypes.get(position).getId();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsTypes == null ? 0 : goodsTypes.size();
        }

        public void setOnGoogsType(OnGoogsType onGoogsType) {
            this.onGoogsType = onGoogsType;
        }

        class GoodsTypeViewHolder extends RecyclerView.ViewHolder {
            private TextView textView;
            public GoodsTypeViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_goods_type_pop);
            }
        }


    }
    @Override
    protected void onDestroy() {
        // Dismisses an open popup before the window goes away.
        if(popupWindow!=null){
        popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
