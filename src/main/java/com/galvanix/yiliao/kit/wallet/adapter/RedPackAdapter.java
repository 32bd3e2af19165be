package com.galvanix.yiliao.kit.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.yiliao.kit.entity.RedPackRecordEntity;
import com.galvanix.yiliao.kit.entity.RedPackTotalEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Item 0 shows the totals, sent or received as isOut says; the records follow, one row each.
 */
public class RedPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final boolean isOut;
    private final List<RedPackRecordEntity.Record> datas = new ArrayList<>();
    private RedPackTotalEntity total;

    public RedPackAdapter(Context context, boolean isOut) {
        this.context = context;
        this.isOut = isOut;
    }

    public void setRedPackTotalEntity(RedPackTotalEntity redPackTotalEntity) {
        total = redPackTotalEntity;
    }

    public void setDatas(List<RedPackRecordEntity.Record> records) {
        datas.clear();
        datas.addAll(records);
        notifyDataSetChanged();
    }

    public void addDatas(List<RedPackRecordEntity.Record> records) {
        datas.addAll(records);
        notifyItemRangeInserted(datas.size() - records.size() + 1, records.size());
    }

    @Override
    public int getItemCount() {
        return datas.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        if (position > 0) {
            RedPackRecordEntity.Record record = datas.get(position - 1);
            text.setText(record.user + "  " + record.time + "  " + record.amount + "元");
        } else if (total == null) {
            text.setText("");
        } else if (isOut) {
            text.setText("共发出 " + total.sendCount + " 个红包，共 " + total.sendAmount + " 元");
        } else {
            text.setText("共收到 " + total.receiveCount + " 个红包，共 " + total.receiveAmount + " 元");
        }
    }
}
