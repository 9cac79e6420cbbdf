package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.DimensionUtils;

/**
 * A list of square items built in code, one per string. By default each item is a colour swatch
 * of its string (Color.parseColor); adapters that show something else build and bind their own
 * views. A tap hands the item's view and string to onItemClick.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    final String[] items;
    final Context context;
    final int itemSize;

    /**
     * An item size of 0 or less (a list not laid out yet, or none given) takes 60 dp.
     */
    protected ItemAdapter(String[] items, Context context, int itemSize) {
        this.items = items;
        this.context = context;
        this.itemSize = itemSize > 0 ? itemSize : DimensionUtils.dpToPx(context, 60.0f);
    }

    protected View createItemView() {
        return new View(this.context);
    }

    protected void bindItem(View view, String item) {
        view.setBackgroundColor(Color.parseColor(item));
    }

    protected abstract void onItemClick(View view, String item);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createItemView();
        view.setLayoutParams(new RecyclerView.LayoutParams(this.itemSize, this.itemSize));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.item = this.items[position];
        bindItem(holder.itemView, holder.item);
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        String item;

        ItemHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onItemClick(view, this.item);
        }
    }
}
