/*
 * Draws a tinted icon above a centred label and blends both between a grey version and a
 * highlight-coloured version. setIcon builds the two tinted drawables, setText sets the label, and
 * setIconAlpha sets the blend. Each setter invalidates so onDraw repaints, and the ones that
 * change size also request layout. onMeasure asks for a 28dp icon, a 4dp gap and one line of text,
 * while onDraw fits the icon into whatever space is actually given.
 */
package com.sytera.wow.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Tab indicator: an icon over a label. The icon and label are drawn in grey, and again in the
 * highlight colour with the alpha given to setIconAlpha (1 on the current tab, 0 elsewhere).
 */
public class ChangeColorView extends View {

    private static final int NORMAL_COLOR = Color.rgb(0x99, 0x99, 0x99);
    private static final int SELECTED_COLOR = Color.rgb(0x80, 0xBB, 0x2F);

    private Drawable normalIcon;
    private Drawable selectedIcon;
    private String text = "";
    private float iconAlpha;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public ChangeColorView(Context context) {
        super(context);
        init();
    }

    public ChangeColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChangeColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setIcon(int resId) {
        // mutate gives each drawable its own state, so the colour filter and alpha set here do not
        // leak into other uses of the same resource.
        normalIcon = getResources().getDrawable(resId).mutate();
        // SRC_IN keeps the icon's shape and paints it in one flat colour.
        normalIcon.setColorFilter(NORMAL_COLOR, PorterDuff.Mode.SRC_IN);
        selectedIcon = getResources().getDrawable(resId).mutate();
        selectedIcon.setColorFilter(SELECTED_COLOR, PorterDuff.Mode.SRC_IN);
        requestLayout();
        invalidate();
    }

    public void setIconAlpha(float alpha) {
        // Clamped to 0..1; for example, 1.3 becomes 1 and -0.2 becomes 0.
        this.iconAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int iconSize = (int) (28 * density);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int width = Math.max(iconSize, textBounds.width()) + getPaddingLeft() + getPaddingRight();
        int height = iconSize + (int) (4 * density) + (int) textPaint.getFontSpacing()
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        int textHeight = (int) textPaint.getFontSpacing();
        int gap = (int) (4 * density);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The icon is square and shrinks to fit. With 100x100 px content, 32 px text and an 8 px
        // gap, it is min(100, 100 - 32 - 8) = 60 px.
        int iconSize = Math.max(0, Math.min(contentWidth, contentHeight - textHeight - gap));
        int left = getPaddingLeft() + (contentWidth - iconSize) / 2;
        // Centres icon, gap and text vertically. In the example above, (100 - 60 - 8 - 32) / 2 =
        // 0, and any negative space clamps to 0.
        int top = getPaddingTop() + Math.max(0, (contentHeight - iconSize - gap - textHeight) / 2);
        // ceil keeps a tiny positive blend visible. At 0.5, ceil(127.5) gives 128 for the
        // highlight and 127 for the grey, which sum to 255.
        int alpha = (int) Math.ceil(255 * iconAlpha);
        // setIcon assigns selectedIcon together with normalIcon, so checking one covers both.
        if (normalIcon != null) {
            normalIcon.setBounds(left, top, left + iconSize, top + iconSize);
            normalIcon.setAlpha(255 - alpha);
            normalIcon.draw(canvas);
            selectedIcon.setBounds(left, top, left + iconSize, top + iconSize);
            selectedIcon.setAlpha(alpha);
            selectedIcon.draw(canvas);
        }
        float x = getPaddingLeft() + contentWidth / 2f;
        // ascent is negative, so subtracting it puts the baseline one ascent below the gap.
        float y = top + iconSize + gap - textPaint.ascent();
        textPaint.setColor(NORMAL_COLOR);
        textPaint.setAlpha(255 - alpha);
        canvas.drawText(text, x, y, textPaint);
        textPaint.setColor(SELECTED_COLOR);
        textPaint.setAlpha(alpha);
        canvas.drawText(text, x, y, textPaint);
    }
}
