/*
 * Drawable that paints a thin white rectangle with thicker white L-shaped marks on its four
 * corners, like a viewfinder frame. setBounds widens the given rect by half the padding on each
 * side, and draw insets by the same half, so the thin rectangle lands on the rect the caller
 * passed. The padding is in dp and is turned into pixels by dpToPx on every use, with the Context
 * given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CornerFrameDrawable extends Drawable {
    /**
     * Padding in dp; half of its pixel value is both the inset used by draw and the growth used by
     * setBounds.
     */
    public int padding = 50;
    public Paint borderPaint = new Paint();
    public Paint cornerPaint = new Paint();
    public Context context;

    public CornerFrameDrawable(Context context) {
        borderPaint.setARGB(200, 50, 50, 50);
        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);

        cornerPaint.setARGB(200, 50, 50, 50);
        // A 7 px stroke is centred on its line and spreads 3.5 px to each side, so the 3.5f
        // offsets in draw stretch some corner arms by that much and the two strokes cover the
        // outer corner squarely.
        cornerPaint.setStrokeWidth(7);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setColor(Color.WHITE);

        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {

        Rect bounds = getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;

        // Thin frame, drawn as the bounds shrunk by half the padding on each side. Halving is
        // integer division, so 137 px gives 68. Example: 50 dp at density 2 gives 100 px, so
        // bounds 0 to 400 wide give a frame from 50 to 350.
        canvas.drawRect(new Rect(left + dpToPx(context, padding) / 2,
                        top + dpToPx(context, padding) / 2,
                        right - dpToPx(context, padding) / 2,
                        bottom - dpToPx(context, padding) / 2),
                borderPaint);


        //左上侧
        canvas.drawLine(left + dpToPx(context, padding) / 2 - 3.5f, top + dpToPx(context, padding) / 2,
                left + dpToPx(context, padding) - 8, top + dpToPx(context, padding) / 2, cornerPaint);
        // Vertical arm of the top-left corner runs 30 px down from the frame corner. With 100 px
        // padding and left at 0, the horizontal arm above runs from 46.5 to 92.
        canvas.drawLine(left + dpToPx(context, padding) / 2, top + dpToPx(context, padding) / 2,
                left + dpToPx(context, padding) / 2, top + dpToPx(context, padding) / 2 + 30, cornerPaint);

        //上右侧
        canvas.drawLine(right - dpToPx(context, padding) + 8, top + dpToPx(context, padding) / 2,
                right - dpToPx(context, padding) / 2, top + dpToPx(context, padding) / 2, cornerPaint);
        // Starts 3.5 px above the frame line so it covers the outer edge of the horizontal arm's
        // stroke.
        canvas.drawLine(right - dpToPx(context, padding) / 2, top + dpToPx(context, padding) / 2 - 3.5f,
                right - dpToPx(context, padding) / 2, top + dpToPx(context, padding) / 2 + 30, cornerPaint);

        //左下侧
        canvas.drawLine(left + dpToPx(context, padding) / 2 - 3.5f, bottom - dpToPx(context, padding) / 2,
                left + dpToPx(context, padding) - 8, bottom - dpToPx(context, padding) / 2, cornerPaint);
        // The bottom arms mirror the top ones, so this vertical arm runs 30 px upward from the
        // frame's bottom edge.
        canvas.drawLine(left + dpToPx(context, padding) / 2, bottom - dpToPx(context, padding) / 2,
                left + dpToPx(context, padding) / 2, bottom - dpToPx(context, padding) / 2 - 30, cornerPaint);

        //右下侧
        canvas.drawLine(right - dpToPx(context, padding) + 8, bottom - dpToPx(context, padding) / 2,
                right - dpToPx(context, padding) / 2, bottom - dpToPx(context, padding) / 2, cornerPaint);
        // Runs from 30 px above the bottom frame edge to 3.5 px below it, covering the outer
        // corner of the horizontal stroke.
        canvas.drawLine(right - dpToPx(context, padding) / 2, bottom - dpToPx(context, padding) / 2 - 30,
                right - dpToPx(context, padding) / 2, bottom - dpToPx(context, padding) / 2 + 3.5f, cornerPaint);
    }

    /**
     * Scales by display density and rounds half up with the added 0.5 before truncating; for
     * example 50 dp at density 2.75 gives 137.5 + 0.5, which is 138 px.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Alpha and colour filter requests are ignored, and the paints keep their own settings.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setBounds(Rect bounds) {
        // Grows the requested rect by half the padding on each side before storing it, so
        // getBounds in draw returns the larger rect. Only this Rect overload is overridden, so
        // bounds set through the four-int setBounds are stored unchanged.
        super.setBounds(new Rect(bounds.left - dpToPx(context, padding) / 2,
                bounds.top - dpToPx(context, padding) / 2,
                bounds.right + dpToPx(context, padding) / 2,
                bounds.bottom + dpToPx(context, padding) / 2));
    }
}
