/*
 * Shows the signed-in user's messages in a list that supports pull-to-refresh and load-more, and
 * marks a message read when its row is tapped. The presenter fetches pages through pullAppNews,
 * and its callbacks initNews and showError return either a JSON string or a failure. initNews
 * parses the string, replaces or appends rows, and settles both the refresh layout and the empty
 * view. The page field is the shared cursor: refresh, resume, read-all and each successful read
 * reset it to 1, load-more advances it, and failures roll it back. Tapping a row calls readNews,
 * which reports the read, lowers the stored unread count and reloads the first page.
 */
package com.taldato.fuhuobao.fragment.behavior;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.behaviors.ContactsListActivity;
import com.taldato.fuhuobao.activitys.behaviors.NewsActivity;
import com.taldato.fuhuobao.activitys.behaviors.ReadConfirmActivity;
import com.taldato.fuhuobao.activitys.order.OrderActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.news.AppNews;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.news.AppNewsHelper;
import com.calrino.factory.presenter.news.AppNewsContract;
import com.calrino.factory.presenter.news.AppNewsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for the news presenter and as NewsActivity's relayout callback; every
 * pullAppNews call here passes 0 as its first argument, with page and size as the paging cursor.
 */
public class NewNewsFragment extends PersenterFragment<AppNewsContract.Presenter> implements AppNewsContract.ViewNews, NewsActivity.OnRelayout {
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    private Adapter adapter;
    private List<AppNews.ListBean> listBeans;
    /**
     * One-based page number sent with each request; initNews reads it to decide between replacing
     * the list (page 1) and appending to it.
     */
    private int page = 1;
    /**
     * Rows requested per page; initNews treats a response of exactly 20 rows as a full page that
     * may be followed by more.
     */
    private int size = 20;

    @Override
    protected AppNewsContract.Presenter initPersenter() {
        return new AppNewsPresenter(this);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // The empty view is registered with the base fragment and then bound to the list and
        // refresh layout; until data arrives, the type-3 empty state is shown.
        setIemptyView(emptyView);
        emptyView.bind(recyclerView, refreshLayout);
        iemptyView.triggerTypeEmpty(3);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request and rolled back in initNews or showError
                // if the request fails, so a failed load-more asks for the same page again.
                page++;
                mPersenter.pullAppNews(0, page, size);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down starts over at page 1, so initNews clears the old rows before adding
                // the response.
                page = 1;
                mPersenter.pullAppNews(0, page, size);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a login no request is made, and the list keeps whatever it last held.
        if (Account.isIsLogin()) {
            // A resume reloads from page 1, so initNews replaces the list instead of appending.
            page = 1;
            mPersenter.pullAppNews(0, page, size);
        } else {
            Toast.makeText(getContext(), "请登录", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The row list is created here and handed to the adapter; initNews fills it in place and
        // then calls notifyDataSetChanged.
        listBeans = new ArrayList<>();
        adapter = new Adapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Single-row-type adapter: getItemViewType returns the row layout id, and onViewHolder
     * inflates whatever viewType it receives as a layout resource.
     */
    class Adapter extends AdapterHomeItem<AppNews.ListBean> {

        public Adapter(List<AppNews.ListBean> beanList) {
            super(beanList);
        }

        @Override
        protected ViewHolder<AppNews.ListBean> onViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new ViewHolderItem(inflate);
        }

        @Override
        protected int getItemViewType(int position, AppNews.ListBean listBean) {
            return R.layout.app_news_list_layout;
        }

        class ViewHolderItem extends AdapterHomeItem.ViewHolder<AppNews.ListBean> {
            private TextView tvNewsInfo, tvType, tvTime;
            private LinearLayout root;//根布局，点击已读
            private View viewRead;

            protected ViewHolderItem(@NonNull View itemView) {
                super(itemView);
                tvNewsInfo = itemView.findViewById(R.id.txt_new_count);
                tvType = itemView.findViewById(R.id.txt_news_type);
                tvTime = itemView.findViewById(R.id.txt_news_time);
                viewRead = itemView.findViewById(R.id.news_read);
                root = itemView.findViewById(R.id.layout_news_root);
            }

            @Override
            protected void onBind(AppNews.ListBean item, int position) {
                if (item == null) {
                    return;
                }
                //消息是否已读，1已读，其他未读
                if (item.getIsRead() == 1) {
                    viewRead.setVisibility(View.INVISIBLE);
                } else {
                    viewRead.setVisibility(View.VISIBLE);
                }
                tvTime.setText(item.getCreateTime());
                // The type code picks the label, text and tap action. For example, type 2 with cId
                // 0 reads as a comment, and with any other cId as a reply to a comment; types 6
                // and 30 and unknown codes show the server content as is.
                if (item.getType() == 1) {
                    tvType.setText("点赞");
                    tvNewsInfo.setText(String.valueOf("来自" + item.getUserName() + "点赞"));
                    root.setOnClickListener((View v) -> {
                        readNews(item.getId());
                    });
                } else if (item.getType() == 2) {
                    tvType.setText("评论");
                    if (item.getCId() == 0) {
                        tvNewsInfo.setText(String.valueOf(item.getUserName() + "评论了"));
                    } else {
                        tvNewsInfo.setText(String.valueOf(item.getUserName() + "回复评论了"));
                    }

                    root.setOnClickListener((View v) -> {
                        readNews(item.getId());
                    });
                } else if (item.getType() == 3) {
                    tvType.setText("系统消息");
                    tvNewsInfo.setText(String.valueOf(item.getUserName() + "收藏了您的商品"));
                    root.setOnClickListener((View v) -> {
                        readNews(item.getId());
                    });
                } else if (item.getType() == 4) {
                    tvType.setText("系统消息");
                    if (item.getCId() == 0) {
                        tvNewsInfo.setText(String.valueOf(item.getUserName() + "给商品留言"));
                    } else {
                        tvNewsInfo.setText(String.valueOf(item.getUserName() + "回复了商品留言"));
                    }

                    root.setOnClickListener((View v) -> {
                        readNews(item.getId());
                    });
                } else if (item.getType() == 5) {
                    tvType.setText("系统消息");
                    tvNewsInfo.setText(String.valueOf(item.getUserName() + "关注了您"));
                    root.setOnClickListener((View v) -> {
                        // The contacts screen is opened with argument 1 before the read call is
                        // made.
                        ContactsListActivity.show(getContext(), 1);
                        readNews(item.getId());
                    });
                } else if (item.getType() == 6) {
                    tvType.setText("系统消息");
                    tvNewsInfo.setText(item.getContent());
                    root.setOnClickListener((View v) -> {
                        readNews(item.getId());
                    });
                } else if (item.getType() == 22) {
                    tvType.setText("系统消息");
                    tvNewsInfo.setText("有新订单啦，请尽快处理");
                    root.setOnClickListener((View v) -> {
                        readNews(item.getId());
                        //进入新订单
                        OrderActivity.show(getContext(),2);
                    });
                }else if (item.getType() == 23) {
                    tvType.setText("系统消息");
                    tvNewsInfo.setText("您购买的商品，发货啦");
                    root.setOnClickListener((View v) -> {
                        readNews(item.getId());
                        OrderActivity.show(getContext(),1);
                    });
                }else if (item.getType() == 24) {
                        tvType.setText("系统消息");
                        tvNewsInfo.setText("有转账，请查看确认");
                        root.setOnClickListener((View v) -> {
                            readNews(item.getId());

                        });
                    }else if (item.getType() == 30) {
                        tvType.setText("系统消息");
                        tvNewsInfo.setText(item.getContent());
                        root.setOnClickListener((View v) -> {
                            readNews(item.getId());
                            // The whole item is serialized to JSON with Gson and passed to the
                            // confirm screen, so that screen receives every field of the message.
                            ReadConfirmActivity.show(getContext(), new Gson().toJson(item));
                        });
                    }
                else {
                    tvType.setText("系统消息");
                    tvNewsInfo.setText(item.getContent());
                    root.setOnClickListener((View v) -> {
                        readNews(item.getId());
                    });
                }
            }

        }
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        loadFailed();
    }

    /** Ends the refresh or load-more as failed and rolls a load-more's page back. */
    private void loadFailed() {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // On page 1 there is nothing to roll back, so a failed refresh keeps page at 1; a failed
        // load of page 3 leaves page at 2, and the next load-more asks for 3 again.
        if (page > 1) page--;
    }

    @Override
    public void initNews(String cutaste) {
        // An empty response changes no data; it only stops the spinners and reconciles the empty
        // view with the rows already held, leaving the list visible if it has any.
        if (TextUtils.isEmpty(cutaste)) {
            loadFailed();
            if (listBeans.size() > 0) {
                iemptyView.triggerOk();
            } else {
                iemptyView.triggerTypeEmpty(3);
            }
            return;
        } else {
            Factory.LogE("msg", cutaste);
            // Parses the whole response; a msg of "0" marks success, and any other msg is shown as
            // a toast after loadFailed.
            AppNews appNews = new Gson().fromJson(cutaste, AppNews.class);
            if (appNews != null) {
                if (appNews.getMsg().equals("0")) {
                    if (appNews.getList() != null) {
                        if (page == 1) {
                            listBeans.clear();
                        }
                        listBeans.addAll(appNews.getList());
                        // A full page of 20 rows just ends the current refresh or load-more; page
                        // 2 returning 7 rows appends them and marks the list as having no more
                        // data, which stops further load-more.
                        if (appNews.getList().size() == 20) {
                            if (page == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            // A short first page also ends the refresh before load-more is closed.
                            if (page == 1) {
                                refreshLayout.finishRefresh(true);
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                } else {
                    loadFailed();
                    Toast.makeText(getContext(), appNews.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            // The empty view and adapter are reconciled whatever the outcome, so a failed
            // load-more still shows the rows kept from earlier pages.
            if (listBeans.size() > 0) {
                iemptyView.triggerOk();
                adapter.notifyDataSetChanged();
            } else {
                iemptyView.triggerTypeEmpty(3);//没有消息的时候显示空布局
            }
        }

    }

    @Override
    public void onReadAll() {
        // Reloads from page 1 so the read markers reflect the read-all action.
        page = 1;
        mPersenter.pullAppNews(0, page, size);
    }

    private void readNews(int id) {
        // Reports the message as read; the reply is JSON whose msg field is "0" on success.
        AppNewsHelper.readAppNews(id, new DataSource.CallBack<String>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                Toast.makeText(getContext(), "网络错误，读取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataLoaded(String backLogin) {
                if (TextUtils.isEmpty(backLogin)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(backLogin);
                    String msg = jsonObject.optString("msg");
                    if (msg.equals("0")) {
                        // Lowers the stored unread count by one without going below zero, e.g. 3
                        // becomes 2 and 0 stays 0.
                        int newsCount = Account.getNewsCount();
                        if (newsCount > 0) {
                            Account.setNewsCount(newsCount - 1);
                        } else {
                            Account.setNewsCount(0);
                        }
                        // After a successful read, the list is pulled again from page 1 so the read
                        // marker refreshes from the server.
                        page = 1;
                        mPersenter.pullAppNews(0, page, size);
                    } else {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new_news;
    }
}
