package dots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** One round dot of the loading ring: a filled circle of the given diameter and colour. */
public final class DotView extends View {
    public final int size;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotView(Context context, int size, int color) {
        super(context);
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
    }
}
