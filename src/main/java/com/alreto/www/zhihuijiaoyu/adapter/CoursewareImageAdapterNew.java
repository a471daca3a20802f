/*
 * Shows each page held by the CoursewareMaker singleton as a thumbnail cell, followed by one extra
 * cell that adds images. The adapter keeps no copy of the pages: every count, id and bind reads
 * CoursewareMaker at call time. Because of that, a caller that changes pages elsewhere must call
 * changeImages to redraw. A tap on a page records it as selected and tells the listener. Delete
 * removes the page from CoursewareMaker, keeps the selection in range and redraws. Dragging is
 * limited to page cells, and each move the drag library reports is applied to CoursewareMaker at
 * once.
 */
package com.alreto.www.zhihuijiaoyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.courseware.CoursewareMaker;
import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.io.File;

/**
 * The grid of CoursewareMaker's page images, then one cell that adds images. A long press drags a
 * page to another place and shows the delete markers.
 */
public class CoursewareImageAdapterNew extends RecyclerView.Adapter<CoursewareImageAdapterNew.ViewHolder>
        implements DraggableItemAdapter<CoursewareImageAdapterNew.ViewHolder> {

    public interface OnImageChangedListener {
        void onSelectChanged(int selected);

        void onDeleteImage(int deletePos);

        void onOrderChanged(int fromPosition, int toPosition);
    }

    private final Context context;
    private View.OnClickListener addImageListener;
    private OnImageChangedListener listener;
    /**
     * Index of the last tapped page. It is pulled back into range after a delete, and becomes 0
     * when no pages are left.
     */
    private int selected;
    /**
     * Whether page cells show their delete marker. A drag start turns it on; only
     * showDelete(false) turns it off.
     */
    private boolean showDelete;

    public CoursewareImageAdapterNew(Context context) {
        this.context = context;
        // Stable ids let the drag manager follow a cell while pages move; getItemId supplies them.
        setHasStableIds(true);
    }

    public void setAddImageListener(View.OnClickListener addImageListener) {
        this.addImageListener = addImageListener;
    }

    public void setOnSelectChangedListener(OnImageChangedListener listener) {
        this.listener = listener;
    }

    public int getSelected() {
        return selected;
    }

    public int getImgCount() {
        return CoursewareMaker.getInstance().getPageCount();
    }

    public void changeImages() {
        notifyDataSetChanged();
    }

    public void showDelete(boolean show) {
        // Redraws only on a real change, so repeated calls with the same value cost nothing.
        if (showDelete != show) {
            showDelete = show;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add cell, which always sits after the last page.
        return getImgCount() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the page object itself, so it follows that page to its new position
        // after a move; the add cell uses the fixed id -2.
        return position < getImgCount()
                ? System.identityHashCode(CoursewareMaker.getInstance().getPageByPos(position)) : -2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_courseware_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The add cell's position equals the page count; with 3 pages, positions 0 to 2 are pages
        // and 3 is the add cell.
        boolean add = position == getImgCount();
        holder.tvAdd.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.tvDelete.setVisibility(showDelete && !add ? View.VISIBLE : View.GONE);
        if (add) {
            // A recycled page cell may still have a Glide load pending; clearing it keeps an old
            // page image out of the add cell.
            Glide.clear(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
            holder.itemView.setOnClickListener(addImageListener);
            return;
        }
        Glide.with(context).load(new File(CoursewareMaker.getInstance().getPageByPos(position).path))
                .centerCrop().into(holder.ivImage);
        // The position is read when the click happens, not captured at bind time, because moves
        // and deletes shift positions without a rebind.
        holder.itemView.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            if (listener != null) {
                listener.onSelectChanged(selected);
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // The page is removed from the shared model first, so getImgCount below already counts
            // one page fewer.
            CoursewareMaker.getInstance().removePage(pos);
            // Example: 3 pages, selected 2, page 2 deleted; the count drops to 2, 2 >= 2, so
            // selected becomes 1.
            if (selected >= getImgCount()) {
                selected = Math.max(0, getImgCount() - 1);
            }
            // A full redraw is used because every cell after pos shifts down by one.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onDeleteImage(pos);
            }
        });
    }

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int position, int x, int y) {
        // Only page cells can be dragged; the add cell at position getImgCount() cannot.
        return position < getImgCount();
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ViewHolder holder, int position) {
        // Keeps a dragged page between the first and last page, so it can never pass the add cell.
        return new ItemDraggableRange(0, getImgCount() - 1);
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // No-op moves are skipped, so the model and the listener are not touched.
        if (fromPosition == toPosition) {
            return;
        }
        CoursewareMaker.getInstance().movePage(fromPosition, toPosition);
        if (listener != null) {
            listener.onOrderChanged(fromPosition, toPosition);
        }
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // A drop onto the add cell's position is refused.
        return dropPosition < getImgCount();
    }

    @Override
    public void onItemDragStarted(int position) {
        // The field is set directly, so delete markers stay visible after the drag until
        // showDelete(false) is called.
        showDelete = true;
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Rebinds every cell after the drag so the images and click handlers match the model's new
        // order.
        notifyDataSetChanged();
    }

    static class ViewHolder extends AbstractDraggableItemViewHolder {
        final ImageView ivImage;
        final View tvAdd;
        final View tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
