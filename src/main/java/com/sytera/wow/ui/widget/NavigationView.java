/*
 * A title bar built in code from styled attributes: a single-line title TextView on the left with
 * an optional left icon, and an optional right ImageView. Title taps reach the nested
 * OnClickListener as leftClick and right-icon taps as rightClick. That listener is set through an
 * overload of setOnClickListener that takes the nested type. The setters store each value and push
 * it straight to the child views; setTitleLeftDrawable rebuilds the left icon, its bounds and the
 * padding whenever the icon or its visibility changes.
 */
package com.sytera.wow.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytera.library.common.util.DensityUtil;
import com.sytera.wow.R;

public class NavigationView extends RelativeLayout implements View.OnClickListener {
    private Drawable leftIcon;
    private boolean leftIconVisible;
    private String text;
    private int textSize;
    private int textColor;
    private Drawable rightIcon;
    private boolean rightIconVisible;

    private int defaultTextColor = 0xFFA9A9A9;
    private int defaultTextSize = 12;

    private RelativeLayout.LayoutParams titleParams;
    private RelativeLayout.LayoutParams rightParams;

    private TextView textView;
    private ImageView rightImageView;

    /**
     * This is attached only to the right image view, which passes this class as its listener; the
     * title view has its own anonymous listener below.
     */
    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            switch (v.getId()) {
                case R.id.navigation_view_right_image_id:
                    onClickListener.rightClick();
                    break;
                case R.id.navigation_view_title_id:
                    onClickListener.leftClick();
                    break;
            }
        }
    }

    /**
     * Inside this class the name OnClickListener means this interface, so platform listeners must
     * be written as View.OnClickListener.
     */
    public interface OnClickListener {
        public void leftClick();

        public void rightClick();
    }

    private OnClickListener onClickListener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by raw index into the NavigationView styleable. Unset drawables and
        // text come back null, and both icons default to visible. The array is recycled before any
        // view is built.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        leftIcon = typedArray.getDrawable(12);
        leftIconVisible = typedArray.getBoolean(13, true);
        text = typedArray.getString(3);
        textSize = typedArray.getDimensionPixelSize(4, defaultTextSize);
        textColor = typedArray.getColor(14, defaultTextColor);
        rightIcon = typedArray.getDrawable(15);
        rightIconVisible = typedArray.getBoolean(16, true);
        typedArray.recycle();

        textView = new TextView(context);
        textView.setId(R.id.navigation_view_title_id);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setWidth(100);
        textView.setSingleLine(true);
        textView.setFocusable(false);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.leftClick();
            }
        });

        rightImageView = new ImageView(context);
        rightImageView.setId(R.id.navigation_view_right_image_id);
        rightImageView.setOnClickListener(this);
        rightImageView.setImageDrawable(rightIcon);
        rightImageView.setFocusable(false);

        // The title fills the whole bar, and the right image view is added after it, so it is
        // drawn on top of the title at the right edge.
        titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        titleParams.addRule(CENTER_VERTICAL, TRUE);
        // Runs after textView exists because it sets the title's compound drawables. With the icon
        // visible, which is the default, a null leftIcon leaves the title without an icon.
        setTitleLeftDrawable();

        rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        rightParams.addRule(CENTER_IN_PARENT, TRUE);

        addView(textView, titleParams);
        addView(rightImageView, rightParams);
        // Visibility is applied after both children are added; GONE takes the right icon out of
        // layout instead of only hiding it.
        rightImageView.setVisibility(rightIconVisible ? View.VISIBLE : View.GONE);

        setFocusable(true);
    }

    /**
     * This overloads View.setOnClickListener with the nested type. A null listener makes both taps
     * do nothing.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setLeftIcon(Drawable leftIcon) {
        this.leftIcon = leftIcon;
        setTitleLeftDrawable();
    }

    public void setLeftIconRes(int resId) {
        this.leftIcon = getResources().getDrawable(resId);
        setTitleLeftDrawable();
    }

    /**
     * Reapplies the drawable. Turning the icon on shows nothing unless leftIcon is set.
     */
    public void setLeftIconVisible(boolean leftIconVisible) {
        this.leftIconVisible = leftIconVisible;
        setTitleLeftDrawable();
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(this.text);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textView.setTextSize(textSize);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textView.setTextColor(textColor);
    }

    public void setRightIcon(Drawable rightIcon) {
        this.rightIcon = rightIcon;
        rightImageView.setImageDrawable(rightIcon);
    }

    public void setRightIconVisible(boolean rightIconVisible) {
        this.rightIconVisible = rightIconVisible;
        rightImageView.setVisibility(rightIconVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * When the icon is visible, it is sized to 35 by 35 pixels, and both the icon gap and the left
     * padding are 30 pixels; a null icon clears the compound drawable but keeps the padding. When
     * hidden, a transparent drawable keeps a left inset instead: on a 2x screen, 10 dp and 40 dp
     * become 20 and 80 pixels, giving bounds of 20 by 60.
     */
    private void setTitleLeftDrawable() {
        if (leftIconVisible) {
            int margin = 30;
            int width = 35;

            if (leftIcon != null)
                leftIcon.setBounds(0, 0, width, width);
            textView.setCompoundDrawables(leftIcon, null, null, null);
            textView.setCompoundDrawablePadding(margin);
            textView.setPadding(margin, 0, 0, 0);
        } else {
            Drawable emptyDrawable = getResources().getDrawable(android.R.color.transparent);
            int width = DensityUtil.dip2px(getContext(), 10);
            int margin = DensityUtil.dip2px(getContext(), 40);

            // The visible branch does not reset this centered gravity, so the title stays centered
            // after the icon is shown again.
            textView.setGravity(Gravity.CENTER);
            emptyDrawable.setBounds(0, 0, width, margin - width);
            textView.setCompoundDrawables(emptyDrawable, null, null, null);
        }
    }

}
