/*
 * Keeps its own record list, which setDatas replaces and addDatas extends, each redrawing every
 * row; all rows are simple_list_item_1 TextViews. The totals object is kept by reference and read
 * at item 0 on the next bind, so setRedPackTotalEntity alone redraws nothing.
 */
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

/** Item 0 shows the totals, sent or received as isOut says; the records follow, one row each. */
public class RedPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean isOut;
    private final List<RedPackRecordEntity.Record> datas = new ArrayList<>();
    private RedPackTotalEntity total;

    /**
     * The context is not kept; rows inflate from the parent's context.
     */
    public RedPackAdapter(Context context, boolean isOut) {
        this.isOut = isOut;
    }

    public void setRedPackTotalEntity(RedPackTotalEntity redPackTotalEntity) {
        total = redPackTotalEntity;
    }

    public void setDatas(List<RedPackRecordEntity.Record> records) {
        datas.clear();
        addDatas(records);
    }

    public void addDatas(List<RedPackRecordEntity.Record> records) {
        datas.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra item for the totals row, so an empty list still has 1 item.
        return datas.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position p shows record p - 1, so position 1 is the first record. Position 0 gets null
        // and shows the totals, which are blank until set, e.g. 共发出 25 个红包，共 25.00 元 for an out
        // list with sendCount 25.
        RedPackRecordEntity.Record record = position > 0 ? datas.get(position - 1) : null;
        ((TextView) holder.itemView).setText(record != null ? record.user + "  " + record.time + "  " + record.amount + "元"
                : total == null ? ""
                : isOut ? "共发出 " + total.sendCount + " 个红包，共 " + total.sendAmount + " 元"
                : "共收到 " + total.receiveCount + " 个红包，共 " + total.receiveAmount + " 元");
    }
}
