// Stand-in for indexablerv (me.yokeyword.indexablerv), which Maven Central does not serve: the app's side of an indexed
// list. It makes the title rows (one per index letter) and the content rows; IndexableLayout groups and sorts the data.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    public interface OnItemContentClickListener<T> {
        /** originalPosition: the index in the list given to setDatas; currentPosition: the row in the list shown. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private List<T> mDatas = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;
    private Runnable mDataObserver;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Replaces the data; the layout regroups it. */
    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        // Regrouping runs here at once, on the caller's thread, through the observer
        // IndexableLayout sets; the library does the pinyin work on a worker thread and shows the
        // result afterwards.
        notifyDataSetChanged();
    }

    List<T> getItems() {
        return mDatas;
    }

    public void notifyDataSetChanged() {
        if (mDataObserver != null) {
            mDataObserver.run();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    void setDataObserver(Runnable observer) {
        mDataObserver = observer;
    }
}
