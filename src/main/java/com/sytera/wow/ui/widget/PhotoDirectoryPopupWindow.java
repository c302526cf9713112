/*
 * A popup that lists photo folders, one row each with the folder's name, its first image, its
 * image count, and a check mark on the row whose directory equals currentDir. Tapping a row
 * reports that PhotoFolder to OnDirectorySelectedListener without closing the popup, and a touch
 * outside closes it. Each row reads currentDir when it is bound, so setCurrentDir moves the mark
 * by changing the field and rebinding the rows.
 */
package com.sytera.wow.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sytera.wow.R;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.PhotoFolder;
import com.sytera.wow.util.ImageLoadUtils;

import java.util.List;

/**
 * 照片选择 目录弹窗
 */
public class PhotoDirectoryPopupWindow extends PopupWindow {
    private Context context;
    private View rootView;
    private ListView lvDirectories;

    /**
     * The list is shared with the adapter and read by the item click handler, so a row's position
     * indexes this list directly.
     */
    private final List<PhotoFolder> folders;
    private String currentDir;

    private OnDirectorySelectedListener listener;

    public void setOnDirectorySelectedListener(OnDirectorySelectedListener listener) {
        this.listener = listener;
    }

    public PhotoDirectoryPopupWindow(Context context, final List<PhotoFolder> folders) {
        // This constructor opens with no directory marked and fills the screen in both directions.
        this(context, folders, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public PhotoDirectoryPopupWindow(Context context, final List<PhotoFolder> folders, String currentDir, int width, int height) {
        super(context);

        this.context = context;
        this.folders = folders;
        this.currentDir = currentDir;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.photo_picker_dir, null);
        setContentView(rootView);

        // 设置弹窗的宽和高
        setWidth(width);
        setHeight(height);

        setTouchable(true);
        // Outside-touchable lets the window receive ACTION_OUTSIDE events, which the interceptor
        // below turns into a dismiss.
        setOutsideTouchable(true);
        setFocusable(true);

        // 设置透明背景
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.popup_window_anim_style);

        // 设置触摸外部监听
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks the outside touch as handled. Any other event returns false
                // and goes on to the popup's content as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        lvDirectories = (ListView) rootView.findViewById(R.id.lvDirectories);
        lvDirectories.setAdapter(new UniversalAdapter<PhotoFolder>(context, R.layout.photo_picker_dir_item, this.folders) {
            @Override
            public void convert(ViewHolder holder, PhotoFolder item) {
                holder.setText(R.id.tvImageDirectory, item.getName());
                ImageView imageView = (ImageView) holder.getView(R.id.ivImage);
                // 加载目录中的第一张图片
                ImageLoadUtils.displayImage("file://" + item.getFirstImagePath(), imageView);
                holder.setText(R.id.tvImageSize, item.getCount() + "张");
                // 选中状态
                View ivSelect = holder.getView(R.id.ivSelect);
                // This is read at bind time from the outer field, so a null currentDir leaves
                // every mark hidden, and a change shows once the rows rebind.
                String selectedDir = PhotoDirectoryPopupWindow.this.currentDir;
                if (selectedDir != null && selectedDir.equals(item.getDir())) {
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    ivSelect.setVisibility(View.GONE);
                }
            }
        });
        lvDirectories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.selected(folders.get(position));
                }
            }
        });
    }

    /**
     * Notifying the adapter rebinds the visible rows so the check mark follows the new directory;
     * the selection listener is not called.
     */
    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
        ((UniversalAdapter) lvDirectories.getAdapter()).notifyDataSetChanged();
    }

    public interface OnDirectorySelectedListener {
        void selected(PhotoFolder folder);
    }
}
