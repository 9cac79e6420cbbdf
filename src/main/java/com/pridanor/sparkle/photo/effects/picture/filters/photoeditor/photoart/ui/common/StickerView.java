package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view filling the photo area that draws one movable bitmap, placed by its centre, scale and
 * angle. While selected (focusable) it draws a frame with handles at the corners of the bitmap:
 * close top-left, rotate top-right, edit bottom-left (editable stickers only) and scale
 * bottom-right. It also keeps the text style it was made with, so a caption can be edited again.
 */
public class StickerView extends View {
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAG = 1;
    private static final int TOUCH_ROTATE = 2;
    private static final int TOUCH_SCALE = 3;
    private static final float MIN_SCALE = 0.2f;

    private final boolean editable;
    private final float handleRadius;
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    /**
     * Set when the bitmap was placed before the view had a size; onSizeChanged centres it.
     */
    private boolean centrePending;
    private float centerX, centerY, scale = 1.0f, angle;
    private int touchMode = TOUCH_NONE;
    private float lastX, lastY, startScale, startDistance, startAngle, startTouchAngle;
    private ColorFilter tint;
    private String text = "";
    private String color = "#ffffff";
    private String font = "";
    private int align = 1;
    private int circle = 0;
    private boolean editing;

    public StickerView(Context context, boolean editable) {
        super(context);
        this.editable = editable;
        this.handleRadius = DimensionUtils.dpToPx(context, 12.0f);
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setStrokeWidth(DimensionUtils.dpToPx(context, 1.0f));
        this.framePaint.setColor(Color.WHITE);
        this.handlePaint.setColor(Color.WHITE);
    }

    /**
     * With place true the bitmap is centred at its natural size and angle 0; with place false only
     * the bitmap changes, keeping position, scale and angle.
     */
    public void setBitmap(Bitmap bitmap, boolean place) {
        this.bitmap = bitmap;
        if (place) {
            this.scale = 1.0f;
            this.angle = 0.0f;
            this.centerX = getWidth() / 2.0f;
            this.centerY = getHeight() / 2.0f;
            this.centrePending = getWidth() == 0;
        }
        updateMatrix();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.centrePending && this.bitmap != null) {
            this.centrePending = false;
            this.centerX = w / 2.0f;
            this.centerY = h / 2.0f;
            updateMatrix();
        }
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        invalidate();
    }

    /**
     * The bounds of the drawn bitmap in the view's coordinates (of the rotated bitmap, the
     * upright box around it); empty without a bitmap.
     */
    public RectF getContentRect() {
        RectF rect = new RectF();
        if (this.bitmap != null) {
            rect.set(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
            this.matrix.mapRect(rect);
        }
        return rect;
    }

    public boolean hitsCloseButton(int x, int y) {
        return hitsCorner(0, x, y);
    }

    public boolean hitsRotateHandle(int x, int y) {
        return hitsCorner(1, x, y);
    }

    public boolean hitsEditButton(int x, int y) {
        return this.editable && hitsCorner(2, x, y);
    }

    public boolean hitsScaleHandle(int x, int y) {
        return hitsCorner(3, x, y);
    }

    /**
     * Only a selected sticker takes touches: the handles close, rotate and scale it, the edit
     * handle is left to the activity, and a drag inside the bitmap moves it. A touch anywhere
     * else returns false so it reaches the views underneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isFocusable() || this.bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchMode = TOUCH_NONE;
                if (hitsCorner(0, x, y)) {
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(this);
                    }
                } else if (hitsCorner(1, x, y)) {
                    this.touchMode = TOUCH_ROTATE;
                    this.startAngle = this.angle;
                    this.startTouchAngle = angleTo(x, y);
                } else if (this.editable && hitsCorner(2, x, y)) {
                    // The activity opens the editor for it.
                    this.touchMode = TOUCH_NONE;
                } else if (hitsCorner(3, x, y)) {
                    this.touchMode = TOUCH_SCALE;
                    this.startScale = this.scale;
                    this.startDistance = (float) Math.hypot(x - this.centerX, y - this.centerY);
                } else if (getContentRect().contains(x, y)) {
                    this.touchMode = TOUCH_DRAG;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.touchMode == TOUCH_DRAG) {
                    this.centerX += x - this.lastX;
                    this.centerY += y - this.lastY;
                } else if (this.touchMode == TOUCH_ROTATE) {
                    this.angle = this.startAngle + angleTo(x, y) - this.startTouchAngle;
                } else if (this.touchMode == TOUCH_SCALE && this.startDistance > 0) {
                    this.scale = Math.max(MIN_SCALE, this.startScale
                            * (float) Math.hypot(x - this.centerX, y - this.centerY) / this.startDistance);
                }
                updateMatrix();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.touchMode = TOUCH_NONE;
                break;
            default:
                break;
        }
        this.lastX = x;
        this.lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bitmap == null) {
            return;
        }
        // Text stickers carry their colour in the bitmap; others are tinted once a colour is set.
        this.bitmapPaint.setColorFilter(this.text.length() == 0 ? this.tint : null);
        canvas.drawBitmap(this.bitmap, this.matrix, this.bitmapPaint);
        if (isFocusable()) {
            float[] p = corners();
            canvas.drawLine(p[0], p[1], p[2], p[3], this.framePaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], this.framePaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], this.framePaint);
            canvas.drawLine(p[4], p[5], p[0], p[1], this.framePaint);
            for (int corner = 0; corner < 4; corner++) {
                if (corner != 2 || this.editable) {
                    canvas.drawCircle(p[corner * 2], p[corner * 2 + 1], this.handleRadius, this.handlePaint);
                }
            }
        }
    }

    /**
     * Maps the bitmap to the view: its centre to (centerX, centerY), scaled, then rotated.
     */
    private void updateMatrix() {
        if (this.bitmap == null) {
            return;
        }
        this.matrix.setTranslate(-this.bitmap.getWidth() / 2.0f, -this.bitmap.getHeight() / 2.0f);
        this.matrix.postScale(this.scale, this.scale);
        this.matrix.postRotate(this.angle);
        this.matrix.postTranslate(this.centerX, this.centerY);
    }

    /**
     * The bitmap's corners in the view: top-left, top-right, bottom-left, bottom-right (x, y each).
     */
    private float[] corners() {
        float w = this.bitmap.getWidth();
        float h = this.bitmap.getHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        this.matrix.mapPoints(points);
        return points;
    }

    private boolean hitsCorner(int corner, float x, float y) {
        if (this.bitmap == null) {
            return false;
        }
        float[] points = corners();
        return Math.hypot(x - points[corner * 2], y - points[corner * 2 + 1]) <= this.handleRadius;
    }

    private float angleTo(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - this.centerY, x - this.centerX));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return this.text;
    }

    /**
     * Stores the colour (a Color.parseColor string); a sticker without text is drawn in it.
     */
    public void setColor(String color) {
        this.color = color;
        this.tint = new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        invalidate();
    }

    public String getColor() {
        return this.color;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getFont() {
        return this.font;
    }

    public void setAlign(Integer align) {
        this.align = align;
    }

    public int getAlign() {
        return this.align;
    }

    public void setCircle(Integer circle) {
        this.circle = circle;
    }

    public int getCircle() {
        return this.circle;
    }

    public void setEdit(boolean editing) {
        this.editing = editing;
    }

    public boolean isEditing() {
        return this.editing;
    }
}
