/*
 * Screen for claiming a red packet, identified by the redPackageId extra. A logged-in user who has
 * not claimed yet (gotCount extra is 0) triggers a server open request. Any logged-in user then
 * sees a packet card that animates open and offers share and money actions. A user who is not
 * logged in gets the claim web page in a WebView instead, with a JavaScript bridge for login,
 * navigation and sharing. Both paths can end by returning result code 2 with page 4 to the caller.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.RedPackageYAnimation;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.umeng.ShareHelper;
import com.shehuan.nicedialog.NiceDialog;
import com.calrino.common.app.AppActivity;
import com.calrino.common.helper.eventbus.MainView;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.marketing.PackageOpen;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.marketing.RedPacketHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 领取红包
 */
public class OpenRedPackageActivity extends AppActivity {

    /**
     * to open this activity.
     *
     * @param context
     */
    public static void show(Context context, int redPackageId) {
        // Only the id is sent. The gotCount and money extras read later default to 0, so this path
        // counts as not yet claimed.
        Intent intent = new Intent(context, OpenRedPackageActivity.class);
        intent.putExtra("redPackageId", redPackageId);
        context.startActivity(intent);
    }

    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;

    @Override
    protected void initWidget() {
        super.initWidget();


        tvTitle.setText("领取红包");

        KeyBoardListener.getInstance(this).init();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
    }

    @BindView(R.id.root_top_bar)
    View rootTopBar;

    @BindView(R.id.open_bg)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.chai_btn)
    ImageView chai_btn;
    @BindView(R.id.lingguo_tv)
    TextView lingguo_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.money_btn)
    TextView money_btn;
    @BindView(R.id.share)
    TextView share_btn;
    @BindView(R.id.lingguo)
    LinearLayout lingguo;
    @BindView(R.id.nolingguo)
    LinearLayout nolingguo;
    @BindView(R.id.hongbao_iv)
    ImageView hongbao_iv;
    @BindView(R.id.text_ll)
    LinearLayout linearLayout;

    @BindView(R.id.progressBar_loadWeb)
    ProgressBar mProgressBar;

    @BindView(R.id.web_view)
    WebView webView;

    NiceDialog redPackageDialog = null;

    /**
     * 初始化进来后的红包样式
     */
    private void initRedPackage() {
        // gotCount 0 shows the unclaimed layout. Any other value shows the claimed layout with the
        // earlier amount.
        if (getIntent().getIntExtra("gotCount", 0) == 0) {
            //之前没有领取过
            lingguo.setVisibility(View.GONE);
            nolingguo.setVisibility(View.VISIBLE);

        } else {
            //之前已经领取过
            lingguo.setVisibility(View.VISIBLE);
            nolingguo.setVisibility(View.GONE);
            // With a money extra of 5, this reads 您已经获取了一个5元红包，去分享可以再获得一个哦！
            lingguo_tv.setText("您已经获取了一个" + getIntent().getIntExtra("money", 0) + "元红包，去分享可以再获得一个哦！");
        }
        // A placeholder from the extra. For an unclaimed packet, the open request's callback
        // overwrites it with the server amount or the server message.
        money_tv.setText(getIntent().getIntExtra("money", 0) + "元");
        mRelativeLayout.setVisibility(View.VISIBLE);
        share_btn.setVisibility(View.VISIBLE);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                httpShare();
            }
        });
        money_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 2 with page 4 is the same reply that the web page's gopage(4) sends,
                // telling the caller which page to show.
                Intent intent = new Intent();// 创建Intent对象
                intent.putExtra("page", 4);
                setResult(2, intent);
                finish();
            }
        });
        // When the animation ends, the open button is hidden, the text block is shown and the
        // image is swapped to the opened packet.
        RedPackageYAnimation animation = new RedPackageYAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                chai_btn.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                hongbao_iv.setImageResource(R.mipmap.icon_hongbao_open);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        chai_btn.startAnimation(animation);

    }

    @Override
    protected void initData() {
        super.initData();
        if (Account.isIsLogin()) {
            // The open request goes out before the card is drawn; its callback later writes into
            // money_tv.
            if (getIntent().getIntExtra("gotCount", 0) == 0) {
                //之前没有领取过
                showRedPackage();
            }
            initRedPackage();
        } else {

            // Hides the native card so that only the web page shows for users who are not logged
            // in.
            mRelativeLayout.setVisibility(View.GONE);

            // Resizes the layout for the keyboard and keeps the keyboard hidden on entry, so the
            // page's input fields stay in view.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Carries the packet id, or 0 if absent, and marks the client as android.
            String value = "http://m.redpacket.example/rpacket?redPacketId=" + getIntent().getIntExtra("redPackageId", 0) + "&from=android";
            // Kept so that only links to this same host stay inside the WebView.
            final String pageHost = Uri.parse(value).getHost();
            webView.loadUrl(value);
            webView.getSettings().setBuiltInZoomControls(false);
            //支持javascript
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            WebAppInterface jsInterface = new WebAppInterface(this);
            // Exposes WebAppInterface to page scripts under the name android, so the page can call
            // its login, gopage and goshare methods.
            webView.addJavascriptInterface(jsInterface, "android");
            webView.getSettings().setDefaultTextEncodingName("GBK");
            // true also removes cached files on disk, so the page is fetched fresh each time.
            webView.clearCache(true);

            //清除历史记录，
            webView.clearHistory();
            webView.requestFocus();

            WebSettings webSettings = webView.getSettings();

            // 开启数据库存储功能
            webSettings.setDatabaseEnabled(true);

            // 设置缓存地址
            String appCahePath = getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";

            // A path is set but the app cache is turned off below, so only the database storage
            // uses this directory.
            webSettings.setAppCachePath(appCahePath);

            webSettings.setDatabasePath(appCahePath);

            // 关闭缓存功能
            webSettings.setAppCacheEnabled(false);
            // 开启DOM存储功能

            webSettings.setDomStorageEnabled(true);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // http and https links to the page's host reload in this WebView. Links to
                    // other hosts go to an outside app, and true marks them handled. Other schemes
                    // return false and are left to the WebView.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        String host = Uri.parse(url).getHost();
                        if (host != null && host.equalsIgnoreCase(pageHost)) {
                            webView.stopLoading();
                            view.loadUrl(url);
                        } else {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (ActivityNotFoundException e) {
                                // With no app able to open the link, it is only logged and the
                                // page stays as it is.
                                Log.w("OpenRedPackageActivity", "No activity to open " + url);
                            }
                        }
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                    new AlertDialog.Builder(OpenRedPackageActivity.this)
                            .setTitle("JS提示")
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    })
                            .setCancelable(false)
                            .create()
                            .show();
                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Shown on each progress step and hidden at 100, so the bar appears again for
                    // every later load.
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        webView.getSettings().setBlockNetworkImage(false);
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void showRedPackage() {
        RedPacketHelper.redPacketrOpen(getIntent().getIntExtra("redPackageId", 0), new DataSource.CallBack<String>() {
            @Override
            public void onDataLoaded(String result) {
                Gson gson = new Gson();
                // A code of 000000 means success. Success posts MainView(true) on EventBus and
                // shows the amount; any other code shows the server's message text.
                PackageOpen packageOpen = gson.fromJson(result, PackageOpen.class);
                if (packageOpen.getCode() != null && "000000".equals(packageOpen.getCode())) {
                    EventBus.getDefault().post(new MainView(true));
                    money_tv.setText(packageOpen.getResult().getMoney() + "元");
                } else {
                    money_tv.setText(packageOpen.getMessage());
                }
            }

            @Override
            public void onDataNotAvailable(int strRes) {

            }
        });
    }

    private void httpShare() {
        // The share sheet opens whether or not the afterShare call succeeds, since both callbacks
        // share the same link.
        RedPacketHelper.afterShare(getIntent().getIntExtra("redPackageId", 0), new DataSource.CallBack<String>() {


            @Override
            public void onDataNotAvailable(int strRes) {
                String shareUrl = "http://m.redpacket.example/rpacket?redPacketId=" + getIntent().getIntExtra("redPackageId", 0);
                new ShareHelper(OpenRedPackageActivity.this).share(shareUrl, "限时赠送楼下现金券，无限制使用", "赠完就能买东西  随便买，不忽悠！！！");

            }

            @Override
            public void onDataLoaded(String s) {
                String shareUrl = "http://m.redpacket.example/rpacket?redPacketId=" + getIntent().getIntExtra("redPackageId", 0);
                new ShareHelper(OpenRedPackageActivity.this).share(shareUrl, "限时赠送楼下现金券，无限制使用", "赠完就能买东西  随便买，不忽悠！！！");
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_open_red_package;
    }

    @OnClick({R.id.im_top_bar_start})
    public void onViewClicked(View view) {
        // Only the back icon is bound here; other ids fall through and are ignored.
        switch (view.getId()) {

            case R.id.im_top_bar_start:
                finish();
                break;
            default:
        }

    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }
        @JavascriptInterface
        public void login(String mobile, int loginType, String code) {
            // Passes the page's mobile number, login type and code straight to Account.login.
            Account.login(mobile,loginType,code,false,null);
        }
        @JavascriptInterface
        public void gopage(int page) {
            // Page 4 sets result code 2 before finishing. Any other value just finishes, and the
            // caller gets no result data.
            if (page == 4) {
                Intent intent = new Intent();// 创建Intent对象
                intent.putExtra("page", 4);
                setResult(2, intent);
                finish();
            } else
                OpenRedPackageActivity.this.finish();
        }

        @JavascriptInterface
        public void goshare() {
            // Builds the same share link and text as httpShare, but without notifying the server.
            String shareUrl = "http://m.redpacket.example/rpacket?redPacketId=" + getIntent().getIntExtra("redPackageId", 0);
            new ShareHelper(OpenRedPackageActivity.this).share(shareUrl, "限时赠送楼下现金券，无限制使用", "赠完就能买东西  随便买，不忽悠！！！");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the web page's history. Only when there is none
        // does it fall through to the default handling, which closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();   //后退

            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the timers that pauseTimers stopped in onPause; without this, scripts in every
        // WebView would stay paused.
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
        // 当应用程序(存在webview)被切换到后台时，这个方法不仅仅针对当前的webview而是全局的全应用程序的webview，它会暂停所有webview的布局，
        // 解析，和JavaScript的定时器。(注意：是全部！)
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class JsToJava {
        public void jsMethod(String param) {
            Log.i("CDH", param);
        }
    }
}
