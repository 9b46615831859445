/*
 * Grid of picked image paths with an optional add button, capped at max images and defaulting to
 * four columns. Layout attributes give the cap, add icon, icon placement and display-only mode;
 * the constructor reads them before building the shared data list and adapter. In edit mode the
 * list holds the ADD_LABEL sentinel, at the front when addIconPosition is 0 and at the end
 * otherwise, removed once max images are present and restored on delete. The add button opens the
 * multi-select gallery, and the host activity must forward its result to onActivityResult, which
 * appends the chosen paths.
 */
package com.zenvevel.projectmanager.myView.imagePickView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.ShowImagesActivity;
import com.zenvevel.projectmanager.base.AppManager;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义多选九宫格选择器
 */
public class ImagePickerView extends GridView {
    /**
     * Sentinel entry that marks the add button's cell in data; it is never returned by
     * getPictures.
     */
    public static final String ADD_LABEL = "add_label";
    /**
     * Static, so a new code set through setRequestCode or openGallery(int) applies to every
     * ImagePickerView instance.
     */
    public static int REQUEST_CODE = 11001;
    private Context context;
    private ImageLoader loader;
    private int max;
    private int lineMax;
    private int spacing;
    private int addRes;
    private int addIconPosition;
    private int item_layout_res;
    private ArrayList<String> data;
    private boolean onlyShow;
    private boolean numColumnsSet;
    private ImagePickerAdapter adapter;
    private CallBack2 callBack2;

    public ImagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Image loader handed to the gallery screen; it loads each url with Glide.
        loader = ((context1, url, imageView) -> Glide.with(context1).load(url).into(imageView));
        max = 9;
        lineMax = 4;
        spacing = 20;
        this.context = context;
        parseAttrs(attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by two keeps the size below the two mode bits of a MeasureSpec; AT_MOST with
        // this huge height lets the grid size itself to all rows, for example inside a scroll
        // view.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private void parseAttrs(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImagePickerView);
        // Attributes are read by styleable index; max falls back to 9, which replaces the default
        // set in the constructor.
        max = ta.getInt(4, 9);
        addRes = ta.getResourceId(0, R.mipmap.icon_add_img);
        addIconPosition = ta.getInt(1, 0);
        onlyShow = ta.getBoolean(5, false);
        item_layout_res = ta.getResourceId(3, R.layout.item_image_picker_default_layout);
        ta.recycle();
        // Checked separately so that a column count given in XML is not overwritten by lineMax in
        // init.
        TypedArray columnsTa = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.numColumns});
        numColumnsSet = columnsTa.hasValue(0);
        columnsTa.recycle();
    }

    private void init() {
        setSelector(R.color.transparent);
        // A grid without an explicit column count gets lineMax (4) columns.
        if(!numColumnsSet) {
            setNumColumns(lineMax);
        }
        data = new ArrayList<>();
        // Edit mode starts with only the add button, so an empty grid still offers a way to pick
        // images.
        if(!onlyShow) {
            data.add(ADD_LABEL);
        }
        adapter = new ImagePickerAdapter(context, item_layout_res, addRes, onlyShow, data, new CallBack() {
            @Override
            public void onAddClick() {
                if (callBack2 != null) {
                    callBack2.onAddClick2();
                }
                // callBack2 is told first, then the gallery opens regardless of whether a listener
                // is set.
                openGallery();
            }

            @Override
            public void onDelClick(int position) {
                removeItem(position);
            }

            @Override
            public void onImgClick(int position) {
                // Only display-only grids open the viewer; there data has no sentinel, so position
                // matches the index in getPictures().
                if(onlyShow) {
                    Activity activity = AppManager.getInstance().getCurActivity();
                    Intent intent = new Intent(activity, ShowImagesActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("images", getPictures());
                    activity.startActivity(intent);
                }
            }
        });
        setAdapter(adapter);
    }

    public void clearData() {
        data.clear();
        if(!onlyShow) {
            data.add(ADD_LABEL);
        }
        adapter.notifyDataSetChanged();
    }

    public void addItem(String item) {
        // Empty or null paths are ignored; getRealSize may put the sentinel back as a side effect.
        if(TextUtils.isEmpty(item)) return;
        int size = getRealSize();
        if(size >= max) return;
        size ++;
        // Example with max 9: eight images plus sentinel gives size 9 after the increment, so the
        // sentinel is dropped and the ninth image is appended.
        if(size == max && !onlyShow) {
            data.remove(ADD_LABEL);
        }
        // 添加按钮在末尾时，新图片插在按钮之前
        if(addIconPosition != 0 && !onlyShow && data.contains(ADD_LABEL)) {
            data.add(data.size() - 1, item);
        } else {
            data.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies at most the remaining slots; with max 9 and 3 images, picking 10 keeps the first 6,
     * drops the sentinel and appends them.
     */
    public void addItems(List<String> list) {
        if(list == null || list.isEmpty()) return;
        int size = getRealSize();
        int remain = max - size;
        if(list.size() > remain) {
            list = list.subList(0, remain);
        }
        if(list.size() == remain) {
            if(!onlyShow) {
                data.remove(ADD_LABEL);
            }
            data.addAll(list);
        }
        if(list.size() < remain) {
            if(addIconPosition != 0 && !onlyShow) {
                // With the sentinel at the end its index equals size, so inserting there keeps new
                // images before the button.
                data.addAll(size, list);
            } else {
                data.addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Removing an image always leaves fewer than max, so the add button is put back at its
     * configured end if it was gone.
     */
    private void removeItem(int position) {
        data.remove(position);
        if(!onlyShow && !data.contains(ADD_LABEL)) {
            if(addIconPosition == 0) {
                data.add(0, ADD_LABEL);
            }else {
                data.add(ADD_LABEL);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the image count without the sentinel; if below max in edit mode with no sentinel, it
     * also inserts one.
     */
    private int getRealSize() {
        boolean containAddIcon = data.contains(ADD_LABEL);
        int size = containAddIcon ? data.size() - 1: data.size();
        if(size < max && !containAddIcon && !onlyShow) {
            if (addIconPosition == 0) {
                data.add(0, ADD_LABEL);
            } else {
                data.add(ADD_LABEL);
            }
        }
        return size;
    }


    private void openGallery() {
        Activity activity = AppManager.getInstance().getCurActivity();
        if(activity == null) return;
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                .needWaterMask(true)
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(context,R.color.main_color))
                .statusBarColor(ContextCompat.getColor(context, R.color.main_color))
                .backResId(R.mipmap.btn_back)
                .title("请选择图片")
                .needCamera(true)
                .maxNum(max - getRealSize())
                .build();
        ImgSelActivity.startActivity(activity, config, REQUEST_CODE);
    }

    /**
     * Must be called from the host activity's onActivityResult; selected paths come in the
     * "result" string list extra.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            addItems(data.getStringArrayListExtra("result"));
        }
    }

    public void setRequestCode(int requestCode) {
        REQUEST_CODE = requestCode;
    }

    public void setCallBack2(CallBack2 callBack2) {
        this.callBack2 = callBack2;
    }

    public void openGallery(int requestCode) {
        REQUEST_CODE = requestCode;
        openGallery();
    }

    public ArrayList<String> getPictures() {
        // A copy, so callers cannot change the grid's own list; remove(Object) drops the sentinel
        // by value.
        ArrayList<String> temp = new ArrayList<>(data);
        temp.remove(ADD_LABEL);
        return temp;
    }

    public interface CallBack2 {
        void onAddClick2();
    }

    public interface CallBack {
        void onAddClick();
        void onDelClick(int position);
        void onImgClick(int position);
    }



}
