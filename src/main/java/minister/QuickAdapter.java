/*
 * A single-layout RecyclerView adapter: onCreateViewHolder inflates layoutResId and createHolder
 * builds the holder by reflection, then onBindViewHolder sets a click handler before calling the
 * subclass's convert, and clicks go through the overridable dispatchItemClick. The data list is
 * shared state: setNewData swaps it, replaceData, addData and remove edit it in place, and each
 * notifies the view.
 */
package minister;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 单布局列表适配器：子类在 convert 中把一条数据绑到一个 ViewHolder 上，
 * ViewHolder 的类型取自子类声明的第二个类型参数（其构造方法接收 item 的 View）。
 */
public abstract class QuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public int layoutResId;
    public List<T> data;
    public OnItemClickListener onItemClickListener;

    public QuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // Null becomes an empty ArrayList, so getItemCount and getItem need no null check.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public QuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public abstract void convert(VH holder, T item);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createHolder(view);
    }

    @SuppressWarnings("unchecked")
    public VH createHolder(View view) {
        // Walks from the runtime class upward and takes the first generic type argument that is a
        // ViewHolder subclass; for class A extends QuickAdapter<Item, AHolder>, the arguments are
        // Item and AHolder, so AHolder is constructed.
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                // Takes the raw class of a parameterized argument; a type variable is not a Class
                // and is skipped, so some superclass declaration must name a concrete holder.
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && RecyclerView.ViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    try {
                        // Needs a public constructor taking exactly one View; any reflection
                        // failure becomes IllegalStateException with the cause attached.
                        return (VH) ((Class<?>) raw).getConstructor(View.class).newInstance(view);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException(getClass().getName());
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured from onBindViewHolder, so a
                // moved row reports its current index and a row being removed is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) dispatchItemClick(v, pos);
            }
        });
        convert(holder, getItem(position));
    }

    public void dispatchItemClick(View view, int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(this, view, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        setNewData(list);
    }

    public void setList(List<T> list) {
        setNewData(list);
    }

    public void replaceData(Collection<? extends T> list) {
        // Passing the current list itself skips the clear, which would otherwise empty it before
        // the copy.
        if (list != data) {
            data.clear();
            if (list != null) data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(QuickAdapter adapter, View view, int position);
    }
}
