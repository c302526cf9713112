/*
 * Lets the user pick local JPEG and PNG images, grouped by directory, up to a limit, and returns
 * their paths to the caller. onCreate reads the limit and preselected paths from the intent and
 * starts fetchImages. That scans MediaStore on a background thread, builds one PhotoFolder per
 * directory and picks the fullest one; handler then fills the grid and builds the directory popup
 * on the main thread. Choosing a folder in the popup calls selected, which swaps in a new adapter.
 * Every adapter shares the activity's selectedImages list, so picks survive folder switches, and
 * submit returns that list with a compress flag.
 */
package com.sytera.wow.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytera.wow.R;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.PhotoFolder;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.PhotoDirectoryPopupWindow;
import com.sytera.wow.util.ImageLoadUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Multi-Photo Pick
 */
public class PhotoPickActivity extends Activity implements PhotoDirectoryPopupWindow.OnDirectorySelectedListener, View.OnClickListener {

    private GridView gvImages;

    /**
     * Directory shown in the grid. The scan thread sets it to the folder holding the most images,
     * and selected changes it later; null after the scan means no image was found.
     */
    private File currentImageDirectory;
    private List<String> images;
    private ProgressDialog progressDialog;
    /**
     * Filled by the scan thread, one entry per directory, and read on the main thread only after
     * handler receives its message.
     */
    private List<PhotoFolder> photoFolders = new ArrayList<>();
    private PhotoDirectoryPopupWindow photoDirectoryPopupWindow;
    /**
     * Sum of the per-folder image counts from the scan, shown in tvImageCount after the first
     * load.
     */
    private int totalImageCount = 0;
    private TextView tvSelectedDirectory;
    private TextView tvImageCount;
    private ImagesAdapter imageAdapter;

    private CheckBox cbCompress;
    private TextView btnSubmit;
    private List<String> selectedImages;
    private RelativeLayout bottom;

    private NavigationView topbar;

    /**
     * Used when the intent carries no limit.
     */
    private static final int DEFAULT_NUM = 3;
    private static final String EXTRA_SELECT_IMAGES = "selected_images";
    private static final String EXTRA_MAX_MUN = "max_num";
    private int limitSelectCount;

    public static Intent getCallingIntent(Context context, ArrayList<String> selectedImages, int maxCount) {
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra(EXTRA_MAX_MUN, maxCount);
        intent.putStringArrayListExtra(EXTRA_SELECT_IMAGES, selectedImages);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pick);

        // limitSelectCount caps the size of selectedImages; preselected paths from the intent
        // already count toward that cap.
        limitSelectCount = getIntent().getIntExtra(EXTRA_MAX_MUN, DEFAULT_NUM);
        selectedImages = getIntent().getStringArrayListExtra(EXTRA_SELECT_IMAGES);
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }

        if (topbar == null) {
            topbar = (NavigationView) findViewById(R.id.topBar);
            topbar.setOnClickListener(new NavigationView.OnClickListener() {
                @Override
                public void leftClick() {
                    onBackPressed();
                }

                @Override
                public void rightClick() {
                }
            });
        }

        cbCompress = (CheckBox) findViewById(R.id.cbCompress);
        gvImages = (GridView) findViewById(R.id.gvImages);
        tvSelectedDirectory = (TextView) findViewById(R.id.tvSelectedDirectory);
        tvImageCount = (TextView) findViewById(R.id.tvTotal);
        bottom = (RelativeLayout) findViewById(R.id.bottom);

        tvSelectedDirectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup exists only after a scan that found images, so taps before that, or
                // when nothing was found, do nothing.
                if (photoDirectoryPopupWindow != null) {
                    if (currentImageDirectory != null) {
                        photoDirectoryPopupWindow.setCurrentDir(currentImageDirectory.getAbsolutePath());
                    }
                    //设置动画
                    photoDirectoryPopupWindow.setAnimationStyle(R.style.popup_window_anim_style);
                    photoDirectoryPopupWindow.showAsDropDown(bottom, 0, 0);
                    //设置背景颜色变暗
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // Dims the activity window while the popup is open; the dismiss listener set
                    // in initPhotoPickPopupWindow restores alpha 1.0.
                    lp.alpha = .3f;
                    getWindow().setAttributes(lp);
                }
            }
        });

        btnSubmit = (TextView) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        fetchImages();
    }

    @Override
    public void selected(PhotoFolder folder) {
        // Lists the chosen folder again with the same extension filter the scan used, so files
        // added since the scan also appear.
        currentImageDirectory = new File(folder.getDir());
        images = Arrays.asList(currentImageDirectory.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg");
            }
        }));
        // The new adapter gets the same selectedImages list, so paths picked in other folders stay
        // selected and still count toward the limit.
        imageAdapter = new ImagesAdapter(getApplicationContext(), R.layout.photo_picker_image_item, images, currentImageDirectory.getAbsolutePath(), selectedImages);
        gvImages.setAdapter(imageAdapter);
        // Here the label shows the folder's own count, whereas loadImagesToGridView shows the
        // total across all folders.
        tvImageCount.setText(images.size() + "张");
        tvSelectedDirectory.setText(folder.getName());
        photoDirectoryPopupWindow.dismiss();
    }


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views. It treats any message the same way, without checking its code.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();

            // The scan leaves currentImageDirectory null when the cursor was null or gave no
            // usable path; then no grid or popup is built, and submit falls back to onBackPressed.
            if (currentImageDirectory == null) {
                Toast.makeText(getApplicationContext(), "没有找到图片", Toast.LENGTH_SHORT).show();
                return;
            }

            loadImagesToGridView();

            initPhotoPickPopupWindow();
        }
    };

    private void fetchImages() {
        // Without mounted external storage no dialog is shown and no scan starts, so the grid
        // stays empty.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog = ProgressDialog.show(this, null, "正在加载...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResovler = PhotoPickActivity.this.getContentResolver();

                //select mime type equal image/jpeg,image/png
                Cursor mCursor = mContentResovler.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);

                // Directories already seen; only the first image met in each directory creates a
                // PhotoFolder.
                HashSet<String> imagePaths = new HashSet<>();
                int largestSize = 0;
                String firstImagePath = null;

                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        if (firstImagePath == null) {
                            firstImagePath = path;
                        }

                        File parentFile = new File(path).getParentFile();
                        if (parentFile == null) continue;
                        String dirPath = parentFile.getAbsolutePath();
                        if (imagePaths.contains(dirPath)) continue;
                        imagePaths.add(dirPath);


                        PhotoFolder photoFolder = new PhotoFolder();
                        photoFolder.setDir(dirPath);
                        // Rows come sorted by DATE_MODIFIED ascending, so the path stored as a
                        // folder's first image is its earliest-modified one.
                        photoFolder.setFirstImagePath(path);

                        //get image count in photo folder
                        int picSize = parentFile.list(new FilenameFilter() {
                            public boolean accept(File dir, String filename) {
                                return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg");
                            }
                        }).length;

                        // The count comes from listing the directory by file extension, not from
                        // MediaStore rows, so it covers every .jpg, .jpeg and .png file found
                        // there.
                        totalImageCount += picSize;
                        photoFolder.setCount(picSize);
                        photoFolders.add(photoFolder);

                        // Keeps the directory with the most files; e.g. folders of 40 and 12
                        // images leave the 40-image one as the starting grid, and on a tie the
                        // earlier folder stays.
                        if (picSize > largestSize) {
                            largestSize = picSize;
                            currentImageDirectory = parentFile;
                        }
                    }
                    mCursor.close();
                }

                //notify the UI thread that scanning has finished
                handler.sendEmptyMessage(0x110);
            }
        }).start();
    }

    private void loadImagesToGridView() {
        // Runs on the main thread once the scan has set currentImageDirectory; the bare file names
        // become the adapter's items, and convert joins each one with the directory path.
        images = Arrays.asList(currentImageDirectory.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg");
            }
        }));
        imageAdapter = new ImagesAdapter(getApplicationContext(), R.layout.photo_picker_image_item, images, currentImageDirectory.getAbsolutePath(), selectedImages);
        gvImages.setAdapter(imageAdapter);

        tvImageCount.setText(totalImageCount + "张");
    }

    private void initPhotoPickPopupWindow() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int mScreenHeight = outMetrics.heightPixels;

        // The popup is 70% of the screen height, e.g. 1344 pixels on a screen 1920 pixels high.
        photoDirectoryPopupWindow = new PhotoDirectoryPopupWindow(this,
                photoFolders, currentImageDirectory.getAbsolutePath(),
                -1, (int) (mScreenHeight * 0.7));

        photoDirectoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景颜色
                WindowManager.LayoutParams lp = PhotoPickActivity.this.getWindow().getAttributes();
                lp.alpha = 1.0f;
                PhotoPickActivity.this.getWindow().setAttributes(lp);
            }
        });

        //注册目录选中回调
        photoDirectoryPopupWindow.setOnDirectorySelectedListener(this);
    }

    /**
     * return selected photos to the calling activity
     */
    private void returnData() {
        Intent intent = new Intent();
        // The adapter's list is the same object as selectedImages, preselected paths included; the
        // cast holds because that list comes from getStringArrayListExtra or new ArrayList.
        intent.putStringArrayListExtra("picked_photos", (ArrayList<String>) imageAdapter.getSelectedImages());
        // The flag is the inverse of the checkbox: checked gives false, unchecked gives true.
        intent.putExtra("photo_compress_flag", !cbCompress.isChecked());
        setResult(RESULT_OK, intent);

        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Without an adapter no scan result was shown, so submit just leaves without setting a
        // result.
        if (imageAdapter != null) {
            returnData();
        } else {
            onBackPressed();
        }
    }

    private class ImagesAdapter extends UniversalAdapter<String> {

        private String dir;
        /**
         * Replaced by the caller's list whenever one is passed, so picks are made on that shared
         * list, not on a copy.
         */
        private List<String> selectedImages = new ArrayList<>();

        public ImagesAdapter(Context context, int layoutId, List<String> datas, String dir, List<String> selectedImages) {
            super(context, layoutId, datas);
            this.dir = dir;
            if (selectedImages != null) {
                this.selectedImages = selectedImages;
            }
        }

        @Override
        public void convert(ViewHolder holder, final String item) {
            // Resets the cell to placeholders first, since GridView reuses cells and a reused one
            // would otherwise keep the previous item's image and mark.
            holder.setImageResource(R.id.ivImage, R.mipmap.no_image);
            holder.setImageResource(R.id.ibtnSelect, R.mipmap.photo_unselected);

            final ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
            final ImageView ibtnSelect = (ImageView) holder.getView(R.id.ibtnSelect);

            // This full path is what selectedImages stores and what the caller finally receives.
            final String path = dir + "/" + item;
            ImageView imageView = (ImageView) holder.getView(R.id.ivImage);
            ImageLoadUtils.displayImage("file://" + path, imageView);

            // Clears any dim overlay left on a reused cell; the check at the end puts it back for
            // selected paths.
            ivImage.setColorFilter(null);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedImages.contains(path)) {
                        selectedImages.remove(path);
                        ibtnSelect.setImageResource(R.mipmap.photo_unselected);
                        ivImage.setColorFilter(null);
                    } else {
                        // A new pick is accepted only below the limit; e.g. with limit 3 and three
                        // paths already chosen, 3 > 3 fails and the toast shows instead.
                        if (limitSelectCount > selectedImages.size()) {
                            selectedImages.add(path);
                            ibtnSelect.setImageResource(R.mipmap.photo_selected);
                            ivImage.setColorFilter(Color.parseColor("#77000000"));
                        } else {
                            Toast.makeText(getApplicationContext(), String.format("你只能选择%d张照片", limitSelectCount), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The submit label follows the shared list: e.g. two picks under limit 3 show
                    // (2/3), and with none the button is disabled.
                    if (selectedImages.size() == 0) {
                        btnSubmit.setText("完成");
                        btnSubmit.setEnabled(false);
                    } else {
                        btnSubmit.setText(String.format("完成(%d/%d)", selectedImages.size(), limitSelectCount));
                        btnSubmit.setEnabled(true);
                    }
                }
            });

            // Restores the selected look for paths already in the shared list, including
            // preselected ones and those picked in another folder.
            if (selectedImages.contains(path)) {
                ibtnSelect.setImageResource(R.mipmap.photo_selected);
                ivImage.setColorFilter(Color.parseColor("#77000000"));
            }
        }

        public List<String> getSelectedImages() {
            return selectedImages;
        }
    }
}
