/*
 * Lists red-packet records, either sent or received, with pull-to-refresh and paged load-more.
 * afterViews reads the direction flag from the intent and sets the title, adapter and refresh
 * listeners. It then builds the user-specific request URL and loads page one. Each refresh also
 * fetches totals, which the adapter shows in its first row. The menu dialog switches direction by
 * opening a received-list instance from the sent list, or by finishing when already on the
 * received list. onDestroy cancels the latest record and total calls.
 */
package com.galvanix.yiliao.kit.wallet;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.BarUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvanix.yiliao.R;
import com.galvanix.yiliao.app.Config;
import com.galvanix.yiliao.kit.WfcBaseActivity;
import com.galvanix.yiliao.kit.dialog.RedPackTypeSelectDialog;
import com.galvanix.yiliao.kit.entity.RedPackRecordEntity;
import com.galvanix.yiliao.kit.entity.RedPackTotalEntity;
import com.galvanix.yiliao.kit.net.OKHttpHelper;
import com.galvanix.yiliao.kit.net.SimpleCallback;
import com.galvanix.yiliao.kit.third.utils.UIUtils;
import com.galvanix.yiliao.kit.wallet.adapter.RedPackAdapter;

import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class RedPackDetailActivity extends WfcBaseActivity {
    /**
     * Direction values sent as the RED_PACK_FLAG extra; any value other than OUT_RED_PACK is
     * handled as the received list.
     */
    public static final int IN_RED_PACK = 0x1321;
    public static final int OUT_RED_PACK = 0x1320;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Defaults to sent, matching the fallback used when the extra is absent.
     */
    private int redPackFlag = OUT_RED_PACK;
    private LinearLayoutManager manager;
    private RedPackAdapter redPackAdapter;
    private RedPackTypeSelectDialog packTypeSelectDialog;

    /**
     * Only the latest request of each kind is held; a newer request overwrites the older
     * reference, so onDestroy can cancel just the most recent ones.
     */
    private Call totalCall;
    private Call recordCall;

    private String requestUrl;
    /**
     * pageNumber is 1-based and holds the last page requested; pageSize also serves as the cut-off
     * for spotting the final page.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    @Override
    protected void beforeViews() {
        super.beforeViews();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.red6), 0);
        BarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_out_red_pack;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        redPackFlag = getIntent().getIntExtra("RED_PACK_FLAG", OUT_RED_PACK);
        tvTitle.setText(redPackFlag == OUT_RED_PACK ? "发出的红包" : "收到的红包");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is told whether it is rendering sent records, so its row layout follows the
        // same flag as the title.
        redPackAdapter = new RedPackAdapter(this, redPackFlag == OUT_RED_PACK);
        mRecyclerView.setAdapter(redPackAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRedPackRecord(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getRedPackRecord(false);
            }
        });
        // requestUrl must be set before the first getRedPackRecord call below, which posts to it.
        if (redPackFlag == OUT_RED_PACK)
            requestUrl = String.format(Config.RED_PACK_SEND_RECORD, ChatManager.Instance().getUserId());
        else
            requestUrl = String.format(Config.RED_PACK_RECEIVE_RECORD, ChatManager.Instance().getUserId());
        getRedPackRecord(true);
    }

    @OnClick(R.id.iv_menu)
    public void onMenuClicked() {
        if (!viewCanClicked()) return;
        // The dialog is built once and reused. Its type and listener are fixed at creation, and
        // redPackFlag is not changed after afterViews.
        if (packTypeSelectDialog == null) {
            packTypeSelectDialog = new RedPackTypeSelectDialog(this);
            packTypeSelectDialog.setRedPackType(redPackFlag);
            packTypeSelectDialog.setOnTypeClickedListener(new RedPackTypeSelectDialog.OnTypeClickedListener() {
                @Override
                public void onType() {
                    // From the sent list this opens a new screen for received records; from the
                    // received list it just finishes and returns to the screen beneath.
                    if (redPackFlag == OUT_RED_PACK) {
                        Intent intent = new Intent(RedPackDetailActivity.this, RedPackDetailActivity.class);
                        intent.putExtra("RED_PACK_FLAG", IN_RED_PACK);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                }
            });
        }
        packTypeSelectDialog.show();
    }

    private void getRedTotal() {
        totalCall = OKHttpHelper.post(String.format(Config.RED_PACK_TOTAL, ChatManager.Instance().getUserId()),
                new WeakHashMap<String, String>(), new SimpleCallback<RedPackTotalEntity>() {
                    @Override
                    public void onUiSuccess(RedPackTotalEntity redPackTotalEntity) {
                        redPackAdapter.setRedPackTotalEntity(redPackTotalEntity);
                        // The totals sit at adapter position 0, so only that row is redrawn.
                        redPackAdapter.notifyItemChanged(0);
                    }

                    // Total failures are ignored, so the list keeps whatever totals it last
                    // showed.
                    @Override
                    public void onUiFailure(int code, String msg) {

                    }
                });
    }

    private void getRedPackRecord(final boolean refresh) {
        // Refresh restarts at page 1; load-more advances first, so the first load-more after a
        // refresh requests page 2.
        if (refresh) pageNumber = 1;
        else pageNumber++;
        // Totals are refetched only on refresh, not on each load-more.
        if (refresh) getRedTotal();
        Map<String, String> map = new WeakHashMap<>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        recordCall = OKHttpHelper.post(requestUrl, map, new SimpleCallback<RedPackRecordEntity>() {
            @Override
            public void onUiSuccess(RedPackRecordEntity redPackRecordEntity) {
                // A page shorter than pageSize marks the end: with pageSize 20, a reply of 13
                // records turns load-more off, while 20 records leaves it on.
                refreshLayout.setLoadmoreFinished(redPackRecordEntity.getRecords().size() < pageSize);
                if (refresh) {
                    refreshLayout.finishRefresh();
                    redPackAdapter.setDatas(redPackRecordEntity.getRecords());
                } else {
                    refreshLayout.finishLoadmore();
                    redPackAdapter.addDatas(redPackRecordEntity.getRecords());
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // A failed refresh keeps pageNumber at 1 and leaves the existing rows shown.
                if (refresh) {
                    refreshLayout.finishRefresh();
                } else {
                    // A failed load-more undoes the earlier increment so a retry asks for the same
                    // page: if page 3 fails, pageNumber goes back to 2 and the next load-more
                    // requests 3 again.
                    pageNumber--;
                    refreshLayout.finishLoadmore();
                }
                UIUtils.showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both calls are null-checked, since a call is only assigned once its request has started.
        if (totalCall != null) totalCall.cancel();
        if (recordCall != null) recordCall.cancel();
        packTypeSelectDialog = null;
    }
}
